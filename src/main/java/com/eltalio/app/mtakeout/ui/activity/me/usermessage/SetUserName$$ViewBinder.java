/*
 * Wires the four view fields of SetUserName to views in its layout and later clears them. bind
 * looks up each id in the given source, casts the view to the field's widget type and assigns it,
 * then returns an InnerUnbinder that holds the target. That unbinder's unbind nulls the same four
 * fields and may run only once.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class SetUserName$$ViewBinder<T extends SetUserName>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first but returned only after all four fields are set, so a failed
    // lookup throws before any unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description goes with each lookup and cast, so a missing id or a view of
    // the wrong type is reported against this field.
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.login_btnLogin = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.login_btnLogin, "field 'login_btnLogin'"), R.id.login_btnLogin, "field 'login_btnLogin'"));
    target.et_name = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends SetUserName>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      target.ivBack = null;
      target.tvTitle = null;
      target.login_btnLogin = null;
      target.et_name = null;
    }
  }
}

/*
 * Wires the six view fields of SetXinbieActivity (back icon, title, two clickable rows and their
 * two check icons) to views in its layout and later clears them. bind finds each id in the given
 * source, casts the view to the field's declared type and assigns it, then returns an
 * InnerUnbinder holding the target. unbind nulls the same six fields and can succeed only once.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class SetXinbieActivity$$ViewBinder<T extends SetXinbieActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first but returned only after every lookup succeeds; a missing or
    // wrongly typed view throws before it is handed back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // The rows are cast to RelativeLayout, so the layout must declare these ids with that type or
    // the cast fails, naming the field in the quoted text.
    target.rl_nan = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_nan, "field 'rl_nan'"), R.id.rl_nan, "field 'rl_nan'"));
    target.rl_nv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_nv, "field 'rl_nv'"), R.id.rl_nv, "field 'rl_nv'"));
    target.iv_nan = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_nan, "field 'iv_nan'"), R.id.iv_nan, "field 'iv_nan'"));
    target.iv_nv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_nv, "field 'iv_nv'"), R.id.iv_nv, "field 'iv_nv'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends SetXinbieActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // After the first unbind the held target is null, so a repeat call throws instead of
      // silently doing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    /**
     * Clears exactly the fields bind set, in the same order, so the activity no longer references
     * its views.
     */
    protected void unbind(T target)
    {
      target.ivBack = null;
      target.tvTitle = null;
      target.rl_nan = null;
      target.rl_nv = null;
      target.iv_nan = null;
      target.iv_nv = null;
    }
  }
}

/*
 * Wires a PaySucceedActivity to its layout. bind looks up four required views by id and casts them
 * into the activity's fields. It also routes clicks on the back image and the detail text to
 * onViewClicked. The returned InnerUnbinder keeps the two clickable views, so unbind can detach
 * their listeners and null every bound field. It can be used only once.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class PaySucceedActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.PaySucceedActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    View view;
    // The unbinder is made before any lookup so it can record each clickable view as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvMenu = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'"), R.id.tv_menu, "field 'tvMenu'"));
    // The view is kept in a local because the same instance is cast into the field, stored in the
    // unbinder and given the listener.
    view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    unbinder.ivBackView = view;
    // Both clickable views get a debouncing listener that calls the same onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = ((TextView)finder.castView(view, R.id.tv_detail, "field 'tvDetail'"));
    unbinder.tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends PaySucceedActivity>
    implements Unbinder
  {
    View ivBackView;
    private T target;
    View tvDetailView;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // views again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      target.tvTitle = null;
      target.tvMenu = null;
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      this.tvDetailView.setOnClickListener(null);
      target.tvDetail = null;
    }
  }
}

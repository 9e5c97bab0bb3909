/*
 * Binds five required views of a DishesDetailActivity and sends clicks on the back image to its
 * no-argument onClick. The InnerUnbinder keeps the back view so its listener can be removed before
 * the fields are nulled. Unbinding twice throws IllegalStateException.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class DishesDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.home.DishesDetailActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    View view;
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Only the back view is held in a local, since it both fills a field and gets a listener; the
    // other views are only cast into fields.
    view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    unbinder.ivBackView = view;
    // The debouncing listener ignores the clicked view and calls onClick with no argument,
    // matching that method's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClick();
      }
    });
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // The id lv_logo goes to the field lvLogo, the picture view that DishesDetailActivity fills
    // with Glide.
    target.lvLogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'"), R.id.lv_logo, "field 'lvLogo'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    target.tvDes = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends DishesDetailActivity>
    implements Unbinder
  {
    View ivBackView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      // The listener is cleared through the stored view because target.ivBack is nulled right
      // after.
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.lvLogo = null;
      target.tvName = null;
      target.tvDes = null;
    }
  }
}

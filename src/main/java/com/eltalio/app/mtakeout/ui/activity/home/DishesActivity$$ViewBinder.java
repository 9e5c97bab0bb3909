/*
 * Binds nine required views of a DishesActivity by id, casting each to the type of its field.
 * These include the CircleImageView logo, a RecyclerView for categories and a ListView for goods.
 * No click listeners are set here, so the unbinder holds only the target and just nulls the
 * fields. A second unbind on the same unbinder throws IllegalStateException.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.CircleImageView;

public class DishesActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.home.DishesActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Each lookup fails in findRequiredView if the id is absent from source, and in castView if
    // the view has another type. The description string names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.ivLogo = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    target.tvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'"));
    target.typeRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.typeRecyclerView, "field 'typeRecyclerView'"), R.id.typeRecyclerView, "field 'typeRecyclerView'"));
    target.tvLvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_lvtitle, "field 'tvLvTitle'"), R.id.tv_lvtitle, "field 'tvLvTitle'"));
    target.itemListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.itemListView, "field 'itemListView'"), R.id.itemListView, "field 'itemListView'"));
    // The layout id ll_top is bound to the field named top, which DishesActivity uses as the
    // backdrop for the blurred logo.
    target.top = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_top, "field 'top'"), R.id.ll_top, "field 'top'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends DishesActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // target doubles as the already-unbound flag: it is set to null once the fields are cleared.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      // Fields are nulled in the order they were bound, which drops all of the activity's
      // references to these views.
      target.ivBack = null;
      target.tvTitle = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvAddress = null;
      target.typeRecyclerView = null;
      target.tvLvTitle = null;
      target.itemListView = null;
      target.top = null;
    }
  }
}

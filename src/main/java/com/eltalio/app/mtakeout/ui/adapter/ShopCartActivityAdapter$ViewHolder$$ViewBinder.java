/*
 * Connects ShopCartActivityAdapter.ViewHolder fields to views. bind finds rv_product and
 * tv_shop_name in the source, casts them and assigns them to the target, then returns an Unbinder
 * that sets both fields back to null. Each description string names the field in the error that is
 * thrown when a view is absent or has the wrong type.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ShopCartActivityAdapter$ViewHolder$$ViewBinder<T extends ShopCartActivityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable factory so that subclasses can add more
    // fields to clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = (RecyclerView) finder.castView(view, R.id.rv_product, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopCartActivityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only clears the two fields and leaves the views themselves alone.
     */
    protected void unbind(T target) {
      target.rvProduct = null;
      target.tvShopName = null;
    }
  }
}

/*
 * Binds ShopCartActivity's title, menu, back icon, product list, select-all box, total and pay
 * views to its fields, and sends clicks on the back icon and the pay text to the activity's
 * onViewClicked. bind looks up each view in source and casts it into the matching target field. It
 * keeps both clickable views in the unbinder so their listeners can be removed later. unbind works
 * only once: after the first call target is null and a second call throws.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ShopCartActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ShopCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopCartActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder so unbind can remove its listener directly, without going
    // through target.ivBack, which unbind sets to null.
    unbinder.view2131230969 = view;
    // The debouncing listener ignores a second click that comes in before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // The pay view is kept for the same reason as the back icon; both listeners call
    // onViewClicked, which tells them apart by the view's id.
    unbinder.view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected ShopCartActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopCartActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the two views with click listeners; the view fields are filled in
   * by bind before the unbinder is returned.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ShopCartActivity> implements Unbinder {
    private T target;

    View view2131230969;

    View view2131231515;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the click listeners before clearing the fields, so the detached views no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvMenu = null;
      view2131230969.setOnClickListener(null);
      target.ivBack = null;
      target.ivProduct = null;
      target.cbAll = null;
      target.tvMoney = null;
      view2131231515.setOnClickListener(null);
      target.tvPay = null;
    }
  }
}

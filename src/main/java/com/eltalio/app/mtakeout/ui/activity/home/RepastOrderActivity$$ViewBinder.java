/*
 * Binds each view field of RepastOrderActivity from the layout by id, and routes clicks on the
 * back and confirm views to the activity's onClick. bind fills the fields one by one and returns
 * an InnerUnbinder. The unbinder keeps the two clickable views so that unbind can detach their
 * listeners and then null every field bind set. A second unbind throws.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.TestListView;

public class RepastOrderActivity$$ViewBinder<T extends RepastOrderActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with the quoted
   * description instead of leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is stored so unbind can remove this view's click listener without going through the
    // activity field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so a quick
    // double tap on this view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    target.tvAreaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvAreaName = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'"), R.id.tv_area_name, "field 'tvAreaName'");
    target.ivRestaurant = finder.castView(finder.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant'"), R.id.iv_restaurant, "field 'ivRestaurant'");
    target.tvRestaurant = finder.castView(finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'"), R.id.tv_restaurant, "field 'tvRestaurant'");
    target.rlRestaurant = finder.castView(finder.findRequiredView(source, R.id.rl_restaurant, "field 'rlRestaurant'"), R.id.rl_restaurant, "field 'rlRestaurant'");
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.tvAccountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'"), R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvDwTotal = finder.castView(finder.findRequiredView(source, R.id.tv_dw_total, "field 'tvDwTotal'"), R.id.tv_dw_total, "field 'tvDwTotal'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityOrderDetail = finder.castView(finder.findRequiredView(source, R.id.activity_order_detail, "field 'activityOrderDetail'"), R.id.activity_order_detail, "field 'activityOrderDetail'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity until unbind, together with the views whose listeners bind attached.
   */
  protected static class InnerUnbinder<T extends RepastOrderActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after the first unbind, so any later
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before their fields are nulled. The method is protected so a subclass
     * unbinder can extend it to clear further fields.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.ivLocation = null;
      target.tvAreaTitle = null;
      target.tvAreaName = null;
      target.ivRestaurant = null;
      target.tvRestaurant = null;
      target.rlRestaurant = null;
      target.list = null;
      target.tvAccountTotal = null;
      target.tvDwTotal = null;
      target.tvTotal = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
      target.activityOrderDetail = null;
    }
  }
}

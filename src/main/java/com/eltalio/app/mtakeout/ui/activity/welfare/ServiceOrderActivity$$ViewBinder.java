/*
 * Binds the order screen's views and click handlers into a ServiceOrderActivity. bind looks up
 * each required view by id in source, casts it into the matching target field, and gives four
 * views (back, address, goods, confirm) a debouncing listener that forwards every tap to
 * target.onClick. The returned InnerUnbinder keeps those four views so that unbind can detach
 * their listeners and null every bound field. unbind works once; a second call throws because the
 * stored target has already been cleared.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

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

public class ServiceOrderActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The shared view variable holds a view that needs three things: the cast field, the unbinder
    // record and the listener. The description names both the field and the method, so a missing
    // id reports both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView throws when the id is absent from source, so a layout missing any bound id
    // fails here at bind time rather than later as a null field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    target.tvAreaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvAreaPhone = finder.castView(finder.findRequiredView(source, R.id.tv_area_phone, "field 'tvAreaPhone'"), R.id.tv_area_phone, "field 'tvAreaPhone'");
    target.tvAreaName = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'"), R.id.tv_area_name, "field 'tvAreaName'");
    target.ivAddressManage = finder.castView(finder.findRequiredView(source, R.id.iv_address_manage, "field 'ivAddressManage'"), R.id.iv_address_manage, "field 'ivAddressManage'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRestaurant = finder.castView(finder.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant'"), R.id.iv_restaurant, "field 'ivRestaurant'");
    target.tvRestaurant = finder.castView(finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'"), R.id.tv_restaurant, "field 'tvRestaurant'");
    target.rlRestaurant = finder.castView(finder.findRequiredView(source, R.id.rl_restaurant, "field 'rlRestaurant'"), R.id.rl_restaurant, "field 'rlRestaurant'");
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onClick'");
    target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
    unbinder.rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvX = finder.castView(finder.findRequiredView(source, R.id.tv_x, "field 'tvX'"), R.id.tv_x, "field 'tvX'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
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
   * This is a protected hook, so a binder for a subclass of the activity can return its own
   * InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderActivity> implements Unbinder {
    /**
     * A null value marks this unbinder as already used; unbind() checks it before doing any work.
     */
    private T target;

    /**
     * These view fields exist only for listener removal, because unbind nulls the matching target
     * fields and could no longer reach the views through them.
     */
    View ivBackView;

    View rlAddressView;

    View rlGoodsView;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, so a failure partway through leaves target set.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, because the listener holds a reference
     * to target that would otherwise outlive the unbind.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.ivLocation = null;
      target.tvAreaTitle = null;
      target.tvAreaPhone = null;
      target.tvAreaName = null;
      target.ivAddressManage = null;
      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;
      target.ivRestaurant = null;
      target.tvRestaurant = null;
      target.rlRestaurant = null;
      rlGoodsView.setOnClickListener(null);
      target.rlGoods = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvX = null;
      target.tvNum = null;
      target.tvState = null;
      target.tvPrice = null;
      target.tvAccountTotal = null;
      target.tvDwTotal = null;
      target.tvTotal = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
      target.activityOrderDetail = null;
    }
  }
}

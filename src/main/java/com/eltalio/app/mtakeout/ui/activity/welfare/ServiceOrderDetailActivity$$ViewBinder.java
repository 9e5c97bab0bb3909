/*
 * Binds each view field of ServiceOrderDetailActivity by finding its id in the source through the
 * Finder, casting it and storing it on the target. Three of the views (the back icon, the goods
 * row and the ok button) also get debounced click listeners that all forward to target.onClick.
 * bind returns an InnerUnbinder that keeps those three clickable views so unbind can detach their
 * listeners and then null every bound field. An unbinder can be used once; a second unbind call
 * throws IllegalStateException.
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

public class ServiceOrderDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a lookup failure for this id
    // points at both uses; findRequiredView throws rather than returning null when the view is
    // absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept on the unbinder because unbind needs it to remove the listener after
    // the target field is cleared.
    unbinder.ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onClick is not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single expression and are not recorded
    // on the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.ivLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    target.tvAreaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvAreaPhone = finder.castView(finder.findRequiredView(source, R.id.tv_area_phone, "field 'tvAreaPhone'"), R.id.tv_area_phone, "field 'tvAreaPhone'");
    target.tvAreaName = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'"), R.id.tv_area_name, "field 'tvAreaName'");
    target.ivRestaurant = finder.castView(finder.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant'"), R.id.iv_restaurant, "field 'ivRestaurant'");
    target.tvRestaurant = finder.castView(finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'"), R.id.tv_restaurant, "field 'tvRestaurant'");
    target.rlRestaurant = finder.castView(finder.findRequiredView(source, R.id.rl_restaurant, "field 'rlRestaurant'"), R.id.rl_restaurant, "field 'rlRestaurant'");
    target.ivGoodsLogo = finder.castView(finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'"), R.id.iv_goods_logo, "field 'ivGoodsLogo'");
    target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvX = finder.castView(finder.findRequiredView(source, R.id.tv_x, "field 'tvX'"), R.id.tv_x, "field 'tvX'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // The goods row follows the same pattern as the back icon: field, stored view and listener
    // routed to the same onClick.
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onClick'");
    target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
    unbinder.rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'"), R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvAccountSurplus = finder.castView(finder.findRequiredView(source, R.id.tv_account_surplus, "field 'tvAccountSurplus'"), R.id.tv_account_surplus, "field 'tvAccountSurplus'");
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTimeNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_time_num, "field 'tvOrderTimeNum'"), R.id.tv_order_time_num, "field 'tvOrderTimeNum'");
    // The ok button is the third and last view whose clicks are forwarded to onClick.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound like any other plain field.
    target.activityOrderDetail = finder.castView(finder.findRequiredView(source, R.id.activity_order_detail, "field 'activityOrderDetail'"), R.id.activity_order_detail, "field 'activityOrderDetail'");
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder subtype without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three clickable views, which is all it needs to undo the bindings.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderDetailActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind and serves as the already-cleared marker.
     */
    private T target;

    View ivBackView;

    View rlGoodsView;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run against a target that was
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field-nulling pass succeeds, so a throw inside unbind(target)
      // leaves the unbinder still bound.
      target = null;
    }

    /**
     * Each clickable view has its listener removed through the stored view just before the
     * matching target field is nulled; the other fields are only nulled.
     */
    protected void unbind(T target) {
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvDate = null;
      target.ivLocation = null;
      target.tvAreaTitle = null;
      target.tvAreaPhone = null;
      target.tvAreaName = null;
      target.ivRestaurant = null;
      target.tvRestaurant = null;
      target.rlRestaurant = null;
      target.ivGoodsLogo = null;
      target.tvGoodsName = null;
      target.tvX = null;
      target.tvNum = null;
      target.tvState = null;
      target.tvPrice = null;
      this.rlGoodsView.setOnClickListener(null);
      target.rlGoods = null;
      target.tvAccountTotal = null;
      target.tvAccountSurplus = null;
      target.tvOrder = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvOrderTimeNum = null;
      this.btnOkView.setOnClickListener(null);
      target.btnOk = null;
      target.activityOrderDetail = null;
    }
  }
}

/*
 * Connects WelfareOrderDetailActivity's view fields to the views of its layout and wires two of
 * them to its click handler. bind looks up each view by resource id, casts it to the field's type
 * and stores it on the target. For iv_back and btn_ok it also keeps the view in an InnerUnbinder
 * and sets a listener that forwards to target.onClick. The returned unbinder later removes those
 * two listeners and nulls every field, and it can be used only once.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.TestListView;

public class WelfareOrderDetailActivity$$ViewBinder<T extends WelfareOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be recorded on it as they are
    // found; a subclass can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so each field
    // assigned in this method is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so unbind can clear this view's listener even though target.ivBack is nulled in the
    // same pass.
    unbinder.ivBackView = view;
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The list field is a TestListView, so this cast fails if the layout's view under this id is
    // of another type.
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.tvAccountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'"), R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTimeNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_time_num, "field 'tvOrderTimeNum'"), R.id.tv_order_time_num, "field 'tvOrderTimeNum'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountSurplus = finder.castView(finder.findRequiredView(source, R.id.tv_account_surplus, "field 'tvAccountSurplus'"), R.id.tv_account_surplus, "field 'tvAccountSurplus'");
    // Only this object can release the bindings; if the caller drops it, the fields and listeners
    // stay in place.
    return unbinder;
  }

  /**
   * Hook returning the unbinder that bind fills in; a subclass of this binder can override it to
   * return an InnerUnbinder subclass with extra cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that received listeners, so one unbind call can undo what
   * bind did.
   */
  protected static class InnerUnbinder<T extends WelfareOrderDetailActivity> implements Unbinder {
    View ivBackView;

    View btnOkView;

    /**
     * Set to null after the first unbind; that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also lets the activity be released even if this unbinder is still
      // held.
      target = null;
    }

    /**
     * Listeners are cleared through the saved views rather than through target fields, since those
     * fields are being nulled in the same pass; ivBackView is handled before target.ivBack is
     * nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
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
      target.list = null;
      target.tvAccountTotal = null;
      target.tvOrder = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvOrderTimeNum = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
      target.tvAccountSurplus = null;
    }
  }
}

/*
 * Binds the order activity's view fields by looking each id up in the source through the Finder
 * and casting it to the field's type. Three of those views (back icon, OK button, address row)
 * also get a debouncing click listener that forwards to the activity's onClick. bind returns an
 * InnerUnbinder that keeps those three views, so unbind can detach their listeners and null every
 * field set here. Unbinding works once; a second call throws because the stored target has been
 * cleared.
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

public class WelfareOrderActivity$$ViewBinder<T extends WelfareOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; createUnbinder is protected, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, and it ends up in the error
    // message when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder because unbind must remove this listener, and it does so
    // through this reference rather than through the target's field.
    unbinder.ivBackView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only assigned to the target; nothing about them is stored
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvAreaTitle = finder.castView(view, R.id.tv_area_title, "field 'tvAreaTitle'");
    view = finder.findRequiredView(source, R.id.tv_area_phone, "field 'tvAreaPhone'");
    target.tvAreaPhone = finder.castView(view, R.id.tv_area_phone, "field 'tvAreaPhone'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.iv_address_manage, "field 'ivAddressManage'");
    target.ivAddressManage = finder.castView(view, R.id.iv_address_manage, "field 'ivAddressManage'");
    view = finder.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant'");
    target.ivRestaurant = finder.castView(view, R.id.iv_restaurant, "field 'ivRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'");
    target.tvRestaurant = finder.castView(view, R.id.tv_restaurant, "field 'tvRestaurant'");
    view = finder.findRequiredView(source, R.id.rl_restaurant, "field 'rlRestaurant'");
    target.rlRestaurant = finder.castView(view, R.id.rl_restaurant, "field 'rlRestaurant'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvAccountTotal = finder.castView(view, R.id.tv_account_total, "field 'tvAccountTotal'");
    view = finder.findRequiredView(source, R.id.tv_dw_total, "field 'tvDwTotal'");
    target.tvDwTotal = finder.castView(view, R.id.tv_dw_total, "field 'tvDwTotal'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // The OK button follows the same pattern as the back icon: the field is set, the view is kept
    // for unbinding, and clicks go to the shared onClick.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The address row is the third and last clickable view; onClick tells the three apart by view
    // id.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind and only the views whose listeners need clearing.
   */
  protected static class InnerUnbinder<T extends WelfareOrderActivity> implements Unbinder {
    private T target;

    /**
     * Only the three views that have click listeners are stored; plain fields are nulled through
     * the target.
     */
    View ivBackView;

    View btnOkView;

    View rlAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target afterwards both arms the check above and drops this object's reference
      // to the activity.
      target = null;
    }

    /**
     * For each clickable view, its listener is removed before its field is nulled, in the same
     * order the fields were bound.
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
      target.ivRestaurant = null;
      target.tvRestaurant = null;
      target.rlRestaurant = null;
      target.list = null;
      target.tvAccountTotal = null;
      target.tvDwTotal = null;
      target.tvTotal = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;
    }
  }
}

/*
 * Binds the order-detail layout's views into the activity's fields and wires its two click
 * handlers, as Butter Knife's generated binders do. bind() looks up each id in the source with
 * Finder, casts it to the field's type and assigns it to the target. The back and OK views also
 * get debounced click listeners that forward to target.onClick. It returns an InnerUnbinder that
 * keeps those two views, so a later unbind() can detach their listeners and null every bound
 * field.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.mview.MyExpandableListView;

/**
 * The type parameter lets the same binder fill an instance of any subclass of the detail activity,
 * since all access goes through fields declared on RepastOrderDetailActivity.
 */
public class RepastOrderDetailActivity$$ViewBinder<T extends RepastOrderDetailActivity> implements ViewBinder<T> {



  /**
   * Views are looked up and assigned in layout-independent order; the description strings are used
   * only in the exception messages Finder builds when an id is absent or the view has an
   * unexpected type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws at bind time if the id is not in the source, so a layout missing
    // iv_back fails immediately instead of leaving ivBack null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is stored on the unbinder because unbind nulls target.ivBack, and the listener
    // still has to be removed from this view afterwards.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap cannot finish or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.ivLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    target.tvAreaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvAreaName = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'"), R.id.tv_area_name, "field 'tvAreaName'");
    target.ivRestaurant = finder.castView(finder.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant'"), R.id.iv_restaurant, "field 'ivRestaurant'");
    target.tvRestaurant = finder.castView(finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'"), R.id.tv_restaurant, "field 'tvRestaurant'");
    target.rlRestaurant = finder.castView(finder.findRequiredView(source, R.id.rl_restaurant, "field 'rlRestaurant'"), R.id.rl_restaurant, "field 'rlRestaurant'");
    // The field name differs from the id here (lists to mylist), and castView must produce the
    // declared MyExpandableListView type or binding fails with the description text.
    target.mylist = finder.castView(finder.findRequiredView(source, R.id.lists, "field 'mylist'"), R.id.lists, "field 'mylist'");
    target.tvAccountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'"), R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTimeNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_time_num, "field 'tvOrderTimeNum'"), R.id.tv_order_time_num, "field 'tvOrderTimeNum'");
    // btn_ok follows the same pattern as iv_back: bound to a field, kept on the unbinder and
    // routed to the shared onClick, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountSurplus = finder.castView(finder.findRequiredView(source, R.id.tv_account_surplus, "field 'tvAccountSurplus'"), R.id.tv_account_surplus, "field 'tvAccountSurplus'");
    target.tvqcordertime = finder.castView(finder.findRequiredView(source, R.id.tv_qcorder_time_num, "field 'tvqcordertime'"), R.id.tv_qcorder_time_num, "field 'tvqcordertime'");
    // The id ss is bound to the field scrollvie; the ids from ll_progressBar onward drive the
    // loading and retry panels the activity toggles.
    target.scrollvie = finder.castView(finder.findRequiredView(source, R.id.ss, "field 'scrollvie'"), R.id.ss, "field 'scrollvie'");
    target.ll_progressBar = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'"), R.id.ll_progressBar, "field 'll_progressBar'");
    target.iv_load = finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
    target.ll_djcoxinjz = finder.castView(finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'"), R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    target.llhomecxjz = finder.castView(finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'"), R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.tvhomecxjz = finder.castView(finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'"), R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind(); a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RepastOrderDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind() twice throws rather than silently doing nothing, because target is nulled
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields so the anonymous listeners, which capture the
     * target, no longer keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvDate = null;
      target.ivLocation = null;
      target.tvAreaTitle = null;
      target.tvAreaName = null;
      target.ivRestaurant = null;
      target.tvRestaurant = null;
      target.rlRestaurant = null;
      target.mylist = null;
      target.tvAccountTotal = null;
      target.tvOrder = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvOrderTimeNum = null;
      okView.setOnClickListener(null);
      target.btnOk = null;
      target.tvAccountSurplus = null;
      target.tvqcordertime = null;
      target.scrollvie = null;
      target.ll_progressBar = null;
      target.iv_load = null;
      target.ll_djcoxinjz = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
    }
  }
}

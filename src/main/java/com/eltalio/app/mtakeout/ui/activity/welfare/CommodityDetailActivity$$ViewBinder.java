/*
 * Connects each widget of CommodityDetailActivity's layout to the matching activity field and
 * routes taps on six of them to the activity's single onClick. bind looks up every view by
 * resource id, casts it to the field's declared type and stores it; for the clickable views it
 * also records the view on the returned InnerUnbinder so the listener can be removed later.
 * Calling unbind on that object detaches those listeners and nulls every bound field, and a second
 * call fails. bind must run after the layout is in place, because every lookup is required.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Generic over the activity type so the same bindings apply to CommodityDetailActivity or any
 * subclass passed as target.
 */
public class CommodityDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.CommodityDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent
    // from source, so every bound view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing wrapper filters closely repeated taps before forwarding; all six listeners
    // call the same onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'");
    target.lvLogo = (ImageView) finder.castView(view, R.id.lv_logo, "field 'lvLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = (ImageView) finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    unbinder.ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (TestListView) finder.castView(view, R.id.list, "field 'list'");
    // imgCart receives a listener like the buttons, so its view is kept on the unbinder and
    // released in unbind with the other five.
    view = finder.findRequiredView(source, R.id.imgCart, "field 'imgCart' and method 'onClick'");
    target.imgCart = (ImageView) finder.castView(view, R.id.imgCart, "field 'imgCart'");
    unbinder.imgCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvCost, "field 'tvCost'");
    target.tvCost = (TextView) finder.castView(view, R.id.tvCost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole bottom bar is clickable; its taps reach the same onClick as the buttons.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    unbinder.bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
    // The view with id fl_Container is stored in the field named ll.
    view = finder.findRequiredView(source, R.id.fl_Container, "field 'll'");
    target.ll = (FrameLayout) finder.castView(view, R.id.fl_Container, "field 'll'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass of this binder can override it to return an InnerUnbinder subclass
   * that does extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the six views that received listeners; the other bound views need no
   * handle here because unbinding only nulls their fields on the target.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.CommodityDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivAddView;

    View ivMinusView;

    View imgCartView;

    View tvSubmitView;

    View bottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared as well as fields because each anonymous listener captures target, so
     * leaving them set would keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.lvLogo = null;
      target.tvName = null;
      target.tvPrice = null;
      ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      target.tvNum = null;
      ivMinusView.setOnClickListener(null);
      target.ivMinus = null;
      target.tvDes = null;
      target.list = null;
      imgCartView.setOnClickListener(null);
      target.imgCart = null;
      target.tvCount = null;
      target.tvCost = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      bottomView.setOnClickListener(null);
      target.bottom = null;
      target.bottomSheetLayout = null;
      target.ll = null;
    }
  }
}

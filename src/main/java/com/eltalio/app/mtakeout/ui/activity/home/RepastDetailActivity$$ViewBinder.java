/*
 * Wires RepastDetailActivity's fields to the views found by id in the given source, and routes
 * clicks on five of them to the activity's onClick: back, add, minus, submit and the bottom bar.
 * bind looks up each view, casts it to the field's type and stores it on the target. Views that
 * get a listener are also kept on an InnerUnbinder. Calling unbind on that object later clears
 * those listeners and sets every bound field back to null, and it may be called only once.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.flipboard.bottomsheet.BottomSheetLayout;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class RepastDetailActivity$$ViewBinder<T extends RepastDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so Butter Knife fails with an exception naming the field
   * when the layout has no view with that id. castView likewise fails when the view is not of the
   * field's type. The caller keeps the returned unbinder to undo the bindings.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each click-bearing view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so unbind can clear the listener on this exact view without reading the target's field,
    // which it also nulls.
    unbinder.ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // picks its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned to the target, so unbind only has to null
    // their fields.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'");
    target.lvLogo = (ImageView) finder.castView(view, R.id.lv_logo, "field 'lvLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = (ImageView) finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    unbinder.ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    // The cast targets the app's own TestListView, so the layout must declare that class for this
    // id.
    target.list = (TestListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.imgCart, "field 'imgCart'");
    target.imgCart = (ImageView) finder.castView(view, R.id.imgCart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvCost, "field 'tvCost'");
    target.tvCost = (TextView) finder.castView(view, R.id.tvCost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    unbinder.bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named ll is bound to the view with id fl_Container. The names differ, so search by
    // id when changing either one.
    view = finder.findRequiredView(source, R.id.fl_Container, "field 'll'");
    target.ll = (FrameLayout) finder.castView(view, R.id.fl_Container, "field 'll'");
    return unbinder;
  }

  /**
   * Factory hook so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that received click listeners, which is everything unbind
   * needs.
   */
  protected static class InnerUnbinder<T extends RepastDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivAddView;

    View ivMinusView;

    View tvSubmitView;

    View bottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks a finished unbind, so a second call throws IllegalStateException instead
     * of running the clears again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, in the same order as bind. Every field
     * set in bind is cleared here.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.lvLogo = null;
      target.tvName = null;
      target.ratingBar = null;
      target.tvPrice = null;
      ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      target.tvNum = null;
      ivMinusView.setOnClickListener(null);
      target.ivMinus = null;
      target.tvDes = null;
      target.list = null;
      target.bottomSheetLayout = null;
      target.imgCart = null;
      target.tvCount = null;
      target.tvCost = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      bottomView.setOnClickListener(null);
      target.bottom = null;
      target.ll = null;
    }
  }
}

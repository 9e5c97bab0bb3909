/*
 * Connects WelfareFragment's view fields to the views in its inflated layout and routes clicks on
 * four of them to the fragment's onClick. bind looks up each view by id in the source, casts it to
 * the field's type and stores it on the target. The four views that get click listeners are also
 * kept on an InnerUnbinder so those listeners can be removed later. The returned unbinder should
 * be called once when the views are no longer used: it detaches those listeners and nulls every
 * bound field.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so every id bound here must
    // exist in the layout; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.iv_staffcard_left, "field 'ivStaffcardLeft' and method 'onClick'");
    target.ivStaffcardLeft = finder.castView(view, R.id.iv_staffcard_left, "field 'ivStaffcardLeft'");
    // Kept on the unbinder so unbind can detach this listener; the fragment's own field is nulled
    // separately.
    unbinder.staffcardLeftView = view;
    // Each listener forwards to the one onClick, which tells the four views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_staffcard_right, "field 'ivStaffcardRight' and method 'onClick'");
    target.ivStaffcardRight = finder.castView(view, R.id.iv_staffcard_right, "field 'ivStaffcardRight'");
    unbinder.staffcardRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up, "field 'ivUp'");
    target.ivUp = finder.castView(view, R.id.iv_up, "field 'ivUp'");
    view = finder.findRequiredView(source, R.id.iv_listview, "field 'ivListview'");
    target.ivListview = finder.castView(view, R.id.iv_listview, "field 'ivListview'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zwjxfu, "field 'llzwjxfw'");
    target.llzwjxfw = finder.castView(view, R.id.ll_zwjxfu, "field 'llzwjxfw'");
    view = finder.findRequiredView(source, R.id.ll_zwthcp, "field 'llzwthcp'");
    target.llzwthcp = finder.castView(view, R.id.ll_zwthcp, "field 'llzwthcp'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return an InnerUnbinder subclass whose unbind(T) clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the four clickable views until unbind runs.
   */
  protected static class InnerUnbinder<T extends WelfareFragment> implements Unbinder {
    private T target;

    View staffcardLeftView;

    View staffcardRightView;

    View moreView;

    View priceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four views given listeners in bind need setOnClickListener(null). The listeners are
     * cleared through the stored view references, not through the target's fields, so nulling a
     * field first would not stop its listener from being removed.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.tvTitle = null;
      target.ivMore = null;
      staffcardLeftView.setOnClickListener(null);
      target.ivStaffcardLeft = null;
      staffcardRightView.setOnClickListener(null);
      target.ivStaffcardRight = null;
      target.ivUp = null;
      target.ivListview = null;
      moreView.setOnClickListener(null);
      target.rlMore = null;
      priceView.setOnClickListener(null);
      target.llPrice = null;
      target.llzwjxfw = null;
      target.llzwthcp = null;
    }
  }
}

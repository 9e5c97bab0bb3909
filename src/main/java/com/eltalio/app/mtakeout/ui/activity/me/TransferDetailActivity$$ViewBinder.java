/*
 * Binds TransferDetailActivity's eight views to its fields and sends clicks on the back view to
 * its no-argument onClick. It returns an unbinder that clears these bindings. Every view is
 * required, so a layout missing any of these ids fails at bind time. Only the back view gets a
 * listener, so only that view is kept on the InnerUnbinder for later detaching.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class TransferDetailActivity$$ViewBinder<T extends TransferDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no parameter, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    target.tvSy = finder.castView(finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'"), R.id.tv_sy, "field 'tvSy'");
    target.tvJydx = finder.castView(finder.findRequiredView(source, R.id.tv_jydx, "field 'tvJydx'"), R.id.tv_jydx, "field 'tvJydx'");
    target.tvJydh = finder.castView(finder.findRequiredView(source, R.id.tv_jydh, "field 'tvJydh'"), R.id.tv_jydh, "field 'tvJydh'");
    target.tvJydsj = finder.castView(finder.findRequiredView(source, R.id.tv_jydsj, "field 'tvJydsj'"), R.id.tv_jydsj, "field 'tvJydsj'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TransferDetailActivity> implements Unbinder {
    private T target;

    /**
     * Kept so its listener can be removed in unbind without reading it back from the target.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any further call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, and then every field is nulled so the activity no longer
      // references its views.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.tvType = null;
      target.tvTotal = null;
      target.tvSy = null;
      target.tvJydx = null;
      target.tvJydh = null;
      target.tvJydsj = null;
    }
  }
}

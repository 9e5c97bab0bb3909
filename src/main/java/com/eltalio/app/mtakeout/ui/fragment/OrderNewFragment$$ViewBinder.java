/*
 * Binds OrderNewFragment's nine view fields to views found by id in a source object, including the
 * SmartRefreshLayout, its MaterialHeader and the RecyclerView. It returns an unbinder that nulls
 * the same nine fields. Each unbinder wraps one target and clears it once.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderNewFragment$$ViewBinder<T extends OrderNewFragment> implements ViewBinder<T> {
  /**
   * Every view is required: a missing id makes bind fail instead of leaving a null field, and the
   * quoted names only label that failure. ivLoad is cast to GifView, so the view at iv_load must
   * be one.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.rvOrder = finder.castView(finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvMenu = finder.castView(finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'"), R.id.tv_menu, "field 'tvMenu'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.llNothing = finder.castView(finder.findRequiredView(source, R.id.ll_nothing, "field 'llNothing'"), R.id.ll_nothing, "field 'llNothing'");
    target.ivLoad = finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'ivLoad'"), R.id.iv_load, "field 'ivLoad'");
    target.llProgressBar = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar, "field 'llProgressBar'"), R.id.ll_progressBar, "field 'llProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind on the same instance, because target is null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the fields and leaves the views themselves untouched; a later bind on the same
     * fragment sets the fields again.
     */
    protected void unbind(T target) {
      target.header = null;
      target.rvOrder = null;
      target.refresh = null;
      target.tvTitle = null;
      target.tvMenu = null;
      target.ivBack = null;
      target.llNothing = null;
      target.ivLoad = null;
      target.llProgressBar = null;
    }
  }
}

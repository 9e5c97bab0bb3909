/*
 * Binds OrderFragment's six view fields to views looked up by id in a source object, and returns
 * an unbinder that sets the same six fields back to null. bind has to run before the fragment
 * touches those fields. The returned unbinder clears them once and throws if it is called again.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes bind fail instead of
   * leaving a field null. The quoted field name only describes that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tl = finder.castView(finder.findRequiredView(source, R.id.tl, "field 'tl'"), R.id.tl, "field 'tl'");
    target.ll_mdl = finder.castView(finder.findRequiredView(source, R.id.ll_mdl, "field 'll_mdl'"), R.id.ll_mdl, "field 'll_mdl'");
    target.tv_dl = finder.castView(finder.findRequiredView(source, R.id.tv_dl, "field 'tv_dl'"), R.id.tv_dl, "field 'tv_dl'");
    target.ll_djcoxinjz = finder.castView(finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'"), R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    // Field names need not match ids: llhomecxjz is filled from ll_home_cxjz, and tvhomecxjz from
    // tv_home_cxjz.
    target.llhomecxjz = finder.castView(finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'"), R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.tvhomecxjz = finder.castView(finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'"), R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared, so a second unbind hits the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.tl = null;
      target.ll_mdl = null;
      target.tv_dl = null;
      target.ll_djcoxinjz = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
    }
  }
}

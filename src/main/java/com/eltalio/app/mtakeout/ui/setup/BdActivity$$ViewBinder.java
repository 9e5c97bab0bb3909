/*
 * Connects BdActivity's five annotated view fields to the views with matching ids in source, and
 * hands back an unbinder that later clears those same fields. bind must run after the views exist,
 * and unbind may run only once.
 */
package com.eltalio.app.mtakeout.ui.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class BdActivity$$ViewBinder<T extends BdActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and the quoted field name goes into that error
   * message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llprogressBar = finder.castView((View) finder.findRequiredView(source, R.id.ll_progressBar, "field 'llprogressBar'"), R.id.ll_progressBar, "field 'llprogressBar'");
    target.llhomecxjz = finder.castView((View) finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'"), R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.tvhomecxjz = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'"), R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    target.iv_load = finder.castView((View) finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
    target.ll_djcoxinjz = finder.castView((View) finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'"), R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls exactly the fields bind assigned, so the activity keeps no view references after
      // unbinding.
      target.llprogressBar = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
      target.iv_load = null;
      target.ll_djcoxinjz = null;
    }
  }
}

/*
 * Binds ColectQxdcActivityQd's back image, list view and confirm layout to views found by id in
 * the source. It returns an unbinder that nulls those fields, and unbinding can succeed only once.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ColectQxdcActivityQd$$ViewBinder<T extends ColectQxdcActivityQd> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it keeps the target for later clearing. createUnbinder lets
    // a subclass supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.lv_qxdc_qd = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_qxdc_qd, "field 'lv_qxdc_qd'"), R.id.lv_qxdc_qd, "field 'lv_qxdc_qd'");
    target.rl_dc = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dc, "field 'rl_dc'"), R.id.rl_dc, "field 'rl_dc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColectQxdcActivityQd> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field so the activity no longer refers to the views.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.lv_qxdc_qd = null;
      target.rl_dc = null;
    }
  }
}

/*
 * Binds the view fields of ColectQxdcActivity to views found in the given source by resource id,
 * and returns an unbinder that clears those same fields. bind looks up each required view, casts
 * it to the field's type and stores it on the target.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.MyExpandableListView;

public class ColectQxdcActivity$$ViewBinder<T extends ColectQxdcActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind. createUnbinder
    // can be overridden to supply a different unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_dc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dc, "field 'tv_dc'"), R.id.tv_dc, "field 'tv_dc'");
    target.tv_ygdc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ygdc, "field 'tv_ygdc'"), R.id.tv_ygdc, "field 'tv_ygdc'");
    target.colRv = (MyExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.colRv, "field 'colRv'"), R.id.colRv, "field 'colRv'");
    // ztl is declared as a plain View, so it is stored without a castView step.
    target.ztl = (View) finder.findRequiredView(source, R.id.ztl, "field 'ztl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColectQxdcActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so the bindings are cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_back = null;
      target.tv_dc = null;
      target.tv_ygdc = null;
      target.colRv = null;
      target.ztl = null;
    }
  }
}

/*
 * Binds the views of a SuccessActivity layout into its fields and later clears them. bind looks up
 * each view by id from the source, casts it to the field's type and stores it on the target, then
 * returns an InnerUnbinder holding that target. Calling its unbind nulls the same eleven fields
 * and drops the target, so a second call throws.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class SuccessActivity$$ViewBinder<T extends SuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, the exception
    // below leaves the fields already assigned set and returns no unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and
    // castView fails when the view has another type; the quoted field description is what those
    // errors name.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.ztl, "field 'ztl'");
    // ztl is declared as a plain View, so it is stored without a cast.
    target.ztl = view;
    view = finder.findRequiredView(source, R.id.tv_dc_statue, "field 'tv_dc_statue'");
    target.tv_dc_statue = finder.castView(view, R.id.tv_dc_statue, "field 'tv_dc_statue'");
    view = finder.findRequiredView(source, R.id.tv_st, "field 'tv_st'");
    target.tv_st = finder.castView(view, R.id.tv_st, "field 'tv_st'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_cp_name, "field 'tv_cp_name'");
    target.tv_cp_name = finder.castView(view, R.id.tv_cp_name, "field 'tv_cp_name'");
    view = finder.findRequiredView(source, R.id.ll_dc_cg, "field 'll_dc_cg'");
    target.ll_dc_cg = finder.castView(view, R.id.ll_dc_cg, "field 'll_dc_cg'");
    view = finder.findRequiredView(source, R.id.tv_jxdc, "field 'tv_jxdc'");
    target.tv_jxdc = finder.castView(view, R.id.tv_jxdc, "field 'tv_jxdc'");
    view = finder.findRequiredView(source, R.id.ll_sb, "field 'll_sb'");
    target.ll_sb = finder.castView(view, R.id.ll_sb, "field 'll_sb'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tv_xx'");
    target.tv_xx = finder.castView(view, R.id.tv_xx, "field 'tv_xx'");
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'tv_cz'");
    target.tv_cz = finder.castView(view, R.id.tv_cz, "field 'tv_cz'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SuccessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws here instead of touching the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_back = null;
      target.ztl = null;
      target.tv_dc_statue = null;
      target.tv_st = null;
      target.tv_data = null;
      target.tv_cp_name = null;
      target.ll_dc_cg = null;
      target.tv_jxdc = null;
      target.ll_sb = null;
      target.tv_xx = null;
      target.tv_cz = null;
    }
  }
}

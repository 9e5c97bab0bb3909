/*
 * Connects the views of ColectDcActivity's layout to the activity's annotated fields, and later
 * disconnects them. bind looks up each view in the source by its resource id, casts it to the
 * field's type and stores it on the target, then returns an InnerUnbinder that holds that target.
 * Calling unbind on that object nulls the same eleven fields and releases the target, so it can
 * run once per bind.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ColectDcActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.news1.activity.ColectDcActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup and returned only at the end; if a lookup throws,
    // nothing is returned and the fields already set stay on the target.
    ColectDcActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted field name is what
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_stname, "field 'tv_stname'");
    target.tv_stname = finder.castView(view, R.id.tv_stname, "field 'tv_stname'");
    view = finder.findRequiredView(source, R.id.tv_dcdate, "field 'tv_dcdate'");
    target.tv_dcdate = finder.castView(view, R.id.tv_dcdate, "field 'tv_dcdate'");
    view = finder.findRequiredView(source, R.id.tv_zc, "field 'tv_zc'");
    target.tv_zc = finder.castView(view, R.id.tv_zc, "field 'tv_zc'");
    view = finder.findRequiredView(source, R.id.tv_wc, "field 'tv_wc'");
    target.tv_wc = finder.castView(view, R.id.tv_wc, "field 'tv_wc'");
    view = finder.findRequiredView(source, R.id.tv_yc, "field 'tv_yc'");
    target.tv_yc = finder.castView(view, R.id.tv_yc, "field 'tv_yc'");
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'tv_xy'");
    target.tv_xy = finder.castView(view, R.id.tv_xy, "field 'tv_xy'");
    view = finder.findRequiredView(source, R.id.tv_dc, "field 'tv_dc'");
    target.tv_dc = finder.castView(view, R.id.tv_dc, "field 'tv_dc'");
    view = finder.findRequiredView(source, R.id.ztl, "field 'ztl'");
    // ztl is declared as a plain View, so it is stored without a cast.
    target.ztl = view;
    view = finder.findRequiredView(source, R.id.tv_ygdc, "field 'tv_ygdc'");
    target.tv_ygdc = finder.castView(view, R.id.tv_ygdc, "field 'tv_ygdc'");
    view = finder.findRequiredView(source, R.id.colRv, "field 'colRv'");
    target.colRv = finder.castView(view, R.id.colRv, "field 'colRv'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.news1.activity.ColectDcActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is the only state here; a null target means unbind already ran, so a second call
      // throws instead of touching the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops referring to its views.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.tv_stname = null;
      target.tv_dcdate = null;
      target.tv_zc = null;
      target.tv_wc = null;
      target.tv_yc = null;
      target.tv_xy = null;
      target.tv_dc = null;
      target.ztl = null;
      target.tv_ygdc = null;
      target.colRv = null;
    }
  }
}

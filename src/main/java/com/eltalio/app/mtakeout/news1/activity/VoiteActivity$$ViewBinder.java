/*
 * Binds the four views of VoiteActivity's layout into its fields and clears them again through
 * InnerUnbinder. bind finds each required view by id and casts it to the field type; unbind nulls
 * those fields once and throws on a repeat call.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;

public class VoiteActivity$$ViewBinder<T extends VoiteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'");
    // iv_load is cast to GifView, so the layout's view at that id must be that type or castView
    // fails.
    target.iv_load = finder.castView(view, R.id.iv_load, "field 'iv_load'");
    view = finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    target.ll_djcoxinjz = finder.castView(view, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    // The layout ids ll_home_cxjz and tv_home_cxjz map to fields named without underscores; the
    // description string carries the field name, not the id.
    view = finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.llhomecxjz = finder.castView(view, R.id.ll_home_cxjz, "field 'llhomecxjz'");
    view = finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    target.tvhomecxjz = finder.castView(view, R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VoiteActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_load = null;
      target.ll_djcoxinjz = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
    }
  }
}

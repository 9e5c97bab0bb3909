/*
 * Fills the view fields of a WelFareFragmt from a layout, and later clears them. bind looks up
 * each id in source through the Finder. It casts each found view to the field's declared type,
 * assigns it, and returns the unbinder made by createUnbinder. That unbinder holds the fragment
 * until unbind runs, which nulls every field bind set and drops its reference. Calls must
 * therefore go bind first, then unbind once.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WelFareFragmt$$ViewBinder<T extends WelFareFragmt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is absent the lookup throws
    // and this object is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gv_weale = finder.castView(finder.findRequiredView(source, R.id.gv_weale, "field 'gv_weale'"), R.id.gv_weale, "field 'gv_weale'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.mMainBottomeSwitcherContainer = finder.castView(finder.findRequiredView(source, R.id.main_bottome_switcher_container, "field 'mMainBottomeSwitcherContainer'"), R.id.main_bottome_switcher_container, "field 'mMainBottomeSwitcherContainer'");
    target.iv_phone = finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'"), R.id.iv_phone, "field 'iv_phone'");
    // vv is declared as a plain View, so the found view is assigned without the castView step
    // every other field goes through.
    target.vv = finder.findRequiredView(source, R.id.v_v, "field 'vv'");
    target.ll_progressBar = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'"), R.id.ll_progressBar, "field 'll_progressBar'");
    target.ll_home_cxjz = finder.castView(finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'll_home_cxjz'"), R.id.ll_home_cxjz, "field 'll_home_cxjz'");
    target.iv_load = finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
    target.ll_progressBar1 = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar1, "field 'll_progressBar1'"), R.id.ll_progressBar1, "field 'll_progressBar1'");
    target.iv_load1 = finder.castView(finder.findRequiredView(source, R.id.iv_load1, "field 'iv_load1'"), R.id.iv_load1, "field 'iv_load1'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelFareFragmt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each field assigned there is set back to null here, so the fragment stops
     * holding views after unbind.
     */
    protected void unbind(T target) {
      target.gv_weale = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.mMainBottomeSwitcherContainer = null;
      target.iv_phone = null;
      target.vv = null;
      target.ll_progressBar = null;
      target.ll_home_cxjz = null;
      target.iv_load = null;
      target.ll_progressBar1 = null;
      target.iv_load1 = null;
    }
  }
}

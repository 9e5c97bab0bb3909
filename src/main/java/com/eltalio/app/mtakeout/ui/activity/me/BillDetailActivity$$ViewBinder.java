/*
 * Wires BillDetailActivity's layout views into its fields and its back button to its onClick
 * handler, and undoes that wiring on request. bind looks up nine views by id through the Finder,
 * casts each to its field's type and stores it on the target. The back image also gets a debounced
 * click listener. The returned InnerUnbinder keeps the target and the back view, so that unbind
 * can later drop that listener and null every bound field.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from source, so every
    // id below must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The unbinder keeps this view because it is the only one with a listener to remove in unbind.
    unbinder.ivBackView = view;
    // Back-button taps go to target.onClick through Butter Knife's debouncing listener, which
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'");
    target.ll_progressBar = finder.castView(view, R.id.ll_progressBar, "field 'll_progressBar'");
    view = finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'");
    target.iv_load = finder.castView(view, R.id.iv_load, "field 'iv_load'");
    view = finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    target.ll_djcoxinjz = finder.castView(view, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    view = finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.llhomecxjz = finder.castView(view, R.id.ll_home_cxjz, "field 'llhomecxjz'");
    view = finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    target.tvhomecxjz = finder.castView(view, R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    return unbinder;
  }

  /**
   * This is a hook for subclasses that need another unbinder; the default one tracks only the
   * given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed first, while ivBackView is still held, and then every bound field is
     * released so the activity keeps no view references.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rl = null;
      target.lvListview = null;
      target.ll_progressBar = null;
      target.iv_load = null;
      target.ll_djcoxinjz = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
    }
  }
}

/*
 * Binds a MessageCenterActivity's views into its fields and returns an unbinder that clears them
 * again. bind finds each required view in the source and casts it to the field's type. Only the
 * back icon gets a listener, a debounced one that calls the target's onClick, which takes no
 * arguments. The unbinder keeps that one view so unbind can detach its listener, then nulls every
 * bound field; it works once per bind.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target's onClick takes no parameters,
        // unlike the address screen's handler.
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    // These views get no listener, so the unbinder does not keep them; nulling the target's fields
    // is enough to release them.
    target.ll_progressBar = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'"), R.id.ll_progressBar, "field 'll_progressBar'");
    target.iv_load = finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
    target.ll_djcoxinjz = finder.castView(finder.findRequiredView(source, R.id.ll_djcoxinjz, "field 'll_djcoxinjz'"), R.id.ll_djcoxinjz, "field 'll_djcoxinjz'");
    target.llhomecxjz = finder.castView(finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'llhomecxjz'"), R.id.ll_home_cxjz, "field 'llhomecxjz'");
    target.tvhomecxjz = finder.castView(finder.findRequiredView(source, R.id.tv_home_cxjz, "field 'tvhomecxjz'"), R.id.tv_home_cxjz, "field 'tvhomecxjz'");
    // The returned unbinder has to be kept by the caller, since it holds the only reference to the
    // view whose listener must be removed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageCenterActivity> implements Unbinder {
    private T target;

    /**
     * This is the only stored view because the back icon is the only binding with a listener.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, so a repeated unbind throws rather than nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The stored ivBackView is used to drop the listener because target.ivBack is set to null on
     * the next line.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.listview = null;
      target.ll_progressBar = null;
      target.iv_load = null;
      target.ll_djcoxinjz = null;
      target.llhomecxjz = null;
      target.tvhomecxjz = null;
    }
  }
}

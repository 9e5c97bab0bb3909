/*
 * Looks up the views of a FirstLoginActivity by resource id, stores them in its fields, and routes
 * clicks on the back icon to the activity's onClick method. bind fills the fields and returns an
 * InnerUnbinder that keeps its own reference to the back view. Calling unbind detaches that click
 * listener and sets the fields back to null. It can run only once per bind, because a second call
 * throws.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

// Generated code from Butter Knife. Do not modify!
public class FirstLoginActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.FirstLoginActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * Each lookup passes a description of the field it fills, which is used in the error Butter
   * Knife reports when the id is missing from source.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_code, "field 'loginCode'");
    target.loginCode = finder.castView(view, R.id.login_code, "field 'loginCode'");
    view = finder.findRequiredView(source, R.id.login_btnLogin, "field 'loginBtnLogin'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btnLogin, "field 'loginBtnLogin'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept here as well because unbind sets target.ivBack to null but still needs the
    // view to remove its listener.
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps leads to a single
    // onClick call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected FirstLoginActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.FirstLoginActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after the first unbind makes any later call fail here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loginCode = null;
      target.loginBtnLogin = null;
      // Removing the listener also drops the anonymous listener's reference to the target
      // activity.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
    }
  }
}

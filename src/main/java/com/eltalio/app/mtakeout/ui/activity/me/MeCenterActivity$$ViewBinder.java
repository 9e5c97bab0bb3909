/*
 * Wires the profile screen's layout into MeCenterActivity's fields and sends clicks to its
 * onClick. bind looks up each view by id and casts it into the matching field. For nine views it
 * also installs a debouncing listener that forwards the click, and it records those nine views in
 * an InnerUnbinder. A single call to that unbinder's unbind later removes the nine listeners and
 * nulls the fields.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

/**
 * Holds no fields of its own. All state for one binding lives in the unbinder that bind returns,
 * so one instance can bind several targets in turn.
 */
public class MeCenterActivity$$ViewBinder<T extends MeCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook: a subclass binder can return an unbinder that also
    // clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One variable serves as the cursor for every lookup below, so each castView and listener call
    // must follow its own findRequiredView.
    View view;
    // The description names both the field and the method that need this view; it is only used in
    // the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so that unbind can detach the listener from exactly this view, even after target.ivBack
    // has been nulled.
    unbinder.ivBackView = view;
    // Every forwarded click lands in the same target.onClick, which switches on the view id. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field binding: there is no listener, so nothing is stored in the unbinder for this
    // view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar'");
    target.tvCalendar = finder.castView(view, R.id.tv_calendar, "field 'tvCalendar'");
    view = finder.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar'");
    target.llCalendar = finder.castView(view, R.id.ll_calendar, "field 'llCalendar'");
    view = finder.findRequiredView(source, R.id.tv_nativeplace, "field 'tvNativeplace'");
    target.tvNativeplace = finder.castView(view, R.id.tv_nativeplace, "field 'tvNativeplace'");
    view = finder.findRequiredView(source, R.id.ll_nativeplace, "field 'llNativeplace'");
    target.llNativeplace = finder.castView(view, R.id.ll_nativeplace, "field 'llNativeplace'");
    view = finder.findRequiredView(source, R.id.et_realname, "field 'etRealname'");
    target.etRealname = finder.castView(view, R.id.et_realname, "field 'etRealname'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
    view = finder.findRequiredView(source, R.id.tv_sfzh, "field 'tvSfzh'");
    target.tvSfzh = finder.castView(view, R.id.tv_sfzh, "field 'tvSfzh'");
    view = finder.findRequiredView(source, R.id.et_dwmc, "field 'etDwmc'");
    target.etDwmc = finder.castView(view, R.id.et_dwmc, "field 'etDwmc'");
    view = finder.findRequiredView(source, R.id.et_xl, "field 'etXl'");
    target.etXl = finder.castView(view, R.id.et_xl, "field 'etXl'");
    view = finder.findRequiredView(source, R.id.et_zw, "field 'etZw'");
    target.etZw = finder.castView(view, R.id.et_zw, "field 'etZw'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.login_btnLogin, "field 'loginBtnLogin' and method 'onClick'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btnLogin, "field 'loginBtnLogin'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tx, "field 'rl_tx' and method 'onClick'");
    target.rl_tx = finder.castView(view, R.id.rl_tx, "field 'rl_tx'");
    unbinder.rlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Once MeCenterActivity loads the profile successfully, its setListener replaces this
    // listener, and those of rl_xb and rl_sr, with the activity itself, which does no debouncing.
    view = finder.findRequiredView(source, R.id.rl_username, "field 'rl_username' and method 'onClick'");
    target.rl_username = finder.castView(view, R.id.rl_username, "field 'rl_username'");
    unbinder.rlUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.rl_xb, "field 'rl_xb' and method 'onClick'");
    target.rl_xb = finder.castView(view, R.id.rl_xb, "field 'rl_xb'");
    unbinder.rlXbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xb, "field 'tv_xb'");
    target.tv_xb = finder.castView(view, R.id.tv_xb, "field 'tv_xb'");
    view = finder.findRequiredView(source, R.id.rl_sr, "field 'rl_sr' and method 'onClick'");
    target.rl_sr = finder.castView(view, R.id.rl_sr, "field 'rl_sr'");
    unbinder.rlSrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sr, "field 'tv_sr'");
    target.tv_sr = finder.castView(view, R.id.tv_sr, "field 'tv_sr'");
    // Bound as a field only. The activity attaches rl_dq's click listener later in setListener.
    view = finder.findRequiredView(source, R.id.rl_dq, "field 'rl_dq'");
    target.rl_dq = finder.castView(view, R.id.rl_dq, "field 'rl_dq'");
    view = finder.findRequiredView(source, R.id.tv_dq, "field 'tv_dq'");
    target.tv_dq = finder.castView(view, R.id.tv_dq, "field 'tv_dq'");
    view = finder.findRequiredView(source, R.id.tv_adwxsdz, "field 'tv_adwxsdz'");
    target.tv_adwxsdz = finder.castView(view, R.id.tv_adwxsdz, "field 'tv_adwxsdz'");
    view = finder.findRequiredView(source, R.id.et_detdaddress, "field 'et_detdaddress'");
    target.et_detdaddress = finder.castView(view, R.id.et_detdaddress, "field 'et_detdaddress'");
    view = finder.findRequiredView(source, R.id.ll_earea, "field 'll_earea'");
    target.ll_earea = finder.castView(view, R.id.ll_earea, "field 'll_earea'");
    view = finder.findRequiredView(source, R.id.activity_complete_register, "field 'activity_complete_register' and method 'onClick'");
    target.activity_complete_register = finder.castView(view, R.id.activity_complete_register, "field 'activity_complete_register'");
    unbinder.activityCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_xgmm and ll_tc have no field in the activity. They are looked up only so the click
    // forwarder can be attached, and the unbinder keeps them so it can detach it.
    view = finder.findRequiredView(source, R.id.rl_xgmm, "method 'onClick'");
    unbinder.rlXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tc, "method 'onClick'");
    unbinder.llTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to undo the bindings. Calling bind again without
    // unbinding first overwrites the fields and replaces the listeners.
    return unbinder;
  }

  /**
   * Called once per bind, before any lookup, so the views found can be recorded on the unbinder as
   * bind goes.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until the first unbind, plus the nine views that carry listeners. The fields
   * are package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.me.MeCenterActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View loginBtnView;

    View rlTxView;

    View rlUsernameView;

    View rlXbView;

    View rlSrView;

    View activityCompleteView;

    View rlXgmmView;

    View llTcView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first successful call, so a second call throws instead
      // of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload receives the target as a parameter, so it must run before the field
      // is cleared on the next line.
      unbind(target);
      target = null;
    }

    /**
     * Each stored view has its listener removed just before the matching field is nulled. Views
     * bound only as fields are just nulled, and rl_xgmm and ll_tc only lose their listener.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.etName = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rg = null;
      target.tvCalendar = null;
      target.llCalendar = null;
      target.tvNativeplace = null;
      target.llNativeplace = null;
      target.etRealname = null;
      target.tvRealname = null;
      target.etSfzh = null;
      target.tvSfzh = null;
      target.etDwmc = null;
      target.etXl = null;
      target.etZw = null;
      target.llMore = null;
      loginBtnView.setOnClickListener(null);
      target.loginBtnLogin = null;
      rlTxView.setOnClickListener(null);
      target.rl_tx = null;
      rlUsernameView.setOnClickListener(null);
      target.rl_username = null;
      target.tv_username = null;
      rlXbView.setOnClickListener(null);
      target.rl_xb = null;
      target.tv_xb = null;
      rlSrView.setOnClickListener(null);
      target.rl_sr = null;
      target.tv_sr = null;
      target.rl_dq = null;
      target.tv_dq = null;
      target.tv_adwxsdz = null;
      target.et_detdaddress = null;
      target.ll_earea = null;
      activityCompleteView.setOnClickListener(null);
      target.activity_complete_register = null;
      rlXgmmView.setOnClickListener(null);
      llTcView.setOnClickListener(null);
    }
  }
}

/*
 * Binds StaffCardActivity's back icon, title and list to its fields, and sends back-icon clicks to
 * the activity's no-argument onClick. The back icon's view is kept in the unbinder so unbind can
 * remove its listener. unbind works only once; a second call throws because target has been
 * cleared.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class StaffCardActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.StaffCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    StaffCardActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Stored so unbind can remove the listener from this view after target.ivBack has been
    // cleared.
    unbinder.view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list is bound without a click listener here; the activity sets its own item listener
    // after binding.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    return unbinder;
  }

  protected StaffCardActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new StaffCardActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.StaffCardActivity> implements Unbinder {
    private T target;

    View view2131230969;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check stops the fields from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131230969.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.lv = null;
    }
  }
}

/*
 * Wires a ManageAddressActivity's views into its fields and click handler, then returns an
 * unbinder that undoes that wiring. bind finds each required view in the source and casts it to
 * the field's type. The back icon and the add-address button also get a debounced listener that
 * forwards the clicked view to target.onClick. The unbinder keeps those two views so their
 * listeners can be removed later, and it may run only once per bind.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ManageAddressActivity$$ViewBinder<T extends ManageAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and method so that the error raised for a missing view says
    // which binding needs it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder so its listener can still be cleared after the target's
    // field is set to null.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivListview = finder.castView(finder.findRequiredView(source, R.id.iv_listview, "field 'ivListview'"), R.id.iv_listview, "field 'ivListview'");
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'");
    unbinder.btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManageAddressActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnAddAddressView;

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
     * Listeners are removed through the stored views, and the fields are nulled so the activity no
     * longer holds its views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.ivListview = null;
      btnAddAddressView.setOnClickListener(null);
      target.btnAddAddress = null;
    }
  }
}

/*
 * Binds the service detail layout's required views into the fields of a ServiceDetailActivity and
 * routes clicks on the back view and the confirm button through a debouncing listener to the
 * activity's onClick. The unbinder it returns keeps those two views, so unbind can remove their
 * listeners and then clear every field bound here, once per bind.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.view.TestListView;

public class ServiceDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored on it when
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes findRequiredView fail with the given description, ending the
    // bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'");
    target.lvLogo = finder.castView(view, R.id.lv_logo, "field 'lvLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // castView casts to the field's type, so the view at R.id.list must be a TestListView or the
    // bind fails.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder holds the target and both clickable views until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ServiceDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views, and each field is nulled, dropping the
     * activity's hold on the layout's views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.title = null;
      target.lvLogo = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvDes = null;
      target.list = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
    }
  }
}

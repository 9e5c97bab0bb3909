/*
 * Binds ComfireOrderActivity's fields to views looked up in a source by id, and sends clicks on
 * the pay text and the back image to onViewClicked. Each required view is found and cast into its
 * target field. The two clickable views are also kept on an InnerUnbinder so their listeners can
 * be detached later. The returned unbinder clears those listeners and nulls all eight fields on
 * its first unbind call, and throws IllegalStateException on any later call.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ComfireOrderActivity$$ViewBinder<T extends ComfireOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, R.id.rv_product, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // tv_pay is bound both as a field and as a click source; its view is saved on the unbinder so
    // that unbind can remove the listener attached next.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_menu is bound as a field only, so no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remart, "field 'etRemart'");
    target.etRemart = finder.castView(view, R.id.et_remart, "field 'etRemart'");
    return unbinder;
  }

  /**
   * createUnbinder is a protected hook, so a subclass binder can return an InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ComfireOrderActivity> implements Unbinder {
    private T target;

    View tvPayView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the saved views rather than the target fields, because those
     * fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      target.tvShopName = null;
      target.rvProduct = null;
      target.money = null;
      tvPayView.setOnClickListener(null);
      target.tvPay = null;
      target.tvTitle = null;
      target.tvMenu = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etRemart = null;
    }
  }
}

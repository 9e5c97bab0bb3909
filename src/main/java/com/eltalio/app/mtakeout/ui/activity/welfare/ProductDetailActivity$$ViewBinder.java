/*
 * Looks up each required view of the product detail layout by id, casts it into the matching field
 * of the target activity, and hooks the back, add-to-cart, home and cart views to the activity's
 * onViewClicked through a debouncing click listener. The views that got listeners are also kept on
 * the unbinder that bind returns, so unbind can detach those listeners before it clears every
 * field set here. bind must run before the target reads any of these fields, and unbind works once
 * per bind.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ProductDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description string when the id is absent from source, so a
    // layout missing any of these ids stops the whole bind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Keeping the found view on the unbinder lets unbind remove its listener without reading the
    // target field it is about to clear.
    unbinder.ivBackView = view;
    // Butter Knife's debouncing listener ignores a second click that comes before the first has
    // finished dispatching, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'");
    target.lvLogo = finder.castView(view, R.id.lv_logo, "field 'lvLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    unbinder.tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
    // The home and cart views share the same handler as back and add-to-cart; onViewClicked tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_shop_index, "field 'tvShopIndex' and method 'onViewClicked'");
    target.tvShopIndex = finder.castView(view, R.id.tv_shop_index, "field 'tvShopIndex'");
    unbinder.tvShopIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = finder.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'");
    unbinder.tvShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.activity_service_detail, "field 'activityServiceDetail'");
    target.activityServiceDetail = finder.castView(view, R.id.activity_service_detail, "field 'activityServiceDetail'");
    // The returned unbinder holds the target and the four clickable views until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds what unbind needs: the target, cleared after use, and each view that was given a click
   * listener.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.ProductDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvAddCartView;

    View tvShopIndexView;

    View tvShopCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners come off the stored views, and every field bound above is set to null, so the
     * activity no longer refers to the layout's views.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvMenu = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.lvLogo = null;
      target.tvName = null;
      target.tvPrice = null;
      tvAddCartView.setOnClickListener(null);
      target.tvAddCart = null;
      target.wvContent = null;
      tvShopIndexView.setOnClickListener(null);
      target.tvShopIndex = null;
      tvShopCartView.setOnClickListener(null);
      target.tvShopCart = null;
      target.btnOk = null;
      target.activityServiceDetail = null;
    }
  }
}

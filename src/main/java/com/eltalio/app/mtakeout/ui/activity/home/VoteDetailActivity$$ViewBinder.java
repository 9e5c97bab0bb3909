/*
 * Binds the views of the VoteDetailActivity layout into that activity's fields and routes clicks
 * on the back and confirm views to its onClick method. bind looks up each required view by
 * resource id through the Finder, casts it to the field's type, and keeps the two clickable views
 * in the returned unbinder. The unbinder holds the target until unbind is called, then drops the
 * target, so a second unbind call throws. createUnbinder lets a subclass supply its own
 * InnerUnbinder.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class VoteDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.home.VoteDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error that findRequiredView raises
    // when the id is absent, so a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept here because unbind nulls the target's field and still needs the view to
    // clear its listener.
    unbinder.ivBackView = view;
    // A debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so onClick does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.lvLogo = finder.castView(finder.findRequiredView(source, R.id.lv_logo, "field 'lvLogo'"), R.id.lv_logo, "field 'lvLogo'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    // The confirm button follows the same pattern as the back view: it is stored in a field, kept
    // for unbinding and given a listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMenu = finder.castView(finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'"), R.id.tv_menu, "field 'tvMenu'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvShopIndex = finder.castView(finder.findRequiredView(source, R.id.tv_shop_index, "field 'tvShopIndex'"), R.id.tv_shop_index, "field 'tvShopIndex'");
    target.tvShopCart = finder.castView(finder.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart'"), R.id.tv_shop_cart, "field 'tvShopCart'");
    target.activityServiceDetail = finder.castView(finder.findRequiredView(source, R.id.activity_service_detail, "field 'activityServiceDetail'"), R.id.activity_service_detail, "field 'activityServiceDetail'");
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can return an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.home.VoteDetailActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View ivBackView;

    View btnOkView;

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
     * The listeners are removed through the views saved at bind time, because the target fields
     * are nulled in the same pass.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.lvLogo = null;
      target.tvName = null;
      target.ratingBar = null;
      target.tvDes = null;
      btnOkView.setOnClickListener(null);
      target.btnOk = null;
      target.tvMenu = null;
      target.tvPrice = null;
      target.tvShopIndex = null;
      target.tvShopCart = null;
      target.activityServiceDetail = null;
    }
  }
}

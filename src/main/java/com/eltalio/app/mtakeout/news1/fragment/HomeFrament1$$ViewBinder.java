package com.eltalio.app.mtakeout.news1.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class HomeFrament1$$ViewBinder<T extends HomeFrament1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_lvlv, "field 'lvLvlv'");
    target.lvLvlv = finder.castView(view, R.id.lv_lvlv, "field 'lvLvlv'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    unbinder.ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeRecyclerView, "field 'typeRecyclerView'");
    target.typeRecyclerView = finder.castView(view, R.id.typeRecyclerView, "field 'typeRecyclerView'");
    view = finder.findRequiredView(source, R.id.shopping_cart_bottom, "field 'shoppingCartBottom'");
    target.shoppingCartBottom = finder.castView(view, R.id.shopping_cart_bottom, "field 'shoppingCartBottom'");
    view = finder.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = finder.castView(view, R.id.shopping_cart, "field 'shoppingCart'");
    unbinder.shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout' and method 'onViewClicked'");
    target.shoppingCartLayout = finder.castView(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'");
    unbinder.shoppingCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
    target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    unbinder.tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_helder_home_lrv_new, "field 'vpHelderHomeLrvNew'");
    target.vpHelderHomeLrvNew = finder.castView(view, R.id.vp_helder_home_lrv_new, "field 'vpHelderHomeLrvNew'");
    view = finder.findRequiredView(source, R.id.shop_cart, "method 'onViewClicked'");
    unbinder.shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFrament1> implements Unbinder {
    private T target;

    View ivChangeView;

    View tvMapView;

    View shoppingCartView;

    View shoppingCartLayoutView;

    View tvToPayView;

    View shopCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.lvLvlv = null;
      ivChangeView.setOnClickListener(null);
      target.ivChange = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvLocation = null;
      tvMapView.setOnClickListener(null);
      target.tvMap = null;
      target.typeRecyclerView = null;
      target.shoppingCartBottom = null;
      shoppingCartView.setOnClickListener(null);
      target.shoppingCart = null;
      shoppingCartLayoutView.setOnClickListener(null);
      target.shoppingCartLayout = null;
      target.rlMenu = null;
      target.tvMoney = null;
      tvToPayView.setOnClickListener(null);
      target.tvToPay = null;
      target.vpHelderHomeLrvNew = null;
      shopCartView.setOnClickListener(null);
    }
  }
}

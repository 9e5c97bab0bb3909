/*
 * Binds OrderDetailActivity's eleven view fields to views in its layout and sends clicks on the
 * back icon and on the amount text to onViewClicked. bind finds each view by id through the
 * Finder's required lookup and casts it into the matching field. The two clickable views are also
 * kept on the InnerUnbinder. unbind uses them to remove the click listeners, then sets every bound
 * field back to null, and it can run only once.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class OrderDetailActivity$$ViewBinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any view is found, so each clickable view can be stored on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Both listeners forward to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class lets a second click through only after it has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, R.id.rv_product, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.money_pack, "field 'moneyPack' and method 'onViewClicked'");
    target.moneyPack = finder.castView(view, R.id.money_pack, "field 'moneyPack'");
    unbinder.moneyPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.pay_way, "field 'payWay'");
    target.payWay = finder.castView(view, R.id.pay_way, "field 'payWay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The id order_status is bound to the field tvStatus, so here the id and the field have
    // different names.
    view = finder.findRequiredView(source, R.id.order_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.order_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'tvDealTime'");
    target.tvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'tvDealTime'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can reach this view's listener after the field on target has been
     * cleared.
     */
    View ivBackView;

    View moneyPackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvMenu = null;
      // The listener is removed through the stored view, since target.ivBack is set to null right
      // after.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.rvProduct = null;
      // The listener on the amount view is removed the same way, before target.moneyPack is
      // cleared.
      moneyPackView.setOnClickListener(null);
      target.moneyPack = null;
      target.orderNum = null;
      target.payWay = null;
      target.tvTime = null;
      target.tvShopName = null;
      target.tvStatus = null;
      target.tvDealTime = null;
    }
  }
}

/*
 * Binds the views of a HomeFramentzs fragment to its fields and sends clicks on six views to its
 * onViewClicked method, then returns an unbinder that undoes both. bind looks up each view by
 * resource id in source, casts it to the field's type and assigns it. Each view that gets a click
 * listener is also recorded in an InnerUnbinder, so that unbind can remove those listeners later,
 * including on the two clickable views that no target field receives. bind must run before the
 * fragment reads these fields, and unbind can succeed only once after that.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

/**
 * The type parameter is bounded by HomeFramentzs, so the same binder also works for a subclass of
 * it.
 */
public class HomeFramentzs$$ViewBinder<T extends com.eltalio.app.mtakeout.news1.fragment.HomeFramentzs> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field in its message, when source has no view with the
    // id, so binding stops partway if the layout lacks any of these ids; castView then converts
    // the view to the field's declared type.
    target.lrv_home = finder.castView(finder.<View>findRequiredView(source, R.id.lrv_home, "field 'lrv_home'"), R.id.lrv_home, "field 'lrv_home'");
    target.iv_zd = finder.castView(finder.<View>findRequiredView(source, R.id.iv_zd, "field 'iv_zd'"), R.id.iv_zd, "field 'iv_zd'");
    target.ll_progressBar = finder.castView(finder.<View>findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'"), R.id.ll_progressBar, "field 'll_progressBar'");
    target.ll_home_cxjz = finder.castView(finder.<View>findRequiredView(source, R.id.ll_home_cxjz, "field 'll_home_cxjz'"), R.id.ll_home_cxjz, "field 'll_home_cxjz'");
    target.iv_load = finder.castView(finder.<View>findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
    target.typeRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.typeRecyclerView, "field 'typeRecyclerView'"), R.id.typeRecyclerView, "field 'typeRecyclerView'");
    target.tvCxjz = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cxjz, "field 'tvCxjz'"), R.id.tv_cxjz, "field 'tvCxjz'");
    target.llCxjz = finder.castView(finder.<View>findRequiredView(source, R.id.ll_cxjz, "field 'llCxjz'"), R.id.ll_cxjz, "field 'llCxjz'");
    target.lvLvlv = finder.castView(finder.<View>findRequiredView(source, R.id.lv_lvlv, "field 'lvLvlv'"), R.id.lv_lvlv, "field 'lvLvlv'");
    target.rlMenu = finder.castView(finder.<View>findRequiredView(source, R.id.rl_menu, "field 'rlMenu'"), R.id.rl_menu, "field 'rlMenu'");
    target.tvMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    // Reused for each view that needs both a field and a listener, because the same found view
    // goes to the target, to the unbinder and to setOnClickListener.
    View view;
    view = finder.<View>findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    // Kept on the unbinder so that unbind can clear the listener without reading the fragment's
    // field.
    unbinder.tvToPayView = view;
    // Every listener in bind forwards the clicked view to the same onViewClicked, so that method
    // has to tell the sources apart by the view it receives; the debouncing base class ignores a
    // repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartBottom = finder.castView(finder.<View>findRequiredView(source, R.id.shopping_cart_bottom, "field 'shoppingCartBottom'"), R.id.shopping_cart_bottom, "field 'shoppingCartBottom'");
    view = finder.<View>findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = finder.castView(view, R.id.shopping_cart, "field 'shoppingCart'");
    unbinder.shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout' and method 'onViewClicked'");
    target.shoppingCartLayout = finder.castView(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'");
    unbinder.shoppingCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommunity = finder.castView(finder.<View>findRequiredView(source, R.id.rl_community, "field 'rlCommunity'"), R.id.rl_community, "field 'rlCommunity'");
    target.tvHomeCxjz = finder.castView(finder.<View>findRequiredView(source, R.id.tv_home_cxjz, "field 'tvHomeCxjz'"), R.id.tv_home_cxjz, "field 'tvHomeCxjz'");
    target.llDjcoxinjz = finder.castView(finder.<View>findRequiredView(source, R.id.ll_djcoxinjz, "field 'llDjcoxinjz'"), R.id.ll_djcoxinjz, "field 'llDjcoxinjz'");
    target.vpHelderHomeLrvNew = finder.castView(finder.<View>findRequiredView(source, R.id.vp_helder_home_lrv_new, "field 'vpHelderHomeLrvNew'"), R.id.vp_helder_home_lrv_new, "field 'vpHelderHomeLrvNew'");
    target.tvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvLocation = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    view = finder.<View>findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without castView because findRequiredView already returns View and the field takes
    // it as is.
    target.viewSystem = finder.<View>findRequiredView(source, R.id.view_system, "field 'viewSystem'");
    // The change and cart ids are wired only for clicks and no target field is set for them, so
    // the unbinder holds the only reference used to detach their listeners.
    view = finder.<View>findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
    unbinder.ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.shop_cart, "method 'onViewClicked'");
    unbinder.shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received listeners; target becomes null after the
   * first unbind, which is how a second call is detected.
   */
  protected static class InnerUnbinder<T extends com.eltalio.app.mtakeout.news1.fragment.HomeFramentzs> implements Unbinder {
    private T target;

    View tvToPayView;

    View shoppingCartView;

    View shoppingCartLayoutView;

    View tvMapView;

    View ivChangeView;

    View shopCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of running the clearing code against a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields and listeners are cleared while the reference is still held, and nulling it
      // afterward drops the unbinder's own hold on the fragment.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches every listener that bind attached, so the
     * fragment no longer points at these views and the views no longer call back into the
     * fragment.
     */
    protected void unbind(T target) {
      target.lrv_home = null;
      target.iv_zd = null;
      target.ll_progressBar = null;
      target.ll_home_cxjz = null;
      target.iv_load = null;
      target.typeRecyclerView = null;
      target.tvCxjz = null;
      target.llCxjz = null;
      target.lvLvlv = null;
      target.rlMenu = null;
      target.tvMoney = null;
      tvToPayView.setOnClickListener(null);
      target.tvToPay = null;
      target.shoppingCartBottom = null;
      shoppingCartView.setOnClickListener(null);
      target.shoppingCart = null;
      shoppingCartLayoutView.setOnClickListener(null);
      target.shoppingCartLayout = null;
      target.rlCommunity = null;
      target.tvHomeCxjz = null;
      target.llDjcoxinjz = null;
      target.vpHelderHomeLrvNew = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvLocation = null;
      tvMapView.setOnClickListener(null);
      target.tvMap = null;
      target.viewSystem = null;
      ivChangeView.setOnClickListener(null);
      shopCartView.setOnClickListener(null);
    }
  }
}

/*
 * Binds the fourteen views of a goods-row holder to its fields and clears them again. bind looks
 * up each id in the source, casts the found view to the field's type and stores it, in an order
 * that unbind mirrors field for field. The returned unbinder keeps the target until its single
 * unbind call.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class ProductIndexAdapter$ViewHolder$$ViewBinder<T extends ProductIndexAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder that clears
    // extra fields by overriding unbind(T).
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so the inflated layout must carry all fourteen ids or binding
    // fails; the quoted field name only labels that failure message.
    view = finder.findRequiredView(source, R.id.iv_lo, "field 'ivLo'");
    target.ivLo = finder.castView(view, R.id.iv_lo, "field 'ivLo'");
    view = finder.findRequiredView(source, R.id.tv_tn, "field 'tvTn'");
    target.tvTn = finder.castView(view, R.id.tv_tn, "field 'tvTn'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum1, "field 'tvPeoplenum1'");
    target.tvPeoplenum1 = finder.castView(view, R.id.tv_peoplenum1, "field 'tvPeoplenum1'");
    view = finder.findRequiredView(source, R.id.iv_sisst, "field 'ivSisst'");
    target.ivSisst = finder.castView(view, R.id.iv_sisst, "field 'ivSisst'");
    view = finder.findRequiredView(source, R.id.tv_sisst, "field 'tvSisst'");
    target.tvSisst = finder.castView(view, R.id.tv_sisst, "field 'tvSisst'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_assistnum, "field 'tvAssistnum'");
    target.tvAssistnum = finder.castView(view, R.id.tv_assistnum, "field 'tvAssistnum'");
    // ll_center is required even though the adapter hides it on every bind, so removing it from
    // the layout would break binding, not just the display.
    view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
    target.llCenter = finder.castView(view, R.id.ll_center, "field 'llCenter'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rl_detail, "field 'rlDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static, so it holds no reference to the binder, only the target until unbind.
   */
  protected static class InnerUnbinder<T extends ProductIndexAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call nulls target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting each field to null drops the holder's references to its views, so any field added to
     * bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.ivLo = null;
      target.tvTn = null;
      target.tvPeoplenum1 = null;
      target.ivSisst = null;
      target.tvSisst = null;
      target.llLike = null;
      target.tvAssistnum = null;
      target.llCenter = null;
      target.tvPrice = null;
      target.ivSub = null;
      target.etCount = null;
      target.ivAdd = null;
      target.llBottom = null;
      target.rlDetail = null;
    }
  }
}

/*
 * Connects the view fields of HomeFrament2 to views in a given layout and later releases them.
 * bind looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that keeps the target until unbind
 * nulls each field that bind set.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class HomeFrament2$$ViewBinder<T extends HomeFrament2> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids fails at that lookup instead of
   * leaving a null field. The quoted field name goes into the failure message. Some fields take a
   * differently named id, such as ivChange from iv_back and tname from tv_name.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv_lvlv = finder.castView(finder.findRequiredView(source, R.id.lv_lvlv, "field 'lv_lvlv'"), R.id.lv_lvlv, "field 'lv_lvlv'");
    target.iv_logo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'");
    target.ivthum = finder.castView(finder.findRequiredView(source, R.id.ivthum, "field 'ivthum'"), R.id.ivthum, "field 'ivthum'");
    target.tname = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tname'"), R.id.tv_name, "field 'tname'");
    target.taddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'taddress'"), R.id.tv_address, "field 'taddress'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_dc = finder.castView(finder.findRequiredView(source, R.id.tv_dc, "field 'tv_dc'"), R.id.tv_dc, "field 'tv_dc'");
    target.ivChange = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivChange'"), R.id.iv_back, "field 'ivChange'");
    target.typeRecyclerView = finder.castView(finder.findRequiredView(source, R.id.typeRecyclerView, "field 'typeRecyclerView'"), R.id.typeRecyclerView, "field 'typeRecyclerView'");
    target.ll_date = finder.castView(finder.findRequiredView(source, R.id.ll_date, "field 'll_date'"), R.id.ll_date, "field 'll_date'");
    return unbinder;
  }

  /**
   * Protected and separate from bind, so a subclass binder can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFrament2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes the unbinder single-use: a second call
     * throws instead of touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_lvlv = null;
      target.iv_logo = null;
      target.ivthum = null;
      target.tname = null;
      target.taddress = null;
      target.tv_date = null;
      target.tv_dc = null;
      target.ivChange = null;
      target.typeRecyclerView = null;
      target.ll_date = null;
    }
  }
}

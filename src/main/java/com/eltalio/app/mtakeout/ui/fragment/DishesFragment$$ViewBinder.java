/*
 * Binds DishesFragment's recyclerView field to the view with id id_recyclerview_horizontal and
 * returns an unbinder that sets it back to null. bind uses findRequiredView, which fails with the
 * quoted field description when the view is absent, and then casts the view. Each unbinder works
 * once: unbind nulls its target, so a second call throws IllegalStateException.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

/**
 * Finds and binds non-private field views in {@link DishesFragment} and methods annotated with listeners (e.g.
 * {@link butterknife.OnClick}) to a {@link Finder} object.
 *
 * @see DishesFragment$$ViewBinder#bind(Finder, Object, Object)
 */
@SuppressWarnings("ALL")
public class DishesFragment$$ViewBinder<T extends DishesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'recyclerView'");

    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DishesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}

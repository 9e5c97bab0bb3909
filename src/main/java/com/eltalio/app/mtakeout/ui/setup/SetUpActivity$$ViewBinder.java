/*
 * Binds the views of a SetUpActivity layout to the activity's fields and sends clicks on three of
 * them to the activity's single onClick method. It returns an unbinder that undoes this work. bind
 * looks up each required view by id through the Finder and casts it to the field's type. For each
 * clickable view, it also stores the view on the unbinder and attaches a debouncing listener. The
 * unbinder works once: unbind removes the listeners, nulls every bound field and drops its target,
 * so a second call throws.
 */
package com.eltalio.app.mtakeout.ui.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.utils.MyListView;

public class SetUpActivity$$ViewBinder<T extends SetUpActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is bound, because unbind later needs those views to remove their
        // listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is not found in the source, and the description string
        // is used in that failure message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = finder.castView(view, R.id.iv_back, "field 'ivback'");
        unbinder.ivBackView = view;
        // Every listener forwards to the same target.onClick, which chooses its action by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sl, "field 'rlsl' and method 'onClick'");
        target.rlsl = finder.castView(view, R.id.rl_sl, "field 'rlsl'");
        unbinder.rlSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are only cast and assigned, so the unbinder keeps no
        // reference to them and only nulls their fields.
        target.lv_hykimg = finder.castView(finder.findRequiredView(source, R.id.lv_hykimg, "field 'lv_hykimg'"), R.id.lv_hykimg, "field 'lv_hykimg'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.ll_progressBar = finder.castView(finder.findRequiredView(source, R.id.ll_progressBar, "field 'll_progressBar'"), R.id.ll_progressBar, "field 'll_progressBar'");
        target.ll_home_cxjz = finder.castView(finder.findRequiredView(source, R.id.ll_home_cxjz, "field 'll_home_cxjz'"), R.id.ll_home_cxjz, "field 'll_home_cxjz'");
        target.iv_load = finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'iv_load'"), R.id.iv_load, "field 'iv_load'");
        view = finder.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'onClick'");
        target.tv_menu = finder.castView(view, R.id.tv_menu, "field 'tv_menu'");
        unbinder.tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SetUpActivity> implements Unbinder {
        private T target;

        View ivBackView;

        View rlSlView;

        View tvMenuView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a null target means the bindings
            // were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored views before the matching fields are nulled,
         * following the same view order as bind.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivback = null;
            rlSlView.setOnClickListener(null);
            target.rlsl = null;
            target.lv_hykimg = null;
            target.tv_title = null;
            target.ll_progressBar = null;
            target.ll_home_cxjz = null;
            target.iv_load = null;
            tvMenuView.setOnClickListener(null);
            target.tv_menu = null;
        }
    }
}

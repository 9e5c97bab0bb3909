/*
 * Attaches the five views of a SetEara2Activity layout to the activity's fields and returns an
 * unbinder that clears them again. bind looks up each id in source through the Finder, casts the
 * view to the field's type and stores it on target. The InnerUnbinder is made first and keeps
 * target, so unbind can set the same five fields back to null later.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class SetEara2Activity$$ViewBinder<T extends SetEara2Activity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. createUnbinder is protected and not final, so
        // a subclass can supply an unbinder that clears extra state.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the error the Finder raises when the id is missing
        // from source.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_shi, "field 'lv_shi'");
        target.lv_shi = finder.castView(view, R.id.lv_shi, "field 'lv_shi'");
        view = finder.findRequiredView(source, R.id.rl_guangdong, "field 'rl_guangdong'");
        target.rl_guangdong = finder.castView(view, R.id.rl_guangdong, "field 'rl_guangdong'");
        view = finder.findRequiredView(source, R.id.tv_yixuan, "field 'tv_yixuan'");
        target.tv_yixuan = finder.castView(view, R.id.tv_yixuan, "field 'tv_yixuan'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SetEara2Activity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target makes the unbinder single-use: a second call finds null and throws
         * instead of touching the activity again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivBack = null;
            target.tvTitle = null;
            target.lv_shi = null;
            target.rl_guangdong = null;
            target.tv_yixuan = null;
        }
    }
}

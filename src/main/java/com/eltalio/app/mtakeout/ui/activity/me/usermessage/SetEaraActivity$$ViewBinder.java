/*
 * Attaches the seven views of a SetEaraActivity layout to its fields and returns an unbinder that
 * sets the same seven back to null. Each lookup goes through the Finder with a field description
 * for its missing-view error, then a cast to the field's type.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class SetEaraActivity$$ViewBinder<T extends SetEaraActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, so a subclass overriding createUnbinder controls what
        // gets cleared later.
        Unbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_shen, "field 'lv_shen'");
        target.lv_shen = finder.castView(view, R.id.lv_shen, "field 'lv_shen'");
        view = finder.findRequiredView(source, R.id.tv_dqwz, "field 'tv_dqwz'");
        target.tv_dqwz = finder.castView(view, R.id.tv_dqwz, "field 'tv_dqwz'");
        // The id tv_yixuan is stored in the field tv_yixuian. The names differ, so the id, this
        // field and its line in unbind must change together.
        view = finder.findRequiredView(source, R.id.tv_yixuan, "field 'tv_yixuian'");
        target.tv_yixuian = finder.castView(view, R.id.tv_yixuan, "field 'tv_yixuian'");
        view = finder.findRequiredView(source, R.id.rl_yixuan, "field 'rl_yixuan'");
        target.rl_yixuan = finder.castView(view, R.id.rl_yixuan, "field 'rl_yixuan'");
        view = finder.findRequiredView(source, R.id.ll_dw, "field 'll_dw'");
        target.ll_dw = finder.castView(view, R.id.ll_dw, "field 'll_dw'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind. A null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends SetEaraActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is final, so a subclass can only extend the per-field clearing in unbind(T),
         * not the once-only guard.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivBack = null;
            target.tvTitle = null;
            target.lv_shen = null;
            target.tv_dqwz = null;
            target.tv_yixuian = null;
            target.rl_yixuan = null;
            target.ll_dw = null;
        }
    }
}

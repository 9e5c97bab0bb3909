/*
 * Binds the company spinner from the registration layout into the activity's spinnerCompany field
 * and hands back an unbinder that clears it again. bind finds the view by R.id.spinner_company
 * through the Finder and casts it to Spinner. The InnerUnbinder holds the target until unbind sets
 * the field back to null.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltalio.app.mtakeout.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        RegisterActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.spinner_company, "field 'spinnerCompany'");
        target.spinnerCompany = (Spinner) finder.castView(view, R.id.spinner_company, "field 'spinnerCompany'");
        return unbinder;
    }

    /**
     * Protected factory, so bind always returns an unbinder that holds the same target it filled.
     */
    protected RegisterActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RegisterActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the target is dropped only after the bound field has
            // been cleared.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.spinnerCompany = null;
        }
    }
}

package com.eltalio.app.mtakeout.ui.view;

import android.support.v4.app.Fragment;

/**
 * Base of the ViewPager pages that load their data lazily: isVisible tells whether the page is
 * the one shown, and setlazyLoad() is called each time it becomes shown. Subclasses call it
 * again once their view is built, and load only when both are true.
 */
public class BaseFragment1 extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, which is why a subclass must check again once its view
        // exists before it loads.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            setlazyLoad();
        }
    }

    /** Loads the page's data; the subclasses override it. */
    protected void setlazyLoad() {
    }
}

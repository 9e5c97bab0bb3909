package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** The order tab's pager: MeFragmentAdapter's pages with their title strings. */
public class OrderFragmentAdapter extends MeFragmentAdapter {

    /**
     * Pages and title resource ids pass unchanged to MeFragmentAdapter.
     */
    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> list, int[] mTitlesResId) {
        super(fm, list, mTitlesResId);
    }
}

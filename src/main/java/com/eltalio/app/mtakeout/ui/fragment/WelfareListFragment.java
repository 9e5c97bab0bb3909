package com.eltalio.app.mtakeout.ui.fragment;

import com.eltalio.app.mtakeout.ui.pagerfragment.OrderPagerFragment;

/** The order tab's welfare page: the paged order list of welfare orders. */
public class WelfareListFragment extends OrderPagerFragment {

    public WelfareListFragment() {
        // Fragments are recreated through this public no-argument constructor, so the order type
        // is fixed here rather than passed in.
        super(TYPE_WELFARE);
    }
}

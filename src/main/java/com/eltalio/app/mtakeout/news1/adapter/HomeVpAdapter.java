package com.eltalio.app.mtakeout.news1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter of the home card pages: one page for each fragment of the list.
 */
public class HomeVpAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held as given, not copied; after it changes, call notifyDataSetChanged on this
     * adapter.
     */
    private final List<Fragment> fragments;

    public HomeVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        // FragmentStatePagerAdapter destroys fragments that go off screen and keeps only their
        // saved state.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

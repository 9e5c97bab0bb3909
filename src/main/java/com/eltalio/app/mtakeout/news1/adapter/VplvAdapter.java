package com.eltalio.app.mtakeout.news1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.eltalio.app.mtakeout.ui.adapter.MeFragmentAdapter;

import java.util.List;

/**
 * Pager over a place's list pages (one fragment per meal or menu day): the fragment-list pager
 * MeFragmentAdapter, without page titles.
 */
public class VplvAdapter extends MeFragmentAdapter {

    public VplvAdapter(FragmentManager fm, List<Fragment> list) {
        // Passing null for the titles means the pages have no titles.
        super(fm, list, null);
    }
}

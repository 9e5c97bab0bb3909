/*
 * Pages a fixed list of fragments in a ViewPager, giving each one its position as a string
 * argument under "id" and a title from the matching string resource. Pages that leave the screen
 * are hidden in the FragmentManager instead of being destroyed, and they are shown again when
 * instantiated. Only the three-argument constructor sets the list, titles and fm; the one-argument
 * form leaves them null, so getCount and instantiateItem would throw.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.eltalio.app.mtakeout.utils.UIUtils;

import java.util.List;

public class MeFragmentAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> list;
    /**
     * Indexed by page position, so it needs at least as many entries as list.
     */
    private int[] mTitlesResId;
    public FragmentManager fm;

    public MeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public MeFragmentAdapter(FragmentManager fm, List<Fragment> list, int[] mTitlesResId) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.mTitlesResId = mTitlesResId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = list.get(position);

        Bundle bundle = new Bundle();
        bundle.putString("id", position + "");
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = list.get(position);
        // Hides instead of calling super, so the fragment stays in the FragmentManager rather than
        // being removed by the state adapter.
        fm.beginTransaction().hide(fragment).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return UIUtils.getString(mTitlesResId[position]);
    }
}

/*
 * Feeds a ViewPager from a list of fragments, which it keeps by reference, and can swap the whole
 * list at once.
 */
package com.sj33333.wisdomtown.ronggui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /** Replaces all pages with the given ones. */
    public void updateData(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Every page is made anew after updateData. */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-request every page on
        // notifyDataSetChanged, so a swapped list never shows stale fragments.
        return POSITION_NONE;
    }
}

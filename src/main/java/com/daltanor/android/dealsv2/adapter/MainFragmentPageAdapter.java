/*
 * Serves a caller-built list of fragments to a ViewPager by index. The list is held as given, and
 * getList returns that same list.
 */
package com.daltanor.android.dealsv2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's four pages.
 */
public class MainFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public MainFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the page yet.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public List<Fragment> getList() {
        return list;
    }
}

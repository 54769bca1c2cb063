package com.vd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vd.db.MyDatabase;
import com.vd.fragment.ArabicFragment;
import com.vd.fragment.EnglishFragment;

/**
 * The word details screen's pages, in WordDetailsActivity's tab order. The pages reach the database
 * through their host activity, so sqlController is not kept.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs, MyDatabase sqlController) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new EnglishFragment();
        }
        return new ArabicFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

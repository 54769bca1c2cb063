package com.vd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vd.db.MyDatabase;
import com.vd.fragment.ArabicToEnglishFragment;
import com.vd.fragment.EnglishToArabicFragment;

/**
 * The search screen's pages, in SearchFragment's tab order. The pages reach the database through
 * SearchFragment, so sqlController is not kept.
 */
public class DictionaryTypesAdapter extends FragmentPagerAdapter {

    private int mNumOfTabs;

    public DictionaryTypesAdapter(FragmentManager fm, int numOfTabs, MyDatabase sqlController) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new EnglishToArabicFragment();
        }
        return new ArabicToEnglishFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

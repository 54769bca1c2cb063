/*
 * Sets up a toolbar with Up, makes the shared database, then gives the TabLayout a two-page pager.
 * Page 0 is the English saved list and page 1 the Arabic one, titled LANG_1 and LANG_2. Because
 * the field is static, each new instance of this screen replaces the database that the pages see.
 */
package com.vd.arabicdictionary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.vd.constants.AppConstants;
import com.vd.db.MyDatabase;
import com.vd.fragment.SavedWordsEnglishFragment;
import com.vd.fragment.SavedWordsHindiFragment;

/**
 * The saved words, a tab for each language. Its static sqlController is the database that both
 * tabs open words with.
 */
public class SavedWordsActivity extends AppCompatActivity {

    public static MyDatabase sqlController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_words);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Made before the pager gets its adapter, so the field is set before either page is
        // created.
        sqlController = new MyDatabase(this);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new SavedWordsEnglishFragment() : new SavedWordsHindiFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager takes each tab's text from this title.
                return position == 0 ? AppConstants.LANG_1 : AppConstants.LANG_2;
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, the Up arrow included, closes the screen.
        finish();
        return true;
    }
}

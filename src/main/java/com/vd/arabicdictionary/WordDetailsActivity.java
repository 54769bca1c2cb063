/*
 * Shows the details screen for the word held in LiveObjects.currWordData, building its toolbar,
 * ads, bookmark button and a two-tab pager according to LiveObjects.dictType. onCreate reads that
 * shared static state, so currWordData and dictType must be set before this activity starts. The
 * floating button hands the current word to AppUtils.addWordToSavedLst, and populateBookMark picks
 * the button's icon from the saved-word lists in LiveObjects. Selecting a tab moves the ViewPager
 * and calls update() on that page's fragment, and PagerAdapter receives the same MyDatabase
 * instance the activity uses.
 */
package com.vd.arabicdictionary;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vd.adapter.PagerAdapter;
import com.vd.constants.AppConstants;
import com.vd.db.MyDatabase;
import com.vd.dto.LiveObjects;
import com.vd.fragment.Updateable;
import com.vd.util.AppUtils;

public class WordDetailsActivity extends AppCompatActivity {

    /**
     * Screen name sent to Firebase Analytics in onPostResume, where it is also prefixed with the
     * app's analytics name.
     */
    private String SCREEN_NAME = "WordDetailsActivity";

    public FloatingActionButton fab;
    public Toolbar toolbar;
    public MyDatabase sqlController;

    public FirebaseAnalytics mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // English-to-Arabic mode titles the toolbar with the English headword; any other dictType
        // value uses the Arabic translation.
        if(LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC){
            toolbar.setTitle(LiveObjects.currWordData.getWord());
        }else{
            toolbar.setTitle(LiveObjects.currWordData.getTrans_arabic());
        }

        setSupportActionBar(toolbar);
        // Enables the up arrow, whose tap reaches onOptionsItemSelected and closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //to load ad at this screen
        if(LiveObjects.noMeaningsSeen>= AppConstants.min_word_seen_before_ad_show) {
            // The interstitial kept by SearchByWord is shown only when the seen-meanings counter
            // has reached the threshold (2 with the current constant) and the ad has finished
            // loading; the counter resets only after a show, so with no ready ad it keeps its
            // value and the next details screen tries again.
            if(SearchByWord.mInterstitialAd.isLoaded()) {
                SearchByWord.mInterstitialAd.show();
                LiveObjects.noMeaningsSeen = 0;
            }
        }

        //banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner gets a fresh default request each time this screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize FirebaseAnalytics.
        // Obtain the FirebaseAnalytics instance.
        mTracker = FirebaseAnalytics.getInstance(this);


        // One database helper serves both the bookmark flow and every tab, since it is passed into
        // PagerAdapter below.
        sqlController = new MyDatabase(this);

        fab = (FloatingActionButton) findViewById(R.id.savedWords);

        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String word = "";
                // The category defaults to Arabic-to-English and switches only in
                // English-to-Arabic mode, so the saved word and its category always come from the
                // same branch.
                int catType = AppConstants.DICT_TYPE.ARABIC_TO_ENG;
                if(LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC){
                    word = LiveObjects.currWordData.getWord();
                    catType =AppConstants.DICT_TYPE.ENG_TO_ARABIC;
                }else{
                    word = LiveObjects.currWordData.getTrans_arabic();
                }

                AppUtils.addWordToSavedLst(word,WordDetailsActivity.this,fab,mTracker,catType);

            }
        });

        // Must run after fab is bound above, because populateBookMark sets that button's icon.
        populateBookMark();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Two tabs are added in either mode, and this tab count is what PagerAdapter receives, so
        // adding or removing a tab here changes how many pages the pager offers.
        if(LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
            tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_1 +" to "+ AppConstants.LANG_1));
            tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_1 +" to "+ AppConstants.LANG_2));
        }else{
            tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_2 +" to "+ AppConstants.LANG_1));
            tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_2 +" to "+ AppConstants.LANG_2));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),sqlController);


        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator, and selecting a tab below moves the pager,
        // which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                int position = tab.getPosition();
                // The page for this position is fetched through the adapter and cast to
                // Updateable, so each fragment the adapter supplies must implement that interface
                // or this cast throws ClassCastException.
                Updateable f = (Updateable) adapter.instantiateItem(viewPager, position);
                f.update();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    public void populateBookMark(){
        // The word counts as saved if its English word is in the English list or its Arabic
        // translation is in the Arabic list, whatever the current dictType.
        if(LiveObjects.savedWordsEng.contains(LiveObjects.currWordData.getWord()) || LiveObjects.savedWordsArabic.contains(LiveObjects.currWordData.getTrans_arabic())) {
            fab.setImageResource(R.drawable.ic_action_important);
        }else{
            fab.setImageResource(R.drawable.ic_action_not_important);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, not only the up arrow, and the custom slide animation
        // replaces the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_enter,R.anim.slide_exit);
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reports the screen view on each resume, for example with screen name
        // "EngArabicDictionary-WordDetailsActivity" and class override "WordDetailsActivity".
        if (mTracker != null) {
            mTracker.setCurrentScreen(this, AppConstants.APP_NAME_ANALYTICS + "-" + SCREEN_NAME, SCREEN_NAME);
        }
    }




}

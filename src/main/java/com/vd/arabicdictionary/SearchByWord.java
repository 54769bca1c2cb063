package com.vd.arabicdictionary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vd.constants.AppConstants;
import com.vd.db.MyDatabase;
import com.vd.dto.LiveObjects;
import com.vd.util.AppUtils;

/**
 * The launcher screen: a Toolbar over SearchFragment's two search tabs.
 */
public class SearchByWord extends AppCompatActivity {

    public FirebaseAnalytics mTracker;
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic keyboard's keys take their height from BUTTON_HEIGHT, so it is set before the
        // search pages are made; a twelfth of the screen lets the four rows fit.
        LiveObjects.SCREEN_HEIGHT = getWindowManager().getDefaultDisplay().getHeight();
        LiveObjects.BUTTON_HEIGHT = LiveObjects.SCREEN_HEIGHT / 12;

        // Copies the database from the assets the first time.
        new MyDatabase(this).loadDataBaseInitially();

        // Each save rewrites its whole list, so the lists saved before must be read back first.
        LiveObjects.savedWordsEng = AppUtils.getSavedWordsList(this, AppConstants.SHARED_PREF.SAVED_WORDS_ENGLISH);
        LiveObjects.savedWordsArabic = AppUtils.getSavedWordsList(this, AppConstants.SHARED_PREF.SAVED_WORDS_ARABIC);

        setContentView(R.layout.activity_search_by_word);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mTracker = FirebaseAnalytics.getInstance(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Saved Words");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, SavedWordsActivity.class));
        return true;
    }
}

/*
 * Follows the app's outward links: the search page's getPro button to the other-dictionaries list,
 * moreApps to a store developer page, and the details screen's house ad and otherDict buttons.
 * Started intents are read from Robolectric's shadow rather than launched, except where
 * Screens.next opens the list screen.
 */
package com.vd.arabicdictionary;

import android.content.Intent;
import android.widget.ListView;

import com.vd.fragment.EnglishFragment;
import com.vd.fragment.EnglishToArabicFragment;
import com.vd.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void otherDictionariesListsEachAppOnceAndOpensItsPage() {
        SearchByWord app = Screens.launch();
        Screens.click(Screens.fragment(app, EnglishToArabicFragment.class).getPro);
        OtherDictionariesActivity screen = (OtherDictionariesActivity) Screens.next(app);
        ListView list = (ListView) screen.findViewById(R.id.dictList);

        // Six rows means six distinct names in Utils.houseAds, since the screen drops repeated
        // names.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("* World Gk in 25 Languages", list.getAdapter().getItem(4));

        // Opens row 5's link; a null view is enough for performItemClick to reach the listener.
        list.performItemClick(null, 5, 5);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.mathsformulafree", page.getDataString());

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDevelopersPage() {
        SearchByWord app = Screens.launch();

        Screens.click(Screens.fragment(app, EnglishToArabicFragment.class).moreApps);

        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theHouseAdOpensThePageOfTheAppItNames() {
        WordDetailsActivity details = WordDetailsTest.openEnglish("cat");
        EnglishFragment english = Screens.fragment(details, EnglishFragment.class);

        Screens.click(english.houseAdLink);

        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        String shown = english.houseAdLink.getText().toString();
        boolean named = false;
        // The ad shown can be any entry, so the test passes if some entry has both the shown name,
        // after the 'Ad:  ' prefix with two spaces, and the opened URL.
        for (int i = 0; i < Utils.houseAds.size(); i++) {
            named |= shown.equals("Ad:  " + Utils.houseAds.get(i).getLinkName())
                    && page.getDataString().equals(Utils.houseAds.get(i).getLinkUrl());
        }
        assertTrue(shown, named);

        Screens.click(english.otherDict);
        // otherDict opens the list screen by its class, not by a URL.
        assertEquals(OtherDictionariesActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Saves words with the details screen's star, then checks SavedWordsActivity as opened from the
 * search screen's menu. It covers each word under its own tab, taps opening details, the list
 * refreshing on return, and saved lists surviving a fresh in-memory start. save() finishes the
 * details screen after tapping the star.
 */
package com.vd.arabicdictionary;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.vd.dto.LiveObjects;
import com.vd.fragment.SavedWordsEnglishFragment;
import com.vd.fragment.SavedWordsHindiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedWordsTest {

    private static void save(WordDetailsActivity details) {
        Screens.click(details.fab);
        details.finish();
    }

    /** Opens the saved words from the search screen's menu, keeping the screen's controller. */
    private static ActivityController<SavedWordsActivity> openSavedWords() {
        SearchByWord app = Screens.launch();
        Toolbar toolbar = (Toolbar) app.findViewById(R.id.toolbar);
        // Item 0 is the only one SearchByWord's menu adds, Saved Words. The intent it starts is
        // then built with a kept controller, so tests can move its lifecycle.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        ActivityController<SavedWordsActivity> saved = Robolectric.buildActivity(SavedWordsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Screens.idle();
        return saved;
    }

    private static ListView list(SavedWordsActivity saved, Class<? extends android.support.v4.app.Fragment> tab) {
        return (ListView) Screens.fragment(saved, tab).getView().findViewById(R.id.savedWordList);
    }

    @Test
    public void savedWordsAreListedUnderTheirLanguageAndOpenTheirDetails() {
        save(WordDetailsTest.openEnglish("cat"));
        save(WordDetailsTest.openArabic("سعيد"));

        ActivityController<SavedWordsActivity> controller = openSavedWords();
        SavedWordsActivity saved = controller.get();
        assertEquals("cat", Screens.row(list(saved, SavedWordsEnglishFragment.class), 0));
        assertEquals("سعيد", Screens.row(list(saved, SavedWordsHindiFragment.class), 0));

        list(saved, SavedWordsEnglishFragment.class).performItemClick(null, 0, 0);
        // Pausing and stopping mirrors leaving for the details screen, so the restart and resume
        // below run the list's return path.
        controller.pause().stop();
        WordDetailsActivity details = (WordDetailsActivity) Screens.next(saved);
        assertEquals("cat", details.toolbar.getTitle().toString());
        // cat was saved, so the star now unsaves it, and the English list comes back empty with
        // its toast.
        save(details);
        controller.restart().resume();
        Screens.idle();

        assertEquals(0, list(saved, SavedWordsEnglishFragment.class).getAdapter().getCount());
        assertEquals("No Saved Words Found for English", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedWordsOutliveARestart() {
        save(WordDetailsTest.openEnglish("cat"));
        // A new process starts with empty lists.
        LiveObjects.savedWordsEng = new ArrayList<>();
        LiveObjects.savedWordsArabic = new ArrayList<>();

        save(WordDetailsTest.openEnglish("dark"));

        ListView english = list(openSavedWords().get(), SavedWordsEnglishFragment.class);
        assertEquals(2, english.getAdapter().getCount());
        assertEquals("cat", Screens.row(english, 0));
        assertEquals("dark", Screens.row(english, 1));
    }
}

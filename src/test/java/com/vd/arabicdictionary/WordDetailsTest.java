/*
 * Opens words from either search tab and checks WordDetailsActivity: meanings in both languages,
 * stepping to neighbouring words and the ends of the dictionary, the placeholder for a missing
 * Arabic meaning, the saving star, sharing, and Up. LinksTest and SavedWordsTest also use
 * openEnglish and openArabic. Each opener sets the search text and taps row 0 at once, relying on
 * the page updating its list as the text changes.
 */
package com.vd.arabicdictionary;

import android.content.Intent;
import android.view.View;

import com.vd.dto.LiveObjects;
import com.vd.fragment.ArabicFragment;
import com.vd.fragment.ArabicToEnglishFragment;
import com.vd.fragment.EnglishFragment;
import com.vd.fragment.EnglishToArabicFragment;
import com.vd.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordDetailsTest {

    /** Searches the English tab for a word and taps the first row. */
    static WordDetailsActivity openEnglish(String word) {
        SearchByWord app = Screens.launch();
        EnglishToArabicFragment page = Screens.fragment(app, EnglishToArabicFragment.class);
        page.keyword.setText(word);
        page.wordsLstView.performItemClick(null, 0, 0);
        return (WordDetailsActivity) Screens.next(app);
    }

    static WordDetailsActivity openArabic(String word) {
        SearchByWord app = Screens.launch();
        ArabicToEnglishFragment page = Screens.fragment(app, ArabicToEnglishFragment.class);
        // A prefix works: openArabic with قط opens the first match, قطة.
        page.mEt.setText(word);
        page.wordsLstView.performItemClick(null, 0, 0);
        return (WordDetailsActivity) Screens.next(app);
    }

    private static String title(WordDetailsActivity details) {
        return details.toolbar.getTitle().toString();
    }

    @Test
    public void anEnglishWordShowsBothMeaningsAndStepsAlongTheDictionary() {
        WordDetailsActivity details = openEnglish("bright");
        EnglishFragment english = Screens.fragment(details, EnglishFragment.class);
        ArabicFragment arabic = Screens.fragment(details, ArabicFragment.class);

        assertEquals("bright", title(details));
        // With two meanings each sense is numbered, as in '1. adjective'. calm has one meaning and
        // starts with the part of speech alone.
        assertTrue(english.txt.getText().toString().startsWith("1. adjective\ngiving out much light"));
        assertTrue(english.txt.getText().toString().contains("2. adjective\nquick to learn"));
        // The Arabic page puts synonyms under an Arabic heading, on one line of words separated by
        // Arabic commas.
        assertTrue(arabic.txt.getText().toString().contains("مرادفات\nلامع، متألق"));

        Screens.click(english.nextBtn);
        assertEquals("calm", title(details));
        assertTrue(english.txt.getText().toString().startsWith("adjective\nnot excited or worried"));

        Screens.click(english.prevBtn);
        // Steps follow dictionary order, brave, bright, calm, so two steps back from calm reach
        // brave.
        Screens.click(english.prevBtn);
        assertEquals("brave", title(details));
    }

    @Test
    public void anArabicWordIsTitledAndSteppedInArabic() {
        WordDetailsActivity details = openArabic("قط");
        ArabicFragment arabic = Screens.fragment(details, ArabicFragment.class);

        assertEquals("قطة", title(details));
        assertTrue(arabic.txt.getText().toString().contains("هرة، بسة"));

        Screens.click(arabic.nextBtn);
        assertEquals("قليل", title(details));
        Screens.click(arabic.prevBtn);
        Screens.click(arabic.prevBtn);
        // Arabic words step in Arabic order, قديم, قطة, قليل, and the title shows the Arabic word.
        assertEquals("قديم", title(details));
    }

    @Test
    public void theEndsOfTheDictionarySaySoAndHideThatArrow() {
        EnglishFragment last = Screens.fragment(openEnglish("young"), EnglishFragment.class);
        // young is the last entry and abandon the first. Stepping past either end shows a toast
        // naming the word and hides only that arrow.
        Screens.click(last.nextBtn);
        assertEquals("No Next Word to young", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, last.nextBtn.getVisibility());
        assertEquals(View.VISIBLE, last.prevBtn.getVisibility());

        EnglishFragment first = Screens.fragment(openEnglish("abandon"), EnglishFragment.class);
        Screens.click(first.prevBtn);
        assertEquals("No Previous Word to abandon", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, first.prevBtn.getVisibility());
    }

    @Test
    public void noArabicMeaningsSayComingSoonAndHideShare() {
        ArabicFragment arabic = Screens.fragment(openEnglish("wise"), ArabicFragment.class);

        // wise has no Arabic meaning, so the page shows the placeholder and no share button.
        assertEquals("* Coming Soon in Pro Version *", arabic.txt.getText().toString().trim());
        assertEquals(View.INVISIBLE, arabic.share.getVisibility());
    }

    @Test
    public void theStarSavesAndUnsavesTheWord() {
        WordDetailsActivity details = openEnglish("cat");

        Screens.click(details.fab);
        assertEquals(R.drawable.ic_action_important, shadowOf(details.fab.getDrawable()).getCreatedFromResId());
        // Reads the stored list back through AppUtils under its literal preference key, which
        // checks that the save reached storage and not just memory.
        assertTrue(AppUtils.getSavedWordsList(details, "saved_words_en_es").contains("cat"));

        Screens.click(details.fab);
        // A second tap unsaves: the icon reverts, and both the in-memory and stored lists drop the
        // word.
        assertEquals(R.drawable.ic_action_not_important, shadowOf(details.fab.getDrawable()).getCreatedFromResId());
        assertFalse(LiveObjects.savedWordsEng.contains("cat"));
        assertFalse(AppUtils.getSavedWordsList(details, "saved_words_en_es").contains("cat"));
    }

    @Test
    public void shareOpensAChooserWithTheMeanings() {
        WordDetailsActivity details = openEnglish("cat");

        Screens.click(Screens.fragment(details, EnglishFragment.class).share);

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent. Its text starts with the word, a blank line and
        // the meanings, has no Antonyms heading for cat, and ends with the app's store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("cat\n\nnoun\na small furry animal"));
        assertFalse(text.contains("Antonyms"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.vd.englisharabicdictionary"));
    }

    @Test
    public void upClosesTheScreen() {
        WordDetailsActivity details = openEnglish("cat");

        shadowOf(details).clickMenuItem(android.R.id.home);

        assertTrue(details.isFinishing());
    }
}

/*
 * Checks the English search page on a fresh launch. Setting the keyword text updates the count and
 * rows with no further step, an empty result raises a toast, paging adds rows, and the clear
 * button empties the field.
 */
package com.vd.arabicdictionary;

import android.view.View;

import com.vd.fragment.EnglishToArabicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EnglishSearchTest {

    private EnglishToArabicFragment page;

    @Before
    public void start() {
        page = Screens.fragment(Screens.launch(), EnglishToArabicFragment.class);
    }

    @Test
    public void aPrefixListsItsWordsWithTheirTranslations() {
        // The capital C still matches the lower-case entries. Two results fit on one page, so the
        // load-more control stays hidden.
        page.keyword.setText("Car");

        assertEquals("2", page.wordsTxt.getText().toString());
        assertEquals("careful حذر", Screens.row(page.wordsLstView, 0));
        assertEquals("careless مهمل", Screens.row(page.wordsLstView, 1));
        assertEquals(View.INVISIBLE, page.loadMore.getVisibility());
    }

    @Test
    public void aPrefixWithNoMatchSaysSo() {
        page.keyword.setText("xyz");

        assertEquals("0", page.wordsTxt.getText().toString());
        assertEquals("No Words Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAppendsTheNextPageAfterAFullOne() {
        page.keyword.setText("");
        assertEquals("50", page.wordsTxt.getText().toString());
        assertEquals(View.VISIBLE, page.loadMore.getVisibility());

        Screens.click(page.loadMore);

        // The empty prefix matches every word: a full first page of 50, then the last 11, giving
        // 61. young is last, and load-more hides after the short page.
        assertEquals("61", page.wordsTxt.getText().toString());
        assertEquals("young شاب", Screens.row(page.wordsLstView, 60));
        assertEquals(View.INVISIBLE, page.loadMore.getVisibility());
    }

    @Test
    public void clearEmptiesTheField() {
        page.keyword.setText("hap");

        Screens.click(page.clear);

        assertEquals("", page.keyword.getText().toString());
    }
}

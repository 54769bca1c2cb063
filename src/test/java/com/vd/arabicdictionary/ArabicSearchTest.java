/*
 * Drives the Arabic search page through its on-screen keyboard on the launched search screen. It
 * covers typing and the result list, switching between the letter, shifted and number sets, hiding
 * and showing the keyboard, and the long-press variants popup. Each test gets a fresh launch from
 * start. Presses go through Screens.click, so the main looper runs after each one.
 */
package com.vd.arabicdictionary;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vd.fragment.ArabicToEnglishFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArabicSearchTest {

    private ArabicToEnglishFragment page;

    @Before
    public void start() {
        page = Screens.fragment(Screens.launch(), ArabicToEnglishFragment.class);
    }

    private TextView key(int id) {
        return (TextView) page.getView().findViewById(id);
    }

    private void press(int... ids) {
        for (int id : ids) {
            Screens.click(key(id));
        }
    }

    @Test
    public void keysTypeTheirLettersAndTheListFollows() {
        // xSpace then xBack cancel out, so the field ends as the two letters and the list keeps
        // the two words that begin with them.
        press(R.id.xA, R.id.xK, R.id.xSpace, R.id.xBack);

        assertEquals("سع", page.mEt.getText().toString());
        assertEquals("2", page.wordsTxt.getText().toString());
        assertEquals("سعادة happiness", Screens.row(page.wordsLstView, 0));
        assertEquals("سعيد happy", Screens.row(page.wordsLstView, 1));
    }

    @Test
    public void shiftAndNumberKeysSwitchTheSets() {
        assertEquals("ك", key(R.id.xQ).getText().toString());

        press(R.id.xChange);
        assertEquals(":", key(R.id.xQ).getText().toString());
        press(R.id.xChange);
        assertEquals("ك", key(R.id.xQ).getText().toString());

        press(R.id.xNum);
        assertEquals("١", key(R.id.xJ).getText().toString());
        assertEquals(View.INVISIBLE, key(R.id.xChange).getVisibility());
        press(R.id.xJ);
        assertEquals("١", page.mEt.getText().toString());

        // Leaving numbers lands on the shifted set, not the letters: xQ shows ':' even though
        // shift was toggled off before, and the shift key shows again.
        press(R.id.xNum);
        assertEquals(":", key(R.id.xQ).getText().toString());
        assertEquals(View.VISIBLE, key(R.id.xChange).getVisibility());
    }

    @Test
    public void doneHidesTheKeyboardAndTouchingTheFieldBringsItBack() {
        View keyboard = page.getView().findViewById(R.id.xK1);

        press(R.id.xDone);
        assertEquals(View.INVISIBLE, keyboard.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN on the field is enough; no ACTION_UP follows.
        page.mEt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    @Test
    public void aLongPressOffersTheKeysVariants() {
        key(R.id.xU).performLongClick();

        ViewGroup variants = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, variants.getChildCount());
        // Child 2 is the third variant. Only ا has three in KeyboardLayout.extraKeys, with آ last,
        // so the field gets آ and the list shows its word.
        Screens.click(variants.getChildAt(2));

        assertEquals("آ", page.mEt.getText().toString());
        assertEquals("آمن safe", Screens.row(page.wordsLstView, 0));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}

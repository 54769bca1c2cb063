/*
 * A Button subclass for custom keyboard keys; its setLayoutParams(int, int) overload applies the
 * size, the key background, minimal padding and mixed-case text in one call.
 */
package com.vd.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vd.arabicdictionary.R;
import com.vd.dto.LiveObjects;

public class KeyboardButton extends Button {

    public KeyboardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardButton(Context context) {
        super(context);
    }

    /**
     * Width comes from w, while height comes from LiveObjects.BUTTON_HEIGHT, so every key gets the
     * same row height.
     */
    public void setLayoutParams(int w, int h) {
        setLayoutParams(new LinearLayout.LayoutParams(w, LiveObjects.BUTTON_HEIGHT));
        setAllCaps(false);
        setBackgroundResource(R.drawable.keyboard_btn);
        setPadding(1, 1, 1, 1);
    }

}

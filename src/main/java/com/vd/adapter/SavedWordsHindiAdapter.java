package com.vd.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * A row a saved Arabic word; the rows are the same as the English list's.
 */
public class SavedWordsHindiAdapter extends SavedWordsEnglishAdapter {

    public SavedWordsHindiAdapter(ArrayList<String> itemList, Context context) {
        super(itemList, context);
    }
}

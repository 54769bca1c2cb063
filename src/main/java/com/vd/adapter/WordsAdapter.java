/*
 * Feeds a ListView two-line rows from WordData, with the searched language's side on the first
 * line. dictType is fixed at construction and decides which field that side is. Rows are built
 * from simple_list_item_2 and reused when the list passes one back. setItemList swaps the data
 * without notifying the list.
 */
package com.vd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vd.constants.AppConstants;
import com.vd.dto.WordData;

import java.util.ArrayList;

/**
 * A row a word: the word in the searched language, with its translation under it.
 */
public class WordsAdapter extends BaseAdapter {

    private ArrayList<WordData> itemList;
    private Context context;
    private int dictType;

    public WordsAdapter(ArrayList<WordData> itemList, Context context, int dictType) {
        this.itemList = itemList;
        this.context = context;
        this.dictType = dictType;
    }

    public void setItemList(ArrayList<WordData> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        WordData wordData = itemList.get(position);
        // In English-to-Arabic mode, text1 gets getWord and text2 gets getTrans_arabic, and any
        // other dictType swaps them. For a WordData with word happiness and trans_arabic سعادة,
        // the Arabic tab shows سعادة over happiness.
        boolean english = dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC;
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(english ? wordData.getWord() : wordData.getTrans_arabic());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(english ? wordData.getTrans_arabic() : wordData.getWord());
        return convertView;
    }
}

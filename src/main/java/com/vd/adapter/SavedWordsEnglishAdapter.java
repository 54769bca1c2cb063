/*
 * Feeds a ListView one plain text row per saved word string, in list order, and reuses a recycled
 * row when the list hands one over. setItemList only swaps the backing list, so the ListView shows
 * the new one after notifyDataSetChanged is called.
 */
package com.vd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row a saved word.
 */
public class SavedWordsEnglishAdapter extends BaseAdapter {

    private ArrayList<String> itemList;
    private Context context;

    public SavedWordsEnglishAdapter(ArrayList<String> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    public void setItemList(ArrayList<String> itemList) {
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
            // The root of simple_list_item_1 is itself a TextView, so getView casts the row
            // directly instead of looking up a child.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(itemList.get(position));
        return convertView;
    }
}

/*
 * Builds a LinearLayout inside a focusable PopupWindow sized to its content. Each addActionItem
 * appends a TextView and records the item, so the row order, the items list and each item's pos
 * all agree. show drops the popup below the anchor. A tap calls the listener, if one is set, and
 * then dismisses the popup.
 */
package com.vd.popover;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A small popup by a view that lists ActionItems in a row. Choosing one tells the listener and
 * closes the popup.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private Context context;
    private ArrayList<ActionItem> actionItems = new ArrayList<>();
    private LinearLayout track;
    private PopupWindow window;
    private OnActionItemClickListener listener;

    public QuickAction(Context context) {
        this.context = context;
        // LinearLayout defaults to horizontal, so the items sit in one row.
        track = new LinearLayout(context);
        track.setBackgroundColor(0xFF37474F);
        window = new PopupWindow(track, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
    }

    public void addActionItem(final ActionItem action) {
        // Captured before the add, so the first item gets 0 and the second 1, matching
        // getActionItem's index.
        final int pos = actionItems.size();
        actionItems.add(action);
        TextView item = new TextView(context);
        item.setText(action.getTitle());
        item.setTextColor(0xFFFFFFFF);
        item.setTextSize(24);
        item.setPadding(24, 8, 24, 8);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, action.getActionId());
                }
                // Dismisses even when no listener is set.
                window.dismiss();
            }
        });
        track.addView(item);
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor);
    }
}

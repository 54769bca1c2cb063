/*
 * Immutable pair of a caller-chosen id and the label shown; QuickAction passes the id back to its
 * listener.
 */
package com.vd.popover;

/**
 * One choice in a QuickAction.
 */
public class ActionItem {
    private int actionId;
    private String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }
}

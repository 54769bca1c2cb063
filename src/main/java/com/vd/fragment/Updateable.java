package com.vd.fragment;

/**
 * A pager page that refreshes itself when its tab is selected.
 */
public interface Updateable {
    void update();
}

/*
 * Immutable name and URL pair: lists show the name, and a tap opens the URL.
 */
package com.vd.dto;

/**
 * A named link to another app's page.
 */
public class LinkObj {
    private String linkName;
    private String linkUrl;

    public LinkObj(String linkName, String linkUrl) {
        this.linkName = linkName;
        this.linkUrl = linkUrl;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

/*
 * Mutable row model holding a title, an info line, and a position that starts at -1.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

/**
 * No equals override, so the adapter's contains and indexOf match only the same instance, not
 * entries with equal text.
 */
public class SwipeEntry {
    private String textTitle;
    private String infoText;
    private int position = -1;

    /**
     * Info text defaults to an empty string rather than null.
     */
    public SwipeEntry(String textTitle) {
        this(textTitle, "");
    }

    public String getInfoText() {
        return infoText;
    }

    public int getPosition() {
        return position;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public SwipeEntry(String textTitle, String infoText) {
        this.textTitle = textTitle;
        this.infoText = infoText;
    }

    public SwipeEntry() {
        this.textTitle = "";
        this.infoText = "";
    }
}

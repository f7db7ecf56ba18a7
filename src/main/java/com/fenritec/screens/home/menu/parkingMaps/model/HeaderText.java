package com.fenritec.screens.home.menu.parkingMaps.model;

/**
 * Title row of the search suggestion list (SearchableCursorAdapter shows it with the header
 * layout). Plain holder: the title is null until set.
 */
public class HeaderText {

    private String title;

    public HeaderText() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

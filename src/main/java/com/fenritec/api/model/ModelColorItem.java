/*
 * Holds a hex color string and a selection flag, both unset (null and false) until the setters
 * assign them.
 */
package com.fenritec.api.model;

public class ModelColorItem {

    private String hexColor;
    private boolean isSelected;

    public String getHexColor() {
        return hexColor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

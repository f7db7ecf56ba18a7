/*
 * Describes one tile of the services menu: an icon given as a drawable or a resource id, a label,
 * two colours, a service id, flags for active, new, available and highlighted, and a message for
 * when the tile is unavailable. The four constructors fill different subsets of these. Each field
 * a constructor skips keeps Java's default of null, 0 or false, and highlight always starts false.
 * All state stays mutable through plain getters and setters.
 */
package com.fenritec.screens.home.menu;

import android.graphics.drawable.Drawable;

public class ImageItem {

    private Drawable drawable_item;
    private String unavailableMessage;
    private String text;
    /**
     * Stored as given; ServicesFragment passes colour resource ids here and in backgroundColor,
     * not resolved colour values.
     */
    private int textDrawableColor;
    private int backgroundColor;
    private boolean is_active;
    private int serviceId;
    private boolean is_new;
    private boolean isAvailable;
    private boolean highlight = false;
    /**
     * Only the (int, String) constructor sets this. The other constructors leave it 0, and that
     * constructor leaves drawable_item null.
     */
    private int resourceId;

    /**
     * This is the only constructor that sets the colours, serviceId and isAvailable, and
     * ServicesFragment builds every tile with it.
     */
    public ImageItem(Drawable drawable_item, String text, int textDrawableColor, int backgroundColor, boolean is_active, int serviceId, boolean is_new, boolean isAvailable) {
        this.drawable_item = drawable_item;
        this.text = text;
        this.is_active = is_active;
        this.textDrawableColor = textDrawableColor;
        this.backgroundColor = backgroundColor;
        this.serviceId = serviceId;
        this.is_new = is_new;
        this.isAvailable = isAvailable;
    }

    /**
     * Marks the item active and not new. The colours and serviceId stay 0, and isAvailable stays
     * false.
     */
    public ImageItem(int resourceId, String text) {
        this.resourceId = resourceId;
        this.text = text;
        is_active = true;
        is_new = false;
    }

    /**
     * Leaves serviceId 0 and isAvailable false, so the item counts as unavailable unless
     * setIsAvailable is called later.
     */
    public ImageItem(Drawable drawable_item, String text, boolean is_active) {
        this.drawable_item = drawable_item;
        this.text = text;
        this.is_active = is_active;
        this.is_new = false;

    }

    public ImageItem(Drawable drawable_item, String text, boolean is_active, boolean is_new) {
        this.drawable_item = drawable_item;
        this.text = text;
        this.is_active = is_active;
        this.is_new = is_new;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Drawable getImage() {
        return drawable_item;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextDrawableColor() {
        return textDrawableColor;
    }

    public void setTextDrawableColor(int textDrawableColor) {
        this.textDrawableColor = textDrawableColor;
    }

    public boolean isActive() {
        return is_active;
    }

    public void setIsActive(boolean is_active) {
        this.is_active = is_active;
    }

    public void setImage(Drawable drawable_item) {
        this.drawable_item = drawable_item;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getUnavailableMessage() {
        return unavailableMessage;
    }

    public void setUnavailableMessage(String unavailableMessage) {
        this.unavailableMessage = unavailableMessage;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}

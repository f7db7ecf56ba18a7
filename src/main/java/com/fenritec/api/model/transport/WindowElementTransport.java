/*
 * Describes one entry of a transport screen, which can be a header, an administration row or a
 * per-button entry. Static factories build these entries from TransportAdministration response
 * objects. Each factory sets an integer displayType (2, 3, 5, or the button's own value) that
 * tells the entries apart, and may attach a WindowElementAction and a
 * WindowElementTransportTicket. The copy constructor lets one base entry be cloned once per
 * button, and each clone shares the base's ticket and action objects until they are replaced.
 * Instances cross components as Parcelables, with the action and ticket nested as their own
 * parcels.
 */
package com.fenritec.api.model.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenritec.api.response.TransportAdministration;
import com.fenritec.view.AmountFormatter;

import java.util.Locale;

public class WindowElementTransport implements Parcelable {
    private WindowElementTransportTicket ticket;
    private int displayType;
    private String code;
    private double latitude;
    private double longitude;
    private int operatorId;
    private String name;
    private String headerHtml;
    private String infoHtml;
    private String scanText;
    private int serviceId;
    private String location;
    private String logoUrl;
    private WindowElementAction action;
    /**
     * Starts at -1, so an entry that is never given a priority keeps that value; both the copy
     * constructor and the parcel carry it over.
     */
    private int priority = -1;

    public WindowElementTransport() {
    }

    /**
     * Builds a display-type 2 header: headerText goes to headerHtml, nextText to name and nameText
     * to infoHtml. Every other field keeps its default, including a null action and ticket and a
     * priority of -1.
     */
    public static WindowElementTransport addHeaderItem(String headerText, String nameText, String nextText) {
        WindowElementTransport headerItem = new WindowElementTransport();
        headerItem.setHeaderHtml(headerText);
        headerItem.setName(nextText);
        headerItem.setInfoHtml(nameText);
        headerItem.setDisplayType(2);
        return headerItem;
    }
    /**
     * Uses the same field mapping as addHeaderItem; only the display type differs (5).
     */
    public static WindowElementTransport addHeaderViewItem(String headerText, String nameText, String nextText) {
        WindowElementTransport headerItem = new WindowElementTransport();
        headerItem.setHeaderHtml(headerText);
        headerItem.setName(nextText);
        headerItem.setInfoHtml(nameText);
        headerItem.setDisplayType(5);
        return headerItem;
    }

    /**
     * Turns a ticket line into a button: the line id becomes the button id, both name variants are
     * copied, and the action and display types come from the caller. The line must be non-null,
     * since its getters are called directly.
     */
    @NonNull
    public static TransportAdministration.Buttons getButtons(TransportAdministration.TransportTicket.Lines line, int actionType, int displayType) {
        TransportAdministration.Buttons buttons = new TransportAdministration.Buttons();
        buttons.setNameEn(line.getNameEn());
        buttons.setNameRo(line.getNameRo());
        buttons.setDisplayType(displayType);
        buttons.setActionType(actionType);
        buttons.setButtonId(line.getLineId());
        return buttons;
    }

    /**
     * Builds a display-type 3 entry from an administration record by copying its name, code,
     * service id, logo, HTML texts, scan text, operator and coordinates. Ticket and action are set
     * to null explicitly, location is left unset and priority stays -1.
     */
    @NonNull
    public static WindowElementTransport getWindowElement(TransportAdministration administration) {
        WindowElementTransport windowElementTransport = new WindowElementTransport();
        windowElementTransport.setDisplayType(3);
        windowElementTransport.setName(administration.getName());
        windowElementTransport.setTicket(null);
        windowElementTransport.setCode(administration.getCode());
        windowElementTransport.setServiceId(administration.getServiceId());
        windowElementTransport.setLogoUrl(administration.getLogo());
        windowElementTransport.setHeaderHtml(administration.getHeaderHtml());
        windowElementTransport.setInfoHtml(administration.getInfoHtml());
        windowElementTransport.setScanText(administration.getScanText());
        windowElementTransport.setAction(null);
        windowElementTransport.setOperatorId(administration.getOperatorId());
        windowElementTransport.setLatitude(administration.getLatitude());
        windowElementTransport.setLongitude(administration.getLongitude());
        return windowElementTransport;
    }

    /**
     * With a null screen, the result is a blank action: action type 0 and null strings. When the
     * screen has at least one button, only the first is used, url and androidLink both receive its
     * Android URL, and buttonId is not set. With a null or empty button list, only the screen's
     * own action type is copied.
     */
    @NonNull
    public static WindowElementAction getWindowElementAction(TransportAdministration.TransportScreen position) {
        WindowElementAction phoneAction = new WindowElementAction();
        if (position != null) {
            if (position.getButtons() != null && !position.getButtons().isEmpty()) {
                TransportAdministration.Buttons button = position.getButtons().get(0);
                phoneAction.setActionType(button.getActionType());
                phoneAction.setName(button.getName());
                phoneAction.setUrl(button.getAndroidUrl());
                phoneAction.setSocialCategory(button.getSocialCategory());
                phoneAction.setScanActionType(button.getScanActionType());
                phoneAction.setAndroidLink(button.getAndroidUrl());
            } else {
                phoneAction.setActionType(position.getActionType());
            }
        }
        return phoneAction;
    }

    /**
     * Maps a ticket response into the ticket model; the ticket must be non-null. The price is a
     * display string made of the formatted amount, a space and the currency, so amount 5 with
     * currency X becomes the formatter's text for 5 followed by " X". The ticket code becomes the
     * key, and this method always sets the type to the fixed string below.
     */
    @NonNull
    public static WindowElementTransportTicket getWindowElementTicket(TransportAdministration.TransportTicket ticket) {
        WindowElementTransportTicket windowElementTransportTicket = new WindowElementTransportTicket();
        windowElementTransportTicket.setName(ticket.getName());
        windowElementTransportTicket.setFooterText(ticket.getFooterText());
        windowElementTransportTicket.setAmount(ticket.getAmount());
        windowElementTransportTicket.setCurrency(ticket.getCurrency());
        windowElementTransportTicket.setValability(ticket.getAvailability());
        windowElementTransportTicket.setCanSelectStartDate(ticket.getCanSelectStartDate());
        windowElementTransportTicket.setPass(ticket.isTravelPass());
        windowElementTransportTicket.setSms(ticket.isSmsPayment());
        windowElementTransportTicket.setMaxPurchaseAllowed(ticket.getMaxPurchaseNumber());
        windowElementTransportTicket.setPrice(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(ticket.getAmount()), ticket.getCurrency()));
        windowElementTransportTicket.setKey(ticket.getCode());
        windowElementTransportTicket.setType("Bilet");
        return windowElementTransportTicket;
    }

    /**
     * Clones the given entry, then replaces the clone's action with a new one built from the
     * button, including its button id. The clone takes the button's display type. The source entry
     * and its action are left unchanged, but the ticket object is shared by both.
     */
    @NonNull
    public static WindowElementTransport getWindowElementTransport(WindowElementTransport windowElementTransport, TransportAdministration.Buttons button) {
        WindowElementTransport windowElementTransportClone = new WindowElementTransport(windowElementTransport);
        WindowElementAction linesOption = new WindowElementAction();
        linesOption.setName(button.getName());
        linesOption.setUrl(button.getAndroidUrl());
        linesOption.setButtonId(button.getButtonId());
        linesOption.setActionType(button.getActionType());
        linesOption.setScanActionType(button.getScanActionType());
        linesOption.setAndroidLink(button.getAndroidUrl());
        linesOption.setSocialCategory(button.getSocialCategory());
        windowElementTransportClone.setAction(linesOption);
        windowElementTransportClone.setHeaderHtml(windowElementTransport.getHeaderHtml());
        windowElementTransportClone.setDisplayType(button.getDisplayType());
        return windowElementTransportClone;
    }

    public WindowElementAction getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getHeaderHtml() {
        return headerHtml;
    }

    public String getInfoHtml() {
        return infoHtml;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public int getPriority() {
        return priority;
    }

    public String getScanText() {
        return scanText;
    }

    public int getServiceId() {
        return serviceId;
    }

    public WindowElementTransportTicket getTicket() {
        return ticket;
    }

    public void setAction(WindowElementAction action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setHeaderHtml(String headerHtml) {
        this.headerHtml = headerHtml;
    }

    public void setInfoHtml(String infoHtml) {
        this.infoHtml = infoHtml;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setScanText(String scanText) {
        this.scanText = scanText;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setTicket(WindowElementTransportTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is positional: the Parcel constructor reads every field in exactly this order,
     * ending with the nested action and ticket.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.operatorId);
        dest.writeInt(this.displayType);
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.headerHtml);
        dest.writeString(this.infoHtml);
        dest.writeString(this.scanText);
        dest.writeString(this.code);
        dest.writeInt(this.serviceId);
        dest.writeInt(this.priority);
        dest.writeString(this.location);
        dest.writeString(this.logoUrl);
        // writeParcelable records the class name before the contents, so a null action or ticket
        // is written as null and read back as null.
        dest.writeParcelable(this.action, flags);
        dest.writeParcelable(this.ticket, flags);
    }

    /**
     * Makes a shallow copy: strings and numbers are copied, but the ticket and action references
     * are shared, so changing either object through the copy also changes the source. The source
     * must be non-null.
     */
    public WindowElementTransport(WindowElementTransport windowElementTransport) {
        this.setTicket(windowElementTransport.ticket);
        this.setDisplayType(windowElementTransport.displayType);
        this.setCode(windowElementTransport.code);
        this.setLatitude(windowElementTransport.latitude);
        this.setLongitude(windowElementTransport.longitude);
        this.setOperatorId(windowElementTransport.operatorId);
        this.setName((windowElementTransport.name));
        this.setHeaderHtml(windowElementTransport.headerHtml);
        this.setInfoHtml(windowElementTransport.infoHtml);
        this.setScanText(windowElementTransport.scanText);
        this.setServiceId(windowElementTransport.serviceId);
        this.setLocation(windowElementTransport.location);
        this.setLogoUrl(windowElementTransport.logoUrl);
        this.setAction(windowElementTransport.action);
        this.setPriority(windowElementTransport.priority);
    }

    /**
     * Returns a copy whose action is the same object as the source's action.
     */
    @NonNull
    public static WindowElementTransport getWindowElementTransport(WindowElementTransport windowElementTransport) {
        WindowElementTransport windowElementTransportClone = new WindowElementTransport(windowElementTransport);
        windowElementTransportClone.setAction(windowElementTransport.getAction());
        return windowElementTransportClone;
    }

    protected WindowElementTransport(Parcel in) {
        this.operatorId = in.readInt();
        this.displayType = in.readInt();
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.headerHtml = in.readString();
        this.infoHtml = in.readString();
        this.scanText = in.readString();
        this.code = in.readString();
        this.serviceId = in.readInt();
        this.priority = in.readInt();
        this.location = in.readString();
        this.logoUrl = in.readString();
        // Each nested read passes its own class's loader so that readParcelable can locate that
        // class's CREATOR.
        this.action = in.readParcelable(WindowElementAction.class.getClassLoader());
        this.ticket = in.readParcelable(WindowElementTransportTicket.class.getClassLoader());
    }

    /**
     * Rebuilds entries, and arrays of them, from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<WindowElementTransport> CREATOR = new Parcelable.Creator<WindowElementTransport>() {
        @Override
        public WindowElementTransport createFromParcel(Parcel source) {
            return new WindowElementTransport(source);
        }

        @Override
        public WindowElementTransport[] newArray(int size) {
            return new WindowElementTransport[size];
        }
    };
}

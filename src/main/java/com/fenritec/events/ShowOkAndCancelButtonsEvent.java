package com.fenritec.events;

/**
 * Event that when published will trigger showing the 'OK' and 'Cancel' buttons for the time/messagebox
 * widgets which appear on the slider
 */
public class ShowOkAndCancelButtonsEvent {
}

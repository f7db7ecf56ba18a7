package com.fenritec.events;

/**
 * Event that when published will trigger the 'SEND CODE' button to appear on the slider screen
 */
public class ShowSendCodeButtonEvent {
}

package com.fenritec.events;

/**
 * Event that when published will trigger hiding the 'SEND' button on the slider
 */
public class HideSendButtonEvent {
}

package com.fenritec.events;

/**
 *Event that when published will trigger the menu button to change function to search button
 */
public class SetMenuOnSearchButtonEvent {
}

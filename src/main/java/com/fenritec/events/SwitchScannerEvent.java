package com.fenritec.events;

/**
 * Event that when published will trigger switching the scanner cameras
 */
public class SwitchScannerEvent {
}

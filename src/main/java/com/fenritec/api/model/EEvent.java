package com.fenritec.api.model;

/**
 * The event block ("evt") of a universal scan reply. ScanResponseUniv only keeps and hands it on;
 * nothing in the app reads its content, so no keys are mapped.
 */
public class EEvent {

    public EEvent() {
    }
}

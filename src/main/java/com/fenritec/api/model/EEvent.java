package com.fenritec.api.model;

import java.io.Serializable;

/**
 * The event block ("evt") of a universal scan reply. ScanResponseUniv only keeps and hands it on;
 * nothing in the app reads its content, so no keys are mapped.
 */
public class EEvent implements Serializable {

    public EEvent() {
    }
}

/*
 * Delete response that adds a transient position, skipped by Gson, so only calling code sets it;
 * the success flag and message are inherited.
 */
package com.fenritec.api.response.dashboard;

import com.fenritec.api.model.Message;

public class DeleteDashBoardResponse extends Message {
    private transient int position;
    public DeleteDashBoardResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

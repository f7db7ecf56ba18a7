/*
 * Holds one inbox message read from JSON, mapping body to message, subject to title and data to a
 * long, in public mutable fields; Serializable lets Java serialization carry all of them.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxMessage implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("body")
    public String message;

    @SerializedName("data")
    public long data;

    @SerializedName("isRead")
    public boolean isRead;

    @SerializedName("subject")
    public String title;

    public InboxMessage(int id, String message, long data, boolean isRead, String title) {
        this.id = id;
        this.message = message;
        this.data = data;
        this.isRead = isRead;
        this.title = title;
    }
}

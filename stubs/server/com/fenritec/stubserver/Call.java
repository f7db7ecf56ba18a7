/*
 * Part of the stub backend: one call of the app, as a handler sees it, with the reply shapes
 * that the app's response classes read.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Call {
    public final String endpoint;
    /** The phone parameter that PhoneInterceptor adds ("NEW" before registration). */
    public final String phone;
    public final String deviceId;
    public final JsonElement body;
    /** The user of the phone parameter, or null. */
    public final State.User user;
    public final State state;

    Call(String endpoint, String phone, String deviceId, JsonElement body, State.User user, State state) {
        this.endpoint = endpoint;
        this.phone = phone;
        this.deviceId = deviceId;
        this.body = body;
        this.user = user;
        this.state = state;
    }

    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the body, or "" when absent or null. */
    public String text(String field) {
        JsonElement e = json().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The logged-in user: the phone's user with a session; otherwise the app gets 401. */
    public State.User sessionUser() throws StubServer.Reply {
        if (user == null || user.sessionId == null) throw new StubServer.Reply(401, "no session");
        return user;
    }

    /** A Message: {"error":false,"text":text}. */
    public static JsonObject message(boolean error, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("error", error);
        m.addProperty("text", text);
        m.add("conf", new JsonArray());
        return m;
    }

    /** The common reply shape: a Message that also carries itself as "mes". */
    public static JsonObject ok() {
        JsonObject m = message(false, "");
        m.add("mes", message(false, ""));
        return m;
    }

    public static JsonObject fail(String text) {
        JsonObject m = message(true, text);
        m.add("mes", message(true, text));
        return m;
    }
}

/*
 * Part of the stub backend: street parking. The parking lots and zones (getLocationParking, with
 * a version so that an unchanged dataset is not sent again, and getParkingLocations), a zone's
 * details (infoParking: its tickets and the user's cars), starting a parking for a car in a zone
 * for a ticket's duration (startParking), the user's active parkings (getActiveParkings), and
 * extending one (getExtendingOptions, extendParking).
 *
 * Each user's parkings live in user.parts under "parking" (key "active": a list of parkings, key
 * "nextId"). Every call needs the user's current session (SettingsHandlers.session); a zone or a
 * ticket that does not exist, a car without a plate, or an extension of a parking that is not
 * active is refused with an error message.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ParkingHandlers {

    static final String PART = "parking";
    /** The version of the lots dataset; a request that sends it gets an empty JSON (nothing new). */
    static final String VERSION = "1";

    /** The zones: id, parking code, name, centre, default price per hour. */
    public static final Object[][] ZONES = {
            {101, "ZONA1", "Zona 1 Centru", 47.7475, 26.6660, 5.0},
            {102, "ZONA2", "Zona 2 Gara", 47.7560, 26.6420, 3.0},
    };
    /** The tickets of every zone: code, minutes, price factor (times the zone's hourly price). */
    static final Object[][] TICKETS = {
            {"T30", 30L, 0.5},
            {"T60", 60L, 1.0},
            {"T120", 120L, 2.0},
    };

    void register(StubServer server) {
        server.endpoint("getLocationParking", this::parkingLots);
        server.endpoint("getParkingLocations", this::parkingLocations);
        server.endpoint("infoParking", this::infoParking);
        server.endpoint("startParking", this::startParking);
        server.endpoint("getActiveParkings", this::activeParkings);
        server.endpoint("getExtendingOptions", this::extendingOptions);
        server.endpoint("extendParking", this::extendParking);
    }

    // ---- per-user state ----

    static JsonObject data(State.User user) {
        return user.parts.computeIfAbsent(PART, k -> {
            JsonObject data = new JsonObject();
            data.add("active", new JsonArray());
            data.addProperty("nextId", 1);
            return data;
        });
    }

    /** Starts a parking for the user and returns it (also used by tests to seed a parking). */
    public static synchronized JsonObject park(State.User user, Object[] zone, String car, long minutes) {
        JsonObject data = data(user);
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        long now = System.currentTimeMillis();
        JsonObject parking = new JsonObject();
        parking.addProperty("reservationId", id);
        parking.addProperty("car", car);
        parking.addProperty("parkingCode", (String) zone[1]);
        parking.addProperty("scanCode", (String) zone[1]);
        parking.addProperty("parkingId", (Integer) zone[0]);
        parking.addProperty("supplierId", 1);
        parking.addProperty("startDate", now);
        parking.addProperty("endDate", now + minutes * 60_000L);
        parking.addProperty("lat", (Double) zone[3]);
        parking.addProperty("lng", (Double) zone[4]);
        data.getAsJsonArray("active").add(parking);
        return parking;
    }

    static Object[] zone(String codeOrId) {
        if (codeOrId == null) return null;
        for (Object[] zone : ZONES) {
            if (codeOrId.equalsIgnoreCase((String) zone[1]) || codeOrId.equals(String.valueOf(zone[0]))) return zone;
        }
        return null;
    }

    static Object[] ticket(String code) {
        for (Object[] ticket : TICKETS) {
            if (ticket[0].equals(code)) return ticket;
        }
        return null;
    }

    static JsonArray tickets(Object[] zone) {
        JsonArray list = new JsonArray();
        for (Object[] ticket : TICKETS) {
            JsonObject t = new JsonObject();
            t.addProperty("activeMinutes", (Long) ticket[1]);
            t.addProperty("currency", "RON");
            t.addProperty("description", ticket[1] + " min");
            t.addProperty("isNightlyActive", false);
            t.addProperty("price", (Double) zone[5] * (Double) ticket[2]);
            t.addProperty("ticketCode", (String) ticket[0]);
            list.add(t);
        }
        return list;
    }

    /** The user's parkings that have not ended yet. */
    static JsonArray active(State.User user) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : data(user).getAsJsonArray("active")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("endDate").getAsLong() > now) {
                JsonObject copy = p.deepCopy();
                copy.addProperty("currentDate", now);
                list.add(copy);
            }
        }
        return list;
    }

    static String text(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- endpoints ----

    private Object parkingLots(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        JsonObject reply = Call.ok();
        reply.addProperty("version", VERSION);
        if (VERSION.equals(text(call.json(), "version"))) {
            reply.addProperty("JSON", "");
            return reply;
        }
        JsonArray lots = new JsonArray();
        for (Object[] zone : ZONES) {
            JsonObject lot = new JsonObject();
            lot.addProperty("Id", (Integer) zone[0]);
            lot.addProperty("Name", (String) zone[2]);
            lot.addProperty("defaultPrice", (Double) zone[5]);
            lot.addProperty("descRO", zone[5] + " RON / ora");
            lot.addProperty("descEN", zone[5] + " RON / hour");
            lot.addProperty("operatingHours", "L-V 08-20");
            lot.addProperty("operatingHoursEN", "Mon-Fri 08-20");
            JsonArray coordinates = new JsonArray();
            double lat = (Double) zone[3];
            double lng = (Double) zone[4];
            double[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
            for (double[] c : corners) {
                JsonObject point = new JsonObject();
                point.addProperty("lat", lat + c[0] * 0.001);
                point.addProperty("lng", lng + c[1] * 0.001);
                coordinates.add(point);
            }
            lot.add("coordinates", coordinates);
            lots.add(lot);
        }
        reply.addProperty("JSON", lots.toString());
        return reply;
    }

    private Object parkingLocations(Call call) throws StubServer.Reply {
        SettingsHandlers.loggedIn(call);
        JsonObject reply = Call.ok();
        JsonArray list = new JsonArray();
        for (Object[] zone : ZONES) {
            JsonObject point = new JsonObject();
            point.addProperty("lat", (Double) zone[3]);
            point.addProperty("lng", (Double) zone[4]);
            list.add(point);
        }
        reply.add("coordinates", list);
        return reply;
    }

    private Object infoParking(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        Object[] zone = zone(text(call.json(), "text"));
        if (zone == null) return Call.fail("Zona de parcare nu exista");
        JsonObject reply = Call.ok();
        reply.addProperty("parkingCode", (String) zone[1]);
        reply.addProperty("parkingId", String.valueOf(zone[0]));
        reply.add("ticketList", tickets(zone));
        JsonArray cars = new JsonArray();
        JsonArray reservations = new JsonArray();
        for (JsonElement e : active(user)) {
            JsonObject p = e.getAsJsonObject();
            if (!cars.contains(p.get("car"))) cars.add(p.get("car"));
            if (p.get("parkingCode").getAsString().equals(zone[1])) {
                JsonObject r = new JsonObject();
                r.addProperty("reservationId", p.get("reservationId").getAsInt());
                r.addProperty("plateNumber", p.get("car").getAsString());
                reservations.add(r);
            }
        }
        reply.add("registeredCars", cars);
        reply.add("availableReservations", reservations);
        return reply;
    }

    private Object startParking(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        Object[] zone = zone(text(body, "parkingCode"));
        if (zone == null) return Call.fail("Zona de parcare nu exista");
        String car = text(body, "car");
        if (car == null || car.isBlank()) return Call.fail("Alegeti masina");
        Object[] ticket = ticket(text(body, "ticketCode"));
        if (ticket == null) return Call.fail("Tichet invalid");
        for (JsonElement e : active(user)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("car").getAsString().equalsIgnoreCase(car)) {
                return Call.fail("Masina " + car + " are deja o parcare activa");
            }
        }
        JsonObject parking = park(user, zone, car.toUpperCase(), (Long) ticket[1]);
        JsonObject reply = Call.ok();
        reply.addProperty("endDate", parking.get("endDate").getAsLong());
        return reply;
    }

    private Object activeParkings(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject reply = Call.ok();
        reply.add("activeParkings", active(user));
        return reply;
    }

    /** The active parking of the car in the zone, or null. */
    static JsonObject activeOf(State.User user, String zoneCode, String car) {
        if (car == null) return null;
        for (JsonElement e : data(user).getAsJsonArray("active")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("car").getAsString().equalsIgnoreCase(car)
                    && (zoneCode == null || p.get("parkingCode").getAsString().equalsIgnoreCase(zoneCode))
                    && p.get("endDate").getAsLong() > System.currentTimeMillis()) {
                return p;
            }
        }
        return null;
    }

    private Object extendingOptions(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        JsonObject parking = activeOf(user, text(body, "text"), text(body, "plateNumber"));
        if (parking == null) return Call.fail("Nu exista o parcare activa pentru aceasta masina");
        JsonObject reply = Call.ok();
        reply.add("parkingTickets", tickets(zone(parking.get("parkingCode").getAsString())));
        JsonArray processors = new JsonArray();
        for (int id : SettingsHandlers.PROCESSORS) processors.add(id);
        reply.add("processorsIds", processors);
        reply.addProperty("serviceId", 50);
        return reply;
    }

    private Object extendParking(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        Object[] ticket = ticket(text(body, "ticketCode"));
        if (ticket == null) return Call.fail("Tichet invalid");
        JsonObject parking = null;
        for (JsonElement e : data(user).getAsJsonArray("active")) {
            JsonObject p = e.getAsJsonObject();
            if (String.valueOf(p.get("reservationId").getAsInt()).equals(text(body, "parentSessionId"))
                    && p.get("endDate").getAsLong() > System.currentTimeMillis()) {
                parking = p;
            }
        }
        if (parking == null) return Call.fail("Nu exista o parcare activa pentru aceasta masina");
        long endDate = parking.get("endDate").getAsLong() + (Long) ticket[1] * 60_000L;
        parking.addProperty("endDate", endDate);
        JsonObject reply = Call.ok();
        reply.addProperty("endDate", endDate);
        reply.addProperty("lat", parking.get("lat").getAsDouble());
        reply.addProperty("lng", parking.get("lng").getAsDouble());
        return reply;
    }
}

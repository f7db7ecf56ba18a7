/*
 * Part of the stub backend: parking. The cities and places where the app parks
 * (getParkingLocations), the street zones of the map (getLocationParking, with a version so that
 * an unchanged dataset is not sent again), a zone's details (infoParking: its tickets, the user's
 * cars and their parkings there), starting a paid parking for a car in a zone for a ticket's
 * duration (startParking), the user's active parkings (getActiveParkings), extending one
 * (getExtendingOptions, extendParking), booking a stay at the WLC airport car park
 * (getLocationsWLC, getOffersWLC, payWLCParking), and paying a mall car park's ticket, scanned at
 * the pay machine (its code is a product of the universal scan; PayScanParking, with a discount
 * code of the mall's shops: ApplyDiscountMallParking). A mall ticket costs MALL_HOURLY for each
 * hour begun since entry (less its discount); a payment whose price is not the current one is
 * answered with the new price.
 *
 * A zone of SMS_ZONES is paid by SMS: its tickets are priced in EUR (which the app takes for the SMS
 * way), and startParking charges nothing but answers with the zone's short number (smsReceiver),
 * the SMS text (smsBody: the zone's code and the car) and the code of a pending parking kept under
 * "sms"; the app sends that code to ConfirmSMS (registered by TransportHandlers, which hands a code
 * it does not know to confirmSms here) once the phone's SMS app has the SMS. The pending parking
 * starts (paidBy SMS) when that SMS reaches the zone's number from the user's phone
 * (TransportHandlers.receiveSms hands an SMS that pays no ticket to receiveSms here); ConfirmSMS
 * answers whether it still waits for the SMS or has started.
 *
 * Each user's parkings live in user.parts under "parking" (key "active": a list of parkings, key
 * "wlc": the WLC bookings, key "nextId"). Every call needs the user's current session; a payment
 * needs a saved card of the user (or a payment token) and becomes a transaction of the pay part.
 * A zone or a ticket that does not exist, a car without a plate, a car already parked, a price
 * that is not the ticket's, or an extension of a parking that is not active is refused with an
 * error message.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParkingHandlers {

    static final String PART = "parking";
    /** The version of the lots dataset; a request that sends it gets an empty JSON (nothing new). */
    static final String VERSION = "1";

    /** The zones: id, parking code, name, centre, default price per hour. */
    public static final Object[][] ZONES = {
            {101, "ZONA1", "Zona 1 Centru", 47.1620, 27.5880, 5.0},
            {102, "ZONA2", "Zona 2 Gara", 47.1650, 27.5700, 3.0},
            {103, "ZONA3", "Zona 3 Copou", 47.1780, 27.5700, 2.0},
    };
    /** The zones paid by SMS: parking code -> the short number that takes the SMS. */
    static final Map<String, String> SMS_ZONES = Map.of("ZONA3", "7420");
    /** The WLC car park's lots (id, name) and vehicle types (id, name, price per day in bani). */
    static final Object[][] WLC_LOTS = {{1, "WLC Otopeni P1"}, {2, "WLC Otopeni P2"}};
    static final Object[][] WLC_VEHICLES = {{1, "Autoturism", 2500}, {2, "Duba", 4000}};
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
        server.endpoint("getLocationsWLC", this::wlcLocations);
        server.endpoint("getOffersWLC", this::wlcOffer);
        server.endpoint("payWLCParking", this::wlcPay);
        server.endpoint("PayScanParking", this::payMallTicket);
        server.endpoint("ApplyDiscountMallParking", this::mallDiscount);
    }

    // ---- per-user state ----

    public static JsonObject data(State.User user) {
        return user.parts.computeIfAbsent(PART, k -> {
            JsonObject data = new JsonObject();
            data.add("active", new JsonArray());
            data.add("wlc", new JsonArray());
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
        parking.addProperty("supplierId", 2);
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
            t.addProperty("currency", SMS_ZONES.containsKey((String) zone[1]) ? "EUR" : "RON");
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

    static final int SERVICE_ID = 50;

    static JsonArray processors() {
        JsonArray processors = new JsonArray();
        for (int id : SettingsHandlers.PROCESSORS) processors.add(id);
        return processors;
    }

    /** The ticket's price in the zone, or a refusal when the request's amount is another. */
    static JsonObject priceRefused(JsonObject body, Object[] zone, Object[] ticket) {
        double price = (Double) zone[5] * (Double) ticket[2];
        JsonElement amount = body.get("amount");
        return amount == null || Math.abs(amount.getAsDouble() - price) > 0.001 ? Call.fail("Pretul s-a modificat") : null;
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
        JsonObject dataset = new JsonObject();
        dataset.add("parkingLots", lots);
        reply.addProperty("JSON", dataset.toString());
        return reply;
    }

    /** The mall car park listed among the places; its tickets are scanned at its pay machine. */
    static final String MALL = "Veranda Mall";

    /** The cities and their places: the street zones of Iasi (the map), the WLC car park and the mall's car park (scanned). */
    private Object parkingLocations(Call call) throws StubServer.Reply {
        SettingsHandlers.loggedIn(call);
        JsonObject reply = Call.ok();
        JsonArray list = new JsonArray();
        list.add(city("Iasi", place("Parcare stradala", "Zonele 1 si 2", "Iasi", 47.1585, 27.6014)));
        list.add(city("Otopeni", place("WLC Parking", "Aeroportul Henri Coanda", "WLC", 44.5711, 26.0850)));
        JsonObject mall = place(MALL, "Str. Trapezului 2", "VerandaMall", 44.4430, 26.1530);
        mall.addProperty("AllowManualEntry", true);
        mall.addProperty("productTypeId", 1);
        list.add(city("Bucuresti", mall));
        reply.add("ListParking", list);
        return reply;
    }

    static JsonObject city(String name, JsonObject place) {
        JsonObject city = new JsonObject();
        city.addProperty("CityName", name);
        JsonArray places = new JsonArray();
        places.add(place);
        city.add("Locations", places);
        return city;
    }

    static JsonObject place(String name, String address, String code, double lat, double lng) {
        JsonObject place = new JsonObject();
        place.addProperty("LocationName", name);
        place.addProperty("LocationAddress", address);
        place.addProperty("LocationCode", code);
        place.addProperty("AllowManualEntry", false);
        place.addProperty("latitude", lat);
        place.addProperty("longitude", lng);
        place.addProperty("productTypeId", 0);
        return place;
    }

    private Object infoParking(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        Object[] zone = zone(text(call.json(), "text"));
        if (zone == null) return Call.fail("Zona de parcare nu exista");
        JsonObject reply = Call.ok();
        reply.addProperty("parkingCode", (String) zone[1]);
        reply.addProperty("parkingId", String.valueOf(zone[0]));
        reply.add("ticketList", tickets(zone));
        reply.add("ProcessorsIds", processors());
        reply.addProperty("ServiceId", SERVICE_ID);
        JsonArray cars = new JsonArray();
        for (JsonElement car : SettingsHandlers.data(user).getAsJsonArray("cars")) {
            cars.add(car.getAsJsonObject().get("plateNumber"));
        }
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
        JsonObject refused = priceRefused(body, zone, ticket);
        if (refused == null && SMS_ZONES.containsKey((String) zone[1])) return smsParking(call, user, zone, car.toUpperCase(), ticket);
        if (refused == null) refused = ServicesHandlers.paid(call);
        if (refused != null) return refused;
        JsonObject parking = park(user, zone, car.toUpperCase(), (Long) ticket[1]);
        ServicesHandlers.addTransaction(call, user, "Parcare " + zone[2] + " " + car.toUpperCase(), body.get("amount").getAsDouble());
        JsonObject reply = Call.ok();
        reply.addProperty("endDate", parking.get("endDate").getAsLong());
        return reply;
    }

    /** A parking in an SMS zone waits, under a new code, for the app to confirm that the SMS went out. */
    private Object smsParking(Call call, State.User user, Object[] zone, String car, Object[] ticket) {
        String code = call.state.randomText(12);
        JsonObject pending = new JsonObject();
        pending.addProperty("zone", (String) zone[1]);
        pending.addProperty("car", car);
        pending.addProperty("minutes", (Long) ticket[1]);
        synchronized (user) {
            JsonObject data = data(user);
            if (!data.has("sms")) data.add("sms", new JsonObject());
            data.getAsJsonObject("sms").add(code, pending);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("smsReceiver", SMS_ZONES.get((String) zone[1]));
        reply.addProperty("smsBody", zone[1] + " " + car);
        reply.addProperty("code", code);
        return reply;
    }

    /** ConfirmSMS for a code of an SMS parking: whether it waits for its SMS or has started; any other code is refused. */
    static JsonObject confirmSms(State.User user, String code) {
        synchronized (user) {
            JsonObject pending = data(user).getAsJsonObject("sms");
            if (pending != null && pending.has(code)) {
                JsonObject p = pending.getAsJsonObject(code);
                return Call.message(false, "Parcarea pentru " + p.get("car").getAsString() + " va incepe cand SMS-ul ajunge la "
                        + SMS_ZONES.get(p.get("zone").getAsString()));
            }
            for (JsonElement e : data(user).getAsJsonArray("active")) {
                if (code.equals(SettingsHandlers.text(e.getAsJsonObject(), "smsCode"))) {
                    return Call.message(false, "Parcarea pentru " + e.getAsJsonObject().get("car").getAsString() + " a inceput");
                }
            }
        }
        return Call.fail("Cererea de plata prin SMS nu exista");
    }

    /** An SMS from the user's phone to a zone's number: with the text of a pending parking there, that parking starts (the oldest such). */
    static boolean receiveSms(State.User user, String number, String text) {
        synchronized (user) {
            JsonObject pending = data(user).getAsJsonObject("sms");
            if (pending == null) return false;
            for (String code : pending.keySet()) {
                JsonObject p = pending.getAsJsonObject(code);
                if (!number.equals(SMS_ZONES.get(p.get("zone").getAsString())) || !text.equals(p.get("zone").getAsString() + " " + p.get("car").getAsString())) continue;
                pending.remove(code);
                JsonObject parking = park(user, zone(p.get("zone").getAsString()), p.get("car").getAsString(), p.get("minutes").getAsLong());
                parking.addProperty("paidBy", "SMS");
                parking.addProperty("smsCode", code);
                return true;
            }
        }
        return false;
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
        reply.add("processorsIds", processors());
        reply.addProperty("serviceId", SERVICE_ID);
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
        Object[] zone = zone(parking.get("parkingCode").getAsString());
        JsonObject refused = priceRefused(body, zone, ticket);
        if (refused == null) refused = ServicesHandlers.paid(call);
        if (refused != null) return refused;
        ServicesHandlers.addTransaction(call, user, "Prelungire parcare " + zone[2] + " " + parking.get("car").getAsString(), body.get("amount").getAsDouble());
        long endDate = parking.get("endDate").getAsLong() + (Long) ticket[1] * 60_000L;
        parking.addProperty("endDate", endDate);
        JsonObject reply = Call.ok();
        reply.addProperty("endDate", endDate);
        reply.addProperty("lat", parking.get("lat").getAsDouble());
        reply.addProperty("lng", parking.get("lng").getAsDouble());
        return reply;
    }

    // ---- WLC car park ----

    /** The user of a request whose session travels under "Id" (WLC, mall); otherwise 401. */
    static State.User userOfId(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.loggedIn(call);
        JsonElement session = call.json().get("Id");
        if (session == null || !session.isJsonObject() || !user.sessionId.equals(text(session.getAsJsonObject(), "sessionId"))) {
            throw new StubServer.Reply(401, "Sesiune expirata");
        }
        return user;
    }

    static Object[] wlcRow(Object[][] rows, String name) {
        for (Object[] row : rows) {
            if (row[1].equals(name)) return row;
        }
        return null;
    }

    private Object wlcLocations(Call call) throws StubServer.Reply {
        userOfId(call);
        JsonObject reply = Call.ok();
        JsonArray lots = new JsonArray();
        for (Object[] lot : WLC_LOTS) {
            JsonObject l = new JsonObject();
            l.addProperty("Id", (Integer) lot[0]);
            l.addProperty("Name", (String) lot[1]);
            l.addProperty("DescRo", "Parcare acoperita, transfer la terminal inclus");
            l.addProperty("DescEN", "Covered parking, terminal shuttle included");
            lots.add(l);
        }
        reply.add("ParkingLots", lots);
        JsonArray types = new JsonArray();
        for (Object[] vehicle : WLC_VEHICLES) {
            JsonObject t = new JsonObject();
            t.addProperty("Id", (Integer) vehicle[0]);
            t.addProperty("Name", (String) vehicle[1]);
            types.add(t);
        }
        JsonObject vehicleTypes = new JsonObject();
        vehicleTypes.add("Data", types);
        reply.add("VehicleTypes", vehicleTypes);
        return reply;
    }

    /** The days of a stay from drop-off to pick-up (at least one), or -1 when the dates don't make one. */
    static long rentDays(String dropOffDate, String pickUpDate) {
        try {
            long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(dropOffDate), java.time.LocalDate.parse(pickUpDate));
            return dropOffDate.compareTo(java.time.LocalDate.now().toString()) < 0 || days < 1 ? -1 : days;
        } catch (java.time.format.DateTimeParseException | NullPointerException e) {
            return -1;
        }
    }

    static Object[] wlcVehicle(int id) {
        for (Object[] vehicle : WLC_VEHICLES) {
            if ((Integer) vehicle[0] == id) return vehicle;
        }
        return null;
    }

    private Object wlcOffer(Call call) throws StubServer.Reply {
        userOfId(call);
        JsonObject body = call.json();
        Object[] lot = wlcRow(WLC_LOTS, call.text("Location"));
        if (lot == null) return Call.fail("Parcarea aleasa nu exista");
        JsonElement type = body.get("VehicleType");
        Object[] vehicle = type == null || type.isJsonNull() ? null : wlcVehicle(type.getAsInt());
        if (vehicle == null) return Call.fail("Tipul de vehicul nu este acceptat");
        long days = rentDays(text(body, "DropOffDate"), text(body, "PickUpDate"));
        if (days < 0) return Call.fail("Perioada aleasa nu este valida");
        int perDay = (Integer) vehicle[2];
        JsonObject reply = Call.ok();
        reply.addProperty("Name", "WLC Parking");
        reply.addProperty("PricePerDay", perDay);
        reply.addProperty("RentDays", days);
        reply.addProperty("AmountInCents", days * perDay);
        reply.addProperty("Price", String.format(java.util.Locale.ROOT, "%.2f", days * perDay / 100.0));
        reply.addProperty("Valability", text(body, "DropOffDate") + " - " + text(body, "PickUpDate"));
        reply.addProperty("Link", "");
        reply.addProperty("StartDate", text(body, "DropOffDate"));
        reply.addProperty("StartTime", text(body, "DropOffTime"));
        reply.addProperty("EndDate", text(body, "PickUpDate"));
        reply.addProperty("EndTime", text(body, "PickUpTime"));
        reply.addProperty("PickUpLocation", (String) lot[1]);
        reply.addProperty("dropOffLocation", (String) lot[1]);
        reply.addProperty("FooterText", "Transferul la terminal este inclus");
        reply.add("ProcessorsIds", processors());
        return reply;
    }

    /** Books the stay the offer priced, paid by card; the booking joins the user's WLC bookings. */
    private Object wlcPay(Call call) throws StubServer.Reply {
        State.User user = userOfId(call);
        JsonObject body = call.json();
        Object[] lot = wlcRow(WLC_LOTS, call.text("DropOffLocation"));
        Object[] vehicle = wlcRow(WLC_VEHICLES, call.text("Car"));
        long days = rentDays(text(body, "DropOffDate"), text(body, "PickUpDate"));
        if (lot == null || vehicle == null || days < 0) return Call.fail("Oferta nu mai este valabila");
        JsonElement total = body.get("TotalPrice");
        if (total == null || total.getAsLong() != days * (Integer) vehicle[2]) return Call.fail("Pretul s-a modificat");
        if (call.text("PlateNumber").length() < 4 || !call.text("Email").contains("@")) return Call.fail("Date incomplete");
        JsonObject refused = ServicesHandlers.paid(call);
        if (refused != null) return refused;
        JsonObject booking = new JsonObject();
        for (String key : new String[]{"PlateNumber", "Car", "DropOffLocation", "DropOffDate", "DropOffTime", "PickUpDate", "PickUpTime", "FirstName", "Email"}) {
            booking.addProperty(key, text(body, key));
        }
        booking.addProperty("TotalPrice", total.getAsLong());
        data(user).getAsJsonArray("wlc").add(booking);
        ServicesHandlers.addTransaction(call, user, "WLC Parking " + call.text("PlateNumber"), total.getAsLong() / 100.0);
        JsonObject reply = Call.ok();
        reply.addProperty("text", "Rezervarea pentru " + call.text("PlateNumber") + " a fost confirmata");
        return reply;
    }

    // ---- mall car park tickets ----

    static final double MALL_HOURLY = 4.0;
    /** Discount codes that the mall's shops hand out: code -> share of the price taken off. */
    static final Map<String, Double> MALL_DISCOUNTS = Map.of("VERANDA-CINEMA-001", 0.5);
    /** Tickets issued at the mall's entry: code -> {mall, entered, discount, paid}. */
    public static final Map<String, JsonObject> MALL_TICKETS = new ConcurrentHashMap<>();

    /** A ticket taken at the mall's entry the given minutes ago; the universal scan knows its code. */
    public static JsonObject mallTicket(String code, String mall, long minutesAgo) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("mall", mall);
        ticket.addProperty("entered", System.currentTimeMillis() - minutesAgo * 60_000L);
        ticket.addProperty("discount", 0.0);
        ticket.addProperty("paid", false);
        MALL_TICKETS.put(code, ticket);
        PayHandlers.product(code, mall, mallPrice(ticket), "RON", 1);
        return ticket;
    }

    /** MALL_HOURLY for each hour begun since entry, less the ticket's discount. */
    static double mallPrice(JsonObject ticket) {
        long minutes = (System.currentTimeMillis() - ticket.get("entered").getAsLong()) / 60_000L;
        return Math.max(1, (minutes + 59) / 60) * MALL_HOURLY * (1 - ticket.get("discount").getAsDouble());
    }

    static JsonObject priceUpdate(double price) {
        JsonObject reply = Call.ok();
        reply.addProperty("isPriceUpdated", true);
        reply.addProperty("updatedPrice", price);
        return reply;
    }

    private Object payMallTicket(Call call) throws StubServer.Reply {
        State.User user = userOfId(call);
        JsonObject body = call.json();
        JsonObject ticket = MALL_TICKETS.get(call.text("Scan"));
        if (ticket == null) return Call.fail("Tichetul de parcare nu exista");
        if (ticket.get("paid").getAsBoolean()) return Call.fail("Tichetul de parcare a fost deja platit");
        double price = mallPrice(ticket);
        JsonElement sent = body.get("Price");
        if (sent == null || Math.abs(sent.getAsDouble() - price) > 0.001) return priceUpdate(price);
        JsonObject refused = ServicesHandlers.paid(call);
        if (refused != null) return refused;
        ticket.addProperty("paid", true);
        ServicesHandlers.addTransaction(call, user, "Parcare " + ticket.get("mall").getAsString(), price);
        JsonObject reply = Call.ok();
        reply.addProperty("text", "Tichetul a fost platit. Aveti 15 minute pentru a iesi din parcare.");
        return reply;
    }

    private Object mallDiscount(Call call) throws StubServer.Reply {
        userOfId(call);
        JsonObject body = call.json();
        JsonObject ticket = MALL_TICKETS.get(call.text("ScannedCode"));
        if (ticket == null || ticket.get("paid").getAsBoolean()) return Call.fail("Tichetul de parcare nu poate primi reducere");
        Double discount = MALL_DISCOUNTS.get(call.text("DiscountCode"));
        if (discount == null) return Call.fail("Codul de reducere nu este valid");
        ticket.addProperty("discount", discount);
        return priceUpdate(mallPrice(ticket));
    }
}

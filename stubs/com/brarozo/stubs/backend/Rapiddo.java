/*
 * Keeps all state in memory: a bearer token maps to its account and an expiry of the server clock
 * plus loginMillis, and each account gets one User holding saved addresses, orders, plan uses left
 * and a pending PIN. handle pads the path after "client/" with "/-/-" so seg[1] and seg[2] always
 * exist, and it routes login before any bearer check. Menus, availability and checkout all test a
 * day through open(): the place is served, it is a weekday, it is not a seed holiday, and the
 * clock is before that day's cut-off in the seed timezone. An order's status is recomputed on
 * every read: it counts as confirmed once a twelfth of statusStepMillis has passed since it was
 * created.
 */
package com.brarozo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brarozo.stubs.backend.BackendServer.Refusal;
import static com.brarozo.stubs.backend.BackendServer.Reply;
import static com.brarozo.stubs.backend.BackendServer.arr;
import static com.brarozo.stubs.backend.BackendServer.obj;
import static com.brarozo.stubs.backend.BackendServer.text;

/**
 * Stand-in for the Rapiddo partner API (lunch boxes delivered to workplaces), answering raw JSON
 * under /v1/client/ with a bearer token, errors as {http_status, user_message}: sign-in with the
 * app's login token, workplaces and addresses, the days and menus on offer (weekdays that are no
 * holiday, ordered before the cut-off time), plans, coupons, checkout and order status, WhatsApp
 * phone check (the PIN goes to the server's outbox), and the analytics events it is sent.
 */
final class Rapiddo {

    private static final class User {
        final Accounts.Account account;
        final Map<String, ObjectNode> addresses = new LinkedHashMap<>();
        final List<ObjectNode> orders = new ArrayList<>();
        String plan;
        int usesLeft;
        String verifiedPhone;
        String[] pendingPin;

        User(Accounts.Account account) {
            this.account = account;
        }
    }

    private final BackendServer server;
    private final JsonNode seed;
    private final ZoneId zone;
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<Accounts.Account, User> users = new HashMap<>();
    private final List<JsonNode> suggestions = new ArrayList<>();
    private final List<JsonNode> events = new ArrayList<>();

    Rapiddo(BackendServer server) {
        this.server = server;
        this.seed = server.seed.get("rapiddo");
        this.zone = ZoneId.of(seed.get("timezone").asText());
    }

    private static Refusal refusal(int status, String message) {
        return new Refusal(String.valueOf(status), message, status);
    }

    private static Reply ok(JsonNode body) {
        return Reply.raw(200, body);
    }

    Reply handle(BackendServer.Request r, String path) {
        if (path.equals("app/analytics/events")) {
            r.jsonBody().path("payload").forEach(events::add);
            return ok(obj("received", r.jsonBody().path("payload").size()));
        }
        if (!path.startsWith("client/")) {
            throw refusal(404, "Serviço não encontrado: " + path);
        }
        String[] seg = (path.substring("client/".length()) + "/-/-").split("/");
        if (seg[0].equals("accounts") && seg[1].equals("login")) {
            return login(r.jsonBody());
        }
        User user = user(r.header("authorization"));
        JsonNode body = r.jsonBody();
        switch (seg[0]) {
            case "places":
                return seg[1].equals("search") ? ok(obj("places", arr(places(r.required("input")))))
                        : seg[1].equals("user-input") ? suggest(body) : ok(address(place(seg[1])));
            case "addresses": return saveAddress(user, body);
            case "meal":
                return seg[2].equals("delivery") ? delivery(place(r.required("place_id")))
                        : seg[2].equals("availability") ? ok(availability(place(r.required("google_place_id")))) : menu(user, r);
            case "plans": return subscribe(user, seg[1]);
            case "orders":
                return seg[1].equals("-") ? ok(obj("orders", arr(orderList(user))))
                        : seg[2].equals("status") ? ok(orderStatus(order(user, seg[1])))
                        : ok(obj("success", true, "order", details(order(user, seg[1]))));
            case "checkouts": return seg[1].equals("options") ? ok(obj("coupons", arr(coupons(user)))) : checkout(user, body);
            case "coupons": return ok(coupon(user, seg[1]));
            case "profiles": return ok(obj("verified_phone", user.verifiedPhone));
            case "signup": return r.method.equals("PUT") ? checkPin(user, body) : sendPin(user, body);
            default: throw refusal(404, "Serviço não encontrado: " + path);
        }
    }

    // --- sign-in ---

    /** Signs in the app's account whose login token and id (uuid or number) come in the body. */
    private Reply login(JsonNode body) {
        BackendServer.Request probe = new BackendServer.Request("GET", "");
        probe.params.put("loginToken", body.path("user_token").asText());
        Accounts.LoginToken token = server.accounts.loginToken(probe);
        String userId = body.path("user_id").asText();
        if (token == null || !(userId.equals(token.account.uuid) || userId.equals(String.valueOf(token.account.id)))) {
            throw refusal(401, "Não foi possível entrar: login inválido");
        }
        String bearer = BackendServer.token();
        tokens.put(bearer, new Object[]{token.account, server.now() + server.loginMillis});
        users.computeIfAbsent(token.account, User::new);
        return ok(obj("token", bearer, "user", obj("uuid", token.account.uuid)));
    }

    private User user(String authorization) {
        Object[] token = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (token == null || (long) token[1] <= server.now()) {
            throw refusal(401, "Sessão expirada");
        }
        return users.get((Accounts.Account) token[0]);
    }

    // --- workplaces and addresses ---

    private JsonNode place(String placeId) {
        for (JsonNode place : seed.get("places")) {
            if (place.get("place_id").asText().equals(placeId)) {
                return place;
            }
        }
        throw refusal(404, "Local não encontrado");
    }

    private List<ObjectNode> places(String input) {
        String query = Catalog.normalize(input);
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode place : seed.get("places")) {
            String address = place.get("street").asText() + ", " + place.get("number").asText() + " - "
                    + place.get("district").asText() + ", " + place.get("city").asText();
            if (Catalog.normalize(place.get("name").asText() + " " + address).contains(query)) {
                found.add(obj("place_id", place.get("place_id"), "name", place.get("name"), "address", address));
            }
        }
        return found;
    }

    private ObjectNode address(JsonNode place) {
        return obj("uuid", null, "street", place.get("street"), "number", place.get("number"), "district", place.get("district"),
                "city", place.get("city"), "state", place.get("state"), "complement", null, "reference", null,
                "zipcode", place.get("zipcode"), "full_address", place.get("street").asText() + ", " + place.get("number").asText()
                        + " - " + place.get("district").asText() + ", " + place.get("city").asText() + " - " + place.get("state").asText(),
                "address_type", "WORK", "google_place_id", place.get("place_id"), "external_identifier", place.get("place_id"));
    }

    private Reply suggest(JsonNode body) {
        if (text(body, "name") == null || text(body, "street") == null || text(body, "city") == null) {
            throw refusal(400, "Informe o nome, a rua e a cidade da empresa");
        }
        suggestions.add(body);
        return ok(obj("smart_error_body", obj("title", "Recebemos sua sugestão",
                "description", "Vamos avaliar a entrega em " + text(body, "name") + " e avisaremos quando começar.")));
    }

    private Reply saveAddress(User user, JsonNode body) {
        ObjectNode address = address(place(body.path("google_place_id").asText()));
        address.set("complement", body.get("complement"));
        address.set("reference", body.get("reference"));
        String uuid = java.util.UUID.randomUUID().toString();
        address.put("uuid", uuid);
        user.addresses.put(uuid, address);
        return ok(obj("uuid", uuid));
    }

    // --- days, menus, plans, coupons ---

    private LocalDate today() {
        return Instant.ofEpochMilli(server.now()).atZone(zone).toLocalDate();
    }

    private long cutoff(LocalDate date) {
        return date.atTime(LocalTime.parse(seed.get("orderUntil").asText())).atZone(zone).toInstant().toEpochMilli();
    }

    private boolean holiday(LocalDate date) {
        return seed.get("holidays").toString().contains("\"" + date + "\"");
    }

    private boolean open(JsonNode place, LocalDate date) {
        return place.path("served").asBoolean() && date.getDayOfWeek() != DayOfWeek.SATURDAY
                && date.getDayOfWeek() != DayOfWeek.SUNDAY && !holiday(date) && server.now() < cutoff(date);
    }

    private Reply delivery(JsonNode place) {
        return ok(obj("delivery", place.path("served").asBoolean(), "location", place.get("location"),
                "delivery_instruction", place.get("delivery_instruction"),
                "order_until_details", "Peça até " + seed.get("orderUntil").asText(),
                "delivery_until_details", "Entrega até " + seed.get("deliveryUntil").asText()));
    }

    private ObjectNode availability(JsonNode place) {
        List<ObjectNode> dates = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate date = today().plusDays(d);
            dates.add(obj("date", date.toString(), "holiday", holiday(date), "open", open(place, date)));
        }
        return obj("today", today().toString(), "dates", arr(dates));
    }

    private JsonNode plan() {
        return seed.get("plans").get(0);
    }

    private Reply menu(User user, BackendServer.Request r) {
        LocalDate date = LocalDate.parse(r.required("date"));
        if (!open(place(r.required("google_place_id")), date)) {
            throw refusal(409, "Não há entrega neste dia");
        }
        JsonNode plan = plan();
        List<ObjectNode> categories = new ArrayList<>();
        for (JsonNode category : seed.get("categories")) {
            ObjectNode json = obj("id", category.get("id"), "name", category.get("name"), "items", category.get("items"));
            if (user.plan != null) {
                json.set("subscriber", obj("subscription_info", obj("title", plan.get("title"), "subtitle", plan.get("subtitle"),
                        "uses_left", user.usesLeft), "price_label", plan.get("price_label")));
            } else {
                json.set("non_subscriber", obj("subscribe_link", plan.get("subscribe_link"), "subscribe_banner", plan.get("subscribe_banner"),
                        "subscribe_banner_type", "TEXT", "subscribe_banner_background", null,
                        "subscriber_price", plan.get("subscriber_price"), "subscriber_show_info_before_link", true));
            }
            categories.add(json);
        }
        return ok(obj("date", date.toString(), "notes", seed.get("notes"), "time_remaining", (cutoff(date) - server.now()) / 1000,
                "time_alarm_below", 1800, "categories", arr(categories)));
    }

    private Reply subscribe(User user, String planId) {
        if (!plan().get("id").asText().equals(planId)) {
            throw refusal(404, "Plano não encontrado");
        }
        if (user.plan != null) {
            throw refusal(520, "Você já é assinante");
        }
        user.plan = planId;
        user.usesLeft = plan().get("uses").asInt();
        return ok(obj("plan", planId, "uses_left", user.usesLeft, "today", today().toString()));
    }

    private List<ObjectNode> coupons(User user) {
        List<ObjectNode> coupons = new ArrayList<>();
        for (JsonNode coupon : seed.get("coupons")) {
            if (!coupon.path("firstOrder").asBoolean() || user.orders.isEmpty()) {
                ObjectNode shown = ((ObjectNode) coupon).deepCopy();
                shown.remove("firstOrder");
                coupons.add(shown);
            }
        }
        return coupons;
    }

    /** The coupon of the code, if this user may use it, under both of the names the client reads. */
    private ObjectNode coupon(User user, String code) {
        for (ObjectNode coupon : coupons(user)) {
            if (coupon.get("code").asText().equalsIgnoreCase(code)) {
                return coupon.put("external_id", coupon.get("external_identifier").asText());
            }
        }
        throw refusal(404, "Cupom inválido");
    }

    // --- checkout and orders ---

    private JsonNode dish(String sku) {
        for (JsonNode category : seed.get("categories")) {
            for (JsonNode dish : category.get("items")) {
                if (dish.get("id").asText().equals(sku)) {
                    return dish;
                }
            }
        }
        throw refusal(404, "Prato não encontrado: " + sku);
    }

    /**
     * Places the order of one dish for an open day at a saved address, paid on delivery or by the
     * plan, less a coupon; it is confirmed once its payment has been processed (a twelfth of a
     * status step later).
     */
    private Reply checkout(User user, JsonNode body) {
        ObjectNode address = user.addresses.get(body.path("address_id").asText());
        if (address == null) {
            throw refusal(422, "Endereço não encontrado");
        }
        LocalDate date = LocalDate.parse(body.path("scheduled_for").asText(today().toString()).substring(0, 10));
        if (!open(place(address.get("google_place_id").asText()), date)) {
            throw refusal(409, "Não há entrega neste dia");
        }
        JsonNode cart = body.path("shopping_cart");
        if (cart.size() != 1) {
            throw refusal(422, "Escolha um prato");
        }
        JsonNode dish = dish(cart.get(0).path("sku").asText());
        int price = user.plan != null && user.usesLeft > 0 ? Math.round(plan().get("subscriber_price").floatValue() * 100)
                : dish.get("price").asInt();
        String payment = null;
        ObjectNode coupon = null;
        for (JsonNode method : body.path("payment_methods")) {
            if (method.path("type").asText().equals("COUPON")) {
                coupon = coupon(user, method.path("code").asText());
            } else if (method.path("modes").size() > 0) {
                payment = method.path("modes").get(0).path("name").asText();
            }
        }
        int total = Math.max(0, price - (coupon == null ? 0 : coupon.get("amount_discount").asInt()));
        if (payment == null && total > 0) {
            throw refusal(422, "Escolha a forma de pagamento");
        }
        if (user.plan != null && user.usesLeft > 0) {
            user.usesLeft--;
        }
        String id = java.util.UUID.randomUUID().toString();
        user.orders.add(obj("uuid", id, "name", dish.get("name"), "payment_friendly", payment == null ? "Cupom" : payment,
                "created_at", server.now(), "scheduled_for", date.toString(), "total", total,
                "address", address.get("full_address"), "dish", dish.get("name")));
        return ok(obj("order_id", id, "status_config", obj("timeout", 60, "interval", 3)));
    }

    private ObjectNode order(User user, String id) {
        return user.orders.stream().filter(o -> o.get("uuid").asText().equals(id)).findFirst()
                .orElseThrow(() -> refusal(404, "Pedido não encontrado"));
    }

    private boolean confirmed(ObjectNode order) {
        return server.now() - order.get("created_at").asLong() >= server.statusStepMillis / 12;
    }

    private ObjectNode orderStatus(ObjectNode order) {
        boolean confirmed = confirmed(order);
        return obj("finished", confirmed, "success", confirmed, "message", confirmed ? "Pedido confirmado" : "Processando pagamento");
    }

    private List<ObjectNode> orderList(User user) {
        List<ObjectNode> list = new ArrayList<>();
        for (int i = user.orders.size() - 1; i >= 0; i--) {
            ObjectNode order = user.orders.get(i);
            boolean confirmed = confirmed(order);
            list.add(obj("uuid", order.get("uuid"), "name", order.get("name"), "payment_friendly", order.get("payment_friendly"),
                    "status", confirmed ? "CONFIRMED" : "PROCESSING", "status_friendly", confirmed ? "Confirmado" : "Processando",
                    "created_at", order.get("created_at"), "order_items", arr(java.util.Collections.singletonList(obj("dish_name", order.get("dish"))))));
        }
        return list;
    }

    private ObjectNode details(ObjectNode order) {
        ObjectNode details = obj();
        order.fields().forEachRemaining(field -> details.put(field.getKey(), field.getValue().asText()));
        details.put("status", confirmed(order) ? "CONFIRMED" : "PROCESSING");
        return details;
    }

    // --- WhatsApp phone check ---

    private Reply sendPin(User user, JsonNode body) {
        String phone = body.path("phone").asText().replaceAll("\\D", "");
        if (phone.length() < 10 || text(body, "session_id") == null) {
            throw refusal(422, "Telefone inválido");
        }
        String pin = String.format("%04d", BackendServer.RANDOM.nextInt(10000));
        user.pendingPin = new String[]{text(body, "session_id"), phone, pin};
        server.send("WhatsApp to " + phone + ": your Rapiddo code is " + pin);
        return ok(obj("sent", true));
    }

    private Reply checkPin(User user, JsonNode body) {
        String[] pending = user.pendingPin;
        if (pending == null || !pending[0].equals(text(body, "session_id"))
                || !pending[1].equals(body.path("phone").asText().replaceAll("\\D", "")) || !pending[2].equals(text(body, "pin"))) {
            throw refusal(422, "Código inválido");
        }
        user.verifiedPhone = pending[1];
        user.pendingPin = null;
        return ok(obj("verified_phone", user.verifiedPhone));
    }
}

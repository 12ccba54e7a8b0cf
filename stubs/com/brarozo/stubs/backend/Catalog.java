/*
 * Answers catalogue queries from the server's seed JSON: locations found by zip code, street name
 * or coordinates, restaurants with their menus, opening slots, cuisines and payment types, search
 * hits, and the discovery lists and cards of the home screen. The constructor fills the locations
 * map before it builds the restaurants, because each Restaurant resolves its locationId in its own
 * constructor and an unknown id throws a 404 Refusal. Most queries first turn the caller's
 * location into a point and then keep only restaurants whose great-circle distance to it is within
 * their delivery radius; a null point keeps every restaurant. Fee, delivery minutes, distance and
 * the open flag are worked out per call, in the restaurant's time zone at server.now(), so the
 * same data can give different results at different times and places.
 */
package com.brarozo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.brarozo.stubs.backend.BackendServer.arr;
import static com.brarozo.stubs.backend.BackendServer.obj;
import static com.brarozo.stubs.backend.BackendServer.text;

/**
 * Stand-in for the backend's catalogue: locations for zip-code, street and coordinate look-ups,
 * restaurants with their menus, opening hours and delivery areas, cuisines, payment options,
 * search and the discovery lists of the home screen, all from seed.json. Distances, delivery fees
 * and times, and whether a shop is open are worked out for the place and moment asked.
 */
final class Catalog {

    static final String[] DAYS = {"DOM", "SEG", "TER", "QUA", "QUI", "SEX", "SAB"};

    final class Restaurant {
        final JsonNode seed;
        final long id;
        final ObjectNode location;
        final double lat;
        final double lon;
        final ZoneId zone;
        double ratingSum;
        int ratingCount;

        Restaurant(JsonNode seed) {
            this.seed = seed;
            this.id = seed.get("id").asLong();
            this.location = location(seed.get("locationId").asLong());
            this.lat = seed.has("lat") ? seed.get("lat").asDouble() : location.get("lat").asDouble();
            this.lon = seed.has("lon") ? seed.get("lon").asDouble() : location.get("lon").asDouble();
            this.zone = ZoneId.of(seed.path("timezone").asText("America/Sao_Paulo"));
            this.ratingCount = seed.path("evaluationCount").asInt();
            this.ratingSum = seed.path("evaluationAverage").asDouble() * ratingCount;
        }

        double rating() {
            return ratingCount == 0 ? 0 : Math.round(ratingSum / ratingCount * 10) / 10.0;
        }

        double distanceKm(double[] point) {
            return point == null ? 0 : Catalog.distanceKm(lat, lon, point[0], point[1]);
        }

        boolean delivers(double[] point) {
            return point == null || distanceKm(point) <= seed.get("deliveryRadiusKm").asDouble();
        }

        /** The fee to the point: the base fee plus a rate per kilometre beyond the first three. */
        double fee(double[] point) {
            double extra = Math.max(0, distanceKm(point) - 3) * seed.path("feePerKm").asDouble();
            return Math.round((seed.get("deliveryFee").asDouble() + extra) * 10) / 10.0;
        }

        int deliveryMinutes(double[] point) {
            return seed.get("deliveryTime").asInt() + (int) Math.round(distanceKm(point) * 3);
        }

        boolean open(long now) {
            return slots(now, -1).stream().anyMatch(slot -> (long) slot[1] <= now && now < (long) slot[2]);
        }

        /** Opening slots {day, opens, closes} from the day before today to six days on. */
        List<Object[]> slots(long now, int fromDay) {
            List<Object[]> slots = new ArrayList<>();
            LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
            for (int d = fromDay; d <= 6; d++) {
                LocalDate date = today.plusDays(d);
                int day = date.getDayOfWeek().getValue() % 7;
                for (JsonNode spec : seed.get("hours")) {
                    String[] parts = spec.asText().split(" ");
                    String[] days = parts[0].split("-");
                    int first = index(days[0]);
                    int last = index(days[days.length - 1]);
                    if ((first <= last && day >= first && day <= last) || (first > last && (day >= first || day <= last))) {
                        String[] times = parts[1].split("-");
                        LocalTime opens = LocalTime.parse(times[0]);
                        LocalTime closes = LocalTime.parse(times[1]);
                        long open = date.atTime(opens).atZone(zone).toInstant().toEpochMilli();
                        long close = (closes.isAfter(opens) ? date : date.plusDays(1)).atTime(closes).atZone(zone).toInstant().toEpochMilli();
                        slots.add(new Object[]{DAYS[day], open, close});
                    }
                }
            }
            slots.sort(Comparator.comparingLong(slot -> (long) slot[1]));
            return slots;
        }

        JsonNode menuItem(String code) {
            for (JsonNode category : seed.get("menu")) {
                for (JsonNode item : category.get("itens")) {
                    if (item.get("code").asText().equals(code)) {
                        return item;
                    }
                }
            }
            return null;
        }
    }

    private final BackendServer server;
    private final Map<Long, ObjectNode> locations = new LinkedHashMap<>();
    final List<Restaurant> restaurants = new ArrayList<>();

    Catalog(BackendServer server) {
        this.server = server;
        for (JsonNode location : server.seed.get("locations")) {
            ObjectNode copy = location.deepCopy();
            copy.set("locationState", state(location.get("state").asText()));
            locations.put(location.get("locationId").asLong(), copy);
        }
        for (JsonNode restaurant : server.seed.get("restaurants")) {
            restaurants.add(new Restaurant(restaurant));
        }
    }

    private static int index(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equals(day)) {
                return i;
            }
        }
        throw new IllegalArgumentException("day " + day);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    // --- locations ---

    ObjectNode location(long id) {
        ObjectNode location = locations.get(id);
        if (location == null) {
            throw new BackendServer.Refusal("404", "Localização não encontrada: " + id);
        }
        return location;
    }

    /**
     * The point of a location given by id (an unknown one is refused unless coordinates come with
     * it) or by coordinates, or of an address holding one.
     */
    double[] point(JsonNode node) {
        if (node == null || node.isNull() || node.isMissingNode()) {
            return null;
        }
        if (node.has("location")) {
            return point(node.get("location"));
        }
        if (node.hasNonNull("locationId") && node.get("locationId").asLong() > 0) {
            ObjectNode location = locations.get(node.get("locationId").asLong());
            if (location != null) {
                return new double[]{location.get("lat").asDouble(), location.get("lon").asDouble()};
            } else if (!node.hasNonNull("lat") && !node.hasNonNull("latitude")) {
                location(node.get("locationId").asLong());
            }
        }
        if (node.hasNonNull("lat") && node.hasNonNull("lon")) {
            return new double[]{node.get("lat").asDouble(), node.get("lon").asDouble()};
        }
        if (node.hasNonNull("latitude") && node.hasNonNull("longitude")) {
            return new double[]{node.get("latitude").asDouble(), node.get("longitude").asDouble()};
        }
        return null;
    }

    /** Where the caller is: the latitude and longitude parameters, else the older client's headers. */
    double[] callerPoint(BackendServer.Request r) {
        String lat = r.param("latitude") != null ? r.param("latitude") : r.header("latitude");
        String lon = r.param("longitude") != null ? r.param("longitude") : r.header("longitude");
        try {
            return lat == null || lon == null ? null : new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private ObjectNode state(String code) {
        for (JsonNode state : server.seed.get("states")) {
            if (state.get("stateCode").asText().equalsIgnoreCase(code) || normalize(state.get("name").asText()).equals(normalize(code))) {
                return (ObjectNode) state;
            }
        }
        return null;
    }

    JsonNode states() {
        return server.seed.get("states");
    }

    List<String> cities(String stateCode) {
        ObjectNode state = state(stateCode);
        Set<String> cities = new LinkedHashSet<>();
        if (state != null) {
            server.seed.path("cities").path(state.get("stateCode").asText()).forEach(city -> cities.add(city.asText()));
        }
        return cities.stream().sorted().collect(Collectors.toList());
    }

    /** Locations of the zip code; a street number, when given, must lie in the location's range. */
    List<ObjectNode> locationsByZipCode(BackendServer.Request r) {
        String digits = r.required("zipCode").replaceAll("\\D", "");
        long zip = digits.isEmpty() ? -1 : Long.parseLong(digits);
        return locations.values().stream()
                .filter(l -> l.get("zipCode").asLong() == zip && inRange(l, r.param("streetNumber")))
                .collect(Collectors.toList());
    }

    List<ObjectNode> locationsByName(BackendServer.Request r) {
        String street = normalize(r.required("address"));
        String city = normalize(r.param("city"));
        ObjectNode state = r.param("state") == null ? null : state(r.param("state"));
        return locations.values().stream()
                .filter(l -> normalize(l.get("address").asText()).contains(street)
                        && (city.isEmpty() || normalize(l.get("city").asText()).equals(city))
                        && (r.param("state") == null || (state != null && l.get("state").asText().equals(state.get("stateCode").asText())))
                        && inRange(l, r.param("number")))
                .collect(Collectors.toList());
    }

    /** Locations within the radius (in kilometres) of the point, nearest first. */
    List<ObjectNode> locationsByLatLon(BackendServer.Request r) {
        double lat = Double.parseDouble(r.required("lat"));
        double lon = Double.parseDouble(r.required("lon"));
        double radius = r.param("radius") == null ? 0.2 : Double.parseDouble(r.param("radius"));
        Comparator<ObjectNode> nearest = Comparator.comparingDouble(l -> distanceKm(lat, lon, l.get("lat").asDouble(), l.get("lon").asDouble()));
        return locations.values().stream()
                .filter(l -> distanceKm(lat, lon, l.get("lat").asDouble(), l.get("lon").asDouble()) <= radius)
                .sorted(nearest).collect(Collectors.toList());
    }

    private static boolean inRange(JsonNode location, String number) {
        if (number == null || !number.trim().matches("\\d+")) {
            return true;
        }
        long n = Long.parseLong(number.trim());
        return n >= location.path("numberBegin").asLong(0) && n <= location.path("numberEnd").asLong(Long.MAX_VALUE);
    }

    // --- restaurants ---

    Restaurant restaurant(String id) {
        long number = BackendServer.parseNumber(id);
        return restaurants.stream().filter(r -> r.id == number).findFirst()
                .orElseThrow(() -> new BackendServer.Refusal("404", "Restaurante não encontrado: " + id));
    }

    Restaurant restaurantByUuid(String uuid) {
        return restaurants.stream().filter(r -> r.seed.get("uuid").asText().equals(uuid)).findFirst()
                .orElseThrow(() -> new BackendServer.Refusal("404", "Restaurante não encontrado: " + uuid));
    }

    /** The restaurant of an order or filter: by id, restaurantId or uuid. */
    Restaurant restaurant(JsonNode node) {
        if (node != null && node.hasNonNull("uuid") && !node.hasNonNull("id")) {
            return restaurantByUuid(node.get("uuid").asText());
        }
        String id = text(node, "id") != null ? text(node, "id") : text(node, "restaurantId");
        if (id == null) {
            throw new BackendServer.Refusal("400", "Restaurante não informado");
        }
        return restaurant(id);
    }

    ObjectNode cuisine(String code) {
        for (JsonNode group : server.seed.get("cuisineGroups")) {
            for (JsonNode cuisine : group.get("cuisines")) {
                if (cuisine.get("code").asText().equals(code)) {
                    return obj("code", code, "name", cuisine.get("name"), "description", cuisine.get("name"),
                            "preposition", cuisine.get("preposition"));
                }
            }
        }
        throw new IllegalStateException("cuisine " + code);
    }

    /** The restaurant as both clients read it, with distance, fee and time to the point if known. */
    ObjectNode restaurantJson(Restaurant r, double[] point) {
        JsonNode s = r.seed;
        long now = server.now();
        boolean open = r.open(now);
        List<ObjectNode> hours = new ArrayList<>();
        ObjectNode next = null;
        for (Object[] slot : r.slots(now, 0)) {
            ObjectNode hour = obj("dayOfWeek", slot[0], "openingTime", slot[1], "closingTime", slot[2]);
            hours.add(hour);
            if (next == null && !open && (long) slot[1] > now) {
                next = hour;
            }
        }
        List<ObjectNode> foodTypes = new ArrayList<>();
        s.get("cuisines").forEach(code -> foodTypes.add(cuisine(code.asText())));
        ObjectNode json = obj("id", r.id, "restaurantId", r.id, "uuid", s.get("uuid"), "name", s.get("name"),
                "companyGroup", "BRAROZO", "description", s.get("description"), "logoUrl", s.get("logoUrl"),
                "headerUrl", s.get("headerUrl"), "phoneIf", s.get("phoneIf"), "email", s.get("email"),
                "address", obj("streetNumber", s.get("streetNumber"), "location", r.location, "compl", s.get("compl")),
                "deliveryTime", r.deliveryMinutes(point), "takeoutTime", s.get("takeoutTime"),
                "avgPrice", s.get("avgPrice"), "evaluationAverage", r.rating(), "enabled", true, "closed", !open,
                "supportsOrderTracking", s.get("supportsOrderTracking"), "supportsDelivery", true,
                "supportsTogo", s.path("supportsTogo").asBoolean(), "supportsOwnDelivery", false,
                "acceptOnlinePayment", s.get("acceptOnlinePayment"), "deliveryFee", r.fee(point), "recent", false,
                "locale", "pt_BR", "timezone", r.zone.getId(), "openingHours", arr(hours), "nextOpeningHour", next,
                "paymentTypes", paymentTypesOf(r), "mainFoodType", foodTypes.get(0), "foodTypes", arr(foodTypes),
                "config", obj(), "minimunOrder", s.get("minimunOrder"), "tags", s.get("tags"), "score", s.path("rankingBoost").asInt());
        if (point != null) {
            json.put("distance", Math.round(r.distanceKm(point) * 100) / 100.0);
        }
        return json;
    }

    ArrayNode menu(Restaurant r) {
        ArrayNode menu = BackendServer.JSON.createArrayNode();
        int categoryOrder = 0;
        for (JsonNode category : r.seed.get("menu")) {
            List<ObjectNode> items = new ArrayList<>();
            for (JsonNode item : category.get("itens")) {
                items.add(menuItem(item, items.size() + 1));
            }
            menu.add(obj("code", category.get("code"), "name", category.get("name"), "order", ++categoryOrder,
                    "template", category.get("template"), "itens", arr(items)));
        }
        return menu;
    }

    ObjectNode menuItem(JsonNode item, int order) {
        List<ObjectNode> complements = new ArrayList<>();
        double minPrice = item.get("unitPrice").asDouble();
        for (JsonNode complement : item.path("choices")) {
            List<ObjectNode> options = new ArrayList<>();
            double cheapest = Double.MAX_VALUE;
            for (JsonNode option : complement.get("garnishItens")) {
                cheapest = Math.min(cheapest, option.get("unitPrice").asDouble());
                options.add(obj("code", option.get("code"), "description", option.get("description"),
                        "details", option.get("details"), "unitPrice", option.get("unitPrice"),
                        "availability", option.path("availability").asText("AVAILABLE"), "enabled", true, "addition", null));
            }
            minPrice += complement.get("min").asInt() * cheapest;
            complements.add(obj("code", complement.get("code"), "name", complement.get("name"),
                    "min", complement.get("min"), "max", complement.get("max"), "order", complements.size() + 1,
                    "availability", "AVAILABLE", "enabled", true, "garnishItens", arr(options)));
        }
        boolean needChoices = complements.stream().anyMatch(c -> c.get("min").asInt() > 0);
        return obj("code", item.get("code"), "description", item.get("description"), "details", item.get("details"),
                "logoUrl", item.get("logoUrl"), "needChoices", needChoices, "unitPrice", item.get("unitPrice"),
                "unitOriginalPrice", item.get("unitOriginalPrice"), "unitMinPrice", Math.round(minPrice * 100) / 100.0,
                "order", order, "availability", item.path("availability").asText("AVAILABLE"), "enabled", true,
                "featured", item.path("featured").asBoolean(), "choices", arr(complements));
    }

    ObjectNode deliveryInfo(Restaurant r, BackendServer.Request request) {
        double[] point = callerPoint(request);
        boolean delivers = point != null && r.delivers(point);
        return obj("deliversAtLocation", delivers, "deliveryTime", delivers ? r.deliveryMinutes(point) : null);
    }

    /** The restaurant list of both clients: filtered, sorted and paged as the filter asks. */
    ObjectNode restaurantList(JsonNode filter) {
        double[] point = point(filter.hasNonNull("locationId") ? filter : filter.path("address"));
        if (point == null) {
            point = point(filter);
        }
        final double[] at = point;
        long now = server.now();
        Set<String> cuisines = codes(filter, "cuisineTypes", "cuisineType");
        Set<String> payments = codes(filter, "paymentType", "paymentTypes", "paymentOption");
        Set<String> prices = codes(filter, "priceRange");
        Set<Long> ids = new LinkedHashSet<>();
        filter.path("restaurantIds").forEach(id -> ids.add(id.asLong()));
        if (filter.hasNonNull("restaurantId")) {
            ids.add(filter.get("restaurantId").asLong());
        }
        String name = normalize(text(filter, "descriptionName"));
        String city = normalize(text(filter, "city"));
        Predicate<Restaurant> wanted = r -> (at == null || r.delivers(at))
                && (ids.isEmpty() || ids.contains(r.id))
                && (cuisines.isEmpty() || containsAny(r.seed.get("cuisines"), cuisines))
                && (payments.isEmpty() || containsAny(r.seed.get("payments"), payments) || paymentTypeCodes(r).stream().anyMatch(payments::contains))
                && (prices.isEmpty() || prices.contains(r.seed.get("avgPrice").asText()))
                && (!filter.path("freeDeliveryFee").asBoolean() || r.fee(at) == 0)
                && (!filter.path("opened").asBoolean() || r.open(now))
                && (!filter.path("togo").asBoolean() || r.seed.path("supportsTogo").asBoolean())
                && (name.isEmpty() || normalize(r.seed.get("name").asText()).contains(name))
                && (city.isEmpty() || normalize(r.location.get("city").asText()).equals(city))
                && (maxTime(filter) == null || r.deliveryMinutes(at) <= maxTime(filter));
        List<Restaurant> found = restaurants.stream().filter(wanted).sorted(order(filter.path("sort").asText("0"), at, now))
                .collect(Collectors.toList());
        int pageSize = Math.max(1, filter.path("pageSize").asInt(30));
        int page = Math.max(1, filter.path("page").asInt(1));
        List<ObjectNode> list = found.stream().skip((long) (page - 1) * pageSize).limit(pageSize)
                .map(r -> restaurantJson(r, at)).collect(Collectors.toList());
        return obj("list", arr(list), "quantity", found.size(), "searchId", UUID.randomUUID().toString());
    }

    private static Integer maxTime(JsonNode filter) {
        int max = 0;
        for (JsonNode time : filter.path("deliveryTime")) {
            max = Math.max(max, time.asInt());
        }
        return max == 0 ? null : max;
    }

    private static Set<String> codes(JsonNode filter, String... fields) {
        Set<String> codes = new LinkedHashSet<>();
        for (String field : fields) {
            JsonNode value = filter.path(field);
            if (value.isArray()) {
                value.forEach(code -> codes.add(code.asText()));
            } else if (value.isTextual() && !value.asText().isEmpty()) {
                codes.add(value.asText());
            }
        }
        return codes;
    }

    static boolean containsAny(JsonNode array, Set<String> codes) {
        for (JsonNode code : array) {
            if (codes.contains(code.asText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Open shops first; then by the sort code of the app's filters (4 price, 10 delivery time,
     * 11 rating, 14 distance), else (0, or the older client's "23") by ranking and rating.
     */
    private static Comparator<Restaurant> order(String sort, double[] point, long now) {
        Comparator<Restaurant> openFirst = Comparator.comparing(r -> !r.open(now));
        switch (sort) {
            case "4": return openFirst.thenComparingInt(r -> r.seed.get("avgPrice").asInt());
            case "10": return openFirst.thenComparingInt(r -> r.deliveryMinutes(point));
            case "11": return openFirst.thenComparing(Comparator.comparingDouble(Restaurant::rating).reversed());
            case "14": return openFirst.thenComparingDouble(r -> r.distanceKm(point));
            default: return openFirst.thenComparing(Comparator.comparingInt((Restaurant r) -> r.seed.path("rankingBoost").asInt())
                    .thenComparingDouble(Restaurant::rating).reversed());
        }
    }

    // --- search, cuisines, payment types ---

    /** Restaurants by name or cuisine and dishes by name or details, for the location, best first. */
    ObjectNode search(JsonNode filter) {
        double[] point = point(filter);
        String query = normalize(text(filter, "queryString"));
        List<ObjectNode> hits = new ArrayList<>();
        for (Restaurant r : restaurants) {
            if (query.isEmpty() || !r.delivers(point)) {
                continue;
            }
            String cuisineNames = "";
            for (JsonNode code : r.seed.get("cuisines")) {
                cuisineNames += " " + normalize(cuisine(code.asText()).get("name").asText());
            }
            int score = normalize(r.seed.get("name").asText()).contains(query) ? 100 : cuisineNames.contains(query) ? 50 : 0;
            ObjectNode restaurant = restaurantJson(r, point);
            if (score > 0) {
                hits.add(obj("score", score, "id", "R" + r.id, "type", "RESTAURANT", "restaurant", restaurant));
            }
            for (JsonNode category : r.seed.get("menu")) {
                int order = 0;
                for (JsonNode item : category.get("itens")) {
                    order++;
                    int dishScore = normalize(item.get("description").asText()).contains(query) ? 80
                            : normalize(text(item, "details")).contains(query) ? 30 : 0;
                    if (dishScore > 0) {
                        hits.add(obj("score", dishScore, "id", "D" + r.id + ":" + item.get("code").asText(), "type", "DISH",
                                "restaurant", restaurant, "dish", menuItem(item, order)));
                    }
                }
            }
        }
        hits.sort(Comparator.comparingInt((ObjectNode hit) -> hit.get("score").asInt()).reversed()
                .thenComparingDouble(hit -> hit.get("restaurant").path("distance").asDouble()));
        int start = Math.max(0, filter.path("start").asInt(0));
        int size = Math.max(1, filter.path("size").asInt(30));
        return obj("searchResult", arr(hits.stream().skip(start).limit(size).collect(Collectors.toList())),
                "searchId", UUID.randomUUID().toString());
    }

    /** The cuisine groups with the number of restaurants of each that serve the location. */
    List<ObjectNode> cuisines(JsonNode location) {
        double[] point = point(location);
        List<ObjectNode> groups = new ArrayList<>();
        for (JsonNode group : server.seed.get("cuisineGroups")) {
            List<ObjectNode> cuisines = new ArrayList<>();
            for (JsonNode cuisine : group.get("cuisines")) {
                String code = cuisine.get("code").asText();
                long qty = restaurants.stream().filter(r -> r.delivers(point)
                        && containsAny(r.seed.get("cuisines"), Collections.singleton(code))).count();
                if (qty > 0) {
                    cuisines.add(obj("code", code, "name", cuisine.get("name"), "qty", qty,
                            "logoUrl", cuisine.get("logoUrl"), "color", cuisine.get("color")));
                }
            }
            groups.add(obj("id", group.get("id"), "code", group.get("code"), "description", group.get("description"),
                    "localeKey", group.get("localeKey"), "cuisines", arr(cuisines)));
        }
        return groups;
    }

    private Set<String> paymentTypeCodes(Restaurant r) {
        Set<String> codes = new LinkedHashSet<>();
        paymentTypesOf(r).forEach(type -> codes.add(type.get("code").asText()));
        return codes;
    }

    /** The seed's payment types, each with only the options the restaurant takes. */
    ArrayNode paymentTypesOf(Restaurant r) {
        Set<String> accepted = new LinkedHashSet<>();
        r.seed.get("payments").forEach(code -> accepted.add(code.asText()));
        ArrayNode types = BackendServer.JSON.createArrayNode();
        for (JsonNode type : server.seed.get("paymentTypes")) {
            List<ObjectNode> options = new ArrayList<>();
            for (JsonNode option : type.get("paymentOptions")) {
                if (accepted.contains(option.get("code").asText())) {
                    ObjectNode shown = ((ObjectNode) option).deepCopy();
                    shown.remove("bins");
                    options.add(shown);
                }
            }
            if (!options.isEmpty()) {
                ObjectNode copy = ((ObjectNode) type).deepCopy();
                copy.set("paymentOptions", arr(options));
                types.add(copy);
            }
        }
        return types;
    }

    /** The payment types taken by the restaurants that serve the location, or by any. */
    ArrayNode paymentTypes(String locationId) {
        double[] point = locationId == null ? null : point(obj("locationId", BackendServer.parseNumber(locationId)));
        Map<String, ObjectNode> types = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (Restaurant r : restaurants) {
            if (!r.delivers(point)) {
                continue;
            }
            for (JsonNode type : paymentTypesOf(r)) {
                ObjectNode merged = types.computeIfAbsent(type.get("code").asText(), code -> {
                    ObjectNode copy = ((ObjectNode) type).deepCopy();
                    copy.set("paymentOptions", BackendServer.JSON.createArrayNode());
                    return copy;
                });
                ArrayNode options = (ArrayNode) merged.get("paymentOptions");
                for (JsonNode option : type.get("paymentOptions")) {
                    if (seen.add(type.get("code").asText() + ":" + option.get("code").asText())) {
                        options.add(option);
                    }
                }
            }
        }
        return arr(types.values());
    }

    String configValue(String name) {
        if (name.equals("ifood.android.cc.encrypt")) {
            return server.cardEncryptionKey;
        }
        JsonNode value = server.seed.path("configValues").has(name) ? server.seed.path("configValues").get(name)
                : server.seed.path("appConfigurations").get(name);
        if (value == null) {
            throw new BackendServer.Refusal("404", "Configuração não encontrada: " + name);
        }
        return value.asText();
    }

    // --- discoveries and the home screen ---

    private JsonNode discoverySeed(String id) {
        for (JsonNode discovery : server.seed.get("discoveries")) {
            if (discovery.get("id").asText().equals(id)) {
                return discovery;
            }
        }
        throw new BackendServer.Refusal("404", "Lista não encontrada: " + id);
    }

    /** The contents of a discovery at the point: the lists, restaurants or dishes its rule picks. */
    List<ObjectNode> contents(JsonNode discovery, double[] point, String sort) {
        List<ObjectNode> contents = new ArrayList<>();
        String type = discovery.get("contentType").asText();
        if (type.equals("LIST")) {
            for (JsonNode id : discovery.get("lists")) {
                contents.add(obj("type", "LIST", "list", discovery(id.asText(), point, null)));
            }
            return contents;
        }
        String cuisine = text(discovery, "cuisine");
        List<Restaurant> picked = restaurants.stream()
                .filter(r -> r.delivers(point) && (cuisine == null || containsAny(r.seed.get("cuisines"), Collections.singleton(cuisine)))
                        && r.rating() >= discovery.path("minRating").asDouble(0)
                        && (!discovery.path("freeDelivery").asBoolean() || r.fee(point) == 0))
                .sorted(contentOrder(sort, point)).collect(Collectors.toList());
        for (Restaurant r : picked) {
            ObjectNode restaurant = restaurantJson(r, point);
            if (type.equals("RESTAURANT")) {
                contents.add(obj("type", "RESTAURANT", "restaurant", restaurant));
                continue;
            }
            for (JsonNode category : r.seed.get("menu")) {
                int order = 0;
                for (JsonNode item : category.get("itens")) {
                    order++;
                    if (item.get("unitPrice").asDouble() <= discovery.path("maxPrice").asDouble(Double.MAX_VALUE)) {
                        contents.add(obj("type", "DISH", "dish", menuItem(item, order), "restaurant", restaurant));
                    }
                }
            }
        }
        if (type.equals("DISH") && sort != null && sort.toLowerCase(Locale.ROOT).contains("price")) {
            contents.sort(Comparator.comparingDouble(content -> content.get("dish").get("unitPrice").asDouble()));
        }
        return contents;
    }

    private static Comparator<Restaurant> contentOrder(String sort, double[] point) {
        String field = sort == null ? "" : sort.split(":")[0];
        switch (field) {
            case "evaluationAverage": return Comparator.comparingDouble(Restaurant::rating).reversed();
            case "deliveryTime": return Comparator.comparingInt(r -> r.deliveryMinutes(point));
            case "price":
            case "averagePrice": return Comparator.comparingInt(r -> r.seed.get("avgPrice").asInt());
            case "distance": return Comparator.comparingDouble(r -> r.distanceKm(point));
            default: return Comparator.comparingInt((Restaurant r) -> -r.seed.path("rankingBoost").asInt());
        }
    }

    ObjectNode discovery(String id, double[] point, String sort) {
        JsonNode s = discoverySeed(id);
        List<ObjectNode> contents = contents(s, point, sort);
        int preview = s.path("previewCount").asInt(6);
        return obj("id", id, "name", s.get("name"),
                "category", s.get("category").asText().equals("HOME") ? "HOME" : null,
                "contentType", s.get("contentType"), "description", s.get("description"),
                "longDescription", s.get("longDescription"), "imageUrl", s.get("imageUrl"),
                "quantity", contents.size(), "previewCount", preview, "showSeeMore", contents.size() > preview,
                "shouldHideName", false, "contents", arr(contents.stream().limit(preview).collect(Collectors.toList())));
    }

    ObjectNode discoveries(BackendServer.Request r) {
        double[] point = point(obj("locationId", r.number("locationId")));
        String category = r.required("category");
        List<String> ids = new ArrayList<>();
        server.seed.get("discoveries").forEach(d -> {
            if (d.get("category").asText().equals(category)) {
                ids.add(d.get("id").asText());
            }
        });
        int size = r.param("size") == null ? 30 : (int) r.number("size");
        int start = r.param("start") == null ? 1 : (int) r.number("start");
        List<ObjectNode> page = ids.stream().skip((long) Math.max(0, start - 1) * size).limit(size)
                .map(id -> discovery(id, point, null)).collect(Collectors.toList());
        return obj("searchId", UUID.randomUUID().toString(), "quantity", ids.size(), "discoveries", arr(page));
    }

    ObjectNode discoveryContents(String id, BackendServer.Request r) {
        double[] point = point(obj("locationId", r.number("locationId")));
        List<ObjectNode> contents = contents(discoverySeed(id), point, r.param("sort"));
        if (r.param("size") != null) {
            contents = contents.stream().skip(r.param("start") == null ? 0 : r.number("start"))
                    .limit(r.number("size")).collect(Collectors.toList());
        }
        return obj("searchId", UUID.randomUUID().toString(), "discoveryContents", arr(contents));
    }

    /**
     * The home cards for the location: those of the seed, led by the restaurants the account has
     * ordered from when the account_id header names one.
     */
    ObjectNode home(BackendServer.Request r, Accounts.Account account) {
        double[] point = point(obj("locationId", r.number("locationId")));
        List<ObjectNode> cards = new ArrayList<>();
        String searchId = UUID.randomUUID().toString();
        if (account != null) {
            List<ObjectNode> again = new ArrayList<>();
            for (Restaurant restaurant : server.orders.restaurantsOrderedBy(account)) {
                if (restaurant.delivers(point)) {
                    again.add(obj("type", "RESTAURANT", "restaurant", restaurantJson(restaurant, point)));
                }
            }
            if (!again.isEmpty()) {
                cards.add(obj("listId", "peca-de-novo", "name", "Peça de novo", "description", null, "type", "RESTAURANT",
                        "imageURL", null, "displayType", "CAROUSEL", "showSeeMore", false,
                        "discoveryContents", arr(again), "searchId", searchId, "shouldHideName", false));
            }
        }
        JsonNode home = server.seed.get("home");
        for (JsonNode card : home.get("cards")) {
            JsonNode discovery = discoverySeed(card.get("discovery").asText());
            List<ObjectNode> contents = contents(discovery, point, null);
            if (!contents.isEmpty()) {
                int preview = discovery.path("previewCount").asInt(6);
                cards.add(obj("listId", discovery.get("id"), "name", card.path("name").asText(discovery.get("name").asText()),
                        "description", discovery.get("description"), "type", discovery.get("contentType"),
                        "imageURL", discovery.get("imageUrl"), "displayType", card.get("displayType"),
                        "showSeeMore", contents.size() > preview,
                        "discoveryContents", arr(contents.stream().limit(preview).collect(Collectors.toList())),
                        "searchId", searchId, "shouldHideName", card.path("shouldHideName").asBoolean()));
            }
        }
        boolean onTest = "true".equals(r.param("isOnTest"));
        return obj("id", home.get("id"), "description", home.get("description"), "cards", arr(cards),
                "variant", onTest && r.param("testVariant") != null ? r.param("testVariant") : "DEFAULT");
    }
}

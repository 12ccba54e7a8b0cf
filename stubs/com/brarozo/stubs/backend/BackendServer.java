package com.brarozo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: one HTTP server on a free localhost
 * port serving the /ws-v3/ API that both web clients call (the Retrofit one in
 * br.com.miretec.webservice.WebService and the older com.miretec.webservice.api one, answering in
 * the {code, message, data} envelope) and the Rapiddo partner API (under /v1/, raw JSON). State is
 * held in memory, starting from seed.json beside this class.
 *
 * Settings (system property, else environment variable): brarozo.access.key / BRAROZO_ACCESS_KEY
 * and brarozo.secret.key / BRAROZO_SECRET_KEY, the keys the stand-in of the native cypher library
 * hands the app (required, and a request whose keys differ is refused);
 * brarozo.backend.port (0, a free port); brarozo.backend.sessionSeconds (1800) and
 * brarozo.backend.loginSeconds (86400), the lifetimes of session and login tokens, answered with
 * codes 102 and 202 once past; brarozo.backend.statusStepSeconds (60), the time an order spends in
 * each status; brarozo.cc.encrypt.key / BRAROZO_CC_ENCRYPT_KEY, the card-encryption config value
 * (a random one per server when unset).
 *
 * Written with a plain socket rather than the JDK's HttpServer, which rewrites the header name
 * Set-Cookie as Set-cookie, a name the older client's cookie lookup does not match.
 */
public final class BackendServer {

    static final ObjectMapper JSON = new ObjectMapper();
    static final SecureRandom RANDOM = new SecureRandom();

    final String accessKey;
    final String secretKey;
    final String cardEncryptionKey;
    final long sessionMillis;
    final long loginMillis;
    final long statusStepMillis;
    final JsonNode seed;
    final Catalog catalog;
    final Accounts accounts;
    final Orders orders;
    final Rapiddo rapiddo;

    private final Map<String, Long> sessions = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private long clockOffset;
    private boolean echoOutbox;

    private BackendServer(int port) throws IOException {
        accessKey = setting("brarozo.access.key", "BRAROZO_ACCESS_KEY", null);
        secretKey = setting("brarozo.secret.key", "BRAROZO_SECRET_KEY", null);
        if (accessKey == null || secretKey == null) {
            throw new IllegalStateException("Set brarozo.access.key and brarozo.secret.key "
                    + "(or BRAROZO_ACCESS_KEY and BRAROZO_SECRET_KEY): the keys the app will send");
        }
        cardEncryptionKey = setting("brarozo.cc.encrypt.key", "BRAROZO_CC_ENCRYPT_KEY", token());
        sessionMillis = 1000L * Long.parseLong(setting("brarozo.backend.sessionSeconds", null, "1800"));
        loginMillis = 1000L * Long.parseLong(setting("brarozo.backend.loginSeconds", null, "86400"));
        statusStepMillis = 1000L * Long.parseLong(setting("brarozo.backend.statusStepSeconds", null, "60"));
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.readTree(in);
        }
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        orders = new Orders(this);
        rapiddo = new Rapiddo(this);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        workers.execute(this::acceptLoop);
    }

    /** Starts on the port of brarozo.backend.port, by default a free one. */
    public static BackendServer start() throws IOException {
        return new BackendServer(Integer.parseInt(setting("brarozo.backend.port", null, "0")));
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        server.echoOutbox = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        System.out.println("Rapiddo partner API on " + server.rapiddoBaseUrl()
                + " (analytics: " + server.analyticsUrl() + ")");
        new CountDownLatch(1).await();
    }

    /** The base URL of both web clients, with its trailing slash. */
    public String baseUrl() {
        return root() + "/ws-v3/";
    }

    public String rapiddoBaseUrl() {
        return root() + "/v1/client/";
    }

    public String analyticsUrl() {
        return root() + "/v1/app/analytics/events";
    }

    private String root() {
        InetAddress address = socket.getInetAddress();
        String host = address.getHostAddress();
        return "http://" + (address instanceof Inet6Address ? "[" + host + "]" : host) + ":" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
    }

    /** Moves the server's clock on: tokens expire, orders move through their steps, shops open. */
    public synchronized void advanceTime(long millis) {
        clockOffset += millis;
    }

    public synchronized void expireSessions() {
        sessions.clear();
    }

    public synchronized void expireLoginTokens() {
        accounts.expireLoginTokens();
    }

    /**
     * What the server has sent outside the API, newest last: password-reset tokens, WhatsApp PINs,
     * the test charges of card confirmations.
     */
    public synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void send(String message) {
        outbox.add(message);
        if (echoOutbox) {
            System.out.println("[outbox] " + message);
        }
    }

    static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property);
        if ((value == null || value.isEmpty()) && variable != null) {
            value = System.getenv(variable);
        }
        return value == null || value.isEmpty() ? fallback : value;
    }

    // --- JSON helpers ---

    static ObjectNode obj(Object... keysAndValues) {
        ObjectNode node = JSON.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            node.set((String) keysAndValues[i], value instanceof JsonNode ? (JsonNode) value : JSON.valueToTree(value));
        }
        return node;
    }

    static ArrayNode arr(Iterable<? extends JsonNode> nodes) {
        ArrayNode array = JSON.createArrayNode();
        for (JsonNode node : nodes) {
            array.add(node);
        }
        return array;
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() || value.asText().isEmpty() ? null : value.asText();
    }

    // --- requests and replies ---

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        String body = "";

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase(Locale.ROOT));
            return value == null || value.isEmpty() ? null : value;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        String required(String name) {
            String value = param(name);
            if (value == null) {
                throw new Refusal("400", "Parâmetro obrigatório ausente: " + name);
            }
            return value;
        }

        long number(String name) {
            try {
                return Long.parseLong(required(name));
            } catch (NumberFormatException e) {
                throw new Refusal("400", "Parâmetro inválido: " + name);
            }
        }

        /** A parameter holding JSON; one sent URL-encoded once more is decoded first. */
        JsonNode json(String name) {
            String value = required(name);
            try {
                return JSON.readTree(value.trim().startsWith("%") ? decode(value) : value);
            } catch (IOException e) {
                throw new Refusal("400", "JSON inválido em " + name);
            }
        }

        JsonNode jsonBody() {
            try {
                JsonNode node = JSON.readTree(body.isEmpty() ? "{}" : body);
                return node == null ? JSON.createObjectNode() : node;
            } catch (IOException e) {
                throw new Refusal("400", "JSON inválido no corpo");
            }
        }
    }

    /** A request refused with an envelope code (stacks A and B) or an HTTP status (Rapiddo). */
    static final class Refusal extends RuntimeException {
        final String code;
        final int status;

        Refusal(String code, String message) {
            this(code, message, 200);
        }

        Refusal(String code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    static final class Reply {
        int status = 200;
        String code = "00";
        String message;
        JsonNode data = NullNode.getInstance();
        boolean raw;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply of(JsonNode data) {
            Reply reply = new Reply();
            reply.data = data;
            return reply;
        }

        static Reply raw(int status, JsonNode body) {
            Reply reply = of(body);
            reply.status = status;
            reply.raw = true;
            return reply;
        }

        Reply message(String message) {
            this.message = message;
            return this;
        }

        byte[] body() throws IOException {
            JsonNode node = raw ? data : obj("code", code, "message", message, "data", data);
            return JSON.writeValueAsBytes(node);
        }
    }

    /** Who is calling: the account of a valid login token, if one came with the request. */
    static final class Caller {
        final Accounts.Account account;
        final Accounts.LoginToken loginToken;

        Caller(Accounts.LoginToken loginToken) {
            this.loginToken = loginToken;
            this.account = loginToken == null ? null : loginToken.account;
        }

        Accounts.Account required() {
            if (account == null) {
                throw new Refusal("202", "Sua sessão expirou. Entre novamente na sua conta.");
            }
            return account;
        }
    }

    // --- dispatch ---

    synchronized Reply handle(Request request) {
        String path = request.path.replaceAll("/+", "/");
        try {
            if (path.startsWith("/ws-v3/")) {
                Reply reply = new Reply();
                if (!checkCredentials(request, reply)) {
                    return reply;
                }
                Reply result = api(request, path.substring("/ws-v3/".length()), new Caller(accounts.loginToken(request)));
                result.headers.putAll(reply.headers);
                return result;
            }
            if (path.startsWith("/v1/")) {
                return rapiddo.handle(request, path.substring("/v1/".length()));
            }
            throw new Refusal("404", "Serviço não encontrado: " + path, 404);
        } catch (Refusal | IllegalArgumentException | java.time.DateTimeException e) {
            Refusal refusal = e instanceof Refusal ? (Refusal) e
                    : new Refusal("400", "Requisição inválida: " + e.getMessage(), path.startsWith("/v1/") ? 400 : 200);
            Reply reply = new Reply();
            reply.status = refusal.status;
            reply.code = refusal.code;
            reply.message = refusal.getMessage();
            if (path.startsWith("/v1/")) {
                reply.raw = true;
                reply.data = obj("http_status", refusal.status, "user_message", refusal.getMessage());
            }
            return reply;
        }
    }

    /**
     * A session token that is unknown or past its lifetime gets code 102; without one, the access
     * and secret keys must match the setting, and a new session token comes back as a header and
     * as a cookie.
     */
    private boolean checkCredentials(Request request, Reply reply) {
        String sessionToken = request.header("session_token");
        if (sessionToken != null) {
            Long expiry = sessions.get(sessionToken);
            if (expiry == null || expiry <= now()) {
                sessions.remove(sessionToken);
                reply.code = "102";
                reply.message = "Sessão expirada";
                return false;
            }
            return true;
        }
        if (!accessKey.equals(request.header("access_key")) || !secretKey.equals(request.header("secret_key"))) {
            reply.code = "401";
            reply.message = "Acesso negado: chave de acesso inválida";
            return false;
        }
        sessions.values().removeIf(expiry -> expiry <= now());
        String session = token();
        sessions.put(session, now() + sessionMillis);
        reply.headers.put("session_token", session);
        reply.headers.put("Set-Cookie", "session_token=" + session + "; Path=/");
        return true;
    }

    private Reply api(Request r, String path, Caller caller) {
        String[] seg = path.split("/");
        switch (path) {
            case "app/config": return Reply.of(obj("appConfigurations", seed.get("appConfigurations")));
            case "config/value": return Reply.of(obj("value", catalog.configValue(r.required("name"))));
            case "address/states": return Reply.of(obj("list", catalog.states()));
            case "address/citiesByState": return Reply.of(obj("cities", catalog.cities(r.required("state"))));
            case "address/locationsByZipCode": return Reply.of(obj("locations", catalog.locationsByZipCode(r)));
            case "address/locationsByName": return Reply.of(obj("locations", catalog.locationsByName(r)));
            case "address/locationsByLatLon": return Reply.of(obj("locations", catalog.locationsByLatLon(r)));
            case "restaurant/list": return Reply.of(catalog.restaurantList(r.json("filterJson")));
            case "restaurant/get": return Reply.of(obj("restaurant", catalog.restaurantJson(catalog.restaurant(r.required("id")), catalog.callerPoint(r))));
            case "restaurant/menu": return Reply.of(obj("menu", catalog.menu(catalog.restaurant(r.required("restaurantId")))));
            case "restaurant/evaluationcriterias": return Reply.of(orders.evaluationCriteria(r));
            case "restaurant/evaluations": return Reply.of(orders.restaurantEvaluations(r.json("filterJson")));
            case "search/restaurantdish": return Reply.of(catalog.search(r.json("filter")));
            case "menu/cuisines": return Reply.of(obj("cuisines", catalog.cuisines(r.json("location"))));
            case "payment/types": return Reply.of(obj("paymentTypes", catalog.paymentTypes(r.param("locationId"))));
            case "discoveries": return Reply.of(catalog.discoveries(r));
            case "consumer-views/home": return Reply.of(obj("home", catalog.home(r, accounts.byUuid(r.header("account_id")))));
            case "customer/prepare_authentication": return Reply.of(obj("userLogin", accounts.prepareAuthentication(r)));
            case "customer/authenticate": return accounts.authenticate(r);
            case "customer/account/create":
            case "customers/account/create": return accounts.create(r);
            case "customer/reauthenticate": return accounts.reauthenticate(r);
            case "customers/account/update": return Reply.of(obj("account", accounts.update(caller.required(), r.json("accountJson"))));
            case "customer/account/updatePassword": return accounts.updatePassword(caller.required(), r);
            case "customer/recovery": return accounts.recover(r.required("email"));
            case "customer/account/resetForgottenPassword": return accounts.resetPassword(r);
            case "customer/place/list": return Reply.of(obj("placeList", accounts.places(caller.required(), r.param("email"))));
            case "customer/place/add": return Reply.of(obj("place", accounts.addPlace(caller.required(), r.json("placeJson"))));
            case "customer/place/remove": return accounts.removePlace(caller.required(), r.number("placeId"));
            case "customer/place/favorite": return accounts.favoritePlace(caller.required(), r.number("placeId"));
            case "topic/list": return Reply.of(obj("topics", accounts.topics(caller.required())));
            case "topic/subscribe": return accounts.subscribe(caller.required(), r.json("subscribeJson"));
            case "restaurant/suggestion/save": return accounts.saveSuggestion(r.json("restaurantSuggestionJson"), r.required("email"));
            case "restaurant/suggestion/vote": caller.required(); return accounts.vote(r.number("id"), r.required("email"));
            case "restaurant/suggestion/list": caller.required(); return Reply.of(accounts.suggestions(r.json("suggestionFilterJson")));
            case "restaurant/suggestion/vote/list": caller.required(); return Reply.of(obj("votes", accounts.votes(r.json("restaurantSuggestionVoteJson"))));
            case "order/deliveryfee": return orders.deliveryFee(r.json("orderJson"), caller);
            case "payment/options": caller.required(); return Reply.of(obj("paymentOptions", orders.paymentOptions(r.json("orderJson"))));
            case "payment/prepare": return Reply.of(obj("order", orders.prepare(r.json("orderJson"), caller.required())));
            case "order/checkout": return orders.checkout(r.json("orderJson"), caller.required());
            case "order/list": return Reply.of(obj("orderList", orders.list(caller.required(), r, false)));
            case "order/favorites": return Reply.of(obj("orderList", orders.list(caller.required(), r, true)));
            case "order/status": return Reply.of(obj("status", orders.status(caller.required(), r.number("orderNumber"))));
            case "order/orderTracking": return Reply.of(obj("tracking", orders.tracking(caller.required(), r.number("orderNumber"))));
            case "order/evaluate": return orders.evaluate(caller.required(), r.json("evaluationJson"));
            case "order/call/form": return Reply.of(obj("formulary", seed.get("callForm")));
            case "order/call": return orders.registerCall(r.number("pddId"), r.json("formulary"));
            case "surveys": return Reply.of(obj("survey", orders.surveyToAnswer(caller.required(), r.number("order_number"))));
            case "payment/credit-cards/validate": caller.required(); return orders.validateCard(r.json("paymentOrderJson"));
            case "payment/card-bins/details": return orders.cardBin(r.jsonBody());
            default:
        }
        if (seg.length >= 2 && seg[0].equals("restaurants")) {
            Catalog.Restaurant restaurant = catalog.restaurantByUuid(seg[1]);
            if (seg.length == 2) {
                return Reply.of(obj("restaurant", catalog.restaurantJson(restaurant, catalog.callerPoint(r))));
            } else if (seg[2].equals("menu")) {
                return Reply.of(obj("menu", catalog.menu(restaurant)));
            } else if (seg[2].equals("deliveryInfo")) {
                return Reply.of(obj("value", catalog.deliveryInfo(restaurant, r)));
            }
        } else if (seg.length >= 2 && seg[0].equals("discoveries")) {
            return Reply.of(seg.length == 2 ? obj("discoveries", catalog.discovery(seg[1], null, null))
                    : catalog.discoveryContents(seg[1], r));
        } else if (seg.length == 3 && seg[0].equals("orders") && seg[2].equals("surveys")) {
            long number = parseNumber(seg[1]);
            return r.method.equals("POST") ? orders.answerSurvey(caller.required(), number, r.json("survey_answer_json"))
                    : Reply.of(obj("survey", orders.answeredSurvey(caller.required(), number)));
        } else if (seg.length >= 3 && path.startsWith("payment/card-confirmations/")) {
            return orders.cardConfirmation(seg[2], seg.length > 3 ? seg[3] : null, r.jsonBody());
        }
        throw new Refusal("404", "Serviço não encontrado: " + path, 404);
    }

    static long parseNumber(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Refusal("400", "Número inválido: " + value);
        }
    }

    // --- HTTP/1.1 over a socket: one request per connection ---

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket connection = socket.accept();
                workers.execute(() -> serve(connection));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket connection) {
        try (Socket s = connection) {
            InputStream in = s.getInputStream();
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            String target = line[1];
            int question = target.indexOf('?');
            Request request = new Request(line[0], decode(question < 0 ? target : target.substring(0, question)));
            if (question >= 0) {
                parseParams(target.substring(question + 1), request.params);
            }
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    request.headers.putIfAbsent(header.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            header.substring(colon + 1).trim());
                }
            }
            request.body = new String(readBody(in, request), StandardCharsets.UTF_8);
            String type = request.header("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseParams(request.body, form);
                form.forEach(request.params::putIfAbsent);
            }
            Reply reply;
            try {
                reply = handle(request);
            } catch (RuntimeException e) {
                reply = new Reply();
                reply.status = 500;
                reply.code = "500";
                reply.message = "Erro interno: " + e;
            }
            byte[] body = reply.body();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status)
                    .append(reply.status == 200 ? " OK" : " Error").append("\r\n")
                    .append("Content-Type: application/json; charset=utf-8\r\n")
                    .append("Content-Length: ").append(body.length).append("\r\n")
                    .append("Connection: close\r\n");
            reply.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            OutputStream out = s.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private static byte[] readBody(InputStream in, Request request) throws IOException {
        String length = request.header("content-length");
        if (length != null) {
            return readFully(in, Integer.parseInt(length));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(request.header("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                out.write(readFully(in, size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
        }
        return out.toByteArray();
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int read = 0; read < size; ) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return bytes;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static void parseParams(String encoded, Map<String, String> into) {
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                into.putIfAbsent(decode(equals < 0 ? pair : pair.substring(0, equals)),
                        equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}

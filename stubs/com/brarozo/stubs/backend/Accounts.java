/*
 * Keeps accounts, login tokens, reset codes, phone sign-in tokens, saved places, subscriptions and
 * restaurant suggestions in memory. Every time check reads server.now(), so moving the server's
 * clock expires tokens and reset codes. A login token counts only while it is unrevoked and its
 * expiry is later than now. signedIn issues a new token for every successful login, registration
 * or renewal, and reauthenticate revokes the token it replaces. Passwords are kept only as a salt
 * and a SHA-256 hex digest of salt, colon and password.
 */
package com.brarozo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.brarozo.stubs.backend.BackendServer.Refusal;
import static com.brarozo.stubs.backend.BackendServer.Reply;
import static com.brarozo.stubs.backend.BackendServer.arr;
import static com.brarozo.stubs.backend.BackendServer.obj;
import static com.brarozo.stubs.backend.BackendServer.text;

/**
 * Stand-in for the backend's accounts: registering and signing in with e-mail and password, or
 * with phone and Facebook sign-in, whose services can't be had here, so the token the client sends
 * is taken as the account's identity; login tokens and their renewal; account and password
 * changes, password recovery; saved addresses, topic subscriptions and restaurant suggestions.
 */
final class Accounts {

    /** A login token may be renewed through customer/reauthenticate up to this long after issue. */
    static final long RENEWAL_MILLIS = 30L * 24 * 60 * 60 * 1000;

    static final class Account {
        final long id;
        final String uuid = UUID.randomUUID().toString();
        String name;
        String email;
        String cpf;
        String gender;
        String facebookId;
        String salt;
        String passwordHash;
        ArrayNode phones = BackendServer.JSON.createArrayNode();
        final Map<String, String> signIns = new HashMap<>();
        final List<ObjectNode> places = new ArrayList<>();
        final Map<Long, ObjectNode> subscriptions = new LinkedHashMap<>();
        final Set<String> trustedCards = new LinkedHashSet<>();

        Account(long id) {
            this.id = id;
        }

        ObjectNode json() {
            return obj("id", id, "uuid", uuid, "name", name, "email", email, "cpf", cpf, "phones", phones,
                    "facebookId", facebookId, "gender", gender);
        }
    }

    static final class LoginToken {
        final String value = BackendServer.token();
        final Account account;
        final String externalToken;
        final long issued;
        long expires;
        boolean revoked;

        LoginToken(Account account, String externalToken, long issued, long expires) {
            this.account = account;
            this.externalToken = externalToken;
            this.issued = issued;
            this.expires = expires;
        }
    }

    private final BackendServer server;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, LoginToken> loginTokens = new HashMap<>();
    private final Map<String, Object[]> resetTokens = new HashMap<>();
    private final Map<String, Account> phoneTokens = new HashMap<>();
    private final List<ObjectNode> suggestions = new ArrayList<>();
    private final Map<Long, Set<String>> votes = new HashMap<>();
    private long nextId = 5001;
    private long nextPlaceId = 9001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    // --- login tokens ---

    /** The valid login token of the request: the loginToken or login_token parameter, or the header. */
    LoginToken loginToken(BackendServer.Request r) {
        for (String candidate : new String[]{r.param("loginToken"), r.param("login_token"), r.header("login_token")}) {
            LoginToken token = candidate == null ? null : loginTokens.get(candidate);
            if (token != null && !token.revoked && token.expires > server.now()) {
                return token;
            }
        }
        return null;
    }

    void expireLoginTokens() {
        loginTokens.values().forEach(token -> token.expires = Math.min(token.expires, server.now()));
    }

    private Reply signedIn(Account account, String externalToken) {
        LoginToken token = new LoginToken(account, externalToken, server.now(), server.now() + server.loginMillis);
        loginTokens.put(token.value, token);
        return Reply.of(obj("account", account.json(), "loginToken", token.value));
    }

    /**
     * An expired login token is renewed when it was not revoked, is within the renewal window, and
     * comes with the external token it was issued with (if it was issued with one).
     */
    Reply reauthenticate(BackendServer.Request r) {
        LoginToken old = loginTokens.get(r.required("loginToken"));
        if (old == null || old.revoked || old.issued + RENEWAL_MILLIS <= server.now()
                || (old.externalToken != null && !old.externalToken.equals(r.param("externalToken")))) {
            throw new Refusal("202", "Não foi possível renovar o login. Entre novamente na sua conta.");
        }
        old.revoked = true;
        return signedIn(old.account, old.externalToken);
    }

    // --- sign-in and registration ---

    Account byUuid(String uuid) {
        return uuid == null ? null : accounts.values().stream().filter(a -> a.uuid.equals(uuid)).findFirst().orElse(null);
    }

    private Account byEmail(String email) {
        return email == null ? null : accounts.values().stream()
                .filter(a -> email.trim().equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private Account byPhone(String login) {
        String digits = login == null ? "" : login.replaceAll("\\D", "");
        for (Account account : accounts.values()) {
            for (JsonNode phone : account.phones) {
                String full = phone.get("areaCode").asText() + phone.get("phone").asText();
                if (!digits.isEmpty() && digits.endsWith(full)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * The masked e-mail of the account holding the phone, or "" when none does; the external token
     * of a phone is kept with its account for the e-mail confirmation.
     */
    String prepareAuthentication(BackendServer.Request r) {
        String type = r.param("type");
        Account account = "LOGIN_ACCOUNTKIT_PHONE".equals(type) ? byPhone(r.required("login")) : byEmail(r.required("login"));
        if (account == null || account.email == null) {
            return "";
        }
        if ("LOGIN_ACCOUNTKIT_PHONE".equals(type) && r.param("externalToken") != null) {
            phoneTokens.put(r.param("externalToken"), account);
        }
        String[] parts = account.email.split("@");
        return parts[0].substring(0, Math.min(2, parts[0].length())) + "***@" + (parts.length > 1 ? parts[1] : "");
    }

    Reply authenticate(BackendServer.Request r) {
        String type = r.param("type") == null ? "LOGIN" : r.param("type");
        String externalToken = r.param("externalToken");
        if (type.equals("LOGIN")) {
            Account account = byEmail(r.required("email"));
            if (account == null || account.passwordHash == null || !account.passwordHash.equals(hash(account.salt, r.param("password")))) {
                throw new Refusal("01", "E-mail ou senha incorretos");
            }
            return signedIn(account, externalToken);
        }
        if (externalToken == null) {
            throw new Refusal("400", "Token de acesso ausente");
        }
        // A phone signs in with the e-mail of the account its token was prepared for.
        if (type.equals("LOGIN_ACCOUNTKIT_PHONE")) {
            Account account = phoneTokens.get(externalToken);
            if (account == null || account != byEmail(r.param("email"))) {
                throw new Refusal("01", "O e-mail não confere com o da conta");
            }
            return signedIn(account, externalToken);
        }
        for (Account account : accounts.values()) {
            if (externalToken.equals(account.signIns.get(type))) {
                return signedIn(account, externalToken);
            }
        }
        // The first sign-in of this kind binds its token to the account of that e-mail.
        Account account = byEmail(r.param("email"));
        if (account == null || account.signIns.containsKey(type)) {
            throw new Refusal("404", "Conta não encontrada");
        }
        account.signIns.put(type, externalToken);
        return signedIn(account, externalToken);
    }

    Reply create(BackendServer.Request r) {
        JsonNode json = r.json("accountJson");
        String type = r.param("loginType") == null ? "LOGIN" : r.param("loginType");
        String externalToken = r.param("externalToken") != null ? r.param("externalToken") : text(json, "externalToken");
        Account account = new Account(nextId);
        edit(account, json);
        if (account.name == null) {
            throw new Refusal("01", "Informe seu nome");
        }
        if (type.equals("LOGIN")) {
            setPassword(account, text(json, "password"));
        } else if (externalToken != null || (type.equals("LOGIN_FACEBOOK") && account.facebookId != null)) {
            account.signIns.put(type, externalToken != null ? externalToken : account.facebookId);
        }
        accounts.put(nextId++, account);
        return signedIn(account, externalToken);
    }

    ObjectNode update(Account account, JsonNode json) {
        edit(account, json);
        return account.json();
    }

    /** Takes the name, e-mail, CPF, gender, Facebook id and phones given, refusing ones in use. */
    private void edit(Account account, JsonNode json) {
        String email = text(json, "email");
        if (email != null) {
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Refusal("01", "E-mail inválido");
            }
            Account other = byEmail(email);
            if (other != null && other != account) {
                throw new Refusal("01", "E-mail já cadastrado");
            }
        } else if (account.email == null) {
            throw new Refusal("01", "Informe seu e-mail");
        }
        ArrayNode phones = BackendServer.JSON.createArrayNode();
        for (JsonNode phone : json.path("phones")) {
            String area = phone.path("areaCode").asText().replaceAll("\\D", "");
            String number = phone.path("phone").asText().replaceAll("\\D", "");
            if (area.isEmpty() || number.isEmpty()) {
                throw new Refusal("01", "Telefone inválido");
            }
            Account other = byPhone(area + number);
            if (other != null && other != account) {
                throw new Refusal("01", "Telefone já cadastrado");
            }
            phones.add(obj("id", phones.size() + 1, "areaCode", Integer.parseInt(area), "phone", Long.parseLong(number)));
        }
        if (email != null) {
            account.email = email.trim();
        }
        if (json.has("phones")) {
            account.phones = phones;
        }
        account.name = text(json, "name") != null ? text(json, "name") : account.name;
        account.cpf = text(json, "cpf") != null ? text(json, "cpf") : account.cpf;
        account.gender = text(json, "gender") != null ? text(json, "gender") : account.gender;
        account.facebookId = text(json, "facebookId") != null ? text(json, "facebookId") : account.facebookId;
    }

    private void setPassword(Account account, String password) {
        if (password == null || password.length() < 6) {
            throw new Refusal("01", "A senha deve ter ao menos 6 caracteres");
        }
        account.salt = BackendServer.token();
        account.passwordHash = hash(account.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Reply updatePassword(Account account, BackendServer.Request r) {
        if (account.passwordHash != null && !account.passwordHash.equals(hash(account.salt, r.param("oldPassword")))) {
            throw new Refusal("01", "Senha atual incorreta");
        }
        setPassword(account, r.param("newPassword"));
        return Reply.of(obj());
    }

    /** Sends a reset code, valid for an hour, to the account's e-mail (the server's outbox). */
    Reply recover(String email) {
        Account account = byEmail(email);
        if (account == null) {
            throw new Refusal("404", "E-mail não cadastrado");
        }
        String code = BackendServer.token();
        resetTokens.put(code, new Object[]{account, server.now() + 60 * 60 * 1000});
        server.send("To " + account.email + ": password reset code " + code);
        return Reply.of(obj("email", account.email));
    }

    /** Sets the password with a reset code and ends every login of the account. */
    Reply resetPassword(BackendServer.Request r) {
        Object[] reset = resetTokens.get(r.required("loginToken"));
        if (reset == null || (long) reset[1] <= server.now()) {
            throw new Refusal("01", "Código de recuperação inválido ou expirado");
        }
        Account account = (Account) reset[0];
        setPassword(account, r.param("password"));
        resetTokens.remove(r.param("loginToken"));
        loginTokens.values().stream().filter(t -> t.account == account).forEach(t -> t.revoked = true);
        return Reply.of(obj());
    }

    // --- saved addresses ---

    List<ObjectNode> places(Account account, String email) {
        if (email != null && !email.equalsIgnoreCase(account.email)) {
            throw new Refusal("403", "O e-mail não é o da conta");
        }
        return account.places;
    }

    /**
     * Saves the address: one with the id of a saved address, or with the same location, number
     * and complement, replaces it.
     */
    ObjectNode addPlace(Account account, JsonNode json) {
        JsonNode location = json.path("location");
        double[] point = server.catalog.point(location);
        if (point == null) {
            throw new Refusal("01", "Endereço sem localização");
        }
        ObjectNode place = obj("addressId", null, "streetNumber", json.get("streetNumber"),
                "location", location.hasNonNull("locationId") && location.get("locationId").asLong() > 0
                        ? server.catalog.location(location.get("locationId").asLong()) : location,
                "compl", json.get("compl"), "reference", json.get("reference"), "alias", json.get("alias"),
                "favorite", json.path("favorite").asBoolean());
        for (ObjectNode saved : account.places) {
            boolean sameId = json.hasNonNull("addressId") && saved.get("addressId").asLong() == json.get("addressId").asLong();
            boolean samePlace = saved.get("location").path("locationId").equals(place.get("location").path("locationId"))
                    && saved.path("streetNumber").asText().equals(place.path("streetNumber").asText())
                    && saved.path("compl").asText().equals(place.path("compl").asText());
            if (sameId || samePlace) {
                place.set("addressId", saved.get("addressId"));
                saved.setAll(place);
                return saved;
            }
        }
        place.put("addressId", nextPlaceId++);
        account.places.add(place);
        return place;
    }

    private ObjectNode place(Account account, long placeId) {
        return account.places.stream().filter(p -> p.get("addressId").asLong() == placeId).findFirst()
                .orElseThrow(() -> new Refusal("404", "Endereço não encontrado"));
    }

    Reply removePlace(Account account, long placeId) {
        account.places.remove(place(account, placeId));
        return Reply.of(obj());
    }

    Reply favoritePlace(Account account, long placeId) {
        ObjectNode favorite = place(account, placeId);
        account.places.forEach(p -> p.put("favorite", p == favorite));
        return Reply.of(obj());
    }

    // --- topics ---

    List<ObjectNode> topics(Account account) {
        List<ObjectNode> topics = new ArrayList<>();
        for (JsonNode topic : server.seed.get("topics")) {
            ObjectNode copy = ((ObjectNode) topic).deepCopy();
            copy.set("subscribe", account.subscriptions.get(topic.get("id").asLong()));
            topics.add(copy);
        }
        return topics;
    }

    Reply subscribe(Account account, JsonNode json) {
        long topicId = json.path("topic").path("id").asLong(-1);
        boolean known = false;
        for (JsonNode topic : server.seed.get("topics")) {
            known |= topic.get("id").asLong() == topicId;
        }
        if (!known) {
            throw new Refusal("404", "Tópico não encontrado");
        }
        ObjectNode previous = account.subscriptions.get(topicId);
        account.subscriptions.put(topicId, obj("id", topicId, "topic", obj("id", topicId),
                "subscribeEndpoint", json.get("subscribeEndpoint"), "unsubscribed", json.path("unsubscribed").asBoolean(),
                "created", previous == null ? server.now() : previous.get("created").asLong(), "updated", server.now()));
        return Reply.of(obj());
    }

    // --- restaurant suggestions ---

    Reply saveSuggestion(JsonNode json, String email) {
        if (text(json, "name") == null || text(json, "city") == null) {
            throw new Refusal("01", "Informe o nome e a cidade do restaurante");
        }
        long id = suggestions.size() + 1;
        suggestions.add(obj("id", id, "name", text(json, "name"), "country", "BR", "state", text(json, "state"),
                "city", text(json, "city"), "status", "PENDING", "voteCount", 1, "neighbourhood", text(json, "neighbourhood"),
                "phone", text(json, "phone"), "creationDate", server.now()));
        votes.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(email.toLowerCase());
        return Reply.of(obj("id", id));
    }

    Reply vote(long id, String email) {
        if (id < 1 || id > suggestions.size()) {
            throw new Refusal("404", "Sugestão não encontrada");
        }
        if (!votes.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(email.toLowerCase())) {
            throw new Refusal("01", "Você já votou nesta sugestão");
        }
        suggestions.get((int) id - 1).put("voteCount", votes.get(id).size());
        return Reply.of(obj());
    }

    ObjectNode suggestions(JsonNode filter) {
        JsonNode wanted = filter.path("restaurantSuggestion");
        List<ObjectNode> found = suggestions.stream().filter(s -> {
            for (String field : new String[]{"city", "state", "status", "phone", "neighbourhood"}) {
                if (text(wanted, field) != null && !Catalog.normalize(text(wanted, field)).equals(Catalog.normalize(text(s, field)))) {
                    return false;
                }
            }
            return text(wanted, "name") == null || Catalog.normalize(text(s, "name")).contains(Catalog.normalize(text(wanted, "name")));
        }).collect(Collectors.toList());
        String sort = filter.path("sort").asText("VOTES_DESC");
        Comparator<ObjectNode> order = sort.startsWith("VOTES") ? Comparator.comparingInt(s -> s.get("voteCount").asInt())
                : sort.equals("ID") ? Comparator.comparingLong(s -> s.get("id").asLong())
                : Comparator.comparing(s -> Catalog.normalize(text(s, sort.startsWith("NAME") ? "name" : sort.toLowerCase())));
        found.sort(sort.equals("VOTES_DESC") ? order.reversed() : order);
        int size = filter.path("pageSize").asInt(5);
        int page = Math.max(1, filter.path("page").asInt(1));
        return obj("quantity", found.size(), "suggestions", arr(found.stream().skip((long) (page - 1) * size).limit(size)
                .collect(Collectors.toList())));
    }

    List<ObjectNode> votes(JsonNode filter) {
        List<ObjectNode> list = new ArrayList<>();
        votes.forEach((id, emails) -> emails.forEach(email -> {
            if ((text(filter, "id") == null || text(filter, "id").equals(String.valueOf(id)))
                    && (text(filter, "email") == null || text(filter, "email").equalsIgnoreCase(email))) {
                list.add(obj("id", id, "email", email));
            }
        }));
        return list;
    }
}

package com.brarozo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.brarozo.stubs.backend.BackendServer.Refusal;
import static com.brarozo.stubs.backend.BackendServer.Reply;
import static com.brarozo.stubs.backend.BackendServer.arr;
import static com.brarozo.stubs.backend.BackendServer.obj;
import static com.brarozo.stubs.backend.BackendServer.text;

/**
 * Stand-in for the backend's orders: delivery fee and totals worked out from the menu prices,
 * complements, campaign codes and the fee to the address; payment options; checkout, which keeps
 * the order; status steps reached as time passes, courier positions, order history, evaluations,
 * surveys and calls; card checks and the confirmation of new cards by a small charge.
 *
 * Status codes, in order: AGE (approved), CFM (confirmed), DPC (courier going to the restaurant),
 * DRE (courier at the restaurant), COL (ready, collected), DCL (going to the customer), NCL (at the
 * customer), CON (concluded). A restaurant without order tracking skips the courier steps, and a
 * take-out order goes from CFM to CON.
 */
final class Orders {

    private static final String[] STEPS = {"AGE", "CFM", "DPC", "DRE", "COL", "DCL", "NCL", "CON"};
    private static final String[] UNTRACKED = {"AGE", "CFM", "DCL", "CON"};
    private static final String[] TAKE_OUT = {"AGE", "CFM", "CON"};

    final class Order {
        final long number;
        final Accounts.Account account;
        final Catalog.Restaurant restaurant;
        final ObjectNode json;
        final double[] destination;
        final long placed = server.now();
        ObjectNode evaluation;
        ObjectNode survey;
        JsonNode call;

        Order(long number, Accounts.Account account, Catalog.Restaurant restaurant, ObjectNode json, double[] destination) {
            this.number = number;
            this.account = account;
            this.restaurant = restaurant;
            this.json = json;
            this.destination = destination;
        }

        String[] steps() {
            return destination == null ? TAKE_OUT
                    : restaurant.seed.path("supportsOrderTracking").asBoolean() ? STEPS : UNTRACKED;
        }

        /** The time (in steps since checkout) at which each status is reached. */
        int at(String code) {
            return destination == null && code.equals("CON") ? 3 : java.util.Arrays.asList(STEPS).indexOf(code);
        }

        double elapsedSteps() {
            return (server.now() - placed) / (double) server.statusStepMillis;
        }

        List<String> reached() {
            List<String> reached = new ArrayList<>();
            for (String code : steps()) {
                if (at(code) <= elapsedSteps()) {
                    reached.add(code);
                }
            }
            return reached;
        }

        ObjectNode current() {
            List<String> reached = reached();
            ArrayNode status = BackendServer.JSON.createArrayNode();
            for (int i = reached.size() - 1; i >= 0; i--) {
                status.add(obj("code", reached.get(i), "orderNumber", number,
                        "date", placed + at(reached.get(i)) * server.statusStepMillis));
            }
            ObjectNode copy = json.deepCopy();
            ((ObjectNode) copy.get("restaurantOrder").get(0)).set("status", status);
            copy.set("status", status);
            copy.set("evaluation", evaluation);
            return copy;
        }
    }

    private final BackendServer server;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, ObjectNode> confirmations = new HashMap<>();
    private long nextNumber = 100001;

    Orders(BackendServer server) {
        this.server = server;
    }

    private static double money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String reais(BigDecimal value) {
        return "R$ " + value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    private static BigDecimal quantity(JsonNode node, String what) {
        JsonNode value = node.path("qty");
        BigDecimal qty = value.isNull() || value.isMissingNode() ? BigDecimal.ZERO
                : value.asText().matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(value.asText()) : BigDecimal.ONE.negate();
        if (qty.signum() < 0 || qty.stripTrailingZeros().scale() > 0) {
            throw new Refusal("01", "Quantidade inválida: " + what);
        }
        return qty;
    }

    // --- pricing ---

    /**
     * The order priced from the menu: each item at its menu price times its quantity, each chosen
     * complement option at its price times its quantity (counted over all units of the item, within
     * the complement's min and max per unit), plus the fee to the address, less the campaign's
     * credit. A campaign that does not apply is dropped and its reason returned in campaignMessage.
     */
    private ObjectNode price(JsonNode order, BackendServer.Caller caller) {
        if (order.path("restaurantOrder").size() > 1) {
            throw new Refusal("01", "Peça de um restaurante por vez");
        }
        JsonNode restaurantOrder = order.path("restaurantOrder").path(0);
        Catalog.Restaurant restaurant = server.catalog.restaurant(restaurantOrder.path("restaurant"));
        boolean togo = order.path("togo").asBoolean();
        double[] point = togo ? null : server.catalog.point(order.path("address"));
        if (!togo && point == null) {
            throw new Refusal("409", "Informe o endereço de entrega");
        }
        if (!togo && !restaurant.delivers(point)) {
            throw new Refusal("409", "O restaurante não entrega neste endereço");
        }
        List<ObjectNode> items = new ArrayList<>();
        BigDecimal itemsTotal = BigDecimal.ZERO;
        for (JsonNode item : restaurantOrder.path("itens")) {
            String code = item.path("code").asText();
            JsonNode menuItem = restaurant.menuItem(code);
            if (menuItem == null || !menuItem.path("availability").asText("AVAILABLE").equals("AVAILABLE")) {
                throw new Refusal("01", "Item indisponível: " + (menuItem == null ? code : menuItem.get("description").asText()));
            }
            BigDecimal qty = quantity(item, code);
            if (qty.signum() == 0) {
                throw new Refusal("01", "Quantidade inválida: " + code);
            }
            BigDecimal line = menuItem.get("unitPrice").decimalValue().multiply(qty);
            Map<String, JsonNode> chosen = new HashMap<>();
            for (JsonNode choice : item.path("choices")) {
                chosen.put(choice.path("code").asText(), choice);
            }
            List<ObjectNode> choices = new ArrayList<>();
            for (JsonNode complement : menuItem.path("choices")) {
                JsonNode choice = chosen.remove(complement.get("code").asText());
                List<ObjectNode> options = new ArrayList<>();
                BigDecimal count = BigDecimal.ZERO;
                for (JsonNode picked : choice == null ? BackendServer.JSON.createArrayNode() : choice.path("garnishItens")) {
                    JsonNode option = null;
                    for (JsonNode candidate : complement.get("garnishItens")) {
                        if (candidate.get("code").asText().equals(picked.path("code").asText())) {
                            option = candidate;
                        }
                    }
                    BigDecimal optionQty = quantity(picked, picked.path("code").asText());
                    if (option == null) {
                        throw new Refusal("01", "Opção inexistente em " + complement.get("name").asText() + ": " + picked.path("code").asText());
                    }
                    if (optionQty.signum() > 0) {
                        count = count.add(optionQty);
                        line = line.add(option.get("unitPrice").decimalValue().multiply(optionQty));
                        options.add(obj("code", option.get("code"), "description", option.get("description"),
                                "details", option.get("details"), "qty", optionQty.intValue(),
                                "unitPrice", money(option.get("unitPrice").decimalValue()), "addition", null));
                    }
                }
                BigDecimal min = qty.multiply(BigDecimal.valueOf(complement.get("min").asInt()));
                BigDecimal max = qty.multiply(BigDecimal.valueOf(complement.get("max").asInt()));
                if (count.compareTo(min) < 0 || count.compareTo(max) > 0) {
                    throw new Refusal("01", "Escolha de " + complement.get("min").asInt() + " a " + complement.get("max").asInt()
                            + " em " + complement.get("name").asText() + " (" + menuItem.get("description").asText() + ")");
                }
                if (!options.isEmpty()) {
                    choices.add(obj("code", complement.get("code"), "name", complement.get("name"), "garnishItens", arr(options)));
                }
            }
            if (!chosen.isEmpty()) {
                throw new Refusal("01", "Complemento inexistente: " + chosen.keySet());
            }
            itemsTotal = itemsTotal.add(line);
            items.add(obj("code", code, "description", menuItem.get("description"), "qty", qty.intValue(),
                    "unitPrice", money(menuItem.get("unitPrice").decimalValue()), "obs", text(item, "obs"), "choices", arr(choices)));
        }
        BigDecimal fee = togo ? BigDecimal.ZERO : BigDecimal.valueOf(restaurant.fee(point));
        JsonNode freeAbove = restaurant.seed.get("freeDeliveryAbove");
        if (freeAbove != null && !freeAbove.isNull() && itemsTotal.compareTo(freeAbove.decimalValue()) >= 0) {
            fee = BigDecimal.ZERO;
        }
        String code = text(order, "campaignCode");
        BigDecimal credit = BigDecimal.ZERO;
        String campaignMessage = null;
        String refusal = null;
        if (code != null) {
            JsonNode campaign = campaign(code);
            refusal = campaignRefusal(campaign, restaurant, itemsTotal, caller);
            if (refusal == null) {
                campaignMessage = campaign.get("description").asText();
                String type = campaign.get("type").asText();
                credit = type.equals("FREE_DELIVERY") ? fee : type.equals("PERCENT")
                        ? itemsTotal.multiply(campaign.get("value").decimalValue()).divide(BigDecimal.valueOf(100))
                        : campaign.get("value").decimalValue();
                if (campaign.has("maxValue")) {
                    credit = credit.min(campaign.get("maxValue").decimalValue());
                }
                credit = credit.min(itemsTotal.add(fee));
            } else {
                code = null;
                campaignMessage = refusal;
            }
        }
        BigDecimal total = itemsTotal.add(fee).subtract(credit).max(BigDecimal.ZERO);
        ObjectNode priced = obj("number", order.path("number").asLong(0), "date", null,
                "restaurantOrder", arr(Collections.singletonList(obj("restaurant", server.catalog.restaurantJson(restaurant, point),
                        "itens", arr(items), "status", arr(Collections.emptyList())))),
                "address", togo ? null : order.get("address"), "customer", caller.account == null ? null : caller.account.json(),
                "payment", null, "deliveryFee", money(fee), "itemsTotalAmount", money(itemsTotal),
                "credit", credit.signum() == 0 ? null : money(credit), "discount", null,
                "totalAmount", money(total), "totalOrder", money(total), "campaignCode", code, "campaignMessage", campaignMessage,
                "expectedDeliveryTime", togo ? restaurant.seed.get("takeoutTime").asInt() : restaurant.deliveryMinutes(point),
                "togo", togo, "scheduled", false, "obs", text(order, "obs"), "browser", text(order, "browser"),
                "source", text(order, "source"), "version", text(order, "version"),
                "CPF", text(order, "CPF") != null ? text(order, "CPF") : text(order, "cpf"));
        priced.put("estimatedDeliveryTime", priced.get("expectedDeliveryTime").asInt());
        if (refusal != null) {
            priced.put("rejectedCampaign", refusal);
        }
        return priced;
    }

    private JsonNode campaign(String code) {
        for (JsonNode campaign : server.seed.get("campaigns")) {
            if (campaign.get("code").asText().equalsIgnoreCase(code.trim())) {
                return campaign;
            }
        }
        return null;
    }

    private String campaignRefusal(JsonNode campaign, Catalog.Restaurant restaurant, BigDecimal itemsTotal, BackendServer.Caller caller) {
        if (campaign == null) {
            return "Cupom inválido";
        }
        if (campaign.has("restaurants") && !Catalog.containsAny(campaign.get("restaurants"), Collections.singleton(String.valueOf(restaurant.id)))) {
            return "Este cupom não vale para este restaurante";
        }
        if (campaign.has("minOrder") && itemsTotal.compareTo(campaign.get("minOrder").decimalValue()) < 0) {
            return "Cupom válido para pedidos a partir de " + reais(campaign.get("minOrder").decimalValue());
        }
        if (campaign.path("firstOrder").asBoolean()) {
            if (caller.account == null) {
                return "Entre na sua conta para usar este cupom";
            }
            if (orders.stream().anyMatch(o -> o.account == caller.account)) {
                return "Cupom válido apenas no primeiro pedido";
            }
        }
        return null;
    }

    /** The priced order; a campaign that does not apply comes back as the envelope's message. */
    Reply deliveryFee(JsonNode order, BackendServer.Caller caller) {
        ObjectNode priced = price(order, caller);
        JsonNode refusal = priced.remove("rejectedCampaign");
        return Reply.of(obj("orderDeliveryFee", priced)).message(refusal == null ? null : refusal.asText());
    }

    ArrayNode paymentOptions(JsonNode order) {
        return server.catalog.paymentTypesOf(server.catalog.restaurant(order.path("restaurantOrder").path(0).path("restaurant")));
    }

    /** The priced order with its payment checked and valued, as checkout would take it. */
    ObjectNode prepare(JsonNode order, Accounts.Account account) {
        ObjectNode priced = price(order, callerOf(account));
        if (priced.has("rejectedCampaign")) {
            throw new Refusal("01", priced.get("rejectedCampaign").asText());
        }
        priced.set("payment", payments(order, priced, server.catalog.restaurant(order.path("restaurantOrder").path(0).path("restaurant"))));
        return priced;
    }

    private BackendServer.Caller callerOf(Accounts.Account account) {
        return new BackendServer.Caller(new Accounts.LoginToken(account, null, 0, 0));
    }

    // --- payments and cards ---

    /** The seed's payment option of the code, with onlineType telling whether it is paid in the app. */
    private ObjectNode option(String code) {
        for (JsonNode type : server.seed.get("paymentTypes")) {
            for (JsonNode option : type.get("paymentOptions")) {
                if (option.get("code").asText().equals(code)) {
                    return ((ObjectNode) option).deepCopy().put("onlineType", type.get("code").asText().equals("1"));
                }
            }
        }
        return null;
    }

    private ArrayNode payments(JsonNode order, ObjectNode priced, Catalog.Restaurant restaurant) {
        JsonNode payments = order.path("payment");
        if (!payments.isArray() || payments.size() == 0) {
            throw new Refusal("01", "Escolha a forma de pagamento");
        }
        if (payments.size() > 1) {
            throw new Refusal("01", "Use uma só forma de pagamento por pedido");
        }
        JsonNode payment = payments.get(0);
        String code = payment.path("paymentOption").path("code").asText();
        ObjectNode option = option(code);
        if (option == null || !Catalog.containsAny(restaurant.seed.get("payments"), Collections.singleton(code))) {
            throw new Refusal("01", "O restaurante não aceita esta forma de pagamento");
        }
        BigDecimal total = priced.get("totalAmount").decimalValue();
        BigDecimal change = payment.hasNonNull("change") ? payment.get("change").decimalValue() : null;
        if (change != null && change.signum() > 0 && (!option.path("acceptChange").asBoolean() || change.compareTo(total) < 0)) {
            throw new Refusal("01", option.path("acceptChange").asBoolean()
                    ? "O troco deve ser para um valor maior que o total do pedido" : "Esta forma de pagamento não tem troco");
        }
        JsonNode card = null;
        if (option.get("onlineType").asBoolean()) {
            checkCard(option, payment.path("creditCardOrder"));
            String number = payment.path("creditCardOrder").path("number").asText().replaceAll("\\D", "");
            card = obj("number", "************" + number.substring(number.length() - 4),
                    "holderName", text(payment.path("creditCardOrder"), "holderName"),
                    "expireDate", text(payment.path("creditCardOrder"), "expireDate"));
        }
        option.remove("onlineType");
        option.remove("bins");
        return arr(Collections.singletonList(obj("paymentOption", option, "value", money(total), "change", change == null ? null : money(change),
                "creditCardOrder", card, "additionalParameters", payment.get("additionalParameters"),
                "digitalWallet", text(payment, "digitalWallet"), "debit", false,
                "cardOnFile", payment.path("cardOnFile").asBoolean())));
    }

    /** A card must pass the Luhn check and its brand's pattern, be in date and carry a CVV. */
    private void checkCard(JsonNode option, JsonNode card) {
        String number = card.path("number").asText().replaceAll("\\D", "");
        String expiry = card.path("expireDate").asText().replaceAll("\\D", "");
        if (number.length() < 12 || !luhn(number) || !number.matches(option.path("creditCardRegex").asText(".*"))) {
            throw new Refusal("01", "Número de cartão inválido para " + option.get("description").asText());
        }
        if (!expiry.matches("(0[1-9]|1[0-2])(\\d{2}|\\d{4})")) {
            throw new Refusal("01", "Validade do cartão inválida");
        }
        int year = Integer.parseInt(expiry.substring(2));
        YearMonth valid = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(expiry.substring(0, 2)));
        if (valid.isBefore(YearMonth.from(java.time.Instant.ofEpochMilli(server.now()).atZone(java.time.ZoneOffset.UTC)))) {
            throw new Refusal("01", "Cartão vencido");
        }
        if (!card.path("cvv").asText().matches("\\d{3,4}")) {
            throw new Refusal("01", "Informe o código de segurança do cartão");
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    Reply validateCard(JsonNode paymentOrder) {
        JsonNode option = option(paymentOrder.path("paymentOption").path("code").asText());
        if (option == null || !option.get("onlineType").asBoolean()) {
            throw new Refusal("01", "Forma de pagamento não é cartão pelo app");
        }
        checkCard(option, paymentOrder.path("creditCardOrder"));
        return Reply.of(obj());
    }

    /** The brand of a card by its first digits (the longest matching prefix), as raw JSON. */
    Reply cardBin(JsonNode body) {
        String bin = body.path("bin").asText().replaceAll("\\D", "");
        String brand = null;
        int longest = 0;
        for (JsonNode type : server.seed.get("paymentTypes")) {
            for (JsonNode option : type.get("paymentOptions")) {
                for (JsonNode prefix : option.path("bins")) {
                    if (bin.startsWith(prefix.asText()) && prefix.asText().length() > longest) {
                        brand = option.get("code").asText();
                        longest = prefix.asText().length();
                    }
                }
            }
        }
        if (bin.length() < 6 || brand == null) {
            return Reply.raw(404, obj("http_status", 404, "user_message", "Cartão não reconhecido"));
        }
        return Reply.raw(200, obj("bin", bin, "type", brand));
    }

    /**
     * A new card paying at least the seed's cardConfirmationAbove is confirmed first: the challenge
     * (the card's details again) makes a small charge, told in the outbox, and trust takes that
     * amount in cents; three wrong amounts fail the confirmation.
     */
    Reply cardConfirmation(String id, String action, JsonNode body) {
        ObjectNode confirmation = confirmations.get(id);
        if (confirmation == null) {
            return Reply.raw(404, obj("http_status", 404, "user_message", "Confirmação não encontrada"));
        }
        String status = confirmation.get("status").asText();
        if ("challenge".equals(action)) {
            String number = body.path("card").path("number").asText().replaceAll("\\D", "");
            if (!status.equals("PENDING") || !number.equals(confirmation.get("card").asText())
                    || !body.path("card").path("cvv").asText().matches("\\d{3,4}")) {
                return Reply.raw(422, obj("http_status", 422, "user_message", "Os dados do cartão não conferem"));
            }
            int cents = 100 + BackendServer.RANDOM.nextInt(400);
            confirmation.put("cents", cents).put("status", "CHALLENGED");
            server.send("Card ending " + number.substring(number.length() - 4) + " charged R$ "
                    + String.format("%d,%02d", cents / 100, cents % 100) + " to confirm it (" + id + ")");
        } else if ("trust".equals(action)) {
            if (!status.equals("CHALLENGED")) {
                return Reply.raw(422, obj("http_status", 422, "user_message", "Confirmação não está aguardando o valor"));
            }
            if (body.path("cardInvoiceValueCents").asInt() != confirmation.get("cents").asInt()) {
                int attempts = confirmation.path("attempts").asInt() + 1;
                confirmation.put("attempts", attempts).put("status", attempts >= 3 ? "FAILED" : "CHALLENGED");
                return Reply.raw(422, obj("http_status", 422, "user_message", "Valor não confere"));
            }
            confirmation.put("status", "TRUSTED");
            server.accounts.byUuid(confirmation.get("account").asText()).trustedCards.add(confirmation.get("card").asText());
        }
        return Reply.raw(200, obj("status", confirmation.get("status")));
    }

    // --- checkout ---

    Reply checkout(JsonNode order, Accounts.Account account) {
        Catalog.Restaurant restaurant = server.catalog.restaurant(order.path("restaurantOrder").path(0).path("restaurant"));
        ObjectNode priced = price(order, callerOf(account));
        if (priced.has("rejectedCampaign")) {
            throw new Refusal("01", priced.get("rejectedCampaign").asText());
        }
        if (order.path("scheduled").asBoolean()) {
            throw new Refusal("01", "Pedidos agendados não estão disponíveis");
        }
        if (priced.get("restaurantOrder").get(0).get("itens").size() == 0) {
            throw new Refusal("01", "Sua sacola está vazia");
        }
        if (!restaurant.open(server.now())) {
            throw new Refusal("01", "O restaurante está fechado agora");
        }
        BigDecimal minimum = restaurant.seed.get("minimunOrder").decimalValue();
        if (priced.get("itemsTotalAmount").decimalValue().compareTo(minimum) < 0) {
            throw new Refusal("01", "O pedido mínimo deste restaurante é " + reais(minimum));
        }
        ArrayNode payments = payments(order, priced, restaurant);
        String card = order.path("payment").path(0).path("creditCardOrder").path("number").asText().replaceAll("\\D", "");
        if (!payments.get(0).get("creditCardOrder").isNull() && !account.trustedCards.contains(card)
                && priced.get("totalAmount").decimalValue().compareTo(server.seed.get("cardConfirmationAbove").decimalValue()) >= 0) {
            String id = BackendServer.token();
            confirmations.put(id, obj("status", "PENDING", "card", card, "account", account.uuid));
            Reply reply = Reply.of(obj("cardConfirmation", obj("token", id)));
            reply.code = "412";
            return reply.message("Confirme seu cartão para concluir o pedido");
        }
        long number = nextNumber++;
        priced.put("number", number);
        priced.put("date", server.now());
        priced.set("customer", account.json());
        priced.set("payment", payments);
        Order stored = new Order(number, account, restaurant, priced, order.path("togo").asBoolean() ? null : server.catalog.point(order.path("address")));
        orders.add(stored);
        return Reply.of(obj("orderCheckout", stored.current()));
    }

    // --- after checkout ---

    private Order order(Accounts.Account account, long number) {
        return orders.stream().filter(o -> o.number == number && (account == null || o.account == account)).findFirst()
                .orElseThrow(() -> new Refusal("404", "Pedido não encontrado"));
    }

    List<Catalog.Restaurant> restaurantsOrderedBy(Accounts.Account account) {
        Set<Catalog.Restaurant> restaurants = new LinkedHashSet<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).account == account) {
                restaurants.add(orders.get(i).restaurant);
            }
        }
        return new ArrayList<>(restaurants);
    }

    /**
     * The account's orders, newest first, as orderFilterJson asks (days, evaluated, order number,
     * restaurants, statuses the order has or must not have, page); favourites are the latest
     * concluded order of each restaurant.
     */
    List<ObjectNode> list(Accounts.Account account, BackendServer.Request r, boolean favorites) {
        JsonNode filter = r.param("orderFilterJson") == null ? obj() : r.json("orderFilterJson");
        Set<String> required = statusCodes(filter.path("requiredStatus"));
        Set<String> forbidden = statusCodes(filter.path("forbiddenStatus"));
        Set<String> restaurants = new LinkedHashSet<>();
        filter.path("restaurants").forEach(restaurant -> restaurants.add(restaurant.path("id").asText()));
        Set<Catalog.Restaurant> seen = new LinkedHashSet<>();
        List<ObjectNode> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            List<String> reached = o.reached();
            if (o.account == account
                    && (!filter.hasNonNull("daysQty") || o.placed >= server.now() - filter.get("daysQty").asLong() * 86_400_000L)
                    && (!filter.hasNonNull("evaluated") || filter.get("evaluated").asBoolean() == (o.evaluation != null))
                    && (!filter.hasNonNull("orderNumber") || filter.get("orderNumber").asLong() == o.number)
                    && (restaurants.isEmpty() || restaurants.contains(String.valueOf(o.restaurant.id)))
                    && (required.isEmpty() || reached.stream().anyMatch(required::contains))
                    && reached.stream().noneMatch(forbidden::contains)
                    && (!favorites || (reached.contains("CON") && seen.add(o.restaurant)))) {
                list.add(o.current());
            }
        }
        if (filter.hasNonNull("page")) {
            int page = Math.max(1, filter.get("page").asInt());
            return list.stream().skip((page - 1) * 20L).limit(20).collect(Collectors.toList());
        }
        return list;
    }

    private static Set<String> statusCodes(JsonNode statuses) {
        Set<String> codes = new LinkedHashSet<>();
        statuses.forEach(status -> codes.add(status.isTextual() ? status.asText() : status.path("code").asText()));
        return codes;
    }

    ObjectNode status(Accounts.Account account, long number) {
        return order(account, number).current();
    }

    /**
     * Where the courier is: on the way to the restaurant, waiting there, on the way to the
     * customer, or there; nothing before a courier is assigned.
     */
    List<ObjectNode> tracking(Accounts.Account account, long number) {
        Order o = order(account, number);
        if (o.steps() != STEPS) {
            throw new Refusal("01", "Este pedido não tem rastreamento do entregador");
        }
        double t = o.elapsedSteps();
        double[] shop = {o.restaurant.lat, o.restaurant.lon};
        double[] start = {shop[0] + 0.01, shop[1] + 0.01};
        double[] at = t < 2 ? null : t < 3 ? between(start, shop, t - 2) : t < 5 ? shop
                : t < 6 ? between(shop, o.destination, t - 5) : o.destination;
        List<ObjectNode> tracking = new ArrayList<>();
        if (at != null) {
            tracking.add(obj("orderNumber", number, "latitude", at[0], "longitude", at[1], "date", server.now()));
        }
        return tracking;
    }

    private static double[] between(double[] from, double[] to, double fraction) {
        return new double[]{from[0] + (to[0] - from[0]) * fraction, from[1] + (to[1] - from[1]) * fraction};
    }

    // --- evaluations, surveys, calls ---

    private JsonNode criteria(long id) {
        for (JsonNode criteria : server.seed.get("evaluationCriteria")) {
            if (criteria.get("id").asLong() == id) {
                return criteria;
            }
        }
        throw new Refusal("400", "Critério de avaliação desconhecido: " + id);
    }

    ObjectNode evaluationCriteria(BackendServer.Request r) {
        server.catalog.restaurant(r.required("restaurantId"));
        return obj("evaluationcriterias", server.seed.get("evaluationCriteria"));
    }

    /**
     * Takes the evaluation of a delivered order once, each grade within its criterion's scale, and
     * counts the restaurant's grades (scaled to five) into its rating.
     */
    Reply evaluate(Accounts.Account account, JsonNode evaluation) {
        Order o = order(account, evaluation.path("orderNumber").asLong());
        if (!o.reached().contains("CON")) {
            throw new Refusal("01", "Só é possível avaliar pedidos entregues");
        }
        if (o.evaluation != null) {
            throw new Refusal("01", "Este pedido já foi avaliado");
        }
        List<ObjectNode> items = new ArrayList<>();
        double restaurantGrades = 0;
        int restaurantCount = 0;
        for (JsonNode item : evaluation.path("evaluationItens")) {
            JsonNode criteria = criteria(item.path("evaluationCriteria").path("id").asLong());
            double grade = item.path("grade").asDouble();
            if (grade < criteria.get("min").asDouble() || grade > criteria.get("max").asDouble()) {
                throw new Refusal("01", "Nota fora da escala " + criteria.get("type").asText() + ": " + criteria.get("title").asText());
            }
            items.add(obj("grade", grade, "evaluationCriteria", criteria));
            if (criteria.get("restaurant").asBoolean()) {
                restaurantGrades += grade / criteria.get("max").asDouble() * 5;
                restaurantCount++;
            }
        }
        if (items.isEmpty()) {
            throw new Refusal("01", "Dê uma nota ao pedido");
        }
        if (restaurantCount > 0) {
            o.restaurant.ratingSum += restaurantGrades / restaurantCount;
            o.restaurant.ratingCount++;
        }
        o.evaluation = obj("orderNumber", o.number, "comment", text(evaluation, "comment"), "evaluationItens", arr(items),
                "customer", obj("name", account.name, "facebookId", account.facebookId), "reply", null, "visible", true,
                "orderDeliveryDate", o.placed + o.at("CON") * server.statusStepMillis, "commentDate", server.now());
        return Reply.of(obj());
    }

    /** The restaurant's evaluations (the seed's and those made here), newest first, paged. */
    ObjectNode restaurantEvaluations(JsonNode filter) {
        Catalog.Restaurant restaurant = server.catalog.restaurant(filter.path("restaurantId").asText());
        List<ObjectNode> evaluations = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).restaurant == restaurant && orders.get(i).evaluation != null) {
                evaluations.add(orders.get(i).evaluation);
            }
        }
        for (JsonNode seeded : restaurant.seed.path("evaluations")) {
            List<ObjectNode> items = new ArrayList<>();
            seeded.get("grades").fields().forEachRemaining(g -> items.add(obj("grade", g.getValue(),
                    "evaluationCriteria", criteria(Long.parseLong(g.getKey())))));
            evaluations.add(obj("orderNumber", seeded.get("orderNumber"), "orderDeliveryDate", server.now() - seeded.get("daysAgo").asLong() * 86_400_000L,
                    "evaluationItens", arr(items), "customer", obj("name", seeded.get("customer"), "facebookId", null),
                    "comment", seeded.get("comment"), "reply", seeded.get("reply")));
        }
        int size = filter.path("pageSize").asInt(30);
        int page = Math.max(1, filter.path("page").asInt(1));
        return obj("evaluations", arr(evaluations.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList())),
                "quantity", evaluations.size(), "size", size);
    }

    private Order concluded(Accounts.Account account, long number) {
        Order o = order(account, number);
        if (!o.reached().contains("CON")) {
            throw new Refusal("01", "A pesquisa abre quando o pedido é entregue");
        }
        return o;
    }

    JsonNode surveyToAnswer(Accounts.Account account, long number) {
        if (concluded(account, number).survey != null) {
            throw new Refusal("01", "Pesquisa já respondida");
        }
        return server.seed.get("survey");
    }

    ObjectNode answeredSurvey(Accounts.Account account, long number) {
        Order o = order(account, number);
        if (o.survey == null) {
            throw new Refusal("404", "Pesquisa não respondida");
        }
        return o.survey;
    }

    /** Keeps the answers of the order's survey and gives back the mean of its numeric answers. */
    Reply answerSurvey(Accounts.Account account, long number, JsonNode answer) {
        Order o = concluded(account, number);
        JsonNode template = server.seed.get("survey");
        if (o.survey != null) {
            throw new Refusal("01", "Pesquisa já respondida");
        }
        if (!template.get("templateUuid").asText().equals(text(answer, "templateUuid"))
                || !template.get("version").asText().equals(text(answer, "version"))) {
            throw new Refusal("01", "Pesquisa desatualizada");
        }
        String questions = template.get("questions").findValuesAsText("id").toString();
        double sum = 0;
        int count = 0;
        for (JsonNode question : answer.path("answers")) {
            if (!questions.contains(question.path("templateUuid").asText("?"))) {
                throw new Refusal("400", "Pergunta desconhecida: " + question.path("templateUuid").asText());
            }
            for (JsonNode value : question.path("answers")) {
                if (value.path("value").asText().matches("-?\\d+(\\.\\d+)?")) {
                    sum += value.path("value").asDouble();
                    count++;
                }
            }
        }
        o.survey = ((ObjectNode) template).deepCopy();
        o.survey.set("comment", answer.get("comment"));
        o.survey.set("answers", answer.path("answers"));
        return Reply.of(obj("average", count == 0 ? null : String.valueOf(Math.round(sum / count * 10) / 10.0)));
    }

    /** Keeps the answered call form of the order; required questions need an answer. */
    Reply registerCall(long number, JsonNode formulary) {
        Order o = order(null, number);
        for (JsonNode question : formulary.path("questions")) {
            JsonNode selected = question.path("answer").path("selectedOption");
            if (question.path("required").asBoolean() && (selected.isNull() || selected.isMissingNode())) {
                throw new Refusal("01", "Responda: " + question.path("title").asText());
            }
        }
        o.call = formulary;
        return Reply.of(obj());
    }
}

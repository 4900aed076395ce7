/*
 * Stand-in for the v1 backend's account work that table.tsv can't express, answered through table lines'
 * by=V1Account.method: paying an order from the wallet, recharging with a card, the points and their totals, the me tab's
 * user with the count of unread messages (also on the home page), and saving the profile with its area. It works on
 * the items that BackendServer keeps (seeded from stubs/backend/v1/), so the next list or detail shows the change.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.text;

final class V1Account {
    private static final String USER = "v1/get/user#data";
    private static final String ORDERS = "v1/my/answer/order/list#data";
    private static final String RECHARGES = "v1/get/rechargeable/order#data";
    private static final String CARDS = "v1/add/redeem/order#data";
    private static final String TRANSACTIONS = "v1/transaction/record/list#data";
    private static final String POINTS = "v1/integral/list#data.integrallist";
    private static final String MESSAGES = "v1/user/message/list#data";
    private static final String HOME = "v1/home/page#data";
    private static final String AREAS = "v1/get/areas#data";

    private V1Account() {
    }

    /** The me tab's user, with the count of unread messages. */
    public static JsonElement homeUser(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return homeUser(items);
    }

    /** The home page, its user block from the user. */
    public static JsonElement homePage(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject page = items.apply(HOME).get(0).getAsJsonObject().deepCopy();
        page.add("user", homeUser(items));
        return page;
    }

    /**
     * Pays the order sent from the wallet when its balance covers the price: debits it, marks the order paid (a chat
     * waits for the reply, a phone consultation for the doctor) and adds the expense; answers whether it sufficed.
     */
    public static JsonElement pay(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject order = find(items.apply(ORDERS), "id", text(fields, "orderid"));
        if (order == null) {
            return null;
        }
        JsonObject user = items.apply(USER).get(0).getAsJsonObject();
        double price = order.get("actualmoney").getAsDouble();
        double balance = user.get("walletbalance").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("sufficient", balance >= price ? 1 : 0);
        if (balance >= price) {
            user.addProperty("walletbalance", balance - price);
            boolean chat = "1".equals(order.get("ordertype").getAsString());
            for (String state : new String[]{"states", "status"}) {
                order.addProperty(state, chat ? 6 : 2);
            }
            order.addProperty("statesname", chat ? "待回复" : "待接诊");
            order.addProperty("statename", chat ? "待回复" : "待接诊");
            order.addProperty("paytype", 3);
            order.addProperty("paystatus", 1);
            transaction(items, 2, price, order.get("dec"), order.get("transactiontype"), order.get("orderno"));
        }
        return answer;
    }

    /**
     * Recharges with the card of the code sent: a code that an order already used answers cardstatus 1; else the
     * order is made (paid), the balance raised by the card's amount and the income added.
     */
    public static JsonElement redeem(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject card = find(items.apply(CARDS), "redeemcode", text(fields, "redeemcode"));
        if (card == null) {
            return null;
        }
        JsonArray orders = items.apply(RECHARGES);
        JsonObject answer = card.deepCopy();
        answer.addProperty("cardstatus", find(orders, "redeemcode", text(card, "redeemcode")) == null ? 0 : 1);
        if (answer.get("cardstatus").getAsInt() == 0) {
            JsonObject user = items.apply(USER).get(0).getAsJsonObject();
            JsonObject order = new JsonObject();
            order.addProperty("orderid", "R" + next(orders, "orderid", "R"));
            order.addProperty("orderno", String.format("CZ%s%03d", LocalDate.now().toString().replace("-", ""), orders.size() + 1));
            order.add("amountmoney", card.get("amountmoney"));
            order.addProperty("createtime", System.currentTimeMillis());
            order.add("phone", user.get("phone"));
            order.add("redeemcode", card.get("redeemcode"));
            order.addProperty("status", 2);
            order.addProperty("paystatus", 1);
            orders.add(order);
            user.addProperty("walletbalance", user.get("walletbalance").getAsDouble() + card.get("amountmoney").getAsDouble());
            transaction(items, 1, card.get("amountmoney").getAsDouble(), new JsonPrimitive("充值卡充值"), new JsonPrimitive(1), order.get("orderno"));
            answer.add("orderid", order.get("orderid"));
        }
        return answer;
    }

    /** A wallet transaction of the user's account: moneyflag 1 income, 2 expense. */
    private static void transaction(Function<String, JsonArray> items, int flag, double money, JsonElement name, JsonElement type, JsonElement orderNo) {
        JsonArray all = items.apply(TRANSACTIONS);
        JsonObject row = new JsonObject();
        row.addProperty("id", "t" + next(all, "id", "t"));
        row.addProperty("moneyflag", flag);
        row.addProperty("refundflag", 0);
        row.addProperty("transactionmoney", money);
        row.add("transactiontypename", name);
        row.add("transactiontype", type);
        row.add("orderno", orderNo);
        row.addProperty("createtime", System.currentTimeMillis());
        row.add("account", items.apply(USER).get(0).getAsJsonObject().get("phone"));
        all.add(row);
    }

    /** The points, newest first and paged as asked, with their total and this month's sum. */
    public static JsonElement points(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonObject> rows = new ArrayList<>();
        items.apply(POINTS).forEach(e -> rows.add(e.getAsJsonObject()));
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createtime").getAsLong()).reversed());
        long total = 0;
        long month = 0;
        for (JsonObject row : rows) {
            total += row.get("integral").getAsLong();
            if (YearMonth.from(Instant.ofEpochMilli(row.get("createtime").getAsLong()).atZone(ZoneId.systemDefault())).equals(YearMonth.now())) {
                month += row.get("integral").getAsLong();
            }
        }
        int size = fields.has("pagesize") ? fields.get("pagesize").getAsInt() : rows.size();
        int from = Math.min(rows.size(), (fields.has("pageindex") ? fields.get("pageindex").getAsInt() - 1 : 0) * size);
        JsonArray shown = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + size)).forEach(shown::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalcount", total);
        answer.addProperty("methodcount", month);
        answer.add("integrallist", shown);
        return answer;
    }

    /** The user with messagecount, the number of unread messages. */
    private static JsonObject homeUser(Function<String, JsonArray> items) {
        JsonObject user = items.apply(USER).get(0).getAsJsonObject().deepCopy();
        int unread = 0;
        for (JsonElement message : items.apply(MESSAGES)) {
            unread += "0".equals(message.getAsJsonObject().get("isread").getAsString()) ? 1 : 0;
        }
        user.addProperty("messagecount", unread);
        return user;
    }

    /** Saves the profile sent; its areas (province,city,area ids) become the three areas of get/areas. */
    public static JsonElement saveUser(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject user = items.apply(USER).get(0).getAsJsonObject();
        for (String field : new String[]{"name", "gender", "cardno", "headpic"}) {
            if (fields.has(field)) {
                user.add(field, fields.get(field));
            }
        }
        String[] levels = {"province", "city", "area"};
        String[] ids = fields.has("areas") ? fields.get("areas").getAsString().split(",") : new String[0];
        for (int i = 0; i < ids.length && i < levels.length; i++) {
            user.add(levels[i], find(items.apply(AREAS), "id", ids[i]));
        }
        return JsonNull.INSTANCE;
    }
}

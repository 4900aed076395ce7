/*
 * Stand-in for the v1 backend's account work that table.tsv can't express, answered through table lines'
 * by=V1Account.method: the v1 user of the sent userid (made from its account the first time), paying an order from
 * the wallet, recharging with a card, the points and their totals, the daily sign-in, lists newest first, an order
 * asked while the profile is incomplete or one is open, the chat's doctor, state and messages, the me tab's user with
 * the count of unread messages (also on the home page), and saving the profile with its area. It works on the items
 * that BackendServer keeps (seeded from stubs/backend/v1/, the user 1001's), so the next list or detail shows the change.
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
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.number;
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
    private static final String ACCOUNTS = "patient/base/info/get";
    private static final String DOCTORS = "v1/doctor/detail#data.doctor";
    private static final String CHAT = "v1/user/answer/list#data";
    /** The zone of the app's dates (utils.DateUtil). */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private V1Account() {
    }

    /**
     * The v1 user of the sent userid; the first time, made from the account of that id (its name, sex and phone, a new
     * member number, an empty profile and wallet). Null for no userid or no such account.
     */
    private static JsonObject user(Function<String, JsonArray> items, JsonObject fields) {
        JsonObject user = find(items.apply(USER), "userid", text(fields, "userid"));
        JsonObject account = user == null ? find(items.apply("*" + ACCOUNTS), "userId", text(fields, "userid")) : null;
        if (account != null) {
            user = new JsonObject();
            user.add("userid", fields.get("userid"));
            user.add("name", account.get("name"));
            user.add("phone", account.get("phone"));
            user.add("gender", account.get("gender"));
            user.addProperty("userno", "V" + (1000000 + (long) number(account, "userId")));
            user.addProperty("headpic", "");
            user.addProperty("walletbalance", 0);
            items.apply(USER).add(user);
        }
        return user;
    }

    /** The user of the sent userid (the profile, the wallet). */
    public static JsonElement user(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return user(items, fields);
    }

    /** The answer so far with the fields it lacks of the user (the order to pay and the wallet's balance). */
    public static JsonElement withUser(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject user = user(items, fields);
        if (data == null || user == null) {
            return null;
        }
        JsonObject merged = data.getAsJsonObject().deepCopy();
        user.entrySet().stream().filter(e -> !merged.has(e.getKey())).forEach(e -> merged.add(e.getKey(), e.getValue()));
        return merged;
    }

    /** The me tab's user, with the count of unread messages. */
    public static JsonElement homeUser(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return homeUser(items, fields);
    }

    /** The home page, its user block from the user. */
    public static JsonElement homePage(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject page = items.apply(HOME).get(0).getAsJsonObject().deepCopy();
        page.add("user", homeUser(items, fields));
        return page;
    }

    /**
     * Pays the order sent from the wallet when its balance covers the price: debits it, marks the order paid (a chat
     * waits for the reply, a phone consultation for the doctor) and adds the expense with the order's doctor, as the
     * record's detail shows him; answers whether it sufficed.
     */
    public static JsonElement pay(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject order = find(items.apply(ORDERS), "id", text(fields, "orderid"));
        JsonObject user = user(items, fields);
        if (order == null || user == null || !text(user, "userid").equals(text(order, "userid"))) {
            return null;
        }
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
            transaction(items, user, 2, price, order.get("dec"), order.get("transactiontype"), order.get("orderno"),
                    doctor(items, order, new String[][]{{"id", "doctorid"}, {"name", "doctorname"}, {"title", "title"},
                            {"department", "department"}, {"hospital", "workinstname"}, {"headpic", "docphoto"}}));
        }
        return answer;
    }

    /**
     * Recharges with the card of the code sent: a code that an order already used answers cardstatus 1; else the
     * order is made (paid), the balance raised by the card's amount and the income added.
     */
    public static JsonElement redeem(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject card = find(items.apply(CARDS), "redeemcode", text(fields, "redeemcode"));
        JsonObject user = user(items, fields);
        if (card == null || user == null) {
            return null;
        }
        JsonArray orders = items.apply(RECHARGES);
        JsonObject answer = card.deepCopy();
        answer.addProperty("cardstatus", find(orders, "redeemcode", text(card, "redeemcode")) == null ? 0 : 1);
        if (answer.get("cardstatus").getAsInt() == 0) {
            JsonObject order = new JsonObject();
            order.add("userid", user.get("userid"));
            order.addProperty("orderid", "R" + next(orders, "orderid", "R"));
            order.addProperty("orderno", String.format("CZ%s%03d", LocalDate.now(ZONE).toString().replace("-", ""), orders.size() + 1));
            order.add("amountmoney", card.get("amountmoney"));
            order.addProperty("createtime", System.currentTimeMillis());
            order.add("phone", user.get("phone"));
            order.add("redeemcode", card.get("redeemcode"));
            order.addProperty("status", 2);
            order.addProperty("paystatus", 1);
            orders.add(order);
            user.addProperty("walletbalance", user.get("walletbalance").getAsDouble() + card.get("amountmoney").getAsDouble());
            transaction(items, user, 1, card.get("amountmoney").getAsDouble(), new JsonPrimitive("充值卡充值"), new JsonPrimitive(1), order.get("orderno"), null);
            answer.add("orderid", order.get("orderid"));
        }
        return answer;
    }

    /** A wallet transaction of the user's account: moneyflag 1 income, 2 expense; with the doctor given, if any. */
    private static void transaction(Function<String, JsonArray> items, JsonObject user, int flag, double money, JsonElement name, JsonElement type, JsonElement orderNo, JsonObject doctor) {
        JsonArray all = items.apply(TRANSACTIONS);
        JsonObject row = new JsonObject();
        row.add("userid", user.get("userid"));
        row.addProperty("id", "t" + next(all, "id", "t"));
        row.addProperty("moneyflag", flag);
        row.addProperty("refundflag", 0);
        row.addProperty("transactionmoney", money);
        row.add("transactiontypename", name);
        row.add("transactiontype", type);
        row.add("orderno", orderNo);
        row.addProperty("createtime", System.currentTimeMillis());
        row.add("account", user.get("phone"));
        if (doctor != null && doctor.size() > 0) {
            row.add("doctor", doctor);
        }
        all.add(row);
    }

    /** The user's points, newest first and paged as asked, with their total and this month's sum. */
    public static JsonElement points(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonObject> rows = new ArrayList<>();
        items.apply(POINTS).forEach(e -> rows.add(e.getAsJsonObject()));
        rows.removeIf(row -> !Objects.equals(text(row, "userid"), text(fields, "userid")));
        long total = 0;
        long month = 0;
        for (JsonObject row : rows) {
            total += row.get("integral").getAsLong();
            if (YearMonth.from(Instant.ofEpochMilli(row.get("createtime").getAsLong()).atZone(ZONE)).equals(YearMonth.now(ZONE))) {
                month += row.get("integral").getAsLong();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalcount", total);
        answer.addProperty("methodcount", month);
        answer.add("integrallist", newest(rows, fields));
        return answer;
    }

    /** The list answered (a JSON array), newest first by createtime and paged as asked. */
    public static JsonElement newest(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonObject> rows = new ArrayList<>();
        data.getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject()));
        return newest(rows, fields);
    }

    private static JsonArray newest(List<JsonObject> rows, JsonObject fields) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createtime").getAsLong()).reversed());
        int size = fields.has("pagesize") ? fields.get("pagesize").getAsInt() : rows.size();
        int from = Math.min(rows.size(), (fields.has("pageindex") ? fields.get("pageindex").getAsInt() - 1 : 0) * size);
        JsonArray shown = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + size)).forEach(shown::add);
        return shown;
    }

    /** The daily sign-in: +5 points once a day; null (the "already signed in" reply) when today's row exists. */
    public static JsonElement signIn(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        for (JsonElement e : items.apply(POINTS)) {
            JsonObject row = e.getAsJsonObject();
            if (Objects.equals(text(row, "userid"), text(fields, "userid")) && "每日签到".equals(text(row, "typename"))
                    && Instant.ofEpochMilli(row.get("createtime").getAsLong()).atZone(ZONE).toLocalDate().equals(LocalDate.now(ZONE))) {
                return null;
            }
        }
        JsonObject row = new JsonObject();
        row.add("userid", fields.get("userid"));
        row.addProperty("typename", "每日签到");
        row.addProperty("createtime", System.currentTimeMillis());
        row.addProperty("integral", "5");
        items.apply(POINTS).add(row);
        JsonObject answer = new JsonObject();
        answer.add("integral", row.get("integral"));
        return answer;
    }

    /**
     * An order asked: isinformation 1 when the user's profile holds what PersonalDataActivity requires (name, gender,
     * ID number and area), else 0 and the order just added is taken back. Asked again while the user's order of that
     * kind with that doctor is open (paid, not ended: 待接诊 or 待回复): the order just added is taken back and the open
     * one answered, which the app shows as in progress.
     */
    public static JsonElement open(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray orders = items.apply(ORDERS);
        JsonObject added = find(orders, "id", text(data.getAsJsonObject(), "orderid"));
        JsonObject user = user(items, fields);
        boolean complete = user != null && !"".equals(Objects.toString(text(user, "name"), "")) && number(user, "gender") > 0
                && !"".equals(Objects.toString(text(user, "cardno"), "")) && text(user, "area") != null;
        data.getAsJsonObject().addProperty("isinformation", complete ? 1 : 0);
        if (!complete) {
            orders.remove(added);
            return data;
        }
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (order != added && Objects.equals(text(order, "userid"), text(added, "userid"))
                    && Objects.equals(text(order, "doctorid"), text(added, "doctorid"))
                    && text(order, "ordertype").equals(text(added, "ordertype")) && text(order, "states").matches("2|6")) {
                orders.remove(added);
                JsonObject answer = data.getAsJsonObject().deepCopy();
                answer.add("orderid", order.get("orderid"));
                answer.add("status", order.get("status"));
                return answer;
            }
        }
        return data;
    }

    /** The chat of the user's order: its doctor (none for an order with no doctor yet), its state and its own messages. */
    public static JsonElement chat(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject order = find(items.apply(ORDERS), "id", text(fields, "orderid"));
        if (order == null || !Objects.equals(text(order, "userid"), text(fields, "userid"))) {
            return null;
        }
        JsonObject chat = items.apply(CHAT).get(0).getAsJsonObject().deepCopy();
        for (Iterator<JsonElement> it = chat.getAsJsonArray("answerlist").iterator(); it.hasNext(); ) {
            if (!text(order, "id").equals(text(it.next().getAsJsonObject(), "orderid"))) {
                it.remove();
            }
        }
        JsonObject shown = doctor(items, order, new String[][]{{"name", "doctorname"}, {"department", "department"},
                {"title", "title"}, {"professional", "professional"}, {"hospital", "workinstname"}, {"headpic", "docphoto"}});
        shown.add("statusname", order.get("statesname"));
        shown.add("status", order.get("states"));
        chat.add("doctor", shown);
        return chat;
    }

    /** The order's doctor in the fields named (each a field and the doctor's field it takes); empty for no doctor. */
    private static JsonObject doctor(Function<String, JsonArray> items, JsonObject order, String[][] names) {
        JsonObject doctor = find(items.apply(DOCTORS), "doctorid", text(order, "doctorid"));
        JsonObject shown = new JsonObject();
        for (String[] name : doctor == null ? new String[0][] : names) {
            shown.add(name[0], doctor.get(name[1]));
        }
        return shown;
    }

    /** The user with messagecount, the number of the user's unread messages; null for no user. */
    private static JsonObject homeUser(Function<String, JsonArray> items, JsonObject fields) {
        JsonObject user = user(items, fields);
        if (user == null) {
            return null;
        }
        user = user.deepCopy();
        int unread = 0;
        for (JsonElement message : items.apply(MESSAGES)) {
            unread += Objects.equals(text(user, "userid"), text(message.getAsJsonObject(), "userid"))
                    && "0".equals(message.getAsJsonObject().get("isread").getAsString()) ? 1 : 0;
        }
        user.addProperty("messagecount", unread);
        return user;
    }

    /** Saves the profile sent to the user's; its areas (province,city,area ids) become the three areas of get/areas. */
    public static JsonElement saveUser(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject user = user(items, fields);
        if (user == null) {
            return null;
        }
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

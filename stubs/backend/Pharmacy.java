/*
 * Stand-in for the part of the backend's pharmacy service that the table can't express (table lines' by=Pharmacy.cart,
 * .order, .store, .added, .submitted, .found, .grant, .left and .countdown). buyercart/goods/save puts doctors' advices (the user's or a
 * followed person's) into the cart, in the prescribing doctor's group, and marks the user's own bought; drug/shop/add/cart/{drugId}
 * lets the cart hold as many of the shop drug as its shop allows, in its pharmacy's group. medical/advice/order/submit pays an order that has nothing left to pay (its coupon covers
 * it) and uses its coupon. A shop drug's add to the cart, its buy-now (also 商品详情's store order) and the cart's settle are refused beyond what
 * its monthly purchaselimit, less the month's purchases, leaves room for. medical/advice/order/create (cart items), drug/shop/buy/now/{drugId} (one shop drug),
 * web/shop/addShopDrugOrder (a store's drugs, each with its total) and medical/advice/order/buy/now (an advice) build a
 * drug order from the goods sent, with the default address, and
 * keep it with the orders of medical/advice/order/list; medical/advice/order/update changes its address and coupon. An
 * unpaid order's countdown is computed when it is read, as an unpaid appointment's (Doctors): at its end the order is
 * cancelled as timed out (the list shows it 支付已超时) and holds no room for the month.
 * Each prices the order: its goods, each pharmacy's delivery fee (expressFee of web/shop/getShopStore), the chosen
 * coupon among the unused ones whose limit the goods reach, and what is left to pay. The home page's search of all
 * (app/homePage/homePageSearch) answers the drugs found, or the hot ones when none is. coupon/grant/newuser gives a new
 * user his coupons once; coupon/list and the order's coupons count each one's days left from today (remainderHeaven).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.number;
import static backend.Json.text;

final class Pharmacy {
    /** How many days a new user's coupons are valid. */
    private static final int GRANT_DAYS = 30;
    /** How many of a shop drug with no monthly purchaselimit a cart item may hold. */
    private static final int SHOP_ROOM = 99;
    /** The code of a refusal by a shop drug's monthly purchaselimit (the app shows its msg). */
    private static final int LIMITED = 2004;
    private final Function<String, JsonArray> items;

    Pharmacy(Function<String, JsonArray> items) {
        this.items = items;
    }

    /** by=Pharmacy.cart (see BackendServer.serve). */
    public static JsonElement cart(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return new Pharmacy(items).cart(fields);
    }

    /**
     * The unpaid drug orders (every user's) as they stand now: each one's countdown, the seconds left to pay (as an
     * unpaid appointment's, Doctors.left); at 0 it is cancelled as timed out: it stays unpaid with countdown 0, which
     * the order list shows as 支付已超时 with its pay button off, and holds no room for the month (room). Gives those
     * timed out.
     */
    static List<JsonElement> lapse(Function<String, JsonArray> items) {
        List<JsonElement> lapsed = new ArrayList<>();
        for (JsonElement e : items.apply("*medical/advice/order/list")) {
            JsonObject o = e.getAsJsonObject();
            if ("wait".equals(text(o, "status"))) {
                o.addProperty("countdown", Math.max(Doctors.left(o), 0));
                if (number(o, "countdown") == 0) {
                    lapsed.add(o);
                }
            }
        }
        return lapsed;
    }

    /** by=Pharmacy.countdown (medical/advice/order/list, data: the orders found): as they stand now (see lapse). */
    public static JsonElement countdown(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        lapse(items);
        return data;
    }

    /** by=Pharmacy.order: on the orders of medical/advice/order/list. */
    public static JsonElement order(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return new Pharmacy(items).order(items.apply("medical/advice/order/list"), fields);
    }

    /**
     * by=Pharmacy.added: the cart item of the drug added from the shop (drugId) may hold what the shop allows (total):
     * its monthly purchaselimit (also its purchaseLimit), else SHOP_ROOM; and lies in the group of the drug's pharmacy,
     * as the cart's groups do (made, or the group the add made, when none). An add beyond what the month leaves (room)
     * is taken back and refused, its quantity, total and purchaseLimit as they were.
     */
    public static JsonElement added(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray groups = items.apply("buyercart/list");
        JsonObject group = null;
        JsonObject note = null;
        JsonObject drug = find(items.apply("drug/shop/goods"), "id", text(fields, "drugId"));
        for (JsonElement g : groups) {
            JsonObject found = find(g.getAsJsonObject().getAsJsonArray("notes"), "goodsId", text(fields, "drugId"));
            if (found != null) {
                group = g.getAsJsonObject();
                note = found;
            }
        }
        double room = new Pharmacy(items).room(drug);
        if (note != null && number(note, "quantity") > room) {
            note.addProperty("quantity", note.get("quantity").getAsLong() - 1);
            if (number(note, "quantity") < 1) { // the add made it: taken back whole, with the group made for it
                group.getAsJsonArray("notes").remove(note);
                if (group.getAsJsonArray("notes").size() == 0) {
                    items.apply("*buyercart/list").remove(group);
                }
            }
            throw refusal(drug, room);
        }
        if (note != null) {
            note.addProperty("total", number(drug, "purchaselimit") > 0 ? number(drug, "purchaselimit") : SHOP_ROOM);
            note.addProperty("purchaseLimit", (int) number(drug, "purchaselimit"));
        }
        String store = text(find(items.apply("web/shop/getShopStore"), "id", text(drug, "storeId")), "name");
        JsonObject pharmacy = find(groups, "doctorName", store);
        if (note == null || store == null || pharmacy == group) {
            return data;
        }
        if (pharmacy == null) {
            pharmacy = group.has("doctorName") ? new JsonObject() : group;
            pharmacy.addProperty("doctorName", store);
            pharmacy.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
        }
        if (pharmacy != group) {
            group.getAsJsonArray("notes").remove(note);
            if (!pharmacy.has("notes")) {
                pharmacy.add("notes", new JsonArray());
                groups.add(pharmacy);
            }
            pharmacy.getAsJsonArray("notes").add(note);
        }
        return data;
    }

    /**
     * by=Pharmacy.store (web/shop/addShopDrugOrder, the store order of 商品详情): a drug order of the drugids lines (drugid,
     * total) of the store sent (storeId), built and kept as order() does; answers its numbers, orderid (of its orderNo)
     * and a new prescriptionId.
     */
    public static JsonElement store(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonElement made = order(items, fields, data);
        if (made == null) {
            return null;
        }
        JsonObject order = find(items.apply("medical/advice/order/list"), "orderNo", text(made.getAsJsonObject(), "orderNo"));
        order.addProperty("orderid", Long.parseLong(text(order, "orderNo").substring(1)));
        order.addProperty("prescriptionId", next(items.apply("*medical/advice/order/list"), "prescriptionId", ""));
        JsonObject answer = new JsonObject();
        answer.add("orderid", order.get("orderid"));
        answer.add("prescriptionId", order.get("prescriptionId"));
        return answer;
    }

    /** by=Pharmacy.submitted (data holds the orderNo): an order of amount 0 needs no pay SDK, so the submit pays it and uses its coupon. */
    public static JsonElement submitted(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject order = data == null ? null : find(items.apply("medical/advice/order/list"), "orderNo", text(data.getAsJsonObject(), "orderNo"));
        if (order != null && order.has("actualmoney") && number(order, "actualmoney") == 0) {
            order.addProperty("status", "paid");
            JsonObject coupon = find(items.apply("coupon/list"), "id", text(order, "couponId"));
            if (coupon != null) {
                coupon.addProperty("status", "used");
            }
        }
        return data;
    }

    /**
     * app/homePage/homePageSearch's drugs: the first size of those whose name or indication holds search (haveDrug
     * true), else the first size of all, the hot ones (haveDrug false).
     */
    public static JsonElement found(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        String search = Objects.toString(text(fields, "search"), "").toLowerCase(Locale.ROOT);
        JsonArray drugs = items.apply("app/homePage/homePageDrugSearch");
        JsonArray found = new JsonArray();
        for (JsonElement e : drugs) {
            if (Arrays.asList("drugname", "indication").stream()
                    .anyMatch(field -> Objects.toString(text(e.getAsJsonObject(), field), "").toLowerCase(Locale.ROOT).contains(search))) {
                found.add(e);
            }
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : found.size() > 0 ? found : drugs) {
            if (shown.size() < number(fields, "size")) {
                shown.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("appDrugList", shown);
        answer.addProperty("haveDrug", found.size() > 0);
        return answer;
    }

    /**
     * by=Pharmacy.grant (coupon/grant/newuser): once per user, the new user's coupons (those of the file, marked
     * grant newuser) join his coupons, valid for GRANT_DAYS, and grantStatus is true; after, or with no session, false.
     */
    public static JsonElement grant(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray coupons = items.apply("coupon/list");
        JsonArray granted = new JsonArray();
        if (items.apply("patient/base/info/get").size() > 0 && find(coupons, "grant", "newuser") == null) {
            long id = next(items.apply("*coupon/list"), "id", "");
            for (JsonElement e : items.apply("coupon/grant/newuser")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                coupon.addProperty("id", id++);
                coupon.addProperty("validPeriod", LocalDate.now().plusDays(GRANT_DAYS).toString());
                coupon.addProperty("remainderHeaven", GRANT_DAYS);
                coupons.add(coupon);
                granted.add(coupon);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("grantStatus", granted.size() > 0);
        answer.add("couponList", granted);
        return answer;
    }

    /** by=Pharmacy.left (coupon/list, data: the coupons found): each one's remainderHeaven, the days from today to its validPeriod. */
    public static JsonElement left(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        data.getAsJsonArray().forEach(e -> left(e.getAsJsonObject()));
        return data;
    }

    /** Sets the coupon's remainderHeaven: the days from today to its validPeriod, none once past. */
    private static void left(JsonObject coupon) {
        coupon.addProperty("remainderHeaven", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text(coupon, "validPeriod")))));
    }

    /** buyercart/goods/save: each advice sent (goodsId, its drug subGoodsId, quantity, the doctor as business) into the cart. */
    JsonElement cart(JsonObject fields) {
        JsonArray groups = items.apply("buyercart/list");
        for (JsonElement e : fields.getAsJsonArray("carInfos")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject advice = find(items.apply("*medical/advice/list/ids"), "id", text(sent, "goodsId"));
            if (advice == null) {
                return null;
            }
            JsonObject drug = advice.getAsJsonArray("drugList").get(0).getAsJsonObject();
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (find(g.getAsJsonObject().getAsJsonArray("notes"), "doctorId", text(sent, "businessId")) != null) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("doctorName", text(sent, "businessName"));
                group.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
                group.add("notes", new JsonArray());
                groups.add(group);
            }
            double quantity = number(sent, "quantity") > 0 ? number(sent, "quantity") : Math.max(1, number(drug, "total"));
            JsonObject note = find(group.getAsJsonArray("notes"), "goodsId", text(advice, "id"));
            if (note == null) {
                note = new JsonObject();
                JsonArray notes = new JsonArray();
                groups.forEach(g -> notes.addAll(g.getAsJsonObject().getAsJsonArray("notes")));
                note.addProperty("buyercartListId", next(notes, "buyercartListId", ""));
                note.add("goodsId", advice.get("id"));
                note.addProperty("adviceId", text(advice, "id"));
                note.add("drugName", drug.get("drugName"));
                note.add("picture", drug.get("picture"));
                note.add("specification", drug.get("specification"));
                note.addProperty("price", number(find(items.apply("drug/shop/goods"), "id", text(drug, "drugid")), "price"));
                note.add("doctorId", sent.get("businessId"));
                note.addProperty("purchaseLimit", 0);
                note.addProperty("purchaseQuantity", 0);
                note.add("medicineType", advice.get("medicineType"));
                group.getAsJsonArray("notes").add(note);
            }
            note.addProperty("quantity", number(note, "quantity") + quantity);
            note.addProperty("total", Math.max(number(note, "total"), number(note, "quantity")));
            if (find(items.apply("medical/advice/list/ids"), "id", text(advice, "id")) != null) { // the user's own: a followed person's stays unbought for him
                advice.addProperty("buyered", 1);
                drug.addProperty("buyered", 1);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The order kind: with an orderNo that order gets the address and coupon sent, else a new order of the goods sent. */
    JsonElement order(JsonArray orders, JsonObject fields) {
        JsonObject order;
        if (fields.has("orderNo")) {
            order = find(orders, "orderNo", text(fields, "orderNo"));
            if (order == null) {
                return null;
            }
            JsonObject address = find(items.apply("app/receiving/list"), "id", text(fields, "addressId"));
            if (address != null) {
                deliver(order, address);
            }
            order.addProperty("couponId", (int) number(fields, "couponId"));
        } else {
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonElement e : fields.has("listReqs") ? fields.getAsJsonArray("listReqs") : new JsonArray()) {
                cartGoods(stores, e.getAsJsonObject());
            }
            shopDrug(stores, text(fields, "drugId"), null, 1);
            for (JsonElement e : fields.has("drugids") ? JsonParser.parseString(text(fields, "drugids")).getAsJsonArray() : new JsonArray()) {
                shopDrug(stores, text(e.getAsJsonObject(), "drugid"), text(fields, "storeId"), number(e.getAsJsonObject(), "total"));
            }
            for (JsonElement e : fields.has("goodsList") ? fields.getAsJsonArray("goodsList") : new JsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject advice = find(items.apply("medical/advice/list/ids"), "id", text(sent, "adviceId"));
                if (advice != null) {
                    JsonObject prescribed = advice.getAsJsonArray("drugList").get(0).getAsJsonObject();
                    goods(stores, text(sent, "doctorName"), text(sent, "businessId"), text(prescribed, "drugName"),
                            number(find(items.apply("drug/shop/goods"), "id", text(prescribed, "drugid")), "price"),
                            Math.max(1, number(prescribed, "total")), text(prescribed, "specification"), text(prescribed, "picture"), text(advice, "id"));
                }
            }
            JsonObject address = find(items.apply("app/receiving/list"), "defaultaddress", "1");
            if (address == null && items.apply("app/receiving/list").size() > 0) {
                address = items.apply("app/receiving/list").get(0).getAsJsonObject();
            }
            if (address == null || stores.isEmpty()) {
                return null;
            }
            order = new JsonObject();
            order.addProperty("orderNo", "D" + next(items.apply("*medical/advice/order/list"), "orderNo", "D"));
            order.addProperty("status", "wait");
            order.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("remark", "");
            order.addProperty("couponId", 0);
            deliver(order, address);
            JsonArray expressList = new JsonArray();
            stores.values().forEach(expressList::add);
            order.add("expressList", expressList);
            order.add("packages", new JsonArray());
            order.add("traces", new JsonArray());
            orders.add(order);
        }
        lapse(name -> orders); // its countdown (a new one joins every user's orders only once answered)
        price(order);
        JsonObject answered = order.deepCopy(); // checkout reads the address as an object, the order list as its text
        answered.add("address", order.get("receiver"));
        return answered;
    }

    /**
     * A shop drug (drugId), quantity of it, in its pharmacy's group; none when it isn't of the store sent (storeId);
     * refused beyond what the month leaves of it (room).
     */
    private void shopDrug(Map<String, JsonObject> stores, String drugId, String storeId, double quantity) {
        JsonObject drug = find(items.apply("drug/shop/goods"), "id", drugId);
        limited(drug, quantity);
        if (drug != null && (storeId == null || storeId.equals(text(drug, "storeId")))) {
            JsonObject store = find(items.apply("web/shop/getShopStore"), "id", text(drug, "storeId"));
            goods(stores, text(store, "name"), text(drug, "storeId"), text(drug, "name"), number(drug, "price"), quantity,
                    text(drug, "standarddesc"), text(drug, "picture"), "-1");
        }
    }

    /**
     * What the month leaves of the shop drug: its monthly purchaselimit less the month's purchases (the purchaseQuantity
     * that the user's cart keeps for it, as the cart's + reads it, and what the orders he made this month hold of it from
     * the shop, paid or not, as payment stays unpaid here; a cancelled one, which leaves the list, or one timed out (lapse)
     * no longer holds any); without a limit, no end.
     */
    private double room(JsonObject drug) {
        List<JsonElement> lapsed = lapse(items);
        double bought = 0;
        for (JsonElement g : items.apply("buyercart/list")) {
            bought += number(find(g.getAsJsonObject().getAsJsonArray("notes"), "goodsId", text(drug, "id")), "purchaseQuantity");
        }
        for (JsonElement o : items.apply("medical/advice/order/list")) {
            for (JsonElement s : Objects.toString(text(o.getAsJsonObject(), "createTime"), "").startsWith(now("yyyy-MM")) && !lapsed.contains(o)
                    ? o.getAsJsonObject().getAsJsonArray("goodsList") : new JsonArray()) {
                for (JsonElement g : s.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject goods = g.getAsJsonObject();
                    bought += text(drug, "name").equals(text(goods, "goodsName")) && "-1".equals(text(goods, "adviceId")) ? number(goods, "quantity") : 0;
                }
            }
        }
        return number(drug, "purchaselimit") > 0 ? number(drug, "purchaselimit") - bought : Double.POSITIVE_INFINITY;
    }

    /** Refuses quantity of the shop drug (none: no shop drug) beyond what the month leaves of it (room). */
    private void limited(JsonObject drug, double quantity) {
        if (drug != null && room(drug) < quantity) {
            throw refusal(drug, room(drug));
        }
    }

    /** The refusal of more of the drug than room, as the cart's + words it. */
    private static Json.Refused refusal(JsonObject drug, double room) {
        return new Json.Refused(LIMITED, text(drug, "name") + "\n您当月剩余购买件数：" + (int) Math.max(0, room));
    }

    /** The address the order goes to: as checkout shows it (receiver), and as the order list does (its text). */
    private static void deliver(JsonObject order, JsonObject address) {
        order.add("receiver", address.deepCopy());
        order.addProperty("address", text(address, "provinceaddress") + text(address, "addressdetailed"));
    }

    /**
     * A cart item sent (goodsId, quantity) as the cart holds it, in its pharmacy's (or doctor's) group; a shop drug's
     * (one of no advice) refused beyond what the month leaves of it (room).
     */
    private void cartGoods(Map<String, JsonObject> stores, JsonObject sent) {
        for (JsonElement g : items.apply("buyercart/list")) {
            JsonObject note = find(g.getAsJsonObject().getAsJsonArray("notes"), "goodsId", text(sent, "goodsId"));
            if (note != null) {
                limited(note.has("adviceId") ? null : find(items.apply("drug/shop/goods"), "id", text(note, "goodsId")), number(sent, "quantity"));
                goods(stores, text(g.getAsJsonObject(), "doctorName"), note.has("doctorId") ? text(note, "doctorId") : text(sent, "businessId"),
                        text(note, "drugName"), number(note, "price"), number(sent, "quantity"), text(note, "specification"),
                        text(note, "picture"), note.has("adviceId") ? text(note, "adviceId") : "-1");
                return;
            }
        }
    }

    private void goods(Map<String, JsonObject> stores, String storeName, String storeId, String name, double price, double quantity,
                       String specification, String picture, String adviceId) {
        JsonObject store = stores.computeIfAbsent(storeName, k -> {
            JsonObject made = new JsonObject();
            made.addProperty("storeName", storeName);
            made.addProperty("storeId", storeId != null && storeId.matches("\\d+") ? Integer.parseInt(storeId) : 0);
            JsonObject pharmacy = find(items.apply("web/shop/getShopStore"), "id", storeId);
            made.addProperty("expressFree", pharmacy == null ? 0 : number(pharmacy, "expressFee"));
            made.add("goodsInfo", new JsonArray());
            return made;
        });
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsName", name);
        goods.addProperty("price", price);
        goods.addProperty("quantity", quantity);
        goods.addProperty("total", quantity);
        goods.addProperty("specification", specification);
        goods.addProperty("picture", picture);
        goods.addProperty("chineseMedica", false);
        goods.addProperty("adviceId", adviceId);
        store.getAsJsonArray("goodsInfo").add(goods);
    }

    /** The order's amounts (as checkout reads them, and as the order list does), usable coupons and prescriptions. */
    private void price(JsonObject order) {
        if (!order.has("expressList")) {
            return; // a seeded order holds its amounts as the list shows them
        }
        double goods = 0;
        double fees = 0;
        double count = 0;
        JsonArray goodsList = new JsonArray();
        Set<String> prescriptions = new LinkedHashSet<>();
        for (JsonElement e : order.getAsJsonArray("expressList")) {
            JsonObject store = e.getAsJsonObject();
            fees += number(store, "expressFree");
            JsonArray shown = new JsonArray();
            for (JsonElement g : store.getAsJsonArray("goodsInfo")) {
                JsonObject info = g.getAsJsonObject();
                goods += number(info, "price") * number(info, "quantity");
                count += number(info, "quantity");
                JsonObject row = new JsonObject();
                row.add("goodsName", info.get("goodsName"));
                row.add("quantity", info.get("quantity"));
                row.addProperty("price", money(number(info, "price")));
                row.add("adviceId", info.get("adviceId"));
                row.add("goodsPicture", info.get("picture"));
                row.add("chineseMedica", info.get("chineseMedica"));
                shown.add(row);
                if (!"-1".equals(text(info, "adviceId"))) {
                    prescriptions.add("files/pres/P" + text(info, "adviceId") + ".png"); // the placeholder pictures of files/pres/
                }
            }
            JsonObject list = new JsonObject();
            list.add("storeName", store.get("storeName"));
            list.add("goods", shown);
            goodsList.add(list);
        }
        double discount = 0;
        JsonArray coupons = new JsonArray();
        for (JsonElement e : items.apply("coupon/list")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            left(coupon);
            if ("unused".equals(text(coupon, "status")) && number(coupon, "limitAmount") <= goods) {
                coupon.add("couponName", coupon.get("name"));
                coupon.addProperty("isChecked", text(coupon, "id").equals(text(order, "couponId")));
                discount = coupon.get("isChecked").getAsBoolean() ? number(coupon, "amount") : discount;
                coupons.add(coupon);
            }
        }
        if (discount == 0) {
            order.addProperty("couponId", 0);
        }
        double pay = Math.max(0, Math.round((goods + fees - discount) * 100) / 100.0);
        order.addProperty("goodsAmount", money(goods));
        order.addProperty("discountAmount", money(discount));
        order.addProperty("freeMoney", fees);
        order.addProperty("marketmoney", pay);
        order.addProperty("total", count);
        order.add("couponList", coupons);
        order.addProperty("actualmoney", money(pay));
        order.addProperty("expressFree", fees == 0 ? "0" : money(fees));
        order.addProperty("discountMoney", money(discount));
        order.add("goodsList", goodsList);
        order.add("prescriptions", new JsonArray());
        prescriptions.forEach(order.getAsJsonArray("prescriptions")::add);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}

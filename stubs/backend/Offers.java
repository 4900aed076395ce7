/*
 * Stand-in for the needs backend's offer bookkeeping, which a table line can't express (the by= methods of table.tsv).
 * The needs are one store, every user's (pd/new/information/list/{status}, each need under its publisher's user_id):
 * - pd/new/ow/select/list (hall): the demand hall, every user's needs open for offers (published 10, quoted 20) but
 *   the session user's own, paged as asked;
 * - pd/new/information/detail/{id} (detail): the need; the hall, the detail, a need's offers and my offers name an
 *   anonymous need's publisher (nickName, patientName; its patientHeadpic empty) or offer's quoter (is_anonymous 1) 匿名
 *   to every user but him;
 * - pd/new/fee/add (add; the quoter's offer on a need of the demand hall): the offer joins the need's offers
 *   (pd/new/offer/list/{id}) under the user's id and name with its price as "￥n"; the need's int_fee counts its offers;
 *   the hall lists the user among its quoters (fee_user_id_list); a need published (state 10) is now quoted (20). An
 *   unknown need answers null (the route's missing reply), as no session does;
 * - pd/new/cancel/fee/{owId}/{feeId} (cancel): undoes that for the user's own offer; a need left with no offer is
 *   published (10) again;
 * - pd/new/new/offer (renew): the offer's new price, kept as add keeps it;
 * - pd/new/offer/list/{id} (bidders): a need's offers, once one is chosen that one alone; to others than the need's
 *   publisher each with his phone as mobile (the quoter's detail calls him there);
 * - pd/new/event/confirm (confirm, after the line's update): the photos sent as "url1,url2" as the list refuse_img, and
 *   an accepted event's agree_date;
 * - pd/new/about/me/ow (mine): the needs of the user's offers, in the order he made them, those open for offers and
 *   those he was chosen for, each with its publisher's phone as fee_mobile (the row's 电话 calls him); with types 3
 *   (退款/售后), only the needs with a refund event or an appeal; its quantity (quantity) counts them as those tabs
 *   list them (offer 20, handle_ing 30, refund).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.text;

final class Offers {
    private static final String NEEDS = "pd/new/information/list/{status}";
    private static final String OFFERS = "pd/new/offer/list/{id}";
    private static final String EVENTS = "pd/new/event/find";

    private Offers() {
    }

    /**
     * The hall: every user's needs (data) open for offers, but the session user's, page pageindex of pagesize; their
     * pictures (pic_arr, DrugPIc, Bill_pic) as the JSON text of their list, as the hall reads them.
     */
    public static JsonElement hall(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        String me = user(items);
        JsonArray open = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject need = e.getAsJsonObject();
            if (Arrays.asList("10", "20").contains(text(need, "ow_1_state")) && !text(need, "user_id").equals(me)) {
                JsonObject shown = seenBy(need, me);
                for (String pictures : new String[]{"pic_arr", "DrugPIc", "Bill_pic"}) { // the hall's: a JSON array as text
                    if (shown.has(pictures) && shown.get(pictures).isJsonArray()) {
                        shown.addProperty(pictures, shown.get(pictures).toString());
                    }
                }
                open.add(shown);
            }
        }
        int size = sent.has("pagesize") ? sent.get("pagesize").getAsInt() : open.size();
        int from = sent.has("pageindex") ? Math.max(0, sent.get("pageindex").getAsInt() - 1) * size : 0;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(open.size(), from + size); i++) {
            page.add(open.get(i));
        }
        return page;
    }

    /** The need (data) as the session's user sees it (an unknown one: null). */
    public static JsonElement detail(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        boolean anonymous = data != null && "1".equals(text(data.getAsJsonObject(), "is_anonymous")); // else no session needed
        return anonymous ? seenBy(data.getAsJsonObject(), user(items)) : data;
    }

    /** Keeps the offer sent (owId, fee, dateComplete, remarks, isAnonymous) and answers its id. */
    public static JsonElement add(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        String owId = text(sent, "owId");
        JsonObject need = find(items.apply("*" + NEEDS), "id", owId);
        JsonArray session = items.apply("patient/base/info/get"); // the session's user, none without one
        if (need == null || session.size() == 0) {
            return null;
        }
        JsonObject me = session.get(0).getAsJsonObject();
        JsonArray offers = items.apply("*" + OFFERS); // every quoter's
        int count = 1;
        for (JsonElement e : offers) {
            count += owId.equals(text(e.getAsJsonObject(), "ow_id")) ? 1 : 0;
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("id", String.valueOf(next(offers, "id", "")));
        offer.addProperty("ow_id", owId);
        offer.addProperty("user_id", text(me, "id"));
        offer.addProperty("nickName", text(me, "name"));
        offer.addProperty("mobile", text(me, "phone"));
        offer.addProperty("fee", "￥" + text(sent, "fee"));
        offer.addProperty("is_ok", "0");
        offer.addProperty("is_anonymous", text(sent, "isAnonymous"));
        offer.addProperty("date_complete", text(sent, "dateComplete"));
        offer.addProperty("remarks", text(sent, "remarks"));
        offer.addProperty("create_date", now("yyyy-MM-dd HH:mm:ss"));
        offers.add(offer);

        JsonArray quoters = need.getAsJsonArray("fee_user_id_list");
        if (quoters != null && !quoters.contains(new JsonPrimitive(text(me, "id")))) {
            quoters.add(text(me, "id"));
        }
        counted(need, count);
        return new JsonPrimitive(offer.get("id").getAsString());
    }

    /** Takes back the user's offer feeId on the need owId (null for none) and answers it. */
    public static JsonElement cancel(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        String owId = text(sent, "owId");
        JsonArray offers = items.apply("*" + OFFERS); // every quoter's
        JsonArray mine = items.apply(OFFERS); // the user's own
        JsonObject offer = find(mine, "id", text(sent, "feeId"));
        if (offer == null || !owId.equals(text(offer, "ow_id"))) {
            return null;
        }
        offers.remove(offer);
        mine.remove(offer);
        String quoter = text(offer, "user_id");
        int count = 0;
        boolean again = false;
        for (JsonElement e : offers) {
            if (owId.equals(text(e.getAsJsonObject(), "ow_id"))) {
                count++;
                again |= quoter.equals(text(e.getAsJsonObject(), "user_id"));
            }
        }
        JsonObject need = find(items.apply("*" + NEEDS), "id", owId);
        if (!again && need != null && need.getAsJsonArray("fee_user_id_list") != null) {
            need.getAsJsonArray("fee_user_id_list").remove(new JsonPrimitive(quoter));
        }
        counted(need, count);
        return offer;
    }

    /** The offer owFeeId at its new fee (null for none). */
    public static JsonElement renew(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        JsonObject offer = find(items.apply(OFFERS), "id", text(sent, "owFeeId"));
        if (offer != null) {
            offer.addProperty("fee", "￥" + new BigDecimal(text(sent, "fee")).stripTrailingZeros().toPlainString());
        }
        return offer;
    }

    /** The need's offers (data); once one is chosen (is_ok 1), that one alone; to others, with the publisher's phone. */
    public static JsonElement bidders(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            if ("1".equals(text(e.getAsJsonObject(), "is_ok"))) {
                chosen.add(e);
            }
        }
        String me = user(items);
        String publisher = text(find(items.apply("*" + NEEDS), "id", text(sent, "id")), "user_id");
        JsonArray shown = new JsonArray();
        for (JsonElement e : chosen.size() > 0 ? chosen : data.getAsJsonArray()) {
            JsonObject offer = seenBy(e.getAsJsonObject(), me);
            if (publisher != null && !publisher.equals(me)) {
                offer.addProperty("mobile", phone(items, publisher)); // the other side's
            }
            shown.add(offer);
        }
        return shown;
    }

    /** The event eventId, as the line's update left it, with the photos refuseImg and, when accepted, agree_date. */
    public static JsonElement confirm(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        JsonObject event = find(items.apply(EVENTS), "id", text(sent, "eventId"));
        if (data == null || event == null) {
            return data;
        }
        if (text(sent, "refuseImg") != null) {
            JsonArray photos = new JsonArray();
            for (String url : text(sent, "refuseImg").split(",")) {
                if (!url.isEmpty()) {
                    photos.add(url);
                }
            }
            event.add("refuse_img", photos);
        }
        if ("1".equals(text(sent, "accept"))) {
            event.addProperty("agree_date", now("yyyy-MM-dd'T'HH:mm:ss"));
        }
        return event;
    }

    /**
     * The list answered (data, the needs in the tab's states): those of the user's offers, with types 3 their refunds;
     * each with its publisher's phone as fee_mobile.
     */
    public static JsonElement mine(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        JsonArray quoted = quoted(items, data.getAsJsonArray());
        String me = user(items);
        JsonArray shown = new JsonArray();
        for (JsonElement e : "3".equals(text(sent, "types")) ? refunds(items, quoted) : quoted) {
            JsonObject need = seenBy(e.getAsJsonObject(), me);
            need.addProperty("fee_mobile", phone(items, text(need, "user_id"))); // the other side's
            shown.add(need);
        }
        return shown;
    }

    /** pd/new/about/me/ow/quantity: how many needs of the user's offers its tabs list (offer, handle_ing, refund). */
    public static JsonElement quantity(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        int offer = 0;
        int handling = 0;
        JsonArray done = new JsonArray(); // 30 or 40, as 退款/售后 lists them
        for (JsonElement e : quoted(items, items.apply("*" + NEEDS))) {
            String state = text(e.getAsJsonObject(), "ow_1_state");
            offer += "20".equals(state) ? 1 : 0;
            handling += "30".equals(state) ? 1 : 0;
            if ("30".equals(state) || "40".equals(state)) {
                done.add(e);
            }
        }
        JsonObject quantity = new JsonObject();
        quantity.addProperty("offer", offer);
        quantity.addProperty("handle_ing", handling);
        quantity.addProperty("refund", refunds(items, done).size());
        return quantity;
    }

    /** Of the needs, those of the user's offers, in the order he made them: open for offers (10, 20), or chosen him. */
    private static JsonArray quoted(Function<String, JsonArray> items, JsonArray needs) {
        String me = user(items);
        JsonArray quoted = new JsonArray();
        for (JsonElement e : items.apply(OFFERS)) { // the user's own
            JsonObject need = find(needs, "id", text(e.getAsJsonObject(), "ow_id"));
            if (need != null && !quoted.contains(need) && (Arrays.asList("10", "20").contains(text(need, "ow_1_state"))
                    || me != null && me.equals(text(need, "fee_user_id")))) {
                quoted.add(need);
            }
        }
        return quoted;
    }

    /** The needs that have a refund event (int_type 3) or an appeal. */
    private static JsonArray refunds(Function<String, JsonArray> items, JsonArray needs) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : needs) {
            String id = text(e.getAsJsonObject(), "id");
            boolean refund = find(items.apply("pd/new/appeal/get"), "ow_id", id) != null;
            for (JsonElement event : items.apply(EVENTS)) {
                refund |= id.equals(text(event.getAsJsonObject(), "ow_id")) && "3".equals(text(event.getAsJsonObject(), "int_type"));
            }
            if (refund) {
                kept.add(e);
            }
        }
        return kept;
    }

    /** The session's user id (null without one). */
    private static String user(Function<String, JsonArray> items) {
        JsonArray session = items.apply("patient/base/info/get");
        return session.size() == 0 ? null : text(session.get(0).getAsJsonObject(), "id");
    }

    /** The phone of the user id (empty for none). */
    private static String phone(Function<String, JsonArray> items, String id) {
        JsonObject user = find(items.apply("*patient/base/info/get"), "id", id);
        return user == null ? "" : text(user, "phone");
    }

    /**
     * A copy of the need or offer as the user me sees it: an anonymous one's (is_anonymous 1) nickName, and a need's
     * patientName, 匿名 and its patientHeadpic empty, but to its user.
     */
    private static JsonObject seenBy(JsonObject item, String me) {
        JsonObject seen = item.deepCopy();
        if ("1".equals(text(item, "is_anonymous")) && !text(item, "user_id").equals(me)) {
            seen.addProperty("nickName", "匿名");
            if (item.has("patientName")) {
                seen.addProperty("patientName", "匿名");
                seen.addProperty("patientHeadpic", "");
            }
        }
        return seen;
    }

    /** The need's count of offers (int_fee): quoted (20) with some, published (10) with none (no need: nothing). */
    private static void counted(JsonObject need, int count) {
        if (need == null) {
            return;
        }
        need.addProperty("int_fee", count);
        String[] state = count > 0 ? new String[]{"10", "20", "已报价"} : new String[]{"20", "10", "已发布"};
        if (state[0].equals(text(need, "ow_1_state"))) {
            need.addProperty("ow_1_state", state[1]);
            need.addProperty("class_name_state", state[2]);
        }
    }
}

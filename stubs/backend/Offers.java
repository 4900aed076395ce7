/*
 * Stand-in for the needs backend's offer bookkeeping, which a table line can't express (the by= methods of table.tsv):
 * - pd/new/fee/add (add; the quoter's offer on a need of the demand hall): the offer joins the need's offers
 *   (pd/new/offer/list/{id}) under the user's id and name with its price as "￥n"; the need's int_fee counts its offers
 *   wherever the need is kept; the hall lists the user among its quoters (fee_user_id_list); a need published (state
 *   10) is now quoted (20); and the need joins the user's own offers (pd/new/about/me/ow) as quoted. An unknown need
 *   answers null (the route's missing reply), as no session does;
 * - pd/new/cancel/fee/{owId}/{feeId} (cancel): undoes that for the user's own offer; a need left with no offer is
 *   published (10) again;
 * - pd/new/new/offer (renew): the offer's new price, kept as add keeps it;
 * - pd/new/event/confirm (confirm, after the line's update): the photos sent as "url1,url2" as the list refuse_img, and
 *   an accepted event's agree_date;
 * - pd/new/about/me/ow (refunds): with types 3 (退款/售后), only the needs with a refund event or an appeal; its
 *   quantity's refund (refunded) counts those, beside the line's counts of its other tabs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.text;

final class Offers {
    private static final String HALL = "pd/new/ow/select/list";
    private static final String MINE = "pd/new/about/me/ow";
    private static final String OFFERS = "pd/new/offer/list/{id}";
    private static final String EVENTS = "pd/new/event/find";

    private Offers() {
    }

    /** Keeps the offer sent (owId, fee, dateComplete, remarks, isAnonymous) and answers its id. */
    public static JsonElement add(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        String owId = text(sent, "owId");
        JsonObject need = find(items.apply(HALL), "id", owId);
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

        JsonArray mine = items.apply(MINE);
        if (find(mine, "id", owId) == null) {
            JsonObject copy = need.deepCopy();
            copy.addProperty("ow_1_state", "20");
            copy.addProperty("class_name_state", "已报价");
            copy.addProperty("fee_user_id", "");
            mine.add(copy);
        }
        JsonArray quoters = need.getAsJsonArray("fee_user_id_list");
        if (quoters != null && !quoters.contains(new JsonPrimitive(text(me, "id")))) {
            quoters.add(text(me, "id"));
        }
        counted(items, owId, count);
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
        JsonObject need = find(items.apply(HALL), "id", owId);
        if (!again && need != null && need.getAsJsonArray("fee_user_id_list") != null) {
            need.getAsJsonArray("fee_user_id_list").remove(new JsonPrimitive(quoter));
        }
        if (!again) {
            items.apply(MINE).remove(find(items.apply(MINE), "id", owId));
        }
        counted(items, owId, count);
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

    /** The list answered; with types 3 only its needs that have a refund event (int_type 3) or an appeal. */
    public static JsonElement refunds(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        if (!"3".equals(text(sent, "types")) || data == null || !data.isJsonArray()) {
            return data;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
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

    /** pd/new/about/me/ow/quantity's refund: how many of the user's offers the list's types 3 answers (see refunds). */
    public static JsonElement refunded(Function<String, JsonArray> items, JsonObject sent, JsonElement data) {
        JsonArray done = new JsonArray();
        for (JsonElement e : items.apply(MINE)) {
            if (java.util.Arrays.asList("30", "40").contains(text(e.getAsJsonObject(), "ow_1_state"))) {
                done.add(e);
            }
        }
        JsonObject types = new JsonObject();
        types.addProperty("types", "3");
        JsonObject quantity = new JsonObject();
        quantity.addProperty("refund", refunds(items, types, done).getAsJsonArray().size());
        return quantity;
    }

    /** The need's count of offers (int_fee) wherever it is kept: quoted (20) with some, published (10) with none. */
    private static void counted(Function<String, JsonArray> items, String owId, int count) {
        for (String name : new String[]{HALL, MINE, "*" + MINE, "*pd/new/information/list/{status}"}) {
            for (JsonElement e : items.apply(name)) {
                JsonObject quoted = e.getAsJsonObject();
                if (!owId.equals(text(quoted, "id"))) {
                    continue;
                }
                quoted.addProperty("int_fee", count);
                String[] state = count > 0 ? new String[]{"10", "20", "已报价"} : new String[]{"20", "10", "已发布"};
                if (state[0].equals(text(quoted, "ow_1_state"))) {
                    quoted.add("ow_1_state", quoted.getAsJsonPrimitive("ow_1_state").isNumber()
                            ? new JsonPrimitive(Integer.parseInt(state[1])) : new JsonPrimitive(state[1]));
                    quoted.addProperty("class_name_state", state[2]);
                }
            }
        }
    }
}

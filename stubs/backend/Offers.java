/*
 * Stand-in for the needs backend's offer bookkeeping behind pd/new/fee/add (by=Offers.add; the quoter's offer on a need of the
 * demand hall), which a table line can't express: the offer joins the need's offers (pd/new/offer/list/{id}) under the
 * user's id and name with its price as "￥n"; the need's int_fee counts its offers wherever the need is kept; the hall
 * lists the user among its quoters (fee_user_id_list); a need published (state 10) is now quoted (20); and the need
 * joins the user's own offers (pd/new/about/me/ow) as quoted. An unknown need, or no session, answers null (the route's
 * missing reply).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.text;

final class Offers {
    private static final String HALL = "pd/new/ow/select/list";
    private static final String MINE = "pd/new/about/me/ow";
    private static final String OFFERS = "pd/new/offer/list/{id}";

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
        for (String name : new String[]{HALL, MINE, "*" + MINE, "*pd/new/information/list/{status}"}) {
            for (JsonElement e : items.apply(name)) {
                JsonObject quoted = e.getAsJsonObject();
                if (!owId.equals(text(quoted, "id"))) {
                    continue;
                }
                quoted.addProperty("int_fee", count);
                if ("10".equals(text(quoted, "ow_1_state"))) {
                    quoted.add("ow_1_state", quoted.getAsJsonPrimitive("ow_1_state").isNumber() ? new JsonPrimitive(20) : new JsonPrimitive("20"));
                    quoted.addProperty("class_name_state", "已报价");
                }
            }
        }
        return new JsonPrimitive(offer.get("id").getAsString());
    }
}

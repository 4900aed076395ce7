/*
 * Stand-in for the web side's data that the root page (data/web/h5.json, the live app's #/ pages) reads, used by
 * BackendServer through table.tsv's by= option (web/h5/...): the person of the page's address as the app builds it
 * (token=, the userid= of MyNewFragment or ShopDetailActivity, or the uid= of a followed person's 健康数据 tab, whose
 * health values are read only while he shares them with the token's user in that follow's configs), his name and what
 * the route shows; and the store pages: a store order of 商品详情 (Pharmacy.store keeps it), a store of 药店列表 with its
 * drugs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellalin.user.util.CryptoUtil;

import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.text;

final class Web {
    /**
     * The keys that the app encrypts the ids of these addresses with: MyNewFragment's and ShopDetailActivity's userid=,
     * MedicationFragment's uid=.
     */
    private static final String USERID = "PLACEHOLDER_KEY_";
    private static final String UID = "AES_KEY_16_BYTES";
    /** The config type of 健康数据 (FocusConfigAdapter). */
    private static final String HEALTH = "4";

    private Web() {
    }

    /**
     * web/h5/health, the root route (data: every person's health values): the token's user's, or with uid those of
     * the person he follows, while that person shares 健康数据 with him; {name, list}.
     */
    public static JsonElement health(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray session = items.apply("patient/base/info/get");
        JsonObject me = session.size() > 0 ? session.get(0).getAsJsonObject() : null;
        String id = text(me, "userId");
        String name = text(me, "name");
        if (text(fields, "uid") != null) {
            JsonObject followed = carried(items.apply("follow/search/list"), "followerId", UID, text(fields, "uid"));
            id = text(followed, "followerId");
            name = text(followed, "followerName");
            id = id != null && shares(items, id, text(me, "userId")) ? id : null;
        }
        return answer(name, find(data.getAsJsonArray(), "userId", id));
    }

    /** Whether the person followed shares 健康数据 with the viewer (the pair's config of that type is on). */
    private static boolean shares(Function<String, JsonArray> items, String person, String viewer) {
        for (JsonElement e : items.apply("*follow/config/list")) {
            JsonObject config = e.getAsJsonObject();
            if (person.equals(text(config, "userId")) && String.valueOf(viewer).equals(text(config, "followid"))
                    && HEALTH.equals(text(config, "type")) && "1".equals(text(config, "value"))) {
                return true;
            }
        }
        return false;
    }

    /** web/h5/personal/message and web/h5/patientList (data: every user's conversations or family archives): the userid's; {name, list}. */
    public static JsonElement mine(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject user = carried(items.apply("*patient/base/info/get"), "userId", USERID, text(fields, "userid"));
        JsonObject answer = answer(text(user, "name"), null);
        for (JsonElement e : user == null ? new JsonArray() : data.getAsJsonArray()) {
            if (text(user, "userId").equals(Follow.whose(items, e.getAsJsonObject(), null))) {
                answer.getAsJsonArray("list").add(e);
            }
        }
        return answer;
    }

    /** web/h5/payOrderDetail (data: every user's store orders of the orderid sent): the userid's; {name, list}. */
    public static JsonElement order(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject user = carried(items.apply("*patient/base/info/get"), "userId", USERID, text(fields, "userid"));
        return answer(text(user, "name"), user == null ? null : find(data.getAsJsonArray(), "userId", text(user, "userId")));
    }

    /** web/h5/shop (data: the drugs of the store of shopId): the store's name and its drugs; {name, list}. */
    public static JsonElement shop(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject store = find(items.apply("web/shop/getShopStore"), "id", text(fields, "shopId"));
        JsonObject answer = answer(text(store, "name"), null);
        if (store != null) {
            answer.add("list", data);
        }
        return answer;
    }

    /** The first of the items whose field is the id that the address sent carries (AES of the key, in lower-case hex), or null. */
    private static JsonObject carried(JsonArray items, String field, String key, String sent) {
        for (JsonElement e : items) {
            String id = text(e.getAsJsonObject(), field);
            if (id != null && CryptoUtil.encryptAes(id, key).equalsIgnoreCase(sent)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(String name, JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.add("list", new JsonArray());
        if (item != null) {
            answer.getAsJsonArray("list").add(item);
        }
        return answer;
    }
}

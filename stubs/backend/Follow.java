/*
 * Stand-in for the backend's follow service (my care), used by BackendServer through table.tsv's by= option: a
 * switch of a follow's configs changes its value only (the app sends the type and ids as 0 beside it); a follow of a
 * user gives him an invitation of his own from the follower; the configs of a pair are the sharer's (userId, the
 * followed) for the follower (followid): follow/save makes them, each off, and a follower reads only his own. A followed
 * user's today's reminders and doctors are his own; a followed person without an account has those of the seeds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.text;

public final class Follow {
    private static final String USERS = "patient/base/info/get";
    private static final String CONFIGS = "follow/config/list";
    private static final String DOCTORS = "app/friend/getPatientFriends/v3";

    private Follow() {
    }

    /** follow/config/update (data is the config of the id sent): the value sent, nothing else. */
    public static JsonElement value(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data != null) {
            data.getAsJsonObject().add("value", fields.get("value"));
        }
        return data;
    }

    /**
     * follow/save (data: the new follow's id; the session's user follows followedId): a followed user gets the
     * follower's invitation (his id, name, gender and headPic, status 1, unread), and the pair its configs, each off.
     */
    public static JsonElement invite(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject me = items.apply(USERS).get(0).getAsJsonObject(); // the session's (follow/save refuses the add without one)
        JsonElement followed = fields.get("followedId");
        if (find(items.apply("*" + USERS), "userId", text(followed)) != null) {
            JsonArray invites = items.apply("*follow/invite"); // every user's
            JsonObject follower = new JsonObject(); // as the invitation's detail shows him
            for (String field : new String[]{"name", "headPic", "gender"}) {
                follower.add(field, me.get(field));
            }
            follower.add("id", me.get("userId"));
            follower.add("headpic", me.get("headPic"));
            JsonObject invite = new JsonObject();
            invite.addProperty("id", next(invites, "id", ""));
            invite.add("userId", followed);
            invite.add("followerId", me.get("userId"));
            invite.add("followerName", me.get("name"));
            invite.add("followerHeadpic", me.get("headPic"));
            invite.add("followerGender", me.get("gender"));
            invite.addProperty("isRead", 0);
            invite.addProperty("status", 1);
            invite.addProperty("time", now("yyyy-MM-dd"));
            invite.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
            invite.add("patientInfo", follower);
            invites.add(invite);
        }
        JsonArray configs = items.apply("*" + CONFIGS);
        for (JsonElement e : configs) {
            if (text(followed).equals(text(e.getAsJsonObject(), "userId")) && text(me, "userId").equals(text(e.getAsJsonObject(), "followid"))) {
                return data; // the pair's configs are kept
            }
        }
        for (int type = 2; type <= 5; type++) {
            JsonObject config = new JsonObject();
            config.addProperty("id", next(configs, "id", ""));
            config.add("userId", followed);
            config.add("followid", me.get("userId"));
            config.addProperty("type", type);
            config.addProperty("value", 0);
            configs.add(config);
        }
        return data;
    }

    /** follow/config/list (data: what the person sent shares, turned on): only that for the session's user. */
    public static JsonElement shared(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray session = items.apply(USERS);
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            if (session.size() > 0 && text(session.get(0).getAsJsonObject(), "userId").equals(text(e.getAsJsonObject(), "followid"))) {
                mine.add(e);
            }
        }
        return mine;
    }

    /**
     * follow/followed/medication/list/v3 (data: the seeds' reminders of followedId): of a followed user, his own
     * reminders of today (Reminders.of), each at today's time.
     */
    public static JsonElement reminders(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        String person = text(fields, "followedId");
        if (find(items.apply("*" + USERS), "userId", person) != null) {
            data = Reminders.of(items, person);
        }
        return Reminders.followed(items, fields, data);
    }

    /**
     * follow/followed/doctor/list (data: the seeds' doctors of followedId): of a followed user, his own doctors (those
     * of 我的医生).
     */
    public static JsonElement doctors(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        String person = text(fields, "followedId");
        if (find(items.apply("*" + USERS), "userId", person) == null) {
            return data;
        }
        JsonArray his = new JsonArray();
        for (JsonElement e : items.apply("*" + DOCTORS)) {
            if (person.equals(whose(items, e.getAsJsonObject(), null))) {
                his.add(e);
            }
        }
        return his;
    }

    /** The user of an item among every user's: its userId, else that of the object it lies in, else the first user's. */
    static String whose(Function<String, JsonArray> items, JsonObject item, String inherited) {
        String own = text(item, "userId");
        return own != null ? own : inherited != null ? inherited : text(items.apply("*" + USERS).get(0).getAsJsonObject(), "userId");
    }
}

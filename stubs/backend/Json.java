/*
 * The small helpers that the backend stand-in's classes (BackendServer, Accounts and the by= classes) share: a field
 * as text or as a number, the first item whose field has a value, the next number of a numbered field, the clock, a
 * by= class's refusal and the live envelope {"code":..,"msg":..,"message":..,"data":..}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** A value as text: a string or number as written, an object or array as JSON; null for none. */
    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The item's field as text (null for no item or no such field). */
    static String text(JsonObject item, String field) {
        return text(item == null ? null : item.get(field));
    }

    /** The item's field as a number, 0 when it is none. */
    static double number(JsonObject item, String field) {
        try {
            return Double.parseDouble(text(item, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The first of the items whose field is value (as text), or null. */
    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (e.isJsonObject() && value != null && value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest number that follows prefix in field among the items. */
    static long next(JsonArray items, String field, String prefix) {
        long max = 0;
        for (JsonElement e : items) {
            try {
                max = Math.max(max, Long.parseLong(text(e.getAsJsonObject(), field).substring(prefix.length())));
            } catch (RuntimeException ignored) {
                // no such field, or no number after the prefix
            }
        }
        return max + 1;
    }

    /** The clock in the pattern (DateTimeFormatter's letters). */
    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A by= class's refusal of a request (BackendServer.serve): its reply is the code and msg, with no data. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A live reply: code, msg (also as message) and data, unless data is none. */
    static String envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("message", msg);
        if (data != null && !data.isJsonNull()) {
            reply.add("data", data);
        }
        return GSON.toJson(reply);
    }
}

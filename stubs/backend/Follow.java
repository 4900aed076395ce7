/*
 * Stand-in for the backend's follow service (my care), used by BackendServer through table.tsv's by= option: a
 * switch of a follow's configs changes its value only (the app sends the type and ids as 0 beside it).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

public final class Follow {

    private Follow() {
    }

    /** follow/config/update (data is the config of the id sent): the value sent, nothing else. */
    public static JsonElement value(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data != null) {
            data.getAsJsonObject().add("value", fields.get("value"));
        }
        return data;
    }
}

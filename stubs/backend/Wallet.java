/*
 * Stand-in for the backend's wallet sums (used by BackendServer through table.tsv's by= option): the balance is what
 * the account records brought in less what they paid out (a rejected withdrawal pays nothing out), and the
 * withdrawal screen gets that balance, the first bound card and the withdrawals left this month; the records answered
 * are in the order of their tradeTime that the request's sort asks (desc: newest first).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public final class Wallet {
    private static final String RECORDS = "wallet/record/list";
    private static final String CARDS = "wallet/bankcard/list";
    /** The least one withdrawal may take, and how many a month may make. */
    private static final String QUOTA = "10";
    private static final int PER_MONTH = 3;

    private Wallet() {
    }

    /** wallet/search/balance: the balance as text with two decimals. */
    public static JsonElement balance(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        return new JsonPrimitive(sum(items.apply(RECORDS)));
    }

    /** wallet/withdrawal/detail: the first card, the balance, the least amount and the withdrawals left this month. */
    public static JsonElement withdrawal(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject detail = new JsonObject();
        JsonArray cards = items.apply(CARDS);
        JsonObject card = cards.size() == 0 ? new JsonObject() : cards.get(0).getAsJsonObject();
        detail.addProperty("bankId", card.has("id") ? card.get("id").getAsString() : "");
        detail.addProperty("bankName", card.has("bankName") ? card.get("bankName").getAsString() : "");
        detail.addProperty("cardNumber", card.has("cardNumber") ? card.get("cardNumber").getAsString() : "");
        detail.addProperty("amount", sum(items.apply(RECORDS)));
        detail.addProperty("quota", QUOTA);
        int made = 0;
        for (JsonElement e : items.apply(RECORDS)) {
            JsonObject record = e.getAsJsonObject();
            if (paidOut(record) && "withdrawal".equals(record.get("orderType").getAsString())
                    && record.get("tradeTime").getAsString().startsWith(YearMonth.now().toString())) {
                made++;
            }
        }
        detail.addProperty("num", String.valueOf(Math.max(0, PER_MONTH - made)));
        return detail;
    }

    /** wallet/record/list: the records of the list answered, by tradeTime, newest first when sort is desc. */
    public static JsonElement records(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonElement> sorted = new ArrayList<>();
        data.getAsJsonArray().forEach(sorted::add);
        sorted.sort(Comparator.comparing(e -> e.getAsJsonObject().get("tradeTime").getAsString()));
        if (fields.get("sort") != null && "desc".equals(fields.get("sort").getAsString())) {
            Collections.reverse(sorted);
        }
        JsonArray answered = new JsonArray();
        sorted.forEach(answered::add);
        return answered;
    }

    private static String sum(JsonArray records) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            BigDecimal amount = record.get("amount").getAsBigDecimal();
            if ("in".equals(record.get("paymode").getAsString())) {
                sum = sum.add(amount);
            } else if (paidOut(record)) {
                sum = sum.subtract(amount);
            }
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** An out record whose withdrawal was not rejected (withdrawalStatus 2). */
    private static boolean paidOut(JsonObject record) {
        return "out".equals(record.get("paymode").getAsString())
                && (record.get("withdrawalStatus") == null || record.get("withdrawalStatus").getAsInt() != 2);
    }
}

/*
 * Stand-in for the backend's medication reminders where they run on the clock, which a table line can't express (table
 * lines' by=Reminders.*): a reminder's countdown (timeAway, the minutes since today's reminderTime: negative while
 * still to come), the reminders due now (their time come today, not taken, no snooze running) and those pushed, with
 * the time of the answer and the session's user, a snooze (稍后提醒) kept on the reminders, a user's own reminders of
 * today, and a followed person's reminders at today's times. The reminders are today's of data/home.json, under each
 * reminderTime (HH:mm).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.now;
import static backend.Json.text;

final class Reminders {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Reminders() {
    }

    /** getMedicationReminderDetail/{id} (data is the detail): its timeAway from now and the reminder's time today. */
    public static JsonElement away(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data == null) {
            return null;
        }
        JsonObject detail = data.getAsJsonObject().deepCopy();
        JsonObject reminder = find(all(items), "id", text(detail, "id"));
        detail.addProperty("timeAway", minutes(today(text(reminder, "reminderTime")), LocalDateTime.now()));
        return detail;
    }

    /** listCurrentReminder (data: the reminders not taken, wrapped): those whose time has come and whose snooze is over, as pushed answers. */
    public static JsonElement due(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray due = new JsonArray();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("reminders")) {
            String later = text(e.getAsJsonObject(), "laterTime");
            if (!today(text(e.getAsJsonObject(), "reminderTime")).isAfter(now)
                    && (later == null || !LocalDateTime.parse(later, MINUTE).isAfter(now))) {
                due.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("reminders", due);
        answer.addProperty("total", due.size());
        return pushed(items, fields, answer);
    }

    /** listMedicationReminderByRemindIds (data: the reminders asked for, wrapped), and due's: nowTime, and the user as patientInfo. */
    public static JsonElement pushed(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject answer = data.getAsJsonObject();
        answer.addProperty("nowTime", now("HH:mm"));
        JsonObject user = items.apply("patient/base/info/get").get(0).getAsJsonObject(); // the session's: owner= lines need one
        JsonObject patient = new JsonObject();
        for (String[] name : new String[][]{{"id", "userId"}, {"name", "name"}, {"phone", "phone"}, {"age", "age"},
                {"gender", "gender"}, {"headpic", "headpic"}, {"headPic", "headPic"}}) {
            patient.add(name[0], user.get(name[1]));
        }
        answer.add("patientInfo", patient);
        return answer;
    }

    /** laterMedicationReminder: the reminders sent (ids) wait remindLater minutes from now (laterTime). */
    public static JsonElement later(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        String until = LocalDateTime.now().plusMinutes(Long.parseLong(text(fields, "remindLater"))).format(MINUTE);
        JsonArray all = all(items);
        for (JsonElement id : fields.getAsJsonArray("ids")) {
            JsonObject reminder = find(all, "id", text(id));
            if (reminder != null) {
                reminder.addProperty("laterTime", until);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** follow/followed/medication/list/v3 (data: the list): each at its reminderTime (HH:mm) today, in ms, and its timeAway. */
    public static JsonElement followed(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray today = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject reminder = e.getAsJsonObject().deepCopy();
            LocalDateTime at = today(text(reminder, "reminderTime"));
            reminder.addProperty("reminderTime", String.valueOf(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            reminder.addProperty("timeAway", minutes(at, now));
            today.add(reminder);
        }
        return today;
    }

    /** The user's reminders of today: those of his home page (Follow.whose tells whose each one is), of every time. */
    static JsonArray of(Function<String, JsonArray> items, String user) {
        JsonArray his = new JsonArray();
        for (JsonElement time : items.apply("*home").get(0).getAsJsonObject().getAsJsonArray("medicationReminder")) {
            for (JsonElement e : time.getAsJsonObject().getAsJsonArray("medicationReminders")) {
                if (user.equals(Follow.whose(items, e.getAsJsonObject(), text(time.getAsJsonObject(), "userId")))) {
                    his.add(e);
                }
            }
        }
        return his;
    }

    /** Today's reminders of the home page, of every time (the kept ones, not the user's copy of the page). */
    private static JsonArray all(Function<String, JsonArray> items) {
        JsonArray all = new JsonArray();
        for (JsonElement time : items.apply("*home").get(0).getAsJsonObject().getAsJsonArray("medicationReminder")) {
            all.addAll(time.getAsJsonObject().getAsJsonArray("medicationReminders"));
        }
        return all;
    }

    private static LocalDateTime today(String time) {
        return LocalDate.now().atTime(LocalTime.parse(time));
    }

    /** The whole minutes from at to now: negative before it. */
    private static long minutes(LocalDateTime at, LocalDateTime now) {
        return Duration.between(at, now).toMinutes();
    }
}

/*
 * Stand-in for the backend's doctor services (used by BackendServer through table.tsv's by= option): my appointments
 * built from the appointment records, those records the latest made first, an unpaid appointment's countdown to pay (cancelled
 * as timed out when it ends), what a booking takes from the doctor (a package's remaining count, or the per-use price;
 * refused when neither a count nor a free doctor covers it), my packages (latest first, with their periods), what a bought
 * package gets from the doctor's plan, the appointment that a payment belongs to, a doctor's booking screen (prices,
 * what is left of a package, the slots that appointments hold), the same prices and counts for a doctor's profile and
 * the chat's call items, an accepted invitation's doctor among my doctors, each of my doctors (and the chat's) exclusive while a package
 * with him runs, a record archive's visible doctors, my doctors as the home page's doctor cards, and a text sent
 * to a chat as the last message of the sender's session with its receiver.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Json.find;
import static backend.Json.now;
import static backend.Json.number;
import static backend.Json.text;

public final class Doctors {
    private static final String APPOINTMENTS = "appointment/list/record";
    private static final String DOCTORS = "app/friend/getDoctorBaseInfo/{doctorId}";
    private static final String PACKAGES = "special/monthly/search";
    private static final String FRIENDS = "app/friend/getPatientFriends/v3";
    private static final String HOURS = "appointment/info/doctor";
    private static final String SESSIONS = "websocket/userMessagelist/v3";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Map<String, String> MONTHS = Map.of("one", "1", "three", "3", "six", "6", "twelve", "12");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The time to pay an appointment (also a drug order, Pharmacy.lapse), from its createTime. */
    private static final Duration PAY = Duration.ofMinutes(15);

    private Doctors() {
    }

    /** appointment/mine: the appointments still to come ("all"), and the next seven days with each day's ones ("week"). */
    public static JsonElement mine(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        lapse(items);
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement e : items.apply(APPOINTMENTS)) {
            if (Arrays.asList("nopd", "noatd", "wait").contains(text(e.getAsJsonObject(), "status"))) {
                coming.add(e.getAsJsonObject());
            }
        }
        coming.sort(Comparator.comparing(o -> text(o, "scheduleDate") + text(o, "scheduleTimeStart")));
        JsonArray all = new JsonArray();
        coming.forEach(all::add);
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonObject date = new JsonObject();
            date.addProperty("date", day.toString());
            date.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
            JsonArray list = new JsonArray();
            coming.stream().filter(o -> day.toString().equals(text(o, "scheduleDate"))).forEach(list::add);
            date.add("list", list);
            week.add(date);
        }
        JsonObject mine = new JsonObject();
        mine.add("all", all);
        mine.add("week", week);
        return mine;
    }

    /**
     * The unpaid appointments (every patient's) as they stand now: each one's countdown, the seconds left to pay (PAY
     * from its createTime); at 0 or below it is cancelled as timed out, and its slot is free again. Gives those cancelled.
     */
    static List<JsonElement> lapse(Function<String, JsonArray> items) {
        List<JsonElement> lapsed = new ArrayList<>();
        for (JsonElement e : items.apply("*" + APPOINTMENTS)) {
            JsonObject o = e.getAsJsonObject();
            if ("nopd".equals(text(o, "status"))) {
                long left = left(o);
                o.addProperty("countdown", Math.max(left, 0));
                if (left <= 0) {
                    o.addProperty("status", "cnce");
                    o.addProperty("reason", "超时未支付，已自动取消");
                    lapsed.add(o);
                }
            }
        }
        return lapsed;
    }

    /** The seconds left to pay the unpaid item: PAY from its createTime, less now (0 or below once it is over). */
    static long left(JsonObject unpaid) {
        return PAY.minus(Duration.between(LocalDateTime.parse(text(unpaid, "createTime"), TIME), LocalDateTime.now())).getSeconds();
    }

    /** appointment/detail/{scheduleId} (data is the appointment): as it stands now (see lapse). */
    public static JsonElement countdown(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        lapse(items);
        return data;
    }

    /**
     * A new appointment (data holds its scheduleId): a paid one ("simple") costs the doctor's per-use price of its
     * kind; any other takes one of its kind from the patient's running package with the doctor, else it is free with
     * a free doctor (isFreeDoctor, or a price of 0 for its kind), else it is refused (null: the line's missing=) and
     * leaves the items.
     */
    public static JsonElement booked(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject appointment = find(items.apply(APPOINTMENTS), "id", text(data.getAsJsonObject(), "scheduleId"));
        JsonObject doctor = find(items.apply(DOCTORS), "doctorid", text(appointment, "doctorId"));
        String kind = "video".equals(text(appointment, "scheduleType")) ? "video" : "voice";
        if ("simple".equals(text(appointment, "deductionType"))) {
            appointment.add("price", doctor.getAsJsonObject("setting").get(kind + "Price"));
            return data;
        }
        appointment.addProperty("deductionType", "free");
        for (JsonElement e : items.apply(PACKAGES)) {
            JsonObject bought = e.getAsJsonObject();
            if (text(bought, "doctorid").equals(text(appointment, "doctorId")) && "normal".equals(text(bought, "status"))
                    && bought.get(kind + "Num").getAsInt() > 0) {
                bought.addProperty(kind + "Num", bought.get(kind + "Num").getAsInt() - 1);
                appointment.addProperty("deductionType", "monthly");
                appointment.addProperty("monthlyId", text(bought, "id"));
                return data;
            }
        }
        if (doctor.has("isFreeDoctor") && doctor.get("isFreeDoctor").getAsBoolean()
                || number(doctor.getAsJsonObject("setting"), kind + "Price") == 0) {
            return data;
        }
        items.apply(APPOINTMENTS).remove(appointment);
        return null;
    }

    /**
     * appointment/list/record (data is the appointments found): as they stand now (see lapse; those it cancels leave a
     * list of a status), the latest made (createTime, then id) first.
     */
    public static JsonElement latest(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonElement> lapsed = lapse(items);
        boolean status = text(fields, "status") != null && !"0".equals(text(fields, "status"));
        List<JsonObject> found = new ArrayList<>();
        data.getAsJsonArray().forEach(e -> {
            if (!status || !lapsed.contains(e)) {
                found.add(e.getAsJsonObject());
            }
        });
        found.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparing(o -> number(o, "id")).reversed());
        JsonArray sorted = new JsonArray();
        found.forEach(sorted::add);
        return sorted;
    }

    /** special/monthly/search (data is the packages found): the latest bought first, each with its period (bought, and its months on). */
    public static JsonElement packages(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        List<JsonObject> found = new ArrayList<>();
        data.getAsJsonArray().forEach(e -> found.add(e.getAsJsonObject().deepCopy()));
        found.sort(Comparator.comparing((JsonObject o) -> text(o, "buyTime")).reversed());
        JsonArray sorted = new JsonArray();
        for (JsonObject bought : found) {
            LocalDate from = LocalDate.parse(text(bought, "buyTime").substring(0, 10));
            bought.addProperty("period", from + "至" + from.plusMonths(Long.parseLong(text(bought, "serviceDuration"))));
            sorted.add(bought);
        }
        return sorted;
    }

    /** A package order just made (data is its orderNo): the price, counts and switches of the doctor's plan of its type. */
    public static JsonElement bought(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject order = find(items.apply(PACKAGES), "orderNo", data.getAsString());
        JsonObject doctor = find(items.apply(DOCTORS), "doctorid", text(order, "doctorid"));
        for (JsonElement e : doctor.getAsJsonObject("setting").getAsJsonArray("monthlys")) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "type").equals(text(order, "type"))) {
                String price = new BigDecimal(text(plan, "price")).setScale(2).toPlainString();
                order.addProperty("buyPrice", price);
                order.addProperty("price", price);
                order.addProperty("serviceDuration", MONTHS.get(text(plan, "type")));
                for (String field : new String[]{"voiceNum", "videoNum", "commonSwit", "followSwit", "offlineFollowSwit"}) {
                    order.add(field, plan.get(field));
                }
            }
        }
        return data;
    }

    /** A payment's answer (data holds orderNo): scheduleId is the appointment of that order, 0 for a package order. */
    public static JsonElement submitted(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject appointment = find(items.apply(APPOINTMENTS), "orderNo", text(data.getAsJsonObject(), "orderNo"));
        data.getAsJsonObject().add("scheduleId", appointment == null ? new JsonPrimitive(0) : appointment.get("id"));
        return data;
    }

    /**
     * appointment/info/doctor/base (data is the doctor asked for, by doctorId): the doctor's prices and switches, and the
     * patient's with the doctor: a free user of a free doctor, and what the running packages with the doctor have left.
     */
    public static JsonElement base(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data == null) {
            return null;
        }
        JsonObject doctor = data.getAsJsonObject();
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"voiceSwitch", "voicePrice", "videoSwitch", "videoPrice"}) {
            answer.add(field, doctor.getAsJsonObject("setting").get(field));
        }
        answer.addProperty("isFreeUser", doctor.has("isFreeDoctor") && doctor.get("isFreeDoctor").getAsBoolean());
        int voice = 0;
        int video = 0;
        boolean monthly = false;
        for (JsonElement e : items.apply(PACKAGES)) {
            JsonObject bought = e.getAsJsonObject();
            if (text(bought, "doctorid").equals(text(doctor, "doctorid")) && "normal".equals(text(bought, "status"))) {
                monthly = true;
                voice += bought.get("voiceNum").getAsInt();
                video += bought.get("videoNum").getAsInt();
            }
        }
        answer.addProperty("isMonthlyUser", monthly);
        answer.addProperty("voiceNum", voice);
        answer.addProperty("videoNum", video);
        return answer;
    }

    /**
     * appointment/info/doctor (data is the doctor asked for): what base answers, and the days from tomorrow on with the
     * consulting hours (HOURS), a slot full while an appointment with the doctor holds it (not a cancelled one, also
     * one left unpaid too long (lapse), or a refused one, nor the one that scheduleId names, which is being changed).
     */
    public static JsonElement schedule(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonObject answer = (JsonObject) base(items, fields, data);
        if (answer == null) {
            return null;
        }
        lapse(items);
        JsonObject doctor = data.getAsJsonObject();
        List<String> taken = new ArrayList<>();
        for (JsonElement e : items.apply("*" + APPOINTMENTS)) { // every patient's
            JsonObject o = e.getAsJsonObject();
            if (text(doctor, "doctorid").equals(text(o, "doctorId")) && !Arrays.asList("cnce", "refe").contains(text(o, "status"))
                    && !text(o, "id").equals(text(fields, "scheduleId"))) {
                taken.add(text(o, "scheduleDate") + " " + text(o, "scheduleTimeStart"));
            }
        }
        JsonObject hours = items.apply(HOURS).get(0).getAsJsonObject();
        JsonArray shifts = new JsonArray();
        for (int i = 1; i <= hours.get("days").getAsInt(); i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonObject nodes = hours.getAsJsonObject("timeNodes").deepCopy();
            nodes.entrySet().forEach(part -> part.getValue().getAsJsonArray().forEach(slot -> slot.getAsJsonObject()
                    .addProperty("isFull", taken.contains(day + " " + text(slot.getAsJsonObject(), "start")))));
            JsonObject shift = new JsonObject();
            shift.addProperty("date", day.toString());
            shift.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
            shift.addProperty("haveSchedule", true);
            shift.add("timeNodes", nodes);
            shifts.add(shift);
        }
        answer.add("shiftList", shifts);
        return answer;
    }

    /** special/doctor/detail/{doctorid} (data is the doctor): the doctor, with the patient's free user, package and counts of base. */
    public static JsonElement profile(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data == null) {
            return null;
        }
        JsonObject doctor = data.getAsJsonObject().deepCopy();
        JsonObject patient = (JsonObject) base(items, fields, data);
        for (String field : new String[]{"isFreeUser", "isMonthlyUser", "voiceNum", "videoNum"}) {
            doctor.add(field, patient.get(field));
        }
        return doctor;
    }

    /** An invitation answered (data is the invitation): accepted (status 2), its doctor joins my doctors with the doctor's fields. */
    public static JsonElement accepted(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray friends = items.apply(FRIENDS);
        String doctorId = data == null ? null : text(data.getAsJsonObject(), "doctorid");
        if (doctorId != null && "2".equals(text(data.getAsJsonObject(), "status")) && find(friends, "doctorid", doctorId) == null) {
            friends.add(find(items.apply(DOCTORS), "doctorid", doctorId).deepCopy());
        }
        return data;
    }

    /** My doctors (data: the list, or the chat's doctor): each the patient's exclusive doctor (isExclusiveDoctor) while a package with him runs (base). */
    public static JsonElement exclusive(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data == null) {
            return null;
        }
        if (data.isJsonArray()) {
            JsonArray mine = new JsonArray();
            data.getAsJsonArray().forEach(e -> mine.add(exclusive(items, fields, e)));
            return mine;
        }
        JsonObject doctor = data.getAsJsonObject().deepCopy();
        doctor.add("isExclusiveDoctor", ((JsonObject) base(items, fields, doctor)).get("isMonthlyUser"));
        return doctor;
    }

    /** An archive saved (data is the archive): the infos of its visibleDoctorIds, those of my doctors, for the screen. */
    public static JsonElement visible(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        if (data == null) {
            return null;
        }
        JsonArray infos = new JsonArray();
        JsonElement ids = data.getAsJsonObject().get("visibleDoctorIds");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject doctor = find(items.apply(FRIENDS), "doctorid", text(id));
            if (doctor != null) {
                JsonObject info = new JsonObject();
                info.add("doctorId", doctor.get("doctorid"));
                info.add("avatar", doctor.get("docphotourl"));
                infos.add(info);
            }
        }
        data.getAsJsonObject().add("visibleDoctorInfos", infos);
        return data;
    }

    /** app/user/myDoctorList (data: my doctors): {"doclist":[..]}, each under the names of the home page's doctor cards. */
    public static JsonElement cards(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject card = new JsonObject();
            for (String[] name : new String[][]{{"doctorid", "doctorid"}, {"doctorname", "docname"}, {"docphoto", "docphotourl"},
                    {"department", "departname"}, {"title", "title"}, {"workinstname", "hospitalname"}, {"username", "hx_username"}}) {
                card.add(name[0], e.getAsJsonObject().get(name[1]));
            }
            cards.add(card);
        }
        JsonObject answer = new JsonObject();
        answer.add("doclist", cards);
        return answer;
    }

    /**
     * websocket/sendMessage (data: the session of the hxUserName sent, its unread zeroed; none without one): a message
     * with content is the last of the sender's session with its receiver (of hxUserName when sent, else doctorid =
     * toUser), at now; a doctor (not a user's chat account) he has no session with yet gets one.
     */
    public static JsonElement sent(Function<String, JsonArray> items, JsonObject fields, JsonElement data) {
        String content = text(fields, "content");
        if (content == null) {
            return data;
        }
        JsonArray sessions = items.apply(SESSIONS);
        JsonObject session = text(fields, "hxUserName") != null ? find(sessions, "hxUserName", text(fields, "hxUserName"))
                : find(sessions, "doctorid", text(fields, "toUser"));
        JsonObject doctor = find(items.apply(DOCTORS), "doctorid", text(fields, "toUser"));
        if (session == null && doctor != null && doctor.has("title")) { // a doctor: the seed's users' chat accounts carry no title
            session = new JsonObject(); // as the seeds' sessions carry him
            session.add("doctorid", doctor.get("doctorid"));
            session.add("doctoridnickname", doctor.get("docname"));
            session.add("doctoridurl", doctor.get("docphotourl"));
            session.add("hxUserName", doctor.get("hx_username"));
            session.addProperty("unread", 0);
            sessions.add(session);
        }
        if (session == null) {
            return data;
        }
        session.addProperty("msg", content);
        session.addProperty("dateTime", now("yyyy-MM-dd HH:mm"));
        return JsonNull.INSTANCE;
    }
}

/*
 * Stand-in for the backend's account service: the users, their SMS codes, log-in, registration, profile, account
 * deletion and QR card. The users are the items of data/patient/base/info/get.json (one profile each, with its phone,
 * isinformation and chat account); BackendServer hands every live request to reply() before its table.
 * - app/common/sendAuthenticationCode {phone}, wallet/bind/bankcard/sms/{mobile}, and to the session's phone
 *   app/common/send/cancellation/cccount/smscode and wallet/retrieve/pwd/sms: a new six-digit code for the phone,
 *   logged as the SMS carries it: "SMS to <phone>: 验证码<code>"; wallet/bind/bankcard {mobile, smsCode} and
 *   wallet/retrieve/pwd {smsCode; the session's phone} answer code 1 "验证码错误" unless the code is the last one sent
 *   to the phone, else the table does the rest;
 * - app/common/login/v3, v4 {phone, code[, openid]}: code 1 "验证码错误" unless the code is the last one sent to the
 *   phone, 1109 for a phone of no user (with a WeChat openid, the user is made, as a registration with no name), else
 *   the user's session (token-<userid>; isinformation 0 until perfect/info);
 * - app/common/register/v3 {phone, code, name, age, sex 1|2}: adds the user (code 1 for a wrong code or a known phone);
 * - app/common/regis/status/{mobile}: whether a user has the phone;
 * - app/common/perfect/info {name, gender, birthday}: completes the session user's profile; perfect/step answers "ok"
 *   once it is complete;
 * - patient/base/info/get, patient/base/info/detail, app/user/getUser: the session's user, its dataIntegrity the share
 *   of the profile's fields that are filled; patient/base/info/update: the sent fields kept (sex 男|女 also as gender
 *   1|2, headPic also as headpic);
 * - app/common/apply/cancellation/cccount: whether the session's user may delete his account: code 4047 while an order of
 *   his is unpaid (not timed out), paid or shipped (wait, paid, deli), 4048 while an appointment of his has not ended (nopd, noatd,
 *   wait), 4049 while his wallet's balance (Wallet's) is above 0, 4050 while a package of his runs (normal), 4052 while a
 *   need of his is not 已完成, else success;
 * - app/common/cancellation/cccount/{code}: deletes the session's user (the code as for a log-in); its tokens then
 *   answer code 4 (session expired) on every path, and its phone is a new one to log-in; app/common/logout expires the
 *   request's token the same way, until the user logs in again;
 * - app/common/huanxin/info: the session user's name, phone and chat account;
 * - follow/followed/detail/{followedId}, follow/save {followedId}: a user is a person of the table's detail too, kept
 *   there by name, gender and headPic as the user now has them; follow/save answers 404 for a followedId of no person;
 * - app/friend/getPatientFriendCode {userid}: the user's QR card, {"patientid":"<userid>"} encrypted as the app's
 *   scanners read it (AES of its key), written with ZXing as a PNG served under files/friendcode/.
 * A request's session is the user of its token header, token-<id> as a log-in issues it (and the tests set it); no
 * token, or any other, is no user, whom the paths of a session answer code 4 (LOGGED_OUT).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.CryptoUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static backend.Json.envelope;
import static backend.Json.find;
import static backend.Json.number;
import static backend.Json.text;

class Accounts {
    private static final String USERS = "patient/base/info/get";
    private static final String PERSONS = "follow/followed/detail/{followedId}";
    /** The profile's fields that dataIntegrity counts (the basic-info form). */
    private static final String[] PROFILE = {"name", "sex", "birthday", "age", "marriage", "phoneNum", "cardNo", "nation",
            "nationality", "birthplace", "occupation", "unitAddress", "postcode", "contactName", "contactPhone",
            "contactNative", "contactAddress", "cardNumber", "medicareCardType", "permanentAddress", "unitPostcode", "headPic"};
    /** The paths that need no session: a log-in is asked with whatever token the phone still keeps. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("app/common/sendAuthenticationCode",
            "app/common/login/v3", "app/common/login/v4", "app/common/register/v3", "app/common/regis/status"));
    /** The answer to a request of the session's without one (no token, one never issued, expired or deleted): the app logs out. */
    static final String LOGGED_OUT = envelope(4, "登录已过期，请重新登录", JsonNull.INSTANCE);

    private final Function<String, JsonArray> items;
    /** The items of a name as a route of the request's session reads them: of owned ones, the user's only. */
    private final Function<String, JsonArray> mine;
    private final Consumer<String> log;
    private final Map<String, byte[]> files;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private long lastId;

    Accounts(Function<String, JsonArray> items, Function<String, JsonArray> mine, Consumer<String> log, Map<String, byte[]> files) {
        this.items = items;
        this.mine = mine;
        this.log = log;
        this.files = files;
    }

    synchronized void reset() {
        codes.clear();
        expired.clear();
        lastId = 0;
    }

    /** The whole reply for a path of the account service, code 4 for a path of the session with an expired token, else null. */
    synchronized String reply(String path, String token, String body) {
        String[] segments = path.split("/");
        String name = path.startsWith("app/common/regis/status/") || path.startsWith("app/common/cancellation/cccount/")
                || path.startsWith("wallet/bind/bankcard/sms/") || path.startsWith("follow/followed/detail/")
                ? path.substring(0, path.lastIndexOf('/')) : path;
        if (token != null && expired.contains(token) && !OPEN.contains(name)) {
            return LOGGED_OUT;
        }
        JsonObject sent = new JsonObject();
        try {
            sent = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            // no JSON object sent
        }
        JsonObject me = session(token);
        switch (name) {
            case "app/common/sendAuthenticationCode":
                return sms(text(sent, "phone"), null);
            case "wallet/bind/bankcard/sms":
                return sms(segments[segments.length - 1], new JsonPrimitive(true));
            case "app/common/send/cancellation/cccount/smscode":
                return me == null ? LOGGED_OUT : sms(text(me, "phone"), null);
            case "wallet/retrieve/pwd/sms":
                return me == null ? LOGGED_OUT : sms(text(me, "phone"), new JsonPrimitive(true));
            case "wallet/bind/bankcard":
                return codeFits(text(sent, "mobile"), text(sent, "smsCode")) ? null : envelope(1, "验证码错误", null);
            case "wallet/retrieve/pwd":
                return me == null ? LOGGED_OUT
                        : codeFits(text(me, "phone"), text(sent, "smsCode")) ? null : envelope(1, "验证码错误", null);
            case "app/common/login/v3":
            case "app/common/login/v4":
                return login(sent);
            case "app/common/register/v3":
                return register(sent);
            case "app/common/regis/status":
                return envelope(0, "success", new JsonPrimitive(user(segments[segments.length - 1]) == null ? "该手机号未注册" : "该手机号已注册"));
            case "app/common/perfect/info":
                return me == null ? LOGGED_OUT : perfect(me, sent);
            case "app/common/perfect/step":
                return me == null ? LOGGED_OUT
                        : envelope(0, "success", new JsonPrimitive(number(me, "isinformation") == 1 ? "ok" : "perfect"));
            case "patient/base/info/get":
            case "patient/base/info/detail":
            case "app/user/getUser":
                return me == null ? LOGGED_OUT : envelope(0, "success", shown(me));
            case "patient/base/info/update":
                return me == null ? LOGGED_OUT : update(me, sent);
            case "app/common/apply/cancellation/cccount":
                return me == null ? LOGGED_OUT : refusal();
            case "app/common/cancellation/cccount":
                return me == null ? LOGGED_OUT : delete(me, token, segments[segments.length - 1]);
            case "app/common/logout":
                if (me == null) {
                    return LOGGED_OUT;
                }
                expired.add(token);
                return envelope(0, "success", null);
            case "app/common/huanxin/info":
                return me == null ? LOGGED_OUT : envelope(0, "success", chat(me));
            case "follow/followed/detail":
                person(segments[segments.length - 1]);
                return null;
            case "follow/save":
                return person(text(sent, "followedId")) ? null : envelope(404, "记录不存在", null);
            case "app/friend/getPatientFriendCode":
                return friendCode(text(sent, "userid"));
            default:
                return null;
        }
    }

    /** The id of the token's user (see session(token)), null for none: the table's owner= reads it. */
    synchronized String userId(String token) {
        return text(session(token), "userId");
    }

    private String sms(String phone, JsonElement data) {
        if (phone == null || phone.trim().length() < 11) {
            return envelope(1, "请输入正确的手机号码", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone.trim(), code);
        log.accept("backend: SMS to " + phone.trim() + ": 验证码" + code + "，5分钟内有效。");
        return envelope(0, "success", data);
    }

    private boolean codeFits(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone.trim()));
    }

    private String login(JsonObject sent) {
        String phone = text(sent, "phone");
        if (!codeFits(phone, text(sent, "code"))) {
            return envelope(1, "验证码错误", null);
        }
        JsonObject user = user(phone.trim());
        String openid = text(sent, "openid");
        if (user == null && openid != null && !openid.isEmpty()) {
            user = made(phone.trim(), "", "", 1);
        }
        return user == null ? envelope(1109, "该手机号未注册，请先注册", null) : envelope(0, "success", session(user));
    }

    private String register(JsonObject sent) {
        String phone = text(sent, "phone");
        if (!codeFits(phone, text(sent, "code"))) {
            return envelope(1, "验证码错误", null);
        }
        if (user(phone.trim()) != null) {
            return envelope(1, "该手机号已注册", null);
        }
        int gender = "2".equals(text(sent, "sex")) ? 2 : 1;
        return envelope(0, "success", session(made(phone.trim(), text(sent, "name"), text(sent, "age"), gender)));
    }

    /** A new user of the phone, its profile still to complete (isinformation 0). */
    private JsonObject made(String phone, String name, String age, int gender) {
        JsonArray users = items.apply(USERS);
        for (JsonElement e : users) {
            lastId = Math.max(lastId, (long) number(e.getAsJsonObject(), "userId"));
        }
        long id = ++lastId;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userId", id);
        user.addProperty("pdUserId", id);
        user.addProperty("phone", phone);
        user.addProperty("phoneNum", phone);
        user.addProperty("name", name);
        user.addProperty("age", age);
        gender(user, gender);
        user.addProperty("headpic", "");
        user.addProperty("headPic", "");
        user.addProperty("isinformation", 0);
        user.addProperty("hx_username", "p" + id);
        user.addProperty("hx_password", "hx" + id);
        user.addProperty("messagecount", 0);
        user.addProperty("authState", 0);
        users.add(user);
        return user;
    }

    private String perfect(JsonObject me, JsonObject sent) {
        me.addProperty("name", text(sent, "name"));
        gender(me, "2".equals(text(sent, "gender")) ? 2 : 1);
        String birthday = text(sent, "birthday");
        me.addProperty("birthday", birthday);
        try {
            me.addProperty("age", Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            // no date sent: the age stays as it was
        }
        me.addProperty("isinformation", 1);
        return envelope(0, "success", new JsonPrimitive("ok"));
    }

    private String update(JsonObject me, JsonObject sent) {
        sent.entrySet().forEach(e -> me.add(e.getKey(), e.getValue()));
        if (sent.has("headPic")) {
            me.add("headpic", sent.get("headPic"));
        }
        if ("男".equals(text(sent, "sex")) || "女".equals(text(sent, "sex"))) {
            gender(me, "女".equals(text(sent, "sex")) ? 2 : 1);
        }
        return envelope(0, "success", shown(me));
    }

    /** The apply's answer for the session's user: the first of his things that keeps the account (see the top), else success. */
    private String refusal() {
        List<JsonElement> lapsed = Pharmacy.lapse(mine); // timed out unpaid: cancelled
        JsonArray orders = mine.apply("medical/advice/order/list").deepCopy(); // as lapse leaves them, so they match
        lapsed.forEach(orders::remove);
        if (any(orders, "status", "wait", "paid", "deli")) {
            return envelope(4047, "您还有未完成的订单", null);
        }
        Doctors.lapse(mine);
        if (any(mine.apply("appointment/list/record"), "status", "nopd", "noatd", "wait")) {
            return envelope(4048, "您还有未完成的预约", null);
        }
        if (new BigDecimal(Wallet.balance(mine, null, null).getAsString()).signum() > 0) {
            return envelope(4049, "您的钱包还有余额", null);
        }
        if (any(mine.apply("special/monthly/search"), "status", "normal")) {
            return envelope(4050, "您还有未完成的服务包", null);
        }
        for (JsonElement e : mine.apply("pd/new/information/list/{status}")) {
            if (!"已完成".equals(text(e.getAsJsonObject(), "class_name_state"))) {
                return envelope(4052, "您还有未完成的需求", null);
            }
        }
        return envelope(0, "success", null);
    }

    /** Whether one of the items has one of the values in field. */
    private static boolean any(JsonArray items, String field, String... values) {
        for (JsonElement e : items) {
            if (Arrays.asList(values).contains(text(e.getAsJsonObject(), field))) {
                return true;
            }
        }
        return false;
    }

    private String delete(JsonObject me, String token, String code) {
        if (!codeFits(text(me, "phone"), code)) {
            return envelope(1, "验证码错误", null);
        }
        items.apply(USERS).remove(me);
        items.apply(PERSONS).remove(find(items.apply(PERSONS), "id", text(me, "userId")));
        lastId = Math.max(lastId, (long) number(me, "userId"));
        expired.add(token); // token-<id>, the user's only one
        return envelope(0, "注销成功", null);
    }

    private String friendCode(String userid) {
        String name = "files/friendcode/" + userid + ".png";
        try {
            BitMatrix matrix = new QRCodeWriter().encode(CryptoUtil.encryptAes("{\"patientid\":\"" + userid + "\"}", AppConstants.secretKey),
                    BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put(name, png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("friendcode", "${url}" + name);
        return envelope(0, "success", data);
    }

    /** The log-in answer for the user, and its token (token-<id>) the user's session again, if a log-out expired it. */
    private JsonObject session(JsonObject user) {
        String id = text(user, "userId");
        expired.remove("token-" + id);
        JsonObject session = new JsonObject();
        session.addProperty("isinformation", (long) number(user, "isinformation"));
        session.addProperty("userid", (long) number(user, "userId"));
        session.add("hx_username", user.get("hx_username"));
        session.add("hx_password", user.get("hx_password"));
        session.addProperty("token", "token-" + id);
        return session;
    }

    /**
     * The user of the token: of token-<id>, the user of the id (a kept log-in outlives a restart); null for no token,
     * any other, an expired one and once deleted.
     */
    private JsonObject session(String token) {
        return token == null || !token.startsWith("token-") || expired.contains(token) ? null
                : find(items.apply(USERS), "userId", token.substring(6));
    }

    /** huanxin/info: the user's name, phone and chat account. */
    private static JsonObject chat(JsonObject user) {
        JsonObject chat = new JsonObject();
        for (String field : new String[]{"name", "phone", "hx_username", "hx_password"}) {
            chat.add(field, user.get(field));
        }
        return chat;
    }

    /** Whether the id is a person of the follow detail, where a user of the id is kept as others see him. */
    private boolean person(String id) {
        JsonArray persons = items.apply(PERSONS);
        JsonObject user = find(items.apply(USERS), "userId", id);
        JsonObject person = find(persons, "id", id);
        if (user != null && person == null) {
            person = new JsonObject();
            person.addProperty("id", (long) number(user, "userId"));
            persons.add(person);
        }
        for (String field : user == null ? new String[0] : new String[]{"name", "gender", "headPic"}) {
            person.add(field, user.get(field));
        }
        return person != null;
    }

    private JsonObject user(String phone) {
        return find(items.apply(USERS), "phone", phone);
    }

    /** The user as answered: dataIntegrity is the share (in %) of the profile's fields that are filled. */
    private static JsonObject shown(JsonObject user) {
        JsonObject shown = user.deepCopy();
        int filled = 0;
        for (String field : PROFILE) {
            String value = text(user, field);
            filled += value == null || value.isEmpty() ? 0 : 1;
        }
        shown.addProperty("dataIntegrity", filled * 100 / PROFILE.length);
        return shown;
    }

    private static void gender(JsonObject user, int gender) {
        user.addProperty("gender", gender);
        user.addProperty("sex", gender == 2 ? "女" : "男");
    }
}

/*
 * Stand-in for the app's backend (the patient-app REST service behind network.ApiEndpoints and the
 * old v1 service behind app.Config.URL): a small HTTP server on 127.0.0.1 that keeps items in memory,
 * seeded from JSON files, answers from what it is sent, and keeps the requests it got.
 *
 * Live stack: <dir>/table.tsv names, for each path it drives, a kind and the items it works on (a
 * JSON array, seeded from <dir>/data/<items>.json): list (filtered, paged, wrapped or grouped as the
 * options say), detail (the item with the key that the path or body sends; an unknown key answers
 * code 404), add, update, save (add or update), delete (each changes the items, so the next list or
 * detail shows it), sum (of field=name over the items, or their count), upload (keeps each file sent
 * and answers a URL on this server that serves it back), reply (the options' answer alone), page (a
 * detail as an HTML page); see serve(). Every answer is {"code":0,"msg":"success","data":...}. A path
 * the table doesn't name answers the file <dir>/data/<path>.json as its data; a file or folder named
 * {x} matches any one path segment; no file means success with no data. "${url}" in any answer stands for this server's
 * URL, "${month}" for this month (yyyy-MM), "${start}" in seed data for the time it started or was last reset (yyyy-MM-dd
 * HH:mm:ss); files/<name> serves an upload, else <dir>/files/<name>.
 * v1 stack: app.Config.URL points at <url>v1/, and /v1/<path> answers the file <dir>/v1/<path>.json
 * as the whole body, or {"result":1,"message":"success"} when there is none. The v1 chat keeps what
 * send/text, send/img and send/voice got, per order, and user/answer/list answers it, newest first,
 * before the file's messages; a sent file is served back under files/. A table line whose path starts v1/ drives a
 * v1 path as above, its items read from <dir>/v1/ (e.g. v1/get/user#data), and answers the v1 envelope: the other
 * fields of its items' file, "result":1, "message" and the data; an unknown key answers "result":0 with its message,
 * or the code that missing= gives; the kept chat goes into a table line's user/answer/list too.
 * <dir> is stubs/backend under the working directory, or the system property backend.dir.
 * answer(path, code, msg) makes a path (or template) reply another code, with msg also as "message" (the
 * account deletion reads that one); reset() takes them back, the items back to their seed and forgets the kept chat.
 * The log-in, the users' profiles, their SMS codes, the account deletion (its apply reads the user's own items as a
 * route does) and the QR card are Accounts' (it answers before the table), and so is
 * each request's session user: of the items that owner= marks, only his are read (see serve); log()
 * gives the lines printed since reset(), the SMS that Accounts sends among them.
 * delay(path, ms) makes a path's replies wait ms first (a slow network), until reset(). What the table can't express
 * is computed by the small classes that a line's by=Class.method names (Doctors, Follow, Wallet, Pharmacy, Reminders,
 * Offers, V1Account, Web).
 * Run alone: java -cp target/classes backend.BackendServer [port]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import static backend.Json.GSON;
import static backend.Json.envelope;
import static backend.Json.next;
import static backend.Json.now;
import static backend.Json.text;

public class BackendServer {

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " /" + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    /** One line of table.tsv: path, kind, items and the options (name=value, a name may come again). */
    private static class Route {
        String path;
        String kind;
        String items;
        final Map<String, List<String>> options = new HashMap<>();

        List<String> all(String name) {
            return options.getOrDefault(name, Collections.emptyList());
        }

        String one(String name) {
            List<String> values = all(name);
            return values.isEmpty() ? null : values.get(0);
        }
    }

    private final HttpServer server;
    private final File dir = new File(System.getProperty("backend.dir", "stubs/backend"));
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private final Map<String, List<String>> chats = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonElement> items = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> logged = Collections.synchronizedList(new ArrayList<>());
    private final Accounts accounts = new Accounts(this::items, this::read, this::log, files);
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    /** The field that holds the user of each owned items name (owner= of the table), and the users' own. */
    private final Map<String, String> owners = new HashMap<>(Map.of("patient/base/info/get", "userId"));
    /** The session's user of the request being served (null: none), whether it read owned items, and the first seed user. */
    private String user;
    private boolean owned;
    private String seedUser;
    /** When the items were last taken back to their seed (the start, or reset()): ${start} in seed data. */
    private String started = now("yyyy-MM-dd HH:mm:ss");

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        File table = new File(dir, "table.tsv");
        for (String line : table.isFile() ? Files.readAllLines(table.toPath()) : Collections.<String>emptyList()) {
            String[] cells = line.split("\t");
            if (line.startsWith("#") || cells.length < 3) {
                continue;
            }
            Route route = new Route();
            route.path = cells[0].trim();
            route.kind = cells[1].trim();
            route.items = cells[2].trim();
            for (String option : cells.length > 3 ? cells[3].trim().split(" +") : new String[0]) {
                int eq = option.indexOf('=');
                if (eq > 0) {
                    route.options.computeIfAbsent(option.substring(0, eq), k -> new ArrayList<>()).add(option.substring(eq + 1));
                }
            }
            routes.add(route);
            if (route.one("owner") != null) {
                owners.put(route.items.split("\\|")[0], route.one("owner"));
            }
        }
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Makes the path (as in the data file names, without the leading slash) reply code and msg. */
    public void answer(String path, int code, String msg) {
        answers.put(path, new String[]{String.valueOf(code), msg});
    }

    /** Takes back every answer(), so each path replies from its data again, and the items back to their seed. */
    public void reset() {
        answers.clear();
        accounts.reset();
        logged.clear();
        chats.clear();
        delays.clear();
        synchronized (items) {
            items.clear();
            started = now("yyyy-MM-dd HH:mm:ss");
        }
    }

    /** The lines of the log since the last reset(): each request and where its answer came from, each SMS sent. */
    public List<String> log() {
        synchronized (logged) {
            return new ArrayList<>(logged);
        }
    }

    private void log(String line) {
        System.out.println(line);
        logged.add(line);
    }

    /** Makes the path (as in answer()) wait ms before it replies, as a slow network would. */
    public void delay(String path, long ms) {
        delays.put(path, ms);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = headers.getOrDefault("Content-Type", "");
        String body = new String(raw, StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(new Request(exchange.getRequestMethod(), path, query, headers, body));
        try {
            Thread.sleep(delays.getOrDefault(path, 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        if (path.startsWith("files/")) {
            byte[] file = files.get(path);
            File seed = new File(dir, path);
            if (file == null && seed.isFile()) {
                file = Files.readAllBytes(seed.toPath());
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                    file == null ? new byte[0] : file);
            return;
        }
        boolean v1 = path.startsWith("v1/");
        String name = v1 ? path.substring(3) : path;
        String[] answer = null;
        for (Map.Entry<String, String[]> e : answers.entrySet()) {
            if (params(e.getKey().replaceFirst("^/+", ""), path) != null) {
                answer = e.getValue();
            }
        }
        String account;
        synchronized (items) {
            user = accounts.userId(headers.get("token")); // Accounts reads the user's own items as a route does
            account = answer == null && !v1 ? accounts.reply(path, headers.get("token"), body) : null;
        }
        Route route = null;
        Map<String, String> pathParams = null;
        for (Route r : routes) {
            Map<String, String> p = params(r.path, path);
            if (p != null && (pathParams == null || p.size() < pathParams.size())) {
                route = r;
                pathParams = p;
            }
        }
        String reply;
        String from;
        if (answer != null) {
            reply = v1 ? "{\"result\":" + answer[0] + ",\"message\":" + quote(answer[1]) + "}"
                    : envelope(Integer.parseInt(answer[0]), answer[1], null);
            from = "code " + answer[0];
        } else if (account != null) {
            reply = account;
            from = "accounts";
        } else if (route != null) {
            JsonElement data;
            boolean open;
            String[] refused = null;
            synchronized (items) {
                user = accounts.userId(headers.get("token"));
                owned = false;
                open = v1 || user != null || route.one("session") != null;
                try {
                    data = open || route.one("owner") == null ? serve(route, fields(query, contentType, raw, pathParams), pathParams) : null;
                } catch (Json.Refused r) {
                    data = null;
                    refused = new String[]{String.valueOf(r.code), r.getMessage()};
                }
                open |= route.one("owner") == null && !owned;
            }
            if (route.kind.equals("page")) {
                page(exchange, route, data);
                return;
            }
            String msg = route.one("msg") == null ? "success" : route.one("msg");
            String[] missing = refused != null ? refused
                    : (route.one("missing") == null ? (v1 ? "0" : "404") + ":记录不存在" : route.one("missing")).split(":", 3);
            reply = v1 ? chat(name, contentType, raw, v1(route, data, msg, missing)) : !open ? Accounts.LOGGED_OUT : data != null ? envelope(0, msg, data)
                    : envelope(Integer.parseInt(missing[0]), missing[1], missing.length > 2 ? JsonParser.parseString(missing[2]) : null);
            from = open ? route.kind + " " + route.items : "no session";
        } else {
            File file = find(new File(dir, v1 ? "v1" : "data"), name.split("/"), 0);
            if (v1) {
                reply = chat(name, contentType, raw, file == null ? "{\"result\":1,\"message\":\"success\"}" : read(file));
            } else {
                reply = "{\"code\":0,\"msg\":\"success\"" + (file == null ? "" : ",\"data\":" + read(file)) + "}";
            }
            from = file == null ? "no data" : file.getPath();
        }
        log("backend: " + exchange.getRequestMethod() + " /" + path + " -> " + from);
        reply = reply.replace("${url}", url()).replace("${month}", month());
        send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** A v1 route's body: the other fields of its items' file, result 1, message and data (an unknown key: missing's result). */
    private String v1(Route route, JsonElement data, String msg, String[] missing) {
        if (data == null) {
            return "{\"result\":" + missing[0] + ",\"message\":" + quote(missing[1]) + "}";
        }
        JsonObject body = new JsonObject();
        JsonElement file = items.get(route.items.split("[|#]")[0]);
        if (file != null && file.isJsonObject()) {
            file.getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        }
        body.remove("data");
        body.addProperty("result", 1);
        body.addProperty("message", msg);
        if (!data.isJsonNull()) {
            body.add("data", data);
        }
        return GSON.toJson(body);
    }

    /**
     * The data that route answers for the request's fields: JsonNull for success with no data, null for the missing
     * reply. Items a|b are the items of a, then of b (adds and deletes go to a); see items(). In the options, "sent"
     * names a request field or path parameter (by default the item's field of the same name) and "items" the items of
     * a data file, named as in the table:
     * - which items: key=field[:sent] (the item's key, sent, else the path's last parameter; a JSON array sent names
     *   several); where=field:value (fixed), match=field[:sent[:any[:sent=value,..]]] (equal to one of a comma list,
     *   a sent value mapped first; any, or nothing sent, leaves it out), like=field|field[:sent] (contains),
     *   month=field[:sent] (starts with), from=/to=field[:sent] (at or after / at or before, by the first 10
     *   characters), a JSON array sent matching any of its values; check=sent:items:field (the request is refused
     *   unless sent equals field of the first of those items, e.g. a payment password);
     * - whose: owner=field (on each line whose items are each user's own, the same field on all): every line and
     *   by= reads of those items only the session user's (Accounts.userId of the token; without one, a line of owner=
     *   or one that reads such items answers code 4, Accounts.LOGGED_OUT, unless session=optional): those whose
     *   field is his id, one without it being the user's of the object it lies in, else the first seed user's; the one
     *   object of a file is everyone's, read with only the user's items within it (in arrays, and under a field one
     *   that has field); an add stamps field (a sent one doesn't count; without a session it is refused); items
     *   written *name are every user's (e.g. a doctor's taken hours);
     * - a list: page=number:size (1-based), wrap=name ({"name":[..],"total":n}; flag=name adds whether any matched),
     *   group=field ({value:[..],..}) or rows=name:field ([{"name":[..]},..]) of the items that share field;
     * - an item answered (a detail, a list's): many=field:items:theirs[:mine] (under field those items whose theirs
     *   is the item's mine, by default of the same name), has=field:items:theirs[:mine] (whether there are any);
     * - an add or update: the sent fields go into the item (an update's but its key), then new=field[:prefix] (may
     *   come again; an add's first one, else key=, else id, is its key): prefix and the next number where the item has
     *   none (missing, empty or 0); copy=field:sent[:join|:names|:number|:or|:to:sent=value,..] (as sent, as a comma
     *   list, as the names that names=file gives the ids, as a number, else empty, mapped); now=field[:pattern|:ms] (the
     *   clock, as yyyy-MM-dd HH:mm:ss, the pattern, or milliseconds); set=field:value ([..], {..}, true and false as
     *   JSON); inc=field:n; single=field:value:other (the other items that had value get other);
     *   joinall=field:sent:items:key (those items whose key is in the JSON array sent);
     *   pick=field:items:theirs[:theirs=mine,..] (theirs of the first of those items whose fields equal the item's as
     *   listed, e.g. the user's own; pick=*:items:*:.. gives the item every field it lacks of that one); into=field
     *   (the sent fields, and an update's new= numbers, also into the object under field); down=field:name,.. (those
     *   fields also into each object under field, an array's or one);
     * - the answer: answer=item|none|field|value:json|name:field,..|name:* (the item, nothing, one field, a fixed
     *   value, an object of fields or of the item; by default the list, the item, an add's key), then
     *   by=Class.method (the static method of that class of this package makes it from the items, a function of
     *   their name (owned ones as owner= reads them, what it adds to those stamped), the request's fields and the
     *   answer so far; it may refuse the request instead, throwing Json.Refused: the reply is its code and msg),
     *   count=field:items[:theirs:value|..] (the object answered,
     *   an empty one for none, also gets under field the number of those items, whose theirs is one of the values),
     *   part=field:path[:flag] (it also gets under field the list, unwrapped, that the table's line for path answers
     *   to the same request, and under flag whether that holds any), with=items (it also gets the fields it lacks of
     *   the first of those items); msg=text (the envelope's msg and message); missing=code:msg[:json] (the reply,
     *   with json as its data, for an unknown key, a refused check and, with this option, a list that matched
     *   nothing; else 404 记录不存在, a v1 line's result 0);
     * - kind sum answers the total of field=name over the items (their count without it); kind page answers the item
     *   (as a detail) as an HTML page of its fields show=title:text.
     */
    private JsonElement serve(Route route, JsonObject fields, Map<String, String> pathParams) {
        for (String option : route.all("check")) {
            String[] f = option.split(":");
            JsonArray against = read(f[1]);
            if (against.size() == 0 || text(fields.get(f[0])) == null
                    || !text(fields.get(f[0])).equals(text(against.get(0).getAsJsonObject().get(f[2])))) {
                return null;
            }
        }
        if (owners.containsKey(route.items.split("\\|")[0])) {
            fields.remove(owners.get(route.items.split("\\|")[0])); // an item's user is the session's, never one sent
        }
        List<JsonObject> found = new ArrayList<>();
        for (String name : route.items.split("\\|")) {
            for (JsonElement e : read(name)) {
                if (e.isJsonObject() && filtered(route, e.getAsJsonObject(), fields)) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        String[] key = route.one("key") == null ? null : route.one("key").split(":");
        List<String> keys = new ArrayList<>();
        if (key != null) {
            JsonElement sent = fields.get(key.length > 1 ? key[1] : key[0]);
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                keys.add(text(e));
            }
            if (keys.isEmpty() && text(sent) != null) {
                keys.add(text(sent));
            }
            if (keys.isEmpty() && !pathParams.isEmpty()) {
                keys.add(new ArrayList<>(pathParams.values()).get(pathParams.size() - 1));
            }
        }
        List<JsonObject> keyed = new ArrayList<>();
        for (JsonObject o : found) {
            if (key == null || keys.contains(text(o.get(key[0])))) {
                keyed.add(o);
            }
        }
        JsonObject item = keyed.isEmpty() ? null : keyed.get(0);
        String kind = route.kind.equals("save") ? (item == null ? "add" : "update") : route.kind;
        JsonElement data = kind(route, kind, fields, found, item, keyed, key);
        if (kind.equals("list") && route.one("missing") != null && data.isJsonArray() && data.getAsJsonArray().size() == 0) {
            return null;
        }
        if (route.one("by") != null && (data != null || !kind.equals("add"))) { // an add refused (no session) stays so
            data = by(route.one("by"), fields, data);
        }
        for (String option : route.all("count")) {
            String[] f = option.split(":");
            JsonObject counted = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
            long n = 0;
            for (JsonElement e : read(f[1])) {
                n += f.length < 4 || Arrays.asList(f[3].split("\\|")).contains(text(e.getAsJsonObject().get(f[2]))) ? 1 : 0;
            }
            counted.addProperty(f[0], n);
            data = counted;
        }
        for (String option : route.all("part")) {
            String[] f = option.split(":");
            JsonObject whole = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
            for (Route other : routes) {
                JsonElement part = other.path.equals(f[1]) ? serve(other, fields, pathParams) : null;
                part = part != null && part.isJsonObject() && other.one("wrap") != null ? part.getAsJsonObject().get(other.one("wrap")) : part;
                if (part != null) {
                    whole.add(f[0], part);
                }
                if (part != null && f.length > 2) {
                    whole.addProperty(f[2], part.isJsonArray() && part.getAsJsonArray().size() > 0);
                }
            }
            data = whole;
        }
        if (route.one("with") != null && data != null && data.isJsonObject()) {
            JsonObject merged = new JsonObject();
            data.getAsJsonObject().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            read(route.one("with")).get(0).getAsJsonObject().entrySet().stream().filter(e -> !merged.has(e.getKey()))
                    .forEach(e -> merged.add(e.getKey(), e.getValue()));
            return merged;
        }
        return data;
    }

    /**
     * The answer that by=Class.method makes (see serve). Its function gives the items of a name as target() does, owned
     * ones as read() does; what the method adds to those joins the items, stamped as the user's (see owner=), and what
     * it takes out of them leaves the items.
     */
    private JsonElement by(String method, JsonObject fields, JsonElement data) {
        Map<String, JsonArray> handed = new LinkedHashMap<>();
        JsonElement made;
        try {
            String[] m = method.split("\\.");
            made = (JsonElement) Class.forName("backend." + m[0]).getMethod(m[1], java.util.function.Function.class,
                    JsonObject.class, JsonElement.class).invoke(null, (java.util.function.Function<String, JsonArray>)
                    name -> owners.containsKey(name) ? handed.computeIfAbsent(name, this::read) : target(name), fields, data);
        } catch (ReflectiveOperationException e) {
            if (e.getCause() instanceof Json.Refused) {
                throw (Json.Refused) e.getCause();
            }
            throw new IllegalStateException(method, e);
        }
        handed.forEach((name, mine) -> {
            JsonArray all = target(name);
            for (JsonElement e : read(name)) { // what the method took out of those
                for (int i = 0; i < all.size() && !holds(mine, e); i++) {
                    if (all.get(i) == e) {
                        all.remove(i);
                    }
                }
            }
            mine.forEach(e -> {
                if (user != null && e.isJsonObject() && !holds(read(name), e)) {
                    e.getAsJsonObject().addProperty(owners.get(name), user);
                    all.add(e);
                }
            });
        });
        return made;
    }

    private static boolean holds(JsonArray items, JsonElement e) {
        for (JsonElement o : items) {
            if (o == e) {
                return true;
            }
        }
        return false;
    }

    private JsonElement kind(Route route, String kind, JsonObject fields, List<JsonObject> found, JsonObject item,
                             List<JsonObject> keyed, String[] key) {
        switch (kind) {
            case "list":
                return list(route, fields, found);
            case "page":
            case "detail":
                return item == null ? null : answer(route, item = many(route, item), item);
            case "add":
                item = new JsonObject();
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    item.add(e.getKey(), e.getValue());
                }
                String owner = owners.get(route.items.split("\\|")[0]);
                if (owner != null && user == null) {
                    return null;
                } else if (owner != null) {
                    item.addProperty(owner, user);
                }
                String made = route.one("new") == null ? key == null ? "id" : key[0] : route.one("new").split(":")[0];
                numbered(route, item, every(route), made);
                set(route, item);
                into(route, item, fields);
                down(route, item);
                target(route.items.split("\\|")[0]).add(item);
                return answer(route, item, item.get(made));
            case "update":
                if (item == null) {
                    return null;
                }
                for (JsonObject each : keyed) {
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                        if (key == null || !e.getKey().equals(key[0]) && !e.getKey().equals(key[key.length - 1])) {
                            each.add(e.getKey(), e.getValue());
                        }
                    }
                    set(route, each);
                    into(route, each, fields);
                    numbered(route, each, every(route), null);
                    down(route, each);
                }
                return answer(route, item, item);
            case "delete":
                if (item == null) {
                    return null;
                }
                for (JsonObject each : keyed) {
                    remove(items.get(route.items.split("[|#]")[0].replaceFirst("^\\*", "")), each);
                }
                return answer(route, item, item);
            case "sum":
                double sum = 0;
                for (JsonObject o : found) {
                    sum += o.get(route.one("field")) == null ? 1 : o.get(route.one("field")).getAsDouble();
                }
                return new JsonPrimitive(sum == Math.rint(sum) ? (Number) (long) sum : sum);
            case "upload":
                JsonObject uploaded = new JsonObject();
                for (String name : fields.keySet()) {
                    if (name.startsWith("files/") && !uploaded.has("key")) {
                        uploaded.addProperty("url", url() + name);
                        uploaded.addProperty("key", name);
                        uploaded.addProperty("picdomain", url());
                    }
                }
                return uploaded.has("key") ? answer(route, uploaded, uploaded) : null;
            default:
                return answer(route, null, JsonNull.INSTANCE);
        }
    }

    private JsonElement list(Route route, JsonObject fields, List<JsonObject> found) {
        int total = found.size();
        String page = route.one("page");
        if (page != null) {
            String[] p = page.split(":");
            int size = number(fields.get(p[1]), total);
            int from = Math.max(0, (number(fields.get(p[0]), 1) - 1) * Math.max(size, 1));
            found = found.subList(Math.min(from, total), Math.min(from + Math.max(size, 0), total));
        }
        JsonArray list = new JsonArray();
        found.forEach(o -> list.add(many(route, o)));
        String[] rows = route.one("rows") != null ? route.one("rows").split(":") : null;
        String by = rows != null ? rows[1] : route.one("group");
        if (by != null) { // the items that share the field by: group= answers {value:[..],..}, rows= [{"name":[..]},..]
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            found.forEach(o -> groups.computeIfAbsent(text(o.get(by)), k -> new JsonArray()).add(many(route, o)));
            if (rows == null) {
                JsonObject grouped = new JsonObject();
                groups.forEach(grouped::add);
                return grouped;
            }
            JsonArray answered = new JsonArray();
            groups.values().forEach(group -> {
                JsonObject row = new JsonObject();
                row.add(rows[0], group);
                answered.add(row);
            });
            return answered;
        }
        if (route.one("wrap") != null) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(route.one("wrap"), list);
            wrapped.addProperty("total", total);
            if (route.one("flag") != null) {
                wrapped.addProperty(route.one("flag"), total > 0);
            }
            return wrapped;
        }
        return list;
    }

    private static boolean filtered(Route route, JsonObject item, JsonObject fields) {
        for (String option : route.all("where")) {
            String[] f = option.split(":", 2);
            if (!f[1].equals(text(item.get(f[0])))) {
                return false;
            }
        }
        for (String kind : Arrays.asList("match", "like", "month", "from", "to")) {
            for (String option : route.all(kind)) {
                String[] f = option.split(":");
                JsonElement given = fields.get(f.length > 1 ? f[1] : f[0]);
                List<String> sent = new ArrayList<>();
                for (JsonElement e : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                    sent.add(text(e));
                }
                String one = given != null && given.isJsonArray() ? String.join(",", sent) : text(given);
                if (one == null || one.isEmpty() || f.length > 2 && one.equals(f[2])) {
                    continue;
                }
                for (String pair : f.length > 3 ? f[3].split(",") : new String[0]) {
                    one = pair.startsWith(one + "=") ? pair.substring(one.length() + 1) : one;
                }
                sent = Arrays.asList(one.split("[,|]"));
                boolean any = false;
                for (String field : f[0].split("\\|")) {
                    String value = text(item.get(field));
                    value = value == null ? "" : value;
                    for (String wanted : sent) {
                        switch (kind) {
                            case "match":
                                any |= wanted.equals(value) || wanted.replaceFirst("^(-?\\d+)\\.0+$", "$1").equals(value); // 12.0 sent is 12
                                break;
                            case "like":
                                any |= value.toLowerCase().contains(wanted.toLowerCase());
                                break;
                            case "month":
                                any |= value.startsWith(wanted.replaceFirst("^(\\d{4})-(\\d)$", "$1-0$2"));
                                break;
                            case "from":
                                any |= value.compareTo(wanted.substring(0, Math.min(10, wanted.length()))) >= 0;
                                break;
                            default:
                                any |= value.substring(0, Math.min(10, value.length())).compareTo(wanted) <= 0;
                        }
                    }
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    private void set(Route route, JsonObject item) {
        for (String option : route.all("copy")) {
            String[] f = option.split(":");
            JsonElement sent = item.get(f[1]);
            if (f.length > 2 && f[2].equals("or")) {
                item.add(f[0], sent == null ? new JsonPrimitive("") : sent);
                continue;
            }
            if (sent == null || f.length < 3) {
                if (sent != null) {
                    item.add(f[0], sent);
                }
                continue;
            }
            if (f[2].equals("number")) {
                item.add(f[0], new JsonPrimitive(new java.math.BigDecimal(text(sent))));
                continue;
            }
            if (f[2].equals("to")) {
                for (String pair : f[3].split(",")) {
                    if (pair.startsWith(text(sent) + "=")) {
                        item.addProperty(f[0], pair.substring(text(sent).length() + 1));
                    }
                }
                continue;
            }
            List<String> values = new ArrayList<>();
            for (JsonElement e : sent.isJsonArray() ? sent.getAsJsonArray() : JsonParser.parseString("[" + GSON.toJson(sent) + "]").getAsJsonArray()) {
                values.add(f[2].equals("names") ? names(route.one("names")).getOrDefault(text(e), "") : text(e));
            }
            item.addProperty(f[0], String.join(f[2].equals("names") ? "" : ",", values));
        }
        for (String option : route.all("now")) {
            String[] f = option.split(":", 2);
            if (f.length > 1 && f[1].equals("ms")) {
                item.addProperty(f[0], System.currentTimeMillis());
                continue;
            }
            item.addProperty(f[0], now(f.length > 1 ? f[1] : "yyyy-MM-dd HH:mm:ss"));
        }
        for (String option : route.all("set")) {
            String[] f = option.split(":", 2);
            item.add(f[0], f[1].matches("\\[.*|\\{.*|true|false") ? JsonParser.parseString(f[1]) : new JsonPrimitive(f[1]));
        }
        for (String option : route.all("inc")) {
            String[] f = option.split(":");
            item.addProperty(f[0], (item.get(f[0]) == null ? 0 : item.get(f[0]).getAsLong()) + Long.parseLong(f[1]));
        }
        for (String option : route.all("single")) {
            String[] f = option.split(":");
            if (f[1].equals(text(item.get(f[0])))) {
                for (JsonElement other : read(route.items.split("\\|")[0])) {
                    if (other != item && f[1].equals(text(other.getAsJsonObject().get(f[0])))) {
                        other.getAsJsonObject().addProperty(f[0], f[2]);
                    }
                }
            }
        }
        for (String option : route.all("joinall")) {
            String[] f = option.split(":");
            List<String> sent = new ArrayList<>();
            try {
                JsonParser.parseString(String.valueOf(text(item.get(f[1])))).getAsJsonArray().forEach(e -> sent.add(text(e)));
            } catch (RuntimeException ignored) {
                // nothing sent, or no JSON array
            }
            JsonArray joined = new JsonArray();
            read(f[2]).forEach(other -> {
                if (sent.contains(text(other.getAsJsonObject().get(f[3])))) {
                    joined.add(other);
                }
            });
            item.add(f[0], joined);
        }
        for (String option : route.all("pick")) {
            String[] f = option.split(":");
            JsonObject other = first(f[1], item, f.length > 3 ? f[3] : "");
            if (other != null && f[0].equals("*")) {
                other.entrySet().stream().filter(e -> !item.has(e.getKey())).forEach(e -> item.add(e.getKey(), e.getValue().deepCopy()));
            } else if (other != null && other.has(f[2])) {
                item.add(f[0], other.get(f[2]));
            }
        }
    }

    /**
     * Each new=field[:prefix] (an add's key when no new= is given) that the item has none in (missing, empty or 0):
     * prefix and the next number, also into the item's into= objects.
     */
    private static void numbered(Route route, JsonObject item, JsonArray all, String key) {
        List<String> made = new ArrayList<>(route.all("new"));
        if (made.isEmpty() && key != null) {
            made.add(key);
        }
        for (String option : made) {
            String[] f = option.split(":", 2);
            String prefix = f.length > 1 ? f[1] : "";
            if (text(item.get(f[0])) == null || text(item.get(f[0])).matches("0?")) {
                item.addProperty(f[0], prefix + next(all, f[0], prefix));
                route.all("into").stream().filter(to -> item.get(to) instanceof JsonObject)
                        .forEach(to -> item.getAsJsonObject(to).add(f[0], item.get(f[0])));
            }
        }
    }

    /** Every user's items of the route (its first items): new= numbers them. */
    private JsonArray every(Route route) {
        return items(route.items.split("\\|")[0].replaceFirst("^\\*", ""));
    }

    /** The first of the items (a|b) whose fields equal the item's as the pairs theirs=mine,.. say; null if none. */
    private JsonObject first(String names, JsonObject item, String pairs) {
        for (String name : names.split("\\|")) {
            for (JsonElement e : read(name)) {
                boolean all = e.isJsonObject();
                for (String pair : pairs.isEmpty() ? new String[0] : pairs.split(",")) {
                    String[] p = pair.split("=");
                    all &= e.isJsonObject() && text(item.get(p[1])) != null && text(item.get(p[1])).equals(text(e.getAsJsonObject().get(p[0])));
                }
                if (all) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A page route's answer: an HTML page of the item's fields that show=title:text names (an unknown key: 404). */
    private static void page(HttpExchange exchange, Route route, JsonElement item) throws IOException {
        String[] show = route.one("show").split(":");
        String title = item == null ? "页面不存在" : text(item.getAsJsonObject().get(show[0]));
        String text = item == null ? "" : text(item.getAsJsonObject().get(show[1]));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(exchange, item == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The names by id in the JSON tree of the file (objects with id, name and children), relative to the backend folder. */
    private Map<String, String> names(String file) {
        Map<String, String> names = new HashMap<>();
        try {
            List<JsonElement> open = new ArrayList<>(Collections.singletonList(JsonParser.parseString(read(new File(dir, file)))));
            while (!open.isEmpty()) {
                JsonElement e = open.remove(open.size() - 1);
                if (e.isJsonArray()) {
                    e.getAsJsonArray().forEach(open::add);
                } else if (e.isJsonObject()) {
                    names.put(text(e.getAsJsonObject().get("id")), text(e.getAsJsonObject().get("name")));
                    if (e.getAsJsonObject().has("children")) {
                        open.add(e.getAsJsonObject().get("children"));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** Sent fields that into=field also merges into the item's object under field (made when missing). */
    private static void into(Route route, JsonObject item, JsonObject fields) {
        for (String field : route.all("into")) {
            if (!item.has(field) || !item.get(field).isJsonObject()) {
                item.add(field, new JsonObject());
            }
            fields.entrySet().forEach(e -> item.getAsJsonObject(field).add(e.getKey(), e.getValue()));
        }
    }

    /** The item as answered, with the items that many= puts under a field, and whether has= finds any. */
    private JsonObject many(Route route, JsonObject item) {
        if (route.all("many").isEmpty() && route.all("has").isEmpty()) {
            return item;
        }
        JsonObject shown = new JsonObject();
        item.entrySet().forEach(e -> shown.add(e.getKey(), e.getValue()));
        for (String kind : Arrays.asList("many", "has")) {
            for (String option : route.all(kind)) {
                String[] f = option.split(":");
                String mine = text(item.get(f.length > 3 ? f[3] : f[2]));
                JsonArray children = new JsonArray();
                for (JsonElement e : read(f[1])) {
                    if (mine != null && mine.equals(text(e.getAsJsonObject().get(f[2])))) {
                        children.add(e);
                    }
                }
                shown.add(f[0], kind.equals("many") ? children : new JsonPrimitive(children.size() > 0));
            }
        }
        return shown;
    }

    /** down=field:name,..: the item's fields of those names also into each object under field (an array or an object). */
    private static void down(Route route, JsonObject item) {
        for (String option : route.all("down")) {
            String[] f = option.split(":");
            JsonArray under = new JsonArray();
            if (item.get(f[0]) != null && item.get(f[0]).isJsonArray()) {
                under = item.getAsJsonArray(f[0]);
            } else if (item.get(f[0]) != null) {
                under.add(item.get(f[0]));
            }
            for (JsonElement e : under) {
                for (String name : f[1].split(",")) {
                    if (e.isJsonObject() && item.has(name)) {
                        e.getAsJsonObject().add(name, item.get(name));
                    }
                }
            }
        }
    }

    private static JsonElement answer(Route route, JsonObject item, JsonElement otherwise) {
        String answer = route.one("answer");
        if (answer == null) {
            return otherwise;
        }
        if (answer.equals("item")) {
            return item;
        }
        if (answer.equals("none")) {
            return JsonNull.INSTANCE;
        }
        if (answer.startsWith("value:")) {
            return JsonParser.parseString(answer.substring(6));
        }
        if (answer.contains(":")) {
            JsonObject made = new JsonObject();
            for (String pair : answer.split(",")) {
                made.add(pair.split(":")[0], pair.endsWith(":*") ? item : item.get(pair.split(":")[1]));
            }
            return made;
        }
        return item == null || item.get(answer) == null ? JsonNull.INSTANCE : item.get(answer);
    }

    /**
     * Where an add puts its item: the items' own array, or for file#a.b the first array found at that place (of an
     * owned name, in the user's items, else in a new item of his); for *name, as for name among every user's items.
     */
    private JsonArray target(String name) {
        String plain = name.replaceFirst("^\\*", "");
        if (!plain.contains("#")) {
            return items(plain);
        }
        String[] fields = plain.split("#", 2)[1].split("\\.");
        String last = fields[fields.length - 1];
        String parent = plain.substring(0, plain.length() - last.length() - 1);
        String owner = name.equals(plain) ? owners.get(plain) : null;
        for (JsonElement e : items(parent, owner)) {
            if (e.isJsonObject() && e.getAsJsonObject().get(last) != null && e.getAsJsonObject().get(last).isJsonArray()) {
                return e.getAsJsonObject().getAsJsonArray(last);
            }
        }
        if (owner != null && user != null) {
            JsonObject made = new JsonObject();
            made.addProperty(owner, user);
            made.add(last, new JsonArray());
            target(parent).add(made);
            return made.getAsJsonArray(last);
        }
        return items(plain, owner);
    }

    /** Takes item out of every array within the document. */
    private static void remove(JsonElement document, JsonObject item) {
        if (document != null && document.isJsonArray()) {
            document.getAsJsonArray().remove(item);
            document.getAsJsonArray().forEach(e -> remove(e, item));
        } else if (document != null && document.isJsonObject()) {
            document.getAsJsonObject().entrySet().forEach(e -> remove(e.getValue(), item));
        }
    }

    /**
     * The items of name: the data file's array itself (kept), or with file#a.b the objects found under field a, then
     * b, of the file's object or array (arrays flattened), whose changes stay in the file's document; a file that
     * holds one object gives that object.
     */
    private JsonArray items(String name) {
        return items(name, null);
    }

    /**
     * The items of name; with owner, only the request's user's: an object's user is its field owner, else that of the
     * object it lies in; the file's own object is every user's, what it holds without owner the first seed user's.
     */
    private JsonArray items(String name, String owner) {
        String[] parts = name.split("#", 2);
        JsonElement whole = items.get(parts[0]);
        if (whole == null) {
            File seed = new File(dir, (parts[0].startsWith("v1/") ? "" : "data/") + parts[0] + ".json");
            try {
                whole = seed.isFile() ? JsonParser.parseString(read(seed).replace("${month}", month()).replace("${start}", started)) : new JsonArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            items.put(parts[0], whole);
        }
        if (parts.length == 1 && whole.isJsonArray() && owner == null) {
            return whole.getAsJsonArray();
        }
        String shared = owner != null && whole.isJsonObject() ? text(whole.getAsJsonObject().get(owner)) : null;
        List<JsonElement> level = Collections.singletonList(whole);
        List<String> whose = Collections.singletonList(null); // each value's user, or that of the object it lies in
        for (String field : parts.length > 1 ? parts[1].split("\\.") : new String[0]) {
            List<JsonElement> next = new ArrayList<>();
            List<String> theirs = new ArrayList<>();
            for (int i = 0; i < level.size(); i++) {
                JsonElement e = level.get(i);
                for (JsonElement o : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
                    if (o.isJsonObject() && o.getAsJsonObject().has(field)) {
                        next.add(o.getAsJsonObject().get(field));
                        theirs.add(userOf(o, whose.get(i), owner));
                    }
                }
                if (e.isJsonObject() && e.getAsJsonObject().has(field)) {
                    next.add(e.getAsJsonObject().get(field));
                    theirs.add(e == whole ? shared : userOf(e, whose.get(i), owner));
                }
            }
            level = next;
            whose = theirs;
        }
        JsonArray found = new JsonArray();
        for (int i = 0; i < level.size(); i++) {
            JsonElement e = level.get(i);
            for (JsonElement o : e.isJsonArray() ? e.getAsJsonArray() : Collections.singletonList(e)) {
                String users = o == whole ? shared : userOf(o, whose.get(i), owner);
                if (owner == null || users == null && o == whole || users != null && users.equals(user)) {
                    found.add(o);
                }
            }
        }
        return found;
    }

    /** The item's user (see items(name, owner)): its field owner, else the inherited one, else the first seed user. */
    private String userOf(JsonElement item, String inherited, String owner) {
        if (owner == null) {
            return null;
        }
        String own = item.isJsonObject() ? text(item.getAsJsonObject().get(owner)) : null;
        if (own == null && inherited == null && seedUser == null) {
            try {
                seedUser = text(JsonParser.parseString(read(new File(dir, "data/patient/base/info/get.json")))
                        .getAsJsonArray().get(0).getAsJsonObject().get("userId"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return own != null ? own : inherited != null ? inherited : seedUser;
    }

    /**
     * The items of name as a request reads them: of an owned name (see owner=) the user's only, a file's own object
     * as a copy that holds only the user's items; *name gives every user's.
     */
    private JsonArray read(String name) {
        if (name.startsWith("*")) {
            return items(name.substring(1));
        }
        String owner = owners.get(name);
        owned |= owner != null;
        JsonArray mine = items(name, owner);
        if (owner != null && mine.size() == 1 && mine.get(0) == items.get(name)) {
            JsonElement shown = mine.get(0).deepCopy();
            prune(shown, owner, text(shown.getAsJsonObject().get(owner)));
            mine = new JsonArray();
            mine.add(shown);
        }
        return mine;
    }

    /**
     * Takes out of e (whose user is whose) the objects within it that aren't the request's user's: in arrays, and under
     * a field those that have owner.
     */
    private void prune(JsonElement e, String owner, String whose) {
        if (e.isJsonArray()) {
            for (java.util.Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement o = it.next();
                String theirs = userOf(o, whose, owner);
                if (o.isJsonObject() && !theirs.equals(user)) {
                    it.remove();
                } else {
                    prune(o, owner, theirs);
                }
            }
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().removeIf(f -> f.getValue().isJsonObject() && f.getValue().getAsJsonObject().has(owner)
                    && !userOf(f.getValue(), whose, owner).equals(user));
            e.getAsJsonObject().entrySet().forEach(f -> prune(f.getValue(), owner, f.getValue().isJsonObject() ? userOf(f.getValue(), whose, owner) : whose));
        }
    }

    /** The request's fields: query, path parameters, then a JSON object, form or multipart body (files kept). */
    private JsonObject fields(String query, String contentType, byte[] raw, Map<String, String> pathParams) {
        JsonObject fields = new JsonObject();
        form(fields, query);
        pathParams.forEach(fields::addProperty);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String file = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    String saved = "files/" + (files.size() + 1) + (file.matches(".*\\.\\w+") ? file.substring(file.lastIndexOf('.')) : "");
                    files.put(saved, content.getBytes(StandardCharsets.ISO_8859_1));
                    fields.addProperty(saved, name);
                } else {
                    fields.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            try {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (text.contains("=")) {
            form(fields, text);
        }
        return fields;
    }

    private static void form(JsonObject fields, String encoded) {
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** This month as yyyy-MM: seed dates written ${month}-dd fall in the month that the screens ask for first. */
    private static String month() {
        return java.time.YearMonth.now().toString();
    }

    private static int number(JsonElement e, int otherwise) {
        try {
            return Integer.parseInt(text(e));
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    /** The v1 chat: keeps a message sent to an order, or puts the order's kept messages into its list. */
    private String chat(String name, String type, byte[] raw, String reply) throws IOException {
        if (!name.startsWith("send/") && !name.equals("user/answer/list")) {
            return reply;
        }
        JsonObject form = fields(null, type, raw, Collections.emptyMap());
        List<String> sent = chats.computeIfAbsent(String.valueOf(text(form.get("orderid"))), k -> Collections.synchronizedList(new ArrayList<>()));
        if (name.equals("send/text")) {
            sent.add(0, "{\"questionanswertype\":3,\"contenttype\":2,\"content\":" + quote(text(form.get("content"))).replace("\n", "\\n") + "}");
        } else if (name.equals("send/img") || name.equals("send/voice")) {
            String kept = form.keySet().stream().filter(k -> k.startsWith("files/")).findFirst().orElse(null);
            sent.add(0, "{\"questionanswertype\":3,\"contenttype\":" + (name.equals("send/img") ? 3 : 1)
                    + ",\"content\":\"" + kept + "\",\"contenttime\":" + text(form.get("contenttime")) + "}");
        } else if (name.equals("user/answer/list") && reply.contains("\"answerlist\":[") && !sent.isEmpty()) {
            int at = reply.indexOf("\"answerlist\":[") + 14;
            return reply.substring(0, at) + String.join(",", sent) + (reply.charAt(at) == ']' ? "" : ",") + reply.substring(at);
        }
        return reply;
    }

    /** The file for segments[i..] under folder: an exact name first, else a {param} entry. */
    private static File find(File folder, String[] segments, int i) {
        boolean last = i == segments.length - 1;
        File exact = new File(folder, segments[i] + (last ? ".json" : ""));
        File found = last ? (exact.isFile() ? exact : null) : exact.isDirectory() ? find(exact, segments, i + 1) : null;
        File[] entries = folder.listFiles();
        if (found != null || entries == null) {
            return found;
        }
        for (File entry : entries) {
            String n = entry.getName();
            if (last && entry.isFile() && n.startsWith("{") && n.endsWith("}.json")) {
                return entry;
            }
            if (!last && entry.isDirectory() && n.startsWith("{") && n.endsWith("}")
                    && (found = find(entry, segments, i + 1)) != null) {
                return found;
            }
        }
        return null;
    }

    /** The path parameters by name where template matches path, else null. */
    private static Map<String, String> params(String template, String path) {
        String[] t = template.split("/");
        String[] p = path.split("/");
        if (t.length != p.length) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].startsWith("{") && t[i].endsWith("}")) {
                params.put(t[i].substring(1, t[i].length() - 1), URLDecoder.decode(p[i], StandardCharsets.UTF_8));
            } else if (!t[i].equals(p[i])) {
                return null;
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: serving " + backend.dir.getAbsolutePath() + " at " + backend.url());
        Thread.currentThread().join();
    }
}

/*
 * Stand-in for the app's backend (the patient-app REST service behind network.ApiEndpoints and the
 * old v1 service behind app.Config.URL): a small HTTP server on 127.0.0.1 that answers every path
 * from JSON files and keeps the requests it got.
 *
 * Live stack: a request to /<path> answers {"code":0,"msg":"success","data":<file>} with the file
 * <dir>/data/<path>.json; a file or folder named {x} matches any one path segment; no file means
 * success with no data. v1 stack: app.Config.URL points at <url>v1/, and /v1/<path> answers the file
 * <dir>/v1/<path>.json as the whole body, or {"result":1,"message":"success"} when there is none;
 * "${url}" in it stands for this server's URL. The v1 chat keeps what send/text, send/img and send/voice
 * got, per order, and user/answer/list answers it, newest first, before the file's messages; a sent
 * file is served back under files/.
 * <dir> is stubs/backend under the working directory, or the system property backend.dir.
 * answer(path, code, msg) makes a path (or template) reply another code, with msg also as "message" (the
 * account deletion reads that one); reset() takes them back and forgets the kept chat.
 * Run alone: java -cp target/classes backend.BackendServer [port]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    private final HttpServer server;
    private final File dir = new File(System.getProperty("backend.dir", "stubs/backend"));
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private final Map<String, List<String>> chats = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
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

    /** Takes back every answer(), so each path replies from its data file again. */
    public void reset() {
        answers.clear();
        chats.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body));

        if (path.startsWith("files/")) {
            byte[] kept = files.get(path);
            exchange.sendResponseHeaders(kept == null ? 404 : 200, kept == null ? -1 : kept.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(kept == null ? new byte[0] : kept);
            }
            return;
        }
        boolean v1 = path.startsWith("v1/");
        String name = v1 ? path.substring(3) : path;
        String[] answer = null;
        for (Map.Entry<String, String[]> e : answers.entrySet()) {
            if (matches(e.getKey().replaceFirst("^/+", ""), path)) {
                answer = e.getValue();
            }
        }
        File file = find(new File(dir, v1 ? "v1" : "data"), name.split("/"), 0);
        String reply;
        if (answer != null) {
            reply = v1 ? "{\"result\":" + answer[0] + ",\"message\":" + quote(answer[1]) + "}"
                    : "{\"code\":" + answer[0] + ",\"msg\":" + quote(answer[1]) + ",\"message\":" + quote(answer[1]) + "}";
        } else if (v1) {
            reply = chat(name, headers.get("Content-Type"), raw, file == null ? "{\"result\":1,\"message\":\"success\"}" : read(file))
                    .replace("${url}", url());
        } else {
            reply = "{\"code\":0,\"msg\":\"success\"" + (file == null ? "" : ",\"data\":" + read(file)) + "}";
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " /" + path + " -> "
                + (answer != null ? "code " + answer[0] : file == null ? "no data" : file.getPath()));
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The v1 chat: keeps a message sent to an order, or puts the order's kept messages into its list. */
    private String chat(String name, String type, byte[] raw, String reply) throws IOException {
        if (!name.startsWith("send/") && !name.equals("user/answer/list")) {
            return reply;
        }
        Map<String, String> form = new HashMap<>();
        byte[] file = form(type, raw, form);
        List<String> sent = chats.computeIfAbsent(String.valueOf(form.get("orderid")), k -> Collections.synchronizedList(new ArrayList<>()));
        if (name.equals("send/text")) {
            sent.add(0, "{\"questionanswertype\":3,\"contenttype\":2,\"content\":" + quote(form.get("content")).replace("\n", "\\n") + "}");
        } else if (name.equals("send/img") || name.equals("send/voice")) {
            String kept = "files/" + files.size() + (name.equals("send/img") ? ".jpg" : ".mp3");
            files.put(kept, file);
            sent.add(0, "{\"questionanswertype\":3,\"contenttype\":" + (name.equals("send/img") ? 3 : 1)
                    + ",\"content\":\"" + kept + "\",\"contenttime\":" + form.get("contenttime") + "}");
        } else if (name.equals("user/answer/list") && reply.contains("\"answerlist\":[") && !sent.isEmpty()) {
            int at = reply.indexOf("\"answerlist\":[") + 14;
            return reply.substring(0, at) + String.join(",", sent) + (reply.charAt(at) == ']' ? "" : ",") + reply.substring(at);
        }
        return reply;
    }

    /** Puts the fields of a form or multipart body into form, and gives the bytes of its file part. */
    private static byte[] form(String type, byte[] raw, Map<String, String> form) throws IOException {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return null;
        }
        byte[] file = null;
        for (String part : body.split("--" + Pattern.quote(type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename)?").matcher(part);
            if (head >= 0 && m.find()) {
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(2) != null) {
                    file = value;
                } else {
                    form.put(m.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }
        return file;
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

    private static boolean matches(String template, String path) {
        String[] t = template.split("/");
        String[] p = path.split("/");
        if (t.length != p.length) {
            return false;
        }
        for (int i = 0; i < t.length; i++) {
            if (!t[i].equals(p[i]) && !(t[i].startsWith("{") && t[i].endsWith("}"))) {
                return false;
            }
        }
        return true;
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

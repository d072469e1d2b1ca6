package localserver;

// Local server stand-in (not part of the app): one request and its answer.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Req {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpExchange ex;
    final String host;
    final String method;
    /** The path without its leading slash, e.g. "config/getExact". */
    final String path;
    final Map<String, String> query;
    final byte[] body;
    private final Map<String, String> form;
    private JsonObject json;
    private boolean sent;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) h = "";
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        this.host = h.toLowerCase(Locale.ROOT);
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getRawPath();
        p = p == null ? "" : decodePath(p);
        while (p.startsWith("/")) p = p.substring(1);
        this.path = p;
        this.query = parsePairs(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        String ct = header("Content-Type");
        this.form = ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")
                ? parsePairs(bodyText()) : Map.of();
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A query parameter, else a form field, else null. */
    String param(String name) {
        String v = query.get(name);
        return v != null ? v : form.get(name);
    }

    /** The body as a JSON object (an empty one when the body is not a JSON object). */
    JsonObject json() {
        if (json == null) {
            try {
                JsonElement e = JsonParser.parseString(bodyText());
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                json = new JsonObject();
            }
        }
        return json;
    }

    /** A string member of the JSON body, else a parameter, else null. */
    String field(String name) {
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return param(name);
    }

    /** The session token: cookie "token", else header "token", else the Authorization header. */
    String token() {
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            // "token=abc", or the RFC 2965 form "$Version=1, token="abc";$Path=/" (java.net.CookieManager)
            for (String part : c.split("[;,]")) {
                String s = part.trim();
                if (s.startsWith("token=") && s.length() > 6) return s.substring(6).replace("\"", "");
            }
        }
        String t = header("token");
        if (t != null && !t.isBlank()) return t.trim();
        return bearer();
    }

    /** The Authorization header without a "Bearer" prefix, or null. */
    String bearer() {
        String a = header("Authorization");
        if (a == null || a.isBlank()) return null;
        a = a.trim();
        if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6).replaceFirst("^[;\\s]+", "");
        return a.isEmpty() ? null : a;
    }

    void addHeader(String name, String value) {
        ex.getResponseHeaders().add(name, value);
    }

    boolean sent() {
        return sent;
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        sent = true;
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean noBody = "HEAD".equals(method) || status == 204;
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    void sendText(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void sendJson(int status, Object value) throws IOException {
        sendText(status, "application/json; charset=utf-8", GSON.toJson(value));
    }

    /** BaseResp {code, msg, data, success}. */
    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        m.put("success", code == 0);
        return m;
    }

    void ok(Object data) throws IOException {
        sendJson(200, envelope(0, "success", data));
    }

    void fail(int code, String msg) throws IOException {
        sendJson(200, envelope(code, msg, null));
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    /** Form/query decoding: "+" is a space. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Path decoding: "+" stays a plus. */
    private static String decodePath(String s) {
        return decode(s.replace("+", "%2B"));
    }
}

/*
 * message/token stores a ChatToken with its model and the caller's user, if any, for 30 minutes,
 * and chat accepts it from a Bearer Authorization header or a "token" header until it expires.
 * chat reads the store's chatShape under the store's lock, then answers outside it: the reply
 * echoes the last user line, and text containing a black_list word gives error 1301, or when
 * streaming a single code 3 or "sensitive" event. A streamed reply goes out in two-word pieces,
 * each flushed after a 15 ms pause, either as {result, code} events ending with code 2, or as
 * chat-completion chunks ending with "stop" and [DONE].
 */
package localserver;

// Local server stand-in (not part of the app): chat tokens and word checks of the api host, and
// the AI chat of the chat host (any POST path), which answers from the last user message, as a
// text/event-stream when the body asks for "stream": true.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class ChatRoutes {
    static final long TOKEN_TTL_MS = 30 * 60_000L;

    private ChatRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api) {
        api.put("message/token", ChatRoutes::token);
        api.put("message/check_words", ChatRoutes::checkWords);
        api.put("robot/clear", r -> r.ok("清除成功"));
    }

    // GET message/token?model= -> ChatToken{token, exp "yyyy-MM-dd HH:mm:ss", model}
    private static void token(Req r) throws IOException {
        String model = r.param("model");
        Store s = LocalServer.store();
        synchronized (s) {
            if (model == null || model.isBlank()) {
                r.fail(400, "model 不能为空");
                return;
            }
            Store.ChatToken t = new Store.ChatToken();
            t.model = model;
            t.expires = System.currentTimeMillis() + TOKEN_TTL_MS;
            Store.User u = s.userOf(r.token());
            t.userId = u == null ? null : u.id;
            String token = s.hex(24);
            s.chatTokens.put(token, t);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", token);
            m.put("exp", Store.time(t.expires));
            m.put("model", model);
            r.ok(m);
        }
    }

    static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("\\s+", "");
    }

    /** The black_list words found in text (compared as the app does: lower case, no blanks). */
    static List<String> blackWords(String text) {
        List<String> found = new ArrayList<>();
        String n = normalize(text);
        JsonArray words = LocalServer.store().read("config/black_list.json").getAsJsonArray();
        for (JsonElement w : words) {
            String word = normalize(w.getAsString());
            if (!word.isEmpty() && n.contains(word)) found.add(w.getAsString());
        }
        return found;
    }

    // POST message/check_words {content} -> bare {code, msg, return_str, word_list[{keyword, category}]}
    private static void checkWords(Req r) throws IOException {
        String content = r.field("content");
        Map<String, Object> m = new LinkedHashMap<>();
        if (content == null) {
            m.put("code", 400);
            m.put("msg", "content 不能为空");
            m.put("return_str", "");
            m.put("word_list", List.of());
            r.sendJson(200, m);
            return;
        }
        List<String> found = blackWords(content);
        String masked = content;
        List<Map<String, String>> list = new ArrayList<>();
        for (String w : found) {
            masked = Pattern.compile(Pattern.quote(w), Pattern.CASE_INSENSITIVE).matcher(masked)
                    .replaceAll("*".repeat(w.length()));
            list.add(Map.of("keyword", w, "category", "black_list"));
        }
        m.put("code", 0);
        m.put("msg", "success");
        m.put("return_str", masked);
        m.put("word_list", list);
        r.sendJson(200, m);
    }

    /** The content of the last user message; of a multi-line message, its last non-blank line. */
    static String lastUserText(JsonObject body) {
        JsonElement msgs = body.get("messages");
        if (msgs == null || !msgs.isJsonArray()) return null;
        String last = null;
        for (JsonElement e : msgs.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject m = e.getAsJsonObject();
            JsonElement role = m.get("role"), content = m.get("content");
            if (role != null && "user".equals(role.getAsString()) && content != null && !content.isJsonNull()) {
                last = content.getAsString();
            }
        }
        if (last == null) return null;
        String[] lines = last.trim().split("\n");
        for (int i = lines.length - 1; i >= 0; i--) if (!lines[i].isBlank()) return lines[i].trim();
        return last.trim();
    }

    static String reply(String said) {
        return "You said: \"" + said + "\". That sounds interesting, could you tell me more about it?";
    }

    /** Pieces of about two words each, as a model would stream them. */
    static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        String[] words = text.split("(?<= )");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            sb.append(words[i]);
            if (i % 2 == 1 || i == words.length - 1) {
                out.add(sb.toString());
                sb.setLength(0);
            }
        }
        return out;
    }

    // POST <any path> on the chat host, Authorization: [Bearer ]<token from message/token>,
    // body {model, messages[{role, content}], temperature, stream, request_id, user_id}
    static void chat(Req r) throws IOException {
        if (!"POST".equals(r.method)) {
            r.sendJson(405, Map.of("error", Map.of("code", "405", "message", "method not allowed")));
            return;
        }
        Store s = LocalServer.store();
        String shape;
        synchronized (s) {
            String token = r.bearer() != null ? r.bearer() : r.header("token");
            Store.ChatToken t = token == null ? null : s.chatTokens.get(token);
            if (t == null || t.expires < System.currentTimeMillis()) {
                r.sendJson(401, Map.of("error", Map.of("code", "1001", "message", "token 无效或已过期")));
                return;
            }
            shape = s.chatShape;
        }
        JsonObject body = r.json();
        String said = lastUserText(body);
        if (said == null || said.isEmpty()) {
            r.sendJson(400, Map.of("error", Map.of("code", "1214", "message", "messages 中没有用户消息")));
            return;
        }
        String model = body.has("model") ? body.get("model").getAsString() : "glm-4-airx";
        String id = body.has("request_id") ? body.get("request_id").getAsString() : Store.uuid();
        boolean sensitive = !blackWords(said).isEmpty();
        String answer = reply(said);
        JsonElement stream = body.get("stream");
        if (stream == null || !stream.isJsonPrimitive() || !stream.getAsBoolean()) {
            // non-stream: BaseResp<ZpResp{choices[{role, content}]}>
            if (sensitive) {
                r.fail(1301, "内容不安全");
            } else {
                r.ok(Map.of("choices", List.of(Map.of("role", "assistant", "content", answer))));
            }
            return;
        }
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        r.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        r.ex.sendResponseHeaders(200, 0);
        long created = System.currentTimeMillis() / 1000;
        try (OutputStream out = r.ex.getResponseBody()) {
            if ("sse_chunk".equals(shape)) {
                if (sensitive) {
                    event(out, Req.GSON.toJson(Map.of("result", "", "code", 3)));
                } else {
                    for (String p : pieces(answer)) event(out, Req.GSON.toJson(Map.of("result", p, "code", 0)));
                    event(out, Req.GSON.toJson(Map.of("result", "", "code", 2)));
                }
            } else {
                if (sensitive) {
                    event(out, openAiChunk(id, created, model, "", "sensitive"));
                } else {
                    for (String p : pieces(answer)) event(out, openAiChunk(id, created, model, p, null));
                    event(out, openAiChunk(id, created, model, "", "stop"));
                }
                event(out, "[DONE]");
            }
        }
    }

    private static String openAiChunk(String id, long created, String model, String content, String finish) {
        Map<String, Object> delta = new LinkedHashMap<>();
        delta.put("role", "assistant");
        delta.put("content", content);
        Map<String, Object> choice = new LinkedHashMap<>();
        choice.put("index", 0);
        choice.put("finish_reason", finish);
        choice.put("delta", delta);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("created", created);
        m.put("model", model);
        m.put("choices", List.of(choice));
        return Req.GSON.toJson(m);
    }

    private static void event(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

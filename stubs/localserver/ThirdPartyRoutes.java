/*
 * Dispatches by host: speech paths are checked against the TTS token from the data files, and
 * translation requests are answered by echoing the input with a prefix. Any host that is not the
 * speech or Baidu host falls through to the Tencent handler.
 */
package localserver;

// Local server stand-in (not part of the app) for the third-party APIs: speech synthesis and
// pronunciation scoring (openspeech.bytedance.com), Baidu translate (fanyi-api.baidu.com) and
// Tencent Cloud TMT (tmt.tencentcloudapi.com). Each answer is computed from the input.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ThirdPartyRoutes {
    static final String TRANSLATED = "[译] ";

    private ThirdPartyRoutes() {
    }

    static void handle(Req r) throws IOException {
        switch (r.host) {
            case "openspeech.bytedance.com":
                speech(r);
                break;
            case "fanyi-api.baidu.com":
                baidu(r);
                break;
            default:
                tmt(r);
        }
    }

    // ---- openspeech ----

    /** The TTS token of data/encrypted/open_service.json, which the app sends as Authorization. */
    private static boolean authorized(Req r) {
        JsonObject open = LocalServer.store().read("encrypted/open_service.json").getAsJsonObject();
        String token = open.getAsJsonObject("tts").get("token").getAsString();
        String auth = r.header("Authorization");
        return auth != null && auth.contains(token);
    }

    private static void speech(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("api/v1/tts_async/audio/") && p.endsWith(".wav")) {
            String task = p.substring("api/v1/tts_async/audio/".length(), p.length() - 4);
            String text;
            Store s = LocalServer.store();
            synchronized (s) {
                text = s.ttsTasks.get(task);
            }
            if (text == null) {
                r.sendJson(404, Map.of("code", 40400, "message", "audio not found"));
            } else {
                r.send(200, "audio/wav", StaticRoutes.wav(text.length()));
            }
            return;
        }
        if (!p.equals("api/v1/tts_async/submit") && !p.equals("api/v1/tts_async/query") && !p.equals("api/v1/mdd")) {
            r.sendJson(404, Map.of("code", 40400, "message", "not found: " + p));
            return;
        }
        if (!authorized(r)) {
            r.sendJson(401, Map.of("code", 40100, "message", "invalid Authorization"));
            return;
        }
        switch (p) {
            case "api/v1/tts_async/submit": ttsSubmit(r); break;
            case "api/v1/tts_async/query": ttsQuery(r); break;
            default: mdd(r);
        }
    }

    // POST tts_async/submit SpeechSythesis{appid, reqid, text, format, voice_type, ...} -> {task_id, ...}
    private static void ttsSubmit(Req r) throws IOException {
        String text = r.field("text");
        if (text == null || text.isBlank()) {
            r.sendJson(400, Map.of("code", 40000, "message", "text is empty"));
            return;
        }
        String task = Store.uuid();
        Store s = LocalServer.store();
        synchronized (s) {
            s.ttsTasks.put(task, text);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reqid", r.field("reqid"));
        m.put("task_id", task);
        m.put("task_status", 0);
        m.put("text_length", text.length());
        r.sendJson(200, m);
    }

    // GET tts_async/query?appid=&task_id= -> {task_id, task_status: 1, audio_url, audio_duration}
    private static void ttsQuery(Req r) throws IOException {
        String task = r.param("task_id");
        String text;
        Store s = LocalServer.store();
        synchronized (s) {
            text = task == null ? null : s.ttsTasks.get(task);
        }
        if (text == null) {
            r.sendJson(404, Map.of("code", 40400, "message", "task not found"));
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("task_id", task);
        m.put("task_status", 1);
        m.put("text_length", text.length());
        m.put("audio_url", "https://openspeech.bytedance.com/api/v1/tts_async/audio/" + task + ".wav");
        m.put("audio_duration", StaticRoutes.wavMillis(text.length()));
        r.sendJson(200, m);
    }

    static float clamp(double v) {
        return (float) Math.max(0, Math.min(100, Math.round(v * 10) / 10.0));
    }

    // POST mdd OralRatingInfo{app, user, audio{format, codec, rate, data(base64)}, request{ref_text, ...}}
    //   -> {code: 1000, message, scores{accuracy, fluency, integrity}} from the audio length
    private static void mdd(Req r) throws IOException {
        JsonObject body = r.json();
        JsonObject audio = body.has("audio") && body.get("audio").isJsonObject() ? body.getAsJsonObject("audio") : new JsonObject();
        JsonObject request = body.has("request") && body.get("request").isJsonObject() ? body.getAsJsonObject("request") : new JsonObject();
        String data = audio.has("data") && !audio.get("data").isJsonNull() ? audio.get("data").getAsString() : "";
        int bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data).length;
        } catch (IllegalArgumentException e) {
            bytes = data.length();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (bytes == 0) {
            m.put("code", 1013);
            m.put("message", "audio is empty");
            m.put("scores", null);
            r.sendJson(200, m);
            return;
        }
        int rate = audio.has("rate") ? audio.get("rate").getAsInt() : 16000;
        String ref = request.has("ref_text") && !request.get("ref_text").isJsonNull() ? request.get("ref_text").getAsString() : "";
        int words = Math.max(1, ref.trim().isEmpty() ? 1 : ref.trim().split("\\s+").length);
        double seconds = Math.max(0, bytes - 44) / (rate * 2.0);
        double expected = words * 0.45;
        Map<String, Object> scores = new LinkedHashMap<>();
        // Real pronunciation scoring compares the speech with ref_text; here accuracy depends only
        // on the decoded byte count, and fluency and integrity only on how far the audio's length
        // is from 0.45 s per word of ref_text.
        scores.put("accuracy", clamp(55 + bytes % 46));
        scores.put("fluency", clamp(100 - 100 * Math.abs(seconds - expected) / Math.max(expected, seconds)));
        scores.put("integrity", clamp(100 * Math.min(1, seconds / expected)));
        m.put("code", 1000);
        m.put("message", "Success");
        m.put("scores", scores);
        r.sendJson(200, m);
    }

    // ---- translation ----

    static String detect(String text) {
        // The real services detect many languages; here any Han character gives zh and every other
        // text gives en.
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
    }

    // POST /api/trans/vip/translate (form q, from, to, salt, sign, appid) -> {from, to, trans_result[{src, dst}]}
    private static void baidu(Req r) throws IOException {
        if (!r.path.equals("api/trans/vip/translate")) {
            r.sendJson(404, Map.of("error_code", "404", "error_msg", "not found"));
            return;
        }
        String q = r.param("q"), from = r.param("from"), to = r.param("to");
        String salt = r.param("salt"), sign = r.param("sign"), appid = r.param("appid");
        Map<String, Object> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty() || from == null || to == null || from.isEmpty() || to.isEmpty()) {
            m.put("error_code", "54000");
            m.put("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            r.sendJson(200, m);
            return;
        }
        // Baidu's sign is the MD5 of appid, q, salt and the secret key, and a mismatch gives
        // 54001; here only its shape, 32 hex digits, is checked.
        if (appid == null || appid.isEmpty() || salt == null || salt.isEmpty() || sign == null || !sign.matches("[0-9a-fA-F]{32}")) {
            m.put("error_code", "54001");
            m.put("error_msg", "Invalid Sign");
            r.sendJson(200, m);
            return;
        }
        List<Map<String, String>> result = new ArrayList<>();
        for (String line : q.split("\n")) {
            // No translation is done: each non-empty line comes back with the TRANSLATED prefix,
            // so 2 lines give 2 results, and blank lines are dropped.
            if (!line.isEmpty()) result.add(Map.of("src", line, "dst", TRANSLATED + line));
        }
        m.put("from", "auto".equals(from) ? detect(q) : from);
        m.put("to", to);
        m.put("trans_result", result);
        r.sendJson(200, m);
    }

    // POST / TextTranslate {SourceText, Source, Target, ProjectId} -> {"Response": {TargetText, Source, Target, RequestId}}
    private static void tmt(Req r) throws IOException {
        // Tencent Cloud API 3.0 requires a TC3-HMAC-SHA256 Authorization header; this handler
        // checks no signature and accepts a missing Target as an empty string.
        JsonObject body = r.json();
        String requestId = java.util.UUID.randomUUID().toString();
        String action = r.header("X-TC-Action");
        JsonElement text = body.get("SourceText");
        Map<String, Object> resp = new LinkedHashMap<>();
        if (!"POST".equals(r.method) || (action != null && !action.equals("TextTranslate"))) {
            resp.put("Error", Map.of("Code", "InvalidAction", "Message", "only TextTranslate is served"));
        } else if (text == null || text.isJsonNull() || text.getAsString().isEmpty()) {
            resp.put("Error", Map.of("Code", "InvalidParameter", "Message", "SourceText is empty"));
        } else {
            String source = body.has("Source") ? body.get("Source").getAsString() : "auto";
            resp.put("TargetText", TRANSLATED + text.getAsString());
            resp.put("Source", "auto".equals(source) ? detect(text.getAsString()) : source);
            resp.put("Target", body.has("Target") ? body.get("Target").getAsString() : "");
        }
        resp.put("RequestId", requestId);
        r.sendJson(200, Map.of("Response", resp));
    }
}

/*
 * Picks a response by host name and then by path, serving fixed or generated content: a
 * certificate JSON that expires a year from now, one 1x1 PNG for any image path, a tone WAV sized
 * from the file name, short text bodies for video, template HTML pages, a one-entry zip for the
 * apk, and JSON text read from the data directory for config.
 */
package localserver;

// Local server stand-in (not part of the app) for the static hosts: files.example (OAID cert,
// images, audio, video), config.example (writer templates), service/site/app.example (html pages),
// download.example (the apk) and www.qq.com / www.baidu.com (read only for their Date header).

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StaticRoutes {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final Map<String, String> PAGES = Map.of(
            "privacy", "隐私政策",
            "useragree", "用户协议",
            "vip", "会员服务协议",
            "teenager", "青少年模式说明",
            "pay", "支付",
            "share", "下载应用");

    private StaticRoutes() {
    }

    static void handle(Req r) throws IOException {
        switch (r.host) {
            case "files.example": files(r); break;
            case "config.example": config(r); break;
            case "service.example":
            case "site.example":
            case "app.example": page(r); break;
            case "download.example": r.send(200, "application/vnd.android.package-archive", apk()); break;
            // The real pages of these hosts carry their own content; here the body is only the
            // host name, and the Date header is set to the current UTC time in RFC 1123 form.
            case "www.qq.com":
            case "www.baidu.com": timePage(r); break;
            default: r.sendText(404, "text/plain; charset=utf-8", "unknown host " + r.host);
        }
    }

    private static void notFound(Req r) throws IOException {
        r.sendText(404, "text/plain; charset=utf-8", "not found: " + r.path);
    }

    private static void files(Req r) throws IOException {
        String p = r.path;
        if (p.equals("static/OAID/com.evrato.talkmaster.en.cert")) {
            // OAIDCert {expire (ms), data}: valid for a year from now
            long expire = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
            r.sendJson(200, Map.of("expire", expire,
                    "data", "-----BEGIN CERTIFICATE-----\nlocal server stand-in certificate\n-----END CERTIFICATE-----"));
        } else if (p.startsWith("static/img/")) {
            r.send(200, "image/png", PNG);
        } else if (p.startsWith("static/audio/") && p.endsWith(".wav")) {
            // length follows the file name, e.g. scene_1_0_42.wav lasts as long as 42 characters
            String name = p.substring(p.lastIndexOf('/') + 1, p.length() - 4);
            String n = name.substring(name.lastIndexOf('_') + 1);
            r.send(200, "audio/wav", wav(n.matches("\\d{1,4}") ? Integer.parseInt(n) : name.length()));
        } else if (p.startsWith("static/video/")) {
            r.send(200, "video/mp4", ("local server stand-in video " + p).getBytes(StandardCharsets.UTF_8));
        } else {
            notFound(r);
        }
    }

    // /static/config/writers and /static/config/writer_group: JSON arrays
    private static void config(Req r) throws IOException {
        String name = r.path.startsWith("static/config/") ? r.path.substring("static/config/".length()) : "";
        String text = LocalServer.store().keyed("static_config", name);
        if (text == null) {
            notFound(r);
        } else {
            r.sendText(200, "application/json; charset=utf-8", text);
        }
    }

    private static void page(Req r) throws IOException {
        String p = r.path.replaceAll("/+", "/");
        if (!p.startsWith("static/") || !p.endsWith(".html")) {
            notFound(r);
            return;
        }
        String name = p.substring("static/".length(), p.length() - ".html".length());
        String title = PAGES.get(name);
        if (title == null) {
            notFound(r);
            return;
        }
        StringBuilder q = new StringBuilder();
        r.query.forEach((k, v) -> q.append("<p>").append(escape(k)).append(": ").append(escape(v)).append("</p>"));
        r.sendText(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>本页面由本地测试服务器提供。</p>" + q + "</body></html>");
    }

    private static void timePage(Req r) throws IOException {
        r.ex.getResponseHeaders().set("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        r.sendText(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>" + r.host + "</body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int wavMillis(int chars) {
        return Math.min(60_000, 300 + 80 * Math.max(1, chars));
    }

    /** A 16 kHz mono 16-bit WAV (a soft 440 Hz tone) lasting 0.3 s + 80 ms a character, at most 60 s. */
    static byte[] wav(int chars) {
        int rate = 16000;
        int samples = rate * wavMillis(chars) / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A small zip standing in for the apk. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("local server stand-in apk".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}

package localserver;

// Local server stand-in (not part of the app): feedback and usage/start reports of the api host,
// kept in memory (LocalServer.feedbacks(), usageReports(), appStarts()).

import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api) {
        api.put("feedback/save", ReportRoutes::feedback);
        api.put("message/reported", r -> store(r, LocalServer.store().usageReports));
        api.put("app/start", r -> store(r, LocalServer.store().appStarts));
    }

    private static Map<String, Object> bodyMap(Req r) {
        Map<String, Object> m = Req.GSON.fromJson(r.json(), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        return m == null ? new LinkedHashMap<>() : m;
    }

    // POST feedback/save {contactUs, content} -> String
    private static void feedback(Req r) throws IOException {
        String content = r.field("content");
        Store s = LocalServer.store();
        synchronized (s) {
            if (content == null || content.isBlank()) {
                r.fail(400, "反馈内容不能为空");
                return;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("contactUs", r.field("contactUs"));
            m.put("content", content);
            Store.User u = s.userOf(r.token());
            m.put("userId", u == null ? null : u.id);
            m.put("time", Store.time(System.currentTimeMillis()));
            s.feedbacks.add(m);
            r.ok("提交成功");
        }
    }

    // POST message/reported {tokens, messages, model, type, status}, POST app/start DeviceInfo -> "ok"
    private static void store(Req r, List<Map<String, Object>> list) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Map<String, Object> m = bodyMap(r);
            if (m.isEmpty()) {
                r.fail(400, "请求体不能为空");
                return;
            }
            Store.User u = s.userOf(r.token());
            m.put("userId", u == null ? null : u.id);
            list.add(m);
            r.ok("ok");
        }
    }
}

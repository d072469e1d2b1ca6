package localserver;

// Local server stand-in (not part of the app): remote config of the api host and the app
// update / announcement paths of the web host.

import com.google.gson.JsonElement;
import java.io.IOException;
import java.util.Map;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api, Map<String, LocalServer.Route> web) {
        api.put("config/getExact", ConfigRoutes::exact);
        api.put("config/encrypted", ConfigRoutes::encrypted);
        web.put("app/info", ConfigRoutes::appInfo);
        web.put("app/announcement", ConfigRoutes::announcement);
    }

    // GET config/getExact?ckey=K -> {val: "<JSON text of data/config/K.json>"}
    private static void exact(Req r) throws IOException {
        String key = r.param("ckey");
        String val = LocalServer.store().keyed("config", key);
        if (val == null) {
            r.fail(404, "配置不存在: " + key);
            return;
        }
        r.ok(Map.of("val", val));
    }

    // GET config/encrypted?key=K -> data: the JSON text of data/encrypted/K.json, served plain
    private static void encrypted(Req r) throws IOException {
        String key = r.param("key");
        String val = LocalServer.store().keyed("encrypted", key);
        if (val == null) {
            r.fail(404, "配置不存在: " + key);
            return;
        }
        r.ok(val);
    }

    // GET app/info -> AppUpdateInfo{versionCode, downloadUrl, updateContent, forceUpdate}
    private static void appInfo(Req r) throws IOException {
        Store s = LocalServer.store();
        JsonElement info;
        synchronized (s) {
            info = s.appInfo.deepCopy();
        }
        r.ok(info);
    }

    // GET app/announcement -> the announcement while active, else data null
    private static void announcement(Req r) throws IOException {
        Store s = LocalServer.store();
        JsonElement data = null;
        synchronized (s) {
            if (s.announcement.get("active").getAsBoolean()) data = s.announcement.get("announcement").deepCopy();
        }
        r.ok(data);
    }
}

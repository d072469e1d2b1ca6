package localserver;

// Local server stand-in (not part of the app): talk partners and scene dialogues of the api host,
// from data/talk_profiles.json and data/scenes.json.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api) {
        api.put("talk_profile/profile_role_list", ContentRoutes::profiles);
        api.put("talk_scene/category_list", ContentRoutes::categories);
        api.put("talk_scene/scene_list", ContentRoutes::scenesOfCategory);
        api.put("talk_scene/scene_scroll_list", ContentRoutes::scrollScenes);
        api.put("talk_scene/scene_msg_list", ContentRoutes::scene);
    }

    // GET talk_profile/profile_role_list -> ProfileRole{profileList, roleList}
    private static void profiles(Req r) throws IOException {
        r.ok(LocalServer.store().read("talk_profiles.json"));
    }

    private static Long longParam(Req r, String name) {
        try {
            return Long.parseLong(String.valueOf(r.param(name)).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // GET talk_scene/category_list?type= -> [SceneCategory{id, priority, name}] of that type
    private static void categories(Req r) throws IOException {
        Long type = longParam(r, "type");
        if (type == null) {
            r.fail(400, "type 参数错误");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : LocalServer.store().obj("scenes.json").getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("type").getAsLong() == type) out.add(e);
        }
        r.ok(out);
    }

    // GET talk_scene/scene_list?categoryId= -> [SceneSession] of that category
    private static void scenesOfCategory(Req r) throws IOException {
        Long category = longParam(r, "categoryId");
        if (category == null) {
            r.fail(400, "categoryId 参数错误");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : LocalServer.store().obj("scenes.json").getAsJsonArray("scenes")) {
            if (e.getAsJsonObject().get("categoryId").getAsLong() == category) out.add(e);
        }
        r.ok(out);
    }

    // GET talk_scene/scene_scroll_list -> [SceneSession] marked "scroll" (the banner)
    private static void scrollScenes(Req r) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : LocalServer.store().obj("scenes.json").getAsJsonArray("scenes")) {
            JsonElement scroll = e.getAsJsonObject().get("scroll");
            if (scroll != null && scroll.getAsBoolean()) out.add(e);
        }
        r.ok(out);
    }

    // GET talk_scene/scene_msg_list?sceneId= -> SceneSession with roles and msgs
    private static void scene(Req r) throws IOException {
        Long id = longParam(r, "sceneId");
        for (JsonElement e : LocalServer.store().obj("scenes.json").getAsJsonArray("scenes")) {
            JsonObject o = e.getAsJsonObject();
            if (id != null && o.get("id").getAsLong() == id) {
                r.ok(o);
                return;
            }
        }
        r.fail(404, "场景不存在");
    }
}

/*
 * Keeps one PlayerManagerCache per non-empty key in a static map and creates it on the first
 * request. Each call to getPlayManager returns a new Exo2PlayerManager.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerManagerCache extends GSYVideoBaseManager {

    public static Map<String, PlayerManagerCache> instances;

    static {
        instances = new HashMap<>();
    }

    public PlayerManagerCache() {
        // init() runs inside the constructor, so an instance is initialised before getInstance
        // stores it in the map.
        init();
    }

    /**
     * The method is synchronized on the class, so two first calls for the same key cannot both
     * create and store an instance. A null or empty key throws IllegalStateException, because
     * TextUtils.isEmpty treats null as empty.
     */
    public static synchronized PlayerManagerCache getInstance(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }

        PlayerManagerCache playerManagerCache = instances.get(key);
        if (playerManagerCache == null) {
            playerManagerCache = new PlayerManagerCache();
            instances.put(key, playerManagerCache);
        }
        return playerManagerCache;
    }

    @Override
    public IPlayerManager getPlayManager() {
        return new Exo2PlayerManager();
    }
}

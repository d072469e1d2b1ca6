package localserver;

// Local stand-in (not part of the app) for every server the app calls: the api, web and chat
// hosts, the static file/config/page/download hosts, the two time hosts and the speech and
// translation APIs. One HTTPS server on 127.0.0.1:443 (one self-signed certificate naming all
// hosts, made by tools/localserver/make-certs.sh) routes by the Host header. Answers are computed
// from the request; state lives in memory; the catalogue comes from stubs/data.
//
// System properties: localserver.keystore (default target/localserver/server.p12),
// localserver.password (default localserver), localserver.data (default <user.dir>/stubs/data),
// localserver.port (default 443).

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServer {
    /** Every host the server answers for. */
    public static final List<String> HOSTS = List.of(
            "api.app.example", "web.app.example", "chat.api.example", "files.example", "config.example",
            "service.example", "site.example", "app.example", "download.example", "www.qq.com",
            "www.baidu.com", "openspeech.bytedance.com", "fanyi-api.baidu.com", "tmt.tencentcloudapi.com");

    interface Route {
        void handle(Req r) throws IOException;
    }

    /** Paths of the api host (https://api.app.example/). */
    private static final Map<String, Route> API = new HashMap<>();
    /** Paths of the web host (https://web.app.example/). */
    private static final Map<String, Route> WEB = new HashMap<>();

    static {
        AccountRoutes.register(API);
        ConfigRoutes.register(API, WEB);
        ContentRoutes.register(API);
        ShopRoutes.register(API);
        ReportRoutes.register(API);
        ChatRoutes.register(API);
    }

    private static HttpsServer server;
    private static ExecutorService pool;
    static Store store;

    private LocalServer() {
    }

    /**
     * Starts the server once per JVM (daemon threads); later calls do nothing. Robolectric may load
     * this class once per sandbox: the first loader owns the server and leaves a handle (a JDK
     * Function, under the system property key CONTROL) through which every loader's hooks reach it.
     */
    public static void start() {
        control();
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(CONTROL) != null) call("stop");
        }
    }

    /** Forgets all state (users, sessions, codes, orders, reports...) and rereads the data files. */
    public static void reset() {
        call("reset");
    }

    // ---- hooks for tests ----

    /** The last SMS code issued to phone (sms/code_by_type), or null. */
    public static String lastCode(String phone) {
        return (String) call("lastCode", phone);
    }

    /** Marks an order paid, as a payment callback would; grants its VIP. False if unknown or already paid. */
    public static boolean markPaid(long orderId) {
        return (Boolean) call("markPaid", orderId);
    }

    /** Ids of the orders created so far, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Long> orderIds() {
        return (List<Long>) call("orderIds");
    }

    /** What app/info answers: versionCode (the app's own is 1) and forceUpdate. */
    public static void setAppVersion(int versionCode, boolean forceUpdate) {
        call("setAppVersion", versionCode, forceUpdate);
    }

    /** Whether app/announcement answers the announcement of data/announcement.json (else data null). */
    public static void setAnnouncementActive(boolean active) {
        call("setAnnouncementActive", active);
    }

    /** Chunk shape of the chat stream: "openai" ({id,created,model,choices[{delta}]} + [DONE]) or "sse_chunk" ({result,code}). */
    public static void setChatShape(String shape) {
        call("setChatShape", shape);
    }

    /** feedback/save bodies {contactUs, content, userId, time}. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> feedbacks() {
        return (List<Map<String, Object>>) call("feedbacks");
    }

    /** message/reported bodies (plus userId). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> usageReports() {
        return (List<Map<String, Object>>) call("usageReports");
    }

    /** app/start bodies (DeviceInfo, plus userId). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> appStarts() {
        return (List<Map<String, Object>>) call("appStarts");
    }

    // ---- the handle shared by class loaders ----

    private static final String CONTROL = "localserver.control";

    @SuppressWarnings("unchecked")
    private static Function<Object[], Object> control() {
        synchronized (System.getProperties()) {
            Object c = System.getProperties().get(CONTROL);
            if (c == null) {
                startHere();
                c = (Function<Object[], Object>) LocalServer::command;
                System.getProperties().put(CONTROL, c);
            }
            return (Function<Object[], Object>) c;
        }
    }

    private static Object call(Object... args) {
        return control().apply(args);
    }

    /** Runs a hook in the class loader that owns the server; answers only JDK types. */
    private static Object command(Object[] a) {
        Store s = store();
        synchronized (s) {
            switch ((String) a[0]) {
                case "stop":
                    stopHere();
                    System.getProperties().remove(CONTROL);
                    return null;
                case "reset":
                    store = new Store(dataDir());
                    return null;
                case "lastCode": {
                    Store.Code c = s.codes.get((String) a[1]);
                    return c == null ? null : c.code;
                }
                case "markPaid": {
                    Store.Order o = s.orders.get((Long) a[1]);
                    if (o == null || o.status == Store.Order.PAID) return false;
                    o.status = Store.Order.PAID;
                    o.payTime = System.currentTimeMillis();
                    Store.User u = s.users.get(o.userId);
                    if (u != null) s.grantRights(u, o.goods);
                    return true;
                }
                case "orderIds":
                    return new ArrayList<>(s.orders.keySet());
                case "setAppVersion":
                    s.appInfo.addProperty("versionCode", (Integer) a[1]);
                    s.appInfo.addProperty("forceUpdate", (Boolean) a[2]);
                    return null;
                case "setAnnouncementActive":
                    s.announcement.addProperty("active", (Boolean) a[1]);
                    return null;
                case "setChatShape":
                    s.chatShape = (String) a[1];
                    return null;
                case "feedbacks":
                    return copy(s.feedbacks);
                case "usageReports":
                    return copy(s.usageReports);
                case "appStarts":
                    return copy(s.appStarts);
                default:
                    throw new IllegalArgumentException("unknown local server hook " + a[0]);
            }
        }
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) out.add(new LinkedHashMap<>(m));
        return out;
    }

    private static synchronized void startHere() {
        if (server != null) return;
        try {
            if (store == null) store = new Store(dataDir());
            SSLContext ssl = sslContext();
            int port = Integer.getInteger("localserver.port", 443);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("localserver.address", "127.0.0.1"), port), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            AtomicInteger n = new AtomicInteger();
            pool = Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "localserver-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.createContext("/", ex -> {
                Req r = new Req(ex);
                try {
                    dispatch(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!r.sent()) r.sendJson(500, Req.envelope(500, "服务器错误: " + e, null));
                } finally {
                    ex.close();
                }
            });
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start, "localserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("local server failed to start: " + e, e);
        }
    }

    private static synchronized void stopHere() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        pool = null;
    }

    static synchronized Store store() {
        if (store == null) store = new Store(dataDir());
        return store;
    }

    /** Runs the server in the foreground (java -cp ... localserver.LocalServer). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("local server on 127.0.0.1:" + Integer.getInteger("localserver.port", 443)
                + " for " + HOSTS + ", data " + dataDir());
        Thread.currentThread().join();
    }

    // ---- setup ----

    static Path dataDir() {
        String d = System.getProperty("localserver.data");
        return d != null ? Paths.get(d) : Paths.get(System.getProperty("user.dir"), "stubs", "data");
    }

    private static SSLContext sslContext() throws Exception {
        Path ks = Paths.get(System.getProperty("localserver.keystore", "target/localserver/server.p12"));
        if (!ks.isAbsolute()) ks = Paths.get(System.getProperty("user.dir")).resolve(ks);
        char[] pass = System.getProperty("localserver.password", "localserver").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        // The first TLS provider: under Robolectric that is Conscrypt, and the JDK's own one then
        // fails (its EC groups init through Conscrypt's AlgorithmParameters).
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- routing ----

    private static void dispatch(Req r) throws IOException {
        switch (r.host) {
            case "api.app.example":
                route(API, r);
                break;
            case "web.app.example":
                route(WEB, r);
                break;
            case "chat.api.example":
                ChatRoutes.chat(r);
                break;
            case "openspeech.bytedance.com":
            case "fanyi-api.baidu.com":
            case "tmt.tencentcloudapi.com":
                ThirdPartyRoutes.handle(r);
                break;
            default:
                StaticRoutes.handle(r);
        }
    }

    private static void route(Map<String, Route> routes, Req r) throws IOException {
        Route route = routes.get(r.path);
        if (route == null) {
            r.sendJson(404, Req.envelope(404, "接口不存在: " + r.path, null));
        } else {
            route.handle(r);
        }
    }
}

package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The local server answers over TLS inside Robolectric through a plain OkHttpClient, with the
 * JVM flags -Djdk.net.hosts.file, -Djavax.net.ssl.trustStore and -Djavax.net.ssl.trustStorePassword
 * (tools/localserver/make-certs.sh makes the files).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServerTlsTest {
    @Test
    public void getsCommonConfigOverTls() throws Exception {
        LocalServer.start();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://api.app.example/config/getExact?ckey=common_config").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            String body = response.body().string();
            assertTrue(body, body.startsWith("{\"code\":0,\"msg\":\"success\",\"data\":{\"val\":"));
            assertTrue(body, body.contains("customer_email"));
            assertTrue(body, body.endsWith("\"success\":true}"));
        }
    }
}

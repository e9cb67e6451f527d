/*
 * Starts a local JDK HTTP server, points the library's HttpClient at it and sends two pings, the
 * first with token tk-1 under the China locale, the second with an empty token under Thai. It then
 * checks the headers the server recorded: token and language per request, fixed version and
 * endpoint on both, a nonce of 32 hex digits, a timestamp within a minute of now, and a signature
 * equal to the MD5 of the joined fields. The nonces must differ between the two requests.
 */
package com.valvatro.minisolibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.valvatro.minisolibrary.component.InitLibraryComponent;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.http.GET;

/** The signed headers that OkHttpTarget adds to every request sent through HttpClient. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpTargetTest {

    interface PingApi {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    @Test
    public void signsEveryRequest() throws Exception {
        List<Headers> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress; backlog 0 means
        // the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The default locale is JVM-wide, so it is saved here and restored in finally to keep
        // later tests unaffected.
        Locale locale = Locale.getDefault();
        try {
            InitLibraryComponent lib = InitLibraryComponent.getInstance()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .apiService(PingApi.class);
            lib.setToken("tk-1").execute();
            Locale.setDefault(Locale.CHINA);
            ((PingApi) HttpClient.getInstance().getMApi()).ping().execute();
            // Set after the first request and before the second, so only the second is sent
            // without a token, as the assertNull on the token header checks.
            lib.setToken("");
            Locale.setDefault(new Locale("th"));
            ((PingApi) HttpClient.getInstance().getMApi()).ping().execute();
        } finally {
            Locale.setDefault(locale);
            server.stop(0);
        }

        assertEquals("tk-1", received.get(0).getFirst("token"));
        assertNull(received.get(1).getFirst("token"));
        // Locale.CHINA gives zh_cn, language and country in lower case joined by an underscore;
        // Thai has no country, so it gives just th.
        assertEquals("zh_cn", received.get(0).getFirst("language"));
        assertEquals("th", received.get(1).getFirst("language"));
        long now = System.currentTimeMillis() / 1000;
        for (Headers h : received) {
            assertEquals("1.4.0.0", h.getFirst("version"));
            assertEquals("android", h.getFirst("endpoint"));
            String nonce = h.getFirst("nonce");
            String timestamp = h.getFirst("timestamp");
            assertTrue(nonce.matches("[0-9a-f]{32}"));
            // The timestamp is in seconds, like now, and may differ from it by less than 60.
            assertTrue(Math.abs(now - Long.parseLong(timestamp)) < 60);
            // The fields are joined with #, the string starting with # before the endpoint, then
            // version, key, timestamp and nonce.
            String plain = "#android#1.4.0.0#YOUR_API_KEY#" + timestamp + "#" + nonce;
            byte[] md5 = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            // Signum 1 reads the digest as a positive number, and %032X pads it to 32 uppercase
            // hex digits, so leading zero bytes still appear.
            assertEquals(String.format("%032X", new BigInteger(1, md5)), h.getFirst("signature"));
        }
        assertTrue(!received.get(0).getFirst("nonce").equals(received.get(1).getFirst("nonce")));
    }
}

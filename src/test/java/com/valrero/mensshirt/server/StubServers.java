package com.valrero.mensshirt.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valrero.mensshirt.service.WebService;

import java.net.URL;
import java.util.concurrent.Callable;

/** Starts stubs/server/StubServer (package-less, so reached by name) on the app's setting port. */
final class StubServers {
    private StubServers() {
    }

    /** The port of the app's setting (WebService.BASE_URL, the same as base_url_update). */
    static int port() throws Exception {
        return new URL(WebService.BASE_URL).getPort();
    }

    static HttpServer start() throws Exception {
        return (HttpServer) Class.forName("StubServer").getMethod("start", int.class).invoke(null, port());
    }

    /** Runs the main looper (where Retrofit 1 and AsyncTask deliver) until value gives non-null. */
    static <T> T awaitOnMain(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("no answer within 15 s");
    }
}

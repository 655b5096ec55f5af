/*
 * Shared setup for the Robolectric tests. start launches the local SchoolServer from the seed file
 * and writes its address, the given token and user id 1 into the app preferences, where
 * App.getBaseUrl and the request builders read them. waitFor pumps the main looper while replies
 * arrive on network threads, and response builds replies that tests feed to callbacks by hand.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.util.AppHelpers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import schoolserver.SchoolServer;

/**
 * Starts the school server stand-in with its seed data and signs the app in as user 1.
 */
public final class TestServer {
    public static SchoolServer start(String token) throws IOException {
        // A relative path, resolved against the working directory, so tests must run from the
        // directory that contains stubs.
        SchoolServer server = new SchoolServer(Paths.get("stubs/schoolserver/seed.json"));
        AppHelpers.preferences(RuntimeEnvironment.getApplication()).edit()
                .putString("baseUrl", server.start()).putString("token", token).putInt("userId", 1).commit();
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline: 10_000 ms is ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs everything posted to the main looper, then sleeps 10 ms so background threads
            // can move on; the condition is checked first, so one already true returns without
            // idling.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A reply to hand a callback directly, for the cases the server stand-in does not produce.
     */
    public static Response response(int code, ResponseBody body) {
        // Response.Builder requires a request, protocol, code and message, so a placeholder local
        // request and an empty message fill them; the body may be null, as one test passes.
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").body(body).build();
    }
}

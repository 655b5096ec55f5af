package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.util.AppHelpers;
import schoolserver.SchoolServer;

/**
 * Starts the school server stand-in with its seed data and signs the app in as user 1.
 */
public final class TestServer {
    public static SchoolServer start(String token) throws IOException {
        SchoolServer server = new SchoolServer(Paths.get("stubs/schoolserver/seed.json"));
        AppHelpers.preferences(RuntimeEnvironment.getApplication()).edit()
                .putString("baseUrl", server.start()).putString("token", token).putInt("userId", 1).commit();
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

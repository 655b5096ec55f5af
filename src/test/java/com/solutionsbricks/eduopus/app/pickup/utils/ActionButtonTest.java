/*
 * Checks ActionButton.requestDirections against the local server. The test is its own
 * DirectionsListener and records each callback as a string in events, so every case can assert
 * both the order and the count of callbacks. requestAndWait asserts that the placeholder hides as
 * soon as the request starts, then waits for an event and for the placeholder to show again.
 * Failures cover a stopped server, an unknown token, an error status, and bodies fed straight to
 * RouteDirectionsCallback.
 */
package com.solutionsbricks.eduopus.app.pickup.utils;

import static app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.app.pickup.models.Route;
import com.solutionsbricks.eduopus.app.pickup.models.UserLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.TestServer;
import app.util.AppHelpers;
import app.route.directions.DirectionsListener;
import app.route.directions.RouteDirectionsCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class ActionButtonTest implements DirectionsListener {
    /**
     * Kept in arrival order; tests compare whole lists, so a callback delivered twice fails them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The exception from the latest onRequestFailed; null when the failure came without one.
     */
    private Exception failure;
    private SchoolServer server;
    private Activity activity;
    private ActionButton button;

    @Before
    public void setUp() throws IOException {
        // Each test gets a fresh server, stopped in stopServer even when the test throws.
        server = TestServer.start("token-sara");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with no AttributeSet rather than inflated from a layout.
        button = new ActionButton(activity, null);
        button.listener = this;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Override
    public void onRequestDone(ActionButton button) {
        events.add("done");
    }

    @Override
    public void onRequestFailed(ActionButton button, String tag, Exception exc) {
        events.add("failed " + tag);
        failure = exc;
    }

    @Override
    public void onRequestResult(ActionButton button, String km, String minutes) {
        events.add(km + " km, " + minutes + " min");
    }

    /**
     * Takes latitude, longitude pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * last pair.
     */
    private static Route route(double... latLngs) {
        Route route = new Route();
        for (int i = 0; i < latLngs.length; i += 2) {
            route.legs.add(new Route.Leg(new UserLocation(latLngs[i], latLngs[i + 1])));
        }
        return route;
    }

    private void requestAndWait(Route route) throws InterruptedException {
        button.requestDirections(activity, "pickup", route);
        // Checked before the looper runs, so the placeholder must hide synchronously within the
        // call.
        assertEquals(View.GONE, ActionButton.getPlaceholder(button).getVisibility());
        waitFor(() -> !events.isEmpty() && ActionButton.getPlaceholder(button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void directionsFillTheRouteAndGiveItsTotals() throws Exception {
        // Along the equator: 0.01 and 0.02 degrees of longitude are 1112 m and 2224 m, which the
        // server drives at 30 km/h in 133 s and 267 s.
        Route route = route(0, 0, 0, 0.01, 0, 0.03);
        requestAndWait(route);
        // 3.34 km is 1112 + 2224 = 3336 m over 1000, rounded to two places; 6.7 min is 133 + 267 =
        // 400 s over 60, about 6.67, rounded to one place.
        assertEquals(List.of("3.34 km, 6.7 min", "done"), events);
        UserLocation last = route.legs.get(2).location;
        assertEquals(2224, last.distance);
        // The last leg keeps its own 2224 m and also the running total of 3336 m.
        assertEquals(3336, last.cumulativeDistance, 0);
        assertEquals(1, last.steps.size());
        assertEquals(List.of(new LatLng(0, 0.01), new LatLng(0, 0.03)), last.points);
        assertEquals(activity.getResources().getColor(R.color.polyline_color2), last.color);
    }

    @Test
    public void aRefusedConnectionFailsOnce() throws Exception {
        server.stop();
        requestAndWait(route(0, 0, 0, 0.01));
        assertEquals(List.of("failed pickup"), events);
        assertNotNull(failure);
    }

    @Test
    public void aRejectedTokenFailsOnceWithNoException() throws Exception {
        // The server does not know this token, and that failure reaches the listener without an
        // exception.
        AppHelpers.saveToken(activity, "unknown-token");
        requestAndWait(route(0, 0, 0, 0.01));
        assertEquals(List.of("failed pickup"), events);
        assertNull(failure);
    }

    @Test
    public void anErrorStatusFailsOnceWithNoException() throws Exception {
        // Latitude 95 is outside the valid range of -90 to 90, which the server answers with an
        // error status.
        requestAndWait(route(0, 0, 95, 0));
        assertEquals(List.of("failed pickup"), events);
        assertNull(failure);
    }

    /**
     * Hands a 200 reply straight to the callback with a null Call, skipping the network; the
     * callback must still report one failure with an exception and leave the placeholder visible.
     */
    private void answer(ResponseBody body) throws InterruptedException {
        new RouteDirectionsCallback(button, activity, "pickup", route(0, 0)).onResponse(null, TestServer.response(200, body));
        waitFor(() -> !events.isEmpty());
        assertEquals(View.VISIBLE, ActionButton.getPlaceholder(button).getVisibility());
        assertEquals(List.of("failed pickup"), events);
        assertNotNull(failure);
    }

    @Test
    public void aBodyThatIsNotJsonFailsOnce() throws Exception {
        answer(ResponseBody.create("not json", null));
    }

    @Test
    public void anUnreadableBodyFailsOnce() throws Exception {
        // A body whose source throws IOException on the first read, as a dropped connection would;
        // a contentLength of -1 means the length is unknown.
        answer(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public BufferedSource source() {
                return Okio.buffer(new Source() {
                    @Override
                    public long read(okio.Buffer sink, long byteCount) throws IOException {
                        throw new IOException("connection reset");
                    }

                    @Override
                    public Timeout timeout() {
                        return Timeout.NONE;
                    }

                    @Override
                    public void close() {
                    }
                });
            }
        });
    }
}

/*
 * Unit checks of the route helpers: polyline decoding, leg accumulation and rounding in
 * DirectionsParser, distance to a path in RouteProximity, and state matching in
 * ColorStateListBuilder. The Robolectric runner supplies Android classes such as ColorStateList
 * and Color.
 */
package app.route.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.solutionsbricks.eduopus.app.pickup.models.LocationStep;
import com.solutionsbricks.eduopus.app.pickup.models.Route;
import com.solutionsbricks.eduopus.app.pickup.models.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectionsTest {
    @Test
    public void decodesPolylines() {
        DirectionsParser parser = new DirectionsParser();
        // One encoded string must give exactly these three points in order, and an empty string an
        // empty list.
        assertEquals(List.of(new LatLng(38.5, -120.2), new LatLng(40.7, -120.95), new LatLng(43.252, -126.453)),
                parser.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@"));
        assertTrue(parser.decodePolyline("").isEmpty());
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void aPolylineCutMidValueThrows() {
        // A string cut partway through a value makes the decoder index past its end and throw,
        // rather than return the points before it.
        new DirectionsParser().decodePolyline("_p~iF~ps|U_");
    }

    /**
     * Adds a leg at (0, 0) with preset per-leg and cumulative figures and returns its location, so
     * a test can attach steps and read the results.
     */
    private static UserLocation leg(Route route, int distance, int duration, double cumulativeDistance,
                                    double cumulativeDuration) {
        UserLocation location = new UserLocation(0, 0);
        location.distance = distance;
        location.duration = duration;
        location.cumulativeDistance = cumulativeDistance;
        location.cumulativeDuration = cumulativeDuration;
        route.legs.add(new Route.Leg(location));
        return location;
    }

    @Test
    public void accumulateLegsSubtractsWhatIsCovered() {
        Route route = new Route();
        UserLocation first = leg(route, 1000, 100, 1000, 100);
        UserLocation second = leg(route, 2000, 200, 3000, 300);
        LocationStep step = new LocationStep();
        step.distance = 500;
        step.duration = 50;
        second.steps.add(step);
        // Afterwards the first leg keeps 1000 m while the second drops from 3000 m and 300 s to
        // 1500 m and 150 s, the first leg's 1000 m and 100 s plus the second leg's single 500 m,
        // 50 s step.
        DirectionsParser.accumulateLegs(1, 1, route);
        assertEquals(1000, first.cumulativeDistance, 0);
        assertEquals(1500, second.cumulativeDistance, 0);
        assertEquals(150, second.cumulativeDuration, 0);
    }

    @Test
    public void roundsToDecimalPlaces() {
        assertEquals(3.14, DirectionsParser.roundTo(3.14159, 2), 0);
        // Zero places rounds to a whole number: 3.14159 becomes 3.0.
        assertEquals(3.0, DirectionsParser.roundTo(3.14159, 0), 0);
    }

    @Test
    public void sphericalPointKeepsItsLongitude() {
        // The constructor takes latitude first, so 44.5, passed second, must come back as the
        // longitude.
        assertEquals(44.5, new RouteProximity.SphericalPoint(33.3, 44.5).longitude, 0);
    }

    @Test
    public void isNearPathMeasuresToEachSegment() {
        List<LatLng> path = List.of(new LatLng(0, 0), new LatLng(0, 1));
        // 0.0001 degrees of latitude is about 11 m; 0.01 is about 1.1 km.
        assertTrue(RouteProximity.isNearPath(path, new LatLng(0.0001, 0.5), 50));
        assertFalse(RouteProximity.isNearPath(path, new LatLng(0.01, 0.5), 50));
        // Past the end of the segment, the nearer end counts: about 111 m away.
        assertTrue(RouteProximity.isNearPath(path, new LatLng(0, 1.001), 200));
        assertFalse(RouteProximity.isNearPath(path, new LatLng(0, 1.001), 50));
        // One point forms no segment, so nothing counts as near, not even that same point.
        assertFalse(RouteProximity.isNearPath(List.of(new LatLng(0, 0)), new LatLng(0, 0), 50));
    }

    @Test
    public void colorStatesPickTheFirstMatchingState() {
        int[] pressed = {android.R.attr.state_pressed};
        // The first added state whose set matches the view's states wins; the empty set matches
        // any state.
        ColorStateList colors = new ColorStateListBuilder()
                .addState(pressed, Color.RED).addState(new int[0], Color.BLUE).toColorStateList();
        assertEquals(Color.RED, colors.getColorForState(pressed, 0));
        assertEquals(Color.BLUE, colors.getColorForState(new int[0], 0));
        ColorStateList anyFirst = new ColorStateListBuilder()
                .addState(new int[0], Color.BLUE).addState(pressed, Color.RED).toColorStateList();
        // With the empty set added first, it matches the pressed state too, so pressed gives blue
        // rather than red.
        assertEquals(Color.BLUE, anyFirst.getColorForState(pressed, 0));
    }
}

/*
 * Receives the results of a directions request for an ActionButton; the callback reports each
 * failure with its request tag.
 */
package app.route.directions;

import com.solutionsbricks.eduopus.app.pickup.utils.ActionButton;

public interface DirectionsListener {
    void onRequestDone(ActionButton button);
    void onRequestFailed(ActionButton button, String tag, Exception exc);
    void onRequestResult(ActionButton button, String distanceKm, String durationMinutes);
}

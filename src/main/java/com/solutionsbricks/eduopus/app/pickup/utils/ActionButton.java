/*
 * A FrameLayout that requests a route's directions and reports the totals. requestDirections joins
 * the stops into one points query, swaps the placeholder for the progress bar and enqueues the
 * call with a RouteDirectionsCallback that holds this button, the activity, the tag and the route.
 * showRoute turns the last stop's cumulative figures into km and minutes for the listener and then
 * signals that the request is done. Static getters expose the placeholder and progress bar to code
 * outside the class.
 */
package com.solutionsbricks.eduopus.app.pickup.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.app.pickup.models.Route;
import com.solutionsbricks.eduopus.app.pickup.models.UserLocation;
import com.solutionsbricks.eduopus.utils.App;

import app.route.directions.DirectionsListener;
import app.route.directions.DirectionsParser;
import app.route.directions.RouteDirectionsCallback;
import app.util.ApiConstants;

/**
 * Asks the school server for a route's directions. Its placeholder shows while it is idle, its
 * progress bar while a request runs; the listener hears how the request ends.
 */
public class ActionButton extends FrameLayout {
    /**
     * While this is null, showRoute reports nothing.
     */
    public DirectionsListener listener;
    private final TextView placeholder;
    private final ContentLoadingProgressBar progressBar;

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both child views are built in code, and the progress bar starts hidden, so only the
        // placeholder shows until a request starts.
        placeholder = new TextView(context);
        placeholder.setText(R.string.route);
        placeholder.setGravity(Gravity.CENTER);
        progressBar = new ContentLoadingProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(placeholder);
        addView(progressBar);
    }

    public static ContentLoadingProgressBar getProgressBar(ActionButton button) {
        return button.progressBar;
    }

    public static View getPlaceholder(ActionButton button) {
        return button.placeholder;
    }

    /**
     * Sends the directions request through the route's stops, in order.
     */
    public void requestDirections(Activity activity, String tag, Route route) {
        StringBuilder points = new StringBuilder();
        for (Route.Leg leg : route.legs) {
            UserLocation stop = leg.location;
            // Example: stops (1.5, 2.0) and (3.0, 4.0) give "1.5,2.0|3.0,4.0"; the "|" goes only
            // before the second and later stops. A route with no legs sends an empty points value.
            points.append(points.length() > 0 ? "|" : "").append(stop.latitude).append(',').append(stop.longitude);
        }
        placeholder.setVisibility(View.GONE);
        // ContentLoadingProgressBar.show() waits a short delay before it appears, so a very quick
        // request may never show it.
        progressBar.show();
        // Uri.encode escapes "|" and ",", so the whole list travels as one query value.
        App.httpClient.newCall(App.request(activity, ApiConstants.DIRECTIONS_PATH + "?points=" + Uri.encode(points.toString())).build())
                .enqueue(new RouteDirectionsCallback(this, activity, tag, route));
    }

    /**
     * Gives the listener the route's totals, in km and minutes, from its last leg's cumulative
     * figures.
     */
    public void showRoute(Activity activity, Route route) {
        if (listener == null) {
            return;
        }
        // Needs at least one leg. The last stop's cumulative fields read 0 until parsing sets
        // them.
        UserLocation last = route.legs.get(route.legs.size() - 1).location;
        // Example: 12345 m / 1000 = 12.345 and 1830 s / 60 = 30.5, before rounding to 2 and 1
        // decimal places.
        listener.onRequestResult(this, String.valueOf(DirectionsParser.roundTo(last.cumulativeDistance / 1000, 2)),
                String.valueOf(DirectionsParser.roundTo(last.cumulativeDuration / 60, 1)));
        listener.onRequestDone(this);
    }
}

/*
 * Handles the OkHttp reply to a directions request. A network failure, unreadable body, non-2xx
 * status, unparseable JSON or a status of "errorOccurred" all end the same way: the button's
 * progress bar is hidden and its placeholder shown on the UI thread, then the button's listener,
 * if set, gets onRequestFailed with the request tag. A good reply is parsed into the Route given
 * at construction by DirectionsParser.parseRoutes and passed to button.showRoute. JSON handling
 * and display run inside a runnable posted to the UI thread, while network-failure reports run on
 * the thread OkHttp calls back on.
 */
package app.route.directions;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.solutionsbricks.eduopus.app.pickup.models.Route;
import com.solutionsbricks.eduopus.app.pickup.utils.ActionButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.util.AppHelpers;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public class RouteDirectionsCallback implements Callback {
    public final ActionButton button;
    public final Activity activity;
    /**
     * Passed unchanged as the tag argument of every onRequestFailed call.
     */
    public final String requestTag;
    /**
     * Filled in place by parseRoutes, which writes into its legs by position, so it needs at least
     * as many legs as each route in the reply.
     */
    public final Route route;

    public RouteDirectionsCallback(ActionButton button, Activity activity, String requestTag, Route route) {
        this.button = button;
        this.activity = activity;
        this.requestTag = requestTag;
        this.route = route;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The view reset is only posted, while the listener call below runs at once on the calling
        // thread, so the listener may be told before the views change.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                    ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                }
                if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                    ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                }
            }
        });
        ActionButton actionButton = this.button;
        DirectionsListener directionsListener = actionButton.listener;
        // Without a listener, a failure only resets the views.
        if (directionsListener != null) {
            directionsListener.onRequestFailed(actionButton, this.requestTag, e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try {
            // The body can be read only once, so the text is kept for both the Gson check and the
            // org.json parse below; a null body or read error lands in the catch and is reported
            // with its exception.
            body = response.body().string();
            Log.v("mtag", "cvc "+body);
        } catch (final Exception e) {
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                        ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                    }
                    if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                        ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                    }
                }
            });
            ActionButton actionButton = this.button;
            DirectionsListener directionsListener = actionButton.listener;
            if (directionsListener != null) {
                directionsListener.onRequestFailed(actionButton, this.requestTag, e);
            }
            return;
        }
        try {
            // A non-2xx reply is reported like a failure, with no exception, since the status tells it.
            if (!response.isSuccessful()) {
                onFailure(call, null);
                return;
            }

            // The rest runs on the UI thread, where runOnUiThread executes its action immediately,
            // so each nested view reset completes before the listener or showRoute call that
            // follows it.
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    JsonObject json = null;

                    try {
                        // Throws for malformed text and also when the top level is not an object,
                        // for example a JSON array, so both cases reach the catch.
                        json = JsonParser.parseString(body).getAsJsonObject();
                    } catch (final Exception e) {
                        // A parse error is reported once, with its exception.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                                    ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                                }
                                if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                                    ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        ActionButton actionButton = RouteDirectionsCallback.this.button;
                        DirectionsListener directionsListener = actionButton.listener;
                        if (directionsListener != null) {
                            directionsListener.onRequestFailed(actionButton, requestTag, e);
                        }
                        return;
                    }

                    if (json != null) {
                        // Only a status equal to "errorOccurred" takes the error branch; any other
                        // value is treated as a routes reply and parsed.
                        if (!AppHelpers.getString(json, "status").equals("errorOccurred")) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                                        ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                                    }
                                    if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                                        ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            // Views are restored before showRoute runs. The route given at
                            // construction is filled from this body, then shown.
                            try {
                                // parseRoutes catches its own exceptions, so a reply without
                                // routes or legs still reaches showRoute with the route partly or
                                // wholly unfilled.
                                new DirectionsParser().parseRoutes(activity, new JSONObject(body), route);
                            } catch (JSONException ignored) {
                                // Not reached: body was already read as a JSON object above.
                            }
                            button.showRoute(activity, route);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                                        ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                                    }
                                    if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                                        ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            ActionButton actionButton = RouteDirectionsCallback.this.button;
                            DirectionsListener directionsListener = actionButton.listener;
                            if (directionsListener != null) {
                                // The error reply carries no exception, so the listener gets null
                                // for exc, as it does for a non-2xx status.
                                directionsListener.onRequestFailed(actionButton, requestTag, null);
                            }
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                                    ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                                }
                                if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                                    ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        ActionButton actionButton = RouteDirectionsCallback.this.button;
                        DirectionsListener directionsListener = actionButton.listener;
                        if (directionsListener != null) {
                            directionsListener.onRequestFailed(actionButton, requestTag, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while checking the status, reporting a non-2xx reply or
            // posting the runnable; an exception inside the posted runnable is not caught here,
            // because that runnable runs on the UI thread after this method has returned.
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (ActionButton.getProgressBar(RouteDirectionsCallback.this.button) != null) {
                        ActionButton.getProgressBar(RouteDirectionsCallback.this.button).hide();
                    }
                    if (ActionButton.getPlaceholder(RouteDirectionsCallback.this.button) != null) {
                        ActionButton.getPlaceholder(RouteDirectionsCallback.this.button).setVisibility(View.VISIBLE);
                    }
                }
            });
            ActionButton actionButton = this.button;
            DirectionsListener directionsListener = actionButton.listener;
            if (directionsListener != null) {
                directionsListener.onRequestFailed(actionButton, this.requestTag, e);
            }
        }
    }
}

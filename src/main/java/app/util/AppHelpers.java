/*
 * Static helpers that the screens share: label lookup with a fallback, null-safe JSON string
 * reads, and the private "app" preferences file that holds the session token and user id.
 * getErrorMessage combines the first two, parsing an error body and falling back to the
 * errorOccurred label.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Shared helpers: translated labels, JSON reading and the signed-in user's stored session.
 */
public class AppHelpers {
    /**
     * Every token and user id read or write goes through this file name, so changing it loses the
     * stored session.
     */
    public static final String PREFERENCES = "app";

    /**
     * Translated labels by key; a key that is missing falls back to the caller's default text.
     */
    public static HashMap<String, String> labels = new HashMap<>();

    public static String getLabel(String key, String defaultText) {
        String label = labels.get(key);
        // A key mapped to null also gets the default.
        return label != null ? label : defaultText;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * The member as a string, or null when it is absent or JSON null.
     */
    public static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A number member comes back as its text; for example, 42 gives "42".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        // Returns "" when no token has been saved.
        return preferences(context).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        // apply() writes to disk in the background, but a getToken right after already sees the
        // new value.
        preferences(context).edit().putString("token", token).apply();
    }

    public static int getUserId(Context context) {
        // Returns 0 when no user id has been stored.
        return preferences(context).getInt("userId", 0);
    }

    /**
     * The "message" of an error body, else the errorOccurred label.
     */
    public static String getErrorMessage(Context context, String body) {
        try {
            String message = getString(JsonParser.parseString(body).getAsJsonObject(), "message");
            // An empty "message" counts as absent and falls through to the label.
            if (isNotEmpty(message)) {
                return message;
            }
        } catch (Exception ignored) {
            // Not a JSON object: the generic label below
        }
        // Also reached when the body is not a JSON object, because parsing it throws into the
        // catch above.
        return getLabel("errorOccurred", "Error Occurred");
    }

    /**
     * Server text arrives HTML-escaped; this gives it as plain, trimmed text. Null stays null.
     */
    public static String formatText(String text) {
        // Html.fromHtml decodes entities and drops tags; for example, " Tom &amp; Jerry " gives
        // "Tom & Jerry" after trim.
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}

/*
 * Application subclass that keeps a static reference to itself, so static helpers can reach
 * preferences without a Context. Every request here goes through the shared httpClient, and its
 * URL is built from the stored base URL plus a path.
 */
package com.solutionsbricks.eduopus.utils;

import android.app.Application;
import android.content.Context;

import app.util.AppHelpers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class App extends Application {
    /**
     * One client for every request, so they share its connections and threads.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Set only in onCreate, so getBaseUrl called before the application is created passes null to
     * AppHelpers.preferences.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The school server's address, a setting kept in the app's preferences ("baseUrl").
     */
    public static String getBaseUrl() {
        // An unset base URL gives an empty string, leaving request with the bare path as its URL.
        return AppHelpers.preferences(instance).getString("baseUrl", "");
    }

    /**
     * A request for a path on the school server that carries the stored token as a Bearer
     * credential.
     */
    public static Request.Builder request(Context context, String path) {
        // The base URL and path are joined as they stand, with no separator added between them.
        return new Request.Builder().url(getBaseUrl() + path)
                .header("Authorization", "Bearer " + AppHelpers.getToken(context));
    }
}

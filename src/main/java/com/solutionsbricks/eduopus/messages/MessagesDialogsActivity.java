/*
 * Shows the signed-in user's conversations, one page per request. onCreate wires the list and
 * buttons, then loads page 1. loadDialogs enqueues a DialogsLoadCallback, whose result comes back
 * through showDialogs, refreshSession or showError. The state the callbacks need (last reply body,
 * refresh flag, current page) is private and reached only through the static getters and setters.
 * A tap on a row opens that conversation in MessagesItemsActivity.
 */
package com.solutionsbricks.eduopus.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.utils.App;

import java.util.ArrayList;

import app.messages.async.DialogsLoadCallback;
import app.messages.async.DialogsRefreshCallback;
import app.messages.async.DialogsRefreshClickListener;
import app.messages.async.DialogsReloadClickListener;
import app.messages.async.OpenSearchClickListener;
import app.util.ApiConstants;
import app.util.AppHelpers;
import okhttp3.RequestBody;

/**
 * The conversations list, the app's first screen.
 */
public class MessagesDialogsActivity extends BaseDialogsActivity {
    /**
     * DialogsLoadSuccessHandler parses this body rather than its Response, so it must hold the
     * current reply before that handler runs.
     */
    private String responseBody;
    /**
     * Starts false. While it is false, a failed load asks for a session refresh; once it is true,
     * the failure is shown as an error.
     */
    private boolean sessionRefreshed;
    /**
     * The page loaded at creation; callbacks read and change it through getPage and setPage.
     */
    private int page = 1;
    /**
     * Backs the adapter. Only showDialogs changes it, and row taps index into it by position, so
     * the two must stay in step.
     */
    private final ArrayList<JsonObject> dialogs = new ArrayList<>();
    private ArrayAdapter<JsonObject> adapter;
    private View progress;
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogs);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);
        adapter = new ArrayAdapter<JsonObject>(this, R.layout.item_dialog, dialogs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given. Every field is set again below, so
                // nothing from the row's earlier conversation stays on screen.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_dialog, parent, false);
                JsonObject dialog = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(AppHelpers.getString(dialog, "fullName"));
                ((TextView) row.findViewById(R.id.last_message)).setText(AppHelpers.getString(dialog, "lastMessage"));
                // For example, userId "7" loads the base URL plus "/api/users/image/7".
                imageLoader.loadImage((ImageView) row.findViewById(R.id.avatar), App.getBaseUrl()
                        + ApiConstants.USER_IMAGE_PATH + "/" + AppHelpers.getString(dialog, "userId"));
                return row;
            }
        };
        ListView list = findViewById(R.id.dialogs);
        list.setAdapter(adapter);
        // The tapped row's "id" goes to the conversation screen as a string extra.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, MessagesItemsActivity.class).putExtra(MessagesItemsActivity.EXTRA_CONVERSATION_ID,
                        AppHelpers.getString(dialogs.get(position), "id"))));
        findViewById(R.id.refresh).setOnClickListener(new DialogsRefreshClickListener(this));
        findViewById(R.id.reload).setOnClickListener(new DialogsReloadClickListener(this));
        findViewById(R.id.search).setOnClickListener(new OpenSearchClickListener(this));
        // The progress view is visible until a callback calls showDialogs, hideProgress or
        // showError.
        showProgress();
        loadDialogs(page);
    }

    /**
     * These static accessors let the async classes read and write the private fields.
     */
    public static String getResponseBody(MessagesDialogsActivity activity) {
        return activity.responseBody;
    }

    public static void setResponseBody(MessagesDialogsActivity activity, String responseBody) {
        activity.responseBody = responseBody;
    }

    public static boolean getSessionRefreshed(MessagesDialogsActivity activity) {
        return activity.sessionRefreshed;
    }

    public static void setSessionRefreshed(MessagesDialogsActivity activity, boolean sessionRefreshed) {
        activity.sessionRefreshed = sessionRefreshed;
    }

    public static int getPage(MessagesDialogsActivity activity) {
        return activity.page;
    }

    public static void setPage(MessagesDialogsActivity activity, int page) {
        activity.page = page;
    }

    public void loadDialogs(int page) {
        // OkHttp runs the call on its own threads. The callback carries the requested page, so the
        // reply is shown as that page even if the page field changes meanwhile.
        App.httpClient.newCall(App.request(this, ApiConstants.DIALOGS_PATH + "?page=" + page).build())
                .enqueue(new DialogsLoadCallback(this, page));
    }

    public void refreshSession() {
        // A POST with an empty body; DialogsRefreshCallback handles the reply.
        App.httpClient.newCall(App.request(this, ApiConstants.REFRESH_SESSION_PATH)
                .post(RequestBody.create(new byte[0])).build()).enqueue(new DialogsRefreshCallback(this));
    }

    /**
     * Lists one page of conversations; page 1 replaces what was listed.
     */
    public void showDialogs(int page, JsonArray items) {
        // Page 1 replaces the list; later pages append, so 20 rows plus a page of 20 gives 40.
        if (page == 1) {
            dialogs.clear();
        }
        for (JsonElement item : items) {
            dialogs.add(item.getAsJsonObject());
        }
        adapter.notifyDataSetChanged();
        hideProgress();
        // The empty view shows only when no rows remain at all, not when a later page comes back
        // empty.
        empty.setVisibility(dialogs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * May be called off the UI thread: it posts itself there.
     */
    public void showError(String code) {
        // Posting to the UI thread lets background callbacks call this directly. The toast reads,
        // for example, "Error Occurred ( Error Code: 5001 )".
        runOnUiThread(() -> {
            hideProgress();
            Toast.makeText(getBaseContext(), AppHelpers.getLabel("errorOccurred", "Error Occurred")
                    + " ( Error Code: " + code + " )", Toast.LENGTH_LONG).show();
        });
    }
}

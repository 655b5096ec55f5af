/*
 * Receives the OkHttp reply for a session refresh made from the dialogs screen. It stores the body
 * on the activity and posts DialogsRefreshSuccessHandler to the main thread, or
 * DialogsRefreshFailureHandler on a transport failure.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DialogsRefreshCallback implements Callback {

    public final MessagesDialogsActivity activity;

    public DialogsRefreshCallback(MessagesDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new DialogsRefreshFailureHandler(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String jsonString;
        try {
            jsonString = response.body().string();
            // The success handler parses this stored body, not the Response.
            MessagesDialogsActivity.setResponseBody(activity, jsonString);
        } catch (Exception e) {
            activity.showError("5001");
            return;
        }

        if (MessagesDialogsActivity.getResponseBody(activity) != null) {
            activity.runOnUiThread(new DialogsRefreshSuccessHandler(this, response));
        } else {
            activity.showError("5001");
        }

        // Runs on the callback's thread right after posting, so the flag may be set before the
        // posted handler runs; it is skipped only when reading the body threw.
        MessagesDialogsActivity.setSessionRefreshed(activity, true);

    }

}

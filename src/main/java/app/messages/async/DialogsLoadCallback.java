/*
 * Receives the OkHttp reply for a dialogs page load. The raw body is handed to the activity, then
 * a DialogsLoadSuccessHandler is posted to the main thread to act on it; transport failures go to
 * DialogsFailureHandler instead.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DialogsLoadCallback implements Callback {

    public final MessagesDialogsActivity activity;
    public final Integer requestId;

    public DialogsLoadCallback(MessagesDialogsActivity activity, Integer requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // runOnUiThread moves the handling to the main thread, where the handler's view updates
        // must run.
        activity.runOnUiThread(new DialogsFailureHandler(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String jsonString;
        try {
            // string() reads the whole body, which OkHttp allows only once; later code works from
            // the stored copy, not the Response body.
            jsonString = response.body().string();
            MessagesDialogsActivity.setResponseBody(activity, jsonString);
        } catch (Exception e) {
            activity.showError("5001");
            return;
        }
        // The success handler is posted only when the stored body reads back non-null.
        if (MessagesDialogsActivity.getResponseBody(activity) != null) {
            activity.runOnUiThread(new DialogsLoadSuccessHandler(this, response));
        } else {
            activity.showError("5001");
        }
    }

}

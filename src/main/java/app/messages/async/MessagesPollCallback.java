/*
 * OkHttp callback for a poll of new messages. The body is read on the network thread into the
 * activity's shared responseBody field. ParseMessagesRunnable is then posted to the UI thread to
 * parse that field.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessagesPollCallback implements Callback {
    public final MessagesItemsActivity activity;

    public MessagesPollCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * Poll failures are silent and leave the activity untouched.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            activity.responseBody = response.body().string();
        } catch (Exception e) {
            // An unreadable body ends the poll here, so nothing is posted to the UI thread.
            return;
        }
        if (activity.responseBody != null) activity.runOnUiThread(new ParseMessagesRunnable(this, response));
    }
}

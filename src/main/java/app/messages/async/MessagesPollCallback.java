package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import okhttp3.Response;

public class MessagesPollCallback implements okhttp3.Callback {
    public final MessagesItemsActivity activity;

    public MessagesPollCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed poll is dropped silently and no error is shown.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            // A failed read also drops this poll without touching the UI.
            activity.responseBody = response.body().string();
        } catch (Exception e) {
            return;
        }
        if (activity.responseBody != null) activity.runOnUiThread(new ParseMessagesRunnable(this, response));
    }
}

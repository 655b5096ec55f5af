package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for the session refresh made from the conversation screen; UI work is posted to the
 * activity's UI thread.
 */
public class MessagesLoadCallback implements Callback {
    public final MessagesItemsActivity activity;

    public MessagesLoadCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ItemsSessionFailureHandler(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            activity.responseBody = response.body().string();
        } catch (Exception e) {
            activity.showError("5001");
            return;
        }
        if (activity.responseBody != null) activity.runOnUiThread(new ItemsSessionSuccessHandler(this, response));
        else activity.showError("5001");
        // Reached after a readable response even when responseBody was null; a failed read returns
        // earlier and leaves this unset.
        activity.sessionRefreshed = true;
    }
}

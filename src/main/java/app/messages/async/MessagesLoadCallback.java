package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import o.P;

/**
 * Callback for the first messages request; UI work is posted to the activity's UI thread.
 */
public class MessagesLoadCallback implements o.j_2 {
    public final MessagesItemsActivity activity;

    public MessagesLoadCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o.i_2 call, IOException e) {
        activity.runOnUiThread(new ItemsSessionFailureHandler(this, e));
    }

    @Override
    public void a(o.i_2 call, P response) {
        try {
            activity.trackingId = response.a().e();
        } catch (Exception e) {
            activity.showError("5001");
            return;
        }
        if (activity.trackingId != null) activity.runOnUiThread(new ItemsSessionSuccessHandler(this, response));
        else activity.showError("5001");
        // Reached after a readable response even when trackingId was null; a failed read returns
        // earlier and leaves this unset.
        activity.loadedMessages = true;
    }
}

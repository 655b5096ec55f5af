package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import o.P;

public class MessagesPollCallback implements o.j_2 {
    public final MessagesItemsActivity activity;

    public MessagesPollCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed poll is dropped silently and no error is shown.
     */
    @Override
    public void a(o.i_2 call, IOException e) {
    }

    @Override
    public void a(o.i_2 call, P response) {
        try {
            // A failed read also drops this poll without touching the UI.
            activity.trackingId = response.a().e();
        } catch (Exception e) {
            return;
        }
        if (activity.trackingId != null) activity.runOnUiThread(new ParseMessagesRunnable(this, response));
    }
}

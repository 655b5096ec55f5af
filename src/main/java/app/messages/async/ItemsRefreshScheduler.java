/*
 * Drives message polling: each run polls once and posts the activity's poll runnable back onto the
 * activity's handler.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

public class ItemsRefreshScheduler implements Runnable {

    public final MessagesItemsActivity activity;
    public final long delayMillis;

    public ItemsRefreshScheduler(MessagesItemsActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    // Polls once, then schedules the next poll after delayMillis.
    @Override
    public void run() {
        activity.pollMessages();
        // The next run is queued after pollMessages returns; with delayMillis 5000 the next poll
        // starts about five seconds later.
        MessagesItemsActivity.getHandler(this.activity).postDelayed(
                MessagesItemsActivity.getPollRunnable(this.activity),
                delayMillis);
    }
}

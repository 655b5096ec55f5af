/*
 * Reloads the conversation on click by calling loadMessages(0), the same argument
 * ItemsSessionSuccessHandler uses after saving a new token, then shows the progress view.
 */
package app.messages.async;

import android.view.View;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

public class ItemsReloadClickListener implements View.OnClickListener {

    public final MessagesItemsActivity activity;

    public ItemsReloadClickListener(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadMessages(0);
        activity.showProgress();
    }
}

/*
 * Reloads the dialogs list from page 1 on click and then shows the progress view.
 */
package app.messages.async;

import android.view.View;

import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

public class DialogsReloadClickListener implements View.OnClickListener {

    public final MessagesDialogsActivity activity;

    public DialogsReloadClickListener(MessagesDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Setting the page first means loadDialogs is called with 1, whatever page was loaded
        // before.
        MessagesDialogsActivity.setPage(activity, 1);
        activity.loadDialogs(MessagesDialogsActivity.getPage(activity));
        activity.showProgress();
    }
}

/*
 * Reports a failed session refresh in the conversation screen, as a Runnable holding the
 * MessagesLoadCallback that failed and its IOException.
 */
package app.messages.async;

import android.widget.Toast;

import java.io.IOException;
import java.net.ConnectException;

import app.util.AppHelpers;

public class ItemsSessionFailureHandler implements Runnable {

    public final MessagesLoadCallback owner;
    public final IOException error;

    public ItemsSessionFailureHandler(MessagesLoadCallback messagesLoadCallback,
                                      IOException error) {
        this.owner = messagesLoadCallback;
        this.error = error;
    }

    @Override
    public void run() {
        // Progress is hidden first so the screen stops waiting in every branch.
        owner.activity.hideProgress();
        // A ConnectException shows only the noConnection toast.
        if (error instanceof ConnectException) {
            Toast.makeText(owner.activity.getBaseContext(),
                    AppHelpers.getLabel("noConnection", "No Internet Connection"),
                    Toast.LENGTH_LONG).show();

        } else {

            // Other errors show their message when that is not empty, otherwise code 5010.
            if (AppHelpers.isNotEmpty(error.getMessage())) {
                owner.activity.showError(error.getMessage());
            } else {
                owner.activity.showError("5010");
            }

        }
    }

}

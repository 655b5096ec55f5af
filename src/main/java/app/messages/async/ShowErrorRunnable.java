/*
 * Runs on the UI thread to show one long toast built from the owning ItemsPollCallback's activity
 * context and the stored IOException. The branch chosen depends on the exception's type and
 * whether it carries a message.
 */
package app.messages.async;

import android.content.Context;
import android.widget.Toast;

import app.util.AppHelpers;

import java.io.IOException;
import java.net.ConnectException;

/**
 * Toast for a failed send. Connection failures get their own text, and other failures show
 * the exception message as the code.
 */
public class ShowErrorRunnable implements Runnable {
    public final ItemsPollCallback owner;
    public final IOException error;

    public ShowErrorRunnable(ItemsPollCallback owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        String errorMessage;
        Context context = this.owner.activity.getBaseContext();

        if (this.error instanceof ConnectException) {
            errorMessage = AppHelpers.getLabel("noConnection", "No Internet Connection");

        } else {
            // A non-empty exception message is shown in place of a numeric code. For a message of
            // timeout, the toast reads the errorOccurred label followed by ( Error Code: timeout
            // ). An empty or missing message falls back to code 5012.
            if (AppHelpers.isNotEmpty(this.error.getMessage())) {
                errorMessage = AppHelpers.getLabel("errorOccurred", "Error Occurred") + " ( Error Code: " + this.error.getMessage() + " )";
            } else {
                errorMessage = AppHelpers.getLabel("errorOccurred", "Error Occurred") + " ( Error Code: 5012 )";
            }
        }

        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }
}

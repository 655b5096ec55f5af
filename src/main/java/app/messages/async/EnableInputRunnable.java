/*
 * Runs on the UI thread after a send response and reads the conversation screen through the owning
 * ItemsPollCallback's activity. A successful response re-enables the chat input. Any exception
 * thrown while doing so is caught and reported instead of escaping the runnable.
 */
package app.messages.async;

import android.widget.Toast;

import app.util.AppHelpers;

import com.stfalcon.chatkit.messages.MessageInput;

import okhttp3.Response;

public class EnableInputRunnable implements Runnable {
    public final ItemsPollCallback owner;
    public final Response response;

    public EnableInputRunnable(ItemsPollCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // The input is re-enabled only when response.isSuccessful() holds; otherwise it stays as it was.
            if (this.response.isSuccessful()) {
                // Enable Message Input
                owner.activity.messageInput.setInputState(MessageInput.InputState.ENABLED);
            }
        } catch (Exception e) {
            // The fixed code 5002 marks a failure while re-enabling the input, for example if the
            // owner's activity or messageInput is null.
            String errorMessage = AppHelpers.getLabel("errorOccurred", "Error Occurred") + " ( Error Code: 5002 )";
            Toast.makeText(this.owner.activity.getBaseContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}

package app.messages.async;

import android.widget.Toast;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import app.util.AppHelpers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the reply to a sent message. The body is stored on the activity, and the UI is updated
 * only when that stored body is not null.
 */
public class ItemsPollCallback implements Callback {

    public final MessagesItemsActivity activity;

    public ItemsPollCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // IOException delivery does not happen on the main thread, so the error display is posted
        // to it.
        activity.runOnUiThread(new ShowErrorRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Replies arrive on OkHttp's thread too, so each toast is posted to the main thread.
        String jsonString;
        try {
            jsonString = response.body().string();
            MessagesItemsActivity.setResponseBody(activity, jsonString);
        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity.getBaseContext(),
                    AppHelpers.getLabel("errorOccurred", "Error Occurred") + " ( Error Code: 5001 )",
                    Toast.LENGTH_LONG).show());
            return;
        }

        if (MessagesItemsActivity.getResponseBody(activity) != null) {
            activity.runOnUiThread(new EnableInputRunnable(this, response));
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity.getBaseContext(),
                    AppHelpers.getLabel("errorOccurred", "Error Occurred") + " ( Error Code: 5001 )",
                    Toast.LENGTH_LONG).show());
        }
    }

}

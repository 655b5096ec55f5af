/*
 * Receives the OkHttp reply for a conversation load, stores the body on the activity and posts
 * ItemsLoadSuccessHandler to the main thread; transport failures post ItemsFailureHandler.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ItemsLoadCallback implements Callback {

    public final MessagesItemsActivity activity;

    public ItemsLoadCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ItemsFailureHandler(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String jsonString;
        try {
            // The body can be read only once, so it is kept on the activity for the handler to
            // parse.
            jsonString = response.body().string();
            MessagesItemsActivity.setResponseBody(activity, jsonString);
        } catch (Exception e) {
            activity.showError("5001");
            return;
        }
        // The handler runs only when the stored body reads back non-null; otherwise code 5001 is
        // shown.
        if (MessagesItemsActivity.getResponseBody(activity) != null) {
            activity.runOnUiThread(new ItemsLoadSuccessHandler(this, response));
        } else {
            activity.showError("5001");
        }
    }

}

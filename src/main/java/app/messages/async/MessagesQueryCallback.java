/*
 * Completion handler for a JsonArray message query. Each array element is turned into a Message
 * and inserted at the front of the activity's messageList and the chat adapter. The handler
 * records the last processed dateSent and clears the activity's loading flag. The activity
 * supplies currentUser, otherUser, the list, the adapter and the shared state fields.
 */
package app.messages.async;

import app.util.AppHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;

public class MessagesQueryCallback implements FutureCallback<JsonArray> {
    public final MessagesItemsActivity activity;

    public MessagesQueryCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, JsonArray messagesList) {
        if (messagesList != null) {

            if (messagesList.size() > 0) {
                JsonObject curItem;
                User messageUser;
                for (JsonElement curRes : messagesList) {
                    curItem = curRes.getAsJsonObject();

                    String messageId = AppHelpers.getString(curItem, "id");
                    String messageText = AppHelpers.getString(curItem, "messageText");
                    String dateSent = AppHelpers.getString(curItem, "dateSent");
                    String dateTime = AppHelpers.getString(curItem, "dateSentH");
                    // The sender is currentUser only when fromId equals the stored user id as
                    // text, for example "12" against 12. Any other value, including a missing one,
                    // is shown as otherUser.
                    if (AppHelpers.getString(curItem, "fromId").equals(String.valueOf(AppHelpers.getUserId(activity.getBaseContext()))))
                        messageUser = activity.currentUser;
                    else messageUser = activity.otherUser;

                    // Setup new message
                    Message message = new Message(messageId, messageUser, messageText, dateTime, dateSent);

                    // Inserting each message at index 0 reverses the array order in messageList.
                    // For [A, B] the list becomes [B, A, ...]. The adapter receives each message
                    // through addToStart with scrolling on.
                    activity.messageList.add(0, message);
                    activity.messagesAdapter.addToStart(message, true);

                    // Save last date sent
                    activity.lastDateSent = dateSent;
                }
            }

        } else if (e == null) {
            // With neither a result nor an error, loading stays as it was. An error with a null
            // result still falls through and clears loading.
            return;
        }

        // Reset loading status
        activity.loading = false;
    }
}

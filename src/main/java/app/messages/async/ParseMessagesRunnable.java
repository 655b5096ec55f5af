/*
 * UI-thread step of a message poll. The callback has already stored the raw body in the activity's
 * responseBody. When the HTTP status is successful, that text is parsed as a JSON array and each
 * element becomes a Message. The sender is chosen by comparing fromId with the stored user id. The
 * batch is appended to the end of the activity's messageList and then to the chat adapter. Every
 * exception is swallowed, so a bad poll changes nothing visible.
 */
package app.messages.async;

import app.util.AppHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class ParseMessagesRunnable implements Runnable {
    public final MessagesPollCallback callback;
    public final Response response;

    public ParseMessagesRunnable(MessagesPollCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            if (response.isSuccessful()) {
                // Parse the new messages
                JsonArray messagesList = null;
                // Messages are collected here before anything touches the activity. If any element
                // throws inside the loop, for example because it is not a JSON object, the whole
                // batch is dropped rather than partly added.
                List<Message> messages = new ArrayList<>();
                User messageUser;
                try {
                    // Text that is not a JSON array leaves messagesList null, so nothing is added.
                    messagesList = JsonParser.parseString(callback.activity.responseBody).getAsJsonArray();
                } catch (Exception ignored) {
                }
                if (messagesList != null && messagesList.size() > 0) {
                    for (JsonElement curRes : messagesList) {
                        JsonObject curItem = curRes.getAsJsonObject();

                        String messageId = AppHelpers.getString(curItem, "id");
                        String messageText = AppHelpers.getString(curItem, "messageText");
                        String dateSent = AppHelpers.getString(curItem, "dateSent");
                        String dateTime = AppHelpers.getString(curItem, "dateSentH");
                        // fromId is compared with the stored user id as a string. A match shows
                        // the message as currentUser; anything else is shown as otherUser.
                        if (AppHelpers.getString(curItem, "fromId").equals(String.valueOf(AppHelpers.getUserId(callback.activity.getBaseContext()))))
                            messageUser = callback.activity.currentUser;
                        else messageUser = callback.activity.otherUser;

                        messages.add(new Message(messageId, messageUser, messageText, dateTime, dateSent));
                    }

                    // Add these message to the List, Update Adapter
                    callback.activity.messageList.addAll(messages);
                    // The messages go to the end in array order with reverse false. This matches
                    // the addAll order used for messageList just above.
                    callback.activity.messagesAdapter.addToEnd(messages, false);
                }
            }
        } catch (Exception ignored) {
        }
    }
}

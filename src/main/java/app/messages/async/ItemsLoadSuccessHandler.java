/*
 * Turns a stored conversation reply into chat messages on the main thread. A 2xx reply is parsed
 * into a JSON object: its messageDet sets the recipient's id, name, avatar and the screen header,
 * and its messages array becomes Message objects added to the activity's list. Any exception
 * escaping these steps, such as from a malformed item, is shown as code 5002.
 */
package app.messages.async;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;
import com.solutionsbricks.eduopus.utils.App;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;

import okhttp3.Response;
import app.util.AppHelpers;
import app.util.ApiConstants;

public class ItemsLoadSuccessHandler implements Runnable {

    public final ItemsLoadCallback owner;
    public final Response response;

    public ItemsLoadSuccessHandler(ItemsLoadCallback itemsLoadCallback, Response response) {
        this.owner = itemsLoadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            if (response.isSuccessful()) {

                JsonObject conversation = null;
                try {
                    // If parsing fails, 5001 is shown and conversation stays null, which leads to
                    // hideProgress below.
                    conversation = JsonParser.parseString(MessagesItemsActivity.getResponseBody(owner.activity)).getAsJsonObject();
                } catch (Exception e) {
                    owner.activity.showError("5001");
                }

                if (conversation != null) {

                    // A missing messageDet hides progress and returns before setLoading, so the
                    // loading flag is left as it was.
                    JsonObject messageDet = conversation.getAsJsonObject("messageDet");

                    if (messageDet == null) {
                        owner.activity.hideProgress();
                        return;
                    }

                    // toId is stored first because the recipient avatar URL and the header both
                    // read it back.
                    MessagesItemsActivity.setToId(owner.activity,
                            AppHelpers.getString(messageDet, "toId"));

                    MessagesItemsActivity.setFullName(owner.activity,
                            AppHelpers.getString(messageDet, "fullName"));

                    // The avatar URL is base URL + USER_IMAGE_PATH + "/" + toId; for toId "42" it
                    // ends in USER_IMAGE_PATH/42.
                    MessagesItemsActivity.setRecipient(owner.activity, new User("1",
                            MessagesItemsActivity.getFullName(owner.activity),
                            App.getBaseUrl() + ApiConstants.USER_IMAGE_PATH + "/" +
                                    MessagesItemsActivity.getToId(owner.activity),
                            false));

                    // Integer.valueOf throws NumberFormatException when toId is not a decimal
                    // integer; the outer catch then shows 5002 and no messages are added.
                    owner.activity.setupHeader(MessagesItemsActivity.getFullName(owner.activity),
                            Integer.valueOf(MessagesItemsActivity.getToId(owner.activity)));

                    // A missing messages array returns early like a missing messageDet, after the
                    // header is already set.
                    JsonArray messages = conversation.getAsJsonArray("messages");

                    if (messages == null) {
                        owner.activity.hideProgress();
                        return;
                    }

                    // An empty array shows the no-messages view instead of the list.
                    if (messages.size() > 0) {

                        for (JsonElement message : messages) {
                            // getAsJsonObject throws for a non-object element, which stops the
                            // loop there; earlier items stay added but the change notification
                            // below is skipped.
                            JsonObject item = message.getAsJsonObject();

                            String id = AppHelpers.getString(item, "id");
                            String text = AppHelpers.getString(item, "messageText");
                            String created_at = AppHelpers.getString(item, "dateSent");
                            String dateSentH = AppHelpers.getString(item, "dateSentH");

                            // fromId is compared as a string with the saved user id, so a null
                            // fromId throws and ends up as 5002.
                            String fromId = AppHelpers.getString(item, "fromId");

                            // Messages sent by the signed-in user get the current user, others the recipient
                            Message response_message = new Message(
                                    id,
                                    fromId.equals(String.valueOf(AppHelpers.getUserId(owner.activity.getBaseContext())))
                                            ? MessagesItemsActivity.getCurrentUser(owner.activity)
                                            : MessagesItemsActivity.getRecipient(owner.activity),
                                    text,
                                    dateSentH,
                                    created_at
                            );

                            // Each message goes to index 0, so the array order is reversed ahead
                            // of existing items: JSON [a, b, c] yields [c, b, a, ...older].
                            MessagesItemsActivity.getMessages(owner.activity).add(0, response_message);

                        }

                        // One notification after the loop covers all insertions.
                        MessagesItemsActivity.notifyMessagesChanged(owner.activity);

                        owner.activity.showMessages();

                    } else {
                        owner.activity.showNoMessages();
                    }

                } else {
                    owner.activity.hideProgress();
                }

                // This is reached only when response.isSuccessful() is true and neither early return was
                // taken.
                MessagesItemsActivity.setLoading(owner.activity, false);

            } else {

                // When response.isSuccessful() is false, a session refresh is started instead of showing an
                // error.
                owner.activity.refreshSession();

            }
        } catch (Exception e) {
            owner.activity.showError("5002");
        }
    }
}

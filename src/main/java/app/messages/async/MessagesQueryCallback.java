package app.messages.async;

import app.helpers.AppHelpers;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;

public class MessagesQueryCallback implements d.m.a.b.g_2<d.j.c.q_2> {
    public final MessagesItemsActivity activity;

    public MessagesQueryCallback(MessagesItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * Items are inserted one at a time at index 0, so a received [A, B, C] ends as C, B, A at the
     * head of messageList.
     */
    @Override
    public void a(Exception e, d.j.c.q_2 messagesList) {
        if (messagesList != null) {

            if (messagesList.size() > 0) {
                d.j.c.v curItem;
                User messageUser;
                for (d.j.c.s_2 curRes : messagesList) {
                    curItem = curRes.h();

                    String messageId = AppHelpers.getString(curItem, "id");
                    String messageText = AppHelpers.getString(curItem, "messageText");
                    String dateSent = AppHelpers.getString(curItem, "dateSent");
                    String dateTime = AppHelpers.getString(curItem, "dateSentH");
                    if (AppHelpers.getString(curItem, "fromId").equals(String.valueOf(AppHelpers.getUserId(activity.getBaseContext()))))
                        messageUser = activity.currentUser;
                    else messageUser = activity.otherUser;

                    // Setup new message
                    Message message = new Message(messageId, messageUser, messageText, dateTime, dateSent);

                    activity.messageList.add(0, message);
                    activity.messagesAdapter.a(message, true);

                    // Save last date sent
                    activity.lastDateSent = dateSent;
                }
            }

        } else if (e == null) {
            // A null list with no exception keeps loading true; a null list with an exception, or
            // any non-null list, clears loading.
            return;
        }

        // Reset loading status
        activity.loading = false;
    }
}

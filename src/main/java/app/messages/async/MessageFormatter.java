/*
 * Builds a one-line text form of a chat message from the sender name, the text and a date stamp,
 * all in the default locale.
 */
package app.messages.async;

import com.solutionsbricks.eduopus.messages.BaseMessagesActivity;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageFormatter implements MessagesListAdapter.Formatter<Message> {

    public final BaseMessagesActivity activity;

    public MessageFormatter(BaseMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public String format(Message message) {
        // The pattern gives the abbreviated month, the day, the abbreviated weekday, then a
        // 12-hour time with AM or PM.
        String createdAt = new SimpleDateFormat("MMM d, EEE 'at' h:mm a", Locale.getDefault())
                .format(message.getCreatedAt());
        String text = message.getText();
        // Messages with no text read as "name: [attachment] (stamp)".
        if (text == null) text = "[attachment]";
        return String.format(Locale.getDefault(), "%s: %s (%s)",
                message.getUser().getName(), text, createdAt);
    }
}

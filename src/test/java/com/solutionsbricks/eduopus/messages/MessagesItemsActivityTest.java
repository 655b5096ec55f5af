/*
 * Drives the conversation screen, opened with a conversation id extra, against the local server.
 * open keeps the ActivityController so lifecycle steps such as pause can be driven, and texts
 * renders messageList as "name: text" for comparison. karimSends posts as the other participant
 * with that user's token straight to the send path, and poll advances the main looper's clock by
 * one poll interval so the activity's scheduled poll runs without real waiting.
 */
package com.solutionsbricks.eduopus.messages;

import static app.TestServer.waitFor;
import static app.TestServer.response;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.utils.App;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.TestServer;
import app.messages.async.ItemsPollCallback;
import app.messages.async.MessageFormatter;
import app.messages.async.MessagesLoadCallback;
import app.util.ApiConstants;
import app.util.AppHelpers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesItemsActivityTest {
    private SchoolServer server;
    /**
     * Kept so a test can pause the activity after it was set up.
     */
    private ActivityController<MessagesItemsActivity> controller;
    private MessagesItemsActivity activity;

    @After
    public void stopServer() {
        server.stop();
    }

    private void open(String token, String conversationId) throws Exception {
        server = TestServer.start(token);
        controller = Robolectric.buildActivity(MessagesItemsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagesItemsActivity.class)
                        .putExtra(MessagesItemsActivity.EXTRA_CONVERSATION_ID, conversationId)).setup();
        activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Message message : activity.messageList) {
            texts.add(message.getUser().getName() + ": " + message.getText());
        }
        return texts;
    }

    /**
     * The five newest messages of conversation 1, oldest first, which is what the first load
     * shows.
     */
    private static final List<String> NEWEST_FIVE = List.of("Karim Hassan: At 8:00 from the main gate.",
            "Me: Should she bring lunch?", "Karim Hassan: Yes, and a water bottle.", "Me: Noted, thanks.",
            "Karim Hassan: You are welcome.");

    private void karimSends(String text) throws Exception {
        // Executed synchronously and closed at once, so the message is on the server before the
        // test polls.
        App.httpClient.newCall(new Request.Builder().url(App.getBaseUrl() + ApiConstants.SEND_MESSAGE_PATH)
                .header("Authorization", "Bearer token-karim")
                .post(new FormBody.Builder().add("id", "1").add("messageText", text).build()).build()).execute().close();
    }

    private void poll() {
        // idleFor moves the looper clock forward by the interval, so a poll posted with that delay
        // runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessagesItemsActivity.POLL_INTERVAL_MILLIS));
    }

    @Test
    public void opensWithHeaderAndNewestMessagesOldestFirst() throws Exception {
        open("token-sara", "1");
        assertEquals("Karim Hassan", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(NEWEST_FIVE, texts());
        ImageView avatar = activity.findViewById(R.id.avatar);
        waitFor(() -> avatar.getDrawable() != null);
        // 48 pixels means the avatar was fetched with the token, not Robolectric's 100x100
        // fallback for undecodable bytes.
        assertEquals(48, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anEmptyConversationShowsNoMessages() throws Exception {
        // A conversation with no messages shows the no_messages view.
        open("token-omar", "4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_messages).getVisibility());
    }

    @Test
    public void rowsReadAsTheFormatterGivesThem() throws Exception {
        open("token-sara", "1");
        ListView list = activity.findViewById(R.id.messages);
        String row = ((TextView) activity.messagesAdapter.getView(4, null, list)).getText().toString();
        // Position 4 is the newest message; the date is matched loosely, so the check holds in any
        // time zone.
        assertTrue(row, row.matches("Karim Hassan: You are welcome\\. \\(\\w+ \\d+, \\w+ at \\d+:\\d\\d \\w+\\)"));
        Message attachment = new Message("9", new User("2", "Karim Hassan", null, false), null, "", "0");
        // A message built with these arguments is formatted with the [attachment] marker in place
        // of text.
        assertTrue(new MessageFormatter(activity).format(attachment).startsWith("Karim Hassan: [attachment] ("));
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheConversationLoaded() throws Exception {
        open("token-sara-expired", "1");
        waitFor(() -> activity.messageList.size() == 5);
        assertNotEquals("token-sara-expired", AppHelpers.getToken(activity));

        // A {} load reply gives error code 5011, the same as on the list screen.
        new MessagesLoadCallback(activity).onResponse(null, response(200, ResponseBody.create("{}", null)));
        waitFor(() -> "Error Occurred ( Error Code: 5011 )".equals(ShadowToast.getTextOfLatestToast()));

        // With the server down, a session refresh ends in the No Internet Connection toast.
        server.stop();
        activity.refreshSession();
        waitFor(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pollingAddsNewMessagesOnceWhileShown() throws Exception {
        open("token-sara", "1");
        karimSends("See you on Thursday.");
        poll();
        // The first poll picks up the new message and makes the list six long.
        waitFor(() -> activity.messageList.size() == 6);
        poll();
        // A second poll, given time and an idle, must not add the same message again, so the count
        // stays at six.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Karim Hassan: See you on Thursday.", texts().get(5));
        assertEquals(6, activity.messageList.size());

        controller.pause();
        // Pausing must leave no poll queued on the activity's handler.
        assertFalse(MessagesItemsActivity.getHandler(activity).hasCallbacks(MessagesItemsActivity.getPollRunnable(activity)));
    }

    @Test
    public void scrollingToTheTopLoadsOlderMessagesOnce() throws Exception {
        open("token-sara", "1");
        ListView list = activity.findViewById(R.id.messages);
        // Two idle scroll events in a row; only one older page may be requested, which the count
        // of seven checks.
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> !activity.loading);
        // Time for a second request's reply to land, had the second scroll sent one.
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Seven is the five already shown plus two older messages put in front, oldest first.
        assertEquals(7, activity.messageList.size());
        assertEquals("Karim Hassan: Good morning, the school trip is on Thursday.", texts().get(0));
        assertEquals("Me: Thank you. What time does the bus leave?", texts().get(1));
        assertEquals(NEWEST_FIVE, texts().subList(2, 7));
        assertEquals("1764572400", activity.lastDateSent);
    }

    @Test
    public void sendingDisablesTheInputUntilTheServerAnswers() throws Exception {
        open("token-sara", "1");
        activity.messageInput.input.setText("Thank you!");
        activity.messageInput.send.performClick();
        // The input is disabled at once on click and enabled again when the send reply arrives.
        assertFalse(activity.messageInput.input.isEnabled());
        waitFor(() -> activity.messageInput.input.isEnabled());
        // A poll runs before waiting for the sent message to appear as the sixth entry.
        poll();
        waitFor(() -> activity.messageList.size() == 6);
        assertEquals("Me: Thank you!", texts().get(5));

        server.stop();
        // With the server down, sending ends in the No Internet Connection toast.
        activity.sendMessage("Are you there?");
        waitFor(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreadableSendReplyShowsError5001() throws Exception {
        open("token-sara", "1");
        // The source is closed before anyone reads it, so reading the body fails and the callback
        // shows error 5001.
        BufferedSource closed = Okio.buffer(Okio.source(new ByteArrayInputStream(new byte[0])));
        closed.close();
        // OkHttp delivers the reply on its own thread, which has no Looper.
        Thread network = new Thread(() -> new ItemsPollCallback(activity)
                .onResponse(null, response(200, ResponseBody.create(closed, null, -1))));
        network.start();
        network.join();
        waitFor(() -> "Error Occurred ( Error Code: 5001 )".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reloadLoadsAgainWithoutDuplicates() throws Exception {
        open("token-sara", "1");
        // The reload shows progress again and must end with the same five messages, none
        // duplicated.
        activity.findViewById(R.id.reload).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(NEWEST_FIVE, texts());
    }
}

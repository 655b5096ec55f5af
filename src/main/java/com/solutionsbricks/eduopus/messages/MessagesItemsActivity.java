/*
 * Shows one conversation and keeps it current. onCreate reads the conversation id from the intent,
 * builds the adapter over messageList and starts a fresh load. While the screen is resumed,
 * pollRunnable runs on the main-thread handler to fetch newer messages, and a scroll that comes to
 * rest at the top fetches older ones. The loading flag stops these requests from overlapping: a
 * full load and the older-messages fetch set it, polls and top-of-list fetches skip while it is
 * set, and nothing in this class clears it. The async callbacks reach the private state through
 * the static accessors.
 */
package com.solutionsbricks.eduopus.messages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.iraqna.ajeal2.R;
import com.koushikdutta.ion.Ion;
import com.solutionsbricks.eduopus.utils.App;
import com.solutionsbricks.solbricksframework.messages.model.Message;
import com.solutionsbricks.solbricksframework.messages.model.User;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.messages.async.ItemsLoadCallback;
import app.messages.async.ItemsPollCallback;
import app.messages.async.ItemsRefreshScheduler;
import app.messages.async.ItemsReloadClickListener;
import app.messages.async.MessageFormatter;
import app.messages.async.MessagesLoadCallback;
import app.messages.async.MessagesPollCallback;
import app.messages.async.MessagesQueryCallback;
import app.util.ApiConstants;
import app.util.AppHelpers;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * One conversation: its messages, oldest at the top, and the input to send more.
 */
public class MessagesItemsActivity extends BaseMessagesActivity implements AbsListView.OnScrollListener {
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    /**
     * Five seconds: the delay before the first poll after onResume, and the interval given to
     * ItemsRefreshScheduler.
     */
    public static final long POLL_INTERVAL_MILLIS = 5000;

    /**
     * The body of the last reply, whichever request it answered.
     */
    public String responseBody;
    public boolean sessionRefreshed;
    /**
     * While true, pollMessages and the top-of-list fetch do nothing; setLoading is the accessor
     * for clearing it.
     */
    public boolean loading;
    /**
     * The cursor for fetching older messages. A fresh load resets it to null, and then the oldest
     * held message's time in seconds is used instead.
     */
    public String lastDateSent;
    public User currentUser;
    public User otherUser;
    public final List<Message> messageList = new ArrayList<>();
    public MessagesListAdapter<Message> messagesAdapter;
    public MessageInput messageInput;

    private String conversationId;
    private String toId;
    private String fullName;
    /**
     * Bound to the main looper, so the poll runnable runs on the UI thread even when it is posted
     * from a background callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once per activity, so removeCallbacks in onPause finds the same instance that
     * onResume posted.
     */
    private final Runnable pollRunnable = new ItemsRefreshScheduler(this, POLL_INTERVAL_MILLIS);
    private View progress;
    private TextView noMessages;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        // Every request on this screen sends this value as its "id" parameter.
        conversationId = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        // The signed-in user: id from preferences (0 when none is stored), named with the "me"
        // label or "Me".
        currentUser = new User(String.valueOf(AppHelpers.getUserId(this)),
                AppHelpers.getLabel("me", "Me"), null, true);
        progress = findViewById(R.id.progress);
        noMessages = findViewById(R.id.no_messages);
        messagesAdapter = new MessagesListAdapter<>(messageList, new MessageFormatter(this));
        listView = findViewById(R.id.messages);
        listView.setAdapter(messagesAdapter);
        listView.setOnScrollListener(this);
        messageInput = findViewById(R.id.input);
        // Every send from the input goes to sendMessage with the typed text.
        messageInput.setInputListener(this::sendMessage);
        findViewById(R.id.reload).setOnClickListener(new ItemsReloadClickListener(this));
        showProgress();
        // 0 asks for a fresh load of the newest messages.
        loadMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts one pending run, and onPause removes it, so no poll starts while the
        // screen is paused.
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * These static accessors let the async classes reach the private fields.
     */
    public static String getResponseBody(MessagesItemsActivity activity) {
        return activity.responseBody;
    }

    public static void setResponseBody(MessagesItemsActivity activity, String responseBody) {
        activity.responseBody = responseBody;
    }

    public static String getToId(MessagesItemsActivity activity) {
        return activity.toId;
    }

    public static void setToId(MessagesItemsActivity activity, String toId) {
        activity.toId = toId;
    }

    public static String getFullName(MessagesItemsActivity activity) {
        return activity.fullName;
    }

    public static void setFullName(MessagesItemsActivity activity, String fullName) {
        activity.fullName = fullName;
    }

    public static User getRecipient(MessagesItemsActivity activity) {
        return activity.otherUser;
    }

    public static void setRecipient(MessagesItemsActivity activity, User recipient) {
        activity.otherUser = recipient;
    }

    public static User getCurrentUser(MessagesItemsActivity activity) {
        return activity.currentUser;
    }

    public static List<Message> getMessages(MessagesItemsActivity activity) {
        return activity.messageList;
    }

    public static void notifyMessagesChanged(MessagesItemsActivity activity) {
        activity.messagesAdapter.notifyDataSetChanged();
    }

    public static void setLoading(MessagesItemsActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static Handler getHandler(MessagesItemsActivity activity) {
        return activity.handler;
    }

    public static Runnable getPollRunnable(MessagesItemsActivity activity) {
        return activity.pollRunnable;
    }

    /**
     * Loads the newest messages, skipping the first "from" of them; 0 loads the conversation
     * afresh, so what the list held is dropped first.
     */
    public void loadMessages(int from) {
        // A fresh load first empties the list and the older-messages cursor, and tells the adapter
        // at once so old rows are not drawn while the request runs.
        if (from == 0) {
            messageList.clear();
            lastDateSent = null;
            messagesAdapter.notifyDataSetChanged();
        }
        // Set before enqueueing, so a poll or scroll that fires during the request is skipped.
        loading = true;
        App.httpClient.newCall(App.request(this, ApiConstants.CONVERSATION_PATH + "?id=" + conversationId
                + "&from=" + from).build()).enqueue(new ItemsLoadCallback(this));
    }

    public void refreshSession() {
        // A POST with an empty body; MessagesLoadCallback handles the reply.
        App.httpClient.newCall(App.request(this, ApiConstants.REFRESH_SESSION_PATH)
                .post(RequestBody.create(new byte[0])).build()).enqueue(new MessagesLoadCallback(this));
    }

    /**
     * Asks for the messages sent after the newest one held. Skipped while the conversation
     * loads, since that load brings them too.
     */
    public void pollMessages() {
        if (loading) {
            return;
        }
        // The last held message counts as the newest; for example, 1,000,500 ms gives after=1000.
        // With nothing held, after=0.
        long after = messageList.isEmpty() ? 0 : dateSent(messageList.get(messageList.size() - 1));
        App.httpClient.newCall(App.request(this, ApiConstants.MESSAGES_AFTER_PATH + "?id=" + conversationId
                + "&after=" + after).build()).enqueue(new MessagesPollCallback(this));
    }

    public void sendMessage(CharSequence text) {
        // The input stays disabled until something re-enables it; ItemsPollCallback handles the
        // reply.
        messageInput.setInputState(MessageInput.InputState.DISABLED);
        // Sent as a form body with the conversation id and the message text.
        RequestBody body = new FormBody.Builder().add("id", conversationId)
                .add("messageText", text.toString()).build();
        App.httpClient.newCall(App.request(this, ApiConstants.SEND_MESSAGE_PATH).post(body).build())
                .enqueue(new ItemsPollCallback(this));
    }

    /**
     * A scroll that comes to rest at the top of the list asks, when not already loading, for the
     * messages before the oldest one held.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Carries on only for a scroll that has stopped with the first row visible, a non-empty
        // list and no request running.
        if (scrollState != SCROLL_STATE_IDLE || view.getFirstVisiblePosition() > 0 || messageList.isEmpty()
                || loading) {
            return;
        }
        // Uses lastDateSent when it is set; otherwise the oldest held message's time in seconds,
        // for example 1000 for a message at 1,000,500 ms.
        String before = lastDateSent != null ? lastDateSent : String.valueOf(dateSent(messageList.get(0)));
        // Set before the request, so more scrolls at the top don't send duplicates.
        loading = true;
        // This call goes through Ion rather than App.httpClient, so the bearer token is added by
        // hand here.
        Ion.with(this).load(App.getBaseUrl() + ApiConstants.MESSAGES_BEFORE_PATH + "?id=" + conversationId
                        + "&before=" + before)
                .setHeader("Authorization", "Bearer " + AppHelpers.getToken(this))
                .asJsonArray().setCallback(new MessagesQueryCallback(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private static long dateSent(Message message) {
        // Integer division turns milliseconds into whole seconds, for example 1,000,999 ms gives
        // 1000; this is the value sent in the after and before queries.
        return message.getCreatedAt().getTime() / 1000L;
    }

    public void setupHeader(String name, Integer toId) {
        ((TextView) findViewById(R.id.name)).setText(name);
        // The avatar URL is the base URL, the image path, "/" and toId.
        imageLoader.loadImage((ImageView) findViewById(R.id.avatar),
                App.getBaseUrl() + ApiConstants.USER_IMAGE_PATH + "/" + toId);
    }

    /**
     * Only hides the progress; the adapter already holds the messages.
     */
    public void showMessages() {
        hideProgress();
    }

    /**
     * The "no messages" text stands in for the list while it is empty.
     */
    public void showNoMessages() {
        hideProgress();
        // From here on the ListView shows noMessages whenever the adapter is empty, and hides it
        // once rows arrive.
        listView.setEmptyView(noMessages);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * May be called off the UI thread: it posts itself there.
     */
    public void showError(String code) {
        // Posting to the UI thread lets background callbacks call this directly. The toast reads,
        // for example, "Error Occurred ( Error Code: 5002 )".
        runOnUiThread(() -> {
            hideProgress();
            Toast.makeText(getBaseContext(), AppHelpers.getLabel("errorOccurred", "Error Occurred")
                    + " ( Error Code: " + code + " )", Toast.LENGTH_LONG).show();
        });
    }
}

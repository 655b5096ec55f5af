/*
 * Drives the conversation list screen against the local server with seeded users whose tokens give
 * two conversations, none, or an expired session. open starts the server, builds the activity and
 * waits until the progress view is gone. Rows are read from the ListView's child views, which
 * exist only once the list has laid them out. Failure paths call DialogsLoadCallback and
 * DialogsRefreshCallback directly with hand-made replies and then match the toast text.
 */
package com.solutionsbricks.eduopus.messages;

import static app.TestServer.response;
import static app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.app.SearchUserView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.TestServer;
import app.messages.async.DialogsLoadCallback;
import app.messages.async.DialogsRefreshCallback;
import app.util.AppHelpers;
import okhttp3.ResponseBody;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesDialogsActivityTest {
    private SchoolServer server;
    private MessagesDialogsActivity activity;
    private ListView list;

    /**
     * server is only set in open, so a test that skips open fails here with a
     * NullPointerException.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    private void open(String token) throws Exception {
        server = TestServer.start(token);
        activity = Robolectric.buildActivity(MessagesDialogsActivity.class).setup().get();
        list = activity.findViewById(R.id.dialogs);
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    private String row(int position, int view) {
        // getChildAt counts the rows on screen, which match adapter positions only while the list
        // starts at the top.
        return ((TextView) list.getChildAt(position).findViewById(view)).getText().toString();
    }

    @Test
    public void listsPageOneWithNamesLastMessagesAndAvatars() throws Exception {
        open("token-sara");
        waitFor(() -> list.getChildCount() == 2);
        // Row 0 shows the partner's name and the newest message of that conversation.
        assertEquals("Layla Ali", row(0, R.id.name));
        assertEquals("The homework is due next Sunday.", row(0, R.id.last_message));
        assertEquals("Karim Hassan", row(1, R.id.name));
        // The stand-in serves its 48x48 avatars only with the Bearer token; Robolectric turns a
        // body it cannot decode into a 100x100 bitmap.
        ImageView avatar = list.getChildAt(1).findViewById(R.id.avatar);
        waitFor(() -> avatar.getDrawable() != null);
        assertEquals(48, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anEmptyListShowsNoMessages() throws Exception {
        open("token-noor");
        // A user with no conversations gets the empty view once loading ends.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void loadFailuresAreShown() throws Exception {
        open("token-sara");
        server.stop();
        activity.loadDialogs(1);
        waitFor(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        // Direct calls show how failures become toasts: an IOException's message becomes the error
        // code, one without a message shows 5012, and a 200 reply with a null body shows 5001.
        DialogsLoadCallback callback = new DialogsLoadCallback(activity, 1);
        callback.onFailure(null, new IOException("timeout"));
        waitFor(() -> "Error Occurred ( Error Code: timeout )".equals(ShadowToast.getTextOfLatestToast()));
        callback.onFailure(null, new IOException());
        waitFor(() -> "Error Occurred ( Error Code: 5012 )".equals(ShadowToast.getTextOfLatestToast()));
        // A null body is allowed here because TestServer.response does not require one.
        callback.onResponse(null, response(200, null));
        waitFor(() -> "Error Occurred ( Error Code: 5001 )".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anExpiredSessionIsRefreshedOnce() throws Exception {
        open("token-sara-expired");
        waitFor(() -> list.getChildCount() == 2);
        // A changed token shows the expired one was swapped through a refresh before the two rows
        // loaded.
        assertNotEquals("token-sara-expired", AppHelpers.getToken(activity));

        // A refresh reply of {} gives error code 5011.
        new DialogsRefreshCallback(activity).onResponse(null, response(200, ResponseBody.create("{}", null)));
        waitFor(() -> "Error Occurred ( Error Code: 5011 )".equals(ShadowToast.getTextOfLatestToast()));

        // A failure after the refresh shows the server's message instead of refreshing again.
        AppHelpers.saveToken(activity, "token-sara-expired");
        activity.loadDialogs(1);
        waitFor(() -> "Error Occurred ( Error Code: Invalid token )".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reloadAndRefreshLoadPageOneAgain() throws Exception {
        open("token-noor");
        // The first load with the other token was empty, so two rows after the reload prove it
        // fetched again with the new token.
        AppHelpers.saveToken(activity, "token-sara");
        // The page is set to 3 so the assertion can show that reload resets it to 1.
        MessagesDialogsActivity.setPage(activity, 3);
        activity.findViewById(R.id.reload).performClick();
        assertEquals(1, MessagesDialogsActivity.getPage(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        waitFor(() -> list.getChildCount() == 2);

        MessagesDialogsActivity.setPage(activity, 3);
        // The refresh button resets the page the same way and shows progress while loading.
        activity.findViewById(R.id.refresh).performClick();
        assertEquals(1, MessagesDialogsActivity.getPage(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        // getCount counts adapter items: still two, so refreshing replaced the rows instead of
        // appending them.
        assertEquals(2, list.getCount());
    }

    @Test
    public void searchOpensWithFades() throws Exception {
        open("token-sara");
        activity.findViewById(R.id.search).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(SearchUserView.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The search screen must open with the fade-in and fade-out animations.
        assertEquals(R.anim.fadein, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void tappingAConversationOpensIt() throws Exception {
        open("token-sara");
        waitFor(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessagesItemsActivity.class.getName(), intent.getComponent().getClassName());
        // The conversation id travels as a string extra, and for the first row it is "2".
        assertEquals("2", intent.getStringExtra(MessagesItemsActivity.EXTRA_CONVERSATION_ID));
    }
}

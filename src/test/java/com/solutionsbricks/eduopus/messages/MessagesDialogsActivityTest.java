package com.solutionsbricks.eduopus.messages;

import static app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.iraqna.ajeal2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestServer;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesDialogsActivityTest {
    private SchoolServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void opensAndListsPageOne() throws Exception {
        server = TestServer.start("token-sara");
        MessagesDialogsActivity activity = Robolectric.buildActivity(MessagesDialogsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.dialogs);
        waitFor(() -> list.getAdapter().getCount() == 2);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        assertEquals("Layla Ali", name.getText().toString());
    }
}

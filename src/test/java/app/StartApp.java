/*
 * A launch harness rather than a check: it asserts nothing and only prints what the conversations
 * screen shows once loading ends. print walks the view tree twice, first silently as the wait
 * condition until every visible picture has a drawable, then once more to write the texts and
 * pictures to standard output. The signed-in token comes from the "token" system property.
 */
package app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

/**
 * Starts the app as a user would here: the school server stand-in with its seed data, then the
 * conversations screen with Robolectric as the host, printing what the screen shows. The README's
 * start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The system property lets a run choose another seeded user; without it the first seeded
        // token is used.
        SchoolServer server = TestServer.start(System.getProperty("token", "token-sara"));
        MessagesDialogsActivity activity = Robolectric.buildActivity(MessagesDialogsActivity.class).setup().get();
        // The progress view being gone marks the end of the first load; rows and avatars can still
        // be arriving.
        TestServer.waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        View screen = activity.getWindow().getDecorView();
        // Silent passes repeat until every visible image has loaded, since avatars can land after
        // the rows.
        TestServer.waitFor(() -> print(screen, false));
        print(screen, true);
        // Any toast, such as a load error, is reported too, so a failed start shows up in the
        // output.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop();
    }

    /**
     * Prints, if asked, the texts and pictures shown; false while a picture has not loaded yet.
     */
    private static boolean print(View view, boolean out) {
        boolean loaded = true;
        // Hidden or gone views, with everything under them, print nothing and count as loaded.
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        } else if (view instanceof ImageView) {
            loaded = ((ImageView) view).getDrawable() != null;
            if (out) {
                System.out.println(loaded ? "[picture]" : "[no picture]");
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0 && out) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // &= keeps visiting every child after one reports false, so the printing pass
                // still writes all texts.
                loaded &= print(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return loaded;
    }
}

/*
 * Handles a finished conversations-page request when run() is called. A successful reply is parsed
 * from the body the activity already holds and shown as the requested page. A failed reply leads
 * to one session refresh, and a failure after that shows the server's message. The class keeps no
 * state of its own: the body and the sessionRefreshed flag live on the activity, so the body must
 * be stored there before run() is called.
 */
package app.messages.async;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

import okhttp3.Response;
import app.util.AppHelpers;

/**
 * Built with the callback that made the request and its response; run() reads both only through
 * these final fields.
 */
public class DialogsLoadSuccessHandler implements Runnable {

    public final DialogsLoadCallback owner;
    public final Response response;

    public DialogsLoadSuccessHandler(DialogsLoadCallback dialogsLoadCallback, Response response) {
        this.owner = dialogsLoadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Any unexpected exception below ends in code 5002.
        try {
            // OkHttp counts only status codes 200 to 299 as successful; any other status goes to
            // the refresh-or-error branches below.
            if (response.isSuccessful()) {

                JsonObject dialogsPage = null;
                try {
                    // If parsing fails, 5001 is shown and dialogsPage stays null, which leads to
                    // hideProgress below.
                    dialogsPage = JsonParser.parseString(
                            MessagesDialogsActivity.getResponseBody(owner.activity)).getAsJsonObject();
                } catch (Exception e) {
                    owner.activity.showError("5001");
                }

                // A parsed object that lacks a "messages" array makes getAsJsonArray return null,
                // and what showDialogs does with that lands in the outer catch.
                if (dialogsPage != null) {
                    // requestId is the page that was asked for.
                    owner.activity.showDialogs(owner.requestId, dialogsPage.getAsJsonArray("messages"));
                } else {
                    owner.activity.hideProgress();
                }

            } else if (!MessagesDialogsActivity.getSessionRefreshed(owner.activity)) {

                // The session is refreshed once; its success handler reloads page 1.
                owner.activity.refreshSession();

            } else {

                // Reached only when the reply failed after the session was already refreshed. The
                // body's "message" is shown, or the errorOccurred label when it has none.
                owner.activity.showError(
                        AppHelpers.getErrorMessage(owner.activity.getBaseContext(),
                                MessagesDialogsActivity.getResponseBody(owner.activity)));

            }
        } catch (Exception e) {
            owner.activity.showError("5002");
        }
    }
}

/*
 * Finishes a session refresh on the main thread. On a 2xx reply it parses the stored body as a
 * JSON object, saves its token, marks the session refreshed and reloads dialogs from page 1;
 * otherwise it shows an error built from the body. Any exception thrown along the way is caught
 * and shown as code 5002.
 */
package app.messages.async;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

import okhttp3.Response;
import app.util.AppHelpers;

public class DialogsRefreshSuccessHandler implements Runnable {

    public final DialogsRefreshCallback owner;
    public final Response response;

    public DialogsRefreshSuccessHandler(DialogsRefreshCallback dialogsRefreshCallback,
                                        Response response) {
        this.owner = dialogsRefreshCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // isSuccessful is true for HTTP codes 200 to 299.
            if (response.isSuccessful()) {
                JsonObject loggedinuser = null;
                try {
                    // Reads the body stored by DialogsRefreshCallback; a malformed or non-object
                    // body throws, shows 5001 and leaves loggedinuser null.
                    loggedinuser = JsonParser.parseString(
                            MessagesDialogsActivity.getResponseBody(owner.activity)).getAsJsonObject();
                } catch (Exception e) {
                    owner.activity.showError("5001");
                }

                if (loggedinuser != null) {

                    String token = AppHelpers.getString(loggedinuser, "token");

                    // A token needs at least two characters: null, empty or one-character values
                    // fall to code 5011. For example "ab" is saved, "a" is not.
                    if (token != null && token.length() > 1) {

                        // The token is saved before the reload, so image loads, which read the
                        // saved token each time, use the new one.
                        AppHelpers.saveToken(owner.activity.getBaseContext(),
                                token);

                        MessagesDialogsActivity.setSessionRefreshed(owner.activity, true);

                        // The page is reset to 1 so the reload starts from the top of the list.
                        MessagesDialogsActivity.setPage(owner.activity, 1);
                        owner.activity.loadDialogs(MessagesDialogsActivity.getPage(owner.activity));

                    } else {
                        owner.activity.showError("5011");
                    }
                } else {
                    owner.activity.showError("5001");
                }

            } else {

                // When response.isSuccessful() is false, the error text comes from the stored body.
                owner.activity.showError(
                        AppHelpers.getErrorMessage(owner.activity.getBaseContext(),
                                MessagesDialogsActivity.getResponseBody(owner.activity)));

            }
        } catch (Exception e) {
            owner.activity.showError("5002");
        }
    }

}

/*
 * Completes a session refresh for the conversation screen. On a 2xx reply it parses the stored
 * body, saves the token and calls loadMessages(0) to retry the load. A non-2xx reply shows the
 * error text from the body, and any exception escaping these steps shows code 5002.
 */
package app.messages.async;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import okhttp3.Response;
import app.util.AppHelpers;

public class ItemsSessionSuccessHandler implements Runnable {

    public final MessagesLoadCallback owner;
    public final Response response;

    public ItemsSessionSuccessHandler(MessagesLoadCallback messagesLoadCallback,
                                      Response response) {
        this.owner = messagesLoadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            if (response.isSuccessful()) {



                JsonObject loggedinuser = null;

                try {
                    // Reads the body kept on MessagesItemsActivity; a malformed or non-object body
                    // throws, shows 5001 and leaves loggedinuser null.
                    loggedinuser = JsonParser.parseString(MessagesItemsActivity.getResponseBody(owner.activity)).getAsJsonObject();
                } catch (Exception e) {
                    owner.activity.showError("5001");
                }

                if (loggedinuser != null) {

                    String token = AppHelpers.getString(loggedinuser, "token");

                    // Tokens shorter than two characters, null or empty included, are rejected
                    // with 5011 and nothing is reloaded.
                    if (token != null && token.length() > 1) {

                        // Saving before loadMessages means image loads, which read the token each
                        // time, pick up the new one.
                        AppHelpers.saveToken(owner.activity.getBaseContext(),
                                token);

                        // Unlike the dialogs refresh, no session-refreshed flag is set here.
                        owner.activity.loadMessages(0);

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
                                MessagesItemsActivity.getResponseBody(owner.activity)));

            }
        } catch (Exception e) {
            owner.activity.showError("5002");
        }
    }

}

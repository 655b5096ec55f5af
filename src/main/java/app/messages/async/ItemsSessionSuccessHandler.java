package app.messages.async;

import com.solutionsbricks.eduopus.messages.MessagesItemsActivity;

import o.P;
import app.util.AppHelpers;

public class ItemsSessionSuccessHandler implements Runnable {

    public final MessagesLoadCallback owner;
    public final P response;

    public ItemsSessionSuccessHandler(MessagesLoadCallback dialogsLoadCallback,
                                      P response) {
        this.owner = dialogsLoadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Any unexpected exception below ends in code 5002.
        try {
            if (response.r()) {


                d.j.c.x jParser = new d.j.c.x();

                d.j.c.v loggedinuser = null;

                try {
                    // If parsing fails, 5001 is shown and loggedinuser stays null, so 5001 is
                    // shown again below.
                    loggedinuser = jParser.a(MessagesItemsActivity.getResponseBody(owner.activity)).h();
                } catch (Exception e) {
                    owner.activity.showError("5001");
                }

                if (loggedinuser != null) {

                    String token = AppHelpers.getString(loggedinuser, "token");

                    // A null or one-character token counts as missing and gives 5011.
                    if (token != null && token.length() > 1) {

                        token = AppHelpers.getString(loggedinuser, "token");

                        AppHelpers.saveToken(owner.activity.getBaseContext(),
                                token);

                        // The messages are reloaded from 0 only after the new token has been
                        // saved.
                        owner.activity.loadMessages(0);

                    } else {
                        owner.activity.showError("5011");
                    }

                } else {
                    owner.activity.showError("5001");
                }

            } else {

                // When response.r() is false, the error text comes from the stored body.
                owner.activity.showError(
                        AppHelpers.getErrorMessage(owner.activity.getBaseContext(),
                                MessagesItemsActivity.getResponseBody(owner.activity)));

            }
        } catch (Exception e) {
            owner.activity.showError("5002");
        }
    }

}

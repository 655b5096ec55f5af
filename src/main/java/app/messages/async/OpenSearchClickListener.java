/*
 * Opens the SearchUserView screen from the dialogs screen with a fade transition when the bound
 * view is clicked.
 */
package app.messages.async;

import android.content.Intent;
import android.view.View;

import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.app.SearchUserView;
import com.solutionsbricks.eduopus.messages.MessagesDialogsActivity;

public class OpenSearchClickListener implements View.OnClickListener {


    public final MessagesDialogsActivity activity;

    public OpenSearchClickListener(MessagesDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getBaseContext(), SearchUserView.class);
        activity.startActivity(intent);
        // overridePendingTransition must directly follow startActivity so that the fade in and
        // fade out animations replace the default transition for this switch.
        activity.overridePendingTransition(
                R.anim.fadein,
                R.anim.fadeout
        );
    }
}

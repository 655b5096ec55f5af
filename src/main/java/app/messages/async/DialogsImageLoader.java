/*
 * Loads avatar images for the dialogs list through Ion, sending the saved token as a bearer
 * Authorization header, and hands each result to a DialogsBitmapCallback bound to the target view.
 */
package app.messages.async;

import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.solutionsbricks.eduopus.messages.BaseDialogsActivity;
import com.stfalcon.chatkit.commons.ImageLoader;

import app.util.AppHelpers;

public class DialogsImageLoader implements ImageLoader {
    public final BaseDialogsActivity activity;

    public DialogsImageLoader(BaseDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        Builders.Any.B request = Ion.with(activity.getBaseContext())
                .load(imageUrl);
        // The token is read on every call, so a token saved after a session refresh is used by
        // later image loads.
        request.setHeader("Authorization", "Bearer " + AppHelpers.getToken(activity.getBaseContext()));
        // 15 * 1000 = 15000 ms, a 15 second timeout.
        request.setTimeout(15 * 1000);
        request.asBitmap()
                .setCallback(new DialogsBitmapCallback(this, imageView));
    }
}

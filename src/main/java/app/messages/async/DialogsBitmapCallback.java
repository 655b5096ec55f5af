/*
 * Receives the bitmap from an Ion image request and puts it into the view this callback was built
 * for.
 */
package app.messages.async;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;

public class DialogsBitmapCallback implements FutureCallback<Bitmap> {
    public final DialogsImageLoader loader;
    public final ImageView imageView;

    public DialogsBitmapCallback(DialogsImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public void onCompleted(Exception e, Bitmap result) {
        // Ion passes a null result on failure, so the view then keeps whatever image it already
        // had and the exception is not shown.
        if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}

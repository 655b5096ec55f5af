// Stand-in for the chat UI kit's image loader interface (the kit is not served by any registry).
package d.z.a.a;

import android.widget.ImageView;

public interface a_2 {
    /**
     * Loads the image at url into imageView.
     */
    void a(ImageView imageView, String url);
}

// Stand-in for the chat UI kit's image loader interface (the kit is not served by any registry).
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    /**
     * Loads the image at url into imageView.
     */
    void loadImage(ImageView imageView, String url);
}

/*
 * Loads the image at a path into a view using Glide.
 */
package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}

// Stand-in for the Banner library's image loader (com.youth.banner.loader.ImageLoader): makes each
// page's ImageView and fills it from the page's path.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

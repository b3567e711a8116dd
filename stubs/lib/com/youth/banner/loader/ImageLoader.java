/*
 * Stand-in for Banner (com.youth.banner:banner), which Maven Central does not serve: only the members
 * this app calls. The app's subclass puts each banner entry into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

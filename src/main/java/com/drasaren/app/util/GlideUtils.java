/*
 * Loads an image from a URL into an ImageView with Glide, tying the request to the given context.
 */
package com.drasaren.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtils {

    public static void ImageLoad(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}

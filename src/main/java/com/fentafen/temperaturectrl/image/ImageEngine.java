/*
 * Makes image loading swappable: ImageLoader forwards each request to the implementation it was
 * initialized with.
 */
package com.fentafen.temperaturectrl.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载引擎
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}

/*
 * Loads an image through Glide; Glide.with(context) ties the request to that context's lifecycle,
 * and the result goes into the given ImageView.
 */
package com.fentafen.temperaturectrl.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentafen.temperaturectrl.image.ImageEngine;

/**
 * Glide 4 图片加载引擎
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

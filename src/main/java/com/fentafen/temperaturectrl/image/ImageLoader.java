/*
 * Single entry point for loading images into views, delegating every call to the ImageEngine
 * passed to init. init has to run before getInstance, which returns null until then. A later init
 * replaces the instance.
 */
package com.fentafen.temperaturectrl.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载入口，在 Application 中用具体引擎 init
 */
public class ImageLoader {
    private static ImageLoader sInstance;

    private final ImageEngine mEngine;

    private ImageLoader(ImageEngine engine) {
        mEngine = engine;
    }

    public static void init(ImageEngine engine) {
        sInstance = new ImageLoader(engine);
    }

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public void load(Context context, String url, ImageView imageView) {
        mEngine.loadImage(context, url, imageView);
    }

    /**
     * Same as the other overload, with url and imageView in swapped order.
     */
    public void load(Context context, ImageView imageView, String url) {
        load(context, url, imageView);
    }
}

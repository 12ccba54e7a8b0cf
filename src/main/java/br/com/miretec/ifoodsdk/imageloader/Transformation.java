/*
 * Custom bitmap step that ImageLoader wraps; id() becomes the wrapper's Glide getId.
 */
package br.com.miretec.ifoodsdk.imageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface Transformation {
    String id();

    Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap);
}

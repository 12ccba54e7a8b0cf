/*
 * Glide module that routes Glide's URL loading through an OkHttp client and sets the decode and
 * disk cache options. ImageLoader.init stores the client in the static field, which
 * registerComponents later reads. init therefore has to run before Glide builds its instance for
 * that client to be used.
 */
package br.com.miretec.ifoodsdk.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class ImageLoaderGlideModule extends OkHttpGlideModule {

    private static OkHttpClient httpClient;

    public static void init(OkHttpClient okHttpClient) {
        httpClient = okHttpClient;
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // The disk cache lives in internal storage and is capped at 100 * 1024 * 1024 = 104857600
        // bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
    }
}

/*
 * Immutable process-wide defaults for ImageLoader.init, built with the nested Builder. Any field
 * may be null, in which case init keeps the current default for it, and the OkHttp client is set
 * only when one is given. The accessors are package-private, so only the imageloader package reads
 * them.
 */
package br.com.miretec.ifoodsdk.imageloader;

import okhttp3.OkHttpClient;

public final class ImageLoaderOptions {

    private final OkHttpClient okHttpClient;
    private final CacheStrategy cacheStrategy;
    private final Animation animation;
    private final ScaleType scaleType;

    private ImageLoaderOptions(OkHttpClient okHttpClient, CacheStrategy cacheStrategy, Animation animation, ScaleType scaleType) {
        this.okHttpClient = okHttpClient;
        this.cacheStrategy = cacheStrategy;
        this.animation = animation;
        this.scaleType = scaleType;
    }

    OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    CacheStrategy cacheStrategy() {
        return cacheStrategy;
    }

    Animation animation() {
        return animation;
    }

    ScaleType scaleType() {
        return scaleType;
    }

    /**
     * Properties that are never set stay null through build, which init reads as keeping the
     * current default. Each build call returns a new options object.
     */
    public static class Builder {

        private CacheStrategy cacheStrategy;
        private Animation animation;
        private ScaleType scaleType;
        private OkHttpClient okHttpClient;

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder cacheStrategy(CacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder animation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder scaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(okHttpClient, cacheStrategy, animation, scaleType);
        }

    }

}

/*
 * Fluent wrapper over Glide 3 that loads an image from a URL or a drawable resource into an
 * ImageView, a callback, or both. The static init sets process-wide defaults, which each new
 * instance copies; per-request setters then override them, and a load or download call ends the
 * chain. execute checks the context, prepareExecute builds a DrawableTypeRequest from the
 * collected fields, and the request then goes down the bitmap path or the drawable path. Instances
 * hold mutable state and are created per request through with().
 */
package br.com.miretec.ifoodsdk.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import br.com.miretec.ifoodsdk.core.view.ViewContext;
import br.com.miretec.ifoodsdk.imageloader.callback.BitmapCallback;
import br.com.miretec.ifoodsdk.imageloader.callback.DrawableCallback;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;

public final class ImageLoader {

    /**
     * These defaults are copied by the constructor, so a later init affects only instances created
     * after it.
     */
    private static CacheStrategy defaultCacheStrategy = CacheStrategy.RESULT;
    private static Animation defaultAnimation = new Animation(Animation.Type.NONE);
    private static ScaleType defaultScaleType = ScaleType.NONE;

    private final Context context;
    private String imageUrl;
    /**
     * A nonzero drawableResource takes precedence over imageUrl in prepareExecute; 0 means no
     * resource was given.
     */
    private int drawableResource;
    private ImageView imageView;

    /**
     * The setters keep the drawable and the resource id mutually exclusive, and prepareExecute
     * prefers a nonzero id.
     */
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private int placeholderResId;
    private int errorResId;

    private Animation animation;
    private CacheStrategy cacheStrategy;
    private ScaleType scaleType;
    /**
     * A non-null bitmapCallback selects the bitmap path in execute; otherwise the drawable path is
     * used.
     */
    private BitmapCallback bitmapCallback;
    private DrawableCallback drawableCallback;
    private Transformation transformation;

    private ImageLoader(Context context, ImageView imageView) {
        this.context = context;
        this.drawableResource = 0;
        this.imageView = imageView;
        this.placeholderDrawable = null;
        this.placeholderResId = 0;
        this.errorResId = 0;
        this.animation = defaultAnimation;
        this.cacheStrategy = defaultCacheStrategy;
        this.scaleType = defaultScaleType;
        this.bitmapCallback = null;
        this.drawableCallback = null;
    }

    /**
     * Each option is applied only when it is non-null, so a caller can change one default and
     * leave the others. The OkHttp client is stored by ImageLoaderGlideModule, which reads it when
     * Glide registers its components.
     */
    public static void init(ImageLoaderOptions options) {
        OkHttpClient okHttpClient = options.okHttpClient();
        if (okHttpClient != null) {
            ImageLoaderGlideModule.init(okHttpClient);
        }
        CacheStrategy cacheStrategy = options.cacheStrategy();
        if (cacheStrategy != null) {
            defaultCacheStrategy = cacheStrategy;
        }
        Animation animation = options.animation();
        if (animation != null) {
            defaultAnimation = animation;
        }
        ScaleType scaleType = options.scaleType();
        if (scaleType != null) {
            defaultScaleType = scaleType;
        }
    }

    /**
     * With no ImageView, a load needs a callback, or execute throws.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context, null);
    }

    public static ImageLoader with(ImageView imageView) {
        return new ImageLoader(imageView.getContext(), imageView);
    }

    /**
     * When ViewContext reports the context invalid, the call returns and nothing is loaded. For
     * example, with(context).load(url) with a valid context and no callback throws
     * IllegalStateException.
     */
    private void execute() {
        boolean isValidContext = ViewContext.newInstance(context).isContextValid();
        if (isValidContext) {
            if (imageView == null && bitmapCallback == null && drawableCallback == null) {
                throw new IllegalStateException("An ImageView or a Callback must be set to load an image.");
            }
            DrawableTypeRequest requestBuilder = prepareExecute();
            if (bitmapCallback != null) {
                executeAsBitmap(requestBuilder);
            } else {
                executeAsDrawable(requestBuilder);
            }
        }
    }

    /**
     * Glide.with(context) scopes the request to that context, and each option below is applied to
     * the same builder.
     */
    private DrawableTypeRequest prepareExecute() {
        RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest requestBuilder;
        if (drawableResource != 0) {
            requestBuilder = requestManager.load(Integer.valueOf(drawableResource));
        } else {
            requestBuilder = requestManager.load(imageUrl);
        }

        // cacheStrategy must not be null, because the switch reads it.
        switch (cacheStrategy) {
        case ALL:
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            break;
        case NONE:
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            break;
        case SOURCE:
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            break;
        case RESULT:
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
            break;
        default:
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        }

        // Only CROSS_FADE animates, using the stored duration; any other type calls dontAnimate.
        switch (animation.type()) {
        case CROSS_FADE:
            requestBuilder.crossFade(animation.duration());
            break;
        default:
            requestBuilder.dontAnimate();
        }

        // The signature changes once a week, so cached images expire weekly
        requestBuilder.signature(new StringSignature(String.valueOf(System.currentTimeMillis() / 604800000L)));

        if (placeholderResId != 0) {
            requestBuilder.placeholder(placeholderResId);
        } else if (placeholderDrawable != null) {
            requestBuilder.placeholder(placeholderDrawable);
        }

        if (errorResId != 0) {
            requestBuilder.error(errorResId);
        } else if (errorDrawable != null) {
            requestBuilder.error(errorDrawable);
        }

        // Only CENTER_CROP adds a call; NONE adds nothing.
        switch (scaleType) {
        case CENTER_CROP:
            requestBuilder.centerCrop();
            break;
        default:
            break;
        }

        // The anonymous BitmapTransformation reads the transformation field when Glide calls it,
        // delegating both the bitmap work and the id; outWidth and outHeight are not passed on.
        if (transformation != null) {
            requestBuilder.transform(new BitmapTransformation(context) {
                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                    return transformation.transform(pool, toTransform);
                }

                @Override
                public String getId() {
                    return transformation.id();
                }
            });
        }
        return requestBuilder;
    }

    /**
     * With a view, the super calls let Glide's view target show the image or the error drawable
     * before the optional callback is told. Without a view, execute has already ensured that
     * drawableCallback is set, so it alone receives the result.
     */
    private void executeAsDrawable(DrawableTypeRequest requestBuilder) {
        if (imageView != null) {
            requestBuilder.into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    if (drawableCallback != null) {
                        drawableCallback.onSuccess(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (drawableCallback != null) {
                        drawableCallback.onError();
                    }
                }
            });
        } else {
            requestBuilder.into(new SimpleTarget<GlideDrawable>() {

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (drawableCallback != null) {
                        drawableCallback.onSuccess(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (drawableCallback != null) {
                        drawableCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Mirrors executeAsDrawable with Bitmap targets, and asBitmap makes Glide decode to Bitmap.
     */
    private void executeAsBitmap(DrawableTypeRequest requestBuilder) {
        BitmapTypeRequest bitmapRequest = requestBuilder.asBitmap();
        if (imageView != null) {
            bitmapRequest.into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    if (bitmapCallback != null) {
                        bitmapCallback.onSuccess(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (bitmapCallback != null) {
                        bitmapCallback.onError();
                    }
                }
            });
        } else {
            // Without an ImageView the callback alone reports success or failure on this path.
            bitmapRequest.into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmapCallback != null) {
                        bitmapCallback.onSuccess(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (bitmapCallback != null) {
                        bitmapCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Blocks the calling thread on Glide's future until the bitmap is ready at its original size.
     * An interruption or a failed load returns null.
     */
    private Bitmap executeDownloadSync() {
        try {
            return Glide.with(context).load(imageUrl).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException | ExecutionException ignored) {
            return null;
        }
    }

    /**
     * The id must be nonzero, because 0 is read as no resource and the request falls back to
     * imageUrl.
     */
    public void load(int drawableId) {
        this.drawableResource = drawableId;
        execute();
    }

    public void load(String url) {
        this.imageUrl = url;
        execute();
    }

    public void load(String url, BitmapCallback bitmapCallback) {
        this.imageUrl = url;
        this.bitmapCallback = bitmapCallback;
        execute();
    }

    public void load(String url, DrawableCallback drawableCallback) {
        this.imageUrl = url;
        this.drawableCallback = drawableCallback;
        execute();
    }

    /**
     * Skips execute, so the context check, placeholders, callbacks and per-request settings such
     * as the cache strategy or transformation do not apply.
     */
    public Bitmap download(String url) {
        this.imageUrl = url;
        return executeDownloadSync();
    }

    /**
     * animation must not be null, because prepareExecute calls type() on it.
     */
    public ImageLoader animation(Animation animation) {
        this.animation = animation;
        return this;
    }

    public ImageLoader cacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    /**
     * Clearing the resource id lets a drawable placeholder replace a resource placeholder set
     * earlier, since prepareExecute prefers the id.
     */
    public ImageLoader placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        this.placeholderResId = 0;
        return this;
    }

    public ImageLoader placeholder(int drawableResId) {
        this.placeholderDrawable = null;
        this.placeholderResId = drawableResId;
        return this;
    }

    /**
     * As with placeholder, the last error setter called decides.
     */
    public ImageLoader error(Drawable drawable) {
        this.errorDrawable = drawable;
        this.errorResId = 0;
        return this;
    }

    public ImageLoader error(int drawableResId) {
        this.errorDrawable = null;
        this.errorResId = drawableResId;
        return this;
    }

    /**
     * scaleType must not be null, because prepareExecute switches on it.
     */
    public ImageLoader scaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * Passing null removes a transformation set earlier.
     */
    public ImageLoader transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }
}

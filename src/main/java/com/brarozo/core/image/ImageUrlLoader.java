/*
 * Builds image URLs for one ImageView and hands them to the SDK image loader. Instances come from
 * create, which passes them through the app component so that configProvider is filled before any
 * load. Each load call posts its work to the view's message queue. The base URL, and the size
 * chosen from the view's width and height, are therefore computed when the runnable runs rather
 * than at call time.
 */
package com.brarozo.core.image;

import android.widget.ImageView;

import br.com.miretec.ifoodsdk.imageloader.ImageLoader;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.splash.clock.AppConfig;

public final class ImageUrlLoader {

    private final ImageView imageView;

    /**
     * Package-private so ImageLoaderInjector can assign it; it stays null until injection.
     */
    AppConfig configProvider;

    private ImageUrlLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageUrlLoader create(ImageView imageView) {
        return CustomApplication.Companion.getAppComponent()
                .inject(new ImageUrlLoader(imageView));
    }

    /**
     * Precedence: an explicit content URL wins, then the size-aware path when that flag is on,
     * then a fixed fallback host.
     */
    private String getBaseUrl() {
        String baseUrl = configProvider.getContentUrl();
        if (baseUrl != null) {
            return baseUrl;
        } else if (configProvider.isCloudinaryEnabled()) {
            return "http://static-images.example/image/upload/" + ImageSize.forView(imageView).getPathPrefix();
        } else {
            return "https://images-cdn.example/imagens/ce";
        }
    }

    public void loadCover(final String imageName) {
        if (imageName == null) return;
        imageView.post(new Runnable() {
            @Override
            public void run() {
                String imageUrl = getBaseUrl() + "/capa/" + imageName.replace(".png", "@2x.png").replace(".jpg", "@2x.jpg");
                ImageLoader.with(imageView).error(R.drawable.home_restaurants_list_image_empty).load(imageUrl);
            }
        });
    }

    public void loadDiscovery(final String imageName) {
        loadImage("discoveries/" + imageName);
    }

    public void loadDish(final String imageName) {
        loadImage("pratos/" + imageName);
    }

    public void loadIcon(final String imageName) {
        loadImage("icones/" + imageName);
    }

    private void loadImage(final String path) {
        if (path == null) return;
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // The path is joined to the base with a slash, for example base/pratos/x.png.
                String imageUrl = getBaseUrl() + "/" + path;
                ImageLoader.with(imageView).load(imageUrl);
            }
        });
    }

}

/*
 * Hands out one shared instance through a lazy companion property, and each createLoader call
 * delegates to ImageUrlLoader.create for the given view.
 */
package com.brarozo.core.image

import android.widget.ImageView

internal class AppImageLoaderUseCases : ImageLoaderFactory {

    override fun createLoader(imageView: ImageView) : ImageUrlLoader {
        return ImageUrlLoader.create(imageView)
    }

    companion object {

        val instance by lazy { SingletonHolder.instance }

    }

    private object SingletonHolder {
        val instance = AppImageLoaderUseCases()
    }

}

/*
 * Abstraction for creating an image loader bound to one ImageView.
 */
package com.brarozo.core.image

import android.widget.ImageView

interface ImageLoaderFactory {

    fun createLoader(imageView: ImageView) : ImageUrlLoader

}

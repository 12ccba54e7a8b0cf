/*
 * Loads a dish or discovery image by adding its folder to the name, building the full URL and
 * handing it to ImageLoader. A non-null ImageView takes precedence, and its load is posted to the
 * view. Otherwise the Context is used, and when both are null nothing happens.
 */
package com.brarozo.core.image

import android.content.Context
import android.widget.ImageView
import br.com.miretec.ifoodsdk.imageloader.ImageLoader
import br.com.miretec.ifoodsdk.imageloader.callback.BitmapCallback

internal class ImageViewLoader(private val context: Context?,
                               private val imageView: ImageView?)
        : ImageUrlLoader {

    private var callback: BitmapCallback? = null

    override fun loadDishImage(name: String) = loadImage("pratos/$name")

    override fun loadDiscoveryImage(name: String) = loadImage("discoveries/$name")

    fun loadImage(name: String) {
        if (imageView != null) {
            // Posting moves the URL build, including the ImageSize chosen for the view, onto the
            // view's message queue instead of the calling moment.
            imageView.post {
                val imageUrl = "${buildBaseUrl()}/$name"
                ImageLoader.with(imageView)
                    .load(imageUrl, callback)
            }
        } else if (context != null) {
            val imageUrl = "${buildBaseUrl()}/$name"
            ImageLoader.with(context)
                .load(imageUrl, callback)
        }
    }

    private fun buildBaseUrl() : String {
        return when(isStaticImagesEnabled()) {
            true  -> "http://static-images.food-delivery.example/image/upload/${ImageSize.forView(imageView).pathPrefix}"
            false -> "https://cdn.food-delivery.example/imagens/ce"
        }
    }

    private fun isStaticImagesEnabled() : Boolean {
        return true
    }

}

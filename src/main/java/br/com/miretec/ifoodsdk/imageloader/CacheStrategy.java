/*
 * Disk cache choices that ImageLoader maps onto the Glide strategy of the same name.
 */
package br.com.miretec.ifoodsdk.imageloader;

public enum CacheStrategy {

    ALL,

    NONE,

    SOURCE,

    RESULT

}

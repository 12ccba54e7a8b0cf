/*
 * ImageLoader applies centerCrop for CENTER_CROP and nothing extra for NONE.
 */
package br.com.miretec.ifoodsdk.imageloader;

public enum ScaleType {
    CENTER_CROP, NONE;
}

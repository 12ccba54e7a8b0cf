/*
 * Maps an ImageView's size to one of four fixed square renditions and returns that rendition's URL
 * path prefix.
 */
package com.brarozo.core.image;

import android.widget.ImageView;

enum ImageSize {

    HIGH("high", 900, 900),
    MEDIUM("medium", 600, 600),
    LOW("low", 300, 300),
    THUMBNAIL("thumbnail", 150, 150);

    private final String label;
    private final int width;
    private final int height;

    ImageSize(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    // Picks the smallest size that is, on average, still at least as large as the view.
    public static ImageSize forView(ImageView view) {
        // HIGH is kept when the view is null, has zero size before layout, or is larger than every
        // rendition, since no score then lands above 0 and at most 1.
        ImageSize size = HIGH;
        if (view != null) {
            float percent = 0;
            for (ImageSize test : ImageSize.values()) {
                // The score is the mean of the width and height ratios. For a 400 by 200 view,
                // HIGH scores 0.33, MEDIUM 0.5, LOW 1.0 and THUMBNAIL 2.0, so LOW wins as the
                // highest score not above 1.
                float newPercent = 0.5f * ((float) view.getWidth() / test.width + (float) view.getHeight() / test.height);
                if (newPercent > percent && newPercent <= 1f) {
                    size = test;
                    percent = newPercent;
                }
            }
        }
        return size;
    }

    /**
     * Yields prefixes such as t_medium.
     */
    public String getPathPrefix() {
        return "t_" + label;
    }
}

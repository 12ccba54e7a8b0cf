/*
 * Forces its own width to a fixed fraction of the display width, whatever width the parent offers,
 * while height measures normally.
 */
package com.brarozo.toolkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose width is a fixed share of the screen width, so a carousel shows the next item
 * peeking in at the edge.
 */
public class CustomPercentageFrameLayout extends FrameLayout {

    /**
     * Fraction of the full display width in pixels.
     */
    private static final float WIDTH_PERCENTAGE = 0.8f;

    public CustomPercentageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a display 1080 px wide gives (int)(1080 * 0.8) = 864 px. Parent width and
        // padding are not considered.
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * WIDTH_PERCENTAGE);
        // EXACTLY makes the layout and its children measure against that width; the height spec
        // passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}

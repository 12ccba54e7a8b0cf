/*
 * Rounds its corners by giving the view a rounded outline and clipping drawing to it.
 */
package com.brarozo.toolkit.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips itself and its children to rounded corners.
 */
public class RoundedFrameLayout extends FrameLayout {

    private static final float CORNER_RADIUS_DP = 4f;

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels once at construction, for example 4 × 2.0 density = 8 px.
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is requested, so the
                // rectangle follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping the outline would only shape the shadow; clipping is what rounds the
        // children too. These outline APIs exist from API level 21.
        setClipToOutline(true);
    }
}

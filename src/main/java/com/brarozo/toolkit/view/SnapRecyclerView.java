/*
 * Snaps scrolling to the item closest to the center, with no other behaviour added.
 */
package com.brarozo.toolkit.view;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that settles on the item nearest its center when a scroll or fling ends.
 */
public class SnapRecyclerView extends RecyclerView {

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The snap helper installs its own fling listener, and attaching throws
        // IllegalStateException if one is already set, so another OnFlingListener must not be set
        // first.
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}

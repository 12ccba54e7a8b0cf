/*
 * Holds the four views that the carousel item layout variants share (frame, description, image and
 * title), so callers can work with one type whichever variant was inflated. Subclasses map their
 * own layout and pass the views up through the protected constructor. The static inflate methods
 * return whatever binding DataBindingUtil creates for the carousel item layout.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public abstract class HomeDiscoveryCarouselItemBinding extends ViewDataBinding {
    public final RoundedFrameLayout frame;
    public final TextView description;
    public final ImageView image;
    public final TextView title;

    /**
     * The parameter order is frame, description, image, title, and subclasses must pass their slot
     * casts in this same order.
     */
    protected HomeDiscoveryCarouselItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , RoundedFrameLayout frame
    , TextView description
    , ImageView image
    , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.description = description;
        this.image = image;
        this.title = title;
    }

	public static HomeDiscoveryCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDiscoveryCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only if the binding that DataBindingUtil returns for this layout
        // extends this class.
        return (HomeDiscoveryCarouselItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_discovery_carousel_item, root, attachToRoot, bindingComponent);
    }
}

/*
 * Holds the frame, image and title views shared by the small carousel item layout variants, so
 * callers can handle any variant through one type. Subclasses map their layout and pass the views
 * in through the protected constructor. The inflate methods return whatever binding
 * DataBindingUtil creates for the small carousel item layout.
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

public abstract class HomeDiscoverySmallCarouselItemBinding extends ViewDataBinding {
    public final RoundedFrameLayout frame;
    public final ImageView image;
    public final TextView title;

    /**
     * Parameter order is frame, image, title, and subclass casts must follow it.
     */
    protected HomeDiscoverySmallCarouselItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , RoundedFrameLayout frame
    , ImageView image
    , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.image = image;
        this.title = title;
    }

	/**
	 * Delegates with the default component that DataBindingUtil holds.
	 */
	public static HomeDiscoverySmallCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDiscoverySmallCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the binding returned for this layout extends this class.
        return (HomeDiscoverySmallCarouselItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_discovery_small_carousel_item, root, attachToRoot, bindingComponent);
    }
}

/*
 * Binds a row layout with a top divider, a title, a subtitle and an extra subtitle under a
 * FrameLayout root, and provides static inflate helpers for R.layout.order_row. The constructor
 * maps a 5-slot array through viewsWithIds and casts each slot. Apart from the dirty flag, no
 * state or variables are kept.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class OrderRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView subtitle;
    public final TextView subtitleExtra;
    public final TextView title;
    public final View topDivider;
    private long dirtyFlags;
    /**
     * The root here is a FrameLayout rather than a LinearLayout, so the cast of bindings[0] must
     * stay FrameLayout.
     */
    private final FrameLayout rootLayout;

    public OrderRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 5 slots: the root at 0 and four views; for example, R.id.subtitle_extra is 4, so
        // bindings[4] becomes subtitleExtra.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitleExtra = (TextView) bindings[4];
        this.title = (TextView) bindings[2];
        // topDivider is held as a plain View, so any view type with that id passes this cast.
        this.topDivider = (View) bindings[1];
        setRootTag(root);
        // Marks the row dirty and requests a rebind, so hasPendingBindings is true until the first
        // pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flags is all a pass does; nothing is written to the row's views.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses DataBindingUtil's default component for the new binding.
     */
    public static OrderRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.order_row under root, added to it only when attachToRoot is true, and
        // casts the binding created for that layout.
        return (OrderRowBinding) DataBindingUtil.inflate(inflater, R.layout.order_row, root, attachToRoot, bindingComponent);
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_divider, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.subtitle, 3);
        viewsWithIds.put(R.id.subtitle_extra, 4);
    }
}

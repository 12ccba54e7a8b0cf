/*
 * Binds twelve views of a row under a root LinearLayout, covering the name, description, closed
 * label, two star-and-rating pairs, the "new" marker, the logo with its container, and a divider.
 * The static block gives each view id a slot from 1 to 12. The constructor has mapBindings gather
 * those views into a thirteen-slot array and casts each one into a public field. The single long
 * flag only tracks whether a binding pass is outstanding; it is set on invalidation, cleared by
 * executeBindings, and no variable or observed field ever feeds the views.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class RestaurantItemBinding extends ViewDataBinding {
    
    /**
     * Null: there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers per view id; mapBindings places each found view at its number.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView description;
    public final View divider;
    public final AppCompatImageView imageNew;
    public final TextView isClosedLabel;
    public final TextView name;
    public final TextView rating;
    public final TextView ratingWithoutEvaluation;
    public final AppCompatImageView restaurantLogo;
    public final FrameLayout restaurantLogoContainer;
    public final AppCompatImageView star;
    public final AppCompatImageView starWithoutEvaluation;
    public final TextView textNew;
    private final LinearLayout rootLayout;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; it is guarded by the instance lock.
     */
    private long dirtyFlags;
    
    static {
        // The largest slot is 12, plus slot 0 for the root, which makes the 13 passed to
        // mapBindings.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.name, 1);
        RestaurantItemBinding.sViewsWithIds.put(R.id.description, 2);
        RestaurantItemBinding.sViewsWithIds.put(R.id.isClosed, 3);
        // The plain star and rating take 4 and 5, and their "without evaluation" versions take 6
        // and 7, so each pair gets its own fields.
        RestaurantItemBinding.sViewsWithIds.put(R.id.star, 4);
        RestaurantItemBinding.sViewsWithIds.put(R.id.rating, 5);
        RestaurantItemBinding.sViewsWithIds.put(R.id.star_without_evaluation, 6);
        RestaurantItemBinding.sViewsWithIds.put(R.id.rating_without_evaluation, 7);
        RestaurantItemBinding.sViewsWithIds.put(R.id.image_new, 8);
        RestaurantItemBinding.sViewsWithIds.put(R.id.text_new, 9);
        RestaurantItemBinding.sViewsWithIds.put(R.id.restaurant_logo_container, 10);
        RestaurantItemBinding.sViewsWithIds.put(R.id.restaurant_logo, 11);
        RestaurantItemBinding.sViewsWithIds.put(R.id.divider, 12);
    }
    
    public RestaurantItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // A zero count of observed fields means onFieldChange is never given a real field.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // For example, isClosed is mapped to 3, so bindings[3] becomes isClosedLabel below; a
        // wrong slot number would fail the cast with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, RestaurantItemBinding.sIncludes, RestaurantItemBinding.sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.description = (TextView) bindings[2];
        this.divider = (View) bindings[12];
        this.imageNew = (AppCompatImageView) bindings[8];
        this.isClosedLabel = (TextView) bindings[3];
        this.name = (TextView) bindings[1];
        this.rating = (TextView) bindings[5];
        this.ratingWithoutEvaluation = (TextView) bindings[7];
        this.restaurantLogo = (AppCompatImageView) bindings[11];
        this.restaurantLogoContainer = (FrameLayout) bindings[10];
        this.star = (AppCompatImageView) bindings[4];
        this.starWithoutEvaluation = (AppCompatImageView) bindings[6];
        this.textNew = (TextView) bindings[9];
        // Records this binding on the root view so the library can retrieve it from that view.
        this.setRootTag(root);
        // Sets the flag and schedules the first pass once all fields are set.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is enough, since only zero versus nonzero is ever tested.
            this.dirtyFlags = 1L;
        }
        // Kept outside the synchronized block, so the scheduling happens after the flag is
        // visible.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this is true right after construction and false after the first
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Only the reset matters, because nothing here pushes values into the views.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Takes any variable id and ignores the value.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observed field is registered.
        return false;
    }
}

/*
 * Holds references to one saved-card row: a root LinearLayout, a flag image and flag name, a
 * masked number text and a delete image. The constructor maps the five views from a single walk of
 * the tree, and inflate builds the row from the credit_card_row layout. No data is bound, so the
 * dirty-flag methods only track the single initial pass.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class CreditCardRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView deleteButton;
    public final ImageView flagImage;
    public final TextView flagName;
    /**
     * -1 sets every bit, so any check made before the constructor's invalidateAll still sees
     * pending work.
     */
    private long mDirtyFlags = -1;
    public final TextView maskedNumber;
    public final LinearLayout root;

    public CreditCardRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, flagImage at 1, deleteButton at 2, flagName at 3 and
        // maskedNumber at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.deleteButton = (ImageView) bindings[2];
        this.flagImage = (ImageView) bindings[1];
        this.flagName = (TextView) bindings[3];
        this.maskedNumber = (TextView) bindings[4];
        // Here root is the constructor parameter, which hides the field of the same name; both
        // refer to the view in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the first pass has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and accepts any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass only resets the flags, because no view depends on a variable.
            this.mDirtyFlags = 0;
        }
    }

    public static CreditCardRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CreditCardRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflated layout must map to this class for the cast to succeed.
        return (CreditCardRowBinding) DataBindingUtil.inflate(inflater, R.layout.credit_card_row, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The casts depend on this order: swapping delete (2) and flag_name (3) would put a
        // TextView into bindings[2], and the ImageView cast for deleteButton would throw
        // ClassCastException.
        sViewsWithIds.put(R.id.flag_image, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.flag_name, 3);
        sViewsWithIds.put(R.id.masked_number, 4);
    }
}

/*
 * Binds a dialog layout holding a close button and two included layouts, each with its own child
 * binding. The constructor maps a 4-slot array from both the includes table and viewsWithIds, then
 * registers each child with setContainedBinding. From then on the class forwards invalidation, the
 * lifecycle owner and binding execution to both children. Changes reported by the children return
 * through onFieldChange as bits in dirtyFlags, and hasPendingBindings is true when this binding or
 * either child has pending work.
 */
package com.brarozo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.BraroZo.BraroZo.R;

public class OrderEvaluationDialogBinding extends ViewDataBinding {
    /**
     * Registers two included layouts under the root at slots 1 and 2 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView closeButton;
    /**
     * Bit value 1 marks a change from npsRatingLayout, 2 a change from orderEvaluationLayout, and
     * 4 is the value invalidateAll sets.
     */
    private long dirtyFlags;
    public final NpsRatingLayoutBinding npsRatingLayout;
    public final NpsRatingStepBinding orderEvaluationLayout;
    private final LinearLayout rootLayout;

    public OrderEvaluationDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 2 local fields are observed, matched in onFieldChange by localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1;
        // 4 slots: the root at 0, the two included bindings at 1 and 2, and the close button at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.closeButton = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderEvaluationLayout = (NpsRatingStepBinding) bindings[2];
        // Marks the child as contained in this binding, so the child's rebinding is driven from
        // this one.
        setContainedBinding(this.orderEvaluationLayout);
        this.npsRatingLayout = (NpsRatingLayoutBinding) bindings[1];
        setContainedBinding(this.npsRatingLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 4;
        }
        // Both children are invalidated too, so a full rebind also refreshes the included layouts.
        this.npsRatingLayout.invalidateAll();
        this.orderEvaluationLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
                // The children are checked after the lock is released; if either has pending work,
                // the dialog reports pending work even when its own flags are 0.
                if (this.npsRatingLayout.hasPendingBindings() || this.orderEvaluationLayout.hasPendingBindings()) {
                    return true;
                }
                return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to both children, so the included layouts observe with the
        // dialog's lifecycle.
        this.npsRatingLayout.setLifecycleOwner(lifecycleOwner);
        this.orderEvaluationLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 1 with fieldId 0 sets bit 2, which takes dirtyFlags from 0 to 2
        // and returns true; any localFieldId other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0:
                return onNpsRatingChange((NpsRatingLayoutBinding) object, fieldId);
            case 1:
                return onOrderEvaluationChange((NpsRatingStepBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNpsRatingChange(NpsRatingLayoutBinding npsRatingLayoutBinding, int fieldId) {
        // Only fieldId 0 is handled; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderEvaluationChange(NpsRatingStepBinding orderEvaluationLayoutBinding, int fieldId) {
        // Same rule as the other child, but recorded in bit value 2.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of both children in the same pass, so they update together
        // with the dialog.
        executeBindingsOn(this.npsRatingLayout);
        executeBindingsOn(this.orderEvaluationLayout);
    }

    public static OrderEvaluationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderEvaluationDialogBinding) DataBindingUtil.inflate(inflater, R.layout.order_evaluation_dialog_fragment, root, attachToRoot, bindingComponent);
    }

    static {
        // Sized 4 to match the bindings array; setIncludes is called on slot 0, the root, which
        // contains both included layouts.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"order_evaluation_layout", "nps_rating_layout"}, new int[]{1, 2}, new int[]{R.layout.order_evaluation_layout, R.layout.nps_rating_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_button, 3);
    }
}

/*
 * Binds the item_menu_dialog_fragment layout, whose view tree holds a list, a toolbar, an add
 * button, a loading bar and three included layouts: a quantity stepper, a closed alert and a
 * general-error alert, each with its own binding. The constructor fills sixteen slots via
 * mapBindings, registers the includes with setContainedBinding, then calls invalidateAll. That
 * method, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all three
 * child bindings. onFieldChange turns a change reported by a child into a bit in dirtyFlags.
 */
package com.brarozo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class ItemMenuDialogFragmentBinding extends ViewDataBinding {
    /**
     * Sized to the sixteen binding slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray viewsWithIds;
    public final TextView addButton;
    public final ImageView closeButton;
    public final ItemAddBinding closedAlert;
    public final RoundedFrameLayout closedDialogFrame;
    public final ClosedAlertBinding generalErrorAlert;
    public final RoundedFrameLayout generalErrorFrame;
    public final ProgressBar complementsLoading;
    public final RoundedFrameLayout itemAddContainer;
    public final RecyclerView list;
    public final View listShadowBottom;
    public final View listShadowTop;
    public final QuantityControlBinding stepperLight;
    public final FrameLayout toolbar;
    public final TextView toolbarTitle;
    // Bits 1, 2 and 4 mark the included bindings as changed, 8 marks this layout as invalidated
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final LinearLayout menuContainer;

    static {
        // Each call ties an include under the tagged view at the first index to a binding slot:
        // the include inside slot 2 lands in slot 5, slot 1's lands in slot 4 and slot 3's lands
        // in slot 6.
        includes.setIncludes(2, new String[] {"item_menu_dialog_closed_alert"},
                new int[] {5},
                new int[] {R.layout.item_menu_dialog_closed_alert});
        includes.setIncludes(1, new String[] {"stepper_light"},
                new int[] {4},
                new int[] {R.layout.stepper_light});
        includes.setIncludes(3, new String[] {"item_menu_dialog_general_error_alert"},
                new int[] {6},
                new int[] {R.layout.item_menu_dialog_general_error_alert});
        // Plain views found by id fill slots 7 to 15, after the root, the three include parents
        // and the three includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_add_container, 7);
        viewsWithIds.put(R.id.list, 8);
        viewsWithIds.put(com.pushwoosh.R.id.toolbar, 9);
        viewsWithIds.put(R.id.toolbar_title, 10);
        viewsWithIds.put(R.id.close_button, 11);
        viewsWithIds.put(R.id.list_shadow_top, 12);
        viewsWithIds.put(R.id.list_shadow_bottom, 13);
        viewsWithIds.put(R.id.add_button, 14);
        viewsWithIds.put(R.id.complements_loading, 15);
    }

    public ItemMenuDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local field ids, 0 to 2, that onFieldChange uses for the three
        // included bindings.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.addButton = (TextView) bindings[14];
        this.closeButton = (ImageView) bindings[11];
        this.closedAlert = (ItemAddBinding) bindings[5];
        // setContainedBinding links the child to this binding, so a rebind request from the child
        // is passed up here.
        setContainedBinding(this.closedAlert);
        this.closedDialogFrame = (RoundedFrameLayout) bindings[2];
        this.closedDialogFrame.setTag(null);
        this.generalErrorAlert = (ClosedAlertBinding) bindings[6];
        setContainedBinding(this.generalErrorAlert);
        this.generalErrorFrame = (RoundedFrameLayout) bindings[3];
        this.generalErrorFrame.setTag(null);
        this.complementsLoading = (ProgressBar) bindings[15];
        this.itemAddContainer = (RoundedFrameLayout) bindings[7];
        this.list = (RecyclerView) bindings[8];
        this.listShadowBottom = (View) bindings[13];
        this.listShadowTop = (View) bindings[12];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuContainer = (LinearLayout) bindings[1];
        this.menuContainer.setTag(null);
        this.stepperLight = (QuantityControlBinding) bindings[4];
        setContainedBinding(this.stepperLight);
        this.toolbar = (FrameLayout) bindings[9];
        this.toolbarTitle = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 overwrites any pending include bits, since a full rebind covers them. Each child
            // is then invalidated on its own flags before a rebind is requested.
            this.dirtyFlags = 8;
        }
        this.stepperLight.invalidateAll();
        this.closedAlert.invalidateAll();
        this.generalErrorAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, but the children are asked outside it; the first
        // child with pending work ends the search.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.stepperLight.hasPendingBindings()) {
            return true;
        }
        if (this.closedAlert.hasPendingBindings()) {
            return true;
        }
        if (this.generalErrorAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so all four bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.stepperLight.setLifecycleOwner(lifecycleOwner);
        this.closedAlert.setLifecycleOwner(lifecycleOwner);
        this.generalErrorAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 is the stepper, 1 the closed alert and 2 the
        // general-error alert. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onStepperChanged((QuantityControlBinding) object, fieldId);
            case 1 :
                return onClosedAlertChanged((ItemAddBinding) object, fieldId);
            case 2 :
                return onGeneralErrorAlertChanged((ClosedAlertBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStepperChanged(QuantityControlBinding stepper, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true, which makes the library request a rebind;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onClosedAlertChanged(ItemAddBinding closedAlert, int fieldId) {
        // Same pattern as the stepper handler, with bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onGeneralErrorAlertChanged(ClosedAlertBinding generalErrorAlert, int fieldId) {
        // Same pattern, with bit 4. For example, flags of 8 after invalidateAll become 12 if this
        // alert reports field 0 first.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change they report during their own
            // rebind sets a fresh bit instead of being lost.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings in a fixed order: stepper, then
        // closed alert, then general-error alert.
        executeBindingsOn(this.stepperLight);
        executeBindingsOn(this.closedAlert);
        executeBindingsOn(this.generalErrorAlert);
    }

    /**
     * Uses the default DataBindingComponent; DataBindingUtil inflates item_menu_dialog_fragment
     * and constructs this class.
     */
    public static ItemMenuDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMenuDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMenuDialogFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.item_menu_dialog_fragment, root, attachToRoot, bindingComponent);
    }
}

/*
 * Gives typed access to the seventeen identified views of one layout under a CoordinatorLayout
 * root, among them text inputs, two spinners, two progress bars, a result RecyclerView and a
 * button. The constructor fills an eighteen-slot array through mapBindings and casts each slot to
 * its field. The remaining methods keep only a one-bit pending flag, so nothing in this binding
 * writes values into the views.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AddressSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the constructor's casts: state_spinner maps to 9 and is read
        // back as bindings[9] into stateSpinner, so renumbering an entry here means changing the
        // matching cast there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.placeholder_input_layout, 3);
        sViewsWithIds.put(R.id.placeholder_input, 4);
        sViewsWithIds.put(R.id.zip_code_container, 5);
        sViewsWithIds.put(R.id.zip_code_input, 6);
        sViewsWithIds.put(R.id.do_not_know_zipcode, 7);
        sViewsWithIds.put(R.id.street_container, 8);
        sViewsWithIds.put(R.id.state_spinner, 9);
        sViewsWithIds.put(R.id.city_spinner, 10);
        sViewsWithIds.put(R.id.city_spinner_loading, 11);
        sViewsWithIds.put(R.id.street_input, 12);
        sViewsWithIds.put(R.id.number_input, 13);
        sViewsWithIds.put(R.id.result_container, 14);
        sViewsWithIds.put(R.id.result_list, 15);
        sViewsWithIds.put(R.id.loading, 16);
        sViewsWithIds.put(R.id.search_button, 17);
    }
    // views
    public final AppBarLayout appBarLayout;
    public final MaterialSpinner citySpinner;
    public final ProgressBar citySpinnerLoading;
    public final TextView doNotKnowZipcode;
    public final ProgressBar loading;
    private final CoordinatorLayout mboundView0;
    public final TextInputEditText numberInput;
    public final TextInputEditText placeholderInput;
    public final TextInputLayout placeholderInputLayout;
    public final LinearLayout resultContainer;
    public final RecyclerView resultList;
    public final Button searchButton;
    public final MaterialSpinner stateSpinner;
    public final LinearLayout streetContainer;
    public final TextInputEditText streetInput;
    public final Toolbar toolbar;
    public final LinearLayout zipCodeContainer;
    public final TextInputEditText zipCodeInput;
    // status bit flag
    private long mDirtyFlags = -1L;

    public AddressSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The constructor reads up to bindings[17], so this count must stay at least 18, or those
        // reads throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // id, for example a plain Spinner where MaterialSpinner is expected.
        this.citySpinner = (MaterialSpinner) bindings[10];
        this.citySpinnerLoading = (ProgressBar) bindings[11];
        this.doNotKnowZipcode = (TextView) bindings[7];
        this.loading = (ProgressBar) bindings[16];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberInput = (TextInputEditText) bindings[13];
        this.placeholderInput = (TextInputEditText) bindings[4];
        this.placeholderInputLayout = (TextInputLayout) bindings[3];
        this.resultContainer = (LinearLayout) bindings[14];
        this.resultList = (RecyclerView) bindings[15];
        this.searchButton = (Button) bindings[17];
        this.stateSpinner = (MaterialSpinner) bindings[9];
        this.streetContainer = (LinearLayout) bindings[8];
        this.streetInput = (TextInputEditText) bindings[12];
        this.toolbar = (Toolbar) bindings[2];
        this.zipCodeContainer = (LinearLayout) bindings[5];
        this.zipCodeInput = (TextInputEditText) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as the last step, after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's monitor, so an invalidate on one
        // thread and a rebind on another see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag in one locked step, so hasPendingBindings returns false
        // afterwards until invalidateAll sets bit 0x1 again; no view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes to observed objects never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing, so setting a variable has
        // no effect on the views.
        return true;
    }
}

/*
 * Binds a rating layout made of a restaurant name, a radio group with three choices, a comment
 * input and a next button. The constructor maps an 8-slot view array through viewsWithIds and
 * casts each slot to its field. The only state is a dirty flag, set at construction and cleared in
 * executeBindings. No variables or observed fields are registered.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class NpsRatingLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds the slot numbers 1–7 set in the static block below; slot 0 belongs to the root
     * LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;
    public final RadioButton badRadio;
    public final EditText commentInput;
    private long dirtyFlags;
    public final RadioButton lovedRadio;
    public final RadioButton neutralRadio;
    public final Button nextButton;
    public final RadioGroup radiogroup;
    public final TextView restaurantName;
    private final LinearLayout rootLayout;

    public NpsRatingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 8 slots hold the root plus seven ids; for example, R.id.comment_input maps to 6, so
        // bindings[6] is cast to EditText and stored in commentInput.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.badRadio = (RadioButton) bindings[5];
        this.commentInput = (EditText) bindings[6];
        this.lovedRadio = (RadioButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping so that setRootTag can record this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.neutralRadio = (RadioButton) bindings[4];
        this.nextButton = (Button) bindings[7];
        this.radiogroup = (RadioGroup) bindings[2];
        this.restaurantName = (TextView) bindings[1];
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so the binding reports pending work until
        // executeBindings clears it.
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
        // Every variable id is reported as accepted without being stored, since the class has no
        // variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass; no views are written.
            this.dirtyFlags = 0;
        }
    }

    static {
        // The three radio buttons take slots 3–5, directly after their radio group at slot 2; each
        // must keep the RadioButton cast used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.restaurant_name, 1);
        viewsWithIds.put(R.id.radiogroup, 2);
        viewsWithIds.put(R.id.loved_radio, 3);
        viewsWithIds.put(R.id.neutral_radio, 4);
        viewsWithIds.put(R.id.bad_radio, 5);
        viewsWithIds.put(R.id.comment_input, 6);
        viewsWithIds.put(R.id.next_button, 7);
    }
}

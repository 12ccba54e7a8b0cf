/*
 * View binding for the debug config spinner module content layout: a root LinearLayout that holds
 * a Spinner. All static inflate and bind factories finish in the constructor, which maps both
 * views, tags the root with this binding and schedules one rebind. No variable id is handled, so
 * the dirty flag only records whether that first rebind has happened yet.
 */
package br.com.miretec.ifoodsdk.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import br.com.miretec.ifoodsdk.R;

public class DebugConfigSpinnerModuleContentBinding extends ViewDataBinding {

    // views

    public final LinearLayout container;
    /**
     * Reached through its id mapping at slot 1 of the bindings array.
     */
    public final Spinner spinner;


    // values

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings array slots; the root is slot 0 and takes no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinner, 1);
    }

    public DebugConfigSpinnerModuleContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array size: the root plus the spinner.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag so setRootTag can store this binding on it.
        this.container.setTag(null);
        spinner = (Spinner) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 marks the one pending rebind; requestRebind schedules executeBindings,
                // which resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, since the field starts at -1, until executeBindings
            // has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock shared with invalidateAll and
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DebugConfigSpinnerModuleContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigSpinnerModuleContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching to root only when
        // attachToRoot is true.
        return (DebugConfigSpinnerModuleContentBinding)DataBindingUtil.inflate(inflater, br.com.miretec.ifoodsdk.R.layout.debug_config_spinner_module_content, root, attachToRoot, bindingComponent);
    }
    public static DebugConfigSpinnerModuleContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigSpinnerModuleContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check still runs.
        return bind(inflater.inflate(br.com.miretec.ifoodsdk.R.layout.debug_config_spinner_module_content, null, false), bindingComponent);
    }
    public static DebugConfigSpinnerModuleContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigSpinnerModuleContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout marker; any other value, null included, throws
        // RuntimeException.
        if (!"layout/debug_config_spinner_module_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DebugConfigSpinnerModuleContentBinding(bindingComponent, view);
    }
}

/*
 * View binding for the debug config dialog layout: a root ScrollView holding a
 * DebugModulesContainerView. Every static inflate and bind factory ends in the constructor, which
 * maps the two views, tags the root with this binding and schedules one rebind. setVariable
 * handles no variable id, so the dirty flag only tracks whether that scheduled rebind has run yet.
 */
package br.com.miretec.ifoodsdk.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.miretec.ifoodsdk.R;
import br.com.miretec.ifoodsdk.debugconfig.DebugModulesContainerView;

public class DebugConfigDialogBinding extends ViewDataBinding {

    // views

    public final DebugModulesContainerView debugModulesContainer;
    /**
     * Private because it is the root; callers reach it through the binding's root view.
     */
    private final ScrollView scrollView;


    // values

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container's view id to slot 1 of the bindings array; slot 0 is the root, which
     * needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.debug_modules_container, 1);
    }

    public DebugConfigDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array size: the root plus the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        debugModulesContainer = (DebugModulesContainerView) bindings[1];
        scrollView = (ScrollView) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 marks the single pending rebind; requestRebind schedules executeBindings,
                // which resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so this stays true until executeBindings has run once.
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
            // Reads and clears the flags under the same lock that invalidateAll and
            // hasPendingBindings use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DebugConfigDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DebugConfigDialogBinding)DataBindingUtil.inflate(inflater, br.com.miretec.ifoodsdk.R.layout.debug_config_dialog, root, attachToRoot, bindingComponent);
    }
    public static DebugConfigDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(br.com.miretec.ifoodsdk.R.layout.debug_config_dialog, null, false), bindingComponent);
    }
    public static DebugConfigDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout marker; any other tag, including null, throws
        // RuntimeException.
        if (!"layout/debug_config_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DebugConfigDialogBinding(bindingComponent, view);
    }
}

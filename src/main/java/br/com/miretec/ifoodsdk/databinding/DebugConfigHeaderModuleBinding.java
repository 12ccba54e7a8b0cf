/*
 * View binding for the debug config header module layout: a root LinearLayout and a TextView for
 * the header title. Each static inflate or bind path ends in the constructor, which maps both
 * views, tags the root with this binding and schedules one rebind. setVariable handles no variable
 * id, so the dirty flag only shows whether that scheduled rebind is still waiting.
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
import android.widget.TextView;

import br.com.miretec.ifoodsdk.R;

public class DebugConfigHeaderModuleBinding extends ViewDataBinding {

    // views

    public final LinearLayout container;
    /**
     * Mapped through its id; it sits at slot 1 of the bindings array.
     */
    public final TextView headerTitle;


    // values

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings array slots; the root is slot 0 and has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_title, 1);
    }

    public DebugConfigHeaderModuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array size: the root plus the header title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag so setRootTag can store this binding on it.
        this.container.setTag(null);
        headerTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 marks the single pending rebind; requestRebind schedules executeBindings,
                // which clears it.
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
            // Reads and clears the flags under the lock that invalidateAll and hasPendingBindings
            // also use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DebugConfigHeaderModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigHeaderModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DebugConfigHeaderModuleBinding)DataBindingUtil.inflate(inflater, br.com.miretec.ifoodsdk.R.layout.debug_config_header_module, root, attachToRoot, bindingComponent);
    }
    public static DebugConfigHeaderModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigHeaderModuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the tag is
        // still checked.
        return bind(inflater.inflate(br.com.miretec.ifoodsdk.R.layout.debug_config_header_module, null, false), bindingComponent);
    }
    public static DebugConfigHeaderModuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigHeaderModuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout marker, including a null tag, makes bind throw
        // RuntimeException.
        if (!"layout/debug_config_header_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DebugConfigHeaderModuleBinding(bindingComponent, view);
    }
}

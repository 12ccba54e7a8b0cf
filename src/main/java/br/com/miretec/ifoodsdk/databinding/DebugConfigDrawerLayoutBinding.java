/*
 * View binding for the debug config drawer layout: a root DrawerLayout, a FrameLayout for the
 * activity content, and a ScrollView drawer that holds a DebugModulesContainerView. The static
 * inflate and bind factories all end in the constructor, which maps the four views by slot, tags
 * the root with this binding and schedules one rebind. No variable id is handled, so the dirty
 * flag only records whether that rebind is still pending.
 */
package br.com.miretec.ifoodsdk.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import br.com.miretec.ifoodsdk.R;
import br.com.miretec.ifoodsdk.debugconfig.DebugModulesContainerView;

public class DebugConfigDrawerLayoutBinding extends ViewDataBinding {

    // views

    public final FrameLayout activityContent;
    /**
     * Nested inside drawerContent, so it scrolls with the drawer.
     */
    public final DebugModulesContainerView debugModulesContainer;
    public final ScrollView drawerContent;
    /**
     * The root view, at slot 0 of the bindings array.
     */
    public final DrawerLayout drawerLayout;


    // values

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array; the root takes slot 0 and needs
     * no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor: activity_content at 1,
        // drawer_content at 2, debug_modules_container at 3.
        sViewsWithIds.put(R.id.activity_content, 1);
        sViewsWithIds.put(R.id.drawer_content, 2);
        sViewsWithIds.put(R.id.debug_modules_container, 3);
    }

    public DebugConfigDrawerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the array size: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        activityContent = (FrameLayout) bindings[1];
        debugModulesContainer = (DebugModulesContainerView) bindings[3];
        drawerContent = (ScrollView) bindings[2];
        drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 marks the one pending rebind; requestRebind schedules executeBindings,
                // which sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field starts at -1 and invalidateAll sets 1, until
            // executeBindings has run.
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
    public static DebugConfigDrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching to root only when
        // attachToRoot is true.
        return (DebugConfigDrawerLayoutBinding)DataBindingUtil.inflate(inflater, br.com.miretec.ifoodsdk.R.layout.debug_config_drawer_layout, root, attachToRoot, bindingComponent);
    }
    public static DebugConfigDrawerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDrawerLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then uses bind so the tag check applies.
        return bind(inflater.inflate(br.com.miretec.ifoodsdk.R.layout.debug_config_drawer_layout, null, false), bindingComponent);
    }
    public static DebugConfigDrawerLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DebugConfigDrawerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout marker tag; any other value, null included, throws
        // RuntimeException.
        if (!"layout/debug_config_drawer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DebugConfigDrawerLayoutBinding(bindingComponent, view);
    }
}

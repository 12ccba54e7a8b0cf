/*
 * Wraps the debug_config_spinner_module_item layout, keeping references to its outer LinearLayout
 * and its two TextViews, which mapBindings finds by the id-to-slot table. The layout declares no
 * variables, so the only binding state is a dirty mask. invalidateAll sets that mask and requests
 * a rebind, and executeBindings clears it. Instances come from the inflate overloads or from bind,
 * which checks the view's layout tag before constructing.
 */
package br.com.miretec.ifoodsdk.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.miretec.ifoodsdk.R;

public class DebugConfigSpinnerModuleItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slot in the bindings array: value goes to slot 1 and label to slot 2,
   * and slot 0 is the outer LinearLayout, so the array has 3 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.value, 1);
    sViewsWithIds.put(R.id.label, 2);
  }
  // views
  public final android.widget.TextView label;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.TextView value;
  /**
   * All bits are set (-1), so a new binding reports pending work until executeBindings first runs;
   * invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = -1;

  public DebugConfigSpinnerModuleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The 3 here must match the highest slot index plus one; the casts below depend on the slot
    // numbers in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.label = (android.widget.TextView) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag that bind checks on this view.
    this.mboundView0.setTag(null);
    this.value = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The mask is read and written only under the instance lock, shared by invalidateAll,
    // hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which will clear the flag just set.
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
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public static DebugConfigSpinnerModuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DebugConfigSpinnerModuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (DebugConfigSpinnerModuleItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.debug_config_spinner_module_item, root, attachToRoot, bindingComponent);
  }
  public static DebugConfigSpinnerModuleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DebugConfigSpinnerModuleItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(R.layout.debug_config_spinner_module_item, null, false), bindingComponent);
  }
  public static DebugConfigSpinnerModuleItemBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DebugConfigSpinnerModuleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a view inflated from this layout carries this tag; a view with a null or different tag
    // raises RuntimeException, whose message includes the actual tag.
    if (!"layout/debug_config_spinner_module_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DebugConfigSpinnerModuleItemBinding(bindingComponent, view);
  }
}

/*
 * RecyclerView adapter for a list in which every row uses the same data-binding layout. It holds
 * the items itself. Each holder is made by inflating getLayoutResId() into a binding, and
 * onCreateView runs once per holder. Rows are filled by passing the binding, the item and its
 * position to onBind. None of the list methods calls a notify method, so code that changes the
 * items must notify the RecyclerView itself.
 */
package br.com.miretec.ifoodsdk.toolkit.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SimpleDataBindingAdapter<T extends ViewDataBinding, U>
      extends RecyclerView.Adapter<DataBindingViewHolder<T>> {

  private final List<U> items;

  protected SimpleDataBindingAdapter() {
    this.items = new ArrayList<>();
  }

  public final void clearList() {
    this.items.clear();
  }

  public final void addItem(final U item) {
    items.add(item);
  }

  public final void addAll(final Collection<U> items) {
    this.items.addAll(items);
  }

  /**
   * Replaces the contents in place: clearing first means the list ends up equal to the given
   * collection.
   */
  public final void setItems(final Collection<U> items) {
    clearList();
    this.items.addAll(items);
  }

  public final int getItemsSize() {
    return items.size();
  }

  /**
   * An out-of-range index gives null instead of an exception.
   */
  public final U getItemAt(final int index) {
    if (index < 0 || index >= items.size()) {
      return null;
    }
    return items.get(index);
  }

  @Override
  public final DataBindingViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // viewType is ignored, because every holder uses the single getLayoutResId() layout.
    final T binding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
    final DataBindingViewHolder<T> holder = new DataBindingViewHolder<>(binding);
    // Runs once per inflated binding, before any item is bound, so per-view setup placed here is
    // not repeated on each rebind.
    onCreateView(binding);
    return holder;
  }

  @Override
  public final void onBindViewHolder(final DataBindingViewHolder<T> holder, final int position) {
    final T binding = holder.getBinding();
    // Not bounds-checked like getItemAt; the position comes from the RecyclerView and must match
    // the current list.
    onBind(binding,items.get(position), position);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * @return the layout resource id for this object
   */
  protected abstract int getLayoutResId();

  /**
   * method for overriding some action when the basic data bind view is created.
   * @param binding the generic binding
   */
  protected void onCreateView(final T binding) { }

  protected abstract void onBind(final T binding, final U item, final int position);
}

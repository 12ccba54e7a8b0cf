/*
 * RecyclerView view holder that keeps a row's generated binding beside its root view.
 */
package br.com.miretec.ifoodsdk.toolkit.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * View holder keeping the binding of its row.
 */
public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T binding;

    public DataBindingViewHolder(T binding) {
        // The binding's root becomes itemView, which ties the holder to the same view that the
        // binding updates.
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}

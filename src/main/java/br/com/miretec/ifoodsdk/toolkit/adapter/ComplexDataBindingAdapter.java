package br.com.miretec.ifoodsdk.toolkit.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter que permite adicionar, limpar e substituir uma lista de itens genéricos, cada um
 * envolvido por um {@link DataItemBindingAdapter} que define o seu layout e como é feito o bind.
 * O item original pode ser obtido através do método {@link #getItemAt(int)}.
 * @param <U> Representa o tipo de item que a View entende e que o Data Binding vai usar para fazer
 *            o bind.
 */
public abstract class ComplexDataBindingAdapter<U>
        extends RecyclerView.Adapter<DataBindingViewHolder<? extends ViewDataBinding>> {
    /**
     * Each item is wrapped with its own layout and binding logic, so one list can mix view types.
     */
    private final List<DataItemBindingAdapter<? extends ViewDataBinding, ? extends U>> items;

    protected ComplexDataBindingAdapter() {
        this.items = new ArrayList<>();
    }

    private List<DataItemBindingAdapter<? extends ViewDataBinding, ? extends U>> wrapList(final Collection<? extends U> items) {
        List<DataItemBindingAdapter<? extends ViewDataBinding, ? extends U>> newItems =
                new ArrayList<>(items.size());
        for (U item : items) {
            newItems.add(wrapItem(item));
        }
        return newItems;
    }

    /**
     * These mutators do not call notify methods; callers must notify the adapter after a change.
     */
    public final void clearList() {
        this.items.clear();
    }

    public final void addItem(U item) {
        DataItemBindingAdapter<? extends ViewDataBinding, ? extends U> newItem = wrapItem(item);
        items.add(newItem);
    }

    public final void addAll(final Collection<? extends U> items) {
        this.items.addAll(wrapList(items));
    }

    public final void setItems(final Collection<? extends U> items) {
        clearList();
        this.items.addAll(wrapList(items));
    }

    /**
     * Returns null for an index out of range instead of throwing.
     */
    public final U getItemAt(final int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index).getItem();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is the view type, so onCreateViewHolder can inflate it directly.
        return items.get(position).getItemLayout();
    }

    @Override
    public final DataBindingViewHolder<? extends ViewDataBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public final void onBindViewHolder(final DataBindingViewHolder<? extends ViewDataBinding> holder, final int position) {
        final ViewDataBinding binding = holder.getBinding();
        // The binding's type comes from the item's layout, so it matches the cast in onUnsafeBind.
        items.get(position).onUnsafeBind(binding, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Define como o adapter será chamado para exibir aquele determinado item.
     * @param item O item que será exibido.
     * @return O DataItemBindingAdapter definido para exibir o item.
     */
    protected abstract DataItemBindingAdapter<? extends ViewDataBinding, ? extends U> wrapItem(final U item);
}

package br.com.miretec.ifoodsdk.toolkit.adapter;

import android.databinding.ViewDataBinding;

/**
 * Define como os itens serão mapeados para a sua devida exibição. O {@code U} é um qualquer
 * item que a View entende. Uma instância de {@code DataItemBindingAdapter} usada pela classe
 * {@link ComplexDataBindingAdapter} vai garantir o {@code item} será mapeado para os dados bindados
 * através do tipo de bind definido no bind.
 * @param <T> Tipo do bind que será feito. Deve ser o tipo correspondente ao layout do item.
 * @param <U> Tipo de item que a View entende.
 */
public abstract class DataItemBindingAdapter<T extends ViewDataBinding, U> {
    private final U item;

    protected DataItemBindingAdapter(U item) {
        this.item = item;
    }

    public final U getItem() {
        return item;
    }

    /**
     * Retorna o layout associado ao item.
     * @return O ResId referente ao layout.
     */
    public abstract int getItemLayout();

    protected abstract void onBind(final T binding, final int position);

    @SuppressWarnings("unchecked")
    public final void onUnsafeBind(final ViewDataBinding binding, final int position) {
        // Unchecked cast; it holds only if getItemLayout returns the layout whose binding class is
        // T.
        onBind((T) binding, position);
    }
}

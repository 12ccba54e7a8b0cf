/*
 * Debug option module that shows a list of Items in a Spinner under the header from
 * HeaderDebugConfigModule and reports the user's choices to the subclass. onCreateContentView
 * fills the adapter from getSpinnerItems, selects the entry equal to getCurrentSelectedItem and
 * attaches a listener; each user selection then calls onItemSelected with the new and previous
 * Item. currentSelectedItem is the shared state that both the listener and selectItem update.
 * selectItem relies on onCreateContentView having run, because it uses the spinner field set
 * there.
 */
package br.com.miretec.ifoodsdk.debugconfig.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import br.com.miretec.ifoodsdk.databinding.DebugConfigSpinnerModuleContentBinding;
import br.com.miretec.ifoodsdk.databinding.DebugConfigSpinnerModuleItemBinding;

import java.util.List;

public abstract class SpinnerDebugConfigModule extends HeaderDebugConfigModule {

    private Spinner spinner;
    /**
     * Kept apart from the spinner's own position because the subclass hook also needs the item
     * that was selected before the change.
     */
    private Item currentSelectedItem;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup parent) {
        DebugConfigSpinnerModuleContentBinding binding = DebugConfigSpinnerModuleContentBinding.inflate(layoutInflater, parent, false);
        spinner = binding.spinner;
        binding.spinner.setAdapter(new SimpleSpinnerAdapter(binding.getRoot().getContext(), getSpinnerItems()));
        // If this item is not in the list, position 0 is shown while the field still holds the
        // unmatched item, and that item then reaches the first callback as previousItem.
        currentSelectedItem = getCurrentSelectedItem();
        binding.spinner.setSelection(((SimpleSpinnerAdapter) binding.spinner.getAdapter()).getPositionForItem(currentSelectedItem), false);
        binding.spinner.setOnItemSelectedListener(new OnSpinnerItemSelectedListener());
        return binding.getRoot();
    }

    protected abstract List<Item> getSpinnerItems();

    protected abstract Item getCurrentSelectedItem();

    protected abstract void onItemSelected(Item selectedItem, Item previousItem);

    protected void selectItem(Item itemToSelect) {
        // Detach the listener so the programmatic selection does not trigger onItemSelected
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(((SimpleSpinnerAdapter) spinner.getAdapter()).getPositionForItem(itemToSelect), false);
        // Updating the field here means the next user selection reports this item as previousItem.
        currentSelectedItem = itemToSelect;
        spinner.setOnItemSelectedListener(new OnSpinnerItemSelectedListener());
    }

    /**
     * Passes resource 0 to ArrayAdapter because getView and getDropDownView are both overridden to
     * inflate their own item layout.
     */
    private static class SimpleSpinnerAdapter extends ArrayAdapter<Item> {

        SimpleSpinnerAdapter(Context context, List<Item> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return getItemView(position, view, parent);
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            return getItemView(position, view, parent);
        }

        /**
         * A recycled convertView carries its binding in its tag, so it is not inflated again; a
         * freshly inflated view stores its binding there for later reuse.
         */
        private View getItemView(int position, View convertView, ViewGroup parent) {
            DebugConfigSpinnerModuleItemBinding binding;
            View view;
            if (convertView == null) {
                binding = DebugConfigSpinnerModuleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (DebugConfigSpinnerModuleItemBinding) view.getTag();
            }
            Item item = getItem(position);
            binding.value.setText(item.value);
            // Visibility is set in both branches because a recycled view may have had its label
            // hidden by an earlier item.
            if (item.label == null) {
                binding.label.setVisibility(View.GONE);
            } else {
                binding.label.setVisibility(View.VISIBLE);
                binding.label.setText(item.label);
            }
            return view;
        }

        /**
         * Linear search using Item.equals. A null item, or one not in the list, maps to position
         * 0, the first entry; for items [A, B], an equal copy of B gives 1.
         */
        int getPositionForItem(Item itemToFind) {
            if (itemToFind != null) {
                for (int i = 0; i < getCount(); i++) {
                    Item item = getItem(i);
                    if (itemToFind.equals(item)) {
                        return i;
                    }
                }
            }
            return 0;
        }

    }

    private class OnSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Item item = (Item) parent.getAdapter().getItem(position);
            // The field is updated before the hook runs, so a selectItem call made from inside the
            // hook is not overwritten afterwards.
            Item previousItem = currentSelectedItem;
            currentSelectedItem = item;
            SpinnerDebugConfigModule.this.onItemSelected(item, previousItem);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Value type compared by label and value, which lets getPositionForItem match the current item
     * against adapter entries. value must be non-null because equals and hashCode call methods on
     * it; label may be null, which hides the label view.
     */
    protected static class Item {

        private final String label;
        private final String value;

        private Item(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }

            Item item = (Item) o;

            return (label != null ? label.equals(item.label) : item.label == null) && value.equals(item.value);

        }

        @Override
        public int hashCode() {
            int result = label != null ? label.hashCode() : 0;
            result = 31 * result + value.hashCode();
            return result;
        }

        /**
         * Implements both step interfaces. label() returns it as OptionalBuilderStep, which
         * exposes only value(), and value() returns it as FinalBuilderStep, which exposes only
         * build(); for example, new Builder().label("A").value("1").build().
         */
        public static class Builder implements FinalBuilderStep, OptionalBuilderStep {

            private String label;
            private String value;

            public OptionalBuilderStep label(String label) {
                this.label = label;
                return this;
            }

            @Override
            public FinalBuilderStep value(String value) {
                this.value = value;
                return this;
            }

            @Override
            public Item build() {
                return new Item(label, value);
            }
        }

        public interface OptionalBuilderStep {
            FinalBuilderStep value(String value);
        }

        public interface FinalBuilderStep {
            Item build();
        }

    }

}

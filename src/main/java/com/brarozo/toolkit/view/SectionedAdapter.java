package com.brarozo.toolkit.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.ViewGroup;

/**
 * Flattens sections into one list where each section is a header followed by its items; e.g.
 * sections of 2 and 3 items give positions 0 header, 1-2 items, 3 header, 4-6 items, 7 in total.
 */
public abstract class SectionedAdapter<ViewHolderType extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolderType> {
    // Cache for RecyclerView performing request itemsIds and layout positions
    // Saves some time in sectionForPosition and positionInSection methods
    private final SparseIntArray itemPositionCache = new SparseIntArray();
    private final SparseIntArray sectionItemCountCache = new SparseIntArray();
    private final SparseIntArray sectionIndexCache = new SparseIntArray();

    // Cached view type for header items
    // Key is section index
    // Value is view type
    private final SparseIntArray headerViewTypes = new SparseIntArray();

    private final SparseIntArray itemViewTypeCache = new SparseIntArray();

    /**
     * A value of -1 means not computed yet; clearCaches resets it to -1.
     */
    private int cachedItemCount = -1;
    private int cachedSectionCount = -1;

    protected SectionedAdapter() {
        // Any notify call on this adapter drops every cache, so subclasses must notify after their
        // data changes or stale counts are served.
        registerAdapterDataObserver(new CacheInvalidator());
    }

    private void clearCaches() {
        itemPositionCache.clear();
        sectionItemCountCache.clear();
        sectionIndexCache.clear();
        headerViewTypes.clear();
        itemViewTypeCache.clear();
        cachedItemCount = -1;
        cachedSectionCount = -1;
    }

    @Override
    public final int getItemCount() {
        if (cachedItemCount >= 0) {
            return cachedItemCount;
        }

        // Each section adds one header row even when it has no items.
        int count = 0;
        int sectionsCount = sectionCount();

        for (int i = 0; i < sectionsCount; i++) {
            count++; // for header
            count += itemCountInSection(i);
        }

        cachedItemCount = count;

        return count;
    }

    @Override
    public final long getItemId(int position) {
        if (isHeaderPosition(position)) {
            int sectionIndex = sectionForPosition(position);
            return headerId(sectionIndex);
        } else {
            int sectionIndex = sectionForPosition(position);
            int itemPosition = positionInSection(position);

            return itemId(sectionIndex, itemPosition);
        }
    }

    private long itemId(int sectionIndex, int position) {
        // Both the item and the header id are taken from the base adapter's getItemId for the
        // section index, so all rows of a section share one id.
        return SectionedAdapter.super.getItemId(sectionIndex);
    }

    private long headerId(int sectionIndex) {
        return SectionedAdapter.super.getItemId(sectionIndex);
    }

    @Override
    public final int getItemViewType(int position) {
        int sectionIndex = sectionForPosition(position);

        if (isHeaderPosition(position)) {
            Integer cachedViewType = headerViewTypes.get(sectionIndex, -1);

            // Header types are cached per section while item types are cached per flat position.
            if (cachedViewType != -1) {
                return cachedViewType;
            } else {
                int viewType = headerViewType(sectionIndex);

                // Header and item view types must differ, because onCreateViewHolder tells them
                // apart only by the type value. The check sees only types already cached.
                if (itemViewTypeCache.indexOfValue(viewType) >= 0) {
                    throw new IllegalStateException("HeaderViewType can't be equal ItemViewType. HeaderViewType value: " + viewType);
                }

                headerViewTypes.put(sectionIndex, viewType);

                return viewType;
            }
        } else {
            Integer cachedViewType = itemViewTypeCache.get(position, -1);

            if (cachedViewType != -1) {
                return cachedViewType;
            } else {
                int itemPosition = positionInSection(position);
                int viewType = itemViewType(sectionIndex, itemPosition);

                if (headerViewTypes.indexOfValue(viewType) >= 0) {
                    throw new IllegalStateException("ItemViewType can't be equal HeaderViewType. ItemViewType value: " + viewType);
                }

                itemViewTypeCache.put(position, viewType);

                return viewType;
            }
        }
    }

    @Override
    public final ViewHolderType onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header type counts as known only once getItemViewType has returned it; RecyclerView
        // always asks for the type before creating a holder.
        if (isHeaderViewType(viewType)) {
            return createHeaderViewHolder(parent, viewType);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderType holder, int position) {
        if (isHeaderPosition(position)) {
            int sectionIndex = sectionForPosition(position);
            bindHeader(holder, sectionIndex);
        } else {
            int sectionIndex = sectionForPosition(position);
            int itemPosition = positionInSection(position);
            bindItem(holder, sectionIndex, itemPosition);
        }
    }

    public int sectionForPosition(int position) {
        Integer cachedValue = sectionIndexCache.get(position, -1);

        if (cachedValue != -1) {
            return cachedValue;
        } else {
            int elementsUpToSection = 0;

            int sectionsCount = sectionCount();

            for (int i = 0; i < sectionsCount; i++) {
                elementsUpToSection += itemCountInSection(i) + 1; // +1 for header in section

                // True when the position lies in this section's block, header included; positions
                // past the end fall through to section 0.
                if (position >= (elementsUpToSection - itemCountInSection(i) - 1) && position < elementsUpToSection) {
                    sectionIndexCache.put(position, i);
                    return i;
                }
            }

            return 0;
        }
    }

    public int positionInSection(int position) {
        Integer cachedValue = itemPositionCache.get(position, -1);

        if (cachedValue != -1) {
            return cachedValue;
        } else {
            int elementsUpToSection = 0;

            int sectionCount = sectionCount();

            for (int i = 0; i < sectionCount; i++) {
                elementsUpToSection += itemCountInSection(i) + 1; // +1 for header in section

                if (position >= (elementsUpToSection - itemCountInSection(i) - 1) && position < elementsUpToSection) {
                    // Subtracting one more skips the header, so the first item is 0 and the header
                    // itself would give -1.
                    int positionInSection = position - (elementsUpToSection - itemCountInSection(i) - 1) - 1;
                    itemPositionCache.put(position, positionInSection);
                    return positionInSection;
                }
            }

            return 0;
        }
    }

    private boolean isHeaderPosition(int position) {
        int offset = 0;
        int sectionsCount = sectionCount();

        for (int i = 0; i < sectionsCount; i++) {
            if (position == offset) {
                return true;
            } else if (position < offset) {
                return false;
            }
            // Headers sit at the running offsets 0, n0+1, n0+n1+2 and so on.
            offset += itemCountInSection(i) + 1; // +1 for header
        }

        return false;
    }

    private boolean isHeaderViewType(int viewType) {
        return headerViewTypes.indexOfValue(viewType) >= 0;
    }

    private int sectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        } else {
            cachedSectionCount = countSections();
            return cachedSectionCount;
        }
    }

    private int itemCountInSection(int sectionIndex) {
        Integer cachedValue = sectionItemCountCache.get(sectionIndex, -1);

        if (cachedValue != -1) {
            return cachedValue;
        } else {
            int itemsCount = countItemsInSection(sectionIndex);
            sectionItemCountCache.put(sectionIndex, itemsCount);
            return itemsCount;
        }
    }

    /**
     * Get the count of sections in RecyclerView
     * @return Count of sections
     */
    protected abstract int countSections();

    /**
     * Get the count of items in section with specified {@code sectionIndex}
     * @param sectionIndex Index of a section
     * @return Count of items in section
     */
    protected abstract int countItemsInSection(int sectionIndex);

    /**
     * Get the view type of item in section with specified {@code position}
     * @param sectionIndex
     * @param position
     * @return Integer, that represents view type
     */
    protected int itemViewType(int sectionIndex, int position) {
        // Just a some UID - could be any other
        return 74521;
    }

    /**
     * Setup the view of header in section with specified {@code sectionIndex}
     * @param holder
     * @param sectionIndex
     */
    protected abstract void bindHeader(ViewHolderType holder, int sectionIndex);

    /**
     * Setup the item of section with specified {@code sectionIndex} at specified {@code position}
     * @param holder
     * @param sectionIndex
     * @param position
     */
    protected abstract void bindItem(ViewHolderType holder, int sectionIndex, int position);

    /**
     * Get the view type of header in section with specified {@code sectionIndex}
     * @param sectionIndex
     * @return Integer, that represents view type
     */
    protected int headerViewType(int sectionIndex) {
        // Just a some UID - could be any other
        return 456;
    }

    /**
     * Create the header {@link RecyclerView.ViewHolder} of the type {@code viewType}
     * @param parent
     * @param viewType
     */
    protected abstract ViewHolderType createHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * Create the item {@link RecyclerView.ViewHolder} of the type {@code viewType}
     * @param parent
     * @param viewType
     */
    protected abstract ViewHolderType createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Clears the caches before passing each change notification on.
     */
    private class CacheInvalidator extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            clearCaches();
            super.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            clearCaches();
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            clearCaches();
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clearCaches();
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            clearCaches();
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }
}

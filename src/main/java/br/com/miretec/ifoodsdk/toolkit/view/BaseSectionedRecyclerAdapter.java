/*
 * Flattens sections into one RecyclerView list in which each section takes a header row followed
 * by its items. Subclasses supply the section and item counts and create and bind both kinds of
 * holders. The final overrides turn flat positions into a section and a position within it. Counts
 * and lookups are cached, and an observer that the adapter registers on itself clears them on each
 * notify call, so subclasses must call a notify method after their data changes. Header view types
 * are shifted past the item view types so onCreateViewHolder can tell the two apart.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class BaseSectionedRecyclerAdapter<ViewHolderType extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolderType> {

    private static final int ITEM_VIEW_TYPE = 0;
    private static final int HEADER_VIEW_TYPE = 0;
    /**
     * The first two caches are keyed by flat position and the third by section; they fill lazily,
     * and only resetCaches clears them.
     */
    private final SparseArray<Integer> sectionCache = new SparseArray<>();
    private final SparseArray<Integer> positionInSectionCache = new SparseArray<>();
    private final SparseArray<Integer> countForSectionCache = new SparseArray<>();
    /**
     * A value of -1 marks a count not yet computed; resetCaches sets it back.
     */
    private int count = -1;
    private int sectionCount = -1;

    @SuppressLint("UseSparseArrays") protected BaseSectionedRecyclerAdapter() {
        registerAdapterDataObserver(new AdapterDataObserver());
    }

    private void resetCaches() {
        sectionCache.clear();
        positionInSectionCache.clear();
        countForSectionCache.clear();
        count = -1;
        sectionCount = -1;
    }

    protected abstract int getCountForSection(int section);

    protected abstract ViewHolderType onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract ViewHolderType onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(ViewHolderType holder, int section);

    protected abstract void onBindItemViewHolder(ViewHolderType holder, int section, int positionInSection);

    protected abstract int getSectionCount();

    /**
     * Item view types must lie between 0 and this count minus one, because any larger type is
     * treated as a header.
     */
    protected int getItemViewTypeCount() {
        return 1;
    }

    protected int getHeaderViewType(int section) {
        return 0;
    }

    protected int getItemViewType(int section, int positionInSection) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        // Each section adds one header plus its items, e.g. section counts 2 and 3 give 3 + 4 = 7
        // rows.
        if (count >= 0) {
            return count;
        }
        int count = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            count += 1 + internalGetCountForSection(i);
        }
        this.count = count;
        return count;
    }

    @Override
    public final long getItemId(int position) {
        if (isSectionHeader(position)) {
            return getHeaderId(getSectionForPosition(position));
        }
        return getItemId(getSectionForPosition(position),
                getPositionInSectionForPosition(position));
    }

    private long getItemId(int section, int positionInSection) {
        return getHeaderId(section);
    }

    /**
     * With the defaults, items report 0 and headers 1 + 0 = 1; onCreateViewHolder subtracts the
     * item type count again before calling onCreateHeaderViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            return getItemViewTypeCount() + getHeaderViewType(getSectionForPosition(position));
        }
        return getItemViewType(getSectionForPosition(position),
                getPositionInSectionForPosition(position));
    }

    @Override
    public final ViewHolderType onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isViewTypeHeader(viewType)) {
            return onCreateHeaderViewHolder(parent, getViewTypeForHeader(viewType));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolderType holder, int position) {
        if (isSectionHeader(position)) {
            onBindHeaderViewHolder(holder, getSectionForPosition(position));
        } else {
            onBindItemViewHolder(holder, getSectionForPosition(position), getPositionInSectionForPosition(position));
        }
    }

    /**
     * Walks the sections, adding up their row counts until it reaches the one holding position.
     * With counts 2 and 3, positions 0 to 2 map to section 0 and 3 to 6 to section 1. A position
     * past the end returns 0 and is not cached.
     */
    protected int getSectionForPosition(int position) {
        Integer section = sectionCache.get(position);
        if (section != null) {
            return section;
        }

        int offset = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int count = 1 + internalGetCountForSection(i);
            if (position >= offset && position < offset + count) {
                sectionCache.put(position, i);
                return i;
            }
            offset += count;
        }
        return 0;
    }

    protected int getPositionInSectionForPosition(int position) {
        Integer positionInSection = positionInSectionCache.get(position);
        if (positionInSection != null) {
            return positionInSection;
        }

        int offset = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int count = 1 + internalGetCountForSection(i);
            if (position >= offset && position < offset + count) {
                // Headers map to -1 and items count from 0, e.g. position 3 is section 1's header
                // (-1) and position 5 is its item 1.
                positionInSection = position - offset - 1;
                positionInSectionCache.put(position, positionInSection);
                return positionInSection;
            }
            offset += count;
        }
        return 0;
    }

    /**
     * Not cached: each call walks the sections again until the offset reaches or passes the
     * position, and only a section's exact start offset is a header.
     */
    private boolean isSectionHeader(int position) {
        int offset = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            if (position == offset) {
                return true;
            }
            if (position < offset) {
                return false;
            }
            int sectionSize = internalGetCountForSection(i);
            offset += 1;
            offset += sectionSize;
        }
        return false;
    }

    private long getHeaderId(int section) {
        return section;
    }

    private boolean isViewTypeHeader(int viewType) {
        return viewType >= getItemViewTypeCount();
    }

    private int getViewTypeForHeader(int viewType) {
        return viewType - getItemViewTypeCount();
    }

    private int internalGetSectionCount() {
        if (sectionCount >= 0) {
            return sectionCount;
        }
        int count = getSectionCount();
        this.sectionCount = count;
        return count;
    }

    private int internalGetCountForSection(int section) {
        Integer countForSection = countForSectionCache.get(section);
        if (countForSection != null) {
            return countForSection;
        }

        countForSection = getCountForSection(section);
        countForSectionCache.put(section, countForSection);
        return countForSection;
    }

    /**
     * Reverses the lookups above by skipping each earlier section's header and items, then the
     * section's own header; section 1, position 2 with counts 2 and 3 gives 3 + 1 + 2 = 6.
     */
    public final int getGlobalPositionForSectionPosition(int section, int position){
        int offset = 0;
        for (int i = 0; i < section; i++) {
            offset += 1;
            offset += internalGetCountForSection(i);
        }
        return offset + 1 + position;
    }

    /**
     * Counts items only, leaving out headers, so the same input gives 2 + 2 = 4.
     */
    protected final int getOnlyItemsPositionForSectionPosition(int section, int position){
        int offset = 0;
        for (int i = 0; i < section; i++) {
            offset += internalGetCountForSection(i);
        }
        return offset + position;
    }

    /**
     * Each notification clears all caches before the default handling, so the next lookup
     * recomputes from the subclass counts.
     */
    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            resetCaches();
            super.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            resetCaches();
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            resetCaches();
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            resetCaches();
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            resetCaches();
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }
}

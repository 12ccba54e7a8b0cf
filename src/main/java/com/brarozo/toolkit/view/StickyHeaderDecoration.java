/*
 * Draws section headers over a RecyclerView and keeps the current section's header pinned at the
 * top until the next one pushes it off. Sections are runs of positions sharing a
 * StickyHeaderAdapter header id. getItemOffsets reserves room above each section's first item,
 * getHeaderHolder builds and caches one measured holder per id, and onDrawOver paints those views
 * at tops computed by calculateHeaderOffset.
 */
package com.brarozo.toolkit.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    private final float headerOffset;
    /**
     * Maps header id to its holder; entries are only added, so each id keeps the binding from the
     * position it was first built for.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(@SuppressWarnings("rawtypes") StickyHeaderAdapter adapter) {
        this(adapter, 0);
    }

    public StickyHeaderDecoration(@SuppressWarnings("rawtypes") StickyHeaderAdapter adapter, float headerOffset) {
        this.adapter = adapter;
        this.headerOffset = headerOffset;
        headerCache = new HashMap<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Views being removed report NO_POSITION (-1) and get no space.
        final boolean hasHeader = position >= 0 && startsSection(position);
        // The top inset equals the header's height, leaving room to draw the header above the
        // first item of its section.
        final int headerHeight = hasHeader ? getHeaderHolder(parent, position, adapter).itemView.getHeight() : 0;
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean startsSection(int position) {
        // Position 0 always starts a section; any other position starts one when its header id
        // differs from the previous position's.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private <VH extends RecyclerView.ViewHolder> RecyclerView.ViewHolder getHeaderHolder(RecyclerView parent, int position, StickyHeaderAdapter<VH> headerAdapter) {
        VH holder;
        final long id = adapter.getHeaderId(position);
        if (headerCache.containsKey(id)) {
            holder = (VH) headerCache.get(id);
        } else {
            holder = headerAdapter.onCreateHeaderViewHolder(parent, id);
            headerAdapter.onBindHeaderViewHolder(holder, position);
            // Width is forced to the RecyclerView's width and height left unconstrained so the
            // header wraps its content; getChildMeasureSpec then subtracts the padding.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            final View view = holder.itemView;
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);
            // The first visible child draws a header even mid-section, which produces the pinned
            // header.
            if (adapterPos >= 0 && (startsSection(adapterPos) || layoutPos == 0)) {
                final View headerView = getHeaderHolder(parent, adapterPos, adapter).itemView;
                c.save();
                final int left = child.getLeft();
                final int top = calculateHeaderOffset(parent, child, headerView, adapterPos, layoutPos);
                c.translate(left, top);
                headerView.setTranslationX(left);
                headerView.setTranslationY(top);
                headerView.draw(c);
                c.restore();
            }
        }
    }

    private int calculateHeaderOffset(RecyclerView parent, View firstView, View header, int adapterPos, int layoutPos) {
        // Places the header directly above its view, e.g. a view at y 200 with a 48-pixel header
        // and no padding gives 152.
        int headerOffset = (int) firstView.getY() - header.getHeight() - parent.getPaddingTop();
        if (layoutPos == 0) {
            final int count = parent.getChildCount();
            final long currentId = adapter.getHeaderId(adapterPos);
            // find next view with header and compute the offset
            for (int i = 1; i < count; i++) {
                final int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (adapterPosHere == RecyclerView.NO_POSITION) {
                    continue;
                }
                final long nextId = adapter.getHeaderId(adapterPosHere);
                if (nextId != currentId) {
                    final View next = parent.getChildAt(i);
                    // E.g. a next view at y 80 with both headers 48 tall and no padding gives -16,
                    // below a headerOffset of 0, so the pinned header is drawn 16 pixels above the
                    // top.
                    final int nextFirst = (int) next.getY() - header.getHeight() -
                            getHeaderHolder(parent, adapterPosHere, adapter).itemView.getHeight()
                            - parent.getPaddingTop();
                    // the next header pushes this one up
                    if (nextFirst < this.headerOffset) {
                        return nextFirst;
                    }
                    break;
                }
            }
        }

        // Otherwise the header never rises above headerOffset, e.g. a view at y 10 with a 48-pixel
        // header gives -38, raised to 0.
        headerOffset = (int) Math.max(this.headerOffset, headerOffset);
        return headerOffset;
    }
}

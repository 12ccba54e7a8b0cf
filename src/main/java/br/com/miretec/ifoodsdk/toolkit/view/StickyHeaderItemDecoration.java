/*
 * Gives a RecyclerView whose items are grouped by header id a sticky header per group. Each item
 * whose id differs from the one before it gets top space equal to its header's height. The headers
 * are real views placed in a FrameLayout overlay rather than drawn on the Canvas. getHeader
 * creates, binds, measures and lays out one ViewHolder per header id and caches it, so
 * getItemOffsets can read a height before anything is drawn. On each onDrawOver the overlay is
 * cleared and refilled, and each header is placed by translation, with the first visible child's
 * header pinned at the top until the next group pushes it up.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Controla como decorar adapters com headers fixos. Eh possivel inserir varios headers.
 * Necessario apenas prover uma implementação de HeaderItemDecorationAdapter.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final HeaderItemDecorationAdapter itemDecorationAdapter;
    /**
     * Keyed by header id; a holder is bound once, with the first position seen for its id, and is
     * then reused without rebinding.
     */
    private final Map<Long, RecyclerView.ViewHolder> viewHolderCache;
    private final FrameLayout container;

    @SuppressLint("UseSparseArrays")
    public StickyHeaderItemDecoration(HeaderItemDecorationAdapter itemDecorationAdapter, FrameLayout container) {
        this.itemDecorationAdapter = itemDecorationAdapter;
        this.viewHolderCache = new HashMap<>();
        this.container = container;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A child being removed reports a negative position and gets no offset.
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        if (position >= 0) {
            if (hasHeader(position)) {
                View header = getHeader(parent, position, itemDecorationAdapter).itemView;
                top = header.getHeight();
            }
        }
        outRect.set(0, top, 0, 0);
    }

    /**
     * Position 0 always starts a group; a later position starts one when its id differs from the
     * previous item's. With ids 1, 1, 2 only positions 0 and 2 have a header.
     */
    private boolean hasHeader(int position) {
        if (position == 0) {
            return true;
        }
        long currentId = itemDecorationAdapter.getHeaderItemDecorationId(position);
        long previousId = itemDecorationAdapter.getHeaderItemDecorationId(position - 1);
        return currentId != previousId;
    }

    private <VH extends RecyclerView.ViewHolder> RecyclerView.ViewHolder getHeader(RecyclerView parent, int position,
                                                                                   HeaderItemDecorationAdapter<VH> adapter) {
        long key = itemDecorationAdapter.getHeaderItemDecorationId(position);
        if (viewHolderCache.containsKey(key)) {
            return viewHolderCache.get(key);
        } else {
            VH holder = adapter.onCreateHeaderItemDecorationViewHolder(parent);

            adapter.onBindHeaderItemDecorationViewHolder(holder, position);
            View header = holder.itemView;

            // Width is forced to the RecyclerView's width while height is left unbounded, so the
            // header takes the height it asks for; getChildMeasureSpec subtracts the padding and
            // needs the header view to carry layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // Laid out at the origin only so that its size is set; its place on screen comes from
            // the translations in onDrawOver.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            viewHolderCache.put(key, holder);
            return holder;
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // All headers are detached first because the cached header views are added again on each
        // pass.
        container.removeAllViews();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(view);
            // The first visible child, unless it is being removed, always gets a header, which keeps
            // the current group's header pinned at the top.
            if (position >= 0 && (hasHeader(position) || i == 0)) {
                View header = getHeader(parent, position, itemDecorationAdapter).itemView;
                int translationX = view.getLeft();
                int translationY = getHeaderTop(parent, view, header, position, i);
                header.setTranslationX(translationX);
                header.setTranslationY(translationY);
                container.addView(header);
            }
        }
    }


    private int getHeaderTop(RecyclerView parent, View child, View header, int position, int currentIndex) {

        // The header sits right above its child, counted from inside the top padding: a child at y
        // 130 with a 50px header and no padding gives 80.
        int top = ((int) child.getY()) - header.getHeight() - parent.getPaddingTop();

        if (currentIndex == 0) {
            int childCount = parent.getChildCount();
            final long currentId = itemDecorationAdapter.getHeaderItemDecorationId(position);

            // For the pinned header only, this looks for the first visible child that belongs to a
            // different group.
            for (int i = 1; i < childCount; ++i) {
                int cAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (cAdapterPosition != RecyclerView.NO_POSITION) {

                    if (itemDecorationAdapter.getHeaderItemDecorationId(cAdapterPosition) != currentId) {
                        // Next position in recyclerview has a different id, should push current header up
                        View next = parent.getChildAt(i);
                        View nextHeader = getHeader(parent, cAdapterPosition, itemDecorationAdapter).itemView;
                        // Where the pinned header must end so that it meets the next group's
                        // header: a next child at y 90, with both headers 50px and no padding,
                        // gives -10, so the pinned header moves 10px up.
                        int nextTop = (int) next.getY() - header.getHeight() - nextHeader.getHeight() - parent.getPaddingTop();
                        if (nextTop < 0) {
                            // Go up!
                            return nextTop;
                        }
                        // Only the first child of another group matters; if it is still far enough
                        // down, the header stays pinned at 0.
                        break;
                    }
                }
            }
        }
        // Never place the header above the top of the list.
        return Math.max(0, top);
    }


}

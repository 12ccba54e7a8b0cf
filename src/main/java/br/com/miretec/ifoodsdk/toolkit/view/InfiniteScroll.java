/*
 * Calls Callback.onLoadMore when a RecyclerView using a LinearLayoutManager is scrolled near its
 * last item. The constructor attaches a scroll listener, and on each scroll event that listener
 * first forwards the event to an optional external listener. It then asks the callback whether
 * loading is under way or finished. If neither, it compares the last visible row with the item
 * count.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class InfiniteScroll
{
    private final static int DEFAULT_ITEM_OFFSET_TO_START_LOADING = 2;

    private int itemOffsetToStartLoading;
    private final LinearLayoutManager linearLayoutManager;
    private final Callback callback;
    private RecyclerView.OnScrollListener externalScrollListener;

    /**
     * Throws IllegalStateException unless the RecyclerView already has a LinearLayoutManager, so
     * set the layout manager before calling with; the listener added here is never removed.
     */
    private InfiniteScroll(RecyclerView recyclerView, Callback callback, int itemOffsetToStartLoading)
    {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
        {
            throw new IllegalStateException("Only LinearLayoutManager is supported.");
        }
        this.callback = callback;
        this.itemOffsetToStartLoading = itemOffsetToStartLoading;
        this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new OnRecyclerViewScrollListener());
    }

    public static InfiniteScroll with(RecyclerView recyclerView, Callback callback)
    {
        return new InfiniteScroll(recyclerView, callback, DEFAULT_ITEM_OFFSET_TO_START_LOADING);
    }

    public static InfiniteScroll with(RecyclerView recyclerView, Callback callback, int itemOffsetToStartLoading)
    {
        return new InfiniteScroll(recyclerView, callback, itemOffsetToStartLoading);
    }

    /**
     * Takes effect on the next scroll event, since onScrolled reads the field each time.
     */
    public void setItemOffsetToStartLoading(int itemOffsetToStartLoading)
    {
        this.itemOffsetToStartLoading = itemOffsetToStartLoading;
    }

    /**
     * Holds a single external listener, replaced on each call; it gets every event before the load
     * check.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener externalScrollListener)
    {
        this.externalScrollListener = externalScrollListener;
    }

    public interface Callback
    {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    private class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            if (externalScrollListener != null)
            {
                externalScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            if (externalScrollListener != null)
            {
                externalScrollListener.onScrolled(recyclerView, dx, dy);
            }
            // onLoadMore fires on every scroll event near the end until isLoading returns true, so
            // the callback should report loading as soon as onLoadMore starts.
            if (callback.isLoading() || callback.hasLoadedAllItems())
            {
                return;
            }
            int itemCount = recyclerView.getAdapter().getItemCount();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            // The difference plus one is the number of visible rows, so the -1 below yields the
            // last visible row.
            int visibleItemsCount = Math.abs(linearLayoutManager.findLastVisibleItemPosition() - firstVisibleItem) + 1;

            // Triggers once the estimated last visible row is within itemOffsetToStartLoading rows
            // of the end; e.g. 20 items, rows 10 to 16 visible, offset 2: 10 + 7 - 1 = 16 is below
            // 17, so nothing loads yet.
            if (firstVisibleItem + visibleItemsCount - 1 >= itemCount - 1 - itemOffsetToStartLoading)
            {
                callback.onLoadMore();
            }
        }
    }
}

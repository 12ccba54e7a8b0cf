/*
 * Watches a RecyclerView's scroll callbacks and reports to a listener each adapter position that
 * newly enters the visible range. Construction registers the scroll listener at once and throws
 * unless a LinearLayoutManager is already set; detach removes the listener.
 */
package com.brarozo.toolkit.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Reports the adapter positions that come into view while the recycler view is scrolled.
 */
class VisibleItemTracker(private val recyclerView: RecyclerView, private val listener: OnPositionVisibleListener) {

    private val scrollListener = ScrollListener()
    private val layoutManager: LinearLayoutManager

    init {
        if (recyclerView.layoutManager !is LinearLayoutManager)
            throw IllegalStateException("Only LinearLayoutManager is supported.")

        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach(){
        recyclerView.removeOnScrollListener(scrollListener)
    }

    private inner class ScrollListener() : RecyclerView.OnScrollListener() {
        /**
         * Both start at -1, so the first scroll that moves the end forward reports every position
         * from 0 up to the last visible one.
         */
        private var previousFirstVisible = -1
        private var previousLastVisible = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            // Only one direction is reported per callback: first positions past the last one seen,
            // otherwise those before the first one seen. Example: a range of 3..8 followed by
            // 5..10 reports 9 and 10, and 5..10 followed by 2..7 reports 2, 3 and 4.
            if (lastVisible > previousLastVisible) {
                for (i in previousLastVisible + 1..lastVisible) {
                    listener.onPositionVisible(i)
                }
            } else if (firstVisible < previousFirstVisible) {
                for (i in firstVisible..previousFirstVisible - 1) {
                    listener.onPositionVisible(i)
                }
            }

            previousFirstVisible = firstVisible
            previousLastVisible = lastVisible
        }
    }

    interface OnPositionVisibleListener {
        fun onPositionVisible(position: Int)
    }

}

/*
 * Lets a decoration group adapter positions by header id and create and bind each group's header.
 */
package com.brarozo.toolkit.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent, long id);

    void onBindHeaderViewHolder(VH holder, int position);
}

/*
 * Lets a caller group item positions by header id and create and bind one header view holder for a
 * given position.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface HeaderItemDecorationAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderItemDecorationId(int itemPosition);

    VH onCreateHeaderItemDecorationViewHolder(ViewGroup parent);

    void onBindHeaderItemDecorationViewHolder(VH holder, int itemPosition);
}

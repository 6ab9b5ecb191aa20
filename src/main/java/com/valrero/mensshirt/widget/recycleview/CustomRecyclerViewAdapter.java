package com.valrero.mensshirt.widget.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's grid adapters. Their holders all extend CustomRecycleViewHolder, so the
 * adapters create and bind that type and cast to their own holder.
 */
public abstract class CustomRecyclerViewAdapter
        extends RecyclerView.Adapter<CustomRecyclerViewAdapter.CustomRecycleViewHolder> {

    public static class CustomRecycleViewHolder extends RecyclerView.ViewHolder {
        public CustomRecycleViewHolder(View itemView) {
            super(itemView);
        }
    }
}

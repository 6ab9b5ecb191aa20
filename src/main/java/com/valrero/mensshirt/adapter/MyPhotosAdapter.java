/*
 * Binds saved photo files into item_saved_images cells, loading each with Picasso at 300 by 300,
 * centre-cropped behind a placeholder, and reports taps on the image with the bound position. It
 * keeps the list it was given and reads it at each bind, so changes show after a notify call.
 * MyFavouriteAdapter reuses it unchanged.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.recycleview.CustomRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved photos (item_saved_images). A tap reports the position; the per-item delete and
 * share buttons are hidden, the screen has its own.
 */
public class MyPhotosAdapter extends CustomRecyclerViewAdapter {
    private Activity activity;
    private ArrayList<File> photos;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MyPhotosAdapter(Activity activity, ArrayList<File> photos, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.photos = photos;
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends CustomRecycleViewHolder {
        private ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivItemGridImage);
            // Hidden once per holder, as every cell of this grid hides them.
            itemView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_item_share).setVisibility(View.GONE);
        }
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_saved_images, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder holder, final int position) {
        Holder h = (Holder) holder;
        // Cells are square, a third of the screen width (three columns).
        h.image.getLayoutParams().height = Share.screenWidth / 3;
        // Decoding at 300 by 300 bounds memory whatever the file's size; centerCrop fills the
        // square.
        Picasso.with(activity).load(photos.get(position)).resize(300, 300).centerCrop()
                .placeholder(R.drawable.progress_animation).into(h.image);
        // The position is fixed when the cell is bound and passed to the listener as is.
        h.image.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}

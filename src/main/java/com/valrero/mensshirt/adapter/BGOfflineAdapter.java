/*
 * Shows a grid of bundled background images identified by integer resource ids. Each bind sizes
 * the cell as a square a quarter of the screen height and loads the resource through Picasso at
 * 300x300. It then sets a click that reports the view and the resource id to the caller's
 * listener. Exceptions during a bind are printed and ignored.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.recycleview.CustomRecyclerViewAdapter;

import java.util.ArrayList;

public class BGOfflineAdapter extends CustomRecyclerViewAdapter {
    private static final String TAG = BGOfflineAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * Drawable resource ids passed to Picasso's load(int), kept by reference from the caller.
     */
    private ArrayList<Integer> images;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int imageRes);
    }

    public class Holder extends CustomRecycleViewHolder {
        private ImageView images;

        public Holder(View v) {
            super(v);
            this.images = (ImageView) v.findViewById(R.id.iv_bg_img);
        }
    }

    public BGOfflineAdapter(Activity activity, ArrayList<Integer> images, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.images = images;
        this.mOnItemClickListener = onItemClickListener;
        // Calls images.size(), so a null list throws NullPointerException during construction.
        Log.e(TAG, "BGImageAdapter : " + images.size());
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder holder, final int position) {
        try {
            Holder photoHolder = (Holder) holder;
            photoHolder.images.setScaleType(ScaleType.FIT_XY);
            // With a screen height of 1600, each cell becomes 400x400.
            photoHolder.images.getLayoutParams().height = Share.screenHeight / 4;
            photoHolder.images.getLayoutParams().width = Share.screenHeight / 4;
            // NetworkPolicy.OFFLINE tells Picasso not to use the network for this request, and
            // progress_animation covers both the loading and the error states.
            Picasso.with(this.activity).load(this.images.get(position).intValue()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.progress_animation).resize(300, 300).error(R.drawable.progress_animation).into(photoHolder.images);
            photoHolder.images.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from the list at click time using the bound position, so it
                    // reflects whatever the list holds at that index when tapped.
                    BGOfflineAdapter.this.mOnItemClickListener.onItemClick(v, BGOfflineAdapter.this.images.get(position).intValue());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.activity).inflate(R.layout.item_bg_img, parent, false));
    }
}

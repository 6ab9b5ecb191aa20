/*
 * Shows a grid of background images whose sources are strings taken from PhotoBackground items.
 * Each bind queues a Picasso load onto the activity's UI thread. It sizes the cell as a square a
 * quarter of the screen height and wires a click that reports the item's image string to the
 * caller's listener. Any exception during a bind is printed and the cell is left as it was.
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

import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.model.PhotoBackground;
import com.valrero.mensshirt.widget.recycleview.CustomRecyclerViewAdapter;

import java.util.List;

public class BGImageAdapter extends CustomRecyclerViewAdapter {
    private static final String TAG = BGImageAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * The caller's list is held by reference, so getItemCount and binding always see its current
     * contents.
     */
    private List<PhotoBackground> images;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String image);
    }

    public class Holder extends CustomRecycleViewHolder {
        private ImageView images;

        public Holder(View v) {
            super(v);
            this.images = (ImageView) v.findViewById(R.id.iv_bg_img);
        }
    }

    public BGImageAdapter(Activity activity, List<PhotoBackground> images, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.images = images;
        this.mOnItemClickListener = onItemClickListener;
        // Reads images.size(), so a null list throws here at construction.
        Log.e(TAG, "BGImageAdapter : " + images.size());
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder holder, int position) {
        try {
            final PhotoBackground photo = this.images.get(position);
            final Holder photoHolder = (Holder) holder;
            // Posts the Picasso request through runOnUiThread; when bind already runs on the UI
            // thread the Runnable executes immediately.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Decodes to 300x300 pixels, and shows progress_animation both while
                        // loading and on failure.
                        Picasso.with(BGImageAdapter.this.activity).load(photo.getImage()).resize(300, 300).error(R.drawable.progress_animation).placeholder(R.drawable.progress_animation).into(photoHolder.images);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            photoHolder.images.setScaleType(ScaleType.FIT_XY);
            // Both sides use screen height, so cells are square; for example, a screen height of
            // 1920 gives 480x480.
            photoHolder.images.getLayoutParams().height = Share.screenHeight / 4;
            photoHolder.images.getLayoutParams().width = Share.screenHeight / 4;
            photoHolder.images.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the image string of the item captured at bind time, not a fresh
                    // lookup by position.
                    BGImageAdapter.this.mOnItemClickListener.onItemClick(v, photo.getImage());
                }
            });
        } catch (Exception e) {
            // Swallows bind failures such as an out-of-range position or a holder of another type.
            e.printStackTrace();
        }
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.activity).inflate(R.layout.item_bg_img, parent, false));
    }
}

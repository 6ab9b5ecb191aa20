/*
 * Lists MoreApp entries with a title, short description and icon in a RecyclerView. Each bind
 * sizes the icon as a square 20% of the screen width. It loads the icon with Picasso, either
 * normally or from cache only depending on whether NetworkManager reports a connection. A row tap
 * hands the bound position to the caller's listener, which resolves the entry itself. Exceptions
 * during binding are printed and ignored.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.model.MoreApp;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ListItemViewHolder> {
    private Activity activity;
    private List<MoreApp> images;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText;
        ImageView iconImage;
        LinearLayout rowLayout;
        TextView titleText;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_draw_more_name);
            this.descriptionText = (TextView) itemView.findViewById(R.id.tv_draw_more_sd);
            this.iconImage = (ImageView) itemView.findViewById(R.id.iv_draw_more);
            this.rowLayout = (LinearLayout) itemView.findViewById(R.id.ll_draw_more_row);
        }
    }

    public MoreAppsAdapter(Activity activity, List<MoreApp> images, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.images = images;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_app_images, parent, false));
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        try {
            // Prevents RecyclerView from reusing this holder for another position.
            holder.setIsRecyclable(false);
            MoreApp app = this.images.get(position);
            Log.d("MoreAppsAdapter name ", "" + app.toString());
            // With a screen width of 1080, (int)(1080 * 0.2) gives a 216x216 icon.
            holder.iconImage.getLayoutParams().width = (int) (Share.screenWidth * 0.2);
            holder.iconImage.getLayoutParams().height = (int) (Share.screenWidth * 0.2);
            holder.titleText.setText(app.getTitle());
            holder.descriptionText.setText(app.getShort_description());
            RequestCreator creator;
            // without a connection only the cached icon is used
            if (NetworkManager.hasInternetConnected(this.activity)) {
                // While online, the icon comes from its URL, and appicon is shown if the load
                // fails.
                creator = Picasso.with(this.activity).load(app.getIcon()).placeholder(R.drawable.progress_animation).error(R.drawable.appicon);
            } else {
                // NetworkPolicy.OFFLINE limits Picasso to cached data, so uncached icons fall back
                // to appicon.
                creator = Picasso.with(this.activity).load(app.getIcon()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.progress_animation).error(R.drawable.appicon);
            }
            creator.into(holder.iconImage);
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time rather than the MoreApp object.
                    MoreAppsAdapter.this.mOnItemClickListener.onItemClick(v, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}

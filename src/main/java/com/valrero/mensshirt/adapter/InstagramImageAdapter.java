/*
 * Shows Instagram media JSON objects as thumbnails from low_resolution.url, each cell a quarter of
 * the stored screen height tall. A tap reads standard_resolution.url and chooses a destination
 * from whether the hosting activity's launch intent has an "activity" extra. With the extra, it
 * saves the URL under "camera_file", sets the social and background-mode flags in Share, and opens
 * HomeActivity. Without it, it stores the URL in Share.imageUrl and opens CropImageActivity with
 * the URL as "selected_image".
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.CropImageActivity;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramImageAdapter extends RecyclerView.Adapter<InstagramImageAdapter.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<JSONObject> al_image = new ArrayList<>();
    private Activity activity;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView albumImage;
        TextView albumName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.albumImage = (ImageView) itemView.findViewById(R.id.iv_album_image);
            this.albumName = (TextView) itemView.findViewById(R.id.tv_album_name);
        }
    }

    public InstagramImageAdapter(Activity activity, ArrayList<JSONObject> al_image) {
        this.activity = activity;
        this.al_image = al_image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // centerCrop with fit scales the thumbnail to fill the ImageView's measured size; a
            // JSONException here skips both the load and hiding the name label.
            Picasso.with(this.activity).load(this.al_image.get(position).getJSONObject("low_resolution").getString("url")).placeholder(R.drawable.progress_animation).centerCrop().fit().into(holder.albumImage);
            holder.albumName.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when the JSON failed above; for example, a stored screen_height of 2000 gives
        // a height of 500.
        holder.albumImage.getLayoutParams().height = SharedPrefs.getInt(this.activity, "screen_height") / 4;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                try {
                    // The presence of the "activity" extra on the host's own launch intent selects
                    // the HomeActivity route.
                    if (InstagramImageAdapter.this.activity.getIntent().hasExtra("activity")) {
                        intent = new Intent(InstagramImageAdapter.this.activity, HomeActivity.class);
                        // The URL is persisted before HomeActivity starts, so the next screen can
                        // read it from shared preferences.
                        SharedPrefs.save(InstagramImageAdapter.this.activity, "camera_file", InstagramImageAdapter.this.al_image.get(position).getJSONObject("standard_resolution").getString("url"));
                        intent.putExtra("is_social", "true");
                        Share.is_social = true;
                        Share.modeBackground = Share.MODE_BACKGROUND.CAMETA;
                        InstagramImageAdapter.this.activity.startActivity(intent);
                        // Returning here keeps the crop route below from also starting.
                        return;
                    }
                    Share.imageUrl = InstagramImageAdapter.this.al_image.get(position).getJSONObject("standard_resolution").getString("url");
                    // Only the change-from-home flow sets isFromHomeAgain; otherwise the flag is
                    // left unchanged.
                    if (Share.isFromHomeForChange) {
                        Share.isFromHomeAgain = true;
                    }
                    intent = new Intent(InstagramImageAdapter.this.activity, CropImageActivity.class);
                    // The same URL goes both into Share.imageUrl and into the intent extra.
                    intent.putExtra("selected_image", InstagramImageAdapter.this.al_image.get(position).getJSONObject("standard_resolution").getString("url"));
                    InstagramImageAdapter.this.activity.startActivity(intent);
                } catch (JSONException e) {
                    // On a JSON failure, nothing is started and only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.al_image.size();
    }
}

/*
 * Lists phone albums in item_phone_photo rows: the name with its photo count, and the cover loaded
 * by Glide from a file path, falling back to the app icon when loading fails. The progress bar and
 * corrupt-image marker are hidden on every bind. Tapping a row calls Galleryctivity.showAlbum when
 * the host is that screen; in any other host the tap does nothing.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.Galleryctivity;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.model.PhoneAlbum;

import java.io.File;
import java.util.List;

/**
 * The phone's albums as cover and name with the photo count. Tapping one shows its photos in
 * Galleryctivity.
 */
public class PhoneAlbumAdapter extends RecyclerView.Adapter<PhoneAlbumAdapter.ViewHolder> {

    private final Activity activity;
    private final List<PhoneAlbum> albums;

    /**
     * albums is read at each bind, so albums added later show after notifyDataSetChanged.
     */
    public PhoneAlbumAdapter(Activity activity, List<PhoneAlbum> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhoneAlbum album = albums.get(position);
        // An album named Camera with 12 photos shows Camera (12).
        holder.albumNameView.setText(album.getName() + " (" + album.getAlbumPhotos().size() + ")");
        holder.progressBar.setVisibility(View.GONE);
        holder.corruptImageView.setVisibility(View.GONE);
        Glide.with(activity)
                .load(new File(album.getCoverUri()))
                .centerCrop()
                .error(R.drawable.appicon)
                .into(holder.albumImageView);
        // Same row height as the album's photos: a fifth of the stored screen height.
        int height = SharedPrefs.getInt(activity, "screen_height");
        // With no stored height, or zero, the layout's height stays; a stored 1920 gives rows 384
        // px high.
        if (height > 0) {
            holder.albumImageView.getLayoutParams().height = height / 5;
        }
        holder.itemView.setOnClickListener(v -> {
            // The adapter can sit in another activity, where there is no album view to open.
            if (activity instanceof Galleryctivity) {
                ((Galleryctivity) activity).showAlbum(album);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the list at each call, so albums added later count after notifyDataSetChanged.
        return albums.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView albumNameView;
        ImageView albumImageView;
        ImageView corruptImageView;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            albumNameView = itemView.findViewById(R.id.tv_album_name);
            albumImageView = itemView.findViewById(R.id.iv_album_image);
            corruptImageView = itemView.findViewById(R.id.iv_corrupt_image);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}

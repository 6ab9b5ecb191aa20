/*
 * Lists album JSON objects by their "name" field in a RecyclerView. Binding requires each object
 * to contain a picture.data.url path; if any key is missing, the JSONException is caught and
 * printed, and that row's name is not set. A null list is treated as empty.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;

import java.util.List;

import org.json.JSONObject;

public class FacebookAlbumAdapter extends RecyclerView.Adapter<FacebookAlbumAdapter.ViewHolder> {
    private static final String TAG = "FacebookAlbumAdapter";
    private Context context;
    private List<JSONObject> itemList;

    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name_album);
        }
    }

    public FacebookAlbumAdapter(Context context, List<JSONObject> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facebook_album, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Marks every bound holder non-recyclable, so RecyclerView does not reuse it for
            // another position.
            holder.setIsRecyclable(false);
            final JSONObject object = this.itemList.get(position);
            // The value is discarded, but getJSONObject/getString throw if "picture", "data" or
            // "url" is absent, which skips the name below.
            object.getJSONObject("picture").getJSONObject("data").getString("url");
            // Prefixing "" makes the text a String even for non-string JSON values; a missing
            // "name" throws instead.
            holder.nameText.setText("" + object.getString("name"));
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items rather than throwing.
        if (this.itemList != null) {
            return this.itemList.size();
        }
        return 0;
    }
}

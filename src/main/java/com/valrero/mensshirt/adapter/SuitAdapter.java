/*
 * Shows Suit images in a list, gives the row at selectPos a highlight background, and forwards
 * clicks to an optional OnItemClickListener. Images load through Picasso, which may use the
 * network only when NetworkManager reports a connection and is otherwise limited to its caches. A
 * click sets selectPos before calling the listener. The highlight itself changes only when the
 * affected rows are bound again.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.model.Suit;

import java.util.List;

public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.ViewHolder> {
    private static final String TAG = "SuitAdapter";
    /**
     * This is the index of the highlighted row, starting at the first row. It is not checked
     * against the list size.
     */
    private int selectPos = 0;

    private Context context;
    private List<Suit> itemList;

    public OnItemClickListener onItemClickListener;

    public SuitAdapter(Context context, List<Suit> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * RecyclerView adapter default bind view method for data population at position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Holders are marked non-recyclable, so a row that leaves the screen is discarded
            // rather than reused, and new rows are inflated instead.
            holder.setIsRecyclable(false);


            final Suit item = itemList.get(position);

            // Both branches set the background, so a row never keeps a highlight from an earlier
            // bind.
            if (selectPos == position) {
                holder.iv_suit.setBackgroundResource(R.drawable.bg_select_face);
            } else {
                holder.iv_suit.setBackgroundColor(Color.TRANSPARENT);
            }


            holder.iv_suit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a click changes nothing, not even selectPos.
                    if (onItemClickListener != null) {
                        selectPos = position;
                        onItemClickListener.onItemClick(position);
                    }

                }
            });

            RequestCreator creator;
            ImageView view;
            // The cast needs context to be an Activity. Any other context throws here, the
            // exception is caught below, and the row gets no image.
            if (NetworkManager.hasInternetConnected((Activity) context)) {
                creator = Picasso.with(context).load(item.getImage())
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.progress_animation);
                view = holder.iv_suit;
            } else {

                // NetworkPolicy.OFFLINE lets Picasso serve the image only from its caches, so an
                // image never loaded before shows the error drawable.
                creator = Picasso.with(context).load(item.getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.progress_animation);
                view = holder.iv_suit;
            }
            creator.into(view);



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * RecyclerView adapter default method
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suit, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This replaces any earlier listener, and passing null turns clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This only stores the index, so the caller has to notify the adapter before the highlight
     * moves.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public interface OnItemClickListener {

        public void onItemClick(int position);
    }

    /**
     * Adapter ViewHolder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_suit;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_suit = (ImageView) itemView.findViewById(R.id.iv_suit);

        }
    }
}

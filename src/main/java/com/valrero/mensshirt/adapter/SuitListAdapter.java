/*
 * Binds a list of Drawable images into RecyclerView rows inflated from item_suit, outlining the
 * row whose index equals selectPos with bg_select_face and leaving every other row transparent. A
 * tap only reports its position to the registered OnItemClickListener; the selection itself
 * changes through setSelectPos, and the highlight moves only once the rows are bound again.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;

import java.util.List;

public class SuitListAdapter extends RecyclerView.Adapter<SuitListAdapter.ViewHolder> {

    private static final String TAG = SuitListAdapter.class.getSimpleName();
    private List<Drawable> itemList;
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first item is outlined before anything
     * is chosen.
     */
    private int selectPos = 0;


    public SuitListAdapter(Context mContext, List<Drawable> list) {
        this.context = mContext;
        this.itemList = list;

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Stores the index without notifying the adapter, so callers must rebind rows (for example
     * with notifyDataSetChanged) for the highlight to move.
     */
    public void setSelectPos(int position) {
        this.selectPos = position;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView iv_suit;

        public ViewHolder(View itemView) {
            super(itemView);


            iv_suit = itemView.findViewById(R.id.iv_suit);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suit, parent, false);
        return new SuitListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            // Marks this holder as not recyclable, so its background and click listener are not
            // reused for another position.
            holder.setIsRecyclable(false);

            Drawable model = itemList.get(position);

            // At most one row matches; a value such as -1 or one past the end of the list leaves
            // every row transparent.
            if (selectPos == position) {
                holder.iv_suit.setBackgroundResource(R.drawable.bg_select_face);
            } else {
                holder.iv_suit.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.iv_suit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored; the position reported is the
                    // one captured when the row was bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

            holder.iv_suit.setImageDrawable(model);

        } catch (Exception e)
        {
            // Any failure while binding, such as an out-of-range position, is printed and leaves
            // the row partly bound.
            e.printStackTrace();
        }


    }
}

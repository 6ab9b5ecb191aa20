/*
 * Shows image files from the unzipped more-suits directory in RecyclerView rows inflated from
 * item_suit, highlighting the row at selectPos with bg_select_face. The row count comes from the
 * File list passed in, but each image is loaded from a fresh listing of Share.getUnZipDirectory()
 * plus Share.MoreSuitsFileName at the same index, so the list and the folder must hold the same
 * files in the same order. A tap records its position as the selection and then reports it to the
 * OnItemClickListener.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;

import java.io.File;
import java.util.List;

public class SuitMoreListAdapter extends RecyclerView.Adapter<SuitMoreListAdapter.ViewHolder> {

    private static final String TAG = SuitMoreListAdapter.class.getSimpleName();
    private List<File> itemList;
    private Context context;
    /**
     * Highlighted row index, 0 by default; it is rewritten both by taps and by setSelectPos.
     */
    private int selectPos = 0;

    public SuitMoreListAdapter(Context mContext, List<File> list) {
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
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            holder.setIsRecyclable(false);

            File model = itemList.get(position);

            if (selectPos == position) {
                holder.iv_suit.setBackgroundResource(R.drawable.bg_select_face);
            } else {
                holder.iv_suit.setBackgroundColor(Color.TRANSPARENT);
            }

            // Rebuilds the folder path and lists the directory again on every bind; File.listFiles
            // gives no ordering guarantee and returns null if the folder is missing, and that case
            // ends in the catch below.
            String suitsPath= Share.getUnZipDirectory().getAbsolutePath()+"/"+ Share.MoreSuitsFileName;
            File file = new File(Share.getUnZipDirectory().getAbsolutePath()+"/" + Share.MoreSuitsFileName);
            File[] filesArray = file.listFiles();

            // Takes the file name at this index of the listing, e.g. position 2 loads the third
            // listed entry, which need not be the same file as itemList.get(2).
            Uri imgUri = Uri.fromFile(new File(suitsPath + "/" + filesArray[position].getName()));
            holder.iv_suit.setImageURI(imgUri);

            holder.iv_suit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "onClick: getttt" );
                    if (onItemClickListener != null) {
                        // The selection is updated only when a listener is set, and nothing is
                        // notified here, so the new highlight shows once the listener or caller
                        // rebinds the rows.
                        selectPos = position;
                       onItemClickListener.onItemClick(position);
                    }
                }
            });

        } catch (Exception e)
        {
            // Errors such as a null listing or an index past its end are printed, and the row is
            // left without an image.
            e.printStackTrace();
        }


    }
}

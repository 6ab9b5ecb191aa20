/*
 * Filters Share.al_app_center_data once, in the constructor, into its own list, and shows one
 * rcv_layout row per kept category with the category name in the header. The id Home keeps every
 * category; any other id keeps those whose id equals it, so an unknown id gives no rows.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.model.CategoryModel;

import java.util.ArrayList;

/**
 * One row (rcv_layout, headed by the name) per app-center category of Share.al_app_center_data:
 * all of them for "Home", else the category with the given id.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
    private Context context;
    /**
     * Filled once in the constructor; later changes to Share's list do not show here.
     */
    private ArrayList<CategoryModel> categories = new ArrayList<>();

    public MyAdapter(Context context, String id) {
        this.context = context;
        for (CategoryModel category : Share.al_app_center_data) {
            // The null check lets a category without an id be skipped, unless the id asked for is
            // Home.
            if ("Home".equals(id) || category.getId() != null && category.getId().equals(id)) {
                categories.add(category);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView tv_header_text;

        Holder(View itemView) {
            super(itemView);
            tv_header_text = itemView.findViewById(R.id.tv_header_text);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rcv_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_header_text.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}

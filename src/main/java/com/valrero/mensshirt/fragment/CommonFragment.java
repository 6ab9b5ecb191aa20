/*
 * Shows a one-column list whose contents depend on an "id" string taken from the fragment's
 * arguments. onCreateView reads that argument, finds the RecyclerView, and then getData gives it a
 * MyAdapter built with the id. The arguments must therefore be set before the view is created.
 */
package com.valrero.mensshirt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.MyAdapter;
import com.valrero.mensshirt.common.Share;

public class CommonFragment extends Fragment {

    private String title;

    private RecyclerView ll_main;

    /**
     * Filled from the "id" argument in onCreateView and handed to MyAdapter; it stays null until
     * then.
     */
    public String id;

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);

        id = getArguments().getString("id");

        findView(view);
        initAction();
        getData();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("id", "id" + Share.selected_tab);
    }

    private void findView(View view) {

        ll_main = (RecyclerView) view.findViewById(R.id.ll_main);

    }

    private void initAction() {

    }

    public void getData() {
        // A grid with a span count of 1 lays items out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        ll_main.setLayoutManager(gridLayoutManager);
        // The adapter gets the application context rather than the activity.
        MyAdapter adapter = new MyAdapter(getActivity().getApplicationContext(), id);
        ll_main.setAdapter(adapter);
    }


}

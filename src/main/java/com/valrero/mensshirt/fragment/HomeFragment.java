/*
 * Shows a one-column list of items that MyAdapter loads for the fixed key "Home". getInstance
 * stores the position both in the arguments and in Share.position. onCreateView only inflates the
 * layout; onViewCreated then finds the RecyclerView, attaches the adapter and makes the list
 * visible. ll_main is therefore usable only after onViewCreated has run.
 */
package com.valrero.mensshirt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.MyAdapter;
import com.valrero.mensshirt.common.Share;

public class HomeFragment extends Fragment {

    private RecyclerView ll_main;
    String title;

    private int position;

    /**
     * The position is also written to the static Share.position, so each call overwrites it,
     * whichever fragment is on screen.
     */
    public static Fragment getInstance(int position) {
        Fragment fragment = new HomeFragment();
        Bundle args = new Bundle();

        Share.position = position;
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_main = (RecyclerView) view.findViewById(R.id.ll_main);
        getData();
        setContentView();
    }

    private void setContentView() {
        // Forces the list visible after the adapter is set.
        ll_main.setVisibility(View.VISIBLE);
    }

    public void getData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        ll_main.setLayoutManager(gridLayoutManager);
        // Unlike CommonFragment, this passes the fixed key "Home" rather than a value from the
        // arguments.
        MyAdapter adapter = new MyAdapter(getActivity().getApplicationContext(), "Home");
        ll_main.setAdapter(adapter);
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

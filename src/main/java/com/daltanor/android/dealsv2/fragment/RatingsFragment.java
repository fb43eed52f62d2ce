/*
 * Shows a vertical list of ratings built from ten copies of one fixed string, with no data loaded
 * from elsewhere.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltanor.android.dealsv2.adapter.RatingsAdapter;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;

/**
 * Provides UI for the Ratings page with detail.
 */
public class RatingsFragment extends Fragment {
    private RecyclerView mRecycleView;
    private RatingsAdapter mRatingsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_ratings, container, false);
        mRecycleView = (RecyclerView) contentView.findViewById(R.id.recycleview_ratings);

        ArrayList<String> mList = new ArrayList<>();

        // Exactly ten rows are created, all with the same text, so the list always has ten items.
        for(int i=0;i<10;i++){
            mList.add("dsfd");

        }

        // The adapter is attached before the layout manager; RecyclerView lays out no rows until
        // it has a layout manager, so the list draws once both are set.
        mRatingsAdapter = new RatingsAdapter(getActivity(),mList);
        mRecycleView.setAdapter(mRatingsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);

        return contentView;
    }
}

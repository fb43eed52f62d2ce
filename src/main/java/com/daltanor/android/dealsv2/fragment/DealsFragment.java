/*
 * Shows a vertical list built from a GameDetailModel's distributor game list and logs a view event
 * for the item. The model comes in through setGameDetailModel, and initViews creates the
 * RecyclerView and its layout manager. initDatas then builds a DealsAdapter from the model and
 * attaches it, so the model must be set and the views initialised before initDatas runs.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.daltanor.android.dealsv2.adapter.DealsAdapter;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.tallavik.cortex.dealsv2.R;

/**
 * Provides UI for the Deals page with detail.
 */
public class DealsFragment extends BaseFragment {
    private RecyclerView mRecycleView;
    private DealsAdapter mDealsAdapter;
    /**
     * Stays null until setGameDetailModel is called; while it is null, initDatas shows nothing and
     * logs nothing.
     */
    private GameDetailModel mGameDetailModel;

    public void setGameDetailModel(GameDetailModel mGameDetailModel) {
        this.mGameDetailModel = mGameDetailModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deals;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecycleView = (RecyclerView) view.findViewById(R.id.recycleview_details_deals);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initDatas() {
        if (mGameDetailModel != null) {
            showPlatformInfo(mGameDetailModel);
            // The event is logged only when both id and title are present; the id goes into
            // item_name and the title into item_category.
            if (mGameDetailModel.getItemId() != null && mGameDetailModel.getItemTitle() != null) {
                Answers.getInstance().logCustom(new CustomEvent("view_item")
                        .putCustomAttribute("item_id", "game_prices")
                        .putCustomAttribute("item_name", mGameDetailModel.getItemId())
                        .putCustomAttribute("item_category", mGameDetailModel.getItemTitle()));
            }
        }

    }

    private void showPlatformInfo(GameDetailModel mGameDetailModel) {
        if(mGameDetailModel!=null) {
            // With no distributor list no adapter is attached, so the list stays empty.
            if (mGameDetailModel.getDistributorGameList() != null) {
                mDealsAdapter = new DealsAdapter(getActivity(), mGameDetailModel.getDistributorGameList(), mGameDetailModel.getItemId());
                mRecycleView.setAdapter(mDealsAdapter);
            }
        }
    }
}

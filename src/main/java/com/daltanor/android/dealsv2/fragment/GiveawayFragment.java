/*
 * Shows a fixed list of four sample giveaway entries built in code, with no network request. The
 * same list feeds both the list adapter and a carousel header.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.adapter.GiveawayAdapter;
import com.daltanor.android.dealsv2.model.GiveawayModel;
import com.daltanor.android.dealsv2.widget.GiveawayKanner;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

public class GiveawayFragment extends BaseFragment {
    GiveawayAdapter giveawayAdapter;

    @BindView(R.id.list_giveaway)
    ListView listGiveaway;

    private View header;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giveaway;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ViewCompat.setNestedScrollingEnabled(listGiveaway, true);

        // All four entries share the same entry and time-left text and an empty first argument;
        // only the titles differ.
        GiveawayModel assassinCreed = new GiveawayModel("", true, "Assassin's Creed Unity Giveaway", "6,722 Entries", "8 Hours Left");
        GiveawayModel gta5 = new GiveawayModel("", true, "Grand Theft Auto V", "6,722 Entries", "8 Hours Left");
        GiveawayModel ori = new GiveawayModel("", true, "Ori and the Blind Forest:Definitive Edition", "6,722 Entries", "8 Hours Left");
        GiveawayModel famcry5 = new GiveawayModel("", true, "Farcry5", "6,722 Entries", "8 Hours Left");

        List<GiveawayModel> list = new ArrayList<>();
        list.add(assassinCreed);
        list.add(gta5);
        list.add(ori);
        list.add(famcry5);


        giveawayAdapter = new GiveawayAdapter(getActivity(), list);
        listGiveaway.setAdapter(giveawayAdapter);

        header = LayoutInflater.from(getActivity()).inflate(R.layout.view_giveaway_header, listGiveaway, false);
        GiveawayKanner kanner = header.findViewById(R.id.kanner_giveaway);
        // The carousel gets the same list instance as the adapter.
        kanner.setData(list);
        listGiveaway.addHeaderView(header);

        // Makes the list redraw after the header is added.
        giveawayAdapter.notifyDataSetInvalidated();


    }

    @Override
    protected void bindEvents() {


    }

    @Override
    protected void initDatas() {

    }
}

/*
 * Fills the platform's two-line list rows from a list of GiveawayModel and reuses a recycled row
 * when one is given.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltanor.android.dealsv2.model.GiveawayModel;

import java.util.List;

/**
 * The giveaways' rows: the name, then the entries and the time left.
 */
public class GiveawayAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held as given, not copied, so changes to the caller's list show in later getView calls once
     * the adapter is notified.
     */
    private final List<GiveawayModel> mList;

    public GiveawayAdapter(Context context, List<GiveawayModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both texts are overwritten below, so no stale values
        // remain.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        // With 120 entries and a time left of 2h, the second line reads 120 · 2h.
        GiveawayModel giveaway = mList.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(giveaway.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(giveaway.getEntryNumber() + " · " + giveaway.getTimeLeft());
        return view;
    }
}

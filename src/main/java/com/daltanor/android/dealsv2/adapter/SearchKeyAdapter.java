/*
 * Shows the list of recent search keys. Tapping one reruns that search in SearchActivity, then
 * writes the key to Realm together with the current user, search mode and a fresh update time. The
 * write uses copyToRealmOrUpdate, so an object stored with the same primary key is overwritten
 * rather than added again.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.activity.SearchActivity;
import com.daltanor.android.dealsv2.model.SearchKey;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.tallavik.cortex.dealsv2.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class SearchKeyAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<SearchKey> searchKeyList;

    /**
     * uuid and searchMode are stamped onto every key saved from a tap, tying the record to the
     * account and mode given to the constructor.
     */
    private String uuid;
    private int searchMode;

    /**
     * The context must be a SearchActivity, because the row tap casts it to call searchRecentKey.
     */
    public SearchKeyAdapter(Context context, List<SearchKey> searchKeyList, String uuid, int searchMode) {
        mContext = context;
        this.searchKeyList = searchKeyList;

        this.uuid = uuid;
        this.searchMode = searchMode;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_search_key_item, parent, false);
        SearchKeyViewHolder viewHolder = new SearchKeyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchKeyViewHolder viewHolder = (SearchKeyViewHolder) holder;

        viewHolder.tvSearchKey.setText(searchKeyList.get(position).getSearchKey());

        viewHolder.layoutSearchKeyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) mContext).searchRecentKey(searchKeyList.get(position).getSearchKey());
                // The configuration deletes the database instead of migrating when the schema has
                // changed. The instance is closed right after executeTransaction, which runs
                // synchronously.
                Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A new object is built from the tapped key rather than the list entry
                        // being edited, and Realm copies it in during the transaction.
                        SearchKey searchKey = new SearchKey();
                        searchKey.setSearchKey(searchKeyList.get(position).getSearchKey());
                        searchKey.setUserAccount(uuid);
                        searchKey.setSearchMode(searchMode);
                        // Refreshes the key's update time to the moment of the tap.
                        searchKey.setUpdateTime(RequestUtil.getTimeLong());

                        realm.copyToRealmOrUpdate(searchKey);
                    }
                });
                realm.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return searchKeyList.size();
    }


    /**
     * Holds the key text and the clickable row layout, both filled by ButterKnife.bind from their
     * ids.
     */
    class SearchKeyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_key)
        TextView tvSearchKey;

        @BindView(R.id.layoutSearchKeyAll)
        RelativeLayout layoutSearchKeyAll;

        public SearchKeyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows search results as game rows and saves a record of each game the user opens.
 * onViewHolderCreate inflates the row layout, and the holder binds its view fields through
 * ButterKnife. onViewHolderBind fills the row from the GameModel at that position in the inherited
 * list: cover, prices, title, genre, distributor icon, first-row spacer and DLC label. A click
 * opens the game detail screen and writes the model as JSON into Realm, tagged with uuid and
 * searchMode. mContext must be an Activity, because the click handler casts it to one.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.model.GameModelString;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cortex.dealsv2.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SearchResultAdapter extends RefreshRecycleAdapter<GameModel> {
    private Context mContext;
    /**
     * Copied into every saved record as its user account.
     */
    private String uuid;
    /**
     * Copied into every saved record, so stored entries can be told apart by the search they came
     * from.
     */
    private int searchMode;

    public SearchResultAdapter(Context context, String uuid, int mode) {
        mContext = context;
        this.uuid = uuid;
        searchMode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder holder, int position) {
        final GameModel mGameModel = list.get(position);
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
        // Only the first row shows the spacer, so position 0 is VISIBLE and position 1 is GONE.
        // The else branch is needed because a recycled holder may still carry the state from an
        // earlier bind.
        if (position == 0) {
            searchResultViewHolder.viewWhite.setVisibility(View.VISIBLE);
        } else {
            searchResultViewHolder.viewWhite.setVisibility(View.GONE);
        }
        // The cover art object is read directly, so a model without cover art fails here.
        ImageUtils.loadImage(searchResultViewHolder.imageCovert, mGameModel.getItemCoverArt().getFullImageUrl());
        // GameItemUtil decides from these prices, discount and release flag what to show in the
        // price, discount and pre-release views.
        GameItemUtil.showPrice(mContext, searchResultViewHolder.tvOrignialPrice, searchResultViewHolder.tvBestPrice, searchResultViewHolder.layoutDiscount, searchResultViewHolder.textDiscount, searchResultViewHolder.tvPre, mGameModel.getOriginalPrice(), mGameModel.getBestPrice(), mGameModel.getDiscount(), mGameModel.getUnreleased());


        searchResultViewHolder.textName.setText(mGameModel.getItemTitle());

        searchResultViewHolder.textGenre.setText(GameItemUtil.getGameGenre(mContext, mGameModel.getItemGenre()));
        ImageUtils.loadImageWithRoundPlaceHolder(searchResultViewHolder.imagePlatform, mGameModel.getBestPriceDistributorIcon());

        // The listener is replaced on every bind so that it captures this position's model, not
        // one left over on a recycled holder.
        searchResultViewHolder.layouAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The item id is turned into a String by concatenating it with an empty string.
                // Right after this, the transition cast relies on mContext being an Activity.
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, "" + mGameModel.getItemId()));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);

                // A new Realm is opened on each click with a configuration that deletes the
                // database if a migration is needed. It is closed once the transaction ends.
                Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Gson gson=new Gson();
                        GameModelString gameModelString=new GameModelString();
                        // The key and payload come from the clicked model: its id as text and its
                        // full Gson JSON.
                        gameModelString.setId(""+mGameModel.getItemId());
                        gameModelString.setJson(gson.toJson(mGameModel));
                        gameModelString.setUserAccount(uuid);
                        gameModelString.setSearchMode(searchMode);
                        // The save time comes from RequestUtil, set when the click is handled.
                        gameModelString.setUpdateTime(RequestUtil.getTimeLong());
                        // Insert-or-update, so a record that matches this object's primary key is
                        // overwritten rather than added again.
                        realm.copyToRealmOrUpdate(gameModelString);
                    }
                });
                realm.close();
            }
        });


        // Any non-zero content type shows the DLC label; only 0 hides it.
        if (mGameModel.getItemContentType() != 0) {
            searchResultViewHolder.tvGameDLC.setVisibility(View.VISIBLE);
        } else {
            searchResultViewHolder.tvGameDLC.setVisibility(View.GONE);
        }
        // The model is stored as the row's tag so other code holding the view can get back the
        // bound item.
        holder.itemView.setTag(mGameModel);

    }


    /**
     * Holds one row's views; the fields are filled by the generated binding class when the
     * constructor calls ButterKnife.bind.
     */
    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_all_games_item_covert)
        ImageView imageCovert;
        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;
        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;
        @BindView(R.id.text_common_item_original)
        TextView tvOrignialPrice;
        @BindView(R.id.text_common_item_best)
        TextView tvBestPrice;
        @BindView(R.id.layout_commom_item_discount)
        RelativeLayout layoutDiscount;
        @BindView(R.id.text_common_item_discount)
        TextView textDiscount;
        @BindView(R.id.text_all_games_item_name)
        TextView textName;
        @BindView(R.id.text_all_games_genre)
        TextView textGenre;
        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layouAll;
        @BindView(R.id.viewWhite)
        View viewWhite;
        @BindView(R.id.tvGameDLC)
        TextView tvGameDLC;
        @BindView(R.id.text_commom_item_pre)
        TextView tvPre;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops any running animation on a row that leaves the window, so it does not continue when
     * the holder is reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

}

/*
 * Binds GameModel entries to the all-games item layout: cover image, title and genre text, with
 * each row opening the game's detail screen through IntentUtil. The list is the caller's own, held
 * as given. The holder looks up its three views once, so binding only has to set them.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

/**
 * The search screen's recent results, newest first. A tap opens the game.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {
    private final Context mContext;
    private final List<GameModel> mGameModels;

    public RecentAdapter(Context context, List<GameModel> gameModels) {
        mContext = context;
        mGameModels = gameModels;
    }

    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        return new RecentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentViewHolder holder, int position) {
        final GameModel gameModel = mGameModels.get(position);
        ImageUtils.loadImage(holder.imageCovert, gameModel.getItemCoverArt().getFullImageUrl());
        holder.textName.setText(gameModel.getItemTitle());
        holder.textGenre.setText(GameItemUtil.getGameGenre(mContext, gameModel.getItemGenre()));
        // Each bind sets a new listener that replaces the one from the row's previous game, so a
        // recycled row opens the game it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getGameDetailIntent takes the id as text, so the numeric id is concatenated into
                // a string; for example, 42 becomes 42.
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, "" + gameModel.getItemId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGameModels.size();
    }

    /**
     * Caches the row's three views, so onBindViewHolder needs no findViewById.
     */
    static class RecentViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageCovert;
        final TextView textName;
        final TextView textGenre;

        RecentViewHolder(View itemView) {
            super(itemView);
            imageCovert = itemView.findViewById(R.id.image_all_games_item_covert);
            textName = itemView.findViewById(R.id.text_all_games_item_name);
            textGenre = itemView.findViewById(R.id.text_all_games_genre);
        }
    }
}

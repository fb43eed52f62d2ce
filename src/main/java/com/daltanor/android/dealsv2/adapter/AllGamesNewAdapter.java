/*
 * Shows game deals in a refreshable list, with one inflated row per game holding cover art,
 * prices, title, genre, type and distributor icon. In game mode, position 9 becomes an ad slot and
 * later rows read one index back, so the ad sits between games. Tapping a row opens the game's
 * detail screen, and in search mode the tap may also save the game to Realm. The constructor
 * configures the image loader singleton before any bind. Binding reads the inherited list field.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.daltanor.android.dealsv2.CortexDealsApplication;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.model.GameModelString;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.widget.RazerTextView;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cortex.dealsv2.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AllGamesNewAdapter extends RefreshRecycleAdapter<GameModel> {
    private Context mContext;
    private List<GameModel> mGameModelList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;
    private DisplayImageOptions optionsCircle;

    private boolean isSearch = false;

    public AllGamesNewAdapter(Context c, List<GameModel> gameModelList, boolean isSearch) {
        mContext = c;
        mGameModelList = gameModelList;
        this.isSearch = isSearch;

        initImageLoader(c);
    }


    /**
     * Configures the process-wide ImageLoader singleton. Loader threads run at priority 3
     * (NORM_PRIORITY 5 minus 2), memory holds one size per image, and disk files are named by the
     * MD5 of the URL. The most recently queued request is served first. Both option sets cache in
     * memory and on disk and show the loading placeholder until the image arrives.
     */
    public void initImageLoader(Context c) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                c).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);

        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.image_loading_defult)
                .build();
        optionsCircle = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(R.mipmap.image_loading_defult)
                .build();
        mImageLoader = ImageLoader.getInstance();
    }


    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item, parent, false);
        AllGameViewHolder vh = new AllGameViewHolder(v);
        return vh;
    }


    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder holder, int position) {
        GameModel mGameModel;
        // In game mode, positions 0 to 8 use their own index and from 9 on the index is position
        // minus 1, so position 12 shows list item 11. Position 9 still binds item 8, but that row
        // is hidden behind the ad.
        if (isGame) {
            if (position > 8) {
                mGameModel = list.get(position - 1);
            } else {
                mGameModel = list.get(position);
            }
            // The ad is requested again on every bind of position 9. Every other position restores
            // the game row and hides the ad, which a reused holder needs.
            if(position==9){
                ((AllGameViewHolder) holder).layoutAd.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                ((AllGameViewHolder) holder).adViewGame.loadAd(adRequest);
                ((AllGameViewHolder) holder).layouAll.setVisibility(View.GONE);
            }else {
                ((AllGameViewHolder) holder).layouAll.setVisibility(View.VISIBLE);
                ((AllGameViewHolder) holder).layoutAd.setVisibility(View.GONE);
            }
        } else {
            mGameModel = list.get(position);
        }
        // Only the first row shows the white view; other positions reset it to gone because
        // holders are recycled across positions.
        if(position==0){
            ((AllGameViewHolder) holder).viewWhite.setVisibility(View.VISIBLE);
        }else {
            ((AllGameViewHolder) holder).viewWhite.setVisibility(View.GONE);
        }

        mImageLoader.displayImage(mGameModel.getItemCoverArt().getFullImageUrl(), ((AllGameViewHolder) holder).image_item, options);
        // GameItemUtil lays out the original price, best price and discount. It gets the three
        // text views and the discount layout together with the model's values.
        GameItemUtil.showPrice(mContext, ((AllGameViewHolder) holder).textOrignialPrice, ((AllGameViewHolder) holder).textBestPrice, ((AllGameViewHolder) holder).layoutDiscount, ((AllGameViewHolder) holder).textDiscountPrice, mGameModel.getOriginalPrice(), mGameModel.getBestPrice(), mGameModel.getDiscount());
        ((AllGameViewHolder) holder).textName.setText(mGameModel.getItemTitle());
        GameItemUtil.showGenreAndType(mContext, ((AllGameViewHolder) holder).textGenre, ((AllGameViewHolder) holder).textType, mGameModel.getItemGenre(), mGameModel.getItemContentType());


        mImageLoader.displayImage(mGameModel.getBestPriceDistributorIcon(), ((AllGameViewHolder) holder).imagePlatform, options);
        // The listener captures this final copy, so a tap acts on the game bound at this moment.
        final GameModel model = mGameModel;

        ((AllGameViewHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id is passed as a string. The transition call casts the context to
                // Activity, so the adapter needs an Activity context or a tap throws
                // ClassCastException.
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, "" + model.getItemId()));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_normal);
                // In search mode, the tapped game is stored as JSON keyed by its item id. This
                // happens only when the app's current filter differs from a new default
                // FilterModel. A repeated tap replaces that row and refreshes its update time.
                if (isSearch) {
                    FilterModel filterNewModel = new FilterModel();
                    if (!filterNewModel.equals(CortexDealsApplication.getInance().getFilterNewModel())) {
                        // This Realm configuration deletes the database instead of migrating when
                        // the schema has changed. executeTransaction finishes the write before it
                        // returns, and the instance is closed right after.
                        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().
                                deleteRealmIfMigrationNeeded().build());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                Gson gson = new Gson();
                                GameModelString mGameModelString = new GameModelString();
                                mGameModelString.setId("" + model.getItemId());
                                // Stores the whole model as Gson JSON and stamps it with the
                                // current time from RequestUtil.
                                mGameModelString.setJson(gson.toJson(model));
                                mGameModelString.setUpdateTime(RequestUtil.getTimeLong());
                                realm.copyToRealmOrUpdate(mGameModelString);
                            }
                        });
                        realm.close();
                    }
                }
            }
        });
        // The bound model is kept as the row's tag, so the game can be read back from the view.
        holder.itemView.setTag(mGameModel);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any running animation when a row leaves the screen, so a reused holder does not
        // carry it on.
        holder.itemView.clearAnimation();
    }



    /**
     * ButterKnife binds the ad container and ad view through the generated binding class, and the
     * constructor finds every other view by id.
     */
    public class AllGameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_item;
        public ImageView imagePlatform;
        public TextView textOrignialPrice;
        public TextView textBestPrice;
        public TextView textDiscountPrice;
        public TextView textType;
        public TextView textGenre;
        public TextView textName;
        public RelativeLayout layoutDiscount;
        public RelativeLayout layouAll;
        @BindView(R.id.layoutAd)
        RelativeLayout layoutAd;
        @BindView(R.id.adViewGame)
        AdView adViewGame;
        public View viewWhite;

        public AllGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            image_item = (ImageView) itemView
                    .findViewById(R.id.image_all_games_item_covert);
            imagePlatform = (ImageView) itemView
                    .findViewById(R.id.image_all_games_item_platform);
            textDiscountPrice = (TextView) itemView
                    .findViewById(R.id.text_all_games_item_price_discount);

            // The cast requires the layout to use a RazerTextView here. The original price is
            // struck through by adding the strike-through flag to the paint's existing flags.
            textOrignialPrice = (RazerTextView) itemView
                    .findViewById(R.id.text_all_games_item_price_original);
            textOrignialPrice.getPaint().setFlags(textOrignialPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textName = (TextView) itemView.findViewById(R.id.text_all_games_item_name);
            textBestPrice = (TextView) itemView.findViewById(R.id.text_all_games_item_price_best);
            textGenre = (TextView) itemView.findViewById(R.id.text_all_games_genre);
            textType = (TextView) itemView.findViewById(R.id.text_all_games_type);
            layoutDiscount = (RelativeLayout) itemView.findViewById(R.id.layout_all_games_item_discount);
            layouAll=(RelativeLayout) itemView.findViewById(R.id.layou_all_game_item_all);
            viewWhite=itemView.findViewById(R.id.viewWhite);
        }
    }
    /**
     * Turns on the ad slot at position 9 and the shifted indexing; set it before rows are bound.
     */
    private boolean isGame = false;

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }
}

/*
 * Shows the detail screen for one game whose id comes from the launching intent. Five independent
 * GET requests to v2/games/<id> differ only in their "content" value: none, description,
 * metacritic-score, dlc or alsolike. Each response fills and reveals its own section. The plain
 * detail response stores the model that the status buttons, share and description tap depend on;
 * when that item's content type names another item, a second detail request fills the base-game
 * card. Wish, own and not-interested taps change the stored model, redraw the buttons and send
 * POST or DELETE calls to the list endpoints. A completed pull, the back arrow or a LoginSuccess
 * event on the default bus drive closing and reloading.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.AlsoAdapter;
import com.daltanor.android.dealsv2.adapter.CovertAdapter;
import com.daltanor.android.dealsv2.adapter.DealsAdapter;
import com.daltanor.android.dealsv2.adapter.RelatedAdapter;
import com.daltanor.android.dealsv2.base.FullscreenActivity;
import com.daltanor.android.dealsv2.event.LoginSuccess;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.GameCoverArtModel;
import com.daltanor.android.dealsv2.model.GameDescriptionModel;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.model.MessageWishDeleteEvent;
import com.daltanor.android.dealsv2.model.Metacritic2Model;
import com.daltanor.android.dealsv2.util.AnimationUtil;
import com.daltanor.android.dealsv2.util.AppBarStateChangeListener;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.android.ui.fragment.FragmentGuestProfileUpgrade;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own pull-back callback so a completed pull closes the screen, routes every tap
 * through one onClick that matches the view against bound fields, and implements the guest-upgrade
 * interface so an upgrade request goes to login.
 */
public class GameDetailActivity
        extends FullscreenActivity
        implements PullBackLayout.Callback, View.OnClickListener, FragmentGuestProfileUpgrade.GuestUpgradeInterface {


    /**
     * Becomes true in onCreate only when the launching intent carries IS_FROM_NOTIFICATION_EXTRA;
     * every other launch leaves it false.
     */
    private boolean isNotification = false;

    @BindView(R.id.pull_game)
    PullBackLayout pullBackLayout;

    @BindView(R.id.appBarGame)
    AppBarLayout appBarGame;

    @BindView(R.id.tvGameTitleColl)
    TextView tvGameTitleColl;

    @BindView(R.id.tvGameTitleExpand)
    TextView tvGameTitleExpand;


    /**
     * Green layer behind the collapsed header. initHeader starts it at alpha zero, and the app bar
     * listener then sets its alpha from the scroll offset.
     */
    @BindView(R.id.layoutGreen)
    LinearLayout layoutGreen;


    @BindView(R.id.text_common_genre)
    TextView tvGenre;

    @BindView(R.id.text_commom_item_pre)
    TextView tvCommonPre;

    @BindView(R.id.text_game_dlc)
    TextView tvDLC;


    @BindView(R.id.text_common_item_original)
    TextView tvOrignialPrice;

    @BindView(R.id.text_common_item_best)
    TextView tvBestPrice;

    @BindView(R.id.image_common_item_platform)
    ImageView imageBasePlatform;

    @BindView(R.id.tv_common_item_platform)
    TextView tvPlatform;


    @BindView(R.id.layout_common_item_Price)
    LinearLayout layoutPrice;

    @BindView(R.id.layout_commom_item_discount)
    RelativeLayout layoutDiscount;

    @BindView(R.id.text_common_item_discount)
    TextView textDiscount;


    /**
     * Base-game card, hidden until showBaseGame fills it from the second detail request made for
     * an add-on item.
     */
    @BindView(R.id.layout_game_base)
    RelativeLayout layoutBase;


    @BindView(R.id.layout_all_game_item_all)
    RelativeLayout layouAll;

    @BindView(R.id.image_all_games_item_covert)
    ImageView imageBaseCovert;

    @BindView(R.id.text_all_games_item_name)
    TextView textName;

    @BindView(R.id.text_all_games_genre)
    TextView textGenre;

    @BindView(R.id.tv_details_owned)
    TextView tvBaseOwned;


    @BindView(R.id.image_game_detail_covert)
    ImageView mImageCovert;


    /**
     * Carousel section of videos and screenshots; showScreenShoot always makes it visible.
     */
    @BindView(R.id.layout_detail_screenshot)
    LinearLayout layoutScreenshoot;


    @BindView(R.id.recycleview_details_covert)
    RecyclerView mCovertRecycleView;


    /**
     * Row with the wish, own and not-interested buttons. Each button has a coloured view that
     * AnimationUtil grows or shrinks over it when tapped, while showGameStatus sets the resting
     * colours.
     */
    @BindView(R.id.layout_game_status)
    LinearLayout layoutStatus;

    @BindView(R.id.layout_game_add_wish)
    RelativeLayout layoutWish;

    @BindView(R.id.view_wish_green)
    View viewWishGreen;

    @BindView(R.id.img_game_status_wish)
    ImageView imgWish;

    @BindView(R.id.tv_game_status_wish)
    TextView tvWish;


    @BindView(R.id.layout_game_own)
    RelativeLayout layoutOwn;

    @BindView(R.id.view_own_green)
    View viewOwnGreen;

    @BindView(R.id.img_game_status_own)
    ImageView imgOwn;

    @BindView(R.id.tv_game_status_own)
    TextView tvOwn;


    @BindView(R.id.layout_game_not)
    RelativeLayout layoutNot;

    @BindView(R.id.view_not_orange)
    View viewNotOrange;

    @BindView(R.id.img_game_status_not)
    ImageView imgNot;

    @BindView(R.id.tv_game_status_not)
    TextView tvNot;

    @BindView(R.id.image_detail_share)
    ImageView imgShare;


    @BindView(R.id.recyclerview_details_deals)
    RecyclerView recyclerViewDeals;

    @BindView(R.id.layout_detail_details)
    LinearLayout layoutDetails;

    @BindView(R.id.layout_detail_des)
    LinearLayout layoutDetailsDes;

    @BindView(R.id.text_detail_detail)
    TextView tvDetails;


    /**
     * layoutMeta wraps the whole critic section and is always revealed by showMeta; layoutMetaBig
     * holds the full panel and layoutMetaScore is hidden when too few reviews exist.
     */
    @BindView(R.id.layout_detail_meta)
    LinearLayout layoutMeta;

    @BindView(R.id.layout_detail_meta_big)
    LinearLayout layoutMetaBig;

    @BindView(R.id.layout_detail_meta_score)
    RelativeLayout layoutMetaScore;

    @BindView(R.id.text_detail_meta_score)
    TextView textMetaScore;

    @BindView(R.id.text_detail_meta_review)
    TextView textMetaReview;

    @BindView(R.id.text_detail_meta_review_label)
    TextView textMetaLabel;

    @BindView(R.id.text_detail_meta_base)
    TextView tvMetaBase;

    @BindView(R.id.text_detail_meta_score_big)
    TextView tvMetaScoreBig;


    /**
     * Each bar receives a whole-number percentage of the total review count, computed in showMeta.
     */
    @BindView(R.id.progress_positive)
    ProgressBar porgressPositive;

    @BindView(R.id.text_meta_positive)
    TextView tvMetaPositive;

    @BindView(R.id.progress_mixed)
    ProgressBar porgressMixed;

    @BindView(R.id.text_meta_mixed)
    TextView tvMetaMixed;

    @BindView(R.id.progress_negative)
    ProgressBar porgressNegative;

    @BindView(R.id.text_meta_negative)
    TextView tvMetaNegative;


    @BindView(R.id.layout_detail_related)
    LinearLayout layoutRelated;

    @BindView(R.id.recycle_detail_relate)
    RecyclerView recycleReleated;

    @BindView(R.id.layout_detail_also)
    LinearLayout layoutAlso;

    @BindView(R.id.recycle_detail_also)
    RecyclerView recycleAlso;

    @BindView(R.id.image_activity_detail_back)
    ImageView imgBack;


    /**
     * Assigned only by the main detail response (isbase false). The status toggles, share text and
     * description tap read it, so it is null until that response arrives.
     */
    private GameDetailModel mGameDetailModel;
    /**
     * Read once from ModelCache in initData. Its isLoggedIn result decides whether a status tap
     * changes a list or opens the guest upgrade fragment.
     */
    private SynapseAuthenticationModel mAuthModel;


    /**
     * List kinds passed to addtoList and deleteFromList; each selects an endpoint and which model
     * field is flipped.
     */
    private static final int TYPE_WISH = 1;
    private static final int TYPE_OWN = 2;
    private static final int TYPE_NOT = 3;
    public static final String TAG_OWNED = "TAG_OWNED";
    public static final String TAG_INTERESTING = "TAG_INTERESTING";


    /**
     * Item id taken from EXTRA_GAME_ITEMID. Every request here uses it, so initData has to run
     * before any of them.
     */
    private String itemId;

    /**
     * Prepares the window and views, then fires five requests whose callbacks each fill one
     * section on their own. No order among them is enforced here, so sections can appear in any
     * order.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        setTheme(R.style.FullScreen);
        setContentView(R.layout.activity_game_detail);
        // Binding has to come before initHeader and before any callback, because all of them use
        // the bound fields.
        ButterKnife.bind(this);
        // Subscribes to LoginSuccess. onDestroy unregisters, so the bus stops holding this
        // activity once it is gone.
        EventBus.getDefault().register(this);
        UIHelper.getInstance().setActive(false);
        // On Lollipop and later the status bar is coloured transparent; older versions get the
        // translucent status flag instead, so the header draws behind the bar either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // initData has to run first because it sets itemId, which every following request reads.
        initData();
        pullBackLayout.setCallback(this);
        initHeader();
        getGameDetail(itemId, false);
        getGameDescription();
        getRelated();
        getMateScore();
        getAlsoLike();
        // Counts openings that come from a notification. The stored count is read, incremented and
        // saved back. From the third such opening on, today's day of year is also written to
        // SHOULD_SHOW_RATING_DATE. For example, a stored 2 becomes 3, the date is saved, then 3 is
        // stored; every later opening rewrites the date again.
        if (getIntent().getBooleanExtra("IS_FROM_NOTIFICATION_EXTRA", false)) {
            isNotification = true;
            int n = SharedPreferenceUtil.getFromPrefs(this, "NOTIFICATION_OPEN_COUNT", 0);
            n++;
            if (n >= 3) {
                SharedPreferenceUtil.saveToPrefs(this, "SHOULD_SHOW_RATING_DATE", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
            SharedPreferenceUtil.saveToPrefs(this, "NOTIFICATION_OPEN_COUNT", n);
        }
    }


    /**
     * Closes the screen when the base class reports a logout.
     */
    @Override
    protected void onLoggedOut() {
        finish();
    }

    /**
     * Reads the item id and the cached authentication model. Both must be set before any request
     * or tap handler runs.
     */
    private void initData() {
        itemId = getIntent().getStringExtra("EXTRA_GAME_ITEMID");
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();
    }

    /**
     * Drives the header from the app bar offset. The pull layout is told it is expanded only in
     * the EXPANDED state, so the other two states both pass false. The back and share icons switch
     * between the white and black sets.
     */
    private void initHeader() {
        appBarGame = (AppBarLayout) findViewById(R.id.appBarGame);
        layoutGreen.setAlpha(0f);
        appBarGame.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // The state only picks the pull flag and the icon set. The title alpha and green
                // alpha below are recomputed on every offset change whatever the state. The title
                // alpha is offset / (total range - 600); for example, range 1000 and offset 200
                // give 0.5.
                if (state == State.EXPANDED) {
                    //Expand
                    pullBackLayout.setExpand(true);
                    // Fully expanded restores the white icons, which is the only place they are
                    // set back after being turned black.
                    imgBack.setBackground(ContextCompat.getDrawable(GameDetailActivity.this, R.mipmap.ic_arrow_down_white));
                    imgShare.setBackground(ContextCompat.getDrawable(GameDetailActivity.this, R.mipmap.ic_share));
                } else if (state == State.COLLAPSED) {
                    //Collapse
                    pullBackLayout.setExpand(false);
                    setTitleBarIconBlack();
                } else {
                    //Intermediate
                    pullBackLayout.setExpand(false);
                }
                //Title
                tvGameTitleColl.setAlpha((float) i / (appBarLayout.getTotalScrollRange() - 600));
                //Green
                float f = (float) i / (float) (appBarLayout.getTotalScrollRange()) + .5f;
                // f is offset / range + 0.5, so it equals 0.5 only when the offset is 0. That
                // hides the green layer and leaves the icons as the state branch set them. For
                // example, range 800 and offset 400 give 1.0. Any nonzero offset also switches the
                // icons to black.
                if (f == .5) {
                    layoutGreen.setAlpha(0);
                } else {
                    layoutGreen.setAlpha(f);
                    setTitleBarIconBlack();
                }
            }
        });
        // The back arrow goes through onClick, which calls onBackPressed so that the close
        // animation is the same.
        imgBack.setOnClickListener(this);
    }

    /**
     * Black icon set used over the light collapsed header. It is called both for the COLLAPSED
     * state and for every nonzero offset.
     */
    private void setTitleBarIconBlack() {
        imgBack.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_down_black));
        imgShare.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_share_black));
    }

    /**
     * Fetches one item's detail from v2/games/<id>. With isbase false it stores the model and
     * fills the main screen; with isbase true it only fills the base-game card. The base call
     * passes the add-on's content type as the id.
     */
    private void getGameDetail(String itemId, final boolean isbase) {
        String path = "v2/games/" + itemId;
        String[] keys = {"uri", "item_id"};
        String[] values = {path, itemId};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getGameDetail", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                try {
                    // Only this exact body counts as no item. For the main item the screen closes;
                    // for the base item nothing happens. Any other body is read from its items
                    // object. Parse or lookup errors are caught and logged, and the screen stays
                    // as it was.
                    if (responseStr.equals("{\"Code\":1,\"Items\":[]}")) {
                        if (!isbase)
                            onBackPressed();
                    } else {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(responseStr, JsonObject.class);
                        JsonElement elements = jsonObject.get("items");
                        String item = elements.getAsJsonObject().toString();
                        if (isbase) {
                            showBaseGame(gson.fromJson(item, GameDetailModel.class));
                        } else {
                            // The model is stored before showGameDetail so that the status buttons
                            // and the listeners attached there read the same instance.
                            mGameDetailModel = gson.fromJson(item, GameDetailModel.class);
                            showGameDetail(mGameDetailModel);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getGameDetail", e.toString());
                }
                Log.i("getGameDetail", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getGameDetail", "onError" + itemId);
            }
        });
    }

    /**
     * Fills the base-game card with title, genre, cover, distributor icon and price. An owned base
     * item shows the owned label in place of the price. Tapping the card opens a new detail screen
     * for that base item with a slide-in-from-bottom transition. The card is made visible only
     * after its contents are set.
     */
    private void showBaseGame(final GameDetailModel gameDetailModel) {
        textName.setText(gameDetailModel.getItemTitle());
        textGenre.setText(GameItemUtil.getGameGenre(this, gameDetailModel.getItemGenre()));
        ImageUtils.loadImage(imageBaseCovert, gameDetailModel.getItemCoverArt().getFullImageUrl());
        ImageUtils.loadImageWithRoundPlaceHolder(imageBasePlatform, gameDetailModel.getBestPriceDistributorIcon());
        GameItemUtil.showPrice(this, tvOrignialPrice, tvBestPrice, layoutDiscount, textDiscount, tvCommonPre,
                gameDetailModel.getOriginalPrice(), gameDetailModel.getBestPrice(), gameDetailModel.getDiscount(), gameDetailModel.getUnreleased());
        if (gameDetailModel.getAlreadyOwned() == 1) {
            tvBaseOwned.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.GONE);
        }
        layouAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                startActivity(IntentUtil.getGameDetailIntent(GameDetailActivity.this, gameDetailModel.getItemId()));
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
            }
        });
        layoutBase.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the main item: carousel, status buttons, genre, DLC label, titles, hero image and
     * deals list. The status buttons are made tappable last.
     */
    private void showGameDetail(GameDetailModel gameDetailModel) {
        showScreenShoot(gameDetailModel);
        showGameStatus(gameDetailModel);
        // The content type doubles as the base item's id. "0" and "-1" skip the base request; for
        // example, "1234" fetches item 1234 into the base card. A value that is non-empty and not
        // "0" also shows the DLC label, so "-1" shows the label without a base card.
        if (!gameDetailModel.getItemContentType().equals("0") && !gameDetailModel.getItemContentType().equals("-1"))
            getGameDetail(gameDetailModel.getItemContentType(), true);
        tvGenre.setText(GameItemUtil.getGameGenre(this, gameDetailModel.getItemGenre()));
        if (!TextUtils.isEmpty(gameDetailModel.getItemContentType()) && !gameDetailModel.getItemContentType().equals("0")) {
            tvDLC.setVisibility(View.VISIBLE);
        }
        tvGameTitleExpand.setText(gameDetailModel.getItemTitle());
        tvGameTitleColl.setText(gameDetailModel.getItemTitle());


        // The hero image is the first screenshot when any exist; otherwise it is the cover art
        // loaded with a round placeholder.
        if (gameDetailModel.getScreenshots() != null && gameDetailModel.getScreenshots().size() != 0) {
            ImageUtils.loadImage(mImageCovert, gameDetailModel.getScreenshots().get(0).getFullImageUrl());
        } else {
            ImageUtils.loadImageWithRoundPlaceHolder(mImageCovert, gameDetailModel.getItemCoverArt().getFullImageUrl());
        }

        // The deals list gets an adapter and a vertical layout manager only when distributor
        // entries exist; otherwise the list stays empty.
        if (gameDetailModel.getDistributorGameList() != null && gameDetailModel.getDistributorGameList().size() != 0) {
            DealsAdapter adapter = new DealsAdapter(this, gameDetailModel.getDistributorGameList(), gameDetailModel.getItemTitle());
            recyclerViewDeals.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewDeals.setLayoutManager(manager);
        }


        // The buttons get their click listeners only here, after the model has been stored, so
        // onClick finds mGameDetailModel set whenever one of these views is tapped.
        layoutStatus.setVisibility(View.VISIBLE);
        layoutWish.setClickable(true);
        layoutOwn.setClickable(true);
        layoutNot.setClickable(true);
        layoutShare.setClickable(true);
        layoutWish.setOnClickListener(this);
        layoutOwn.setOnClickListener(this);
        layoutNot.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
    }

    /**
     * Unregisters from the bus before the base teardown, pairing the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Redraws the three buttons only from the model's interesting, owned and wished fields, so
     * every toggle just changes the model and calls this again. There are three cases: marked not
     * interested, interested with something chosen, and nothing chosen.
     */
    private void showGameStatus(GameDetailModel gameDetailModel) {

        if (gameDetailModel.getInteresting() == 0) {
            //interesting == 0 => not interested: "not" is orange, wish and own are grey
            layoutNot.setBackground(ContextCompat.getDrawable(this, R.color.orange_razer));
            tvNot.setTextColor(ContextCompat.getColor(this, com.tallavik.android.ui.R.color.white));
            imgNot.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_status_checked_white));
            imgNot.setVisibility(View.VISIBLE);

            layoutOwn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_true_gray));
            tvOwn.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_76));
            imgOwn.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_status_checked_gray));

            // In the grey state the own and wish buttons still show whether the item is owned or
            // wished, through their label and a grey check icon.
            if (gameDetailModel.getAlreadyOwned() == 1) {
                tvOwn.setText(getString(R.string.game_status_owned));
                imgOwn.setVisibility(View.VISIBLE);
            } else {
                tvOwn.setText(getString(R.string.game_status_own));
                imgOwn.setVisibility(View.GONE);
            }

            layoutWish.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_true_gray));
            tvWish.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_76));
            imgWish.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_status_checked_gray));
            if (gameDetailModel.getIsWished().equals("1")) {
                tvWish.setText(getString(R.string.game_status_added));
                imgWish.setVisibility(View.VISIBLE);
            } else {
                tvWish.setText(getString(R.string.game_status_add));
                imgWish.setVisibility(View.GONE);
            }

        } else {
            // Any interesting value other than 0 lands here. Owned and wished are then coloured
            // green on their own, each independent of the other.
            if (gameDetailModel.getIsWished().equals("1") || gameDetailModel.getAlreadyOwned() == 1) {

                //interesting == 1 && (wished || owned) => not orange, not grey
                layoutNot.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));
                tvNot.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));
                imgNot.setVisibility(View.GONE);
                //wish or own green
                if (gameDetailModel.getAlreadyOwned() == 1) {
                    layoutOwn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_true_green));
                    tvOwn.setTextColor(ContextCompat.getColor(this, R.color.zesty_green));
                    tvOwn.setText(getString(R.string.game_status_owned));
                    imgOwn.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_status_checked_green));

                    imgOwn.setVisibility(View.VISIBLE);
                } else {
                    layoutOwn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));
                    tvOwn.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));
                    tvOwn.setText(getString(R.string.game_status_own));
                    imgOwn.setVisibility(View.GONE);
                }

                if (gameDetailModel.getIsWished().equals("1")) {
                    layoutWish.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_true_green));
                    tvWish.setTextColor(ContextCompat.getColor(this, R.color.zesty_green));
                    tvWish.setText(getString(R.string.game_status_added));
                    imgWish.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_status_checked_green));

                    imgWish.setVisibility(View.VISIBLE);
                } else {
                    layoutWish.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));
                    tvWish.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));
                    tvWish.setText(getString(R.string.game_status_add));
                    imgWish.setVisibility(View.GONE);
                }
            } else {

                // Nothing chosen: all three buttons are neutral, the wish and own labels go back
                // to their add wording, and every check icon is hidden.
                layoutWish.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));
                layoutOwn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));
                layoutNot.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_game_checked_normal));

                tvWish.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));
                tvOwn.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));
                tvNot.setTextColor(ContextCompat.getColor(this, R.color.gray_razer_b7));

                tvWish.setText(getString(R.string.game_status_add));
                tvOwn.setText(getString(R.string.game_status_own));

                imgWish.setVisibility(View.GONE);
                imgOwn.setVisibility(View.GONE);
                imgNot.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the carousel list: all videos first as type 1, then all screenshots as type 0. With
     * neither, one entry is built from the cover art's big, full and small URLs, so the list
     * always holds at least one item and the section is always shown.
     */
    private void showScreenShoot(GameDetailModel gameDetailModel) {
        List<GameCoverArtModel> lists = new ArrayList<>();

        if (gameDetailModel.getGameVideos() != null && gameDetailModel.getGameVideos().size() != 0) {
            for (GameDetailModel.GameVideosBean video : gameDetailModel.getGameVideos()) {
                lists.add(new GameCoverArtModel(1, null, video));
            }
        }

        if (gameDetailModel.getScreenshots() != null && gameDetailModel.getScreenshots().size() != 0) {
            for (GameDetailModel.ScreenshotsBean covert : gameDetailModel.getScreenshots()) {
                lists.add(new GameCoverArtModel(0, covert, null));
            }
        }

        if (lists.size() == 0) {
            GameDetailModel.ScreenshotsBean covert = new GameDetailModel.ScreenshotsBean();
            covert.setBigImageUrl(gameDetailModel.getItemCoverArt().getBigImageUrl());
            covert.setFullImageUrl(gameDetailModel.getItemCoverArt().getFullImageUrl());
            covert.setSmallImageUrl(gameDetailModel.getItemCoverArt().getSmallImageUrl());
            lists.add(new GameCoverArtModel(0, covert, null));
        }

        if (lists.size() != 0) {
            layoutScreenshoot.setVisibility(View.VISIBLE);
            CovertAdapter adapter = new CovertAdapter(this, lists, gameDetailModel.getItemTitle(), gameDetailModel.getItemId());
            mCovertRecycleView.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mCovertRecycleView.setLayoutManager(manager);
            mCovertRecycleView.setNestedScrollingEnabled(false);
        }
    }


    /**
     * Requests content=description for the item. The HTML description fills the details text, and
     * the section is revealed even if the description is empty.
     */
    private void getGameDescription() {
        String path = "v2/games/" + itemId;
        String[] keys = {"uri", "item_id", "content"};
        String[] values = {path, itemId, "description"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getGameDescription", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                try {
                    final GameDescriptionModel mGameDecription = new Gson().fromJson(responseStr, GameDescriptionModel.class);
                    // An empty description leaves the text view as the layout defines it; only
                    // non-empty HTML is rendered through Html.fromHtml.
                    if (!TextUtils.isEmpty(mGameDecription.getItems().getDescription())) {
                        tvDetails.setText(Html.fromHtml(mGameDecription.getItems().getDescription()));
                    }
                    layoutDetails.setVisibility(View.VISIBLE);
                    layoutDetailsDes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The description request can finish before the main detail request,
                            // so the tap does nothing until mGameDetailModel exists. Once it
                            // exists, the tap passes the description, update time, title and genre
                            // to DescriptionActivity.
                            if (mGameDetailModel != null) {
                                Intent intent = new Intent(GameDetailActivity.this, DescriptionActivity.class);
                                intent.putExtra("DESCRIPTION", mGameDecription);
                                intent.putExtra("UPDATETIME", mGameDetailModel.getPriceUpdateTime());
                                intent.putExtra("TAG_TITLE", mGameDetailModel.getItemTitle());
                                intent.putExtra("GENRE", GameItemUtil.getGameGenre(GameDetailActivity.this, mGameDetailModel.getItemGenre()));
                                startActivity(intent);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getGameDescription", e.toString());
                }
                Log.i("getGameDescription", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getGameDescription", "onError");
            }
        });
    }

    /**
     * Requests content=metacritic-score and hands the parsed model to showMeta. Because showMeta
     * runs inside this try, its number parsing errors are caught and logged here too.
     */
    private void getMateScore() {
        String path = "v2/games/" + itemId;
        String[] keys = {"uri", "item_id", "content"};
        String[] values = {path, itemId, "metacritic-score"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getMateScore", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                try {
                    Metacritic2Model metacriticModel = new Gson().fromJson(responseStr, Metacritic2Model.class);
                    showMeta(metacriticModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getMateScore", e.toString());
                }
                Log.i("getMateScore", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getMateScore", "onError");
            }
        });
    }

    /**
     * The full critic panel appears only when the URL is non-empty and the review count parses to
     * more than 3. Otherwise the score box is hidden and the "no score" label is shown. The counts
     * arrive as strings and are parsed here.
     */
    private void showMeta(final Metacritic2Model metacriticModel) {
        if (!TextUtils.isEmpty(metacriticModel.getItems().getUrl()) && (Integer.parseInt(metacriticModel.getItems().getMetascore().getReview()) > 3)) {
            layoutMetaBig.setVisibility(View.VISIBLE);
            textMetaScore.setText(metacriticModel.getItems().getMetascore().getScore());
            // The review count is shown underlined with the critics label. Tapping it opens the
            // URL through GameItemUtil's URI intent.
            textMetaReview.setText(Html.fromHtml("<u>" + (metacriticModel.getItems().getMetascore().getReview() + " " + getString(R.string.label_meta_critics)) + "</u>"));
            textMetaReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(metacriticModel.getItems().getUrl())) {
                        startActivity(GameItemUtil.getUriIntent(GameDetailActivity.this, metacriticModel.getItems().getUrl()));
                    }
                }
            });
            tvMetaScoreBig.setText(metacriticModel.getItems().getMetascore().getScore());
            // The base label is formatted with the review count, and the large score repeats the
            // small one.
            tvMetaBase.setText(String.format(getString(R.string.label_meta_base), metacriticModel.getItems().getMetascore().getReview()));
            if (!metacriticModel.getItems().getMetascore().getReview().equals("0")) {
                if (!TextUtils.isEmpty(metacriticModel.getItems().getMetascore().getPositiveCount())) {
                    // Each bar gets count * 100 / reviews using integer division; for example, 7
                    // positive out of 9 reviews gives 77. An empty count leaves its bar and number
                    // untouched.
                    porgressPositive.setProgress(
                            Integer.parseInt(metacriticModel.getItems().getMetascore().getPositiveCount()) * 100 / Integer.parseInt(metacriticModel.getItems().getMetascore().getReview()));
                    tvMetaPositive.setText(metacriticModel.getItems().getMetascore().getPositiveCount());
                }
                if (!TextUtils.isEmpty(metacriticModel.getItems().getMetascore().getMixedCount())) {
                    porgressMixed.setProgress(
                            Integer.parseInt(metacriticModel.getItems().getMetascore().getMixedCount()) * 100 / Integer.parseInt(metacriticModel.getItems().getMetascore().getReview()));
                    tvMetaMixed.setText(metacriticModel.getItems().getMetascore().getMixedCount());
                }
                if (!TextUtils.isEmpty(metacriticModel.getItems().getMetascore().getNegativeCount())) {
                    porgressNegative.setProgress(
                            Integer.parseInt(metacriticModel.getItems().getMetascore().getNegativeCount()) * 100 / Integer.parseInt(metacriticModel.getItems().getMetascore().getReview()));
                    tvMetaNegative.setText(metacriticModel.getItems().getMetascore().getNegativeCount());
                }
            }
        } else {
            layoutMetaScore.setVisibility(View.GONE);
            textMetaLabel.setText(getString(R.string.label_meta_no));
        }
        // The section wrapper is revealed in both branches, so the no-score message is also
        // visible.
        layoutMeta.setVisibility(View.VISIBLE);
    }


    /**
     * Requests content=dlc, whose items field is an array of games. A non-empty list reveals the
     * related section with a vertical RelatedAdapter. An empty or missing list leaves the section
     * hidden, and errors are only logged.
     */
    private void getRelated() {
        String path = "v2/games/" + itemId;
        String[] keys = {"uri", "item_id", "content"};
        String[] values = {path, itemId, "dlc"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getRelated", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(responseStr, JsonObject.class);
                    JsonElement elements = jsonObject.get("items");
                    String item = elements.getAsJsonArray().toString();
                    List<GameModel> lists = gson.fromJson(item, new TypeToken<List<GameModel>>() {
                    }.getType());
                    if (lists != null && lists.size() != 0) {
                        layoutRelated.setVisibility(View.VISIBLE);
                        RelatedAdapter adapter = new RelatedAdapter(GameDetailActivity.this, lists);
                        recycleReleated.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(GameDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleReleated.setLayoutManager(manager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getRelated", e.toString());
                }
                Log.i("getRelated", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getRelated", "onError");
            }
        });
    }


    /**
     * Share button. Its listener is attached in showGameDetail together with the status buttons,
     * so sharing works only after the detail has loaded.
     */
    @BindView(R.id.layout_detail_share)
    RelativeLayout layoutShare;

    /**
     * Only a completed pull does anything; start, progress and cancel need no handling here.
     */
    @Override
    public void onPullStart() {

    }

    @Override
    public void onPull(float v) {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullComplete() {
        // A completed pull closes the screen the same way the back key does.
        onBackPressed();
    }

    /**
     * The back key, the back arrow, a completed pull and an empty detail response all pass through
     * here, so every close uses the slide-out-up transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_normal, R.anim.slide_out_up);
    }

    /**
     * One handler for every tapped view, matched by identity against bound fields. Each status tap
     * needs a logged-in user; otherwise the guest upgrade fragment is shown and nothing changes.
     * The current model value picks add or remove, so repeated taps alternate.
     */
    @Override
    public void onClick(View v) {
        if (v == layoutShare) {
            // The share text is the label_detail_share format filled with the title and the
            // original URL, sent as plain text through the system chooser.
            String shareString = String.format(getString(R.string.label_detail_share), mGameDetailModel.getItemTitle(), (mGameDetailModel.getOriginalUrl()));
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setText(shareString)
                    .startChooser();
        } else if (v == imgBack) {
            onBackPressed();
        } else if (v == layoutWish) {
            if (mAuthModel.isLoggedIn()) {
                if (mGameDetailModel.getIsWished().equals("1")) {
                    deleteFromList(TYPE_WISH);
                    // Only removal from the wishlist posts MessageWishDeleteEvent with the item id
                    // on the default bus; adding posts nothing.
                    EventBus.getDefault().post(new MessageWishDeleteEvent(itemId));
                    AnimationUtil.showGreenShrink(this, viewWishGreen, imgWish);
                } else {
                    addtoList(TYPE_WISH);
                    AnimationUtil.showGreenExpand(this, viewWishGreen, imgWish);
                }
            } else {
                FragmentGuestProfileUpgrade fragmentGuestProfileUpgrade = new FragmentGuestProfileUpgrade();
                fragmentGuestProfileUpgrade.show(getSupportFragmentManager(), "");
            }

        } else if (v == layoutOwn) {
            if (mAuthModel.isLoggedIn()) {
                // Owned 0 means add, which is a POST to v2/own-games. Any other value removes: for
                // example, owned 1 sends DELETE to v2/own-games/<id> and plays the shrink
                // animation.
                if (mGameDetailModel.getAlreadyOwned() == 0) {
                    addtoList(TYPE_OWN);
                    AnimationUtil.showGreenExpand(this, viewOwnGreen, imgOwn);
                } else {
                    deleteFromList(TYPE_OWN);
                    AnimationUtil.showGreenShrink(this, viewOwnGreen, imgOwn);
                }
            } else {
                FragmentGuestProfileUpgrade fragmentGuestProfileUpgrade = new FragmentGuestProfileUpgrade();
                fragmentGuestProfileUpgrade.show(getSupportFragmentManager(), "");
            }
        } else if (v == layoutNot) {
            if (mAuthModel.isLoggedIn()) {
                // The flag is inverted: interesting 1 means not yet marked, so a tap adds the item
                // to v2/black-games and sets it to 0. Any other value removes it and sets it back
                // to 1.
                if (mGameDetailModel.getInteresting() == 1) {
                    addtoList(TYPE_NOT);
                    AnimationUtil.showOrangeExpand(this, layoutNot, viewNotOrange, imgNot);
                } else {
                    deleteFromList(TYPE_NOT);
                    AnimationUtil.showOrangeShrink(this, viewNotOrange, imgNot);
                }
            } else {
                FragmentGuestProfileUpgrade fragmentGuestProfileUpgrade = new FragmentGuestProfileUpgrade();
                fragmentGuestProfileUpgrade.show(getSupportFragmentManager(), "");
            }
        }
    }


    /**
     * Shows a login prompt dialog. The connect button opens login and dismisses the dialog; the
     * other button only dismisses it.
     */
    private void gotoLogin() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_detail_dialog_login, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The window background is made transparent so that only the inflated layout's own
        // background shows around the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView tvDialogConnect = view.findViewById(R.id.tv_detail_dialog_connect);
        TextView tvDialogNot = view.findViewById(R.id.tv_detail_dialog_not);
        tvDialogConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goToLogin(GameDetailActivity.this);
                dialog.dismiss();
            }
        });
        tvDialogNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the model field first, sends the POST, then redraws at once without waiting for the
     * reply. The callbacks only log, so the model keeps its new value whatever the server returns.
     */
    private void addtoList(int type) {
        String path = "";
        switch (type) {
            case TYPE_WISH:
                path = "v2/wishlist";
                mGameDetailModel.setIsWished("1");
                break;
            case TYPE_OWN:
                path = "v2/own-games";
                mGameDetailModel.setAlreadyOwned(1);
                break;
            case TYPE_NOT:
                path = "v2/black-games";
                mGameDetailModel.setInteresting(0);
                break;
        }

        // The uri pair carries the list path, and the item id goes both in the request keys and as
        // the item_id body parameter.
        String[] keys = {"uri", "item_id"};
        String[] values = {path, mGameDetailModel.getItemId()};
        String[] paramsKeys = {"item_id"};
        String[] paramsValues = {mGameDetailModel.getItemId()};
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < paramsKeys.length; i++) {
            params.put(paramsKeys[i], paramsValues[i]);
        }
        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + path, keys, values, params, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("addtoList", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                // The reply is parsed as JSON and logged; nothing in it changes the displayed
                // state.
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(responseStr, JsonObject.class);
                Log.i("addtoList", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("addtoList", "onError");
            }
        });
        showGameStatus(mGameDetailModel);
    }

    /**
     * Mirrors addtoList: it resets the field, sends DELETE to the list path with itemId appended,
     * then redraws without waiting. For example, TYPE_WISH with id 42 gives v2/wishlist/42.
     */
    private void deleteFromList(int type) {
        String path = "";
        switch (type) {
            case TYPE_WISH:
                path = "v2/wishlist/" + itemId;
                mGameDetailModel.setIsWished("0");
                break;
            case TYPE_OWN:
                path = "v2/own-games/" + itemId;
                mGameDetailModel.setAlreadyOwned(0);
                break;
            case TYPE_NOT:
                path = "v2/black-games/" + itemId;
                mGameDetailModel.setInteresting(1);
                break;
        }
        String[] keys = {"uri", "item_id"};
        String[] values = {path, itemId};
        OkHttpHelper.getInstance().delete(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("deleteFromList", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                Log.i("deleteFromList", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("deleteFromList", "onError");
            }
        });
        showGameStatus(mGameDetailModel);
    }


    /**
     * Requests content=alsolike, whose items field is an array parsed into detail models and
     * passed to showAlsoLike. Parse errors are logged and leave the section hidden.
     */
    private void getAlsoLike() {
        String path = "v2/games/" + itemId;
        String[] keys = {"uri", "item_id", "content"};
        String[] values = {path, itemId, "alsolike"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + path, keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getAlsoLike", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(responseStr, JsonObject.class);
                    JsonElement elements = jsonObject.get("items");
                    String item = elements.getAsJsonArray().toString();
                    List<GameDetailModel> lists = gson.fromJson(item, new TypeToken<List<GameDetailModel>>() {
                    }.getType());
                    showAlsoLike(lists);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getAlsoLike", e.toString());
                }
                Log.i("getAlsoLike", responseStr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getAlsoLike", "onError");
            }
        });
    }

    /**
     * A non-empty list reveals a two-column grid of AlsoAdapter items; null or empty keeps the
     * section hidden.
     */
    private void showAlsoLike(List<GameDetailModel> lists) {
        if (lists != null && lists.size() > 0) {
            layoutAlso.setVisibility(View.VISIBLE);
            recycleAlso.setLayoutManager(new GridLayoutManager(this, 2));
            AlsoAdapter adapter = new AlsoAdapter(this, lists);
            recycleAlso.setAdapter(adapter);
        }
    }

    /**
     * No presenter is supplied to the base class.
     */
    @Override
    protected Presenter getPresenter() {
        return null;
    }

    /**
     * Called by the guest upgrade fragment when the user chooses to upgrade; it sends them to
     * login.
     */
    @Override
    public void onUpgrade() {
        IntentUtil.goToLogin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // guest upgrade / login request
        if (requestCode == MainActivity.REQUEST_CODE_APP_INITIATED_UPGRADE && resultCode == RESULT_OK) {
            // Only a successful result for that request code clears the stored token and posts
            // LoginSuccess. This activity's own subscriber then reloads the detail.
            ProfileUtil.clearToken();
            EventBus.getDefault().post(new LoginSuccess());
        }
    }

    /**
     * Reloads the main detail with isbase false. That replaces mGameDetailModel and redraws the
     * status buttons from the server's view of the user.
     */
    @Subscribe
    public void onMessageEvent(LoginSuccess loginSuccess) {
        getGameDetail(itemId, false);
    }

    /**
     * Dismiss hook from the guest upgrade fragment; this screen keeps no state that needs
     * resetting.
     */
    @Override
    public void onDimiss() {

    }
}

/*
 * Shows the signed-in account's wishlist as a paged, pull-to-refresh list and lets rows be removed
 * by a swipe or by an event. onCreate wires up the lists and loads the first page. onRefresh
 * resets the shared offset index to 0 and onLoadMore moves it forward by pageSize; both call
 * getWishList, whose callback passes the rows to showWishList. A first or refreshed page builds a
 * new WishListAdapter, and a later page is appended to the existing one, so onLoadMore relies on a
 * first page having loaded. Each removal drops the row locally and lowers index by one; a swipe
 * removal also sends a DELETE request.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.adapter.WishListAdapter;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperAu;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.model.MessageEvent;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.RecyclerTouchListener;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.presenter.Presenter;
import okhttp3.Request;
import okhttp3.Response;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the refresh and load-more listener for recyclerViewWish, so that list calls back into
 * onRefresh and onLoadMore.
 */
public class WishListActivity extends BaseActivity implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    @BindView(R.id.recycleview_wish)
    SwipeRefreshRecycleView recyclerViewWish;
    @BindView(R.id.progressbar_wish)
    ProgressBar progressBar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layoutNotFound)
    RelativeLayout layoutNotFound;
    /**
     * Holds a GameDefaultAdapter that is visible until the first load ends; a first-load success
     * fades it out, and a failure or error sets it GONE.
     */
    @BindView(R.id.recycleWishDefult)
    RecyclerView recycleWishDefult;

    private WishListAdapter mWishListAdapter;
    @BindView(R.id.layoutFailedWish)
    RelativeLayout layoutFailedWish;
    /**
     * Number of items requested per page; a page shorter than this is taken as the end of the
     * list.
     */
    private static final int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_wish_list);
        // Must run after setContentView, because the bound fields are looked up in the inflated
        // layout and every later view access depends on them.
        ButterKnife.bind(this);
        recyclerViewWish.setOnRefreshListener(this);

        RecyclerTouchListener onTouchListener = new RecyclerTouchListener(this, mRecyclerView);
        // Swiping an item reveals the delete view; a click on it deletes the item at that adapter
        // position.
        onTouchListener.setSwipeable(R.id.layou_all_game_item_all, R.id.layout_wish_item_delete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
            @Override
            public void onSwipeOptionClicked(int viewID, int position) {
                if (viewID == R.id.layout_wish_item_delete) {
                    // The numeric item id is turned into a string, which becomes both the request
                    // path segment and the id parameter.
                    deleteFromWishList("" + mWishListAdapter.list.get(position).getItemId(), position);
                }
            }
        }).setSwipeOptionViews(R.id.layout_wish_item_delete);
        mRecyclerView.addOnItemTouchListener(onTouchListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewWish.setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutDefultManager = new LinearLayoutManager(this);
        linearLayoutDefultManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleWishDefult.setLayoutManager(linearLayoutDefultManager);
        GameDefaultAdapter gameDefultAdapter = new GameDefaultAdapter(this);
        recycleWishDefult.setAdapter(gameDefultAdapter);
        // The first load is neither a load-more nor a refresh, so showWishList builds the adapter
        // and fades out the default list.
        getWishList(false, true);
        Answers.getInstance().logCustom(new CustomEvent("view_item")
                .putCustomAttribute("item_id", "main_screen")
                .putCustomAttribute("item_name", "wishlist")
                .putCustomAttribute("item_category", "wishlist"));
        // Registered here and unregistered in onDestroy, so onMessageEvent receives MessageEvent
        // posts only while the activity is alive.
        EventBus.getDefault().register(this);

    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }


    //v1/wishlist

    /**
     * key, genre, distributor, sort, contentType, view, enableFree
     */
    private void getWishList(final boolean isLoadMore, final boolean showAnimation) {
        String invokeName = "v1/wishlist";
        // Parameters come from parallel key and value arrays, so both must keep the same length
        // and order; the second key is the path with its slashes removed, paired with an empty
        // value.
        String[] key = {"time", invokeName.replaceAll("/", ""), "index", "pageSize", "key", "genre", "distributor", "sort", "contentType", "view", "enableFree"};
        // index is the current offset: 0 on the first load and 20 after one load-more.
        String[] value = {RequestUtil.getTime(), "", index + "", pageSize + "", "", "0", "0", "7", "0", "1", "1"};
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        // Parameters go through RequestUtil.sortMap before they are sent, together with the cached
        // account email.
        HashMap<String, String> paramsSortMap = RequestUtil.sortMap(paramsMap);
        OkHttpHelperAu.getinstance().get("https://mobileapi.example/" + invokeName,
                AccountCacher.getInstance(this).getAccountEmail(), paramsSortMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        CommonUtil.showFailedView(layoutFailedWish);
                        dimessProgressbar();
                        recyclerViewWish.setRefresh(false);
                        recycleWishDefult.setVisibility(View.GONE);
                        List<GameModel> mGameModelLsit = new ArrayList<>();
                        // An empty list is passed on. A failed first load or refresh therefore
                        // shows an empty adapter, and a failed load-more appends nothing and marks
                        // the bottom.
                        showWishList(mGameModelLsit, isLoadMore, showAnimation);
                        dimessProgressbar();
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {
                        try {
                            Gson gson = new Gson();
                            JsonObject mJsonObject = gson.fromJson(responseString, JsonObject.class);
                            int code = mJsonObject.get("Code").getAsInt();
                            // Items is serialized back to a string and parsed as a
                            // List<GameModel>; a missing or non-array Items throws and ends up in
                            // the catch.
                            String mItems = mJsonObject.get("Items").getAsJsonArray().toString();
                            List<GameModel> mGameModelLsit = new ArrayList<>();
                            mGameModelLsit = gson.fromJson(mItems, new TypeToken<List<GameModel>>() {
                            }.getType());
                            showWishList(mGameModelLsit, isLoadMore, showAnimation);
                            // The not-found view appears only for an empty first page or refresh;
                            // an empty load-more page hides it instead.
                            if (mGameModelLsit.size() == 0 && !isLoadMore) {
                                showNOtFoundView();
                            } else {
                                dimessNOtFoundView();
                            }
                        } catch (Exception e) {
                            // A body without items ends the load as a failure does.
                            onFailure(null, e);
                        }


                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Unlike onFailure, this clears only the spinner and the refresh state and
                        // leaves the adapter and the not-found view as they were.
                        dimessProgressbar();
                        recyclerViewWish.setRefresh(false);
                        recycleWishDefult.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Either appends to the current adapter or replaces it, and compares the page length with
     * pageSize to decide whether more pages exist.
     */
    private void showWishList(List<GameModel> mGameModelLsit, boolean isLoadMore, boolean showAnimation) {
        if (isLoadMore) {
            mWishListAdapter.appendList(mGameModelLsit);
            // A short page, for example 7 items, fixes totalCount to the current row count and
            // sets the bottom state; a full page of 20 only resets the load-more state so the next
            // scroll can trigger another load.
            if (mGameModelLsit.size() < pageSize) {
                mWishListAdapter.setTotalCount(mWishListAdapter.list.size());
                mWishListAdapter.setBottom();
                mWishListAdapter.notifyDataSetChanged();
            } else {
                mWishListAdapter.setLoadMoreState(false);
            }
        } else {
            // With more than 8 items a placeholder with id -1 goes in at index 9, e.g. 20 items
            // become 21 with the placeholder at position 9. With exactly 9 it lands at the end.
            if (mGameModelLsit.size() > 8) {
                // placeholder item shown as an ad slot
                GameModel gameModel = new GameModel();
                gameModel.setItemId(-1);
                mGameModelLsit.add(9, gameModel);
            }
            // A new adapter replaces the old one on every first load or refresh, which drops any
            // pages appended earlier.
            mWishListAdapter = new WishListAdapter(this, mGameModelLsit);
            // The size here includes the placeholder: 19 items plus the placeholder make 20, which
            // counts as a full page, so totalCount becomes 1000 rather than 20.
            if (mGameModelLsit.size() < pageSize) {
                mWishListAdapter.setTotalCount(mGameModelLsit.size());
                mWishListAdapter.setBottom();
            } else {
                mWishListAdapter.setTotalCount(1000);
            }
            mWishListAdapter.setList(mGameModelLsit);
            mWishListAdapter.setLoadMoreListener(this);
            recyclerViewWish.setAdapter(mWishListAdapter);
            dimessProgressbar();
            recyclerViewWish.setRefresh(false);
            // Only the first load fades out the default list, because onRefresh passes false.
            if (showAnimation)
                setAnimation(recycleWishDefult);
        }
    }


    /**
     * delete a specified game from wishlist
     *
     * @param gameId
     * @param position
     */
    private void deleteFromWishList(String gameId, int position) {
        // The row is removed locally before the request is sent, and a failed DELETE only shows
        // the failed view.
        mWishListAdapter.list.remove(position);
        // The server's later items move up by one, so the next page starts one earlier.
        index--;
        mWishListAdapter.setTotalCount(mWishListAdapter.getTotalCount() - 1);
        // With more than one row left, only the removed row is animated; otherwise the whole list
        // is redrawn.
        if (mWishListAdapter.list.size() > 1) {
            mWishListAdapter.notifyItemRemoved(position);
        } else {
            mWishListAdapter.notifyDataSetChanged();
        }

        String invokeName = "v1/wishlist/" + gameId;
        // Uses the same parallel-array scheme as getWishList, with the id in the path and also as
        // a parameter.
        String[] key = {"time", invokeName.replaceAll("/", ""), "id"};
        String[] value = {RequestUtil.getTime(), "", gameId};
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        HashMap<String, String> paramsSortMap = RequestUtil.sortMap(paramsMap);
        OkHttpHelperAu.getinstance().delete("https://mobileapi.example/" + invokeName,
                AccountCacher.getInstance(this).getAccountEmail(), paramsSortMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        CommonUtil.showFailedView(layoutFailedWish);
                    }

                    @Override
                    public void onSuccess(Response response, String s) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                    }
                });
    }

    @OnClick(R.id.imgWishBack)
    void OnBackClick() {
        onBackPressed();
    }

    /**
     * Offset of the first item to request: 0, then 20, 40, ..., one less for each row removed.
     */
    private int index = 0;

    @Override
    public void onRefresh() {
        // Resetting the offset makes getWishList fetch the first page again and rebuild the
        // adapter.
        index = 0;
        getWishList(false, false);
    }

    @Override
    public void onLoadMore() {
        // Moves the offset one page forward: from 0 to 20, or from 19 to 39 after one deletion.
        index = index + pageSize;
        getWishList(true, false);
    }


    private void showProgressbar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void dimessProgressbar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void showNOtFoundView() {
        layoutNotFound.setVisibility(View.VISIBLE);
    }

    private void dimessNOtFoundView() {
        layoutNotFound.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Acts only once an adapter exists and the id is found. It removes the first matching row,
        // sends no request, and lowers the offset as a swipe delete does.
        if (mWishListAdapter != null && getRemovePositive(event.gameId) != -1) {
            mWishListAdapter.list.remove(getRemovePositive(event.gameId));
            index--;
            mWishListAdapter.notifyDataSetChanged();
            // Resetting the load-more state lets a later scroll request the next page again after
            // the row count has changed.
            mWishListAdapter.setLoadMoreState(false);
            mWishListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Linear search returning the first position whose item id equals the given id, or -1. Every
     * item, the -1 placeholder included, is compared by getItemId.
     */
    private int getRemovePositive(String id) {
        for (int i = 0; i < mWishListAdapter.list.size(); i++) {
            GameModel gameModel = mWishListAdapter.list.get(i);
            if (("" + gameModel.getItemId()).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts a fade-out on the given view and sets it GONE at once; the listener sets GONE again
     * when the animation ends.
     */
    protected void setAnimation(final RecyclerView iv) {

        Animation animationIV = AnimationUtils.loadAnimation(iv.getContext(), R.anim.item_defult_fade_out);
        animationIV.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.setAnimation(animationIV);
        iv.setVisibility(View.GONE);
    }
}

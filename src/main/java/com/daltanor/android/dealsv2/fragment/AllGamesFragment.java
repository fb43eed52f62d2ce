/*
 * Shows a paged list of games fetched from the server's v2/games endpoint, filtered and sorted by
 * the shared filter model from FilterHelper. Each request rebuilds its query from that model and
 * sends it with the item offset held in index. The callback either replaces the adapter (first
 * load, refresh, filter, reload) or appends to it (load more). After a non-empty first page the
 * next page is requested at once, and paging goes on until an empty page marks the bottom. A
 * placeholder list fades out after the first load, a not-found layout appears when the first page
 * is empty, and a sync banner reacts to bus events routed through BaseFragment.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.AllGamesAdapter;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.event.DismissSyncBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AllGamesFragment extends BaseFragment implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    @BindView(R.id.recycleview_all_games)
    SwipeRefreshRecycleView mRecyclerView;

    @BindView(R.id.recycleGameDefult)
    RecyclerView recycleGameDefault;

    @BindView(R.id.layoutNotFound)
    RelativeLayout layoutNotFound;

    @BindView(R.id.layout_allgames_sync)
    RelativeLayout layoutSync;

    private AllGamesAdapter mAllGamesAdapter;
    private FilterModel filterNewModel;
    /**
     * The filter model's sort position indexes this array to get the server's sort code, e.g.
     * position 2 sends "1"; a position outside 0..5 throws ArrayIndexOutOfBoundsException.
     */
    private String[] sortStr = {"2", "5", "1", "6", "3", "4"};
    private String strSort = "1";
    /**
     * "0" means no filter for genre, type and distributor: getAllGames leaves the parameter out of
     * the query when the value is "0".
     */
    private String strGenre = "0";
    private String strType = "0";
    private String strDistributor = "0";
    /**
     * Derived as expires + 1; "1" is the default and is not sent.
     */
    private String strView = "1";
    /**
     * Offset of the first item requested, counted in items, not pages. Refresh, filter and reload
     * reset it to 0, each load-more adds pageSize (third page = 40), and a failed load-more takes
     * pageSize back off.
     */
    private int index = 0;
    private static final int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_games;
    }

    @Override
    protected void initViews(View parentView, Bundle savedInstanceState) {
        ButterKnife.bind(this, parentView);
        initView(parentView);
    }

    /**
     * Only the placeholder list is set up here; the real list gets its layout manager and adapter
     * when the first page arrives in showAllGames.
     */
    private void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleGameDefault.setLayoutManager(linearLayoutManager);
        GameDefaultAdapter gameDefultAdapter = new GameDefaultAdapter(getActivity());
        recycleGameDefault.setAdapter(gameDefultAdapter);
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void initDatas() {
        // showPro is true only for this first load, so the placeholder list fades out once real
        // data arrives.
        getAllGames(false, true);
    }

    /**
     * isLoadMore picks append or replace in showAllGames and tells onError whether to roll back
     * the offset. The filter is read again on every call, so a changed filter applies to the next
     * request.
     */
    private void getAllGames(final boolean isLoadMore, final boolean showPro) {
        filterNewModel = FilterHelper.getInstance().getFilterModel();
        this.strSort = this.sortStr[this.filterNewModel.getSort()];
        this.strGenre = GameItemUtil.getFilterGenre(this.filterNewModel.getSetGenre());
        this.strDistributor = GameItemUtil.getStoreFilter(this.filterNewModel.getSetDis());
        this.strType = GameItemUtil.getFilterType(this.filterNewModel.getSetType());
        // E.g. expires 0 gives "1", the default, which is not sent; expires 2 gives "3".
        this.strView = (this.filterNewModel.getExpires() + 1) + "";
        // Keys and values are kept as two parallel lists, where the i-th key pairs with the i-th
        // value, so every add to one list needs a matching add to the other.
        List<String> keyList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();
        keyList.add("uri");
        valueList.add("v2/games");

        keyList.add("index");
        valueList.add(index + "");

        keyList.add("pagesize");
        valueList.add(pageSize + "");

        keyList.add("sort");
        valueList.add(strSort);

        // Optional parameters are added only when they differ from their defaults. For the default
        // filter on the second page the query holds just uri, index=20, pagesize=20 and sort.
        if (!strGenre.equals("0")) {
            keyList.add("genre");
            valueList.add(strGenre);
        }

        if (!strDistributor.equals("0")) {
            keyList.add("distributor");
            valueList.add(strDistributor);
        }
        if (!strType.equals("0")) {
            keyList.add("content-type");
            valueList.add(strType);
        }
        if (!strView.equals("1")) {
            keyList.add("view");
            valueList.add(strView);
        }
        String[] keyStrings = keyList.toArray(new String[0]);
        String[] valueString = valueList.toArray(new String[0]);
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/games", keyStrings, valueString, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("TEST", "get game onFailure");
                // onError reads neither the response nor the code, so null and 0 stand in when no
                // response exists.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, String data) {
                Log.i("TEST", "get game onSuccess" + data);
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // If "items" is missing, get() returns null and the call throws. The catch
                    // below ends the request as an error, and the list on screen stays as it was.
                    JsonArray jsonArr = jsonObject.get("items").getAsJsonArray();
                    List<GameModel> gameModelList = gson.fromJson(jsonArr.toString(), new TypeToken<List<GameModel>>() {
                    }.getType());
                    // The list is updated first. The not-found layout shows only for an empty
                    // first page; an empty load-more page just marks the bottom in showAllGames.
                    showAllGames(gameModelList, isLoadMore, showPro);

                    if (gameModelList.size() == 0 && !isLoadMore) {
                        showNOtFoundView();
                    } else {
                        dimessNOtFoundView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are routed through the same error path, so the refresh
                    // indicator stops and a load-more offset is rolled back.
                    onError(response, response.code(), e);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("TEST", "get game onError");
                // The refresh indicator is stopped on every error, whichever kind of request
                // failed.
                mRecyclerView.setRefresh(false);
                // A failed load-more asks for the same page next time.
                if (isLoadMore) {
                    index -= pageSize;
                    mRecyclerView.setLoadMoreState(false);
                }
            }
        });
    }

    /**
     * On load-more, an empty page fixes the total at the current list size and marks the bottom,
     * while a non-empty page re-enables loading more. Otherwise a new layout manager and adapter
     * are built, which drops the old list and its scroll position.
     */
    private void showAllGames(final List<GameModel> mGameList, boolean isLoadMore, final boolean showPro) {
        if (isLoadMore) {
            mAllGamesAdapter.appendList(mGameList);
            if (mGameList.size() == 0) {
                mAllGamesAdapter.setTotalCount(mAllGamesAdapter.list.size());
                mRecyclerView.setBottom(true);
                mAllGamesAdapter.notifyDataSetChanged();
            } else {
                mRecyclerView.setLoadMoreState(false);
            }
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAllGamesAdapter = new AllGamesAdapter(getActivity());
            mAllGamesAdapter.setList(mGameList);
            mRecyclerView.setAdapter(mAllGamesAdapter);
            mRecyclerView.setRefresh(false);
            // Each new adapter needs the listener again, because the one set on the old adapter is
            // lost with it.
            mAllGamesAdapter.setLoadMoreListener(this);

            if (mGameList.size() == 0) {
                mAllGamesAdapter.setTotalCount(mGameList.size());
            } else {
                // Unknown total: keep paging until an empty page arrives
                mAllGamesAdapter.setTotalCount(Integer.MAX_VALUE);
                // Requests the next page at once: index goes from 0 to 20 and the result is
                // appended.
                onLoadMore();
            }

            // The fade runs only on the first load, and only while the placeholder is still
            // visible; filter() hides it without animation.
            if (showPro && recycleGameDefault.getVisibility() == View.VISIBLE) {
                setAnimation(recycleGameDefault);
            }
        }
    }

    /**
     * Loads the fade-out animation and attaches it to the view. The view is set to GONE right
     * away, and the listener sets GONE again when the animation ends.
     */
    protected void setAnimation(final RecyclerView mRecyclerHot) {
        Animation animation = AnimationUtils.loadAnimation(mRecyclerHot.getContext(), R.anim.item_defult_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRecyclerHot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRecyclerHot.setAnimation(animation);
        mRecyclerHot.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page and replaces the list, without the placeholder fade.
        index = 0;
        getAllGames(false, false);
    }

    @Override
    public void onLoadMore() {
        // The offset moves forward before the request; onError moves it back if the request fails.
        index += pageSize;
        getAllGames(true, false);
    }

    /**
     * Called from outside the fragment when the filter changes. It starts the refresh indicator
     * and hides the placeholder without animation. The null checks cover calls made before the
     * views are bound or after they are cleared.
     */
    public void filter() {
        index = 0;
        getAllGames(false, false);
        if (mRecyclerView != null) {
            mRecyclerView.setRefresh(true);
        }
        if (recycleGameDefault != null) {
            recycleGameDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the rows already loaded without a new request; nothing happens before the first page
     * has created an adapter.
     */
    public void notifyDataSetChanged() {
        if (mAllGamesAdapter != null) {
            mAllGamesAdapter.notifyDataSetChanged();
        }
    }

    private void showNOtFoundView() {
        layoutNotFound.setVisibility(View.VISIBLE);
    }

    private void dimessNOtFoundView() {
        layoutNotFound.setVisibility(View.GONE);
    }

    /**
     * Called through the currency change event in BaseFragment. It redraws the loaded rows without
     * fetching them again.
     */
    @Override
    public void updateCurrency() {
        if (mAllGamesAdapter != null) {
            mAllGamesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null check, because the view may not be bound when this is called.
     */
    public void scrollToTop() {
        if (mRecyclerView != null)
            mRecyclerView.scrollToPosition(0);
    }

    /**
     * Tapping the banner opens the Steam sign-in. The close icon posts DismissSyncBanner on the
     * bus, which reaches dismissSyncBanner on every registered BaseFragment, this one included.
     * Both click listeners are replaced each time the banner is shown.
     */
    @Override
    public void ShowSyncBanner() {
        super.ShowSyncBanner();
        layoutSync.setVisibility(View.VISIBLE);
        ImageView imgSyncCancel = (ImageView) layoutSync.findViewById(R.id.img_sync_banner_close);

        layoutSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.goToSteamSignIn(getActivity());
            }
        });

        imgSyncCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DismissSyncBanner());
            }
        });
    }

    @Override
    public void dismissSyncBanner() {
        super.dismissSyncBanner();
        layoutSync.setVisibility(View.GONE);
    }

    /**
     * Same as filter() except that the placeholder's visibility is left as it is.
     */
    @Override
    public void reload() {
        super.reload();
        index = 0;
        getAllGames(false, false);
        if (mRecyclerView != null) {
            mRecyclerView.setRefresh(true);
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // A successful login reloads the list from the first page.
        reload();
    }
}

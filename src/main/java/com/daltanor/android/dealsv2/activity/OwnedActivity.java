/*
 * Shows the user's owned games as a paged list fetched from the "v2/own-games" endpoint, filtered
 * and sorted by the shared "my" filter model held in FilterHelper. onCreate binds the views and
 * sets up two lists: a placeholder list backed by GameDefaultAdapter and the swipe-refresh list
 * that holds real results. initData then starts the first page load. getOwnList builds the query
 * from the filter and the current offset, and its callback sends both successes and failures to
 * showOwnedList, which either builds a fresh WishListAdapter or appends to the existing one.
 * Pull-to-refresh resets the offset, load-more advances it, and a RESULT_OK from the filter screen
 * triggers a refresh; the sync banner is shown and hidden through EventBus events.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.adapter.WishListAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.event.DismissSyncBanner;
import com.daltanor.android.dealsv2.event.ShowSyncBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OwnedActivity extends ActionBarActivity implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {
    /**
     * The request sends this value, while onLoadMore's offset step and showOwnedList's end-of-list
     * checks use a literal 20; all three must agree for pages to line up.
     */
    private static final int pageSize = 20;
    @BindView(R.id.recycleview_own)
    SwipeRefreshRecycleView swipeRefreshRecycleViewOwn;
    @BindView(R.id.layout_owned_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.recycleOwnDefult)
    RecyclerView recycleOwnDefult;
    @BindView(R.id.layoutFailedOwn)
    RelativeLayout layoutFailedOwn;
    @BindView(R.id.fab_own)
    FloatingActionButton fab;
    @BindView(R.id.layout_own_sync)
    RelativeLayout layoutSync;

    /**
     * Holds only the most recently parsed page; each successful response replaces it.
     */
    private List<GameModel> mGameModelLsit;
    /**
     * Created by showOwnedList on every first page or refresh; load-more pages are appended to
     * this instance, so it must exist before onLoadMore can run.
     */
    private WishListAdapter mOwnListAdapter;
    /**
     * Offset sent as "index": 0 for a first page or refresh, raised by 20 for each load-more.
     */
    private int index = 0;
    /**
     * Maps FilterModel.getSort() to the server's sort code: sort 0 sends "3" and sort 1 sends "4",
     * so getSort must return 0 or 1 here.
     */
    private String[] sortStr =new String[]{"3" , "4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_owned);
        // Needed for the two onMessageEvent subscribers; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        swipeRefreshRecycleViewOwn.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshRecycleViewOwn.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManagerDefult = new LinearLayoutManager(this);
        linearLayoutManagerDefult.setOrientation(LinearLayoutManager.VERTICAL);
        recycleOwnDefult.setLayoutManager(linearLayoutManagerDefult);

        // Placeholder rows shown until the first page arrives, when setAnimation hides this list.
        GameDefaultAdapter defaultAdapter = new GameDefaultAdapter(OwnedActivity.this);
        recycleOwnDefult.setAdapter(defaultAdapter);

        initData();

        boolean showSyncBanner = getIntent().getBooleanExtra("ONBOARDING_SHOW_SYNC", false);
        if (showSyncBanner) {
            showSyncBanner();
        }
    }

    private void initData() {
        FilterModel filterModelOrignal = new FilterModel();
        // The filter button is plain when the "my" filter equals a default FilterModel and red
        // otherwise.
        setFab(filterModelOrignal.equals(FilterHelper.getInstance().getFilterModelMy()));
        // The spinner stays on until a response or failure turns it off.
        swipeRefreshRecycleViewOwn.setRefresh(true);
        // First page: replaces rather than appends, and fades out the placeholder list.
        getOwnList(false, true);
    }
    private void showSyncBanner() {
        // The banner appears only while the "ONBOARDING_SHOW_SYNC" preference is false, which is
        // also its default.
        if (!SharedPreferenceUtil.getFromPrefs(this, "ONBOARDING_SHOW_SYNC", false)) {
            layoutSync.setVisibility(View.VISIBLE);
            ImageView imgClosePrompt = (ImageView)layoutSync.findViewById(R.id.img_sync_banner_close);
            layoutSync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // go to steam sign in
                    IntentUtil.goToSteamSignIn(OwnedActivity.this);
                }
            });
            imgClosePrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing posts an event instead of hiding the view directly, so every
                    // registered subscriber, this activity included, hides its banner.
                    EventBus.getDefault().post(new DismissSyncBanner());
                }
            });
        }
    }
    @Subscribe
    public void onMessageEvent(DismissSyncBanner event) {
        layoutSync.setVisibility(View.GONE);
    }
    @Subscribe
    public void onMessageEvent(ShowSyncBanner event) {
        showSyncBanner();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
    @Override
    protected void onLoggedOut() {

    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.fab_own)
    void onFabClcik() {
        // onActivityResult does not check this request code; any RESULT_OK triggers a refresh.
        startActivityForResult(new Intent(OwnedActivity.this, OwnedFilterActivity.class), 3001);
    }

    /**
     * isLoadMore chooses append over replace in showOwnedList; showAnimation fades out the
     * placeholder and only matters for a first page.
     */
    private void getOwnList(final boolean isLoadMore, boolean showAnimation) {
        FilterModel filterModelMY = FilterHelper.getInstance().getFilterModelMy();
        String sort = sortStr[filterModelMY.getSort()];
        final String genre = GameItemUtil.getFilterGenre(filterModelMY.getSetGenre());
        String contentType = GameItemUtil.getFilterType(filterModelMY.getSetType());
        // Keys and values are paired by position, so both arrays must keep the same order and
        // length.
        String[] keyArray = {"uri", "index", "pagesize", "sort", "genre", "content-type"};

        String[] valueArray = {"v2/own-games", index+"", pageSize+"", sort, genre, contentType};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl()+"v2/own-games", keyArray, valueArray, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // A failure is shown as an empty page. On a first page this still installs an
                // empty adapter; on a load-more, 0 is less than 20, so the list is marked as
                // ended.
                ArrayList<GameModel> list = new ArrayList<>();
                showOwnedList(list, isLoadMore, showAnimation);
                CommonUtil.showFailedView(layoutFailedOwn);
                swipeRefreshRecycleViewOwn.setRefresh(false);
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                    // The body must hold an "items" array. A parse failure ends the load as a
                    // failure does.
                    String itemStr = jsonObject.get("items").getAsJsonArray().toString();
                    mGameModelLsit = gson.fromJson(itemStr, new TypeToken<List<GameModel>>(){}.getType());
                    showOwnedList(mGameModelLsit, isLoadMore, (showAnimation));
                    // The empty view appears only when the first page has no items; an empty
                    // load-more page just ends the list.
                    if (mGameModelLsit.size() == 0 && !isLoadMore) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                    }
                    swipeRefreshRecycleViewOwn.setRefresh(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Same path as a network failure; the request argument is null because
                    // onFailure does not read it.
                    onFailure(null, e);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // An error response is treated like a network failure, so the user sees the failed
                // view.
                onFailure(null, e);
            }
        });
    }

    /**
     * Either appends a page to the current adapter or builds a new adapter for a first page. A
     * page shorter than 20 fixes the total count and shows the list bottom.
     */
    private void showOwnedList(List<GameModel> mDataModel, boolean isLoadMore, boolean showAnimation) {
        swipeRefreshRecycleViewOwn.setRefresh(false);
        if (isLoadMore) {
            mOwnListAdapter.appendList(mDataModel);
            // Example: a first page of 20 followed by a load-more of 7 sets the total to 27 and
            // shows the bottom. A full page only resets the adapter's load-more state.
            if (mDataModel.size() < 20) {
                mOwnListAdapter.setTotalCount(mOwnListAdapter.list.size());
                mOwnListAdapter.setBottom();
                mOwnListAdapter.notifyDataSetChanged();
            }
            else {
                mOwnListAdapter.setLoadMoreState(false);
            }
        } else {
            // Each first page gets a new adapter, so all earlier pages are dropped.
            mOwnListAdapter = new WishListAdapter(OwnedActivity.this, mDataModel);
            mOwnListAdapter.setOwn(true);
            if (mDataModel.size() < 20) {
                mOwnListAdapter.setTotalCount(mDataModel.size());
                mOwnListAdapter.setBottom();
            } else {
                // A full first page leaves the total open-ended until a short page arrives.
                mOwnListAdapter.setTotalCount(Integer.MAX_VALUE);
            }
            mOwnListAdapter.setList(mDataModel);
            mOwnListAdapter.setLoadMoreListener(this);
            swipeRefreshRecycleViewOwn.setAdapter(mOwnListAdapter);
            swipeRefreshRecycleViewOwn.setRefresh(false);
            // Only the initial load passes true; refreshes pass false, since the placeholder is
            // already hidden.
            if(showAnimation){
                setAnimation(recycleOwnDefult);
            }
        }
    }

    /**
     * Fades out the placeholder list. Visibility is set to GONE right away and again when the
     * animation ends.
     */
    protected void setAnimation(final RecyclerView view) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_defult_fade_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        view.setAnimation(anim);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Must be reset before getOwnList, which reads index when it builds the query.
        index = 0;
        getOwnList(false, false);
        // Turned on after the request starts; the callback turns it off.
        swipeRefreshRecycleViewOwn.setRefresh(true);
    }

    @Override
    public void onLoadMore() {
        // Example: from 0 this becomes 20, so the request asks for items 20 to 39.
        index = index + 20;
        getOwnList(true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onRefresh();
            // Uses the model's isOriginal rather than the default-model comparison made in
            // initData.
            setFab(FilterHelper.getInstance().getFilterModelMy().isOriginal());
        }
    }

    public void setFab(boolean isOrignal) {
        if (isOrignal) {
            fab.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter));
        } else  {
            fab.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter_red));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_own, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_search:
                IntentUtil.goToSearchActivity(this, SearchActivity.SEARCH_MODE_OWN);
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }
}

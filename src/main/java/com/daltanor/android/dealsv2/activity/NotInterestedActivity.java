/*
 * Shows a paged list of games fetched from the server's "v2/black-games" endpoint, with a
 * placeholder list until the first page arrives. onCreate binds the views, sets up both recycler
 * views and requests page one through initData. getBlackList sends the current `index` offset,
 * parses the reply's "items" array into GameModel objects and passes them to showAllGames.
 * showAllGames either builds a new WishListAdapter or appends to the existing one. onRefresh and
 * onLoadMore change `index` before each request, and a load-more needs an adapter that an earlier
 * non-load-more call has already created.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.adapter.WishListAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class NotInterestedActivity extends ActionBarActivity implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    /**
     * Sent as "pagesize" and also used to spot the last page: any reply shorter than 20 items
     * means no more pages.
     */
    private static final int pageSize = 20;
    /**
     * Offset of the first requested item; it is 0, then 20, then 40 after successive load-more
     * calls, and read when getBlackList builds its query.
     */
    private int index = 0;
    @BindView(R.id.recycleview_not_interested)
    SwipeRefreshRecycleView recyclerViewNot;
    @BindView(R.id.layoutNotFound)
    RelativeLayout layoutNotFound;
    /**
     * Holds the GameDefaultAdapter placeholder list that is faded out once the first real page is
     * shown.
     */
    @BindView(R.id.recycleNotDefult)
    RecyclerView recycleNotDefault;
    @BindView(R.id.layoutFailedNot)
    RelativeLayout layoutFailedNot;

    /**
     * Created only on the non-load-more path of showAllGames; the load-more path dereferences it
     * without a check.
     */
    private WishListAdapter mNotInterestedAdapter;

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is inflated with the action-bar theme.
        setTheme(R.style.AppThemeActionBar);

        setContentView(R.layout.activity_not_interested);

        // Must follow setContentView, because the bound views only exist after inflation.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // This activity receives both pull-to-refresh and load-more callbacks from the list.
        recyclerViewNot.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewNot.setLayoutManager(layoutManager);

        LinearLayoutManager defaultLayout = new LinearLayoutManager(this);
        defaultLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleNotDefault.setLayoutManager(defaultLayout);
        GameDefaultAdapter adapter = new GameDefaultAdapter(this);
        recycleNotDefault.setAdapter(adapter);

        initData();

    }

    private void initData() {
        // First load: replace the list rather than append, and fade out the placeholder.
        getBlackList(false,true);

    }

    private void getBlackList(final boolean isLoadMore, final boolean showAnimation) {
        String[] keys = new String[]{"uri", "index", "pagesize"};
        // `index` is read here, so callers must update it before calling.
        String[] values = new String[]{"v2/black-games", index + "", pageSize + ""};

        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/black-games", keys, values, new BaseCallback<String>() {


            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("TEST", "post Region onFailure");
                // An empty list still goes through showAllGames, so a failed first load installs
                // an adapter with a total of 0, and a failed load-more marks the bottom (0 < 20).
                List<GameModel> list = new ArrayList<>();
                showAllGames(list, isLoadMore,showAnimation);
                CommonUtil.showFailedView(layoutFailedNot);

            }


            @Override
            public void onSuccess(Response response, String s) {
                Log.i("TEST", "post Region onSuccess");

                Gson gson = new Gson();
                // Expects a JSON object whose "items" member is an array; the array is turned back
                // into text and parsed again as a typed list.
                JsonObject res = gson.fromJson(s, JsonObject.class);
                s = res.get("items").getAsJsonArray().toString();


                List<GameModel> list = new ArrayList<>();
                // TypeToken keeps the generic element type, which Gson needs to build GameModel
                // objects instead of plain maps.
                Type type = new TypeToken<List<GameModel>>() {
                }.getType();
                list = gson.fromJson(s, type);


                showAllGames(list, isLoadMore,showAnimation);
                // The not-found view appears only when the first page is empty; an empty load-more
                // page leaves the list already shown in place.
                if (list.size()==0&&!isLoadMore){
                    showNOtFoundView();
                }else {
                    dimssNOtFoundView();
                }

            }


            @Override
            public void onError(Response response, int i, Exception e) {
                Log.i("TEST", "post Region onSuccess");
                // An error status ends the load as a failure does.
                onFailure(null, e);
            }
        });
    }

    /**
     * Example: a first page of 20 items sets the total to Integer.MAX_VALUE so loading can go on;
     * a later page of 7 is appended, the total becomes 27 and the bottom is marked.
     */
    private void showAllGames(List<GameModel> list, boolean isLoadMore, boolean showAnimation) {
        if (isLoadMore) {
            mNotInterestedAdapter.appendList(list);
            if (list.size() < pageSize) {
                // After the append, the total is the adapter's whole list size and not just this
                // page's size.
                mNotInterestedAdapter.setTotalCount(mNotInterestedAdapter.list.size());
                mNotInterestedAdapter.setBottom();
                mNotInterestedAdapter.notifyDataSetChanged();
            } else {
                mNotInterestedAdapter.setLoadMoreState(false);
            }
        } else {
            // A refresh replaces the adapter and drops any appended pages, which matches onRefresh
            // resetting `index` to 0.
            mNotInterestedAdapter = new WishListAdapter(this, list);
            mNotInterestedAdapter.setNOt(true);
            if (list.size() < pageSize) {
                mNotInterestedAdapter.setTotalCount(list.size());
                mNotInterestedAdapter.setBottom();
            } else {
                // While full pages keep arriving the real total is unknown, so the largest int
                // stands for "more may follow".
                mNotInterestedAdapter.setTotalCount(Integer.MAX_VALUE);
            }

            mNotInterestedAdapter.setList(list);
            mNotInterestedAdapter.setLoadMoreListener(this);

            recyclerViewNot.setAdapter(mNotInterestedAdapter);
            // Ends the pull-to-refresh indicator once the new adapter is installed.
            recyclerViewNot.setRefresh(false);
            // Only initData passes true, so the placeholder fades out once and not on every
            // refresh.
            if (showAnimation){
                setAnimation(recycleNotDefault);
            }
        }
    }

    /**
     * Attaches a fade-out to the view and marks it GONE; the listener sets GONE again when the
     * fade ends.
     */
    protected void setAnimation(final RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        Animation animFade = AnimationUtils.loadAnimation(context, R.anim.item_defult_fade_out);
        animFade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        recyclerView.setAnimation(animFade);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Restart from the first item, because the refresh path builds a fresh adapter.
        index = 0;
        getBlackList(false,false);

    }

    @Override
    public void onLoadMore() {
        // Example: after the first page, `index` goes from 0 to 20, then 40 on the next call.
        index = index + pageSize;
        getBlackList(true,false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ones not listed in the switch.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.item_search:
                // Opens search in the mode that SearchActivity.SEARCH_MODE_NOT selects.
                IntentUtil.goToSearchActivity(this, SearchActivity.SEARCH_MODE_NOT);
                return true;
        }
        return true;
    }
    private void showNOtFoundView(){
        layoutNotFound.setVisibility(View.VISIBLE);

    }
    private void dimssNOtFoundView(){
        layoutNotFound.setVisibility(View.GONE);

    }
}

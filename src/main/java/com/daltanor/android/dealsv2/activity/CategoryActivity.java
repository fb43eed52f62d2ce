/*
 * Shows a paged list of items for one category, whose id and title arrive as intent extras. Each
 * page is a GET to "v2/categories/<id>" with index and pagesize parameters. Gson parses the JSON,
 * which then either replaces the list (first load and pull-to-refresh) or is appended to it
 * (load-more). The shared index field is the page offset: onRefresh resets it to 0, onLoadMore
 * advances it by pageSize before the request, and a failed load-more steps it back. A placeholder
 * list is shown while the first page loads and fades out once data arrives.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltanor.android.dealsv2.adapter.CategoryListAdapter;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.CategoryItemModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered as the swipe view's listener, so pull-to-refresh calls onRefresh and scrolling to the
 * end calls onLoadMore.
 */
public class CategoryActivity extends ActionBarActivity
        implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {
    private SwipeRefreshRecycleView recyclerViewCategory;
    /**
     * Replaced by a new adapter on every full load, while load-more appends to the current one.
     */
    private CategoryListAdapter mCategoryListAdapter;
    private ProgressBar progressBar;
    private String categoryID;
    @BindView(R.id.recycleCategoryDefult)
    RecyclerView recycleCategoryDefault;
    @BindView(R.id.layoutFailed)
    RelativeLayout layoutFailed;
    /**
     * Offset of the next page, always a multiple of pageSize: after two successful load-mores it
     * is 40.
     */
    private int index = 0;
    private int pageSize = 20;

    public static final String CATEGORYTITLE = "CATEGORYTITLE";
    public static final String CATEGORYID = "CATEGORYID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);

        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        UIHelper.getInstance().setActive(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getIntent().getStringExtra(CATEGORYTITLE));
        recyclerViewCategory = findViewById(R.id.recycleview_category);
        progressBar = findViewById(R.id.progressbar_category_list);
        recyclerViewCategory.setOnRefreshListener(this);
        categoryID = getIntent().getStringExtra(CATEGORYID);
        //RecyclerView list set row manager
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleCategoryDefault.setLayoutManager(gridLayoutManager);
        GameDefaultAdapter gameDefaultAdapter = new GameDefaultAdapter(this);
        recycleCategoryDefault.setAdapter(gameDefaultAdapter);
        // The first load is marked as not load-more and as first, so its success fades out the
        // placeholder.
        getCategoryList(categoryID, false, true);
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {
        this.finish();
    }


    /**
     * Builds the full URL from the base request URL plus the relative uri, and sends keys and
     * values paired by position. The flags are passed through to the callbacks, which decide
     * between replacing the list, appending to it, or rolling back the offset.
     */
    private void getCategoryList(String id, boolean isLoadMore, boolean isFirstLoad) {
        String uri = "v2/categories/" + id;
        String[] keys = {"uri", "category_id", "index", "pagesize"};
        // Numbers are sent as strings, so the second page sends index "20" and pagesize "20".
        String[] values = {uri, id, index + "", pageSize + ""};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + uri,
                keys , values,
                new BaseCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Failure and error are handled alike: hide the placeholder, show the
                        // failed view and stop the refresh spinner. A failed load-more asks for
                        // the same page next time.
                        onError(null, 0, e);
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        CategoryItemModel categoryItemModel = new Gson().fromJson(result, CategoryItemModel.class);
                        // A response with no items list only hides the progress bar and the
                        // refresh spinner. The current list and the load-more state stay as they
                        // are.
                        if (categoryItemModel.getItems() != null) {
                            showCategoryList(categoryItemModel, isLoadMore, isFirstLoad);
                        } else {
                            dismissProgressbar();
                            recyclerViewCategory.setRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        recycleCategoryDefault.setVisibility(View.GONE);
                        CommonUtil.showFailedView(layoutFailed);
                        recyclerViewCategory.setRefresh(false);
                        if (isLoadMore) {
                            // Example: a load-more that moved index from 20 to 40 and then failed
                            // sets it back to 20. The next load-more then requests 40 again.
                            index -= pageSize;
                            recyclerViewCategory.setLoadMoreState(false);
                        }
                    }

                });
    }


    /**
     * A page with fewer than pageSize items is treated as the last one. For example, pages of 20
     * and then 7 items give a total of 27 and mark the bottom.
     */
    private void showCategoryList(CategoryItemModel model, boolean isLoadMore, boolean isFirstLoad) {
        if (isLoadMore) {
            mCategoryListAdapter.appendList(model.getItems());
            // A short appended page fixes the total at the full list size and marks the bottom. A
            // full page only clears the loading state so that another load-more can fire.
            if (model.getItems().size() < pageSize) {
                //here is bottom
                mCategoryListAdapter.setTotalCount(mCategoryListAdapter.list.size());
                recyclerViewCategory.setBottom(true);
                mCategoryListAdapter.notifyDataSetChanged();
            } else {
                recyclerViewCategory.setLoadMoreState(false);
            }
        } else {
            // A full load builds a new layout manager and adapter, so a refresh discards any pages
            // appended earlier.
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCategory.setLayoutManager(gridLayoutManager);
            mCategoryListAdapter = new CategoryListAdapter(this);
            mCategoryListAdapter.setList(model.getItems());
            mCategoryListAdapter.setLoadMoreListener(this);
            recyclerViewCategory.setAdapter(mCategoryListAdapter);

            if (model.getItems().size() < pageSize) {
                //here is bottom
                mCategoryListAdapter.setTotalCount(model.getItems().size());
                recyclerViewCategory.setBottom(true);
            } else {
                // A full first page leaves the total open by setting it to Integer.MAX_VALUE.
                mCategoryListAdapter.setTotalCount(Integer.MAX_VALUE);
            }

            recyclerViewCategory.setRefresh(false);
            dismissProgressbar();
            // Only the first load fades out the placeholder list.
            if (isFirstLoad) {
                setAnimation(recycleCategoryDefault);
            }
        }

    }

    /**
     * Loads the fade animation and attaches it to the view. The view is set GONE at once and again
     * when the animation ends.
     */
    protected void setAnimation(final RecyclerView recyclerView) {
        Animation animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_defult_fade_out);
        animation.setAnimationListener(
                new Animation.AnimationListener() {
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
                }
        );
        recyclerView.setAnimation(animation);
        recyclerView.setVisibility(View.GONE);
    }

    private void showProgressbar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void dismissProgressbar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the offset to 0 and reloads as a full load, which replaces the adapter and its list.
     */
    @Override
    public void onRefresh() {
        index = 0;
        getCategoryList(categoryID, false, false);
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the request is sent. A failed load-more steps it back.
        index += pageSize;
        getCategoryList(categoryID, true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes back. Any other item also returns true, so it is consumed without
        // action.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return true;
    }
}

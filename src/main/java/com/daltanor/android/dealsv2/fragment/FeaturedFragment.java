/*
 * Builds the featured screen from three independent GET requests. Feature games fill a carousel
 * header, while promotions and categories both feed one adapter. Each of those two responses
 * rebuilds the adapter with whatever the other has delivered so far, so arrival order does not
 * matter. Setup, pull-to-refresh, reload and login all start the same set of fetches. When the
 * list is scrolled to its last row and left idle, it pages more items into the last category, with
 * bMostIsLoading blocking overlapping requests and mostIndex holding the next offset.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.daltanor.android.dealsv2.adapter.FeaturedAdapter;
import com.daltanor.android.dealsv2.event.DismissSyncBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.CategoryListItemModel;
import com.daltanor.android.dealsv2.model.CategoryModel;
import com.daltanor.android.dealsv2.model.Feature2Model;
import com.daltanor.android.dealsv2.model.PromotionModel;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.Kanner;
import com.tallavik.cortex.dealsv2.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FeaturedFragment extends BaseFragment {
    @BindView(R.id.list_featured)
    ListView mFeaturedListView;

    /**
     * Stays null until the promotions response is parsed, yet the categories callback passes it to
     * the adapter whatever its state.
     */
    private PromotionModel mPromotionModel;
    /**
     * Replaced whole by each categories response; paging appends into the item list of its last
     * entry, and the scroll listener reads this field rather than its own argument, so it sees
     * later replacements.
     */
    private CategoryModel mCategoryListModel = new CategoryModel();
    private CategoryModel newCategoryListModel = new CategoryModel();

    private FeaturedAdapter mFeaturedAdapter;

    @BindView(R.id.swipe_feature)
    SwipeRefreshLayout swipeFeature;

    @BindView(R.id.layout_feature_sync)
    RelativeLayout layoutSync;

    private View header;
    /**
     * Set before a paging request is sent and cleared on every outcome of it, so one bottom scroll
     * cannot start a second request while the first is pending.
     */
    private boolean bMostIsLoading = false;
    List<CategoryModel.ItemsBean.ItemListBean> categoryItemBeanList = new ArrayList<>();
    /**
     * Cleared once a page comes back empty; only a pull-to-refresh sets it back to true.
     */
    private boolean mostHasMore = true;
    /**
     * Offset of the next page; e.g. the first bottom scroll sends index 20 and moves this to 40,
     * and a failed request moves it back to 20.
     */
    private int mostIndex = 20;
    private View footerView;
    private Feature2Model feature2Model;
    Kanner kanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_featured;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);
        // The spinner shows at once and stops only when showFeatureList runs.
        swipeFeature.setRefreshing(true);
        swipeFeature.setColorSchemeColors(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.zesty_green));
        // Besides refetching, a refresh resets paging so the next bottom scroll asks for offset 20
        // again.
        swipeFeature.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPromotion();
                getCategory();
                mostHasMore = true;
                mostIndex = 20;
                getFeatureRequest();

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFeaturedListView.setNestedScrollingEnabled(true);
        }

        ViewCompat.setNestedScrollingEnabled(mFeaturedListView, true);
        // Footer and header are inflated with the list as parent for layout params but not
        // attached; they are added and removed later as needed.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.ui_featured_footer, mFeaturedListView, false);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.ui_featured_header, mFeaturedListView, false);
        getAll();
    }

    /**
     * The three requests run independently and may complete in any order.
     */
    private void getAll() {
        getFeatureRequest();
        getPromotion();
        getCategory();
        swipeFeature.setRefreshing(true);
    }


    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Creates a new adapter on every call, so the latest promotion and category models replace any
     * shown before. The scroll listener is attached only when the category model has a non-null
     * item list.
     */
    private void showFeatureList(final PromotionModel promotionModel, final CategoryModel categoryModel) {
        mFeaturedAdapter = new FeaturedAdapter(getActivity(), promotionModel, categoryModel);
        mFeaturedListView.setAdapter(mFeaturedAdapter);
        swipeFeature.setRefreshing(false);

        if (categoryModel.getItems() != null)
            mFeaturedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {


                    if (scrollState == SCROLL_STATE_IDLE) {
                        // The count includes header and footer views, so this is true only when
                        // the very last row of the list is visible.
                        if (((mFeaturedListView.getLastVisiblePosition() == mFeaturedListView.getCount() - 1))) {
                            //滚动到最底部
                            if (mostHasMore && !mCategoryListModel.getItems().isEmpty()) {
                                if (!bMostIsLoading) {
                                    getCategoryMost();
                                    // The footer shows while the page loads and is removed in
                                    // every callback path of getCategoryMost.
                                    mFeaturedListView.addFooterView(footerView);
                                    mFeaturedAdapter.notifyDataSetChanged();
                                    // getCategoryMost has already copied the old offset into its
                                    // parameters, so the request uses the value before this step.
                                    mostIndex += 20;

                                }
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                }
            });
    }


    /**
     * Requests one page of items for the last category. Its id goes into both the path and a
     * parameter; e.g. id "7" with mostIndex 40 gives v2/categories/7 with index=40 and
     * pagesize=20.
     */
    private void getCategoryMost() {

        bMostIsLoading = true;

        // The scroll check ensures the category list is non-empty before this runs.
        final String lastCategoryID = mCategoryListModel.getItems().get(mCategoryListModel.getItems().size() - 1).getCategoryId();

        String uri = "v2/categories" + "/" + lastCategoryID;
        String[] paramKeys = {"uri", "category_id", "index", "pagesize"};
        String[] paramValues = {uri, lastCategoryID, mostIndex + "", "20"};

        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + uri, paramKeys, paramValues, new BaseCallback<String>() {


            @Override
            public void onFailure(Request request, Exception e) {
                // Failures go through onError so that the footer, flag and offset cleanup live in
                // one place.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, String result) {
                CategoryListItemModel categoryListItemModel;
                try {
                    categoryListItemModel = new Gson().fromJson(result, CategoryListItemModel.class);
                    if (categoryListItemModel.getItems() != null) {
                        // An empty page means there is nothing more to load, so paging stops; this
                        // branch does its own cleanup before returning.
                        if (categoryListItemModel.getItems().size() == 0) {

                            mostHasMore = false;
                            bMostIsLoading = false;
                            mFeaturedListView.removeFooterView(footerView);
                            return;

                        } else {
                            // New items go to the last category, the same one whose id was
                            // requested.
                            mCategoryListModel.getItems().get(mCategoryListModel.getItems().size() - 1)
                                    .getItemList().addAll(categoryListItemModel.getItems());
                            mFeaturedAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    // The next scroll asks for the same page again.
                    mostIndex -= 20;
                }
                mFeaturedListView.removeFooterView(footerView);
                bMostIsLoading = false;
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                mFeaturedListView.removeFooterView(footerView);
                bMostIsLoading = false;
                // Rolls the offset back so the next bottom scroll retries the same page.
                mostIndex -= 20;
            }
        });

    }

    /**
     * Failures are ignored here, and the carousel is rebuilt only when the response has at least
     * one item.
     */
    private void getFeatureRequest() {
        String uri = SystemUtil.getInstance().getRequestUrl() + "v2/feature-games";
        String[] paramKeys = new String[]{"uri"};
        String[] paramValues = new String[]{"v2/feature-games"};

        OkHttpHelper.getInstance().get(uri, paramKeys, paramValues, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                feature2Model = new Gson().fromJson(result, Feature2Model.class);

                if (feature2Model != null && feature2Model.getItems() != null && feature2Model.getItems().size() != 0) {
                    showFeature(feature2Model);
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getPromotion() {
        String uri = SystemUtil.getInstance().getRequestUrl() + "v2/promotions";
        String[] paramKeys = new String[]{"uri"};
        String[] paramValues = new String[]{"v2/promotions"};
        OkHttpHelper.getInstance().get(uri, paramKeys, paramValues, new BaseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {


                    // The hierarchy adapter also matches subclasses of CategoryBean wherever they
                    // appear in the promotion JSON.
                    Gson gson = new GsonBuilder()
                            .registerTypeHierarchyAdapter(PromotionModel.ItemsBean.CategoryBean.class, new JsonDeserializer<PromotionModel.ItemsBean.CategoryBean>() {

                                @Override
                                public PromotionModel.ItemsBean.CategoryBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                    // An empty array stands for "no category"
                                    if (json.toString().equals("[]")) {
                                        return null;
                                    } else {

                                        // A plain Gson without this adapter parses non-empty
                                        // values, which keeps the adapter from calling itself.
                                        return new Gson().fromJson(json, PromotionModel.ItemsBean.CategoryBean.class);
                                    }
                                }
                            }).create();
                    // Assigned only after a successful parse, so on a malformed response the
                    // previous model stays in place.
                    mPromotionModel = gson.fromJson(result, PromotionModel.class);
                    showFeatureList(mPromotionModel, mCategoryListModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getCategory() {
        String uri = SystemUtil.getInstance().getRequestUrl() + "v2/categories";
        String[] paramKeys = new String[]{"uri"};
        String[] paramValues = new String[]{"v2/categories"};
        OkHttpHelper.getInstance().get(uri, paramKeys, paramValues, new BaseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("Test", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String result) {
                mCategoryListModel = new Gson().fromJson(result, CategoryModel.class);
                Log.i("getCategory", result);

                // Removes categories whose item list is empty so that the adapter and paging only
                // see sections with items; null entries are kept.
                for (Iterator<CategoryModel.ItemsBean> iterator = mCategoryListModel.getItems().iterator(); iterator.hasNext(); ) {
                    CategoryModel.ItemsBean value = iterator.next();
                    if (value != null) {
                        if (value.getItemList().size() == 0) {
                            iterator.remove();
                        }

                    }

                }
                showFeatureList(mPromotionModel, mCategoryListModel);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("Test", "onError");
            }
        });

    }

    @Override
    public void updateCurrency() {
        super.updateCurrency();
        // The adapter exists only after the first promotions or categories response.
        if (mFeaturedAdapter != null)
            mFeaturedAdapter.notifyDataSetChanged();
    }

    @Override
    public void reload() {
        super.reload();
        getAll();
        Log.i("Reload", "Featured Reload");
        swipeFeature.setRefreshing(true);

    }

    public void scrollToTop() {
        if (mFeaturedListView != null)
            mFeaturedListView.smoothScrollToPosition(0);
    }

    /**
     * Only this header is ever added, so if any header is present the old one is removed and a new
     * one is inflated before the carousel gets its data.
     */
    private void showFeature(Feature2Model feature) {

        if (mFeaturedListView.getHeaderViewsCount() > 0) {
            mFeaturedListView.removeHeaderView(header);
            header = LayoutInflater.from(getActivity()).inflate(R.layout.ui_featured_header, mFeaturedListView, false);
        }
        kanner = header.findViewById(R.id.kanner);
        kanner.setData(feature);
        mFeaturedListView.addHeaderView(header);


    }

    @Override
    public void ShowSyncBanner() {
        super.ShowSyncBanner();
        layoutSync.setVisibility(View.VISIBLE);

        // Tapping the banner body opens sign-in through IntentUtil, while the close icon only
        // posts a DismissSyncBanner event.
        ImageView imgSyncClose = layoutSync.findViewById(R.id.img_sync_banner_close);
        layoutSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goToSteamSignIn(getActivity());
            }
        });
        imgSyncClose.setOnClickListener(new View.OnClickListener() {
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
        // Records under ONBOARDING_SHOW_SYNC that the banner was dismissed.
        SharedPreferenceUtil.saveToPrefs(getActivity(), "ONBOARDING_SHOW_SYNC", true);

    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // After login, everything is fetched again.
        getAll();
    }
}

/*
 * Shows the signed-in user's wish list as a paged, pull-to-refresh list loaded from the server's
 * wishlist endpoint, or a prompt to log in when no user is signed in. initView chooses between the
 * two layouts, and getWishList builds the request from the wish filter model and the shared index.
 * Its callback passes the parsed items through filter and then showWishList. showWishList creates
 * a new adapter for a first page and appends for load-more. onRefresh, filter() and reload reset
 * index to 0, onLoadMore advances it by pageSize, and onError moves it back, so these calls must
 * stay paired.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.adapter.WishListAdapter;
import com.daltanor.android.dealsv2.event.DismissSyncBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WishListFragment extends BaseFragment implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    /**
     * Maps the filter model's sort position to the value sent as the "sort" parameter. getSort()
     * is used directly as an array index, so it must be 0 to 7 or the lookup throws.
     */
    private static final String[] sortStr = new String[]{"8", "7", "2", "5", "1", "6", "3", "4"};

    @BindView(R.id.recycleview_wish)
    SwipeRefreshRecycleView recyclerViewWish;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycleWishDefult)
    RecyclerView recycleWishDefult;
    @BindView(R.id.layoutFailedWish)
    RelativeLayout layoutFailedWish;

    @BindView(R.id.layout_wish_guest)
    RelativeLayout layoutGuest;
    @BindView(R.id.tv_wish_guest_connect)
    TextView tvConnect;
    @BindView(R.id.layout_wish_sync)
    RelativeLayout layoutSync;

    /**
     * Number of items asked for per page; showWishList also compares the received count against it
     * to decide whether more pages exist.
     */
    private static final int pageSize = 20;
    /**
     * Offset of the page being requested, shared by every request path; for example, after a
     * refresh and two load-mores it is 40.
     */
    private int index = 0;
    /**
     * Replaced by a new adapter on every first-page answer, including the empty one built on
     * failure; load-more answers append to the current one.
     */
    private WishListAdapter mWishListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_list;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
	    initView();
    }

    /**
     * Runs from initViews and again after login, so it sets both layouts' visibility explicitly in
     * each branch rather than relying on the earlier state.
     */
    private void initView() {
	    boolean isLoggedIn = ModelCache.getInstance(getActivity()).getAuthenticationModel().isLoggedIn();
	    if(isLoggedIn) {
		    recyclerViewWish.setVisibility(View.VISIBLE);
		    recycleWishDefult.setVisibility(View.VISIBLE);
		    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		    recyclerViewWish.setLayoutManager(mLayoutManager);
		    recyclerViewWish.setOnRefreshListener(this);
		    LinearLayoutManager defaultLayoutManager = new LinearLayoutManager(getActivity());
		    defaultLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		    recycleWishDefult.setLayoutManager(defaultLayoutManager);
		    GameDefaultAdapter defaultAdapter = new GameDefaultAdapter(getActivity());
		    recycleWishDefult.setAdapter(defaultAdapter);

		    // The first page is requested with the current index; the placeholder list set up
		    // above stays visible until showWishList fades it out or a failure hides it.
		    getWishList(false);

		    layoutGuest.setVisibility(View.GONE);
		    tvConnect.setVisibility(View.GONE);
		    showSyncBanner();
	    } else {
		    recyclerViewWish.setVisibility(View.GONE);
		    recycleWishDefult.setVisibility(View.GONE);
		    layoutGuest.setVisibility(View.VISIBLE);
		    tvConnect.setVisibility(View.VISIBLE);
	    }
    }

	@OnClick(R.id.tv_wish_guest_connect)
	void onConnectClick() {
		IntentUtil.goToLogin(Objects.requireNonNull(getActivity()));
	}

    /**
     * The key and value arrays are parallel, so keys[i] goes with values[i] and both must keep the
     * same order and length; "v2/wishlist" is sent as the uri value and also appended to the base
     * URL.
     */
    private void getWishList(final boolean isLoadMore) {
        FilterModel filterModel = FilterHelper.getInstance().getFilterModelWish();
        String sort = sortStr[filterModel.getSort()];
        String genre = GameItemUtil.getFilterGenre(filterModel.getSetGenre());
        String type =  GameItemUtil.getFilterType(filterModel.getSetType());

        String[] keys = new String[]{"uri", "index", "pagesize", "sort", "genre", "content-type"};
        String[] values = new String[]{"v2/wishlist",index + "", pageSize + "", sort,genre,type};

        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/wishlist", keys, values, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getWishList","onFailure");
                // The bound views are cleared by unbind when a late answer arrives.
                if (recyclerViewWish == null) {
                    return;
                }
                // An empty list with received 0 counts as a last page: a first load ends with an
                // empty adapter marked at its bottom, and a load-more appends nothing and marks
                // the list as ended.
                CommonUtil.showFailedView(layoutFailedWish);
                recyclerViewWish.setRefresh(false);
                recycleWishDefult.setVisibility(View.GONE);
                List<GameModel> list = new ArrayList<>();
                showWishList(list, 0, isLoadMore);
            }

            @Override
            public void onSuccess(okhttp3.Response response, String jsonData) {
	            try {
		            Gson gsonOut = new Gson();
		            JsonObject outputJsonObj = gsonOut.fromJson(jsonData, JsonObject.class);
		            // Expects a top-level object with an "items" array; a missing key or a
		            // non-array value throws, and the catch below only stops the spinner.
		            JsonArray output = outputJsonObj.get("items").getAsJsonArray();
		            Gson gson = new Gson();
		            List<GameModel> list = gson.fromJson(output.toString(), new TypeToken<List<GameModel>>() {
		            }.getType());

		            // The page-size checks in showWishList count the items the server sent, before
		            // filtering.
		            int received = list.size();
		            list  = filter(list);

		            showWishList(list, received, isLoadMore);
		            // An empty filtered first page reuses the guest layout, with the connect
		            // button hidden, as the not-found view; an empty load-more page leaves the
		            // list as it is.
		            if (list.size() == 0 && !isLoadMore) {
			            showNOtFoundView();
		            } else {
			            dismissNOtFoundView();
		            }
	            }catch (Exception e){
                    // Guards against bindings already cleared by unbind when the answer arrives
                    // late.
                    if(recyclerViewWish!=null) {
                        recyclerViewWish.setRefresh(false);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (recyclerViewWish == null) {
                    return;
                }
                recyclerViewWish.setRefresh(false);
                recycleWishDefult.setVisibility(View.GONE);
                // A failed load-more asks for the same page next time.
                if (isLoadMore) {
                    index -= pageSize;
                    // Clears the adapter's load-more flag; for example, a failed request at index
                    // 40 leaves index at 20 for the retry.
                    mWishListAdapter.setLoadMoreState(false);
                }
            }

        });
    }

	@Override
	public void onRefresh() {
		// A refresh always restarts from the first page and discards the appended pages by
		// building a new adapter.
		index = 0;
		getWishList(false);
	}

	@Override
	public void onLoadMore() {
		// The index advances before the request, so the first load-more asks for offset 20.
		index += pageSize;
		getWishList(true);
	}

	/**
	 * Uses the server's count, not the filtered size, to detect the last page: if 20 items arrive
	 * and the filter drops 5, 15 are shown and more pages are still expected. With 12 received,
	 * the list is marked as finished.
	 */
	private void showWishList(List<GameModel> list, int received, boolean isLoadMore){
        if (isLoadMore) {
            mWishListAdapter.appendList(list);
            if (received < pageSize) {
                mWishListAdapter.setTotalCount(mWishListAdapter.list.size());
                mWishListAdapter.setBottom();
                mWishListAdapter.notifyDataSetChanged();
            } else {
                mWishListAdapter.setLoadMoreState(false);
            }
        } else {
            // Adding at index 9 is valid for any size over 8; with exactly 9 items the placeholder
            // goes at the end.
            if(list.size()>8){
                // placeholder item inserted after the first nine entries
                GameModel model = new GameModel();
                model.setItemId(-1);
                list.add(9, model);
            }
            mWishListAdapter = new WishListAdapter(getActivity(), list);
            mWishListAdapter.setWish(true);
            if (received < pageSize) {
                mWishListAdapter.setTotalCount(list.size());
                mWishListAdapter.setBottom();
            } else {
                // A full page gives no total, so the count is left unbounded to keep load-more
                // active.
                mWishListAdapter.setTotalCount(Integer.MAX_VALUE);
            }
            mWishListAdapter.setLoadMoreListener(this);
            recyclerViewWish.setAdapter(mWishListAdapter);
            recyclerViewWish.setRefresh(false);
            // The placeholder fades out only if it is still shown, since the failure and error
            // paths already hid it.
            if (recycleWishDefult.getVisibility() == View.VISIBLE) {
                setAnimation(recycleWishDefult);
            }
        }
    }

	/**
	 * Keeps an item only when it is unreleased or not marked unavailable, and its status is
	 * neither 1 nor 3. For example, unavailable 1 with unreleased 0 is dropped, while unavailable
	 * 1 with unreleased 1 and status 2 is kept.
	 */
	private List<GameModel> filter(List<GameModel> list){
		List<GameModel> tempList = new ArrayList<>();
		for (GameModel model: list) {

			if((model.getUnreleased() == 1 || model.getUnavailable() != 1) && model.getStatus() != 1 && model.getStatus() != 3) {
				tempList.add(model);
			}
		}
		return tempList;
	}

    /**
     * Called after the wish filter changes; it reloads the first page and null-checks the views
     * because it can run while they are unbound.
     */
    public void filter(){
        index = 0;
        getWishList(false);
        if(recyclerViewWish != null) {
            recyclerViewWish.setRefresh(true);
        }
        if(recycleWishDefult != null) {
            recycleWishDefult.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view at once and again when the fade-out animation ends, so it ends up gone even
     * if the animation never plays.
     */
    protected void setAnimation(final RecyclerView recyclerView) {
        Animation animation = AnimationUtils.loadAnimation(recyclerView.getContext(),
                R.anim.item_defult_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        recyclerView.setAnimation(animation);
        recyclerView.setVisibility(View.GONE);
    }

    private void showNOtFoundView() {
        layoutGuest.setVisibility(View.VISIBLE);
        tvConnect.setVisibility(View.GONE);
    }

    /**
     * Shows the banner only when UIHelper allows banners and the "ONBOARDING_SHOW_SYNC" preference
     * is false, which is also the default when it is unset. Tapping the banner opens Steam
     * sign-in, and the close icon posts DismissSyncBanner on the default EventBus.
     */
    private void showSyncBanner() {
		if(UIHelper.getInstance().isShowBanner() && !SharedPreferenceUtil.getFromPrefs(getActivity(), "ONBOARDING_SHOW_SYNC", false)) {
			layoutSync.setVisibility(View.VISIBLE);
			ImageView imgSyncClose = layoutSync.findViewById(R.id.img_sync_banner_close);
			layoutSync.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtil.goToSteamSignIn(getActivity());
				}
			});

			imgSyncClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new DismissSyncBanner());
				}
			});
		}
	}

    private void dismissNOtFoundView() {
        layoutGuest.setVisibility(View.GONE);
    }

    @Override
    public void updateCurrency(){
        super.updateCurrency();
        if(mWishListAdapter!=null)
            mWishListAdapter.notifyDataSetChanged();
    }

    @Override
    public void reload() {
        super.reload();
        index = 0;
        getWishList(false);
        recyclerViewWish.setRefresh(true);
    }

    public void scrollToTop(){
        if(recyclerViewWish != null) {
            recyclerViewWish.scrollToPosition(0);
        }
    }

	@Override
	public void ShowSyncBanner() {
		super.ShowSyncBanner();
		layoutSync.setVisibility(View.VISIBLE);
		ImageView imgSyncClose = layoutSync.findViewById(R.id.img_sync_banner_close);
		layoutSync.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.goToSteamSignIn(getActivity());
			}
		});

		imgSyncClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new DismissSyncBanner());
			}
		});
	}

	@Override
	public void dismissSyncBanner() {
		super.dismissSyncBanner();
		layoutSync.setVisibility(View.GONE);
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	public void onLoginSuccess() {
		super.onLoginSuccess();
		initView();
	}
}

/*
 * Loads a paged list of recommended items into a swipe-refresh list and then fetches a score for
 * each one. initViews builds the list and adapter, and adds a placeholder "HEADER" row when the
 * user is logged out. initDatas, onRefresh and onLoadMore all go through getRecommendedInfo, which
 * sends a signed GET, reads the "Items" array and hands the page to showRecommended. A first page
 * rebuilds the adapter over the shared mGameDetailModelList, while later pages are appended. Each
 * fetched item then gets its own getMateScore request, and every successful reply refreshes the
 * whole adapter.
 */
package com.daltanor.android.dealsv2.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.adapter.RecommendedAdapter;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperAu;
import com.daltanor.android.dealsv2.helper.OkHttpHelperUn;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.daltanor.android.dealsv2.model.MetacriticModel;
import com.daltanor.android.dealsv2.model.RecommendedModel;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendedFragment extends BaseFragment implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {
    private SwipeRefreshRecycleView mRecyclerView;
    private RecommendedAdapter mRecommendedAdapter;
    /**
     * The one list object shared by every adapter this fragment builds; showRecommended clears and
     * refills it in place, so the current adapter sees the change.
     */
    private List<RecommendedModel> mGameDetailModelList = new ArrayList<>();
    private SynapseAuthenticationModel mAuthModel;
    private Context mContext;
    /**
     * Offset sent as "index". onRefresh resets it to 0 and onLoadMore adds pageSize first, so
     * requests go 0, 20, 40. A failed load-more steps it back.
     */
    private int index = 0;

    /**
     * Sent as "pageSize" and also compared with each page's size: a page shorter than this is
     * treated as the last one.
     */
    private static final int pageSize = 20;
    /**
     * Login state read once in initViews. showRecommended uses it to decide whether the
     * placeholder row counts toward the adapter's total.
     */
    private boolean isLogedIn;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_new;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView=(SwipeRefreshRecycleView) view.findViewById(R.id.recycleview_recommended);
        mRecyclerView.setOnRefreshListener(this);
        mContext = getActivity();
        mAuthModel = ModelCache.getInstance(mContext).getAuthenticationModel();
        isLogedIn = mAuthModel.isLoggedIn();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A logged-out user gets a synthetic first item whose id is "HEADER"; onResume,
        // showRecommended and getMateScore all look for this id.
        if (!mAuthModel.isLoggedIn()) {
            RecommendedModel gameDetailModel = new RecommendedModel();
            gameDetailModel.setItemId("HEADER");
            mGameDetailModelList.add(gameDetailModel);
        }
        mRecommendedAdapter = new RecommendedAdapter(mContext, mAuthModel.isLoggedIn());
        mRecommendedAdapter.setList(mGameDetailModelList);
        mRecyclerView.setAdapter(mRecommendedAdapter);
        mRecyclerView.setOnRefreshListener(this);
        // Shows the refreshing state until either onError or a first-page showRecommended turns it
        // off.
        mRecyclerView.setRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
       // After a login made elsewhere, this drops the placeholder when the fragment returns. The
       // size check comes before get(0), so an empty list is skipped.
       if (mRecommendedAdapter != null && mAuthModel !=null && mAuthModel.isLoggedIn() && mRecommendedAdapter.list !=null && mRecommendedAdapter.list.size()>0 && mRecommendedAdapter.list.get(0).getItemId().equals("HEADER")){
            mRecommendedAdapter.setIslogin(true);
            mRecommendedAdapter.list.remove(0);
            mRecommendedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initDatas() {
        getRecommendedInfo(false);
    }




    private void getRecommendedInfo(final boolean isLoadMore) {
        String invokeName = "v1/recommend";
        // key and value are parallel arrays, paired by position, so a new parameter needs an entry
        // in both. The second key is the path with slashes removed ("v1recommend") and an empty
        // value.
        String[] key = new String[]{"time", invokeName.replaceAll("/", ""), "index", "pageSize", "key", "genre", "distributor", "sort", "contentType", "view", "enableFree"};
        String[] value = new String[]{RequestUtil.getTime(), "", "" + index, "" + pageSize, "", "0", "0", "1", "0", "1", "1"};
        HashMap<String, String> paramsMap = new HashMap();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        HashMap<String, String> paramsSortMap = RequestUtil.sortMap(paramsMap);
        // Goes through the authenticated helper with the account email, unlike the score requests.
        OkHttpHelperAu.getinstance().get("https://deals-api.example/" + invokeName, AccountCacher.getInstance(mContext).getAccountEmail(), paramsSortMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // If the fragment is no longer attached, the failure is dropped entirely, so
                // neither the refresh state nor index is reset.
                if (getActivity() != null) {
                    ((MainActivity) mContext).showFailedView();
                    // Sends a transport failure through onError, so the spinner stops and a
                    // load-more offset is rolled back the same way.
                    onError(null, 0, e);
                }
            }

            @Override
            public void onSuccess(Response response, String s) {
                Gson gson = new Gson();
                // Expects a JSON object with an "Items" array. A body without it counts as an error.
                String jsonString;
                try {
                    // A null or malformed body, a missing "Items" key or a non-array value all
                    // throw RuntimeExceptions, and the catch turns each into an error.
                    jsonString = gson.fromJson(s, JsonObject.class).get("Items").getAsJsonArray().toString();
                } catch (RuntimeException e) {
                    onError(response, response.code(), e);
                    return;
                }
                List<RecommendedModel> mGameDetailModelListGet = gson.fromJson(jsonString, new TypeToken<List<RecommendedModel>>() {
                }.getType());


                showRecommended(mGameDetailModelListGet, isLoadMore);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                mRecyclerView.setRefresh(false);
                // A failed load-more asks for the same page next time.
                if (isLoadMore) {
                    // For example, a failed request at 40 sets index back to 20, so the next
                    // onLoadMore asks for 40 again.
                    index -= pageSize;
                    mRecommendedAdapter.setLoadMoreState(false);
                }
            }
        });
    }

    public void notifyAdapter() {
        if (mRecommendedAdapter != null)
            mRecommendedAdapter.notifyDataSetChanged();
    }


    private void showRecommended(List<RecommendedModel> mGameDetailModelListGet, boolean isLoadMore) {
        if (isLoadMore) {
            mRecommendedAdapter.appendList(mGameDetailModelListGet);
            // A short page ends the list. The total becomes the adapter's list size, plus one when
            // logged out: a list of 28 gives 28 when logged in and 29 when logged out.
            if (mGameDetailModelListGet.size() < pageSize) {
                if (isLogedIn) {
                    mRecommendedAdapter.setTotalCount(mRecommendedAdapter.list.size());
                } else {
                    mRecommendedAdapter.setTotalCount(mRecommendedAdapter.list.size() + 1);
                }
                mRecommendedAdapter.setBottom();
                mRecommendedAdapter.notifyDataSetChanged();
            } else {
                // A full page clears the load-more state so the next scroll can trigger
                // onLoadMore.
                mRecommendedAdapter.setLoadMoreState(false);
            }
        }else {
            // A first page replaces every item. When logged out, the placeholder stays first.
            int keep = !mAuthModel.isLoggedIn() && !mGameDetailModelList.isEmpty() && "HEADER".equals(mGameDetailModelList.get(0).getItemId()) ? 1 : 0;
            // For example, [HEADER, a, b] with keep 1 clears the sublist covering a and b, which
            // leaves [HEADER] before the new page is added.
            mGameDetailModelList.subList(keep, mGameDetailModelList.size()).clear();
            mGameDetailModelList.addAll(mGameDetailModelListGet);
            // Each first page builds a fresh adapter over the same list and reads login state
            // live, not from isLogedIn.
            mRecommendedAdapter = new RecommendedAdapter(getActivity(), mAuthModel.isLoggedIn());
            mRecommendedAdapter.setList(mGameDetailModelList);
             // For a first page of 12 items, the total is 12 when logged in and 13 when logged
             // out. A full page sets 10000 instead, so the adapter keeps offering more.
             if (mGameDetailModelListGet.size() < pageSize) {
                if (isLogedIn) {
                    mRecommendedAdapter.setTotalCount(mGameDetailModelListGet.size());
                } else {
                    mRecommendedAdapter.setTotalCount(mGameDetailModelListGet.size() + 1);
                }
                mRecommendedAdapter.setBottom();
            } else {
                mRecommendedAdapter.setTotalCount(10000);
            }
            // The load-more listener is attached only here, so paging starts only after a first
            // page has loaded.
            mRecommendedAdapter.setLoadMoreListener(this);
            mRecyclerView.setAdapter(mRecommendedAdapter);
            mRecyclerView.setOnRefreshListener(this);
            mRecyclerView.setRefresh(false);
        }
        // Sends one score request per item in this page only; earlier pages are not fetched again.
        for (GameDetailModel mGameDetailModel : mGameDetailModelListGet) {
            getMateScore(mGameDetailModel);
        }
    }


    private void getMateScore(final GameDetailModel mGameDetailModel) {
        // The placeholder has no server id, so it is skipped.
        if (!mGameDetailModel.getItemId().equals("HEADER")) {
            String invokeName = "v1/game/metacritic_score/" + mGameDetailModel.getItemId();
            String[] key = new String[]{"time", invokeName.replaceAll("/", ""), "id"};
            String[] value = new String[]{RequestUtil.getTime(), "", mGameDetailModel.getItemId()};
            HashMap<String, String> paramsMap = new HashMap();
            for (int i = 0; i < key.length; i++) {
                paramsMap.put(key[i], value[i]);
            }
            HashMap<String, String> paramsSortMap = RequestUtil.sortMap(paramsMap);
            // The score endpoint uses the unauthenticated helper, which takes no account email.
            OkHttpHelperUn.getinstance().get("https://deals-api.example/" + invokeName, paramsSortMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, String s) {
                    Gson gson = new Gson();
                    int code = gson.fromJson(s,JsonObject.class).get("Code").getAsInt();
                    // Only a Code of 1 parses the full body. Any other code, and every failure,
                    // leaves the item without a score.
                    if (code == 1){
                        MetacriticModel metacriticModel = gson.fromJson(s, MetacriticModel.class);
                        // This model is the same object held in the shared list, so setting the
                        // score and notifying redraws its row.
                        mGameDetailModel.setMetacriticModel(metacriticModel);
                        mRecommendedAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        }
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    public void onRefresh() {
        // Resets paging so the request asks for offset 0 and showRecommended replaces the list.
        index = 0;
            getRecommendedInfo(false);

    }

    @Override
    public void onLoadMore() {
        index= index+pageSize;
        getRecommendedInfo(true);
    }
}

/*
 * Loads the list of exclusive offers for the signed-in account and shows it in a vertical list,
 * with a placeholder list, a progress bar and pull-to-refresh around it. initViews wires the views
 * and fills the placeholder list with a GameDefaultAdapter, and initDatas starts the first request
 * and shows the progress bar. Every request, whether from the first load, a refresh or the hidden
 * button, goes through getExclusives. Its callbacks end in showExclusivesList: with the parsed
 * items on success, or with a fresh empty list on failure, error or a parse exception.
 * showExclusivesList then hides the progress indicators and fades out the placeholder list.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.ExclusivesAdapter;
import com.daltanor.android.dealsv2.adapter.ExclusivesAdapterNew;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperAu;
import com.daltanor.android.dealsv2.model.ExclusivesModel;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.model.AccountCacher;
import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides UI for the exclusives fragment.
 */
public class ExclusivesFragment extends BaseFragment {

    private RecyclerView mExclusivesRecycleView;
    private ExclusivesAdapter mExclusivesAdapter;
    private ExclusivesAdapterNew mExclusivesAdapterNew;
    private RecyclerView recyclerExclusivesDefult;
    /**
     * Replaced, not cleared, on every response, so it refers to the list most recently handed to
     * the adapter.
     */
    private List<ExclusivesModel> mExclusivesModelList = new ArrayList<>();
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exclusives;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        Button btn = (Button) view.findViewById(R.id.btn_excl);
        // The button is made invisible but still gets a click listener below; refreshing works
        // through the swipe gesture.
        btn.setVisibility(View.INVISIBLE);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_exclusives);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_exclusives);
        recyclerExclusivesDefult = (RecyclerView) view.findViewById(R.id.recyclerExclusivesDefult);

        // The refresh spinner takes its colour from com.tallavik.cux.R rather than this module's
        // R.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.tallavik.cux.R.color.zesty_green));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExclusives();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getExclusives();
            }
        });
        mExclusivesRecycleView = (RecyclerView) view.findViewById(R.id.recycleview_exclusives);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mExclusivesRecycleView.setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerExclusivesDefult.setLayoutManager(linearLayoutManager2);

        GameDefaultAdapter exclusivesDefultAdapter = new GameDefaultAdapter(getActivity());
        // Placeholder rows shown until the first response arrives, after which setAnimation hides
        // this list.
        recyclerExclusivesDefult.setAdapter(exclusivesDefultAdapter);
    }

    @Override
    protected void initDatas() {
        getExclusives();
        // The progress bar is shown after the request has been started; the response callbacks
        // hide it again.
        showProgressbar();
    }

    @Override
    protected void bindEvents() {
    }

    private void getExclusives() {
        String strApi = "v1/exclusive";
        // The keys are "time", "v1exclusive" (the path without slashes, mapped to an empty string)
        // and "show" with value "0".
        String[] key = {"time", strApi.replaceAll("/", ""), "show"};
        String[] value = {RequestUtil.getTime(), "", "0"};
        HashMap<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        HashMap<String, String> mHashMap1 = RequestUtil.sortMap(paramsMap);

        OkHttpHelperAu.getinstance()
                .get("https://api.example/" + strApi, AccountCacher.getInstance(getActivity()).getAccountEmail(), mHashMap1, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        dimessProgressbar();
                        // A failed request shows an empty list, which replaces any exclusives
                        // shown before.
                        mExclusivesModelList = new ArrayList<>();
                        showExclusivesList(mExclusivesModelList);
                    }

                    @Override
                    public void onSuccess(Response response, String object) {
                        // Expects a JSON object with an "Items" array. If parsing fails, it ends as
                        // an error does.
                        try {
                            Gson gson = new Gson();
                            JsonObject object1 = gson.fromJson(object, JsonObject.class);
                            // A response without an "Items" array, or one that is not JSON, throws
                            // here and is handled by the catch below.
                            String string1 = object1.get("Items").getAsJsonArray().toString();
                            mExclusivesModelList = gson.fromJson(string1, new TypeToken<List<ExclusivesModel>>() {
                            }.getType());
                            showExclusivesList(mExclusivesModelList);
                            dimessProgressbar();
                        } catch (Exception e) {
                            // Reuses the error path with the HTTP status code, so a bad body looks
                            // the same as a server error to the user.
                            onError(response, response.code(), e);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        dimessProgressbar();
                        mExclusivesModelList = new ArrayList<>();
                        showExclusivesList(mExclusivesModelList);
                    }
                });
    }

    private void showExclusivesList(List<ExclusivesModel> mExclusivesModelList) {
        dimessProgressbar();
        // A new adapter is built on every call instead of updating the existing one.
        mExclusivesAdapterNew = new ExclusivesAdapterNew(getActivity(), mExclusivesModelList);
        mExclusivesRecycleView.setAdapter(mExclusivesAdapterNew);

        progressBar.setVisibility(View.INVISIBLE);
        // Ends the pull-to-refresh spinner whether the list came from a success or a failure.
        swipeRefreshLayout.setRefreshing(false);
        setAnimation(recyclerExclusivesDefult);
    }

    /**
     * Plays the fade-out animation on the given list and makes it GONE both at once and again when
     * the animation ends; calling it again on a list that is already hidden changes nothing
     * visible.
     */
    protected void setAnimation(final RecyclerView recyclerView) {
        Animation animationIV = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_defult_fade_out);
        animationIV.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        recyclerView.setAnimation(animationIV);
        recyclerView.setVisibility(View.GONE);
    }

    private void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void dimessProgressbar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

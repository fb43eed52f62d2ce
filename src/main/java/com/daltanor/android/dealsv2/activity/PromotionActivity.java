/*
 * Shows a promotion list passed in through the intent and lets the user pull to refresh it from
 * the server. onCreate reads the serialized PromotionModel stored under the PROMOTION key and
 * renders it at once, with no network call. A swipe calls getPromotion, which fetches the
 * v2/promotions endpoint, parses the JSON body with Gson into a new model and renders again. Every
 * render builds a fresh PromotionAdapter over the current model and stops the refresh spinner, and
 * every network outcome also stops it.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.daltanor.android.dealsv2.adapter.PromotionAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.PromotionModel;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import okhttp3.Request;
import okhttp3.Response;

public class PromotionActivity extends ActionBarActivity {
    /**
     * Intent extra key under which callers place a serializable PromotionModel.
     */
    public static final String PROMOTION = "PROMOTION";

    private RecyclerView recycleViewPromotion;
    /**
     * Holds the model currently on screen; each successful fetch replaces it as a whole.
     */
    private PromotionModel mPromotionModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PromotionAdapter promotionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_promotion);
        UIHelper.getInstance().setActive(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The first list comes only from this extra, which is null when the caller did not supply
        // it.
        mPromotionModel = (PromotionModel) getIntent().getSerializableExtra(PROMOTION);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_promotion);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.zesty_green));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPromotion();
            }
        });
        recycleViewPromotion = (RecyclerView) findViewById(R.id.recycleview_promotion);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewPromotion.setLayoutManager(layoutManager);
        showPromotion();
    }

    private void getPromotion() {
        // The endpoint path is sent both at the end of the URL and as the value of the uri header;
        // the header and value arrays pair up by position.
        String[] header = new String[]{"uri"};
        final String api = "v2/promotions";
        String[] value = new String[]{api};

        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + api, header, value, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    // If the body does not parse, the exception is only logged and the previous
                    // model stays on screen, but the spinner below is still stopped.
                    mPromotionModel = gson.fromJson(data, PromotionModel.class);
                    showPromotion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(PromotionActivity.this, R.string.label_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure is handled like an error status: the spinner stops and a
                // short request-failed toast is shown.
                onError(null, 0, e);
            }
        });
    }

    private void showPromotion() {
        // A new adapter is created for each render instead of updating the old one, so the whole
        // list is rebound from the current model.
        promotionAdapter = new PromotionAdapter(this, mPromotionModel);
        recycleViewPromotion.setAdapter(promotionAdapter);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, but only the home button acts, by going back.
        return true;
    }

    @Override
    protected Presenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }
}

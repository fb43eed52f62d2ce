/*
 * Shows the list of regions fetched from the server. onCreate sets the theme and layout, binds the
 * recycler view, enables the up button and then requests the regions endpoint. On success the JSON
 * "items" array is cached in shared preferences and parsed into RegionModel objects, which
 * initView hands to a RegionAdapter along with the stored user location. The list stays blank
 * until the response arrives, and if parsing throws no adapter is ever set.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.RegionAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.RegionModel;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class RegionsActivity extends ActionBarActivity {

    @BindView(R.id.recyclerview_regions)
    RecyclerView recyclerViewRegions;

    /**
     * Created only in initView, so it stays null until a response has been parsed.
     */
    private RegionAdapter regionAdapter;

    @Override
    protected Presenter getPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    //region INIT
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with the action bar
        // style.
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_regions);
        // Binding has to follow setContentView so the recycler view id exists in the inflated
        // layout.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Returns at once; the list is built later from the callback.
        getRegionSetting();
    }

    private void getRegionSetting() {
        // The single key is paired with the same endpoint path that is appended to the request
        // URL.
        String[] keys = {"uri"};
        String[] params = {"v2/settings/regions"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/settings/regions", keys, params, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    // Expects an object with an "items" array; if that key is missing, get returns
                    // null, the next call throws, and the catch below absorbs it.
                    JsonObject jObject = gson.fromJson(data, JsonObject.class);
                    JsonElement jObjectItems = jObject.get("items");
                    JsonArray jArray = jObjectItems.getAsJsonArray();
                    String listString = jArray.toString();
                    // Cache the region list as the default when it is not empty
                    if (listString.length() > 10) {
                        // An empty array serialises as "[]", two characters, so it fails the
                        // length test and any previously stored default is left as it was.
                        SharedPreferenceUtil.saveToPrefs(RegionsActivity.this, "KEY_STRING_REGION_REQUEST_DEFAULT", listString);
                    }
                    // The TypeToken subclass keeps the generic element type so Gson builds
                    // RegionModel objects instead of generic maps.
                    List<RegionModel> list = gson.fromJson(listString, new TypeToken<List<RegionModel>>() {
                    }.getType());
                    initView(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the raw body is logged even when parsing failed.
                Log.i("getRegionSetting", data);
            }

            @Override
            public void onFailure(Request query, Exception e) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getRegionSetting", "onError");
            }
        });
    }

    private void initView(List<RegionModel> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(RegionsActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Every successful response sets a fresh layout manager and adapter.
        recyclerViewRegions.setLayoutManager(mLayoutManager);
        // The saved "KEY_USER_LOCATION" value, or "us" when none is stored, is read once here and
        // passed to the adapter.
        regionAdapter = new RegionAdapter(RegionsActivity.this, list, SharedPreferenceUtil.getFromPrefs(RegionsActivity.this, "KEY_USER_LOCATION", "us"));
        recyclerViewRegions.setAdapter(regionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home button is handled, acting like the back key; returning true for every item
        // stops other handlers from seeing it.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
    //endregion

    //region OVERRIDES
    @Override
    protected void onLoggedOut() {
        // Logging out closes this screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour unchanged.
        super.onBackPressed();
    }
    //endregion
}

/*
 * Runs a game search screen with local history: a query typed in the box is saved to Realm and
 * sent to the server, and the results are paged into a pull-to-refresh list. The SEARCH_MODE extra
 * picks which server list is searched. Together with the user id, it also picks which saved keys
 * and recent results are shown before any search. getSearch builds the request from strSearch and
 * index and hands the parsed page to showSearch, which builds a new adapter for a first page or
 * appends for load-more. onRefresh, onLoadMore, the keyboard search action and searchRecentKey
 * each set index before calling getSearch.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.adapter.RecentAdapter;
import com.daltanor.android.dealsv2.adapter.SearchKeyAdapter;
import com.daltanor.android.dealsv2.adapter.SearchResultAdapter;
import com.daltanor.android.dealsv2.base.AppThemeActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.model.GameModelString;
import com.daltanor.android.dealsv2.model.SearchKey;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.DisplayUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is its own click listener for the clear button and its own refresh and load-more
 * listener for the result list.
 */
public class SearchActivity extends AppThemeActivity implements View.OnClickListener, SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    public static final String SEARCH_MODE = "SEARCH_MODE";

    /**
     * Mode values read from the SEARCH_MODE extra. Each one selects an endpoint in getSearch and
     * also splits the stored history, since keys and recent results are filtered by mode.
     */
    public static final int SEARCH_MODE_GAME = 1;
    public static final int SEARCH_MODE_OWN = 2;
    public static final int SEARCH_MODE_NOT = 3;
    public static final int SEARCH_MODE_WISH = 4;

    @BindView(R.id.recycle_search_recent)
    RecyclerView recyclerRecent;
    @BindView(R.id.recycleview_search)
    SwipeRefreshRecycleView mRecyclerViewSearch;

    @BindView(R.id.recyclerRecentSearchKey)
    RecyclerView recyclerRecentSearchKey;

    @BindView(R.id.layoutRecentSearchKey)
    LinearLayout layoutRecentSearchKey;

    @BindView(R.id.layoutRecentResult)
    LinearLayout layoutRecentResult;

    @BindView(R.id.layoutSearchHistory)
    RelativeLayout layoutSearchHistory;

    @BindView(R.id.layoutSearchResult)
    RelativeLayout layoutSearchResult;

    @BindView(R.id.layoutRecentResultText)
    RelativeLayout layoutRecentResultText;

    @BindView(R.id.layoutFailed)
    RelativeLayout layoutFailed;

    @BindView(R.id.layoutNotFound)
    RelativeLayout layoutNotFound;

    @BindView(R.id.tvRecentSearch)
    TextView tvRecentSearch;

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.iv_search_clear)
    ImageView ivClear;

    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Account id of the logged-in user, or the literal "GUEST" when nobody is logged in; every
     * history query and per-user delete is scoped by it.
     */
    private String uuid;
    private Realm realm;
    private int searchMode = SEARCH_MODE_GAME;
    /**
     * Query behind the current result list. Load-more pages reuse it, so it changes only on a new
     * search.
     */
    private String strSearch = "";
    /**
     * Page length sent to the server, and also the threshold that decides whether more pages may
     * exist.
     */
    private static final int pageSize = 20;

    /**
     * Offset of the next page: reset to 0 on each new search or refresh and raised by 20 per
     * load-more, giving 0, 20, 40.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(com.tallavik.android.ui.R.style.AppTheme);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        UIHelper.getInstance().setActive(false);

        // Toolbar Setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);

        // Show Back Button in ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Initialize Realm
        Realm.init(this);
        // deleteRealmIfMigrationNeeded drops the local database when the stored schema no longer
        // matches, so saved history is wiped instead of the open failing.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        realm = Realm.getInstance(realmConfig);

        // Get Search Mode
        searchMode = getIntent().getIntExtra(SEARCH_MODE, SEARCH_MODE_GAME);
        SynapseAuthenticationModel synapseAuthenticationModel = ModelCache.getInstance(this).getAuthenticationModel();
        // The user id is read only when the user is logged in and a user object exists; otherwise
        // history is stored under the guest id.
        if (synapseAuthenticationModel.isLoggedIn() && null != synapseAuthenticationModel.getRazerUser())
            uuid = synapseAuthenticationModel.getRazerUser().GetId();
        else
            uuid = "GUEST";

        // Both history panels query by uuid and searchMode, so they must be filled after those two
        // are set.
        showRecentSearchKey();

        showRecentResult();

        ivClear.setOnClickListener(this);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query does nothing but still consumes the action.
                    if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                SearchKey searchKeyModel = new SearchKey();
                                searchKeyModel.setSearchKey(mEditText.getText().toString().trim());
                                searchKeyModel.setUserAccount(uuid);
                                searchKeyModel.setSearchMode(searchMode);
                                searchKeyModel.setUpdateTime(RequestUtil.getTimeLong());
                                // Inserts the key with the current time, or overwrites a stored
                                // row that has the same primary key.
                                realm.copyToRealmOrUpdate(searchKeyModel);
                            }
                        });
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                        // The trimmed text becomes the query, and the offset restarts so that the
                        // first page is fetched.
                        strSearch = mEditText.getText().toString().trim();
                        index = 0;
                        getSearch(false, true);
                    }
                    return true;
                }

                return false;
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getSearch(final boolean isLoadMore, final boolean showPro) {
        // A first page swaps the history panels for the result panel and shows the refresh
        // spinner; a load-more leaves the visible list in place.
        if (!isLoadMore) {
            layoutSearchHistory.setVisibility(View.GONE);
            layoutSearchResult.setVisibility(View.VISIBLE);
            mRecyclerViewSearch.setRefresh(true);
        }

        String[] headers;
        String[] values;
        final String key = strSearch;
        Map<String, String> filterMap = new HashMap<>();
        String api = "v2/games";

        // The search mode picks the endpoint, and unknown values fall back to the general game
        // list.
        switch (searchMode) {
            case SEARCH_MODE_GAME:
                api = "v2/games";
                break;
            case SEARCH_MODE_OWN:
                api = "v2/own-games";
                break;
            case SEARCH_MODE_NOT:
                api = "v2/black-games";
                break;
            case SEARCH_MODE_WISH:
                api = "v2/wishlist";
                break;
            default:
                api = "v2/games";
                break;
        }


        // Paging and the query go as named values beside the uri. For example, at the third page
        // the values sent are index "40", pageSize "20" and the current key.
        if (searchMode == SEARCH_MODE_OWN) {
            headers = new String[]{"uri", "index", "pageSize", "key"};
            values = new String[]{api, index + "", pageSize + "", key};
        } else if (searchMode == SEARCH_MODE_WISH) {
            headers = new String[]{"uri", "index", "pageSize", "key"};
            values = new String[]{api, index + "", pageSize + "", key};
        } else {
            headers = new String[]{"uri", "index", "pageSize", "key"};
            values = new String[]{api, index + "", pageSize + "", key};
        }

        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + api, headers, values, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // Results are read from the items array of the JSON object; any parse problem,
                    // including a missing items field, is caught and only logged.
                    JsonArray jsonArray = jsonObject.get("items").getAsJsonArray();
                    java.lang.reflect.Type objectType = new TypeToken<List<GameModel>>() {
                    }.getType();
                    List<GameModel> list = gson.fromJson(jsonArray.toString(), objectType);
                    showSearch(list, isLoadMore, showPro);
                    // The not-found panel appears only when a first page comes back empty. An
                    // empty later page hides it, because earlier results are still listed.
                    if (list.size() == 0 && !isLoadMore)
                        showNOtFoundView();
                    else
                        dimessNOtFoundView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("TAG", "Error");
                // An error status ends the load as a failure does.
                onFailure(null, e);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Shows the failure panel, then passes an empty list through showSearch. This
                // stops the spinner and, for load-more, marks the list as ended.
                CommonUtil.showFailedView(layoutFailed);
                ArrayList<GameModel> arrayList = new ArrayList<>();
                showSearch(arrayList, isLoadMore, showPro);
            }
        });
    }

    private void showSearch(final List<GameModel> list, boolean isLoadMore, boolean showPro) {
        // A page shorter than pageSize counts as the last: the total is fixed to what is loaded
        // and the list is flagged at its bottom. A full page re-enables loading.
        if (isLoadMore) {
            mSearchResultAdapter.appendList(list);
            if (list.size() < pageSize) {
                mSearchResultAdapter.setTotalCount(mSearchResultAdapter.list.size());
                mRecyclerViewSearch.setBottom(true);
                mSearchResultAdapter.notifyDataSetChanged();
            } else {
                mRecyclerViewSearch.setLoadMoreState(false);
            }
        } else {
            // A first page rebuilds the layout manager and adapter from scratch, dropping any
            // earlier pages.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSearch.setLayoutManager(layoutManager);
            mSearchResultAdapter = new SearchResultAdapter(this, uuid, searchMode);
            mSearchResultAdapter.setList(list);
            mSearchResultAdapter.setLoadMoreListener(this);
            mRecyclerViewSearch.setAdapter(mSearchResultAdapter);
            mRecyclerViewSearch.setOnRefreshListener(this);
            mRecyclerViewSearch.setRefresh(false);
            // The total count tells the adapter whether more may follow. With 12 results the total
            // is 12 and paging stops; with 20 it is Integer.MAX_VALUE, so the list is treated as
            // open-ended.
            if (list.size() < pageSize)
                mSearchResultAdapter.setTotalCount(list.size());
            else
                mSearchResultAdapter.setTotalCount(Integer.MAX_VALUE);
            mRecyclerViewSearch.getmRecycleiew().startLayoutAnimation();
        }
    }

    private void showRecentResult() {
        // Recent results are stored as JSON strings per account and mode, read newest first, and
        // parsed back into GameModel objects for display.
        RealmResults<GameModelString> mGame2ModelStringList = realm.where(GameModelString.class)
                .equalTo("userAccount", uuid)
                .equalTo("searchMode", searchMode)
                .findAll().sort("updateTime", Sort.DESCENDING);

        List<GameModel> gameModels = new ArrayList<>();
        // With no stored results the whole heading block is hidden; otherwise the label is shown
        // and the list is filled.
        if (mGame2ModelStringList.size() != 0) {
            tvRecentSearch.setVisibility(View.VISIBLE);
            for (GameModelString gameModelString : mGame2ModelStringList) {
                Gson gson = new Gson();
                GameModel gameModel = gson.fromJson(gameModelString.getJson(), GameModel.class);
                gameModels.add(gameModel);
            }
            RecentAdapter recentAdapter = new RecentAdapter(this, gameModels);
            recyclerRecent.setAdapter(recentAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerRecent.setLayoutManager(layoutManager);
        } else {
            layoutRecentResultText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.recyclerViewClearSearchKeys)
    void onSearchKeyClear() {
        // Loads every stored recent result, and the transaction below deletes those of the current
        // account in all search modes, not only the current one, before the recent results panel
        // is hidden.
        final RealmResults<GameModelString> mGame2ModelStringList = realm.where(GameModelString.class)
                .findAll().sort("updateTime", Sort.DESCENDING);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < mGame2ModelStringList.size(); i++) {
                    GameModelString gameModelString = mGame2ModelStringList.get(i);
                    if (gameModelString.getUserAccount().equals(uuid)) {
                        gameModelString.deleteFromRealm();
                    }
                }
            }
        });
        layoutRecentResult.setVisibility(View.GONE);
    }

    @OnClick(R.id.recyclerViewClearRecentSearchResult)
    void onRecentResultClear() {
        // Loads every saved search key, and the transaction below deletes those of the current
        // account in all modes, before the key panel is hidden.
        final RealmResults<SearchKey> searchKeyList = realm.where(SearchKey.class)
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < searchKeyList.size(); i++) {
                    SearchKey searchKeyModel = searchKeyList.get(i);
                    if (searchKeyModel.getUserAccount().equals(uuid)) {
                        searchKeyModel.deleteFromRealm();
                    }
                }
            }
        });
        layoutRecentSearchKey.setVisibility(View.GONE);
    }

    private void showRecentSearchKey() {
        RealmResults<SearchKey> searchKeyModels = realm.where(SearchKey.class)
                .equalTo("userAccount", uuid)
                .equalTo("searchMode", searchMode)
                .findAll().sort("updateTime", Sort.DESCENDING);
        // The adapter receives the live query results together with the account and mode.
        SearchKeyAdapter searchKeyAdapter = new SearchKeyAdapter(this, searchKeyModels, uuid, searchMode);
        recyclerRecentSearchKey.setAdapter(searchKeyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRecentSearchKey.setLayoutManager(layoutManager);
        // Height follows the count: one key gets 46dp, two get 92dp, none hides the panel, and
        // three or more keep the layout's own height.
        if (searchKeyModels.size() <= 2) {
            ViewGroup.LayoutParams layoutParams = recyclerRecentSearchKey.getLayoutParams();
            switch (searchKeyModels.size()) {
                case 0:
                    layoutRecentSearchKey.setVisibility(View.GONE);
                    break;
                case 1:

                    layoutParams.height = DisplayUtil.dip2px(this, 46);
                    recyclerRecentSearchKey.setLayoutParams(layoutParams);
                    break;
                case 2:
                    layoutParams.height = DisplayUtil.dip2px(this, 92);
                    recyclerRecentSearchKey.setLayoutParams(layoutParams);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Emptying the field also hides the clear button, through the text watcher.
        if (view == ivClear) {
            mEditText.setText("");
        }
    }

    private void showNOtFoundView() {
        layoutNotFound.setVisibility(View.VISIBLE);
    }

    private void dimessNOtFoundView() {
        // INVISIBLE rather than GONE keeps the panel's space in the layout.
        layoutNotFound.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page of the current query.
        index = 0;
        getSearch(false, false);
        mRecyclerViewSearch.setRefresh(true);
    }

    @Override
    public void onLoadMore() {
        // The step equals pageSize, so each load-more asks for the next 20 results.
        index += 20;
        getSearch(true, false);
    }

    /**
     * Called with a key picked from history. It fills the box with the cursor at the end, hides
     * the keyboard and runs a fresh first-page search, and unlike a typed search it does not save
     * the key again.
     */
    public void searchRecentKey(String recentKey) {
        mEditText.setText(recentKey);
        mEditText.setSelection(recentKey.length());
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        strSearch = recentKey;
        index = 0;
        getSearch(false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is consumed, but only home acts, by going back.
        return true;
    }
}

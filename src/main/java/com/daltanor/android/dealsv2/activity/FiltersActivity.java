/*
 * Edits the main filter model held by the FilterHelper singleton through three chip groups (genre,
 * type, distributor) and two rows that open FilterSortActivity for sort and expiry. Each chip
 * change writes the selections into the shared model through updateMenuStatus. That method also
 * enables the reset menu item only while the model differs from a freshly built FilterModel. A
 * clone of the model taken in onCreate is compared on back press, and RESULT_OK is set only if
 * something changed. Distributor chip labels come from the store names cached in FilterHelper, or
 * are fetched from the server settings endpoint when that cache is null or empty.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.ServerSettingModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.FlowLayout.FlowLayout;
import com.daltanor.android.dealsv2.widget.FlowLayout.TagAdapter;
import com.daltanor.android.dealsv2.widget.FlowLayout.TagFlowLayout;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

public class FiltersActivity extends ActionBarActivity {

    @BindView(R.id.flowLayoutGenre)
    TagFlowLayout flowLayoutGenre;
    @BindView(R.id.flowLayoutType)
    TagFlowLayout flowLayoutType;
    @BindView(R.id.flowLayoutDistributor)
    TagFlowLayout flowLayoutDistributor;
    @BindView(R.id.textFilterSort)
    TextView tvFilterSrot;
    @BindView(R.id.textExpries)
    TextView tvExpries;
    @BindView(R.id.progressFilter)
    ProgressBar progressFilter;
    /**
     * The label arrays are indexed directly by model values: sortArray by getSort, expiresArray by
     * getExpires, and chip positions by the genre and type sets.
     */
    public String[] genreArray;
    public String[] typeArray;
    public String[] sortArray;
    private String[] expiresArray;
    /**
     * The reset item created in onCreateOptionsMenu with id 1; it stays null until the menu
     * exists.
     */
    MenuItem moreItem;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
        // Sets the UIHelper active flag to false as soon as this screen is created.
        UIHelper.getInstance().setActive(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        sortArray = getResources().getStringArray(R.array.arrayFilterSort);
        // Entry 1 of the sort labels is rebuilt with the currency tag, matching
        // FilterSortActivity, so the summary text agrees with the choice list.
        sortArray[1] = String.format(getString(R.string.label_discount), CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag());
        expiresArray = getResources().getStringArray(R.array.arrayFilterExpries);
        genreArray = getResources().getStringArray(R.array.arrayFilterGenre);
        typeArray = getResources().getStringArray(R.array.arrayFilterType);

        // Snapshot of the model on entry; onBackPressed compares against it to decide the result,
        // so it must be taken before any chip listener can write to the model.
        filterNewModel = CommonUtil.getClone(FilterHelper.getInstance().getFilterModel());
        // The label arrays must be loaded before this call, because initFlowLayout ends in
        // initData, which indexes sortArray and expiresArray.
        initFlowLayout();
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onLoggedOut() {
        finish();
    }

    /**
     * Pushes the shared model into the UI: the sort and expiry summary labels come from the stored
     * indexes, and the genre and type chips are preselected from the stored sets.
     */
    private void initData() {
        tvFilterSrot.setText(sortArray[FilterHelper.getInstance().getFilterModel().getSort()]);
        tvExpries.setText(expiresArray[FilterHelper.getInstance().getFilterModel().getExpires()]);
        flowLayoutGenre.getAdapter().setSelectedList(FilterHelper.getInstance().getFilterModel().getSetGenre());
        flowLayoutType.getAdapter().setSelectedList(FilterHelper.getInstance().getFilterModel().getSetType());
        flowLayoutGenre.getAdapter().notifyDataChanged();
        flowLayoutType.getAdapter().notifyDataChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked; the chosen value is read back from the shared model,
        // so the label shows whatever the model now holds, for example sort index 1 shows the
        // currency-formatted discount label.
        if (requestCode == FilterSortActivity.TAG_SORT) {
            tvFilterSrot.setText(sortArray[FilterHelper.getInstance().getFilterModel().getSort()]);
            // The reset item's state is re-evaluated because a sort or expiry change alone can
            // make the model differ from the defaults.
            updateMenuStatus();
        } else if (requestCode == FilterSortActivity.TAG_EXPIRES) {
            tvExpries.setText(expiresArray[FilterHelper.getInstance().getFilterModel().getExpires()]);
            updateMenuStatus();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.layoutSort)
    void OnSortClick() {
        Intent intent = new Intent(this, FilterSortActivity.class);
        intent.putExtra("TAG", FilterSortActivity.TAG_SORT);
        startActivityForResult(intent, FilterSortActivity.TAG_SORT);
    }

    @OnClick(R.id.layoutExpires)
    void OnExpireClick() {
        Intent intent = new Intent(this, FilterSortActivity.class);
        intent.putExtra("TAG", FilterSortActivity.TAG_EXPIRES);
        startActivityForResult(intent, FilterSortActivity.TAG_EXPIRES);
    }

    /**
     * Builds the genre and type chip groups and their listeners, then either fetches or builds the
     * distributor group, and finally applies the stored selections. It runs again on reset, which
     * replaces the adapters and listeners.
     */
    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayoutGenre.setAdapter(new TagAdapter<String>(genreArray) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.view_tag, flowLayoutGenre, false);
                tv.setText(s);
                return tv;
            }
        });

        // Keeps position 0 ("any") exclusive. An empty selection falls back to {0}, and 0 is
        // dropped once another chip joins it: with {0} selected, tapping 2 delivers {0,2}, which
        // becomes {2}; deselecting 2 then gives {} and it returns to {0}.
        flowLayoutGenre.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {


                if (selectPosSet.size() == 0) {
                    flowLayoutGenre.getAdapter().setSelectedList(0);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }

                if (selectPosSet.contains(0) && selectPosSet.size() > 1) {
                    Set<Integer> tempSet = new HashSet<>();
                    // The filtered set is built from the layout's own selection rather than
                    // selectPosSet, then written back through the adapter and redrawn.
                    for (Integer i : flowLayoutGenre.getSelectedList()) {
                        if (i != 0)
                            tempSet.add(i);
                    }
                    flowLayoutGenre.getAdapter().setSelectedList(tempSet);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
            }
        });

        flowLayoutGenre.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping "any" clears every other chip in this group.
                if (position == 0) {
                    flowLayoutGenre.getAdapter().setSelectedList(0);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
                return false;
            }
        });

        flowLayoutType.setAdapter(new TagAdapter<String>(typeArray) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.view_tag, flowLayoutType, false);
                tv.setText(s);
                return tv;
            }
        });

        // Same "any" rule as the genre group, applied to the type chips.
        flowLayoutType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                if (selectPosSet.size() == 0) {
                    flowLayoutType.getAdapter().setSelectedList(0);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }

                if (selectPosSet.contains(0) && selectPosSet.size() > 1) {
                    Set<Integer> tempSet = new HashSet<>();
                    for (Integer i : flowLayoutType.getSelectedList()) {
                        if (i != 0)
                            tempSet.add(i);
                    }
                    flowLayoutType.getAdapter().setSelectedList(tempSet);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
            }
        });

        flowLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    flowLayoutType.getAdapter().setSelectedList(0);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
                return false;
            }
        });

        // Store names are fetched only when none are cached; otherwise the distributor group is
        // built at once from the cache.
        if (FilterHelper.getInstance().getStoreNameList() == null || FilterHelper.getInstance().getStoreNameList().length == 0) {
            getServerSetting();
        } else {
            initDistributor();
        }
        // On the fetch path this runs before the stores arrive, so only genre, type and the two
        // labels are applied here; the distributor selection is applied later inside
        // initDistributor.
        initData();
    }

    /**
     * Builds the distributor chips from the cached store names, with position 0 as "any", and
     * applies the same exclusive-"any" rule as the other groups. It ends by preselecting the
     * model's distributor set.
     */
    private void initDistributor() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayoutDistributor.setAdapter(new TagAdapter<String>(FilterHelper.getInstance().getStoreNameList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.view_tag, flowLayoutDistributor, false);
                tv.setText(s);
                return tv;
            }
        });

        flowLayoutDistributor.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                if (selectPosSet.size() == 0) {
                    flowLayoutDistributor.getAdapter().setSelectedList(0);
                    flowLayoutDistributor.getAdapter().notifyDataChanged();
                }

                if (selectPosSet.contains(0) && selectPosSet.size() > 1) {
                    Set<Integer> tempSet = new HashSet<>();
                    for (Integer i : flowLayoutDistributor.getSelectedList()) {
                        if (i != 0)
                            tempSet.add(i);
                    }
                    flowLayoutDistributor.getAdapter().setSelectedList(tempSet);
                    flowLayoutDistributor.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
            }
        });

        flowLayoutDistributor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    flowLayoutDistributor.getAdapter().setSelectedList(0);
                    flowLayoutDistributor.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
                return false;
            }
        });
        flowLayoutDistributor.getAdapter().setSelectedList(FilterHelper.getInstance().getFilterModel().getSetDis());
        flowLayoutDistributor.getAdapter().notifyDataChanged();
    }

    /**
     * Copies the current chip selections into the shared model and then sets the reset item's
     * state; an empty distributor selection is stored as {0}, so "no store chosen" and "any"
     * compare the same.
     */
    private void updateMenuStatus() {
        FilterHelper.getInstance().getFilterModel().setSetGenre(flowLayoutGenre.getSelectedList());
        FilterHelper.getInstance().getFilterModel().setSetType(flowLayoutType.getSelectedList());
        if (flowLayoutDistributor.getSelectedList().size() == 0) {
            Set<Integer> tempSet = new HashSet<>();
            tempSet.add(0);
            FilterHelper.getInstance().getFilterModel().setSetDis(tempSet);
        } else {
            FilterHelper.getInstance().getFilterModel().setSetDis(flowLayoutDistributor.getSelectedList());
        }
        FilterModel filterModel = new FilterModel();
        // FilterModel.equals against a new instance decides whether the current filters are the
        // defaults; the disabled branch also requires the menu item to exist.
        if (filterModel.equals(FilterHelper.getInstance().getFilterModel()) && moreItem != null) {
            moreItem.setIcon(R.mipmap.ic_main_search_reset_disable);
            moreItem.setEnabled(false);

        } else {
            // This branch is also reached before the menu is created, when moreItem is still null;
            // the catch covers that case.
            try {
                moreItem.setIcon(R.mipmap.ic_main_search_reset);
                moreItem.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 here is the value that onOptionsItemSelected matches as the reset action.
        moreItem = menu.add(Menu.NONE, 1, 1, null);
        FilterModel filterModel = new FilterModel();
        if (filterModel.equals(FilterHelper.getInstance().getFilterModel())) {
            moreItem.setIcon(R.mipmap.ic_main_search_reset_disable);
            moreItem.setEnabled(false);
        } else {
            moreItem.setIcon(R.mipmap.ic_main_search_reset);
            moreItem.setEnabled(true);
        }
        // Always shown in the action bar, so its enabled and disabled icons are visible at all
        // times.
        moreItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * This initializer runs at construction time; onCreate then replaces it with the clone of the
     * shared model.
     */
    private FilterModel filterNewModel = new FilterModel();

    @Override
    public void onBackPressed() {
        // The same write-back as updateMenuStatus is repeated here so that the final chip state
        // reaches the model even if no listener fired last.
        FilterHelper.getInstance().getFilterModel().setSetGenre(flowLayoutGenre.getSelectedList());
        FilterHelper.getInstance().getFilterModel().setSetType(flowLayoutType.getSelectedList());
        if (flowLayoutDistributor.getSelectedList().size() == 0) {
            Set<Integer> tempSet = new HashSet<>();
            tempSet.add(0);
            FilterHelper.getInstance().getFilterModel().setSetDis(tempSet);
        } else {
            FilterHelper.getInstance().getFilterModel().setSetDis(flowLayoutDistributor.getSelectedList());
        }
        // RESULT_OK is set only when the edited model differs from the entry snapshot; otherwise
        // the default result is left in place. It must be set before super.onBackPressed finishes
        // the activity.
        if (!CommonUtil.filterEquals(filterNewModel, FilterHelper.getInstance().getFilterModel())) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case 1:
                // Reset swaps in a new default model, rebuilds the chip groups (fetching stores
                // again only if none are cached), and then disables the reset item, since the
                // model now equals the defaults.
                FilterModel filterModel = new FilterModel();
                FilterHelper.getInstance().setFilterModel(filterModel);
                initFlowLayout();
                updateMenuStatus();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Loads the supported stores. Index 0 of the names and of both key lists is "any" (0), so a
     * chip position is also the index into the key lists. Failure and error leave the distributor
     * group unbuilt and say so.
     */
    private void getServerSetting() {
        String[] urlName = new String[]{"uri"};
        String[] urlValue = new String[]{"v2/settings/server-settings"};
        // The full URL is the configured request base plus the settings path; the same path also
        // travels as the "uri" parameter.
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/settings/server-settings", urlName, urlValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Network failure is routed into onError, so both paths hide the spinner and show
                // the same toast.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                ServerSettingModel serverSettingModel = new Gson().fromJson(responseStr, ServerSettingModel.class);
                // One slot more than the store count: with 3 stores the array has 4 entries, the
                // "any" label at 0 and the names at 1 to 3.
                String[] storeNameList = new String[serverSettingModel.getSupportStore().size() + 1];
                storeNameList[0] = getString(R.string.label_filter_any);
                for (int i = 0; i < serverSettingModel.getSupportStore().size(); i++) {
                    storeNameList[i + 1] = serverSettingModel.getSupportStore().get(i).getName();
                }
                // Both key lists are cleared before refilling, so a repeated fetch replaces the
                // entries instead of appending to them.
                FilterHelper.getInstance().getIntStoreKeyList().clear();
                FilterHelper.getInstance().getIntStoreValueList().clear();

                FilterHelper.getInstance().getIntStoreKeyList().add(0);
                FilterHelper.getInstance().getIntStoreValueList().add(0);
                // Key and value lists receive the same store key, in the same order as the names.
                for (int i = 0; i < serverSettingModel.getSupportStore().size(); i++) {
                    FilterHelper.getInstance().getIntStoreKeyList().add(serverSettingModel.getSupportStore().get(i).getKey());
                    FilterHelper.getInstance().getIntStoreValueList().add(serverSettingModel.getSupportStore().get(i).getKey());
                }
                // Caching the names means later visits, and resets, build the distributor group
                // without a request.
                FilterHelper.getInstance().setStoreNameList(storeNameList);
                // Built here rather than in initFlowLayout because the labels exist only after the
                // response arrives.
                initDistributor();
                progressFilter.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                progressFilter.setVisibility(View.GONE);
                Toast.makeText(FiltersActivity.this, R.string.filter_stores_fail, Toast.LENGTH_SHORT).show();
            }
        });
        // Shown right after the request is issued, until the answer arrives.
        progressFilter.setVisibility(View.VISIBLE);
    }

}

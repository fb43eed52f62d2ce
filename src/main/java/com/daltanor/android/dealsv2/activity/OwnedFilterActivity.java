/*
 * Edits the shared "my" filter: sort through FilterSortActivity, genre and content type through
 * two tag flow layouts, and a reset menu item that restores the defaults. Each tag change is
 * written straight into FilterHelper's model by updateMenuStatus. filterNewModel is a clone taken
 * in onCreate, and onBackPressed compares it with the live model, setting RESULT_OK only when they
 * differ, which is what makes OwnedActivity refresh. In both tag layouts, position 0 is an
 * exclusive tag: selecting it clears the others, and selecting another tag clears it.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.widget.FlowLayout.FlowLayout;
import com.daltanor.android.dealsv2.widget.FlowLayout.TagAdapter;
import com.daltanor.android.dealsv2.widget.FlowLayout.TagFlowLayout;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.HashSet;
import java.util.Set;

public class OwnedFilterActivity extends ActionBarActivity {
    /**
     * Labels indexed by FilterModel.getSort() for the sort text.
     */
    public String[] sortArray;
    public String[] typeArray;
    public String[] genreArray;
    @BindView(R.id.textFilterSort)
    TextView textFilterSrot;
    @BindView(R.id.flowLayoutGenre)
    TagFlowLayout flowLayoutGenre;
    @BindView(R.id.flowLayoutType)
    TagFlowLayout flowLayoutType;
    MenuItem moreItem;
    private FilterModel filterNewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_owned_filter);

        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        sortArray = getSortArray();
        genreArray = getResources().getStringArray(R.array.arrayFilterGenre);
        typeArray = getResources().getStringArray(R.array.arrayFilterType);
        // Snapshot taken before any edit; onBackPressed compares against it.
        filterNewModel = CommonUtil.getClone(getFilterModel());
        // Also runs initData, so the adapters exist before the selections are applied.
        initFlowLayout();
    }
    /**
     * The filter this screen edits, its sort labels and the sort screen's tag.
     */
    protected FilterModel getFilterModel() {
        return FilterHelper.getInstance().getFilterModelMy();
    }

    protected void setFilterModel(FilterModel filterModel) {
        FilterHelper.getInstance().setFilterModelMy(filterModel);
    }

    protected String[] getSortArray() {
        return getResources().getStringArray(R.array.arrayFilterMySort);
    }

    protected int getSortTag() {
        return FilterSortActivity.TAG_SORT_My;
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }
    /**
     * Copies the live model into the sort text and both tag selections; it needs the adapters set
     * by initFlowLayout.
     */
    private void initData() {
        FilterModel filterModel = getFilterModel();
        textFilterSrot.setText(sortArray[filterModel.getSort()]);
        flowLayoutGenre.getAdapter().setSelectedList(getFilterModel().getSetGenre());
        flowLayoutType.getAdapter().setSelectedList(getFilterModel().getSetType());
        flowLayoutGenre.getAdapter().notifyDataChanged();
        flowLayoutType.getAdapter().notifyDataChanged();
    }

    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayoutGenre.setAdapter(new TagAdapter<String>(genreArray)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.view_tag,
                        flowLayoutGenre, false);
                tv.setText(s);
                return tv;
            }
        });
        flowLayoutGenre.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection falls back to tag 0, so one tag is always selected.
                if (selectPosSet.size() == 0) {
                    flowLayoutGenre.getAdapter().setSelectedList(0);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }
                // Example: with {0} selected, tapping tag 3 gives {0, 3}, and this loop leaves
                // {3}.
                if (selectPosSet.contains(0) && selectPosSet.size() > 1) {
                    Set<Integer> newPosSet = new HashSet<>();
                    for (int pos : flowLayoutGenre.getSelectedList()) {
                        if (pos != 0){
                            newPosSet.add(pos);
                        }
                    }
                    flowLayoutGenre.getAdapter().setSelectedList(newPosSet);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
            }
        });

        flowLayoutGenre.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping tag 0 clears every other genre tag.
                if (position == 0) {
                    flowLayoutGenre.getAdapter().setSelectedList(0);
                    flowLayoutGenre.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
                return false;
            }
        });

        flowLayoutType.setAdapter(new TagAdapter<String>(typeArray)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.view_tag,
                        flowLayoutType, false);
                tv.setText(s);
                return tv;
            }
        });
        flowLayoutType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Same fallback as for genre: no selection means tag 0.
                if (selectPosSet.size() == 0) {
                    flowLayoutType.getAdapter().setSelectedList(0);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }
                // Drops tag 0 when other type tags are selected.
                if (selectPosSet.contains(0) && selectPosSet.size() > 1) {
                    Set<Integer> newPosSet = new HashSet<>();
                    for (int pos : flowLayoutType.getSelectedList()) {
                        if (pos != 0){
                            newPosSet.add(pos);
                        }
                    }
                    flowLayoutType.getAdapter().setSelectedList(newPosSet);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
            }
        });

        flowLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping tag 0 clears every other type tag.
                if (position == 0) {
                    flowLayoutType.getAdapter().setSelectedList(0);
                    flowLayoutType.getAdapter().notifyDataChanged();
                }
                updateMenuStatus();
                return false;
            }
        });
        initData();
    }

    /**
     * Writes both tag selections into the shared model, then enables reset only when the model
     * differs from a default FilterModel. It relies on moreItem, which onCreateOptionsMenu
     * assigns.
     */
    private void updateMenuStatus() {
        getFilterModel().setSetGenre(flowLayoutGenre.getSelectedList());
        getFilterModel().setSetType(flowLayoutType.getSelectedList());
        FilterModel filterModelOriginal = new FilterModel();
        if (filterModelOriginal.equals(getFilterModel())) {
            moreItem.setIcon(R.mipmap.ic_main_search_reset_disable);
            moreItem.setEnabled(false);
        } else {
            moreItem.setIcon(R.mipmap.ic_main_search_reset);
            moreItem.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Syncs the tags first so the comparison sees the latest selection.
        getFilterModel().setSetGenre(flowLayoutGenre.getSelectedList());
        getFilterModel().setSetType(flowLayoutType.getSelectedList());
        // Without RESULT_OK the result stays cancelled and OwnedActivity skips its refresh.
        if (!CommonUtil.filterEquals(filterNewModel, getFilterModel())) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the reset item that onOptionsItemSelected matches.
        int id = 1;
        moreItem = menu.add(0, id, 1, null);
        FilterModel filterModelOriginal = new FilterModel();
        if (filterModelOriginal.equals(getFilterModel())) {
            moreItem.setIcon(R.mipmap.ic_main_search_reset_disable);
            moreItem.setEnabled(false);
        } else {
            moreItem.setIcon(R.mipmap.ic_main_search_reset);
            moreItem.setEnabled(true);
        }
        moreItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.textFilterSort)
    void OnSortClick() {
        Intent intent = new Intent(OwnedFilterActivity.this, FilterSortActivity.class);
        intent.putExtra("TAG", getSortTag());
        // The tag serves as both the extra and the request code. onActivityResult ignores them and
        // the result code, and rereads the sort from the shared model.
        startActivityForResult(intent, getSortTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FilterModel filterModel = getFilterModel();
        textFilterSrot.setText(sortArray[filterModel.getSort()]);
        updateMenuStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Reset replaces the shared model with defaults and rebuilds both layouts, whose
                // initData also rewrites the sort label. filterNewModel is untouched, so going
                // back after a reset from a non-default filter returns RESULT_OK.
                FilterModel oldFilterModel = new FilterModel();
                setFilterModel(oldFilterModel);
                initFlowLayout();
                updateMenuStatus();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}

/*
 * Shows a single-choice list for one filter setting, and which list it shows depends on the int
 * "TAG" extra in the launching intent. The extra picks the label array, the shared FilterHelper
 * model whose current value is passed in as the selection, and the TAG value handed to
 * FilterSortAdapter. FiltersActivity launches this screen with TAG_SORT or TAG_EXPIRES as both the
 * extra and the request code, then re-reads the shared model when it returns.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.adapter.FilterSortAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.Arrays;
import java.util.List;

public class FilterSortActivity extends ActionBarActivity {

    /**
     * Bound in onCreate by ButterKnife.bind, so it is null before that call.
     */
    @BindView(R.id.recyclerSort)
    RecyclerView recyclerSort;
    public String[] sortArray;
    public String[] sortMyArray;
    public String[] sortWishArray;
    public String[] expiresArray;
    FilterSortAdapter sortAdapter;
    /**
     * These four values serve both as the "TAG" extra and as the request codes callers pass to
     * startActivityForResult.
     */
    public static final int TAG_SORT = 1100;
    public static final int TAG_EXPIRES = 1101;
    public static final int TAG_SORT_My = 1102;
    public static final int TAG_SORT_WISH = 1103;

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_filter_sort);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // A missing extra reads as 0, which matches none of the sort tags, so an absent or unknown
        // TAG falls through to the expires list.
        if (getIntent().getIntExtra("TAG", 0) == TAG_SORT) {
            sortArray = getResources().getStringArray(R.array.arrayFilterSort);
            // Entry 1 of the main sort list is replaced with the discount label, formatted with
            // the current currency tag; the replacement happens before the list is wrapped, so the
            // adapter sees the formatted text.
            sortArray[1] = String.format(getString(R.string.label_discount), CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag());
            List<String> typeList = Arrays.asList(sortArray);
            // The adapter gets the labels, the currently stored sort index from the main filter
            // model (the initially selected row), and the tag naming which setting this list is
            // for.
            sortAdapter = new FilterSortAdapter(this, typeList, FilterHelper.getInstance().getFilterModel().getSort(), TAG_SORT);
        }else if (getIntent().getIntExtra("TAG", 0) == TAG_SORT_My) {
            sortMyArray = getResources().getStringArray(R.array.arrayFilterMySort);
            List<String> typeList = Arrays.asList(sortMyArray);
            // The "my" sort list reads its current index from the separate getFilterModelMy model
            // and needs no currency substitution.
            sortAdapter = new FilterSortAdapter(this, typeList, FilterHelper.getInstance().getFilterModelMy().getSort(), TAG_SORT_My);
        }else if (getIntent().getIntExtra("TAG", 0) == TAG_SORT_WISH) {
            sortWishArray = getResources().getStringArray(R.array.arrayFilterWishSort);
            // In the wish sort list the discount entry sits at index 3, not 1, so a different slot
            // is formatted.
            sortWishArray[3] = String.format(getString(R.string.label_discount), CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag());
            List<String> typeList = Arrays.asList(sortWishArray);
            sortAdapter = new FilterSortAdapter(this, typeList, FilterHelper.getInstance().getFilterModelWish().getSort(), TAG_SORT_WISH);
        } else {
            expiresArray = getResources().getStringArray(R.array.arrayFilterExpries);
            List<String> expiresList = Arrays.asList(expiresArray);
            // Expiry shares the main filter model with TAG_SORT but reads getExpires, and it is
            // the only branch that sets a custom title.
            sortAdapter = new FilterSortAdapter(this, expiresList, FilterHelper.getInstance().getFilterModel().getExpires(), TAG_EXPIRES);
            setTitle(getString(R.string.label_filter_expires));
        }
        // The adapter is always assigned before the layout manager is set, and the list lays its
        // rows out vertically.
        recyclerSort.setAdapter(sortAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerSort.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item falls through to the superclass handling.
        return true;
    }


    @Override
    protected void onLoggedOut() {
        // A logout closes this screen instead of leaving a stale filter choice open.
        finish();
    }
}

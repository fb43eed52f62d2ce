package com.daltanor.android.dealsv2.activity;

import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.tallavik.cortex.dealsv2.R;

/**
 * The wishlist's filter: OwnedFilterActivity's screen on the wishlist's filter model and sort list.
 */
public class WishListFilterActivity extends OwnedFilterActivity {

    @Override
    protected FilterModel getFilterModel() {
        return FilterHelper.getInstance().getFilterModelWish();
    }

    @Override
    protected void setFilterModel(FilterModel filterModel) {
        FilterHelper.getInstance().setFilterModelWish(filterModel);
    }

    /**
     * As in FilterSortActivity, slot 3 is the saving, labelled with the currency's symbol.
     */
    @Override
    protected String[] getSortArray() {
        String[] sortArray = getResources().getStringArray(R.array.arrayFilterWishSort);
        sortArray[3] = String.format(getString(R.string.label_discount), CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag());
        return sortArray;
    }

    @Override
    protected int getSortTag() {
        return FilterSortActivity.TAG_SORT_WISH;
    }
}

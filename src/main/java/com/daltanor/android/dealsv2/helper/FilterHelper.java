/*
 * Holds filter state in one lazily created instance: parallel-named store key and value lists, a
 * store name array, and three FilterModel objects for the general, My and Wish filters. Screens
 * share that state by reading and replacing these fields through the getters and setters. init
 * resets everything except the Wish filter, which keeps its model across resets.
 */
package com.daltanor.android.dealsv2.helper;

import com.daltanor.android.dealsv2.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterHelper {
    private List<Integer> intStoreKeyList;
    private List<Integer> intStoreValueList;
    /**
     * Null until setStoreNameList is called, and null again after init.
     */
    private String[] storeNameList;
    private FilterModel filterModel;
    private FilterModel filterModelMy;
    private FilterModel filterModelWish;

    private static FilterHelper filterHelper;

    public static FilterHelper getInstance() {
        if (filterHelper == null) {
            filterHelper = new FilterHelper();
        }
        return filterHelper;
    }

    /**
     * Starts with empty lists and fresh models, while storeNameList stays null.
     */
    public FilterHelper() {
        intStoreKeyList = new ArrayList<Integer>();
        intStoreValueList = new ArrayList<Integer>();
        filterModel = new FilterModel();
        filterModelMy = new FilterModel();
        filterModelWish = new FilterModel();
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes the state every other
     * reader sees.
     */
    public List<Integer> getIntStoreKeyList() {
        return intStoreKeyList;
    }

    public void setIntStoreKeyList(List<Integer> intStoreKeyList) {
        this.intStoreKeyList = intStoreKeyList;
    }

    public List<Integer> getIntStoreValueList() {
        return intStoreValueList;
    }

    public void setIntStoreValueList(List<Integer> intStoreValueList) {
        this.intStoreValueList = intStoreValueList;
    }

    public String[] getStoreNameList() {
        return storeNameList;
    }

    public void setStoreNameList(String[] storeNameList) {
        this.storeNameList = storeNameList;
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    public FilterModel getFilterModelMy() {
        return filterModelMy;
    }

    public FilterModel getFilterModelWish() {
        return filterModelWish;
    }

    public void setFilterModelWish(FilterModel filterModelWish) {
        this.filterModelWish = filterModelWish;
    }

    public void setFilterModelMy(FilterModel filterModelMy) {
        this.filterModelMy = filterModelMy;
    }

    /**
     * filterModelWish is left untouched here, so the Wish filter survives a reset while the other
     * two models and the store data are replaced.
     */
    public void init() {
        filterModel = new FilterModel();
        filterModelMy = new FilterModel();
        intStoreKeyList = new ArrayList<Integer>();
        intStoreValueList = new ArrayList<Integer>();
        storeNameList = null;
    }
}

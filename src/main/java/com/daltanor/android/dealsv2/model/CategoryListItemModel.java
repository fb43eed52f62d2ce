package com.daltanor.android.dealsv2.model;

import java.util.List;

/**
 * One page of a category's games.
 */
public class CategoryListItemModel {
    private int code;
    private List<CategoryModel.ItemsBean.ItemListBean> items;

    public List<CategoryModel.ItemsBean.ItemListBean> getItems() {
        return items;
    }
}

package com.daltanor.android.dealsv2.model;

import java.util.List;

/**
 * The featured categories, each with its first games.
 */
public class CategoryModel {
    private int code;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String CategoryId;
        private String Title;
        private List<ItemListBean> ItemList;

        public String getCategoryId() {
            return CategoryId;
        }

        public String getTitle() {
            return Title;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            ItemList = itemList;
        }

        /**
         * A game of the category: the same item as a category page's.
         */
        public static class ItemListBean extends CategoryItemModel.ItemsBean {
        }
    }
}

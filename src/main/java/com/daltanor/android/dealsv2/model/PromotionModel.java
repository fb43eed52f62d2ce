package com.daltanor.android.dealsv2.model;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions row. Type "4" names a category; the others open their web address.
 */
public class PromotionModel implements Serializable {
    private int code;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        private String Title;
        private String ImageUrl;
        private String TargetUrl;
        private String Type;
        private CategoryBean Category;

        public String getTitle() {
            return Title;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getTargetUrl() {
            return TargetUrl;
        }

        public String getType() {
            return Type;
        }

        public CategoryBean getCategory() {
            return Category;
        }

        public static class CategoryBean implements Serializable {
            private String CategoryId;
            private String Title;

            public String getCategoryId() {
                return CategoryId;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}

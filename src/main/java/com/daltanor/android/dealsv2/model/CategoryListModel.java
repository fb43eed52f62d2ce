/*
 * Describes a category-list response for Gson. It holds a Code string and a list of categories;
 * each category carries per-language text and a list of item beans, and each item can hold rating
 * entries. Gson matches each field name to the JSON key of the same name, which is why the fields
 * are capitalized, and only the hyphenated language keys are mapped with @SerializedName. A
 * missing key leaves its field null, and keys with no matching field are ignored. The classes only
 * hold data: each getter returns the stored reference and each setter replaces it.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level object for the response; Gson creates it through the implicit no-argument constructor
 * and fills its fields by reflection.
 */
public class CategoryListModel {

    /**
     * A String here, unlike the int Code in CouponModel; Gson stores a JSON number as its text, so
     * callers compare it as a string.
     */
    private String Code;
    /**
     * Null when the response has no "Items" key, and an empty list when the array is empty, so
     * callers must handle both.
     */
    private List<CategoryBean> Items;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public List<CategoryBean> getItems() {
        return Items;
    }

    public void setItems(List<CategoryBean> Items) {
        this.Items = Items;
    }



    /**
     * Static, so Gson can create it without an enclosing CategoryListModel.
     */
    public static class CategoryBean {

        private String CategoryId;
        private String Title;
        private String Name;
        /**
         * A nested JSON object parsed into LanguageBean, one text field per language key.
         */
        private LanguageBean Language;
        private String Image;
        /**
         * Items within this category; null when the key is absent.
         */
        private List<CategoryItemBean> ItemList;

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public LanguageBean getLanguage() {
            return Language;
        }

        public void setLanguage(LanguageBean Language) {
            this.Language = Language;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<CategoryItemBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<CategoryItemBean> ItemList) {
            this.ItemList = ItemList;
        }

        /**
         * Each field holds one language's text, keyed by its language code. A key that is absent
         * leaves its field null, so any fallback to another language is up to the caller.
         */
        public static class LanguageBean {

            /**
             * Fields without an annotation use their own name as the key, so renaming one changes
             * which key Gson reads.
             */
            private String en;
            /**
             * "zh-CN" contains a hyphen, which a Java identifier can't, so the key is mapped
             * explicitly; removing the annotation would leave this field always null.
             */
            @SerializedName("zh-CN")
            private String zhCN;
            /**
             * Same hyphen mapping as zhCN, for the "zh-TW" key.
             */
            @SerializedName("zh-TW")
            private String zhTW;
            private String fr;
            private String de;
            private String kr;
            private String ja;
            private String ru;
            private String es;
            /**
             * Same hyphen mapping as zhCN, for the "pt-BR" key.
             */
            @SerializedName("pt-BR")
            private String ptBR;

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getZhCN() {
                return zhCN;
            }

            public void setZhCN(String zhCN) {
                this.zhCN = zhCN;
            }

            public String getZhTW() {
                return zhTW;
            }

            public void setZhTW(String zhTW) {
                this.zhTW = zhTW;
            }

            public String getFr() {
                return fr;
            }

            public void setFr(String fr) {
                this.fr = fr;
            }

            public String getDe() {
                return de;
            }

            public void setDe(String de) {
                this.de = de;
            }

            public String getKr() {
                return kr;
            }

            public void setKr(String kr) {
                this.kr = kr;
            }

            public String getJa() {
                return ja;
            }

            public void setJa(String ja) {
                this.ja = ja;
            }

            public String getRu() {
                return ru;
            }

            public void setRu(String ru) {
                this.ru = ru;
            }

            public String getEs() {
                return es;
            }

            public void setEs(String es) {
                this.es = es;
            }

            public String getPtBR() {
                return ptBR;
            }

            public void setPtBR(String ptBR) {
                this.ptBR = ptBR;
            }
        }

        /**
         * One item within a category. Almost every field is a String, including prices, counts,
         * times and yes/no flags, so values are kept as sent and parsing is left to the reader.
         */
        public static class CategoryItemBean {

            /**
             * The key field for this item; Gson leaves it null if the JSON lacks "ItemId".
             */
            private String ItemId;
            private String ItemTitle;
            private String Status;
            /**
             * A nested object parsed into ItemCoverArtBean, whose shape is defined by that class.
             */
            private ItemCoverArtBean ItemCoverArt;
            private String OriginalUrl;
            /**
             * OriginalPrice, BestPrice, SavePrice and Discount are all text; arithmetic on them
             * needs an explicit parse that can fail on empty or malformed values.
             */
            private String OriginalPrice;
            private String BestPrice;
            private String SavePrice;
            private String Discount;
            private String BestPriceDistributor;
            private String BestPriceDistributorIcon;
            private String ItemType;
            /**
             * Unreleased and Unavailable are Strings, not booleans, so a check must compare text
             * rather than test truth.
             */
            private String Unreleased;
            private String Unavailable;
            /**
             * Coupon counts stay as text; Gson stores a JSON number here as its string form.
             */
            private String TotalCoupons;
            private String RemainingCoupons;
            private String CouponCode;
            /**
             * The coupon time fields are Strings with no format applied here, so parsing and time
             * zones are left to the caller.
             */
            private String CouponStartTime;
            private String CouponEndTime;
            private String CouponCloseTime;
            private String CouponCurrentPrice;
            private String CouponExpired;
            private String ItemContentType;
            private String ItemPromotionTime;
            private String AvailableTime;
            /**
             * The Source price and currency fields are kept apart from the Best and Original
             * prices above.
             */
            private String SourceOriginalPrice;
            private String SourceCurrentPrice;
            private String SourceCurrency;
            /**
             * IsGiveawayCoupon and IsCompleteTask are flags stored as text, like the other yes/no
             * fields.
             */
            private String IsGiveawayCoupon;
            private String IsCompleteTask;
            private String GiveawayDashboardUrl;
            private String Label;
            private String HumbleBundleTotal;
            private String HumbleBundleTitle;
            private String AlreadyOwned;
            private String Interesting;
            private String OwnedPlatform;
            /**
             * The only list of Integers. A non-numeric element makes Gson throw while parsing the
             * whole response.
             */
            private List<Integer> ItemGenre;
            /**
             * Parsed into RatingBean entries; null when the key is absent.
             */
            private List<RatingBean> Rating;
            /**
             * Declared last, though its accessors sit with the coupon accessors; Gson ignores
             * field order.
             */
            private String ShowCouponLeft;

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public void setItemTitle(String ItemTitle) {
                this.ItemTitle = ItemTitle;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public ItemCoverArtBean getItemCoverArt() {
                return ItemCoverArt;
            }

            public void setItemCoverArt(ItemCoverArtBean ItemCoverArt) {
                this.ItemCoverArt = ItemCoverArt;
            }

            public String getOriginalUrl() {
                return OriginalUrl;
            }

            public void setOriginalUrl(String OriginalUrl) {
                this.OriginalUrl = OriginalUrl;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public String getBestPrice() {
                return BestPrice;
            }

            public void setBestPrice(String BestPrice) {
                this.BestPrice = BestPrice;
            }

            public String getSavePrice() {
                return SavePrice;
            }

            public void setSavePrice(String SavePrice) {
                this.SavePrice = SavePrice;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public String getBestPriceDistributor() {
                return BestPriceDistributor;
            }

            public void setBestPriceDistributor(String BestPriceDistributor) {
                this.BestPriceDistributor = BestPriceDistributor;
            }

            public String getBestPriceDistributorIcon() {
                return BestPriceDistributorIcon;
            }

            public void setBestPriceDistributorIcon(String BestPriceDistributorIcon) {
                this.BestPriceDistributorIcon = BestPriceDistributorIcon;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public String getUnreleased() {
                return Unreleased;
            }

            public void setUnreleased(String Unreleased) {
                this.Unreleased = Unreleased;
            }

            public String getUnavailable() {
                return Unavailable;
            }

            public void setUnavailable(String Unavailable) {
                this.Unavailable = Unavailable;
            }

            public String getTotalCoupons() {
                return TotalCoupons;
            }

            public void setTotalCoupons(String TotalCoupons) {
                this.TotalCoupons = TotalCoupons;
            }

            public String getRemainingCoupons() {
                return RemainingCoupons;
            }

            public void setRemainingCoupons(String RemainingCoupons) {
                this.RemainingCoupons = RemainingCoupons;
            }

            public String getCouponCode() {
                return CouponCode;
            }

            public void setCouponCode(String CouponCode) {
                this.CouponCode = CouponCode;
            }

            public String getCouponStartTime() {
                return CouponStartTime;
            }

            public void setCouponStartTime(String CouponStartTime) {
                this.CouponStartTime = CouponStartTime;
            }

            public String getCouponEndTime() {
                return CouponEndTime;
            }

            public void setCouponEndTime(String CouponEndTime) {
                this.CouponEndTime = CouponEndTime;
            }

            public String getCouponCloseTime() {
                return CouponCloseTime;
            }

            public void setCouponCloseTime(String CouponCloseTime) {
                this.CouponCloseTime = CouponCloseTime;
            }

            public String getCouponCurrentPrice() {
                return CouponCurrentPrice;
            }

            public void setCouponCurrentPrice(String CouponCurrentPrice) {
                this.CouponCurrentPrice = CouponCurrentPrice;
            }

            /**
             * Returns the raw text; no default is supplied when the key is missing.
             */
            public String getShowCouponLeft() {
                return ShowCouponLeft;
            }

            public void setShowCouponLeft(String ShowCouponLeft) {
                this.ShowCouponLeft = ShowCouponLeft;
            }

            public String getCouponExpired() {
                return CouponExpired;
            }

            public void setCouponExpired(String CouponExpired) {
                this.CouponExpired = CouponExpired;
            }

            public String getItemContentType() {
                return ItemContentType;
            }

            public void setItemContentType(String ItemContentType) {
                this.ItemContentType = ItemContentType;
            }

            public String getItemPromotionTime() {
                return ItemPromotionTime;
            }

            public void setItemPromotionTime(String ItemPromotionTime) {
                this.ItemPromotionTime = ItemPromotionTime;
            }

            public String getAvailableTime() {
                return AvailableTime;
            }

            public void setAvailableTime(String AvailableTime) {
                this.AvailableTime = AvailableTime;
            }

            public String getSourceOriginalPrice() {
                return SourceOriginalPrice;
            }

            public void setSourceOriginalPrice(String SourceOriginalPrice) {
                this.SourceOriginalPrice = SourceOriginalPrice;
            }

            public String getSourceCurrentPrice() {
                return SourceCurrentPrice;
            }

            public void setSourceCurrentPrice(String SourceCurrentPrice) {
                this.SourceCurrentPrice = SourceCurrentPrice;
            }

            public String getSourceCurrency() {
                return SourceCurrency;
            }

            public void setSourceCurrency(String SourceCurrency) {
                this.SourceCurrency = SourceCurrency;
            }


            public String getIsGiveawayCoupon() {
                return IsGiveawayCoupon;
            }

            public void setIsGiveawayCoupon(String IsGiveawayCoupon) {
                this.IsGiveawayCoupon = IsGiveawayCoupon;
            }

            public String getIsCompleteTask() {
                return IsCompleteTask;
            }

            public void setIsCompleteTask(String IsCompleteTask) {
                this.IsCompleteTask = IsCompleteTask;
            }

            public String getGiveawayDashboardUrl() {
                return GiveawayDashboardUrl;
            }

            public void setGiveawayDashboardUrl(String GiveawayDashboardUrl) {
                this.GiveawayDashboardUrl = GiveawayDashboardUrl;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getHumbleBundleTotal() {
                return HumbleBundleTotal;
            }

            public void setHumbleBundleTotal(String HumbleBundleTotal) {
                this.HumbleBundleTotal = HumbleBundleTotal;
            }

            public String getHumbleBundleTitle() {
                return HumbleBundleTitle;
            }

            public void setHumbleBundleTitle(String HumbleBundleTitle) {
                this.HumbleBundleTitle = HumbleBundleTitle;
            }

            public String getAlreadyOwned() {
                return AlreadyOwned;
            }

            public void setAlreadyOwned(String AlreadyOwned) {
                this.AlreadyOwned = AlreadyOwned;
            }

            public String getInteresting() {
                return Interesting;
            }

            public void setInteresting(String Interesting) {
                this.Interesting = Interesting;
            }

            public String getOwnedPlatform() {
                return OwnedPlatform;
            }

            public void setOwnedPlatform(String OwnedPlatform) {
                this.OwnedPlatform = OwnedPlatform;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<Integer> getItemGenre() {
                return ItemGenre;
            }

            public void setItemGenre(List<Integer> ItemGenre) {
                this.ItemGenre = ItemGenre;
            }

            /**
             * Returns the stored list itself, so a caller's changes reach this bean.
             */
            public List<RatingBean> getRating() {
                return Rating;
            }

            public void setRating(List<RatingBean> Rating) {
                this.Rating = Rating;
            }

            /**
             * One rating entry; both the value and Num are kept as text.
             */
            public static class RatingBean {

                /**
                 * The field shares its name with the enclosing bean's Rating list, but the two
                 * belong to different classes and don't conflict.
                 */
                private String Rating;
                private String Num;

                public String getRating() {
                    return Rating;
                }

                public void setRating(String Rating) {
                    this.Rating = Rating;
                }

                public String getNum() {
                    return Num;
                }

                public void setNum(String Num) {
                    this.Num = Num;
                }
            }
        }
    }
}

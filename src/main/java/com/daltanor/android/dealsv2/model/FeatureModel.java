/*
 * Nested, mutable beans that mirror a JSON feature list: an int Code plus a list of FeatureBean
 * entries. Each entry carries display strings, an int FeatureType, and two optional nested
 * objects. FeatureGameInfoBean holds price, coupon and ownership data with a list of ratings, and
 * CategoryBean holds an id with localized names. There is no logic beyond getters and setters, so
 * every value is stored exactly as received. Field names act as JSON keys under Gson's default
 * naming, and SerializedName is used only where a key is not a legal Java name.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and so is every nested bean, because default Java serialization writes each
 * non-transient field and fails with NotSerializableException on the first object in the graph
 * that is not serializable.
 */
public class FeatureModel implements Serializable {

    /**
     * A fixed UID keeps earlier serialized streams readable after compatible edits, while changing
     * the number makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 405539982500604199L;
    /**
     * These are int values for FeatureBean.FeatureType, but that field is a plain int, so
     * setFeatureType and deserialization accept any number, not just 1 to 4. An entry with no type
     * key reads as 0, which matches none of these constants.
     */
    public static final int Feature_URL = 1;
    public static final int Feature_ITEM = 2;
    public static final int Feature_COUPON = 3;
    public static final int Feature_CATEGORY = 4;

    /**
     * The capitalized names are also the JSON keys, so renaming a field changes which key fills
     * it. Code stays 0 when its key is absent.
     */
    private int Code;
    /**
     * This is null rather than an empty list when the key is missing. getItems hands out this same
     * list object, so edits by a caller change the model itself.
     */
    private List<FeatureBean> Items;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<FeatureBean> getItems() {
        return Items;
    }

    public void setItems(List<FeatureBean> Items) {
        this.Items = Items;
    }

    /**
     * Flat display fields plus two nested objects, FeatureGameInfo and Category. No code here ties
     * either one to FeatureType, and each is null when its key is missing.
     */
    public static class FeatureBean implements Serializable {

        private static final long serialVersionUID = -7633801847723942248L;

        private String FeatureImageUrl;
        private String FeatureGameUrl;
        private String FeatureTitle;
        private int FeatureType;
        /**
         * This id is separate from FeatureGameInfoBean.ItemId, and nothing here keeps the two in
         * step.
         */
        private String FeatureItemId;
        private FeatureGameInfoBean FeatureGameInfo;
        /**
         * FeatureGameInfoBean has its own Label field, read from a different JSON level, so the
         * two can differ.
         */
        private String Label;
        /**
         * These are kept as strings exactly as received, so any number or flag inside them must be
         * parsed by whoever reads them, and a missing key gives null.
         */
        private String ShowPrice;
        private String ShowLabel;
        private String NewTag;
        private String Title;
        private CategoryBean Category;

        public FeatureGameInfoBean getFeatureGameInfo() {
            return FeatureGameInfo;
        }

        public void setFeatureGameInfo(FeatureGameInfoBean FeatureGameInfo) {
            this.FeatureGameInfo = FeatureGameInfo;
        }

        public String getFeatureImageUrl() {
            return FeatureImageUrl;
        }

        public void setFeatureImageUrl(String FeatureImageUrl) {
            this.FeatureImageUrl = FeatureImageUrl;
        }

        public String getFeatureGameUrl() {
            return FeatureGameUrl;
        }

        public void setFeatureGameUrl(String FeatureGameUrl) {
            this.FeatureGameUrl = FeatureGameUrl;
        }

        public String getFeatureTitle() {
            return FeatureTitle;
        }

        public void setFeatureTitle(String FeatureTitle) {
            this.FeatureTitle = FeatureTitle;
        }

        public int getFeatureType() {
            return FeatureType;
        }

        public void setFeatureType(int FeatureType) {
            this.FeatureType = FeatureType;
        }

        public String getFeatureItemId() {
            return FeatureItemId;
        }

        public void setFeatureItemId(String FeatureItemId) {
            this.FeatureItemId = FeatureItemId;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getShowPrice() {
            return ShowPrice;
        }

        public void setShowPrice(String ShowPrice) {
            this.ShowPrice = ShowPrice;
        }

        public String getShowLabel() {
            return ShowLabel;
        }

        public void setShowLabel(String ShowLabel) {
            this.ShowLabel = ShowLabel;
        }

        public String getNewTag() {
            return NewTag;
        }

        public void setNewTag(String NewTag) {
            this.NewTag = NewTag;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public CategoryBean getCategory() {
            return Category;
        }

        public void setCategory(CategoryBean Category) {
            this.Category = Category;
        }

        /**
         * Holds price, coupon and ownership data for one item. The flags arrive in mixed types:
         * the int ones read as 0 when missing and the String ones read as null. A check written
         * for one kind of flag therefore does not carry over to the other.
         */
        public static class FeatureGameInfoBean implements Serializable {
            private static final long serialVersionUID = 3770365743270654400L;

            private String ItemId;
            private String ItemTitle;
            private String Status;
            private ItemCoverArtBean ItemCoverArt;
            private String BestPriceDistributorIcon;
            private String OriginalUrl;
            /**
             * Prices are kept as text, so no rounding or currency handling happens here. Comparing
             * two prices needs both parsed first, and the caller must handle a null or non-numeric
             * value.
             */
            private String OriginalPrice;
            private String BestPrice;
            private String SavePrice;
            /**
             * Discount is a whole number, so a fractional JSON value such as 12.5 makes Gson
             * reject the input instead of truncating it.
             */
            private int Discount;
            private int BestPriceDistributor;
            private String ItemType;
            private int Unreleased;
            private String Unavailable;
            /**
             * TotalCoupons and RemainingCoupons are independent ints, and nothing here keeps
             * RemainingCoupons at or below TotalCoupons or stops either from going negative.
             */
            private int TotalCoupons;
            private int RemainingCoupons;
            private String CouponCode;
            /**
             * Coupon times are unparsed strings, so any ordering, such as start before end before
             * close, is left to the code that reads them.
             */
            private String CouponStartTime;
            private String CouponEndTime;
            private String CouponCloseTime;
            private String CouponCurrentPrice;
            private int ShowCouponLeft;
            private int CouponExpired;
            private String ItemContentType;
            private String ItemPromotionTime;
            private String OwnedPlatform;
            private int AlreadyOwned;
            private String AvailableTime;
            /**
             * The source prices come with their own SourceCurrency string, while OriginalPrice and
             * BestPrice have no currency field in this bean.
             */
            private String SourceOriginalPrice;
            private String SourceCurrentPrice;
            private String SourceCurrency;
            private String IsGiveawayCoupon;
            private int IsCompleteTask;
            private String GiveawayDashboardUrl;
            private String Label;
            private int HumbleBundleTotal;
            private String HumbleBundleTitle;
            private int Interesting;
            /**
             * The elements are boxed Integers, so a null inside the JSON array comes through as a
             * null element, and unboxing it throws NullPointerException.
             */
            private List<Integer> ItemGenre;
            /**
             * Each element is a RatingBean with two strings. The list itself is null when the key
             * is missing.
             */
            private List<RatingBean> Rating;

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

            public String getBestPriceDistributorIcon() {
                return BestPriceDistributorIcon;
            }

            public void setBestPriceDistributorIcon(String BestPriceDistributorIcon) {
                this.BestPriceDistributorIcon = BestPriceDistributorIcon;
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

            public int getDiscount() {
                return Discount;
            }

            public void setDiscount(int Discount) {
                this.Discount = Discount;
            }

            public int getBestPriceDistributor() {
                return BestPriceDistributor;
            }

            public void setBestPriceDistributor(int BestPriceDistributor) {
                this.BestPriceDistributor = BestPriceDistributor;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public int getUnreleased() {
                return Unreleased;
            }

            public void setUnreleased(int Unreleased) {
                this.Unreleased = Unreleased;
            }

            public String getUnavailable() {
                return Unavailable;
            }

            public void setUnavailable(String Unavailable) {
                this.Unavailable = Unavailable;
            }

            public int getTotalCoupons() {
                return TotalCoupons;
            }

            public void setTotalCoupons(int TotalCoupons) {
                this.TotalCoupons = TotalCoupons;
            }

            public int getRemainingCoupons() {
                return RemainingCoupons;
            }

            public void setRemainingCoupons(int RemainingCoupons) {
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

            public int getShowCouponLeft() {
                return ShowCouponLeft;
            }

            public void setShowCouponLeft(int ShowCouponLeft) {
                this.ShowCouponLeft = ShowCouponLeft;
            }

            public int getCouponExpired() {
                return CouponExpired;
            }

            public void setCouponExpired(int CouponExpired) {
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

            public int getIsCompleteTask() {
                return IsCompleteTask;
            }

            public void setIsCompleteTask(int IsCompleteTask) {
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

            public int getHumbleBundleTotal() {
                return HumbleBundleTotal;
            }

            public void setHumbleBundleTotal(int HumbleBundleTotal) {
                this.HumbleBundleTotal = HumbleBundleTotal;
            }

            public String getHumbleBundleTitle() {
                return HumbleBundleTitle;
            }

            public void setHumbleBundleTitle(String HumbleBundleTitle) {
                this.HumbleBundleTitle = HumbleBundleTitle;
            }

            public int getAlreadyOwned() {
                return AlreadyOwned;
            }

            public void setAlreadyOwned(int AlreadyOwned) {
                this.AlreadyOwned = AlreadyOwned;
            }

            public int getInteresting() {
                return Interesting;
            }

            public void setInteresting(int Interesting) {
                this.Interesting = Interesting;
            }

            public String getOwnedPlatform() {
                return OwnedPlatform;
            }

            public void setOwnedPlatform(String OwnedPlatform) {
                this.OwnedPlatform = OwnedPlatform;
            }

            /**
             * Returns the stored list itself. Java serialization of this bean needs the runtime
             * list class to be Serializable, which holds for the ArrayList that Gson builds by
             * default.
             */
            public List<Integer> getItemGenre() {
                return ItemGenre;
            }

            public void setItemGenre(List<Integer> ItemGenre) {
                this.ItemGenre = ItemGenre;
            }

            public List<RatingBean> getRating() {
                return Rating;
            }

            public void setRating(List<RatingBean> Rating) {
                this.Rating = Rating;
            }

            /**
             * Its field Rating shares a name with the list field that holds these beans, but the
             * two are read from different JSON levels.
             */
            public static class RatingBean implements Serializable {
                private static final long serialVersionUID = -6631655146191402138L;
                private String Rating;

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

                /**
                 * This field is declared after its accessors, and its position in the source has
                 * no effect on Gson mapping or on the getters.
                 */
                private String Num;
            }
        }

        /**
         * Combines a category identity with localized names in LanguageBean. CategoryId is a
         * String, so ids must be compared with equals rather than ==.
         */
        public static class CategoryBean implements Serializable {
            private static final long serialVersionUID = -8546575852768333413L;

            private String CategoryId;
            private String Name;
            private String Title;

            public LanguageBean getLanguage() {
                return Language;
            }

            public void setLanguage(LanguageBean Language) {
                this.Language = Language;
            }

            public String getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(String CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * This is null when the category has no language object, so a call like
             * getLanguage().getEn() needs a null check first.
             */
            private LanguageBean Language;

            /**
             * Holds one optional string per language key, and a missing key leaves its field null.
             * A caller choosing text for a locale needs its own fallback, for example to en.
             */
            public static class LanguageBean implements Serializable {
                private static final long serialVersionUID = 6600953735378532618L;

                private String en;
                /**
                 * Hyphenated JSON keys are not legal Java names, so SerializedName maps zh-CN onto
                 * zhCN. Without the annotation Gson would look for a key spelled zhCN and leave
                 * the field null.
                 */
                @SerializedName("zh-CN")
                private String zhCN;
                @SerializedName("zh-TW")
                private String zhTW;
                private String fr;
                private String de;
                private String kr;
                private String ja;
                private String ru;
                private String es;
                /**
                 * pt-BR is mapped the same way. The plain two-letter keys need no annotation
                 * because the field names already match them.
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
        }
    }
}

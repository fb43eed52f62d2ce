/*
 * Turns JSON text into deal-listing objects with Gson: a result holding an integer code and a list
 * of items, each item with an optional nested cover-art object. Each of the three classes offers
 * the same four static parsers: read the whole string as one object or as an array, or first parse
 * it with org.json, take the text under a named key, and give that to Gson. Gson fills fields by
 * reflection using the field names exactly as written, so renaming a field changes which JSON key
 * it reads. The keyed parsers catch only JSONException; Gson's own errors reach the caller from
 * every parser.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top level of the payload; Gson builds it and then the nested ItemsBean and ItemCoverArtBean
 * objects in one pass, following the field types.
 */
public class CategoryItemModel {

    /**
     * Stays 0 when the JSON has no "code" key, so a missing code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null, not an empty list, when "items" is absent or JSON null; callers must check before
     * iterating.
     */
    private List<ItemsBean> items;

    /**
     * The string must hold one JSON object; malformed text throws Gson's unchecked
     * JsonSyntaxException out of this method, and a null string yields null.
     */
    public static CategoryItemModel objectFromData(String str) {

        return new Gson().fromJson(str, CategoryItemModel.class);
    }

    /**
     * For wrapped payloads, e.g. str = {"data":{"code":0,"items":[]}} with key "data" parses the
     * inner object.
     */
    public static CategoryItemModel objectFromData(String str, String key) {

        try {
            // Throws JSONException unless str is a JSON object; that exception and a missing key
            // are the only failures caught below.
            JSONObject jsonObject = new JSONObject(str);

            // Parsing runs twice: org.json reads the outer text and Gson re-reads the extracted
            // text. A Gson error inside this try is not a JSONException and still propagates.
            return new Gson().fromJson(jsonObject.getString(key), CategoryItemModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so null here means the outer text was not an object
        // or the key was missing.
        return null;
    }

    public static List<CategoryItemModel> arrayCategoryItem2ModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime; with a raw
        // List, Gson would fill the list with maps instead of CategoryItemModel objects.
        Type listType = new TypeToken<ArrayList<CategoryItemModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Same wrapping as the keyed single-object parser, but the value under key must be a JSON
     * array.
     */
    public static List<CategoryItemModel> arrayCategoryItem2ModelFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<CategoryItemModel>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failure gives a new empty list here, unlike the keyed object parsers, which give null;
        // callers can iterate the result without a null check only on this path.
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One deal entry. The capitalised field names are the JSON keys themselves, since no naming
     * policy or per-field annotation is set on the Gson instances.
     */
    public static class ItemsBean {

        /**
         * Exact-name matching: "ItemId" fills this field, while "itemId" or "item_id" is ignored
         * and leaves it at 0.
         */
        private int ItemId;
        private String ItemTitle;
        private int ItemSourceDataId;
        private int Status;
        /**
         * A nested JSON object under "ItemCoverArt" becomes an ItemCoverArtBean; when absent it
         * stays null.
         */
        private ItemCoverArtBean ItemCoverArt;
        private String Identifier;
        private String OriginalUrl;
        /**
         * Prices are kept as the server's text. Gson also accepts a JSON number here and stores
         * its text, e.g. 19.99 becomes "19.99", so no arithmetic is done on these values.
         */
        private String OriginalPrice;
        private String BestPrice;
        private String SavePrice;
        /**
         * Int fields accept a quoted number too, e.g. "Discount":"35" gives 35; text such as "35%"
         * or a fractional value makes Gson throw and the whole parse fails.
         */
        private int Discount;
        private String BestPriceDistributor;
        private String BestPriceDistributorIcon;
        /**
         * Held as int, so a JSON number beyond the int range makes Gson throw rather than wrap.
         */
        private int PriceUpdateTime;
        private int ItemType;
        private int Unreleased;
        /**
         * A string, unlike the int flags near it, so a JSON boolean true arrives as "true" and a
         * number as its digits.
         */
        private String Unavailable;
        private int TotalCoupons;
        private int RemainingCoupons;
        private String CouponCode;
        private String CouponStartTime;
        private String CouponEndTime;
        private String CouponCloseTime;
        private String CouponCurrentPrice;
        private int ShowCouponLeft;
        private int CouponExpired;
        private String ItemContentType;
        private String ItemPromotionTime;
        private String AvailableTime;
        private String SourceOriginalPrice;
        private String SourceCurrentPrice;
        private String SourceCurrency;
        /**
         * Also a string; code reading it compares text, not a boolean or an int flag.
         */
        private String IsGiveawayCoupon;
        private int IsCompleteTask;
        private String GiveawayDashboardUrl;
        private String Label;
        /**
         * Gson builds a list of strings from a JSON array here; null if the key is absent.
         */
        private List<String> ItemGenre;
        private String OwnedPlatform;
        private String HumbleBundleTitle;

        /**
         * These three int fields, like the others, read 0 when their keys are missing.
         */
        private int HumbleBundleTotal;
        private int AlreadyOwned;
        private int Interesting;

        /**
         * Parses a single item without the surrounding code and items wrapper.
         */
        public static ItemsBean objectFromData(String str) {

            return new Gson().fromJson(str, ItemsBean.class);
        }

        /**
         * Keyed form for an item held under a key of a larger object; it returns null on
         * JSONException.
         */
        public static ItemsBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ItemsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Parses a bare JSON array of items; the TypeToken carries the ItemsBean element type to
         * Gson.
         */
        public static List<ItemsBean> arrayItemsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ItemsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array form; a missing key or an outer text that is not an object gives a new empty
         * list.
         */
        public static List<ItemsBean> arrayItemsBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ItemsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String ItemTitle) {
            this.ItemTitle = ItemTitle;
        }

        public int getItemSourceDataId() {
            return ItemSourceDataId;
        }

        public void setItemSourceDataId(int ItemSourceDataId) {
            this.ItemSourceDataId = ItemSourceDataId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public ItemCoverArtBean getItemCoverArt() {
            return ItemCoverArt;
        }

        public void setItemCoverArt(ItemCoverArtBean ItemCoverArt) {
            this.ItemCoverArt = ItemCoverArt;
        }

        public String getIdentifier() {
            return Identifier;
        }

        public void setIdentifier(String Identifier) {
            this.Identifier = Identifier;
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

        public int getPriceUpdateTime() {
            return PriceUpdateTime;
        }

        public void setPriceUpdateTime(int PriceUpdateTime) {
            this.PriceUpdateTime = PriceUpdateTime;
        }

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int ItemType) {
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

        /**
         * This and the getters and setters below use a lower-case parameter name, so they assign
         * without "this"; Gson ignores accessors and reads the fields directly either way.
         */
        public int getHumbleBundleTotal() {
            return HumbleBundleTotal;
        }

        public void setHumbleBundleTotal(int humbleBundleTotal) {
            HumbleBundleTotal = humbleBundleTotal;
        }

        public String getHumbleBundleTitle() {

            return HumbleBundleTitle;
        }

        public void setHumbleBundleTitle(String humbleBundleTitle) {
            HumbleBundleTitle = humbleBundleTitle;
        }

        public int getAlreadyOwned() {
            return AlreadyOwned;
        }

        public void setAlreadyOwned(int alreadyOwned) {
            AlreadyOwned = alreadyOwned;
        }

        public int getInteresting() {
            return Interesting;
        }

        public void setInteresting(int interesting) {
            Interesting = interesting;
        }

        public String getOwnedPlatform() {
            return OwnedPlatform;
        }

        public void setOwnedPlatform(String ownedPlatform) {
            OwnedPlatform = ownedPlatform;
        }

        public List<String> getItemGenre() {
            return ItemGenre;
        }

        public void setItemGenre(List<String> ItemGenre) {
            this.ItemGenre = ItemGenre;
        }

        /**
         * Cover-art links for an item in three sizes, each read from a key matching its field
         * name; each is null when absent.
         */
        public static class ItemCoverArtBean {

            private String FullImageUrl;
            private String BigImageUrl;
            private String SmallImageUrl;

            /**
             * Same four parsing entry points as the outer classes, for use on a cover-art object
             * alone.
             */
            public static ItemCoverArtBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemCoverArtBean.class);
            }

            /**
             * Returns null on JSONException, like the other keyed single-object parsers.
             */
            public static ItemCoverArtBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ItemCoverArtBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * The TypeToken keeps ItemCoverArtBean as the element type so Gson builds typed
             * objects rather than maps.
             */
            public static List<ItemCoverArtBean> arrayItemCoverArtBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ItemCoverArtBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; on JSONException it falls through to a new empty list.
             */
            public static List<ItemCoverArtBean> arrayItemCoverArtBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<ItemCoverArtBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            /**
             * The getters return the stored references directly; no default or fallback URL is
             * substituted when a size is missing.
             */
            public String getFullImageUrl() {
                return FullImageUrl;
            }

            public void setFullImageUrl(String FullImageUrl) {
                this.FullImageUrl = FullImageUrl;
            }

            public String getBigImageUrl() {
                return BigImageUrl;
            }

            public void setBigImageUrl(String BigImageUrl) {
                this.BigImageUrl = BigImageUrl;
            }

            public String getSmallImageUrl() {
                return SmallImageUrl;
            }

            public void setSmallImageUrl(String SmallImageUrl) {
                this.SmallImageUrl = SmallImageUrl;
            }
        }
    }
}

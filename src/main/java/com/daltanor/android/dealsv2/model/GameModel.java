/*
 * Describes one deal item as Gson reads it from JSON, plus a nested cover-art type that is parsed
 * the same way. Gson fills the private fields by reflection and matches each JSON key to a field
 * name exactly, so the capitalised names are the wire format: renaming a field silently leaves it
 * at its default. Each static factory builds a fresh Gson on every call and shares no state. The
 * keyed variants first parse the text with org.json, take one member by key, then hand that
 * member's text to Gson.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GameModel {
    /**
     * Number fields missing from the JSON stay 0 and text fields stay null, so a 0 here cannot be
     * told apart from an absent key.
     */
    private int ItemId;
    private String ItemTitle;
    private int ItemSourceDataId;
    private int Status;
    /**
     * Nested JSON object that stays null when its key is absent, so callers must check it before
     * reading any image URL.
     */
    private ItemCoverArtBean ItemCoverArt;
    private String Identifier;
    private String OriginalUrl;
    /**
     * Prices are strings, so Gson keeps the text exactly as received, and a numeric JSON value
     * also arrives as its text; any arithmetic needs the caller to parse it first.
     */
    private String OriginalPrice;
    private String BestPrice;
    private String SavePrice;
    /**
     * Because this is an int, a fractional JSON value such as 12.5 makes Gson throw instead of
     * rounding.
     */
    private int Discount;
    private String BestPriceDistributor;
    private String BestPriceDistributorIcon;
    private int PriceUpdateTime;
    private int ItemType;
    private int Unreleased;
    private int Unavailable;
    private int TotalCoupons;
    private int RemainingCoupons;
    private String CouponCode;
    private String CouponStartTime;
    private String CouponEndTime;
    private String CouponCloseTime;
    private String CouponCurrentPrice;
    private int ShowCouponLeft;
    private int CouponExpired;
    private int ItemContentType;
    private String ItemPromotionTime;
    private String AvailableTime;
    private String SourceOriginalPrice;
    private String SourceCurrentPrice;
    private String SourceCurrency;
    private String IsGiveawayCoupon;
    private int IsCompleteTask;
    private String GiveawayDashboardUrl;
    private String Label;
    private int HumbleBundleTotal;
    private String HumbleBundleTitle;
    private int AlreadyOwned;
    private int Interesting;
    private String OwnedPlatform;
    /**
     * Filled from a JSON array of strings; an absent key leaves null, not an empty list.
     */
    private List<String> ItemGenre;

    /**
     * Parses str as one JSON object. Gson returns null for null input and throws
     * JsonSyntaxException on malformed text, which this method does not catch.
     */
    public static GameModel objectFromData(String str) {
        return new Gson().fromJson(str, GameModel.class);
    }

    /**
     * For example, str {"data":{"ItemId":7}} with key data gives an item whose getItemId() is 7. A
     * missing key, or a str that is not a JSON object, raises JSONException, which is printed and
     * turned into a null result.
     */
    public static GameModel objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Relies on Android's org.json getString turning a nested object into its JSON text,
            // which Gson then parses a second time.
            return new Gson().fromJson(jsonObject.getString(key), GameModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Expects str to be a top-level JSON array; a JSON object instead makes Gson throw
     * JsonSyntaxException.
     */
    public static List<GameModel> arrayGame2ModelFromData(String str) {
        // The anonymous TypeToken subclass keeps the element type at runtime; without it Gson
        // would build generic maps instead of GameModel elements.
        Type listType = new TypeToken<ArrayList<GameModel>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Same key lookup as the keyed object factory, but failure yields an empty list instead of
     * null, so callers can iterate without a null check.
     */
    public static List<GameModel> arrayGame2ModelFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<GameModel>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException; Gson parse errors still propagate to the caller.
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

    public int getUnavailable() {
        return Unavailable;
    }

    public void setUnavailable(int Unavailable) {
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

    public int getItemContentType() {
        return ItemContentType;
    }

    public void setItemContentType(int ItemContentType) {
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

    public List<String> getItemGenre() {
        return ItemGenre;
    }

    public void setItemGenre(List<String> ItemGenre) {
        this.ItemGenre = ItemGenre;
    }

    /**
     * Being static, it needs no enclosing GameModel instance. It is a different type from the
     * top-level ItemCoverArtBean even though the fields match.
     */
    public static class ItemCoverArtBean {
        private String FullImageUrl;
        private String BigImageUrl;
        private String SmallImageUrl;

        /**
         * Same parsing pattern as the GameModel factories, applied to a cover-art object on its
         * own.
         */
        public static ItemCoverArtBean objectFromData(String str) {
            return new Gson().fromJson(str, ItemCoverArtBean.class);
        }

        /**
         * Returns null on a missing key or an outer string that is not a JSON object.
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

        public static List<ItemCoverArtBean> arrayItemCoverArtBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ItemCoverArtBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list on a missing key, mirroring the GameModel list factory.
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

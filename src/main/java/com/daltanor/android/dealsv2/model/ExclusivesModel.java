/*
 * Holds one exclusive-deal record as a flat, mutable set of fields: item identity, prices, coupon
 * details, promotion data, genre ids and a list of nested rating entries. Every method is a plain
 * getter or setter that reads or writes one field, with no parsing, validation or derived values,
 * so any meaning or consistency between fields is left to the code that fills and reads the
 * object. Prices, counts, times and flags are all stored as text.
 */
package com.daltanor.android.dealsv2.model;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null until its setter runs. The class does not override equals or hashCode, so two instances
 * holding identical values are still unequal under equals and count as distinct keys in hash-based
 * collections.
 */
public class ExclusivesModel {
    /**
     * Field names keep their leading capitals. Renaming one changes the name seen by any
     * reflection-based binding but leaves the getter and setter names as they are.
     */
    private String ItemId;
    private String ItemTitle;
    private String Status;
    /**
     * The setter keeps the given reference as is, so the cover-art object is shared with whoever
     * passed it in, and it can be null.
     */
    private ItemCoverArtBean ItemCoverArt;
    private String OriginalUrl;
    /**
     * OriginalPrice, BestPrice, SavePrice and Discount are independent strings. Nothing here
     * checks that one is derived from the others or that any of them is numeric, so a caller that
     * does arithmetic must parse each value and handle null or non-numeric text.
     */
    private String OriginalPrice;
    private String BestPrice;
    private String SavePrice;
    private String Discount;
    private String BestPriceDistributor;
    private String BestPriceDistributorIcon;
    private String ItemType;
    /**
     * Unreleased and Unavailable hold flags as text rather than booleans, so a comparison must
     * match the exact string the data source uses.
     */
    private String Unreleased;
    private String Unavailable;
    /**
     * TotalCoupons and RemainingCoupons are separate strings, and no check keeps remaining at or
     * below total.
     */
    private String TotalCoupons;
    private String RemainingCoupons;
    private String CouponCode;
    /**
     * The start, end and close times are stored as raw text, and no ordering between them is
     * enforced here.
     */
    private String CouponStartTime;
    private String CouponEndTime;
    private String CouponCloseTime;
    private String CouponCurrentPrice;
    private String ShowCouponLeft;
    private String CouponExpired;
    private String ItemContentType;
    private String ItemPromotionTime;
    private String AvailableTime;
    /**
     * The source prices and currency are kept separately from OriginalPrice and BestPrice, with no
     * currency conversion between them in this class.
     */
    private String SourceOriginalPrice;
    private String SourceCurrentPrice;
    private String SourceCurrency;
    /**
     * IsGiveawayCoupon and IsCompleteTask are textual flags like the others, so an empty string
     * and null are two distinct states that callers must tell apart.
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
    private String PromotionSort;
    private String CouponIndex;
    private String PromotionCoverArt;
    private String PromotionBackground;
    private String PromotionTarget;
    private String PromotionType;
    private String PromotionUrl;

    /**
     * This getter refers to a field declared further down. That is legal in Java because field
     * references inside method bodies do not depend on declaration order.
     */
    public String getPromotionCouponType() {
        return PromotionCouponType;
    }

    public void setPromotionCouponType(String promotionCouponType) {
        // No "this." qualifier is needed here because the parameter's lower-case first letter
        // keeps it from shadowing the field.
        PromotionCouponType = promotionCouponType;
    }

    private String PromotionCouponType;
    private String PromotionTitle;

    public String getUseDescription() {
        return UseDescription;
    }

    public void setUseDescription(String useDescription) {
        UseDescription = useDescription;
    }

    private String UseDescription;
    /**
     * ItemGenre holds integer ids and stays null, not empty, until a list is set.
     */
    private List<Integer> ItemGenre;
    private List<RatingBean> Rating;

    public String getPromotionNewCouponType() {
        return PromotionNewCouponType;
    }

    public void setPromotionNewCouponType(String promotionNewCouponType) {
        PromotionNewCouponType = promotionNewCouponType;
    }

    public String getPromotionNewCouponDescription() {
        return PromotionNewCouponDescription;
    }

    public void setPromotionNewCouponDescription(String promotionNewCouponDescription) {
        PromotionNewCouponDescription = promotionNewCouponDescription;
    }

    /**
     * These fields are declared after their accessors. Moving them does not change behaviour,
     * since declaration order only matters for field initializers, and these have none.
     */
    private String PromotionNewCouponType;
    private String PromotionNewCouponDescription;
    public String getPromotionCouponId() {
        return PromotionCouponId;
    }

    public void setPromotionCouponId(String promotionCouponId) {
        PromotionCouponId = promotionCouponId;
    }

    private String PromotionCouponId;

    public String getItemId() {
        return ItemId;
    }

    /**
     * "this." is required here because the parameter has exactly the field's name. Without it the
     * line would assign the parameter to itself and leave the field null.
     */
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

    /**
     * The parameter differs from the field only in its first letter, so the unqualified assignment
     * still writes the field.
     */
    public void setBestPriceDistributorIcon(String bestPriceDistributorIcon) {
        BestPriceDistributorIcon = bestPriceDistributorIcon;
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

    public String getPromotionSort() {
        return PromotionSort;
    }

    public void setPromotionSort(String PromotionSort) {
        this.PromotionSort = PromotionSort;
    }

    public String getCouponIndex() {
        return CouponIndex;
    }

    public void setCouponIndex(String CouponIndex) {
        this.CouponIndex = CouponIndex;
    }

    public String getPromotionCoverArt() {
        return PromotionCoverArt;
    }

    public void setPromotionCoverArt(String PromotionCoverArt) {
        this.PromotionCoverArt = PromotionCoverArt;
    }

    public String getPromotionBackground() {
        return PromotionBackground;
    }

    public void setPromotionBackground(String PromotionBackground) {
        this.PromotionBackground = PromotionBackground;
    }

    public String getPromotionTarget() {
        return PromotionTarget;
    }

    public void setPromotionTarget(String PromotionTarget) {
        this.PromotionTarget = PromotionTarget;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(String PromotionType) {
        this.PromotionType = PromotionType;
    }

    public String getPromotionUrl() {
        return PromotionUrl;
    }

    public void setPromotionUrl(String PromotionUrl) {
        this.PromotionUrl = PromotionUrl;
    }

    public String getPromotionTitle() {
        return PromotionTitle;
    }

    public void setPromotionTitle(String PromotionTitle) {
        this.PromotionTitle = PromotionTitle;
    }

    public List<Integer> getItemGenre() {
        return ItemGenre;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up through getItemGenre.
     */
    public void setItemGenre(List<Integer> ItemGenre) {
        this.ItemGenre = ItemGenre;
    }

    /**
     * Returns the stored list itself, or null if none was set. A caller that adds or removes
     * entries changes this object's data.
     */
    public List<RatingBean> getRating() {
        return Rating;
    }

    public void setRating(List<RatingBean> Rating) {
        this.Rating = Rating;
    }



    /**
     * A static nested class, so entries can be created without an outer ExclusivesModel. Its
     * Rating field is separate from the outer list field that shares the name.
     */
    public static class RatingBean {
        /**
         * Both the rating value and Num are kept as text, with no numeric check or range enforced.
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

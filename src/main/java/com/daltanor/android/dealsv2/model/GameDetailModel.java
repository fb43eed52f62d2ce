/*
 * Holds the detail record of one item as Gson reads it from JSON: scalar price, coupon and status
 * fields, plus lists of per-distributor entries, screenshots and videos, each list backed by a
 * static nested bean class. Every field is filled purely by reflection, so the capitalized field
 * names must match the incoming JSON keys exactly, and keys absent from the input leave fields at
 * 0 or null. The one field named differently, metacriticModel, is set through its own accessor or
 * read from a key of that exact spelling. All classes are Serializable with fixed version ids, so
 * whole records can be written with Java serialization.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-null field. The object held in
 * metacriticModel, and the elements of each list, must therefore be Serializable too, or writing
 * fails with NotSerializableException.
 */
public class GameDetailModel implements Serializable {

    /**
     * A fixed id keeps previously written streams readable after recompilation, as long as field
     * changes stay compatible. Changing this number makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5403565174469547764L;
    private String ItemId;
    private String ItemTitle;
    private String Status;
    /**
     * Int fields take JSON numbers, and Gson also parses quoted numbers, so "12" becomes 12. A
     * fractional value such as 12.5 throws JsonSyntaxException and aborts the whole parse, and an
     * absent key leaves 0.
     */
    private int PriceUpdateTime;
    private ItemCoverArtBean ItemCoverArt;
    private String OriginalUrl;
    /**
     * Prices are kept as String. Gson accepts either a JSON string or a JSON number here, so 19.99
     * arrives as the text "19.99" and no arithmetic is done on it in this class.
     */
    private String OriginalPrice;
    private String BestPrice;
    private String SavePrice;
    private int Discount;
    private String BestPriceDistributor;
    private String BestPriceDistributorIcon;
    private String ItemType;
    private int Unreleased;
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
    private String IsGiveawayCoupon;
    private int IsCompleteTask;
    private String GiveawayDashboardUrl;
    private String Label;
    private int HumbleBundleTotal;
    private String HumbleBundleTitle;
    private int AlreadyOwned;
    private int Interesting;
    private String OwnedPlatform;
    private String IsWished;
    private List<String> ItemGenre;
    /**
     * With an unknown element type, Gson builds each element from its JSON shape: objects become
     * map instances, numbers become Double, and strings stay String. Readers must check each
     * element's type before casting.
     */
    private List<?> Rating;
    private List<DistributorGameListBean> DistributorGameList;
    private List<ScreenshotsBean> Screenshots;
    private List<GameVideosBean> GameVideos;
    @Expose
    private MetacriticModel metacriticModel;

    public MetacriticModel getMetacriticModel() {
        return metacriticModel;
    }

    public void setMetacriticModel(MetacriticModel metacriticModel) {
        this.metacriticModel = metacriticModel;
    }

    public int getPriceUpdateTime() {
        return PriceUpdateTime;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without needing this.
     */
    public void setPriceUpdateTime(int priceUpdateTime) {
        PriceUpdateTime = priceUpdateTime;
    }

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

    public String getIsWished() {
        return IsWished;
    }

    public void setIsWished(String IsWished) {
        this.IsWished = IsWished;
    }

    /**
     * The stored list itself is returned, not a copy, so a caller that adds or removes elements
     * changes this record.
     */
    public List<String> getItemGenre() {
        return ItemGenre;
    }

    public void setItemGenre(List<String> ItemGenre) {
        this.ItemGenre = ItemGenre;
    }

    public List<?> getRating() {
        return Rating;
    }

    public void setRating(List<?> Rating) {
        this.Rating = Rating;
    }

    /**
     * Each element describes one distributor's offer for the item. The list is null when the key
     * is absent, not empty, so callers must check for null before iterating.
     */
    public List<DistributorGameListBean> getDistributorGameList() {
        return DistributorGameList;
    }

    public void setDistributorGameList(List<DistributorGameListBean> DistributorGameList) {
        this.DistributorGameList = DistributorGameList;
    }

    public List<ScreenshotsBean> getScreenshots() {
        return Screenshots;
    }

    public void setScreenshots(List<ScreenshotsBean> Screenshots) {
        this.Screenshots = Screenshots;
    }

    public List<GameVideosBean> getGameVideos() {
        return GameVideos;
    }

    public void setGameVideos(List<GameVideosBean> GameVideos) {
        this.GameVideos = GameVideos;
    }

    /**
     * Declared static so Gson can create instances without an enclosing GameDetailModel, and so
     * Java serialization writes each entry without dragging in an outer instance. It carries its
     * own Discount, price and coupon fields, which can differ from the top-level fields of the
     * same names.
     */
    public static class DistributorGameListBean implements Serializable{

        /**
         * This id is separate from the outer class's id, so this class's serialized form can be
         * kept compatible on its own.
         */
        private static final long serialVersionUID = 6076864779621007347L;
        private String GameId;
        private String Platform;
        private String PlatformName;
        private String PlatformIcon;
        private String ZgoldPlatformUrl;
        private int Discount;
        private String BestPrice;
        private String OriginalPrice;
        private String BuyUrl;
        private int Unreleased;
        private String Unavailable;
        private String GamePromotionTime;
        private int TotalCoupons;
        private int ShowCouponLeft;
        private int RemainingCoupons;
        private String CouponCode;
        private String CouponStartTime;
        private String CouponEndTime;
        private String CouponCloseTime;
        private String CouponCurrentPrice;
        private String CouponType;
        private String CouponId;
        private int CouponExpired;
        /**
         * Typed as Object, so Gson keeps whatever JSON type arrives: 9.99 becomes a Double, "9.99"
         * stays a String, and null stays null. The same key can therefore give different Java
         * types across records.
         */
        private Object SourceOriginalPrice;
        private Object SourceCurrentPrice;
        private String SourceCurrency;
        private String UseDescription;
        private String DRM;
        private String IsGiveawayCoupon;
        private int IsCompleteTask;
        private String GiveawayDashboardUrl;

        public String getZgoldPlatformUrl() {
            return ZgoldPlatformUrl;
        }

        public void setZgoldPlatformUrl(String zgoldPlatformUrl) {
            ZgoldPlatformUrl = zgoldPlatformUrl;
        }

        public String getGameId() {
            return GameId;
        }

        public void setGameId(String GameId) {
            this.GameId = GameId;
        }

        public String getPlatform() {
            return Platform;
        }

        public void setPlatform(String Platform) {
            this.Platform = Platform;
        }

        public String getPlatformName() {
            return PlatformName;
        }

        public void setPlatformName(String PlatformName) {
            this.PlatformName = PlatformName;
        }

        public String getPlatformIcon() {
            return PlatformIcon;
        }

        public void setPlatformIcon(String PlatformIcon) {
            this.PlatformIcon = PlatformIcon;
        }

        public int getDiscount() {
            return Discount;
        }

        public void setDiscount(int Discount) {
            this.Discount = Discount;
        }

        public String getBestPrice() {
            return BestPrice;
        }

        public void setBestPrice(String BestPrice) {
            this.BestPrice = BestPrice;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getBuyUrl() {
            return BuyUrl;
        }

        public void setBuyUrl(String BuyUrl) {
            this.BuyUrl = BuyUrl;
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

        public String getGamePromotionTime() {
            return GamePromotionTime;
        }

        public void setGamePromotionTime(String GamePromotionTime) {
            this.GamePromotionTime = GamePromotionTime;
        }

        public int getTotalCoupons() {
            return TotalCoupons;
        }

        public void setTotalCoupons(int TotalCoupons) {
            this.TotalCoupons = TotalCoupons;
        }

        public int getShowCouponLeft() {
            return ShowCouponLeft;
        }

        public void setShowCouponLeft(int ShowCouponLeft) {
            this.ShowCouponLeft = ShowCouponLeft;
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

        public String getCouponType() {
            return CouponType;
        }

        public void setCouponType(String CouponType) {
            this.CouponType = CouponType;
        }

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String CouponId) {
            this.CouponId = CouponId;
        }

        public int getCouponExpired() {
            return CouponExpired;
        }

        public void setCouponExpired(int CouponExpired) {
            this.CouponExpired = CouponExpired;
        }

        public String getSourceCurrency() {
            return SourceCurrency;
        }

        public void setSourceCurrency(String SourceCurrency) {
            this.SourceCurrency = SourceCurrency;
        }

        public String getUseDescription() {
            return UseDescription;
        }

        public void setUseDescription(String UseDescription) {
            this.UseDescription = UseDescription;
        }

        public String getDRM() {
            return DRM;
        }

        public void setDRM(String DRM) {
            this.DRM = DRM;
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

        /**
         * Callers receive the raw Object and must test it with instanceof, or convert it through
         * String.valueOf, before using it as a price.
         */
        public Object getSourceOriginalPrice() {
            return SourceOriginalPrice;
        }

        public void setSourceOriginalPrice(Object SourceOriginalPrice) {
            this.SourceOriginalPrice = SourceOriginalPrice;
        }

        public Object getSourceCurrentPrice() {
            return SourceCurrentPrice;
        }

        public void setSourceCurrentPrice(Object SourceCurrentPrice) {
            this.SourceCurrentPrice = SourceCurrentPrice;
        }
    }

    /**
     * One element of Screenshots, holding three image URL strings taken from the matching JSON
     * keys. Any of them is null if its key is missing.
     */
    public static class ScreenshotsBean implements Serializable{
        private static final long serialVersionUID = -8466438447215746425L;
        private String FullImageUrl;
        private String SmallImageUrl;
        private String BigImageUrl;

        public String getFullImageUrl() {
            return FullImageUrl;
        }

        public void setFullImageUrl(String FullImageUrl) {
            this.FullImageUrl = FullImageUrl;
        }

        public String getSmallImageUrl() {
            return SmallImageUrl;
        }

        public void setSmallImageUrl(String SmallImageUrl) {
            this.SmallImageUrl = SmallImageUrl;
        }

        public String getBigImageUrl() {
            return BigImageUrl;
        }

        public void setBigImageUrl(String BigImageUrl) {
            this.BigImageUrl = BigImageUrl;
        }
    }

    /**
     * One element of GameVideos, pairing a cover image string with a video URL. Both fields are
     * null when their keys are absent from the JSON.
     */
    public static class GameVideosBean implements Serializable{
        private static final long serialVersionUID = 4929928153744917318L;
        private String VideoCoverArt;
        private String VideoUrl;

        public String getVideoCoverArt() {
            return VideoCoverArt;
        }

        public void setVideoCoverArt(String VideoCoverArt) {
            this.VideoCoverArt = VideoCoverArt;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }
}

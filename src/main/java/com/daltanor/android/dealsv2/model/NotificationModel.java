/*
 * Decodes notification JSON with Gson into a NotificationModel, its nested ItemBean under the
 * "Item" key, and that item's cover art URLs. Each class offers the same four static parsers:
 * whole string to object, value under a key of a top-level object to object, and list forms of
 * both; keyed forms go through org.json first and report JSONException by printing it, returning
 * null for objects and an empty list for lists. Gson binds JSON keys to the capitalised field
 * names exactly and converts each value to the field's declared type, so a field's type decides
 * which JSON values it accepts.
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
 * Top-level notification fields. Several key names also appear on ItemBean with a different Java
 * type, so values copied across need converting.
 */
public class NotificationModel {


    /**
     * Kept as text; Gson accepts a JSON number here too and stores its digits.
     */
    private String NotificationId;
    /**
     * Only numeric field at this level; an absent key leaves 0, and a non-numeric string under
     * "NotificationType" makes the whole parse throw JsonSyntaxException.
     */
    private int NotificationType;
    /**
     * String here but int on ItemBean: "42" here pairs with 42 there, so comparing the two needs
     * Integer.parseInt or String.valueOf.
     */
    private String ItemId;
    /**
     * String here, int on ItemBean.
     */
    private String ItemSourceDataId;
    /**
     * Prices stay strings; Gson takes a JSON number like 9.99 as the text "9.99", so arithmetic
     * needs parsing and string order is not numeric order ("10.00" sorts before "9.99").
     */
    private String CurrentPrice;
    private String OriginalPrice;
    /**
     * String here, int on ItemBean under the same key name; a fractional value such as 75.5 parses
     * here but fails on ItemBean's int field.
     */
    private String Discount;
    /**
     * Kept as a String, so checks must compare text with equals rather than test a boolean.
     */
    private String IsRead;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String CreateTime;
    /**
     * Nested object under the "Item" key; null when the key is absent or holds JSON null.
     */
    private ItemBean Item;


    /**
     * Null or empty input returns null; malformed JSON throws JsonSyntaxException to the caller.
     */
    public static NotificationModel objectFromData(String str) {

        return new Gson().fromJson(str, NotificationModel.class);
    }

    /**
     * Example: str {"result":{"NotificationType":2}} with key "result" yields a model whose
     * getNotificationType() is 2. A missing key or invalid outer JSON prints a JSONException and
     * returns null.
     */
    public static NotificationModel objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // On Android, getString returns a nested object as its JSON text, which Gson then
            // decodes.
            return new Gson().fromJson(jsonObject.getString(key), NotificationModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The TypeToken keeps the element type at runtime so list entries are NotificationModel
     * objects, not maps; a JSON object rather than an array at the top throws JsonSyntaxException.
     */
    public static List<NotificationModel> arrayNotification4ModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<NotificationModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Returns an empty list, not null, when the outer JSON is invalid or the key is missing; a
     * present but empty string value still yields null from Gson.
     */
    public static List<NotificationModel> arrayNotification4ModelFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<NotificationModel>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }


    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String NotificationId) {
        this.NotificationId = NotificationId;
    }

    public int getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(int NotificationType) {
        this.NotificationType = NotificationType;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getItemSourceDataId() {
        return ItemSourceDataId;
    }

    public void setItemSourceDataId(String ItemSourceDataId) {
        this.ItemSourceDataId = ItemSourceDataId;
    }

    public String getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(String CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String IsRead) {
        this.IsRead = IsRead;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }


    public ItemBean getItem() {
        return Item;
    }

    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    /**
     * Describes the item attached to a notification. Primitive int fields read 0 when their key is
     * absent, object fields read null; a key whose value cannot be read as the field's type, such
     * as text under an int field, makes the entire parse throw.
     */
    public static class ItemBean {


        private int ItemId;
        private String ItemTitle;
        /**
         * Declared here, but its accessors sit near the end of the class with Interesting,
         * OwnedPlatform and ItemGenre.
         */
        private int AlreadyOwned;
        private int ItemSourceDataId;
        private int Status;
        /**
         * Nested cover art object with three image URL strings; null when absent.
         */
        private ItemCoverArtBean ItemCoverArt;
        private String Identifier;
        private String OriginalUrl;
        private String OriginalPrice;
        private String BestPrice;
        private String SavePrice;
        private int Discount;
        private String BestPriceDistributor;
        private String BestPriceDistributorIcon;
        /**
         * int range: a JSON number beyond 2147483647 cannot be read into this field and fails the
         * parse.
         */
        private int PriceUpdateTime;
        private int ItemType;
        private int Unreleased;
        private String Unavailable;
        /**
         * Coupon counts are ints while the coupon code and times are strings; a missing count
         * reads 0, a missing time reads null.
         */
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
         * Flag fields are mixed: IsGiveawayCoupon is a String while IsCompleteTask below is an
         * int, so each needs its own kind of comparison.
         */
        private String IsGiveawayCoupon;
        private int IsCompleteTask;
        private String GiveawayDashboardUrl;
        private String Label;
        private int HumbleBundleTotal;
        private String HumbleBundleTitle;
        private int Interesting;
        private String OwnedPlatform;
        /**
         * Gson fills this with an ArrayList of strings; an absent key leaves null and an empty
         * JSON array gives an empty list, so null and empty both need handling.
         */
        private List<String> ItemGenre;


        public static ItemBean objectFromData(String str) {

            return new Gson().fromJson(str, ItemBean.class);
        }

        /**
         * Example: str {"Item":{"ItemId":7,"ItemTitle":"X"}} with key "Item" gives ItemId 7 and
         * title "X". A missing key or invalid outer JSON prints the error and returns null.
         */
        public static ItemBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ItemBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Whole-string list form: entries become ItemBean objects because the TypeToken carries
         * ArrayList<ItemBean>; null or empty input gives null.
         */
        public static List<ItemBean> arrayItemBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ItemBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed list form; returns an empty list on JSONException, and throws JsonSyntaxException
         * if the key's value is not a JSON array.
         */
        public static List<ItemBean> arrayItemBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ItemBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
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

        /**
         * Returns 0 both when the discount key is absent and when it holds 0; the two cases cannot
         * be told apart here.
         */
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

        /**
         * Assigns without this because the parameter differs from the field only in case; the same
         * holds for the three setters below.
         */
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

        /**
         * Returns the stored list itself, so a caller that changes it changes this bean.
         */
        public List<String> getItemGenre() {
            return ItemGenre;
        }

        public void setItemGenre(List<String> itemGenre) {
            ItemGenre = itemGenre;
        }



        /**
         * Cover art for an item: three image URL strings. The static parsers come before the
         * fields; declaration order does not affect Gson, which matches keys to field names.
         */
        public static class ItemCoverArtBean {

            public static ItemCoverArtBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemCoverArtBean.class);
            }

            /**
             * Same keyed pattern as the other classes: null after a printed JSONException.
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
             * Returns null for null or empty input, unlike the keyed list form's empty list on
             * failure.
             */
            public static List<ItemCoverArtBean> arrayItemCoverArtBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ItemCoverArtBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<ItemCoverArtBean> arrayItemCoverArtBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<ItemCoverArtBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }


            /**
             * Bound from the keys "FullImageUrl", "BigImageUrl" and "SmallImageUrl"; any of them
             * absent reads null.
             */
            private String FullImageUrl;
            private String BigImageUrl;
            private String SmallImageUrl;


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

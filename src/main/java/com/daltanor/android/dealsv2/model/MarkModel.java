/*
 * Parses a server reply into a MarkModel made of a numeric code and three nested WishlistBean,
 * OwnedBean and BlackBean children, each holding one number. Gson fills every field by matching
 * JSON keys to field names. Each class offers the same four static factories: for one object or a
 * list, parsing either the whole string or the member under a key. The keyed factories print parse
 * failures and return null or an empty list.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkModel {
    /**
     * code : 600140
     * wishlist : {"number":10}
     * owned : {"number":0}
     * black : {"number":0}
     */

    private int code;
    /**
     * Each nested object stays null if its key is missing, so getWishlist().getNumber() needs a
     * null check first. With the sample above, wishlist.number is 10 and the other two numbers are
     * 0.
     */
    private WishlistBean wishlist;
    private OwnedBean owned;
    private BlackBean black;

    /**
     * For example, the sample reply passed as str gives getWishlist().getNumber() equal to 10.
     */
    public static MarkModel objectFromData(String str) {
        return new Gson().fromJson(str, MarkModel.class);
    }

    /**
     * Handles a wrapped reply such as {"data":{...}}: the member under key is taken out as JSON
     * text and parsed. A missing key or a non-object str prints the JSONException and returns
     * null.
     */
    public static MarkModel objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), MarkModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * str must be a JSON array; a JSON object makes Gson throw JsonSyntaxException.
     */
    public static List<MarkModel> arrayMarkModelFromData(String str) {
        // The anonymous subclass keeps the MarkModel element type at runtime so that Gson builds
        // MarkModel elements, not generic maps.
        Type listType = new TypeToken<ArrayList<MarkModel>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Unlike the keyed object factory, this one returns an empty list on failure, so an empty
     * result can mean either a missing key or an empty array.
     */
    public static List<MarkModel> arrayMarkModelFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<MarkModel>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public WishlistBean getWishlist() {
        return wishlist;
    }

    public void setWishlist(WishlistBean wishlist) {
        this.wishlist = wishlist;
    }

    public OwnedBean getOwned() {
        return owned;
    }

    public void setOwned(OwnedBean owned) {
        this.owned = owned;
    }

    public BlackBean getBlack() {
        return black;
    }

    public void setBlack(BlackBean black) {
        this.black = black;
    }

    /**
     * The three bean classes have the same single-int shape but are distinct types, so one cannot
     * stand in for another; a number missing from the JSON stays 0.
     */
    public static class WishlistBean {
        /**
         * number : 10
         */

        private int number;

        public static WishlistBean objectFromData(String str) {
            return new Gson().fromJson(str, WishlistBean.class);
        }

        /**
         * For example, {"wishlist":{"number":10}} with key wishlist gives a bean whose getNumber()
         * is 10; a missing key gives null.
         */
        public static WishlistBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), WishlistBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<WishlistBean> arrayWishlistBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<WishlistBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * A missing key yields an empty list rather than null.
         */
        public static List<WishlistBean> arrayWishlistBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<WishlistBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new ArrayList<>();
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Same shape and factories as WishlistBean, filled from the owned member.
     */
    public static class OwnedBean {
        /**
         * number : 0
         */

        private int number;

        public static OwnedBean objectFromData(String str) {
            return new Gson().fromJson(str, OwnedBean.class);
        }

        /**
         * Returns null when key is absent or str is not a JSON object.
         */
        public static OwnedBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), OwnedBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<OwnedBean> arrayOwnedBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<OwnedBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static List<OwnedBean> arrayOwnedBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<OwnedBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new ArrayList<>();
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Same shape and factories again, filled from the black member.
     */
    public static class BlackBean {
        /**
         * number : 0
         */

        private int number;

        public static BlackBean objectFromData(String str) {
            return new Gson().fromJson(str, BlackBean.class);
        }

        public static BlackBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), BlackBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<BlackBean> arrayBlackBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<BlackBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list on a missing key; Gson errors inside the member still propagate.
         */
        public static List<BlackBean> arrayBlackBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<BlackBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new ArrayList<>();
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}

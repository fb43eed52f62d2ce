/*
 * Turns JSON text into GameDescriptionModel objects using Gson, where each object holds an int
 * code and one ItemsBean of descriptive text fields. Each entry point has two forms: one parses
 * the whole string, and the other first uses org.json to read the text stored under a named key of
 * an outer object, then parses that text. The key-based forms catch JSONException and return null
 * for a single object or an empty ArrayList for a list. Errors raised by Gson itself are not
 * caught.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson fills instances by reflection on field names, so code and items must keep names that match
 * the JSON keys. The class declares no serialVersionUID, so the JVM derives one from the class
 * shape, and a field change makes earlier serialized instances unreadable.
 */
public class GameDescriptionModel implements Serializable{

    private int code;
    private ItemsBean items;

    public static GameDescriptionModel objectFromData(String str) {

        // Gson returns null for empty input and throws the unchecked JsonSyntaxException on
        // malformed JSON. Keys missing from the text leave code at 0 and items at null.
        return new Gson().fromJson(str, GameDescriptionModel.class);
    }

    public static GameDescriptionModel objectFromData(String str, String key) {

        // A missing key, or outer text that is not a JSON object, raises JSONException, which is
        // printed and turned into a null result. Failures inside the Gson call are not caught
        // here.
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), GameDescriptionModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<GameDescriptionModel> arrayGame2DescriptionFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds GameDescriptionModel elements instead of generic maps. Empty input yields null,
        // not an empty list.
        Type listType = new TypeToken<ArrayList<GameDescriptionModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<GameDescriptionModel> arrayGame2DescriptionFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<GameDescriptionModel>>(){}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object form, a JSONException here yields a new empty ArrayList, so
        // callers can iterate without a null check.
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable{

        /**
         * Gson matches field names to JSON keys exactly, so a key "ReleaseDate" fills this field
         * while "releaseDate" would be ignored.
         */
        private String ReleaseDate;
        private String Developer;
        private String Publisher;
        private String SupportedLanguage;
        private String Description;
        private String SystemRequirement;
        private List<String> GameType;

        public static ItemsBean objectFromData(String str) {

            return new Gson().fromJson(str, ItemsBean.class);
        }

        public static ItemsBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ItemsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ItemsBean> arrayItemsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ItemsBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ItemsBean> arrayItemsBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ItemsBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String ReleaseDate) {
            this.ReleaseDate = ReleaseDate;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public String getSupportedLanguage() {
            return SupportedLanguage;
        }

        public void setSupportedLanguage(String SupportedLanguage) {
            this.SupportedLanguage = SupportedLanguage;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getSystemRequirement() {
            return SystemRequirement;
        }

        public void setSystemRequirement(String SystemRequirement) {
            this.SystemRequirement = SystemRequirement;
        }

        public List<String> getGameType() {
            return GameType;
        }

        public void setGameType(List<String> GameType) {
            this.GameType = GameType;
        }
    }
}

/*
 * Turns JSON text into a tree of beans: a top object with a numeric code and an items object,
 * whose items hold a metascore block, a user score block and a URL, each block with five string
 * values. Every class here repeats four static parsers: the whole string as one object, the value
 * under a key of a top-level JSON object, and list forms of both. Keyed forms first pull that
 * value out as text with org.json, then hand it to a new Gson instance. Gson binds keys to field
 * names exactly, case included, so the capitalised field names are the expected JSON keys.
 */
package com.daltanor.android.dealsv2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Metacritic2Model {

    /**
     * Stays 0 when the JSON has no "code" key, because Gson leaves absent primitive fields at
     * their default.
     */
    private int code;
    /**
     * Read from the "items" key; null when that key is missing or holds JSON null.
     */
    private ItemsBean items;

    /**
     * Returns null for null or empty input; malformed JSON throws Gson's unchecked
     * JsonSyntaxException, which is not caught here, unlike the JSONException in the keyed form.
     */
    public static Metacritic2Model objectFromData(String str) {

        return new Gson().fromJson(str, Metacritic2Model.class);
    }

    /**
     * Parses str as a JSON object and decodes only the value under key, e.g. str
     * {"data":{"code":200}} with key "data" gives a model whose getCode() is 200. Invalid outer
     * JSON or a missing key raises JSONException, which is printed and turned into a null result.
     */
    public static Metacritic2Model objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // On Android, getString returns a nested object as its JSON text, which is why a
            // non-string value can be fed straight back into Gson.
            return new Gson().fromJson(jsonObject.getString(key), Metacritic2Model.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<Metacritic2Model> at
     * runtime; with a raw list type Gson would fill the list with maps instead of models. Null or
     * empty input returns null.
     */
    public static List<Metacritic2Model> arrayMetacritic2ModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<Metacritic2Model>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a JSONException this returns an empty list rather than null, while the keyed object form
     * returns null on the same failure.
     */
    public static List<Metacritic2Model> arrayMetacritic2ModelFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<Metacritic2Model>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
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

    /**
     * Holds the contents of "items": two score blocks and a URL. Its parsers mirror the outer
     * ones, so an items object can be decoded directly when its JSON is at hand on its own.
     */
    public static class ItemsBean {

        /**
         * Field names start with capitals to match the JSON keys "Metascore", "Userscore" and
         * "Url"; renaming a field breaks its binding without any error, leaving it null.
         */
        private MetascoreBean Metascore;
        private UserscoreBean Userscore;
        private String Url;

        public static ItemsBean objectFromData(String str) {

            return new Gson().fromJson(str, ItemsBean.class);
        }

        public static ItemsBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // Same key lookup as the outer keyed parse; a missing key gives null after
                // printing the stack trace.
                return new Gson().fromJson(jsonObject.getString(key), ItemsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ItemsBean> arrayItemsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ItemsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ItemsBean> arrayItemsBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ItemsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public MetascoreBean getMetascore() {
            return Metascore;
        }

        public void setMetascore(MetascoreBean Metascore) {
            this.Metascore = Metascore;
        }


        public UserscoreBean getUserscore() {
            return Userscore;
        }

        public void setUserscore(UserscoreBean Userscore) {
            this.Userscore = Userscore;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        /**
         * Holds the user score block. All five values are Strings; Gson reads a JSON number under
         * these keys as its text, e.g. 7.5 becomes "7.5", so any arithmetic needs parsing first.
         */
        public static class UserscoreBean {

            private String Score;
            private String Review;
            private String PositiveCount;
            private String MixedCount;
            private String NegativeCount;

            public static UserscoreBean objectFromData(String str) {

                return new Gson().fromJson(str, UserscoreBean.class);
            }

            public static UserscoreBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), UserscoreBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<UserscoreBean> arrayUserscoreBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<UserscoreBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed list form: a key whose value is not a JSON array makes Gson throw
             * JsonSyntaxException, which, unlike a missing key, escapes this method.
             */
            public static List<UserscoreBean> arrayUserscoreBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<UserscoreBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public String getReview() {
                return Review;
            }

            public void setReview(String Review) {
                this.Review = Review;
            }

            public String getPositiveCount() {
                return PositiveCount;
            }

            public void setPositiveCount(String PositiveCount) {
                this.PositiveCount = PositiveCount;
            }

            public String getMixedCount() {
                return MixedCount;
            }

            public void setMixedCount(String MixedCount) {
                this.MixedCount = MixedCount;
            }

            public String getNegativeCount() {
                return NegativeCount;
            }

            public void setNegativeCount(String NegativeCount) {
                this.NegativeCount = NegativeCount;
            }
        }

        /**
         * A separate class with the same five string fields as UserscoreBean; changing one does
         * not change the other's binding.
         */
        public static class MetascoreBean {

            private String Score;
            private String Review;
            private String PositiveCount;
            private String MixedCount;
            private String NegativeCount;

            public static MetascoreBean objectFromData(String str) {

                return new Gson().fromJson(str, MetascoreBean.class);
            }

            public static MetascoreBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), MetascoreBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<MetascoreBean> arrayMetascoreBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<MetascoreBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * On JSONException the result is an empty list, not null.
             */
            public static List<MetascoreBean> arrayMetascoreBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<MetascoreBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public String getReview() {
                return Review;
            }

            public void setReview(String Review) {
                this.Review = Review;
            }

            public String getPositiveCount() {
                return PositiveCount;
            }

            public void setPositiveCount(String PositiveCount) {
                this.PositiveCount = PositiveCount;
            }

            public String getMixedCount() {
                return MixedCount;
            }

            public void setMixedCount(String MixedCount) {
                this.MixedCount = MixedCount;
            }

            public String getNegativeCount() {
                return NegativeCount;
            }

            public void setNegativeCount(String NegativeCount) {
                this.NegativeCount = NegativeCount;
            }
        }
    }
}

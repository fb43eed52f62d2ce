/*
 * Holds one score record in a flat shape: the code, both score blocks and the URL sit on one
 * object, whereas Metacritic2Model nests all but the code under an items object. The outer class
 * and both inner blocks implement Serializable with fixed version ids, so the whole object graph
 * can go through Java serialization. There are no parsing helpers; values arrive through the
 * setters or through deserialization.
 */
package com.daltanor.android.dealsv2.model;

import java.io.Serializable;

public class MetacriticModel implements Serializable {

    /**
     * With a fixed id, compatible changes to the class still read earlier serialized instances;
     * editing this value makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1640857954938858823L;
    private int Code;
    /**
     * Both nested types implement Serializable; a field object that did not would make writing
     * this model throw NotSerializableException whenever that field is set.
     */
    private MetascoreBean Metascore;
    private UserscoreBean Userscore;
    private String Url;

    public int getCode() {
        return Code;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment targets the
     * field without this.
     */
    public void setCode(int code) {
        Code = code;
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

    public static class MetascoreBean implements Serializable {

        private static final long serialVersionUID = -6093361766923345201L;
        private String Score;
        private String Review;
        private String PositiveCount;
        private String MixedCount;
        private String NegativeCount;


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
     * Same five string fields as MetascoreBean, with its own version id; the two blocks are
     * separate types and do not share changes.
     */
    public static class UserscoreBean implements Serializable {

        private static final long serialVersionUID = 5240087629993425839L;
        private String Score;
        private String Review;
        private String PositiveCount;
        private String MixedCount;
        private String NegativeCount;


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

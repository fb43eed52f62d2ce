/*
 * A plain mutable holder for an int Code and three strings: Score, Review and Url. It is not
 * Serializable, unlike FeatureModel. Score is text, so any numeric use needs parsing first.
 */
package com.daltanor.android.dealsv2.model;

public class MetaModel {

    private int Code;
    private String Score;
    private String Review;
    private String Url;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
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

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}

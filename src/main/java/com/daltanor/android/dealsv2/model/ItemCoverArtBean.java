/*
 * Holds the full, big and small cover image URLs for one item and can be written with Java
 * serialization. It is a separate class from GameModel.ItemCoverArtBean, so an instance of one
 * cannot be passed where the other is expected.
 */
package com.daltanor.android.dealsv2.model;

import java.io.Serializable;

public class ItemCoverArtBean implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after edits that keep the fields compatible;
     * changing it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = 5991103919975703441L;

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

    public ItemCoverArtBean() {

    }

    /**
     * Constructor parameters are lower-case, but they fill the capitalised fields that mirror the
     * JSON keys.
     */
    public ItemCoverArtBean(String fullImageUrl, String bigImageUrl, String smallImageUrl) {
        this.FullImageUrl = fullImageUrl;
        this.BigImageUrl = bigImageUrl;
        this.SmallImageUrl = smallImageUrl;
    }

}

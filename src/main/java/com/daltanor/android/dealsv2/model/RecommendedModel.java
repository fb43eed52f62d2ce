package com.daltanor.android.dealsv2.model;

/**
 * A row of the recommended list: a recommended game, shown as a cover card (type 1, COVERT), or a
 * store's price row (other types) when it carries a store.
 */
public class RecommendedModel extends GameDetailModel {
    private int type = 1;
    private DistributorGameListBean distributorGameListBean;

    public int getType() {
        return type;
    }

    public GameDetailModel getGameDetailModel() {
        return this;
    }

    public DistributorGameListBean getDistributorGameListBean() {
        return distributorGameListBean;
    }
}

package com.daltanor.android.dealsv2.model;

import java.util.List;

/**
 * The feature games of the carousel.
 */
public class Feature2Model {
    private int code;
    private List<FeatureModel.FeatureBean> items;

    public List<FeatureModel.FeatureBean> getItems() {
        return items;
    }
}

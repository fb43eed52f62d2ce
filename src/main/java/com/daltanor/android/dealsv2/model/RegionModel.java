package com.daltanor.android.dealsv2.model;

public class RegionModel {
    private String countryName;
    private String countryFlag;
    private String countrySimple;
    private String currency;

    public String getCountryName() {
        return countryName;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getCountrySimple() {
        return countrySimple;
    }

    public String getCurrency() {
        return currency;
    }
}

package com.daltanor.android.dealsv2.model.local;

/**
 * The rate from the region's currency to the chosen one, and the chosen currency's symbol.
 */
public class CurrencyLocalModel {
    private double currency;
    private String currencyTag;

    public CurrencyLocalModel(double currency, String currencyTag) {
        this.currency = currency;
        this.currencyTag = currencyTag;
    }

    public double getCurrency() {
        return currency;
    }

    public String getCurrencyTag() {
        return currencyTag;
    }
}

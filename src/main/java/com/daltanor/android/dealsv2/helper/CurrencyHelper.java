/*
 * Keeps the current currency model in a lazily created, double-checked singleton and posts a
 * CurrencyChangeEvent on the default EventBus whenever the model is replaced, so subscribers can
 * re-read it through getCurrencyModel.
 */
package com.daltanor.android.dealsv2.helper;

import com.daltanor.android.dealsv2.event.CurrencyChangeEvent;
import com.daltanor.android.dealsv2.model.local.CurrencyLocalModel;

import org.greenrobot.eventbus.EventBus;

public class CurrencyHelper {
    private CurrencyLocalModel currencyLocalModel;
    private static CurrencyHelper instance;

    public static CurrencyHelper getInstance() {
        if (instance == null) {
            synchronized (CurrencyHelper.class) {
                if (instance == null) {
                    instance = new CurrencyHelper();
                }
            }
        }
        return instance;
    }

    public CurrencyLocalModel getCurrencyModel() {
        // Returns null until setCurrencyModel has been called once.
        return currencyLocalModel;
    }

    public void setCurrencyModel(CurrencyLocalModel currencyLocalModel) {
        this.currencyLocalModel = currencyLocalModel;

        // The event carries no data and is posted after the field is assigned, so a subscriber
        // that reads the model sees the new one; it is posted on every call, even when the same
        // model is set again.
        EventBus.getDefault().post(new CurrencyChangeEvent());
    }
}

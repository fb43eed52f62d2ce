package com.daltanor.android.dealsv2.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltanor.android.dealsv2.model.FilterModel;

import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class CommonUtil {
    // the regions the deals server serves
    private static final List<String> SUPPORT_REGIONS = Arrays.asList("US", "CA", "GB", "FR", "DE", "BR", "CN");

    /**
     * The symbol of the chosen currency, e.g. "$" for USD.
     */
    public static String getCurrencyTag(Context context) {
        String code = SharedPreferenceUtil.getFromPrefs(context, "KEY_CURRENCY_SELECT", "USD").toUpperCase();
        return Currency.getInstance(code).getSymbol(Locale.US);
    }

    public static boolean localIsInSupportRegion(String countryCode) {
        return SUPPORT_REGIONS.contains(countryCode.toUpperCase());
    }

    /**
     * Seconds left until endTime (epoch seconds); zero or less once it has passed.
     */
    public static long getCountdown(String endTime) {
        return Long.parseLong(endTime) - System.currentTimeMillis() / 1000;
    }

    /**
     * Shows the "request failed" strip for a few seconds.
     */
    public static void showFailedView(final RelativeLayout layoutFailed) {
        layoutFailed.setVisibility(View.VISIBLE);
        layoutFailed.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutFailed.setVisibility(View.GONE);
            }
        }, 3000);
    }

    public static FilterModel getClone(FilterModel model) {
        FilterModel clone = new FilterModel();
        clone.setSort(model.getSort());
        clone.setExpires(model.getExpires());
        clone.setSearchKey(model.getSearchKey());
        clone.setSetGenre(new HashSet<>(model.getSetGenre()));
        clone.setSetType(new HashSet<>(model.getSetType()));
        clone.setSetDis(new HashSet<>(model.getSetDis()));
        return clone;
    }

    public static boolean filterEquals(FilterModel a, FilterModel b) {
        return a.getSort() == b.getSort() && a.getExpires() == b.getExpires()
                && a.getSetGenre().equals(b.getSetGenre()) && a.getSetType().equals(b.getSetType())
                && a.getSetDis().equals(b.getSetDis());
    }
}

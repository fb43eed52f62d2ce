/*
 * Maps a two-letter region code to a flag drawable, a country name and a currency code, and
 * derives an exchange rate from strings kept in SharedPreferences, each with a built-in JSON
 * default used when nothing is stored. getCurrency chains these lookups: the stored user location
 * goes through getRegionCurrencySimple to a currency code, which selects a row of the stored rate
 * table, and the user's chosen currency selects the column. saveRegion stores a new location and
 * calls initSystemSetting, which resets the request URL on SystemUtil and posts a ReloadEvent only
 * when the location actually changed. clearToken drops the registered UUID and the stored access
 * token.
 */
package com.daltanor.android.dealsv2.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.CortexApplication;
import com.daltanor.android.dealsv2.event.ReloadEvent;
import com.daltanor.android.dealsv2.model.RegionModel;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers and no fields; every lookup re-reads SharedPreferences on each call,
 * so results always follow the latest stored strings.
 */
public class ProfileUtil {
    /**
     * Matches exact lowercase codes only, unlike the case-insensitive lookups below, so "US" falls
     * to the default; a null code throws NullPointerException because a String switch hashes its
     * argument. "gb" and "bp" share one drawable, as do "de" and "ge".
     */
    public static int getRegionFlag(final String simple) {
        switch (simple) {
            case "us":
                return R.mipmap.ic_flag_0_us;
            case "ca":
                return R.mipmap.ic_flag_4_ca;
            case "gb":
                return R.mipmap.ic_flag_9_bp;
            case "de":
                return R.mipmap.ic_flag_17_ge;
            case "fr":
                return R.mipmap.ic_flag_16_fr;
            case "br":
                return R.mipmap.ic_flag_3_br;
            case "cn":
                return R.mipmap.ic_flag_6_cn;
            case "ar":
                return R.mipmap.ic_flag_1_ar;
            case "au":
                return R.mipmap.ic_flag_2_au;
            case "cl":
                return R.mipmap.ic_flag_5_cl;
            case "co":
                return R.mipmap.ic_flag_7_co;
            case "bp":
                return R.mipmap.ic_flag_9_bp;
            case "eu":
                return R.mipmap.ic_flag_8_eu;
            case "jp":
                return R.mipmap.ic_flag_10_jp;
            case "mx":
                return R.mipmap.ic_flag_11_mx;
            case "no":
                return R.mipmap.ic_flag_12_no;
            case "pe":
                return R.mipmap.ic_flag_13_pe;
            case "ru":
                return R.mipmap.ic_flag_14_ru;
            case "ve":
                return R.mipmap.ic_flag_15_ve;
            case "ge":
                return R.mipmap.ic_flag_17_ge;
            // Any unlisted code, including an empty string, gets the US flag.
            default:
                return R.mipmap.ic_flag_0_us;
        }
    }

    /**
     * Returns the countryName of the stored region entry whose countrySimple matches the code,
     * ignoring case, or the first entry's name when none matches.
     */
    public static String getRegionCountry(final Context context, final String simple) {
        // The default is a seven-entry list whose countryName, countryFlag, countrySimple and
        // currency fields Gson maps onto RegionModel.
        String json = SharedPreferenceUtil.getFromPrefs(context, "KEY_STRING_REGION_REQUEST_DEFAULT", "[{\"countryName\":\"United States\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/705a95fa1c968d378aca86d43e1fb497.png\",\"countrySimple\":\"us\",\"currency\":\"usd\"},{\"countryName\":\"Canada\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/3be43b0d3dce4885666e2ab185740153.png\",\"countrySimple\":\"ca\",\"currency\":\"cad\"},{\"countryName\":\"United Kingdom\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/ecd314cc4c0701ec257750fe317d1e28.png\",\"countrySimple\":\"gb\",\"currency\":\"gbp\"},{\"countryName\":\"France\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/4a6c032a661d1097586fbc19c30de626.png\",\"countrySimple\":\"fr\",\"currency\":\"eur\"},{\"countryName\":\"Germany\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/82ea76cceccb6c1be689595c23ee36c6.png\",\"countrySimple\":\"de\",\"currency\":\"eur\"},{\"countryName\":\"Brazil\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/699339c0913864115641be91cab2addc.png\",\"countrySimple\":\"br\",\"currency\":\"brl\"},{\"countryName\":\"China\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/087824f9e234438f75487546744950e5.png\",\"countrySimple\":\"cn\",\"currency\":\"cny\"}]");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RegionModel objects rather than a list of maps.
        List<RegionModel> list = new Gson().fromJson(json, new TypeToken<List<RegionModel>>() {
        }.getType());
        for (RegionModel model : list) {
            // equalsIgnoreCase returns false for a null argument, so a null code does not throw
            // here and ends at the first-entry fallback.
            if (model.getCountrySimple().equalsIgnoreCase(simple)) {
                return model.getCountryName();
            }
        }
        // With the default list this gives "United States"; a stored empty array "[]" makes get(0)
        // throw IndexOutOfBoundsException.
        return list.get(0).getCountryName();
    }

    /**
     * Same lookup as getRegionCountry but returns the entry's currency code, for example "DE"
     * gives "eur".
     */
    public static String getRegionCurrencySimple(final Context context, final String simple) {
        String json = SharedPreferenceUtil.getFromPrefs(context, "KEY_STRING_REGION_REQUEST_DEFAULT", "[{\"countryName\":\"United States\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/705a95fa1c968d378aca86d43e1fb497.png\",\"countrySimple\":\"us\",\"currency\":\"usd\"},{\"countryName\":\"Canada\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/3be43b0d3dce4885666e2ab185740153.png\",\"countrySimple\":\"ca\",\"currency\":\"cad\"},{\"countryName\":\"United Kingdom\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/ecd314cc4c0701ec257750fe317d1e28.png\",\"countrySimple\":\"gb\",\"currency\":\"gbp\"},{\"countryName\":\"France\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/4a6c032a661d1097586fbc19c30de626.png\",\"countrySimple\":\"fr\",\"currency\":\"eur\"},{\"countryName\":\"Germany\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/82ea76cceccb6c1be689595c23ee36c6.png\",\"countrySimple\":\"de\",\"currency\":\"eur\"},{\"countryName\":\"Brazil\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/699339c0913864115641be91cab2addc.png\",\"countrySimple\":\"br\",\"currency\":\"brl\"},{\"countryName\":\"China\",\"countryFlag\":\"https:\\/\\/images.example\\/full\\/087824f9e234438f75487546744950e5.png\",\"countrySimple\":\"cn\",\"currency\":\"cny\"}]");
        List<RegionModel> list = new Gson().fromJson(json, new TypeToken<List<RegionModel>>() {
        }.getType());
        for (RegionModel model : list) {
            if (model.getCountrySimple().equalsIgnoreCase(simple)) {
                return model.getCurrency();
            }
        }
        // The fallback is a fixed "usd" rather than the first entry, so an empty stored list
        // returns "usd" instead of throwing.
        return "usd";
    }

    /**
     * Returns the rate from the currency of the user's stored region to the currency the user
     * selected, read from a nested JSON table of string values.
     */
    public static double getCurrency(final Context context) {
        try {
            // The stored location defaults to "us", which the default region list maps to "usd".
            final String currencySimpleRegion = getRegionCurrencySimple(context, SharedPreferenceUtil.getFromPrefs(context, "KEY_USER_LOCATION", "us"));
            // Lowercased because the table keys are lowercase; the default "USD" becomes "usd".
            final String currencyTypeUser = SharedPreferenceUtil.getFromPrefs(context, "KEY_CURRENCY_SELECT", "USD").toLowerCase();
            String currency = SharedPreferenceUtil.getFromPrefs(context, "STR_CURRENCY_REQUEST", "{\"ars\":{\"usd\":\"0.0581\",\"cad\":\"0.0732\",\"gbp\":\"0.0454\",\"rub\":\"3.4295\",\"eur\":\"0.0495\",\"nok\":\"0.4603\",\"brl\":\"0.1838\",\"aud\":\"0.0737\",\"cny\":\"0.3871\",\"jpy\":\"6.3766\",\"ars\":\"1\",\"clp\":\"37.2431\",\"pen\":\"0.1881\",\"mxn\":\"1.0277\",\"cop\":\"173.473\",\"vef\":\"0.6031\"},\"aud\":{\"usd\":\"0.7889\",\"cad\":\"0.993\",\"gbp\":\"0.6158\",\"rub\":\"46.5605\",\"eur\":\"0.6716\",\"nok\":\"6.2513\",\"brl\":\"2.4947\",\"aud\":\"1\",\"cny\":\"5.2543\",\"jpy\":\"86.5463\",\"ars\":\"13.5771\",\"clp\":\"505.536\",\"pen\":\"2.5538\",\"mxn\":\"13.9507\",\"cop\":\"2354.93\",\"vef\":\"8.1864\"},\"brl\":{\"usd\":\"0.3162\",\"cad\":\"0.3982\",\"gbp\":\"0.2469\",\"rub\":\"18.6623\",\"eur\":\"0.2692\",\"nok\":\"2.505\",\"brl\":\"1\",\"aud\":\"0.4009\",\"cny\":\"2.1062\",\"jpy\":\"34.6939\",\"ars\":\"5.441\",\"clp\":\"202.628\",\"pen\":\"1.0236\",\"mxn\":\"5.5921\",\"cop\":\"943.977\",\"vef\":\"3.2815\"},\"cad\":{\"usd\":\"0.7944\",\"cad\":\"1\",\"gbp\":\"0.6201\",\"rub\":\"46.8777\",\"eur\":\"0.6761\",\"nok\":\"6.2915\",\"brl\":\"2.512\",\"aud\":\"1.0069\",\"cny\":\"5.2905\",\"jpy\":\"87.1493\",\"ars\":\"13.6688\",\"clp\":\"508.98\",\"pen\":\"2.5712\",\"mxn\":\"14.0413\",\"cop\":\"2371.17\",\"vef\":\"8.2429\"},\"clp\":{\"usd\":\"0.0016\",\"cad\":\"0.002\",\"gbp\":\"0.0012\",\"rub\":\"0.0921\",\"eur\":\"0.0013\",\"nok\":\"0.0124\",\"brl\":\"0.0049\",\"aud\":\"0.002\",\"cny\":\"0.0104\",\"jpy\":\"0.1712\",\"ars\":\"0.0269\",\"clp\":\"1\",\"pen\":\"0.0051\",\"mxn\":\"0.0276\",\"cop\":\"4.6587\",\"vef\":\"0.0162\"},\"cny\":{\"usd\":\"0.1502\",\"cad\":\"0.189\",\"gbp\":\"0.1172\",\"rub\":\"8.8607\",\"eur\":\"0.1278\",\"nok\":\"1.1894\",\"brl\":\"0.4748\",\"aud\":\"0.1903\",\"cny\":\"1\",\"jpy\":\"16.4723\",\"ars\":\"2.5836\",\"clp\":\"96.2057\",\"pen\":\"0.486\",\"mxn\":\"2.6551\",\"cop\":\"448.191\",\"vef\":\"1.558\"},\"cop\":{\"usd\":\"0.0003\",\"cad\":\"0.0004\",\"gbp\":\"0.0003\",\"rub\":\"0.0198\",\"eur\":\"0.0003\",\"nok\":\"0.0027\",\"brl\":\"0.0011\",\"aud\":\"0.0004\",\"cny\":\"0.0022\",\"jpy\":\"0.0368\",\"ars\":\"0.0058\",\"clp\":\"0.2147\",\"pen\":\"0.0011\",\"mxn\":\"0.0059\",\"cop\":\"1\",\"vef\":\"0.0035\"},\"eur\":{\"usd\":\"1.175\",\"cad\":\"1.479\",\"gbp\":\"0.917\",\"rub\":\"69.336\",\"eur\":\"1\",\"nok\":\"9.3058\",\"brl\":\"3.7153\",\"aud\":\"1.4892\",\"cny\":\"7.8252\",\"jpy\":\"128.891\",\"ars\":\"20.2174\",\"clp\":\"752.826\",\"pen\":\"3.8031\",\"mxn\":\"20.7763\",\"cop\":\"3507.47\",\"vef\":\"12.1919\"},\"gbp\":{\"usd\":\"1.2811\",\"cad\":\"1.6132\",\"gbp\":\"1\",\"rub\":\"75.6003\",\"eur\":\"1.0903\",\"nok\":\"10.1472\",\"brl\":\"4.051\",\"aud\":\"1.6241\",\"cny\":\"8.5352\",\"jpy\":\"140.55\",\"ars\":\"22.0452\",\"clp\":\"820.8\",\"pen\":\"4.1467\",\"mxn\":\"22.6564\",\"cop\":\"3825\",\"vef\":\"13.2934\"},\"jpy\":{\"usd\":\"0.0091\",\"cad\":\"0.0115\",\"gbp\":\"0.0071\",\"rub\":\"0.5379\",\"eur\":\"0.0078\",\"nok\":\"0.0722\",\"brl\":\"0.0288\",\"aud\":\"0.0116\",\"cny\":\"0.0607\",\"jpy\":\"1\",\"ars\":\"0.1568\",\"clp\":\"5.8407\",\"pen\":\"0.0295\",\"mxn\":\"0.1611\",\"cop\":\"27.2101\",\"vef\":\"0.0946\"},\"mxn\":{\"usd\":\"0.0566\",\"cad\":\"0.0712\",\"gbp\":\"0.0442\",\"rub\":\"3.3373\",\"eur\":\"0.0481\",\"nok\":\"0.4479\",\"brl\":\"0.1789\",\"aud\":\"0.0717\",\"cny\":\"0.3768\",\"jpy\":\"6.2065\",\"ars\":\"0.9731\",\"clp\":\"36.2488\",\"pen\":\"0.1831\",\"mxn\":\"1\",\"cop\":\"168.871\",\"vef\":\"0.587\"},\"nok\":{\"usd\":\"0.1262\",\"cad\":\"0.1589\",\"gbp\":\"0.0985\",\"rub\":\"7.45\",\"eur\":\"0.1074\",\"nok\":\"1\",\"brl\":\"0.3992\",\"aud\":\"0.16\",\"cny\":\"0.8408\",\"jpy\":\"13.8498\",\"ars\":\"2.1723\",\"clp\":\"80.8891\",\"pen\":\"0.4086\",\"mxn\":\"2.2327\",\"cop\":\"376.835\",\"vef\":\"1.31\"},\"pen\":{\"usd\":\"0.3089\",\"cad\":\"0.3889\",\"gbp\":\"0.2412\",\"rub\":\"18.2316\",\"eur\":\"0.2629\",\"nok\":\"2.4472\",\"brl\":\"0.9769\",\"aud\":\"0.3916\",\"cny\":\"2.0576\",\"jpy\":\"33.8923\",\"ars\":\"5.3151\",\"clp\":\"197.952\",\"pen\":\"1\",\"mxn\":\"5.4631\",\"cop\":\"922.193\",\"vef\":\"3.2058\"},\"rub\":{\"usd\":\"0.0169\",\"cad\":\"0.0213\",\"gbp\":\"0.0132\",\"rub\":\"1\",\"eur\":\"0.0144\",\"nok\":\"0.1342\",\"brl\":\"0.0536\",\"aud\":\"0.0215\",\"cny\":\"0.1129\",\"jpy\":\"1.859\",\"ars\":\"0.2916\",\"clp\":\"10.8576\",\"pen\":\"0.0548\",\"mxn\":\"0.2996\",\"cop\":\"50.5821\",\"vef\":\"0.1758\"},\"usd\":{\"usd\":\"1\",\"cad\":\"1.2586\",\"gbp\":\"0.7806\",\"rub\":\"59.012\",\"eur\":\"0.8511\",\"nok\":\"7.9208\",\"brl\":\"3.1621\",\"aud\":\"1.2676\",\"cny\":\"6.66\",\"jpy\":\"109.705\",\"ars\":\"17.207\",\"clp\":\"640.73\",\"pen\":\"3.2368\",\"mxn\":\"17.6829\",\"cop\":\"2984.95\",\"vef\":\"10.3766\"},\"vef\":{\"usd\":\"0.0964\",\"cad\":\"0.1213\",\"gbp\":\"0.0752\",\"rub\":\"5.6871\",\"eur\":\"0.082\",\"nok\":\"0.7634\",\"brl\":\"0.3047\",\"aud\":\"0.1222\",\"cny\":\"0.6418\",\"jpy\":\"10.5722\",\"ars\":\"1.6583\",\"clp\":\"61.7479\",\"pen\":\"0.3119\",\"mxn\":\"1.7041\",\"cop\":\"287.663\",\"vef\":\"1\"}}");
            final JsonObject jsonObject = new Gson().fromJson(currency, JsonObject.class);
            // The outer key is the region's currency and the inner key the user's: location "fr"
            // with selection "USD" reads table["eur"]["usd"].
            final JsonObject jsonObject2 = jsonObject.get(currencySimpleRegion).getAsJsonObject();
            Log.e("WorkFlow", jsonObject2.get(currencyTypeUser).toString());
            // getAsDouble parses the quoted string value; a missing row or column makes get return
            // null, and the resulting NullPointerException lands in the catch below.
            return jsonObject2.get(currencyTypeUser).getAsDouble();
        } catch (Exception e) {
            Log.e("CurrencyException", Objects.requireNonNull(e.getMessage()));
            // Any parse or lookup failure yields 1, the same value the table holds wherever row
            // and column name the same currency.
            return 1;
        }
    }

    /**
     * Returns the position of the code in the array_currency_simple resource, ignoring case, or 0
     * when it is absent; a null code throws NullPointerException because equalsIgnoreCase is
     * called on it.
     */
    public static int getCurrencyChecked(final Context context, final String simple) {
        final String[] currencySimple = context.getResources().getStringArray(R.array.array_currency_simple);
        for (int i = 0; i < currencySimple.length; ++i) {
            if (simple.equalsIgnoreCase(currencySimple[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sets the request URL and posts a reload event when asked.
     *
     * @param isReload whether to post a reload event.
     * @param context    as a Context.
     */
    public static void initSystemSetting(final boolean isReload, final Context context) {
        final SystemUtil systemUtil = SystemUtil.getInstance();
        // The URL is reset on every call, whether or not a reload is posted.
        systemUtil.setRequestUrl("https://api.example/");
        if (isReload) {
            // Subscribers on the default EventBus receive the ReloadEvent; nothing is posted when
            // isReload is false.
            EventBus.getDefault().post(new ReloadEvent());
        }
    }

    public static void saveRegion(Context context, String userLocationSimple) {
        // The old value must be read before the save below, otherwise the comparison would always
        // see the new value and never trigger a reload.
        String userLocationNow = SharedPreferenceUtil.getFromPrefs(context, "KEY_USER_LOCATION", "us");
        SharedPreferenceUtil.saveToPrefs(context, "KEY_USER_LOCATION", userLocationSimple);
        // Stored "us" saved as "ca" posts a ReloadEvent; saving "us" again only resets the request
        // URL.
        initSystemSetting(!userLocationSimple.equals(userLocationNow), context);
    }

    /**
     * Uses the application-wide context, so it needs no caller context; afterwards the registered
     * UUID is an empty string and the token key is gone from preferences.
     */
    public static void clearToken() {
        CortexApplication.setRegisteredUUID("");
        SharedPreferenceUtil.removeFromPrefs(CortexApplication.getContext(), "ACCESS_TOKEN_JSON_STRING");
    }
}

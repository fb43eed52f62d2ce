/*
 * Lets the user pick a display currency from a list, then stores the choice and posts it to the
 * server when leaving. onCreate reads the saved code from preferences (USD by default) and builds
 * a CurrencyAdapter from flags, currency names and that code. onBackPressed, which the up arrow
 * also reaches, saves the adapter's current choice under KEY_CURRENCY_SELECT. It then sends the
 * lower-case code as changeCurrency to the user-settings endpoint and only logs the result.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.adapter.CurrencyAdapter;
import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.Key;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class CurrencyActivity extends ActionBarActivity {


    @BindView(R.id.recycler_currency)
    RecyclerView recyclerCurrency;

    private CurrencyAdapter currencyAdapter;
    private String strCurrencyLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_currency);
        ButterKnife.bind(this);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // initData must run first, because initView hands strCurrencyLocal to the adapter.
        initData();
        initView();

    }


    private void initData() {
        // The default is USD when nothing is saved, and onBackPressed writes the same key.
        strCurrencyLocal = SharedPreferenceUtil.getFromPrefs(this, "KEY_CURRENCY_SELECT", "USD");
    }


    /**
     * Returns entry i of array_currency_simple in lower case. An i outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getCurrencyString(final int i) {
        String[] listCurrency = getResources().getStringArray(R.array.array_currency_simple);
        return listCurrency[i].toLowerCase();
    }


    private void initView() {
        String[] listStringCurrency = getResources().getStringArray(R.array.array_currency_country);
        // The adapter starts with the saved code as its selection, and onBackPressed later reads
        // the choice back from it with getStrCurrencyLocal.
        currencyAdapter = new CurrencyAdapter(this, Key.arrayFlag, listStringCurrency, strCurrencyLocal);
        recyclerCurrency.setAdapter(currencyAdapter);
        recyclerCurrency.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, but the lines after it still run in this call, so the
        // save and post happen as the screen closes.
        super.onBackPressed();
        SharedPreferenceUtil.saveToPrefs(this, "KEY_CURRENCY_SELECT", currencyAdapter.getStrCurrencyLocal());
        // The code is sent in lower case, so the default USD goes out as usd.
        postCurrency(currencyAdapter.getStrCurrencyLocal().toLowerCase());
    }


    private void postCurrency(final String currency) {

        // The uri and changeCurrency pairs go to the helper as parallel name and value arrays,
        // while params holds only changeCurrency.
        String[] listParamName = new String[]{"uri", "changeCurrency"};
        String[] listParamValue = new String[]{"v2/settings/user-settings", currency};


        String[] strings = new String[]{"changeCurrency"};
        String[] strings1 = new String[]{currency};
        Map<String, String> params = new HashMap<>();
        // Each name is paired with the value at the same index, which gives the single entry
        // changeCurrency=currency.
        for (int i = 0; i < strings.length; i++)
            params.put(strings[i], strings1[i]);


        // The path is appended to the base request URL. All three callbacks only log, so a failed
        // post leaves the locally saved choice in place with no retry.
        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings",
                listParamName,
                listParamValue, params, new BaseCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        Log.i("postCurrency", "onFailure");
                    }

                    @Override
                    public void onSuccess(Response response, String response1) {
                        Log.i("postCurrency", response1);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Log.i("postCurrency", "onError");
                    }
                });
    }


    @Override
    protected Presenter getPresenter() {
        // This screen has no presenter.
        return null;
    }


    @Override
    protected void onLoggedOut() {
        // Logging out closes this screen.
        this.finish();
    }

}

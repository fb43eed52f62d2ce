/*
 * An activity that receives WeChat SDK callbacks and turns an auth result into an in-app
 * broadcast. onCreate builds the API with the app id from ConfigurationHelper and hands it the
 * launching intent, and onNewIntent hands it any later intent. The SDK then calls onReq or onResp
 * on this activity. Requests are only logged, while every response sends one broadcast on a fixed
 * action and then finishes the activity.
 */
package com.tallavik.android.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.android.auth.utils.ConfigurationHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class WXEntryActivityAbs extends Activity implements IWXAPIEventHandler {

    private Handler uiHandler = new Handler(Looper.getMainLooper());

private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WeChat app id is read from configuration under a fixed key, and the third argument
        // turns off signature checking.
        api = WXAPIFactory.createWXAPI(this, ConfigurationHelper.getInstance(this).getString("KEY_STRING_WECHAT_ID"), false);

        try {
            Intent intent = getIntent();
            // Exceptions here are printed and the activity carries on. onNewIntent has no such
            // guard.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so that later getIntent calls return the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        log("request:" + req.toString());
        // Any other request type is ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    private void log(final String str) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onResp(BaseResp resp) {
        log("response code:" + resp.errCode);
        // Only error codes 0 and 1 can yield a code. Any other value falls through to a broadcast
        // without one.
        if(resp!=null && (resp.errCode == 0 || resp.errCode == 1)){
            final Bundle responseBundle = new Bundle();
            resp.toBundle(responseBundle);
            log("responseBundle:" + responseBundle.toString());
            // A missing or empty token gets the same extra-less broadcast as a failed response.
            String authCode = responseBundle.getString("_wxapi_sendauth_resp_token");
            if(!TextUtils.isEmpty(authCode)){
                Intent intent = new Intent("com.tallavik.android.auth.certificate.FILTER");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                intent.putExtra("code", authCode);
                sendBroadcast(intent);
            }else{
                sendBroadcast(new Intent("com.tallavik.android.auth.certificate.FILTER").setPackage(getPackageName()));
            }
        }
        else
        {
            sendBroadcast(new Intent("com.tallavik.android.auth.certificate.FILTER").setPackage(getPackageName()));
        }
        // Runs after every response, so the activity never stays on screen.
        finish();
    }

    private void goToGetMsg() {
        Log.e("wechat","gotogetmsg");
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        log("gotomessage:" + showReq.toString());
    }
}

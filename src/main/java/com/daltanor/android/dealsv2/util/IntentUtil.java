package com.daltanor.android.dealsv2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltanor.android.dealsv2.activity.CategoryActivity;
import com.daltanor.android.dealsv2.activity.GameDetailActivity;
import com.daltanor.android.dealsv2.activity.ImageViewPagerActivity;
import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.activity.PromotionActivity;
import com.daltanor.android.dealsv2.activity.SearchActivity;
import com.daltanor.android.dealsv2.activity.WebviewActivity;
import com.daltanor.android.dealsv2.activity.YouActivity;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.PromotionModel;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;

public class IntentUtil {

    /**
     * These extra keys must match the ones WebviewActivity reads.
     */
    public static final String TAG_TITLE = "TAGTITLE";
    public static final String TAG_URL = "TAG_URL";

    /**
     * get Intent for Game Detail activity.
     * @param context
     * @param gameId
     */
    public static Intent getGameDetailIntent(Context context, String gameId){
        Intent intent = new Intent(context, GameDetailActivity.class);
        // The key string has to match what GameDetailActivity reads; renaming it on one side only
        // loses the id.
        intent.putExtra("EXTRA_GAME_ITEMID", gameId);
        return intent;
    }

    /**
     * get Intent for Category Activity.
     * @param context
     * @param catId
     * @param catTitle
     */
    public static Intent getCategoryIntent(Context context, String catId, String catTitle){
        Intent intent = new Intent(context, CategoryActivity.class);
        // Id and title travel as separate extras, and CategoryActivity must read both keys.
        intent.putExtra("CATEGORYID", catId);
        intent.putExtra("CATEGORYTITLE", catTitle);
        return intent;
    }

    /**
     * get Intent for Image View Pager Activity
     * @param context
     * @param imgList
     * @param pos
     */
    public static Intent getCoverArtIntent(Context context, ArrayList<String> imgList, int pos){
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("COVERART", imgList);
        // pos is the starting index within imgList and should be inside the list.
        intent.putExtra("POSITION", pos);
        return intent;
    }

    /**
     * get You Tube Intent.
     * @param context
     * @param youtubeurl
     */
    public static Intent getYouTubeIntent(Context context, String youtubeurl){
        Intent intent = new Intent(context, YouActivity.class);
        intent.putExtra("YOUTUBEID", youtubeurl);
        return intent;
    }

    /**
     * get Promotion Intent
     * @param context
     * @param model
     */
    public static Intent getPromotionIntent(Context context, PromotionModel model){
        Intent intent = new Intent(context, PromotionActivity.class);
        Bundle bundle = new Bundle();
        // PromotionModel goes through the bundle serialized, so it has to stay Serializable.
        bundle.putSerializable("PROMOTION", model);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * go to Webview
     * @param activity
     * @param titleRes
     * @param urlRes
     * @param reqCode
     */
    public static void goToWebView(Activity activity, int titleRes, int urlRes, int reqCode){
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra(TAG_TITLE, activity.getString(titleRes));
        intent.putExtra(TAG_URL, activity.getString(urlRes));
        // The result comes back to the calling activity's onActivityResult under reqCode.
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Go to Steam Account.
     * @param activity
     */
    public static void goToSteamSignIn(Activity activity) {
        // Callers handling the result must check for this same request code.
        goToWebView(activity, R.string.web_steam_sync_title, R.string.url_steam_login, 3436);
    }

    /**
     * open the url in an external browser.
     * @param context
     * @param title
     * @param url
     * @param reqCode
     */
    public static void goToWebViewString(Context context, String title, String url, int reqCode){
        // The intent is resolved outside the app through ACTION_VIEW and started without a result.
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        context.startActivity(launchBrowser);
    }

    /**
     * go to Login activity.
     * @param context
     */
    public static void goToLogin(Context context){
        ((Activity) context).startActivityForResult(IntentFactory.createAuthGuestSigninSignUpIntent(context), MainActivity.REQUEST_CODE_APP_INITIATED_UPGRADE);
        // context is cast to Activity, so calling this with any other Context throws
        // ClassCastException.
        UIHelper.getInstance().setActive(false);
    }

    public static void goToSearchActivity(Context context, int searchMode){
        Intent intent = new Intent(context , SearchActivity.class);
        intent.putExtra(SearchActivity.SEARCH_MODE, searchMode);
        context.startActivity(intent);
    }
}

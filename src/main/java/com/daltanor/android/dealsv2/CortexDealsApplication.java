/*
 * Registers the running Application as a process-wide singleton in onCreate, sets up crash
 * reporting, Facebook SDK and app events, and Realm, then creates two filter models. The class
 * holds UI and session state (sort and view values, store lists, rating tag, comment flag, user
 * data, server settings and three filter models) in one instance, exposed through public fields
 * and getters and setters. getInance returns the registered instance, or, if onCreate has not run
 * yet, builds one that only gets initData and none of the SDK setup.
 */
package com.daltanor.android.dealsv2;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.ServerSettingModel;
import com.tallavik.android.synapsesdk.UserDataV7;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CortexDealsApplication extends MultiDexApplication {

    public static final String requestUrl = "https://maxinemobileapi.razersynapse.com/";
    /**
     * Set by onCreate or by getInance, whichever runs first; it stays null until then.
     */
    private static CortexDealsApplication mCortexDealsApplication = null;
    private ServerSettingModel serverSettingModel;

    public int intSort = 0;
    public int intView = 1;
    public List<Integer> intStoreKeyList = new ArrayList<>();
    public List<Integer> intStoreValueList = new ArrayList<>();
    public String[] storeNameList;

    private UserDataV7 userDataV7;
    private boolean showComment  =false;
    public String ratingTag = "A";

    private FilterModel filterNewModel;
    private FilterModel filterNewModelMy;
    /**
     * initData never creates this one, so it stays null until setFilterModel is called, unlike the
     * two models above.
     */
    private FilterModel filterModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before the SDK calls means any getInance call made during them returns this
        // instance instead of building a second one.
        mCortexDealsApplication = this;
        Fabric.with(this, new Crashlytics());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        Realm.init(this);

        // Runs after the SDK setup and replaces any filter models set earlier with fresh empty
        // ones.
        initData();
    }

    private void initData() {
        filterNewModel = new FilterModel();
        filterNewModelMy = new FilterModel();
    }

    /**
     * Returns the running application, or else a lazily created shared instance. The class lock
     * ensures concurrent first calls get the same object. serverSettingModel, userDataV7 and
     * filterModel stay null until set, so callers must check them.
     */
    public static CortexDealsApplication getInance() {

        synchronized (CortexDealsApplication.class) {
            if (mCortexDealsApplication == null) {
                // Only initData runs on this instance; onCreate and its crash reporting, Facebook
                // and Realm setup never run for it.
                mCortexDealsApplication = new CortexDealsApplication();
                mCortexDealsApplication.initData();
            }

            return mCortexDealsApplication;
        }
    }

    public ServerSettingModel getServerSettingModel() {
        return serverSettingModel;
    }

    public void setServerSettingModel(ServerSettingModel serverSettingModel) {
        this.serverSettingModel = serverSettingModel;
    }

    public UserDataV7 getUserDataV7() {
        return userDataV7;
    }

    public void setUserDataV7(UserDataV7 userDataV7) {
        this.userDataV7 = userDataV7;
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    public FilterModel getFilterNewModel() {
        return filterNewModel;
    }

    public void setFilterNewModel(FilterModel filterNewModel) {
        this.filterNewModel = filterNewModel;
    }

    public String[] getStoreNameList() {
        return storeNameList;
    }

    public void setStoreNameList(String[] storeNameList) {
        this.storeNameList = storeNameList;
    }

    public FilterModel getFilterNewModelMy() {
        return filterNewModelMy;
    }

    public void setFilterNewModelMy(FilterModel filterNewModelMy) {
        this.filterNewModelMy = filterNewModelMy;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public String getRatingTag() {
        return ratingTag;
    }

    public void setRatingTag(String ratingTag) {
        this.ratingTag = ratingTag;
    }

}

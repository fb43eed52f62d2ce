/*
 * Builds the single SynapseSDK this app uses from four values in the application manifest's
 * meta-data. createSdk reads the service code, project name, app id and comma-separated scopes,
 * stops with a RuntimeException if any is missing, and then chooses the test or production
 * endpoint pair from the qc flag. The endpoints, the parsed scopes and the meta-data values go to
 * SynapseSDK.GetInstance, and logging is switched on before the SDK is returned.
 */
package com.tallavik.cux.model;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tallavik.android.synapsesdk.AuthenticatorType;
import com.tallavik.android.synapsesdk.SynapseSDK;

public class SynapseAuthenticationConfig {
    private static final String TAG = "Synapse";
    private static final String EXCEPTION_EMILY_CONFIG_MISSING_SERVICE_CODE = "Manifest missing Synapse Service Code.";
    private static final String EXCEPTION_EMILY_CONFIG_MISSING_PROJECT_NAME = "Manifest missing Synapse Project Name.";
    private static final String EXCEPTION_EMILY_CONFIG_MISSING_APP_ID = "Manifest missing Synapse App Id.";
    private static final String EXCEPTION_EMILY_CONFIG_MISSING_SCOPES = "Manifest missing Synapse Scopes.";

    public static final String KEY_SERVICE_CODE = "synapse_service_code";
    public static final String KEY_PROJECT_NAME = "synapse_project_name";
    public static final String KEY_APP_ID = "synapse_app_id";
    public static final String KEY_SCOPES = "synapse_scopes";

    public static final String SYNAPSE_TEST_ENDPOINT = "http://203.0.113.10";
    public static final String SYNAPSE_PROD_ENDPOINT = "https://ec.vendor.example";
    public static final String OAUTH_TEST_ENDPOINT = "http://203.0.113.20";
    public static final String OAUTH_PROD_ENDPOINT = "https://oauth2.vendor.example";

    /**
     * The qc flag picks both endpoints together, so the SDK never mixes a test Synapse endpoint
     * with a production OAuth endpoint. With qc false, for example, it gets SYNAPSE_PROD_ENDPOINT
     * and OAUTH_PROD_ENDPOINT.
     */
    public static SynapseSDK createSdk(Context context, boolean qc) {
        Application app = (Application) context.getApplicationContext();
        int serviceCode = -1;
        String projectName = null;
        String appId = null;
        String strScopes = null;
        try {
            // GET_META_DATA is needed here, or metaData is not filled in. When the manifest has no
            // meta-data block, metaData is null and the next call throws NullPointerException; the
            // catch below only logs it, so the checks that follow then throw.
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // A missing key, or loading that fails before this line, leaves serviceCode at -1.
            serviceCode = aBundle.getInt(KEY_SERVICE_CODE, -1);
            projectName = aBundle.getString(KEY_PROJECT_NAME);
            appId = aBundle.getString(KEY_APP_ID);
            strScopes = aBundle.getString(KEY_SCOPES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        // The checks run in a fixed order, so the exception names the first missing value. If the
        // service code is present but the project name and app id are both absent, the message is
        // the project-name one.
        if (serviceCode == -1) {
            throw new RuntimeException(EXCEPTION_EMILY_CONFIG_MISSING_SERVICE_CODE);
        }
        if (projectName == null) {
            throw new RuntimeException(EXCEPTION_EMILY_CONFIG_MISSING_PROJECT_NAME);
        }
        if (appId == null) {
            throw new RuntimeException(EXCEPTION_EMILY_CONFIG_MISSING_APP_ID);
        }
        if (strScopes == null) {
            throw new RuntimeException(EXCEPTION_EMILY_CONFIG_MISSING_SCOPES);
        }
        // The split does not trim. "a,b" gives {"a","b"}, but "a, b" gives {"a"," b"}, with the
        // leading space kept in the second scope.
        String[] scopes = strScopes.split(",");
        String emilyEndpoint = qc ? SYNAPSE_TEST_ENDPOINT : SYNAPSE_PROD_ENDPOINT;
        String oauthEndpoint = qc ? OAUTH_TEST_ENDPOINT : OAUTH_PROD_ENDPOINT;

        SynapseSDK sdk = SynapseSDK.GetInstance(context, serviceCode, projectName, emilyEndpoint, oauthEndpoint, "", appId, scopes, AuthenticatorType.NONE, 7);
        sdk.enableLog(true);
        return sdk;
    }
}

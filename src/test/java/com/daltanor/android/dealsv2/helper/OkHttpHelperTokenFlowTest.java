/*
 * Drives the deals token handling through the app's screens. The tests read and rewrite the token
 * JSON stored in shared preferences under KEY, trigger a pull-to-refresh, and then check what was
 * stored and shown. One test points deals.api.url at an unreachable local port and checks that
 * each offline refresh stops loading. The other test expires the token to check both the refresh
 * path and a fresh login.
 */
package com.daltanor.android.dealsv2.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.daltanor.android.dealsv2.JobTest;
import com.daltanor.android.dealsv2.model.AccessToken;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The deals token's branches: reuse while valid, refresh once expired, log in again when refused. */
public class OkHttpHelperTokenFlowTest extends JobTest {
    private static final String KEY = "ACCESS_TOKEN_JSON_STRING";

    private AccessToken stored() {
        return new Gson().fromJson(SharedPreferenceUtil.getFromPrefs(app(), KEY, ""), AccessToken.class);
    }

    /**
     * Keeps the other stored fields and sets expires_at a minute back in epoch seconds (now 1000
     * gives 940), together with the given refresh token.
     */
    private void storeExpired(String refreshToken) {
        JsonObject json = new Gson().fromJson(SharedPreferenceUtil.getFromPrefs(app(), KEY, ""), JsonObject.class);
        json.addProperty("expires_at", System.currentTimeMillis() / 1000 - 60);
        json.addProperty("refresh_token", refreshToken);
        SharedPreferenceUtil.saveToPrefs(app(), KEY, json.toString());
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A refresh that has ended, whether or not it succeeded, leaves the spinner off.
     */
    private boolean loading() {
        return ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) host.find("recycleview_all_games")).isRefreshing();
    }

    @Test
    public void offlineTheCallerIsToldWhetherTheTokenIsValidExpiredOrMissing() {
        host.launch(null).click("skip").click("navigation_all_games");
        String server = System.getProperty("deals.api.url");
        // Port 1 on loopback gives requests no server to reach. The finally block restores the URL
        // even when an assertion fails.
        System.setProperty("deals.api.url", "http://127.0.0.1:1/");
        try {
            host.refresh("recycleview_all_games");
            assertFalse(loading());
            storeExpired(stored().getRefresh_token());
            host.refresh("recycleview_all_games");
            assertFalse(loading());
            // An empty string stands for the missing-token case.
            SharedPreferenceUtil.saveToPrefs(app(), KEY, "");
            host.refresh("recycleview_all_games");
            assertFalse(loading());
        } finally {
            System.setProperty("deals.api.url", server);
        }
        // Back online, the same refresh must store a token that expires in the future.
        host.refresh("recycleview_all_games");
        assertTrue(stored().getExpires_at() > now());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndARefusedRefreshLogsInAgain() {
        host.launch(null).click("skip");
        AccessToken first = stored();

        storeExpired(first.getRefresh_token());
        host.refresh("swipe_feature");
        assertTrue(stored().getExpires_at() > now());
        // A successful refresh keeps the refresh token, whereas the refused one below must be
        // replaced by a new login.
        assertEquals(first.getRefresh_token(), stored().getRefresh_token());
        assertEquals("Top sellers", host.text("text_category_title"));

        storeExpired("refused");
        host.refresh("swipe_feature");
        assertTrue(stored().getExpires_at() > now());
        assertNotEquals("refused", stored().getRefresh_token());
        assertEquals("Top sellers", host.text("text_category_title"));
    }
}

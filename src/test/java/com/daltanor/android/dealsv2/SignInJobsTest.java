/*
 * Walks the account paths from the start screen: the prefs reset after an update, guest skip,
 * account creation with its checks, sign-in with a wrong and a right password, and opening a game
 * from a link or from push extras. It also covers the guest connect links, SSO start, and the
 * library's about screen. signedIn() reads the sign-in state from ModelCache, while screens are
 * checked by the activity on top and its texts. Account creation passes through validation errors,
 * verification and id setup before it reaches the main screen.
 */
package com.daltanor.android.dealsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.daltanor.android.dealsv2.activity.GameDetailActivity;
import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.tallavik.cux.activity.CreateRazerIdActivity;
import com.tallavik.cux.activity.LoginActivity;
import com.tallavik.cux.activity.SSOStartActivity;
import com.tallavik.cux.activity.StartActivity;
import com.tallavik.cux.activity.VerifyAccountActivity;
import com.tallavik.cux.activity.WebViewActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.ModelCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Start, guest, create account, sign in, opening from a link, guest upgrade, SSO. */
public class SignInJobsTest extends JobTest {

    /**
     * Reads the cached authentication model, so it reflects a sign-in or logout done on any screen
     * during the test.
     */
    private boolean signedIn() {
        return ModelCache.getInstance(app()).getAuthenticationModel().isLoggedIn();
    }

    @Test
    public void startResetsPrefsAfterAnUpdateAndShowsTheTitledStartScreen() {
        // A stored version code of 48 differs from the app's 49, so launch clears HAS_COMMENT and
        // stores 49.
        SharedPreferenceUtil.saveToPrefs(app(), "VERSION_CODE", 48);
        SharedPreferenceUtil.saveToPrefs(app(), "HAS_COMMENT", true);

        host.launch(null);

        assertTrue(host.top() instanceof StartActivity);
        assertEquals("Cortex Deals", host.text("tv_start_title"));
        assertFalse(SharedPreferenceUtil.getFromPrefs(app(), "HAS_COMMENT", true));
        assertEquals(49, SharedPreferenceUtil.getFromPrefs(app(), "VERSION_CODE", 0));
    }

    @Test
    public void guestSkipsToTheFeaturedTabLoadedFromTheServer() {
        host.launch(null).click("skip");

        assertTrue(host.top() instanceof MainActivity);
        assertEquals("Featured", host.text("text_main_title"));
        assertEquals("Moonlit Odyssey -75%", host.text("tv_kanner_title"));
        assertEquals("Top sellers", host.text("text_category_title"));
        // The application singleton must be the Robolectric application the tests run in.
        assertTrue(CortexApplication.getInstance() == app());
    }

    @Test
    public void createAccountChecksEachFieldThenVerifiesAndSetsTheId() {
        host.launch(null).click("createAccount");
        // Each create press stops at the first failing check. First comes a malformed e-mail, then
        // a 5-character password against the 8-character minimum, then the unchecked terms box.
        host.type("email_et", "not-an-email").type("password_et", PASSWORD).click("btn_create_activity_create_account");
        assertEquals("Please enter a valid e-mail address.", host.text("btn_error_activity_create_account"));
        host.type("email_et", "ann@example.com").type("password_et", "short").click("btn_create_activity_create_account");
        assertEquals("The password needs at least 8 characters.", host.text("btn_error_activity_create_account"));
        host.type("password_et", PASSWORD).click("btn_create_activity_create_account");
        assertEquals("Please accept the Terms of Service and Privacy Policy.", host.text("btn_error_activity_create_account"));

        // With every check passed, the account goes to verification. Resending the e-mail shows a
        // toast, and continue leads to choosing an id.
        host.click("cb_terms_activity_create_account").click("btn_create_activity_create_account");
        assertTrue(host.top() instanceof VerifyAccountActivity);
        host.click("resend_email_tv");
        assertEquals("Verification e-mail sent.", ShadowToast.getTextOfLatestToast());
        host.click("continue_btn");
        assertTrue(host.top() instanceof CreateRazerIdActivity);
        host.type("et_razer_id_activity_link_razer_id", "annplays").click("btn_save_activity_link_razer_id");

        assertTrue(host.top() instanceof MainActivity);
        assertTrue(signedIn());
        assertEquals("annplays", ModelCache.getInstance(app()).getAuthenticationModel().getRazerId());
    }

    @Test
    public void signInRefusesAWrongPasswordThenSignsIn() {
        account("bob@example.com");
        host.launch(null).click("login");
        // Forgot password opens a web screen with that title, and back returns to the login form.
        host.click("tv_forgot_password_activity_login");
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals("Forgot password?", host.top().getTitle().toString());
        host.back();

        // A wrong password keeps the login screen open with an error text; the right one reaches
        // the main screen.
        signIn("bob@example.com", "wrong-password");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("Wrong e-mail or password.", host.text("login_error_msg_tv"));

        signIn("bob@example.com", PASSWORD);
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(signedIn());
    }

    @Test
    public void aLinkOpensTheMainScreenThenThatGame() {
        // The link's key gives game id 1003. The detail opens above the main screen, which back
        // reveals.
        host.launch(new Intent().setData(Uri.parse("cortexdeals://open?category=0&key=1003")));

        assertTrue(host.top() instanceof GameDetailActivity);
        assertEquals("Moonlit Odyssey", host.text("tvGameTitleExpand"));
        host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void aPushOpensTheMainScreenThenThatGame() {
        // A push intent carries the same data as extras named category and itemid.
        host.launch(new Intent().putExtra("category", "0").putExtra("itemid", "1002"));

        assertTrue(host.top() instanceof GameDetailActivity);
        assertEquals("Iron Vanguard", host.text("tvGameTitleExpand"));
    }

    @Test
    public void aGuestConnectsFromTheWishlistTabAndComesBackSignedIn() {
        account("cat@example.com");
        host.launch(null).click("skip").click("navigation_wishlist");
        host.click("tv_wish_guest_connect").click("login");
        signIn("cat@example.com", PASSWORD);

        assertTrue(host.top() instanceof MainActivity);
        assertTrue(signedIn());
        // After sign-in, the wishlist list must be visible.
        assertFalse(host.find("recycleview_wish").getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void ssoStartContinuesAsTheStoredAccountOrSwitches() {
        signedIn("dan@example.com");
        Intent landing = IntentFactory.getLandingPageIntent(app());

        // The SSO start screen shows the stored account's e-mail, and continue keeps the user
        // signed in.
        host.open(IntentFactory.CreateSSOStartIntent(app(), landing, "dan@example.com"));
        assertTrue(host.top() instanceof SSOStartActivity);
        assertEquals("dan@example.com", host.text("textView_welcome_user_email"));
        host.click("button_continue");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(signedIn());

        // Switching accounts signs out and returns to the start screen.
        host.open(IntentFactory.CreateSSOStartIntent(app(), landing, "dan@example.com")).click("textView_switch_accounts");
        assertTrue(host.top() instanceof StartActivity);
        assertFalse(signedIn());
    }

    @Test
    public void theLibraryAboutScreenOpensItsPages() {
        host.launch(null).click("skip");
        // The library's about intent is built from the landing page intent.
        host.open(IntentFactory.CreateAboutIntent(app(), IntentFactory.getLandingPageIntent(app())));
        host.click("text_view_terms_of_service");

        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals("Terms of Service", host.top().getTitle().toString());
    }
}

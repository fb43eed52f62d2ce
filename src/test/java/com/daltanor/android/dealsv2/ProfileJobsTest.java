/*
 * Covers the profile screen and what it opens: account edits, avatar picking, about and feedback,
 * currency and region, the owned and not-interested lists, and the store privacy page. Every test
 * starts through profile(), which signs in and opens the profile from the navigation bar. Results
 * are checked on screen, in toasts through ShadowToast, in the signed-in user held by ModelCache,
 * and in prefs read with SharedPreferenceUtil. The list tests first fill a list with mark(), which
 * presses a list button on a game's detail screen and goes back.
 */
package com.daltanor.android.dealsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;

import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.activity.NotInterestedActivity;
import com.daltanor.android.dealsv2.activity.OwnedActivity;
import com.daltanor.android.dealsv2.activity.OwnedFilterActivity;
import com.daltanor.android.dealsv2.activity.SearchActivity;
import com.daltanor.android.dealsv2.activity.WebviewActivity;
import com.daltanor.android.dealsv2.activity.profile.AccountActivity;
import com.daltanor.android.dealsv2.activity.profile.ProfileActivity;
import com.daltanor.android.dealsv2.activity.profile.SteamPrivacyActivity;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.tallavik.cux.activity.FeedbackActivity;
import com.tallavik.cux.activity.StartActivity;
import com.tallavik.cux.model.ModelCache;

import com.tallavik.android.synapsesdk.UserDataV7;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The profile and the screens it leads to. */
public class ProfileJobsTest extends JobTest {

    /**
     * Returns the host after the click, so calls can chain on the profile screen.
     */
    private AppHost profile(String email) {
        signedIn(email);
        return host.click("nav_bar_profile_icon");
    }

    /** Marks a game from its detail screen. */
    private void mark(String itemId, String button) {
        // The button name picks the list: layout_game_own adds to owned, layout_game_not to not
        // interested.
        host.open(IntentUtil.getGameDetailIntent(app(), itemId)).click(button).back();
    }

    @Test
    public void profileShowsTheUserClosesAndLogsOut() {
        profile("mia@example.com");
        assertTrue(host.top() instanceof ProfileActivity);
        assertEquals("mia@example.com", host.text("tvProfileEmail"));
        host.click("image_profile_close");
        assertTrue(host.top() instanceof MainActivity);
        // Pulling the profile also closes it back to the main screen.
        host.click("nav_bar_profile_icon").pull("puller_profile");
        assertTrue(host.top() instanceof MainActivity);

        host.click("nav_bar_profile_icon").click("btnLogout");
        assertTrue(host.top() instanceof StartActivity);
        // Logout leads to the start screen and clears the cached sign-in state.
        assertFalse(ModelCache.getInstance(app()).getAuthenticationModel().isLoggedIn());
    }

    @Test
    public void accountChangesNicknameAndBirthDate() {
        profile("ned@example.com").click("layoutAccount");
        assertTrue(host.top() instanceof AccountActivity);
        // Each save is checked in turn. An empty nickname gets one toast, a 3-character one falls
        // below the 6 to 23 range, and an 11-character one is saved and shown.
        host.click("layoutAccountNick").type("etNickname", "").click("butn_save");
        assertEquals("Please enter a nickname.", ShadowToast.getTextOfLatestToast());
        host.type("etNickname", "Ned").click("butn_save");
        assertEquals("The nickname needs 6 to 23 characters.", ShadowToast.getTextOfLatestToast());
        host.type("etNickname", "NedTheGamer").click("butn_save");
        assertEquals("NedTheGamer", host.text("tvAccountProfileNick"));

        host.click("layoutAccountBirth");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1990, 4, 17);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The date is set and confirmed on the dialog directly, outside AppHost, so settle() lets
        // pending work finish before the stored birth date is read. The month argument 4 is
        // zero-based, as DatePicker months are.
        host.settle();
        // The year is expected as 1990 - 1900, that is 90.
        assertEquals(1990 - 1900, ModelCache.getInstance(app()).getAuthenticationModel().getUserDataV7().GetBirthdate().getYear());
        host.back();
        assertEquals("NedTheGamer", host.text("tvProfileNick"));
    }

    @Test
    public void accountTakesAPickedPictureAsTheAvatar() throws Exception {
        profile("uma@example.com").click("layoutAccount");
        // Grants storage read permission and writes a 64 by 64 PNG to the cache directory, for the
        // picker result to point at.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // answer() delivers RESULT_OK with the file's Uri as the result of the picker the click
        // started. The avatar must keep the 64-pixel width and a file: URL.
        host.click("imgAccountProfile").answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        UserDataV7 user = ModelCache.getInstance(app()).getAuthenticationModel().getUserDataV7();
        assertEquals(64, user.GetAvatar().getWidth());
        assertTrue(user.GetAvatarUrl().startsWith("file:"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPagesAndFeedback() {
        profile("oli@example.com").click("layoutAbout");
        // The version text joins the version name with the version code 49 in parentheses.
        assertEquals("Version 2.8.34 (49)", host.text("text_view_version"));
        host.click("text_view_terms_of_service");
        assertTrue(host.top() instanceof WebviewActivity);
        assertEquals("Terms of Service", host.top().getTitle().toString());

        host.back().click("btnSendFeedback");
        assertTrue(host.top() instanceof FeedbackActivity);
    }

    @Test
    public void feedbackNeedsATypeAndACommentThenThanks() {
        profile("pia@example.com").click("layoutFeedBack");
        Button submit = (Button) host.find("btnSubmit");
        // Picking a feedback type alone leaves Submit disabled; typing a comment enables it.
        host.click("I have a problem");
        assertFalse(submit.isEnabled());
        host.type("etComment", "Prices do not load");
        assertTrue(submit.isEnabled());

        host.click("btnSubmit");
        assertEquals("Thank you, your feedback has been submitted.", ShadowToast.getTextOfLatestToast());
        // After the thank-you toast, the feedback screen closes back to the profile.
        assertTrue(host.top() instanceof ProfileActivity);
    }

    @Test
    public void currencyAndRegionAreSavedAndPricesFollow() {
        // After EUR is chosen and back is pressed, the profile shows the code and all-games prices
        // appear in euros.
        profile("quinn@example.com").click("layoutCurrency").click("EUR - Euro").back();
        assertEquals("EUR", host.text("tvProfileCurrency"));
        host.click("image_profile_close").click("navigation_all_games");
        assertEquals("€8.50", host.text("text_common_item_best"));

        // Choosing a region asks for confirmation. After Yes, both the location and the matching
        // currency are stored, here gb and GBP.
        host.click("nav_bar_profile_icon").click("layoutRegion").click("United Kingdom");
        host.dialog("Yes");
        assertEquals("gb", SharedPreferenceUtil.getFromPrefs(app(), "KEY_USER_LOCATION", ""));
        assertEquals("GBP", SharedPreferenceUtil.getFromPrefs(app(), "KEY_CURRENCY_SELECT", ""));
    }

    @Test
    public void ownedListFiltersSearchesAndDeletes() {
        profile("ray@example.com");
        host.click("image_profile_close");
        mark("1001", "layout_game_own");
        mark("1003", "layout_game_own");
        // Two games are marked owned first, and the default order puts Moonlit Odyssey on top.
        host.click("nav_bar_profile_icon").click("layoutOwn");
        assertTrue(host.top() instanceof OwnedActivity);
        assertEquals("Moonlit Odyssey", host.text("text_all_games_item_name"));

        host.click("fab_own");
        assertTrue(host.top() instanceof OwnedFilterActivity);
        // The Z–A sort brings Starfall Tactics first. The search opened from the menu then looks
        // inside the owned list.
        host.click("layoutSort").click("Title Z–A").back();
        assertEquals("Starfall Tactics", host.text("text_all_games_item_name"));
        host.menu("item_search");
        assertTrue(host.top() instanceof SearchActivity);
        host.type("et_search", "star").enter("et_search");
        assertEquals("Starfall Tactics", host.text("text_all_games_item_name"));
        // Back returns to the owned list. There the second row is swiped and deleted and the list
        // is refreshed, leaving Moonlit Odyssey on top.
        host.back().swipe("swipe_wish", 1).click("layout_wish_item_delete").refresh("recycleview_own");
        assertEquals("Moonlit Odyssey", host.text("text_all_games_item_name"));
    }

    @Test
    public void notInterestedListsAndDeletes() {
        profile("sue@example.com");
        host.click("image_profile_close");
        mark("1002", "layout_game_not");
        host.click("nav_bar_profile_icon").click("layoutBlack");
        assertTrue(host.top() instanceof NotInterestedActivity);
        assertEquals("Iron Vanguard", host.text("text_all_games_item_name"));

        // Deleting the only not-interested game and refreshing removes it from the screen.
        host.swipe("swipe_wish", 1).click("layout_wish_item_delete").refresh("recycleview_not_interested");
        assertFalse(host.screen().contains("Iron Vanguard"));
    }

    @Test
    public void storePrivacyShowsItsTextAndClosesFromItsLink() {
        profile("tom@example.com").click("tvSteam");
        assertTrue(host.top() instanceof SteamPrivacyActivity);
        // The link on the privacy page closes it back to the profile.
        host.click("tv_steam_privacy_setting_click");
        assertTrue(host.top() instanceof ProfileActivity);
    }
}

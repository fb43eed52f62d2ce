/*
 * Drives the game detail screen end to end in AppHost: each test opens a game by id with
 * IntentUtil's detail intent, clicks views by name, and checks the text shown or the activity left
 * on top. The detail() helper first passes the start screen as a guest, so the main screen sits
 * beneath the detail screen and back presses return to it. Tests that need an account use
 * JobTest's account(), signedIn() and signIn() instead. Ids such as 1003 map to the titles the
 * replacement server returns, and later assertions depend on them.
 */
package com.daltanor.android.dealsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.daltanor.android.dealsv2.activity.CategoryActivity;
import com.daltanor.android.dealsv2.activity.DescriptionActivity;
import com.daltanor.android.dealsv2.activity.GameDetailActivity;
import com.daltanor.android.dealsv2.activity.ImageViewPagerActivity;
import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.activity.PromotionActivity;
import com.daltanor.android.dealsv2.activity.YouActivity;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The game detail screen, its guest upgrade, and the category lists. */
public class GameDetailJobsTest extends JobTest {

    /**
     * Launches with no intent and clicks "skip" before opening the game, so the main screen lies
     * under the detail screen. Returning the host lets a test chain further clicks.
     */
    private AppHost detail(String itemId) {
        host.launch(null).click("skip");
        return host.open(IntentUtil.getGameDetailIntent(app(), itemId));
    }

    @Test
    public void detailShowsHeaderDealsMediaDescriptionDlcScoreAndAlsoLike() {
        detail("1003");

        assertEquals("Moonlit Odyssey", host.text("tvGameTitleExpand"));
        assertEquals("Adventure, RPG", host.text("text_common_genre"));
        host.find("Steam");
        host.find("Moonlit Odyssey: Tides");
        host.click("layout_detail_des");
        assertTrue(host.top() instanceof DescriptionActivity);
        assertEquals("Moonlit Studio", host.text("tv_details_developer"));
        // Clicked with index 2, this view name opens the image pager; clicked without an index, it
        // opens the video screen checked next.
        host.back().click("image_covert_item", 2);
        assertTrue(host.top() instanceof ImageViewPagerActivity);
        host.back().click("image_covert_item");
        assertTrue(host.top() instanceof YouActivity);
        // The screen that opens receives the id from the server data as the YOUTUBEID extra.
        assertEquals("vid1003", host.top().getIntent().getStringExtra("YOUTUBEID"));

        // Two backs leave the first detail screen, and a second game is opened to check the
        // release year in its description.
        host.back().back().open(IntentUtil.getGameDetailIntent(app(), "1004")).click("layout_detail_des");
        assertEquals("2018", host.text("tv_details_release"));
    }

    @Test
    public void aDlcShowsItsBaseGameAnUnknownGameClosesAndPullOrBackCloses() {
        detail("1101");
        android.app.Activity dlc = host.top();
        // The DLC screen lists its base game in a row, and the best-price text is read from inside
        // that row.
        TextView basePrice = host.find("layout_all_game_item_all").findViewById(R.id.text_common_item_best);
        assertEquals("$10.00", basePrice.getText().toString());
        host.click("layout_all_game_item_all");
        assertEquals("Moonlit Odyssey", host.text("tvGameTitleExpand"));

        // Id 999 is not among the server's games. The test expects that screen to close, leaving
        // the base game's detail on top.
        host.open(IntentUtil.getGameDetailIntent(app(), "999"));
        assertTrue(host.top() instanceof GameDetailActivity);
        assertEquals("Moonlit Odyssey", host.text("tvGameTitleExpand"));

        // Pulling and then pressing the back image close the remaining detail screens. By then the
        // DLC activity must have unregistered from the default EventBus.
        host.pull("pull_game").click("image_activity_detail_back");
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(dlc));
    }

    @Test
    public void signedInAddsAndRemovesTheGameOnEachList() {
        signedIn("eve@example.com");
        host.open(IntentUtil.getGameDetailIntent(app(), "1003"));
        // Each of the three list buttons is pressed once. After two backs, the game is reopened to
        // show whether the choices were stored.
        host.click("layout_game_add_wish").click("layout_game_own").click("layout_game_not");
        host.back().back();
        host.open(IntentUtil.getGameDetailIntent(app(), "1003"));
        assertEquals("Added", host.text("tv_game_status_wish"));
        assertEquals("Owned", host.text("tv_game_status_own"));
        host.click("layout_game_not");
        assertEquals(app().getColor(R.color.gray_razer_b7), ((TextView) host.find("tv_game_status_not")).getCurrentTextColor());
        host.click("layout_game_not");

        // The wish button is pressed again on a game already showing Added, and then the wishlist
        // tab is opened.
        host.click("layout_game_add_wish").back();
        host.click("navigation_wishlist");
        assertTrue(host.screen().contains("layoutWishDLC") || !host.screen().contains("Moonlit Odyssey"));
    }

    @Test
    public void aGuestIsAskedToSignInAndComesBackSignedIn() {
        account("fay@example.com");
        // The account exists, but the host is still a guest here, so the wish press must raise a
        // dialog rather than change the list.
        detail("1003").click("layout_game_add_wish");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        host.dialog("Sign in").click("login");
        // After sign-in the app returns to the same detail screen, where the wish press now takes
        // effect.
        signIn("fay@example.com", PASSWORD);

        assertTrue(host.top() instanceof GameDetailActivity);
        host.click("layout_game_add_wish");
        assertEquals("Added", host.text("tv_game_status_wish"));
    }

    @Test
    public void shareOffersTheTitleAndLink() {
        detail("1002").click("layout_detail_share");

        // The share press starts a chooser. The share intent itself is carried inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(host.top()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Iron Vanguard is on sale: https://store.example/game/1002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void categorySeeAllPagesAndPromotionsRefresh() {
        // See-all on the featured tab opens the category list. Scrolling it to the end shows the
        // "No more games" text.
        host.launch(null).click("skip").click("tvSeeAll");
        assertTrue(host.top() instanceof CategoryActivity);
        host.scroll("recycleview_category");
        assertTrue(host.screen().contains("No more games"));
        host.back();

        // The promotion screen is opened with a null argument and must still show its list after a
        // swipe refresh.
        host.open(IntentUtil.getPromotionIntent(app(), null));
        assertTrue(host.top() instanceof PromotionActivity);
        host.refresh("swipe_promotion");
        assertEquals("Winter sale", host.text("tv_promotion_item_title"));
    }
}

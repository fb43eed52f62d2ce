/*
 * Exercises the main screen's tabs through AppHost: bottom navigation, the featured carousel and
 * promotions, the paged all-games list, filters, the wishlist and notification tabs, the rating
 * prompt, and the banners. Most tests start as a guest by clicking "skip". Tests that need user
 * data sign in with JobTest.signedIn() and build state with wish(), which marks a game on its
 * detail screen and goes back. list() reads item counts from the adapter behind a
 * SwipeRefreshRecycleView, so they count loaded items rather than visible rows. Two tests also
 * call FeaturedAdapter and FilterHelper directly.
 */
package com.daltanor.android.dealsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.android.dealsv2.activity.CategoryActivity;
import com.daltanor.android.dealsv2.activity.FiltersActivity;
import com.daltanor.android.dealsv2.activity.GameDetailActivity;
import com.daltanor.android.dealsv2.activity.NotificationSettingActivity;
import com.daltanor.android.dealsv2.activity.WebviewActivity;
import com.daltanor.android.dealsv2.adapter.FeaturedAdapter;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.model.CategoryModel;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;

import com.google.gson.Gson;
import com.tallavik.cortex.dealsv2.R;

import org.junit.Test;

/** The main screen's tabs, lists, filters, notifications and banners. */
public class MainScreenJobsTest extends JobTest {

    /**
     * Returns true only for VISIBLE, so a view that is INVISIBLE or GONE counts as not shown.
     */
    private boolean shown(String name) {
        return host.find(name).getVisibility() == View.VISIBLE;
    }

    /**
     * Throws ClassCastException if the named view is not a SwipeRefreshRecycleView, or if its
     * inner adapter is not a RefreshRecycleAdapter. Callers read that adapter's list field to get
     * the number of loaded items.
     */
    private RefreshRecycleAdapter<?> list(String name) {
        return (RefreshRecycleAdapter<?>) ((SwipeRefreshRecycleView) host.find(name)).getmRecycleiew().getAdapter();
    }

    /** Wishes a game from its detail screen and returns to the main screen. */
    private void wish(String itemId) {
        // For a guest, this press opens a sign-in dialog instead (see GameDetailJobsTest), so
        // callers sign in first. Back returns to whichever screen was under the detail screen.
        host.open(IntentUtil.getGameDetailIntent(app(), itemId)).click("layout_game_add_wish").back();
    }

    @Test
    public void bottomNavigationSetsTitleAndTools() {
        host.launch(null).click("skip");
        // The filter button is not on the featured tab. It appears on the all-games tab, together
        // with search.
        assertFalse(host.screen().contains("fab_filter"));

        host.click("navigation_all_games");
        assertEquals("All games", host.text("text_main_title"));
        assertTrue(shown("fab_filter") && shown("image_main_search"));

        // After a scroll, tapping the already selected tab must bring Starfall Tactics back into
        // view.
        host.scroll("recycleview_all_games").click("navigation_all_games");
        assertTrue(host.screen().contains("Starfall Tactics"));

        host.click("navigation_notifications");
        assertEquals("Notifications", host.text("text_main_title"));
        assertTrue(shown("imgDeleteAll"));
        assertFalse(host.screen().contains("fab_filter"));
    }

    @Test
    public void featuredCarouselOpensItsGameAndRefreshes() {
        host.launch(null).click("skip");
        // The carousel entry is found by its title text, which joins the game name and its
        // discount.
        host.click("Moonlit Odyssey -75%");
        assertTrue(host.top() instanceof GameDetailActivity);
        assertEquals("Moonlit Odyssey", host.text("tvGameTitleExpand"));

        // A swipe refresh reloads the featured lists, checked through the first category title.
        host.back().refresh("swipe_feature");
        assertEquals("Top sellers", host.text("text_category_title"));
    }

    @Test
    public void allGamesPagesToTheEndAndARowOpensTheGame() {
        host.launch(null).click("skip").click("navigation_all_games");
        host.scroll("recycleview_all_games");

        // After scrolling to the end, the adapter holds 30 games and the end text is shown. A
        // refresh must not break the row click that follows.
        assertEquals(30, list("recycleview_all_games").list.size());
        assertTrue(host.screen().contains("Mech Foundry"));
        assertTrue(host.screen().contains("No more games"));
        host.refresh("recycleview_all_games");
        host.click("Starfall Tactics");
        assertTrue(host.top() instanceof GameDetailActivity);
    }

    @Test
    public void featuredPromotionsOpenTheirCategoryOrTheirPage() {
        // Index 2 and index 1 pick different promotion cards. The first opens CategoryActivity
        // titled with its category; the other starts an activity whose data is the promotion's
        // URL.
        host.launch(null).click("skip").click("card_promotion_item", 2);
        assertTrue(host.top() instanceof CategoryActivity);
        assertEquals("Strategy picks", host.top().getTitle().toString());

        host.back().click("card_promotion_item", 1);
        android.content.Intent page = shadowOf(host.top()).getNextStartedActivity();
        assertEquals("https://store.example/winter-sale", page.getDataString());
    }

    @Test
    public void aRecycledRowShowsNoCategoryGamesUnderPromotionsNotYetLoaded() {
        host.launch(null).click("skip");
        ListView list = (ListView) host.find("list_featured");
        // Two categories are parsed with Gson from a literal, and the second holds one empty game
        // entry.
        CategoryModel categories = new Gson().fromJson("{items:[{Title:'Top sellers',ItemList:[{ItemTitle:'Mech Foundry'}]},{Title:'Strategy picks',ItemList:[{}]}]}", CategoryModel.class);
        FeaturedAdapter adapter = new FeaturedAdapter(host.top(), null, categories);

        // The first row is built fresh and then passed back as the recycled view for position 1,
        // which shows the Promotions header. That row's inner RecyclerView must have no adapter,
        // so games from the category row do not carry over.
        View categoryRow = adapter.getView(0, null, list);
        View promotionsRow = adapter.getView(1, categoryRow, list);
        assertEquals("Promotions", ((TextView) promotionsRow.findViewById(R.id.text_category_title)).getText().toString());
        assertNull(((RecyclerView) promotionsRow.findViewById(R.id.recycleview_featured_category_item)).getAdapter());
    }

    @Test
    public void theRatingPromptLeadsToTheStoreOnceAsked() {
        // 49 is the version code the start check writes (see SignInJobsTest). Storing it keeps
        // launch from resetting these prefs, and the prompt then appears while the all-games list
        // is paged.
        SharedPreferenceUtil.saveToPrefs(app(), "VERSION_CODE", 49);
        SharedPreferenceUtil.saveToPrefs(app(), "SHOULD_SHOW_RATING_DATE", 0);
        signedIn("lou@example.com");
        host.click("nav_bar_profile_icon").click("image_profile_close");
        host.click("navigation_all_games").scroll("recycleview_all_games", 9);

        host.click("Yes!");
        assertEquals("Would you rate us in the store?", host.text("text_game_rating"));
        host.click("OK, sure");
        // Accepting the store request is recorded under HAS_COMMENT.
        assertTrue(SharedPreferenceUtil.getFromPrefs(app(), "HAS_COMMENT", false));
    }

    @Test
    public void filtersNarrowAllGamesToWhatTheServerReturns() {
        host.launch(null).click("skip").click("navigation_all_games").click("fab_filter");
        assertTrue(host.top() instanceof FiltersActivity);
        // Choosing a genre deselects "Any", and clicking "Any" afterwards reselects it and clears
        // the genre.
        host.click("RPG");
        assertFalse(host.find("Any").isSelected());
        host.click("Any", 1);
        assertTrue(host.find("Any").isSelected() && !host.find("RPG").isSelected());
        // Back leaves the filter screen and all games reload with the DLC and lowest-price
        // choices. The cheapest DLC comes first, and four games remain after paging.
        host.click("DLC").click("layoutSort").click("Lowest price").back();

        assertEquals("Iron Vanguard: Arsenal Pack", host.text("text_all_games_item_name"));
        host.scroll("recycleview_all_games");
        assertEquals(4, list("recycleview_all_games").list.size());
        // equals is checked from both sides: a fresh FilterModel must differ from the stored one
        // after these choices, whichever object's equals is called.
        assertFalse(new com.daltanor.android.dealsv2.model.FilterModel().equals(FilterHelper.getInstance().getFilterModel()));
        assertFalse(FilterHelper.getInstance().getFilterModel().equals(new com.daltanor.android.dealsv2.model.FilterModel()));
    }

    @Test
    public void wishlistTabListsFiltersAndDeletesTheUsersGames() {
        signedIn("gus@example.com");
        wish("1014");
        wish("1002");
        host.click("navigation_wishlist");
        assertEquals("Iron Vanguard", host.text("text_all_games_item_name"));

        // The Z–A and A–Z sorts each put a different one of the two wished games first, which
        // shows the sort chosen on the wishlist filter screen reaches the list.
        host.click("fab_filter_wish").click("layoutSort").click("Title Z–A").back();
        assertEquals("Iron Vanguard", host.text("text_all_games_item_name"));
        host.click("fab_filter_wish").click("layoutSort").click("Title A–Z").back();
        assertEquals("Cipher Garden", host.text("text_all_games_item_name"));

        // Swiping the second row exposes its delete button. After the delete one game remains, and
        // a refresh still shows Iron Vanguard.
        host.swipe("swipe_wish", 1).click("layout_wish_item_delete");
        assertEquals(1, list("recycleview_wish").list.size());
        host.refresh("recycleview_wish");
        assertEquals("Iron Vanguard", host.text("text_all_games_item_name"));
    }

    @Test
    public void notificationsComeFromAWishedDealAndAreReadAndDeleted() {
        signedIn("hal@example.com");
        wish("1014");
        wish("1001");
        // Leaving the tab and returning reloads the notifications. The two wished games yield two
        // entries under Today.
        host.click("navigation_featured").click("navigation_notifications");
        assertEquals("Today", host.text("tvDay"));
        assertEquals(2, list("recycleNotification").list.size());

        host.swipe("swipe", 1).click("layout_wish_item_delete");
        assertEquals(1, list("recycleNotification").list.size());
        // Delete-all asks for confirmation. After OK and a refresh the list is empty.
        host.click("imgDeleteAll").dialog("OK");
        host.refresh("recycleNotification");
        assertEquals(0, list("recycleNotification").list.size());
    }

    @Test
    public void theTabBadgeCountsUnreadNotificationsUntilTheyAreSeen() {
        signedIn("ken@example.com");
        wish("1014");
        // Logging out and skipping leaves a guest on the notifications tab, whose connect link
        // leads to sign-in. The notification from the wish made before logout is then counted on
        // the badge.
        host.click("nav_bar_profile_icon").click("btnLogout").click("skip").click("navigation_notifications");
        host.click("tv_notification_guest_connect").click("login");
        signIn("ken@example.com", PASSWORD);

        assertEquals("1", host.text("tvMainNotiNum"));
        // Visiting the tab clears the badge, and signing in again later through the wishlist tab
        // must not bring it back.
        host.click("navigation_featured").click("navigation_notifications");
        assertFalse(host.screen().contains("tvMainNotiNum"));

        host.click("nav_bar_profile_icon").click("btnLogout").click("skip").click("navigation_wishlist");
        host.click("tv_wish_guest_connect").click("login");
        signIn("ken@example.com", PASSWORD);
        assertFalse(host.screen().contains("tvMainNotiNum"));
    }

    @Test
    public void pushBannerLeadsToSettingsThatArePostedToTheServer() {
        signedIn("ida@example.com");
        host.click("navigation_notifications").click("layout_notification_banner");
        assertTrue(host.top() instanceof NotificationSettingActivity);
        // The switch is turned off and posted to the server. A later wish of the same game then
        // produces no notification, unlike in the notifications test above.
        host.click("switchDrop");
        assertFalse(((android.widget.CompoundButton) host.find("switchDrop")).isChecked());
        host.back();

        wish("1014");
        host.click("navigation_featured").click("navigation_notifications");
        assertEquals(0, list("recycleNotification").list.size());
    }

    @Test
    public void syncBannerOpensTheStoreSignInAndCloses() {
        signedIn("jon@example.com");
        // The banner opens a web screen titled for store sign-in.
        host.click("layout_feature_sync");
        assertTrue(host.top() instanceof WebviewActivity);
        assertEquals("Store sign-in", host.top().getTitle().toString());

        // Closing the banner on the featured tab also hides the wishlist tab's banner.
        host.back().click("img_sync_banner_close");
        assertFalse(host.screen().contains("layout_feature_sync"));
        host.click("navigation_wishlist");
        assertFalse(host.screen().contains("layout_wish_sync"));
    }
}

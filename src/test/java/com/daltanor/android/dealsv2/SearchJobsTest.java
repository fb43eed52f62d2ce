/*
 * Tests the search screen in its modes through AppHost: search() types a query and presses enter,
 * and results() counts what came back. General search is reached from the all-games tab and
 * wishlist search from the wishlist tab. Recent keys and results are kept for each mode between
 * visits and can be cleared separately.
 */
package com.daltanor.android.dealsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltanor.android.dealsv2.activity.GameDetailActivity;
import com.daltanor.android.dealsv2.activity.SearchActivity;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;

import org.junit.Test;

/** Search in its modes, paging, no result, and the recent keys and results. */
public class SearchJobsTest extends JobTest {

    /**
     * Subtracts one from the adapter's item count, so an adapter count of 24 reads as 23 results.
     */
    private int results() {
        return ((SwipeRefreshRecycleView) host.find("recycleview_search")).getmRecycleiew().getAdapter().getItemCount() - 1;
    }

    private AppHost search(String text) {
        return host.type("et_search", text).enter("et_search");
    }

    @Test
    public void searchPagesItsResultsAndShowsWhenNothingMatches() {
        host.launch(null).click("skip").click("navigation_all_games").click("image_main_search");
        assertTrue(host.top() instanceof SearchActivity);

        // A single letter matches more than one page, and scrolling loads 23 in all. Repeating the
        // same search starts over with the first 20.
        search("e");
        host.scroll("recycleview_search");
        assertEquals(23, results());
        search("e");
        assertEquals(20, results());
        search("zzz");
        assertEquals(View.VISIBLE, host.find("layoutNotFound").getVisibility());
        host.click("iv_search_clear");
        assertEquals("", host.text("et_search"));
    }

    @Test
    public void theWishlistModeSearchesTheUsersWishlist() {
        signedIn("kim@example.com");
        host.open(IntentUtil.getGameDetailIntent(app(), "1003")).click("layout_game_add_wish").back();
        host.click("navigation_wishlist").click("image_main_search");

        search("o");
        // Only wished games are searched, so "o" finds just the one wished game.
        assertEquals(1, results());
        assertEquals("Moonlit Odyssey", host.text("text_all_games_item_name"));
    }

    @Test
    public void recentKeysAndResultsAreKeptPerModeAndCleared() {
        host.launch(null).click("skip").click("navigation_all_games").click("image_main_search");
        search("moon").click("Moonlit Odyssey");
        assertTrue(host.top() instanceof GameDetailActivity);
        host.back().back().click("image_main_search");

        assertEquals("moon", host.text("tv_search_key"));
        assertEquals("Moonlit Odyssey", host.text("text_all_games_item_name"));
        // Setting the SEARCH_MODE extra to 2 opens a mode whose recents do not include "moon".
        host.back().open(new android.content.Intent(app(), SearchActivity.class).putExtra("SEARCH_MODE", 2));
        assertFalse(host.screen().contains("moon"));
        // Clearing recent keys leaves the recent results. Clearing results removes those too, and
        // the next visit shows neither.
        host.back().click("image_main_search").click("textRecentKeyClear");
        assertFalse(host.screen().contains("tv_search_key"));
        assertTrue(host.screen().contains("Moonlit Odyssey"));
        host.click("textResultClear");
        assertFalse(host.screen().contains("Moonlit Odyssey"));

        host.back().click("image_main_search");
        assertFalse(host.screen().contains("moon"));
    }
}

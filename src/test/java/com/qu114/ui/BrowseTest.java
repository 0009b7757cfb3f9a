/*
 * Tests browsing: from the category grid to sub-categories to listings. It covers thumbnail
 * caching, refresh and paging, retry after a failed load, the level-four and district filters,
 * viewed marking, and a cap of fifty loaded listings. Each test reaches its screen through
 * ServerCase helpers and changes the server's answers with offline, answer or serve. Small helpers
 * read row texts through adapters and press the load-more footer.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qu114.R;
import com.qu114.ServerCase;
import com.qu114.service.CleanService;

public class BrowseTest extends ServerCase {

	static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Lists with header or footer views wrap their adapter; unwrapping counts data rows only.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		// A list with no adapter yet yields an empty result.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	static View row(CommonListActivity list, int i) {
		// Builds a fresh row view, so it reflects the current items and viewed state.
		return list.adapter.getView(i, null, list.xListView);
	}

	static void loadMore(XListView list) {
		// The last adapter view is the footer, and clicking it asks for the next page.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	@Test
	public void aCategoryOpensItsSubCategoriesWithPublishAndBack() {
		KindActivity kind = categories();
		// Grid position 1 is 房屋信息, whose served sub-categories are 租房 and 二手房.
		click((GridView) kind.findViewById(R.id.gridView), 1);
		Kind2ListActivity sub = next(kind, Kind2ListActivity.class);
		assertEquals("房屋信息", ((TextView) sub.findViewById(R.id.normol_title)).getText().toString());
		waitFor(() -> sub.listView.getAdapter() != null);
		assertEquals(List.of("租房", "二手房"), texts(sub.listView, R.id.addr_name));
		sub.findViewById(R.id.publish_bn).performClick();
		next(sub, Kind2PublishActivity.class);
		sub.findViewById(R.id.backbn).performClick();
		assertTrue(sub.isFinishing());
	}

	@Test
	public void subCategoriesThatFailedToLoadLoadAgainFromTheRetryText() throws Exception {
		// Offline before the grid click, so the sub-category load fails and shows the retry text.
		offline();
		KindActivity kind = categories();
		click((GridView) kind.findViewById(R.id.gridView), 0);
		Kind2ListActivity sub = next(kind, Kind2ListActivity.class);
		waitFor(() -> sub.retryText.getVisibility() == View.VISIBLE);
		// Points the proxy back at the server before retrying.
		server.useAsProxy();
		sub.retryText.performClick();
		waitFor(() -> sub.listView.getAdapter() != null);
		assertEquals(List.of("家教", "语言培训"), texts(sub.listView, R.id.addr_name));
	}

	@Test
	public void listingsShowTheirFirstPageWithThumbnailsFetchedAndCached() throws Exception {
		// Empties the image cache first, so the thumbnail must be fetched and the file check
		// proves it was written.
		new CleanService().deleteDirectory(new File("/mnt/sdcard/Qu114/cache/"));
		CommonListActivity list = listings(1, 0);
		assertEquals("租房", ((TextView) list.findViewById(R.id.normol_title)).getText().toString());
		assertEquals(10, list.items.size());
		View first = row(list, 0);
		assertEquals("岗顶一房一厅出租1号", ((TextView) first.findViewById(R.id.house_title)).getText().toString());
		assertEquals("天河区", ((TextView) first.findViewById(R.id.house_address)).getText().toString());
		assertEquals("2026-12-15", ((TextView) first.findViewById(R.id.house_time)).getText().toString());
		ImageView thumb = (ImageView) first.findViewById(R.id.houseimg);
		waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
		// h001_1.png is the last path segment of the thumbnail url, stored under smallimg/ as
		// BitmapDownloadThread names it.
		assertTrue(new File("/mnt/sdcard/Qu114/cache/smallimg/h001_1.png").length() > 0);
	}

	@Test
	public void refreshReloadsThePageAndLoadMoreStopsAtTheLastPage() {
		CommonListActivity list = listings(1, 0);
		// Served data gives this sub-category 12 listings: refresh keeps page one's 10, and
		// load-more adds 2 with the 已到尾页 toast, leaving page at 3; a further load-more then starts
		// nothing.
		list.onRefresh();
		waitFor(() -> !list.refreshing);
		assertEquals(10, list.items.size());
		loadMore(list.xListView);
		waitFor(() -> list.items.size() == 12);
		waitFor(() -> !list.loadingMore);
		assertEquals("已到尾页", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.page);
		loadMore(list.xListView);
		assertFalse(list.loadingMore);
	}

	@Test
	public void aFailedFirstLoadShowsTheRetryTextAndAnEmptyCategoryTheEmptyText() throws Exception {
		KindActivity kind = categories();
		click((GridView) kind.findViewById(R.id.gridView), 1);
		Kind2ListActivity sub = next(kind, Kind2ListActivity.class);
		waitFor(() -> sub.listView.getAdapter() != null);
		// Offline only after the sub-categories loaded, so only the listings' first load fails.
		offline();
		click(sub.listView, 0);
		CommonListActivity list = next(sub, CommonListActivity.class);
		waitFor(() -> list.retryView.getVisibility() == View.VISIBLE);
		server.useAsProxy();
		list.retryView.performClick();
		waitFor(() -> list.items.size() == 10);

		// Grid position 0, sub-category 1 has no listings in the served data.
		CommonListActivity empty = listings(0, 1);
		assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
		assertEquals(0, empty.items.size());
	}

	@Test
	public void theLevelFourFilterReloadsTheFirstPageWithinItsCategory() {
		CommonListActivity list = listings(1, 0);
		waitFor(() -> list.level4ListView.getAdapter() != null);
		assertEquals(List.of("全租房", "整租", "合租"), texts(list.level4ListView, R.id.textview1));
		// Position 1, 整租, narrows the list to 6 and shows its name with ▼; position 0 brings back
		// all 10, and strCatName still holds the sub-category name.
		click(list.level4ListView, 1);
		waitFor(() -> list.topLoading.getVisibility() == View.GONE);
		assertEquals(6, list.items.size());
		assertEquals("整租  ▼", list.kindButton.getText().toString());
		click(list.level4ListView, 0);
		waitFor(() -> list.items.size() == 10);
		assertEquals("租房", list.prefs.getString("strCatName", ""));
	}

	@Test
	public void theDistrictAndAreaFilterReloadsTheFirstPageWithinTheArea() {
		CommonListActivity list = listings(1, 0);
		waitFor(() -> list.mainListView.getAdapter() != null);
		assertEquals(List.of("广州", "天河", "越秀"), texts(list.mainListView, R.id.textview));
		// District 天河, then area 岗顶, leaves h001, h004, h007 and h010.
		click(list.mainListView, 1);
		waitFor(() -> list.subListView.getAdapter() != null);
		assertEquals(List.of("全天河", "岗顶", "珠江新城"), texts(list.subListView, R.id.textview1));
		click(list.subListView, 1);
		waitFor(() -> list.topLoading.getVisibility() == View.GONE && !list.items.isEmpty());
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.items.size(); i++) {
			ids.add(list.items.get(i).getInfo_id());
		}
		assertEquals(List.of("h001", "h004", "h007", "h010"), ids);
		// Filtering records nothing in the viewing history.
		assertEquals("", list.getSharedPreferences("history", 0).getString("info", ""));
	}

	@Test
	public void aTappedListingIsMarkedViewedAndOpensTheDetailOfItsCategory() {
		// viewed before: a listing whose id holds h001's
		RuntimeEnvironment.getApplication().getSharedPreferences("history", 0).edit().putString("info", "h0011,").commit();
		CommonListActivity list = listings(1, 0);
		// Position 2 with id 1: position counts the list's header row, while the listener uses id
		// to index items, so this taps h002.
		list.xListView.performItemClick(row(list, 1), 2, 1);
		assertEquals("h002", list.prefs.getString("strInfoId", ""));
		assertEquals(1, list.prefs.getInt("parentID", 0));
		next(list, HouseDetailActivity.class);
		assertEquals(Color.GRAY, ((TextView) row(list, 1).findViewById(R.id.house_title)).getCurrentTextColor());
		// The stored h0011 entry contains h001 as text, yet row 0 stays black, so viewed marking
		// matches whole entries.
		assertEquals(Color.BLACK, ((TextView) row(list, 0).findViewById(R.id.house_title)).getCurrentTextColor());
		list.xListView.performItemClick(row(list, 0), 1, 0);
		// Each tapped id is appended with a trailing comma after the earlier entries.
		assertEquals("h0011,h002,h001,", list.getSharedPreferences("history", 0).getString("info", ""));
		assertEquals(Color.GRAY, ((TextView) row(list, 0).findViewById(R.id.house_title)).getCurrentTextColor());
	}

	@Test
	public void subCategoriesLoadAfterMoreFailedRepliesThanThePoolHoldsConnections() throws Exception {
		// Every request gets a 500 until the reply changes; after two failed rounds, the
		// sub-categories must still load once the answer turns to 200.
		answer(500, "error");
		KindActivity kind = categories();
		click((GridView) kind.findViewById(R.id.gridView), 0);
		Kind2ListActivity sub = next(kind, Kind2ListActivity.class);
		waitFor(() -> sub.retryText.getVisibility() == View.VISIBLE);
		sub.retryText.performClick();
		waitFor(() -> sub.retryText.getVisibility() == View.VISIBLE);
		// A one-entry array with only Child_name gives the single row 家教.
		answer(200, "[{\"Child_name\":\"家教\"}]");
		sub.retryText.performClick();
		waitFor(() -> sub.listView.getAdapter() != null);
		assertEquals(List.of("家教"), texts(sub.listView, R.id.addr_name));
	}

	@Test
	public void loadingMoreKeepsAtMostFiftyListings() throws Exception {
		JsonObject data = data();
		JsonArray listings = data.getAsJsonArray("listings");
		JsonObject model = listings.get(0).getAsJsonObject();
		// Adds 60 copies of the first listing with ids m100 to m159, so paging never runs out
		// before the cap.
		for (int i = 0; i < 60; i++) {
			JsonObject copy = model.deepCopy();
			copy.addProperty("id", "m" + (100 + i));
			listings.add(copy);
		}
		serve(data);
		CommonListActivity list = listings(1, 0);
		// Four load-mores take the list from 10 to 20, 30, 40 and 50.
		for (int size = 20; size <= 50; size += 10) {
			loadMore(list.xListView);
			int expected = size;
			waitFor(() -> list.items.size() == expected && !list.loadingMore);
		}
		// A fifth load-more first drops the oldest ten (size 40 right after the click) and then
		// adds ten, so 50 remain, starting at h011.
		loadMore(list.xListView);
		assertEquals(40, list.items.size());
		waitFor(() -> list.items.size() == 50 && !list.loadingMore);
		assertEquals("h011", list.items.get(0).getInfo_id());
	}
}

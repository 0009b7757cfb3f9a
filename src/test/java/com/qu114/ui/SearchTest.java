/*
 * Covers the search screen opened from the category grid: suggestions, history in the "history"
 * preferences, the category spinner, and what a submitted word opens. A word that names a
 * subcategory the app knows opens that subcategory's listings, and any other word opens the search
 * results. The choices travel through commonPrefs, where the spinner writes parentID and
 * strParentUrl and a search writes strChildUrl and strKeyWords, and the tests read them back. The
 * results screen is then checked for paging, empty results, retry, its category and area filters,
 * and a tap that opens the detail.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qu114.R;
import com.qu114.ServerCase;

public class SearchTest extends ServerCase {

	private static SearchActivity search() {
		KindActivity kind = categories();
		kind.findViewById(R.id.searchbn).performClick();
		return next(kind, SearchActivity.class);
	}

	/**
	 * A null adapter gives an empty list, not an error.
	 */
	private static List<String> items(ListAdapter adapter) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(adapter.getItem(i).toString());
		}
		return out;
	}

	/** A search for word within the housing category, by the search button. */
	private SoCommonListActivity results(String word, boolean offline) throws Exception {
		// Spinner entry 1 sets parentID to 1. The wait holds the search until that preference has
		// been written.
		SearchActivity search = search();
		((android.widget.Spinner) search.findViewById(R.id.kind_sp)).setSelection(1);
		waitFor(() -> search.commonPrefs.getInt("parentID", 0) == 1);
		search.searchInput.setText(word);
		search.findViewById(R.id.word_search).performClick();
		// The search screen hides its loading layout only after it has worked out which screen to
		// open.
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		if (offline) {
			// Going offline after the search but before the results screen loads makes that
			// screen's first load fail.
			offline();
		}
		SoCommonListActivity list = next(search, SoCommonListActivity.class);
		waitFor(() -> list.topLoadingLayout.getVisibility() == View.GONE);
		return list;
	}

	@Test
	public void theSearchScreenSuggestsWordsAndKeepsItsHistory() throws Exception {
		// History is stored as comma-terminated words, so "租房,家教," holds two entries.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("history", 0).edit().putString("history", "租房,家教,").commit();
		SearchActivity search = search();
		assertEquals(List.of("租房", "家教"), items(search.historyList.getAdapter()));
		search.searchInput.setText("租");
		assertEquals(View.VISIBLE, search.clearInputButton.getVisibility());
		settle();
		assertEquals(List.of("租房", "汽车租赁", "租房 天河", "租房 岗顶"), search.wordList);
		search.searchInput.setText("二手房");
		settle();
		// Typing "二手房" leaves the suggestions from "租" in place.
		assertEquals(List.of("租房", "汽车租赁", "租房 天河", "租房 岗顶"), search.wordList);

		click(search.historyList, 1);
		assertEquals("家教", search.searchInput.getText().toString());
		search.clearInputButton.performClick();
		assertEquals("", search.searchInput.getText().toString());
		assertEquals(View.INVISIBLE, search.clearInputButton.getVisibility());
		search.findViewById(R.id.clear_bn).performClick();
		assertEquals(0, search.historyList.getAdapter().getCount());
		// Clearing history leaves an empty string in the preference, not a missing key.
		assertEquals("", search.historyPrefs.getString("history", null));

		((android.widget.Spinner) search.findViewById(R.id.kind_sp)).setSelection(12);
		waitFor(() -> search.commonPrefs.getInt("parentID", 0) == 4);
		assertEquals("zhaopin", search.commonPrefs.getString("strParentUrl", ""));
		search.findViewById(R.id.backbn).performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void aWordNamingACategoryOpensItsListingsAndAnyOtherWordTheResults() {
		SearchActivity search = search();
		search.searchInput.setText("租房");
		search.findViewById(R.id.word_search).performClick();
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		// "租房" is a subcategory name, so its listings open and its code and parent are stored.
		CommonListActivity listings = next(search, CommonListActivity.class);
		assertEquals("zufang", search.commonPrefs.getString("strChildUrl", ""));
		assertEquals(1, search.commonPrefs.getInt("parentID", 0));
		assertEquals("租房", ((android.widget.TextView) listings.findViewById(R.id.normol_title)).getText().toString());

		search.searchInput.setText("一房");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		next(search, SoCommonListActivity.class);
		assertEquals("一房", search.commonPrefs.getString("strKeyWords", ""));
		// A plain keyword search clears the stored subcategory code to an empty string.
		assertEquals("", search.commonPrefs.getString("strChildUrl", null));

		search.searchInput.setText("租房");
		search.findViewById(R.id.word_search).performClick();
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		// Searching 租房 again does not add it a second time, so the order stays that of first use.
		assertEquals("租房,一房,", search.historyPrefs.getString("history", ""));

		// a word inside a stored one is a history entry of its own
		search.searchInput.setText("房");
		search.findViewById(R.id.word_search).performClick();
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		assertEquals("租房,一房,房,", search.historyPrefs.getString("history", ""));
	}

	@Test
	public void aWordNamingACategoryThatTheAppDoesNotKnowIsSearchedAsAWord() throws Exception {
		JsonObject data = data();
		// The served data holds a category the app has no entry for, so its child name is searched
		// as a plain word.
		data.getAsJsonArray("categories").add(JsonParser.parseString(
				"{\"id\":\"99\",\"code\":\"xinfenlei\",\"name\":\"新分类\",\"children\":[{\"id\":\"990\",\"name\":\"新子类\",\"url\":\"xinzilei\"}]}"));
		serve(data);
		SearchActivity search = search();
		search.searchInput.setText("新子类");
		search.findViewById(R.id.word_search).performClick();
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		next(search, SoCommonListActivity.class);
		assertEquals("新子类", search.commonPrefs.getString("strKeyWords", ""));
	}

	@Test
	public void aSuggestedKeywordSearchedInFullOpensTheListingsOfItsSubCategory() {
		SearchActivity search = search();
		// The keyword with its space is searched in full and leads to the 二手手机 subcategory, under
		// parentID 2.
		search.searchInput.setText("手机 转让");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
		CommonListActivity listings = next(search, CommonListActivity.class);
		waitFor(() -> listings.topLoading.getVisibility() == View.GONE && !listings.items.isEmpty());
		assertEquals("二手手机", ((android.widget.TextView) listings.findViewById(R.id.normol_title)).getText().toString());
		assertEquals("w001", listings.items.get(0).getInfo_id());
		assertEquals(2, search.commonPrefs.getInt("parentID", 0));
	}

	@Test
	public void resultsPageWithRefreshAndLoadMoreAndShowTheEmptyView() throws Exception {
		SoCommonListActivity list = results("一房", false);
		assertEquals("搜索：\"一房\"", ((android.widget.TextView) list.findViewById(R.id.normol_title)).getText().toString());
		// A page holds 10 results, and a refresh gives the same 10 again.
		assertEquals(10, list.items.size());
		assertEquals("岗顶一房一厅出租1号", list.items.get(0).getTitle());
		list.onRefresh();
		waitFor(() -> !list.loading);
		assertEquals(10, list.items.size());
		BrowseTest.loadMore(list.listView);
		// Loading more adds the last 2 of 12 and shows the end-of-pages toast.
		waitFor(() -> list.items.size() == 12 && !list.noMore);
		assertEquals("已到尾页", ShadowToast.getTextOfLatestToast());

		SoCommonListActivity none = results("没有这个词", false);
		assertEquals(0, none.items.size());
		// A word with no results shows the empty view.
		assertEquals(View.VISIBLE, none.emptyView.getVisibility());
	}

	@Test
	public void aFailedSearchShowsTheRetryText() throws Exception {
		SoCommonListActivity list = results("一房", true);
		waitFor(() -> list.retryView.getVisibility() == View.VISIBLE);
		// The server is reached again before the retry text is tapped, so the retry loads.
		server.useAsProxy();
		list.retryView.performClick();
		waitFor(() -> list.loadingBar.getVisibility() == View.GONE && !list.items.isEmpty());
	}

	@Test
	public void theFiltersSearchAgainWithinACategoryAndAnArea() throws Exception {
		SoCommonListActivity list = results("出", false);
		android.widget.ListView categories = (android.widget.ListView) list.rightFilterPopup.getContentView().findViewById(R.id.listView);
		assertEquals(10, list.items.size());
		// The category filter lists 21 entries; entry 1 is housing, whose children appear in the
		// sub list.
		assertEquals(21, categories.getAdapter().getCount());
		click(categories, 1);
		waitFor(() -> list.subListView.getAdapter() != null);
		assertEquals(List.of("全房屋信息", "租房", "二手房"), BrowseTest.texts(list.subListView, R.id.textview1));
		// Sub entry 2, 二手房, narrows the results to the single listing h101.
		click(list.subListView, 2);
		// the list lays out while the filtered search runs
		list.listView.layout(0, 0, 480, list.listView.getHeight() + 1);
		waitFor(() -> list.topLoadingLayout.getVisibility() == View.GONE && list.items.size() == 1);
		assertEquals("h101", list.items.get(0).getInfo_id());

		// Sub entry 0 takes the whole category again and brings back 10 results before the area
		// filter is used.
		click(list.subListView, 0);
		waitFor(() -> list.items.size() == 10);
		assertEquals(List.of("广州", "天河", "越秀"), BrowseTest.texts(list.leftListView, R.id.textview));
		click(list.leftListView, 2);
		waitFor(() -> list.rightListView.getAdapter() != null);
		assertEquals(List.of("全越秀", "北京路"), BrowseTest.texts(list.rightListView, R.id.textview1));
		// Area 越秀 and then its district 北京路 leave 4 results, h003 first.
		click(list.rightListView, 1);
		waitFor(() -> list.items.size() == 4);
		assertEquals("h003", list.items.get(0).getInfo_id());
	}

	@Test
	public void aTappedResultIsMarkedViewedAndOpensTheDetailOfTheCategory() throws Exception {
		SoCommonListActivity list = results("一房", false);
		View row = list.adapter.getView(2, null, list.listView);
		// Adapter row 2 is clicked at list position 3, the same one-row offset used for listings.
		// It stores the listing's id and subcategory and adds the id to the "info" history before
		// the house detail opens.
		list.listView.performItemClick(row, 3, 2);
		assertEquals("h003", list.commonPrefs.getString("strInfoId", ""));
		assertEquals("zufang", list.commonPrefs.getString("strChildUrl", ""));
		assertEquals("h003,", list.getSharedPreferences("history", 0).getString("info", ""));
		next(list, HouseDetailActivity.class);
	}
}

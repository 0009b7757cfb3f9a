/*
 * Drives the city choice through its screens: the first-run path from the category grid and the
 * welcome screen into the city list, the list's rows and letter index, search, and how a chosen or
 * located city ends up in the "city" and "CommonListData" preferences. A located city comes from
 * the "location.city" system property, so each test sets or clears it before an activity starts.
 * Every check reads those shared preferences, which is why state written by one screen is seen by
 * the next activity created in the same test.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.ServerCase;
import com.qu114.model.CityModel;

public class CityTest extends ServerCase {

	/**
	 * Holds the chosen city under "cityname", the located one under "here" and the "isfirstrun"
	 * flag.
	 */
	private static SharedPreferences city() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("city", 0);
	}

	/**
	 * The code of the chosen city, or null while no city has been stored.
	 */
	private static String cityCode() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CommonListData", 0).getString("city_code", null);
	}

	/** The city list as the welcome screen of a first run opens it. */
	private static CityList cityList() {
		// The welcome screen opens only when the category grid starts with no city stored, so this
		// path needs an untouched "city" preference.
		KindActivity kind = Robolectric.setupActivity(KindActivity.class);
		WelcomeActivity welcome = next(kind, WelcomeActivity.class);
		welcome.findViewById(R.id.begin_bn).performClick();
		assertTrue(welcome.isFinishing());
		return next(welcome, CityList.class);
	}

	private static String label(KindActivity kind) {
		return ((TextView) kind.findViewById(R.id.addr)).getText().toString();
	}

	@Test
	public void theCityListShowsTheLocatedTheHotAndEveryCityByLetter() {
		System.setProperty("location.city", "北京市");
		CityList list = cityList();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.listView.getAdapter().getCount(); i++) {
			names.add(((CityModel) list.listView.getAdapter().getItem(i)).getCityName());
		}
		// With a located city the rows are: 0 the located 北京, 1 to 8 the hot cities, then from 9
		// every city sorted by letter. That gives B at 9, C 10, D 11, G 12, H 13, N 14, S 15, T
		// 17, W 18 and X 19, with no city under Q.
		assertEquals(List.of("北京", "北京", "上海", "广州", "深圳", "杭州", "天津", "南京", "武汉", "北京", "成都", "大连", "广州", "杭州",
				"南京", "上海", "深圳", "天津", "武汉", "厦门", "西安"), names);
		View first = list.listView.getAdapter().getView(0, null, list.listView);
		assertEquals("定位城市", ((TextView) first.findViewById(R.id.alpha)).getText().toString());
		// Row 2 is in the same hot section as row 1, so its letter header is hidden.
		assertEquals(View.GONE, list.listView.getAdapter().getView(2, null, list.listView).findViewById(R.id.alpha).getVisibility());
		assertEquals(Integer.valueOf(1), list.indexMap.get("热门城市"));
		assertEquals(Integer.valueOf(9), list.indexMap.get("B"));
		assertEquals(Integer.valueOf(12), list.indexMap.get("G"));
		assertEquals(Integer.valueOf(19), list.indexMap.get("X"));
		assertEquals(null, list.indexMap.get("Q"));

		// Touches the middle of the ninth of 28 equal slots on the letter bar, which the test
		// expects to hit G and so select row 12.
		float y = list.findViewById(R.id.cityLetterListView).getHeight() * 8.5f / 28;
		list.findViewById(R.id.cityLetterListView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals(12, list.listView.getSelectedItemPosition());
		assertEquals("G", list.overlayText.getText().toString());
		assertEquals(View.VISIBLE, list.overlayText.getVisibility());
		// The overlay letter is hidden again only after the main looper has run its delayed task.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.GONE, list.overlayText.getVisibility());
	}

	@Test
	public void aTappedOrConfirmedCityIsStoredWithItsCodeAndAnUnknownOneIsNot() {
		CityList list = cityList();
		// the location failed: no located row, the hot cities come first
		View first = list.listView.getAdapter().getView(0, null, list.listView);
		// No location property is set here, so the list starts at the hot cities and row 0 is 北京.
		assertEquals("热门城市", ((TextView) first.findViewById(R.id.alpha)).getText().toString());
		assertEquals("北京", ((CityModel) list.listView.getAdapter().getItem(0)).getCityName());
		list.searchInput.setText("火星");
		assertEquals(View.VISIBLE, list.clearButton.getVisibility());
		list.findViewById(R.id.city_search).performClick();
		// A city name that is not in the list only shows a toast; the screen stays open and no
		// code is written.
		assertEquals("对不起，暂无火星的信息", ShadowToast.getTextOfLatestToast());
		assertFalse(list.isFinishing());
		assertEquals(null, cityCode());
		list.clearButton.performClick();
		assertEquals("", list.searchInput.getText().toString());
		assertEquals(View.INVISIBLE, list.clearButton.getVisibility());
		list.searchInput.setText("北京");
		list.findViewById(R.id.city_search).performClick();
		assertTrue(list.isFinishing());
		assertEquals("北京", city().getString("cityname", ""));
		assertFalse(city().getBoolean("isfirstrun", true));
		assertEquals("BJ", cityCode());

		// Without a located row, row 1 of the hot cities is 上海.
		CityList again = Robolectric.setupActivity(CityList.class);
		click(again.listView, 1);
		assertTrue(again.isFinishing());
		assertEquals("上海", city().getString("cityname", ""));
		assertEquals("SH", cityCode());

		CityList closed = Robolectric.setupActivity(CityList.class);
		// Leaving by the back button must not change the stored code.
		closed.findViewById(R.id.backbn).performClick();
		assertTrue(closed.isFinishing());
		assertEquals("SH", cityCode());
	}

	@Test
	public void theCityLabelShowsTheChosenCityAndFollowsTheCityList() {
		// Stores a city and clears the first-run flag, so the grid opens normally and not through
		// the welcome screen.
		city().edit().putString("cityname", "广州").putBoolean("isfirstrun", false).commit();
		ActivityController<KindActivity> controller = Robolectric.buildActivity(KindActivity.class).setup();
		KindActivity kind = controller.get();
		assertEquals("广州 ▼", label(kind));
		kind.findViewById(R.id.addr).performClick();
		// The grid is paused and stopped before the list opens and is resumed afterwards, so its
		// label is refreshed as the grid comes back.
		controller.pause().stop();
		CityList list = next(kind, CityList.class);
		// Row 4 of the hot cities, with no located row, is 杭州.
		click(list.listView, 4);
		controller.restart().start().resume();
		assertEquals("杭州 ▼", label(kind));
	}

	@Test
	public void theLocatedCityIsStoredWithoutItsSuffixAndShownOnAFirstRun() {
		System.setProperty("location.city", "北京市");
		KindActivity kind = Robolectric.setupActivity(KindActivity.class);
		// "北京市" is stored without its final 市, but the toast shows the full located name; "香港" has
		// no such suffix and is kept as it is.
		assertEquals("北京", city().getString("here", null));
		assertEquals("北京 ▼", label(kind));
		assertEquals("您的位置：北京市", ShadowToast.getTextOfLatestToast());

		System.setProperty("location.city", "香港");
		Robolectric.setupActivity(KindActivity.class);
		assertEquals("香港", city().getString("here", null));

		System.clearProperty("location.city");
		// With no location the stored located city becomes an empty string.
		Robolectric.setupActivity(KindActivity.class);
		assertEquals("", city().getString("here", null));
	}

	@Test
	public void theSwitchCityPromptSwitchesToTheLocatedCityOrLeavesTheChoice() {
		// The stored located city differs from the chosen one, which is the condition the switch
		// prompt is checked under.
		city().edit().putString("cityname", "广州").putString("here", "北京").putBoolean("isfirstrun", false).commit();
		System.setProperty("location.city", "北京市");
		KindActivity kind = Robolectric.setupActivity(KindActivity.class);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("定位为北京，是否切换？", shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's effect on the preferences and the label is checked only after the main
		// looper has run its pending tasks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("广州", city().getString("cityname", ""));
		assertEquals("广州 ▼", label(kind));

		// Resetting the dialog shadow makes the next lookup return the new prompt and not the one
		// already answered.
		ShadowAlertDialog.reset();
		kind = Robolectric.setupActivity(KindActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("北京", city().getString("cityname", ""));
		assertEquals("北京 ▼", label(kind));
		assertEquals("BJ", cityCode());

		// a located city that the city table does not hold keeps the city code
		city().edit().putString("here", "香港").commit();
		ShadowAlertDialog.reset();
		kind = Robolectric.setupActivity(KindActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("香港 ▼", label(kind));
		assertEquals("BJ", cityCode());
	}
}

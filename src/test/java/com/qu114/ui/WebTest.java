/*
 * Drives the app's three web screens under Robolectric and checks how each routes links, answers
 * the page's JavaScript dialogs and handles back and quit. Each test first stores a city code and
 * builds the activity. It then hands links to the WebView client through follow and reads what was
 * loaded. Dialogs are answered through press. The two publish screens share the link rules in
 * assertPostLinks and the dialog rules in assertJsDialogs. The personal centre has its own rules
 * for outside links and the location prompt.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.qu114.R;
import com.qu114.ServerCase;

public class WebTest extends ServerCase {

	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private static void cityCode(String code) {
		// Stored with commit, which writes synchronously, before any activity is set up, so the
		// screen finds the code when it builds its first URL; the publish tests then see BJ in the
		// page path.
		RuntimeEnvironment.getApplication().getSharedPreferences("CommonListData", 0).edit().putString("city_code", code).commit();
	}

	/** Where the page asks to go, as the WebView hands a link to the app's client. */
	private static String follow(WebView web, String url) {
		// The client must claim every link and load the target itself. If it claims a link but
		// loads nothing, the previous URL comes back, which is why the outside-app links below
		// ignore the result.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		return shadowOf(web).getLastLoadedUrl();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs whatever the click posted, so the dialog's handler has acted
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The page's alert and confirm, answered through the app's dialogs. */
	private static void assertJsDialogs(WebView web) {
		List<Boolean> confirmed = new ArrayList<Boolean>();
		JsResult alert = new JsResult(result -> confirmed.add(result.getResult()));
		// Returning true means the app shows its own dialog for the page's alert instead of
		// leaving it to the WebView.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已保存", alert));
		assertEquals("已保存", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		JsResult refused = new JsResult(result -> confirmed.add(result.getResult()));
		assertTrue(shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定删除？", refused));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shadowOf(refused).wasCancelled());
		shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定删除？", new JsResult(result -> confirmed.add(result.getResult())));
		press(DialogInterface.BUTTON_POSITIVE);
		// The refused confirm is checked through wasCancelled rather than through the list, which
		// ends holding only the alert's and the accepted confirm's true results.
		assertEquals(List.of(true, true), confirmed);
	}

	private static void assertPostLinks(Activity activity, WebView web) {
		// A post-host link without the from=ios marker gets it appended: with ? on a bare path,
		// and with & after an existing query.
		assertEquals("http://post.m.classifieds.example/a.html?from=ios", follow(web, "http://post.m.classifieds.example/a.html"));
		assertEquals("http://post.m.classifieds.example/a.html?id=1&from=ios", follow(web, "http://post.m.classifieds.example/a.html?id=1"));
		// A link into the nextpath area is not loaded; the screen sends the user to the login page
		// and shows a toast.
		assertEquals("http://my.m.classifieds.example/userinfo/login.html?from=ios",
				follow(web, "http://post.m.classifieds.example/nextpath/x?from=ios"));
		assertEquals("先登录再发布信息", ShadowToast.getTextOfLatestToast());
		// The account main page is swapped for the post home of the stored city, BJ here.
		assertEquals("http://post.m.classifieds.example/BJ/?from=ios", follow(web, "http://my.m.classifieds.example/main.html?from=ios"));
		// A link that already carries the marker is loaded unchanged, so nothing is added twice.
		assertEquals("http://post.m.classifieds.example/b.html?from=ios", follow(web, "http://post.m.classifieds.example/b.html?from=ios"));
	}

	@Test
	public void thePublishTabShowsTheCityPostPageAndFollowsItsLinkRules() {
		cityCode("BJ");
		PublishActivity publish = Robolectric.setupActivity(PublishActivity.class);
		WebView web = (WebView) publish.findViewById(R.id.webview);
		assertEquals("http://post.m.qu114.com/BJ/?from=ios", shadowOf(web).getLastLoadedUrl());
		assertPostLinks(publish, web);
		publish.findViewById(R.id.homebn).performClick();
		// The home button reloads the post home of the stored city.
		assertEquals("http://post.m.classifieds.example/BJ/?from=ios", shadowOf(web).getLastLoadedUrl());
		publish.findViewById(R.id.backbn).performClick();
		// With no history, the back button only shows a toast and calls no goBack.
		assertEquals("已返回发布信息首页", ShadowToast.getTextOfLatestToast());
		shadowOf(web).setCanGoBack(true);
		publish.findViewById(R.id.backbn).performClick();
		assertTrue(publish.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		// One goBack comes from the button and one from the back key; the key returns true when it
		// was used for page history.
		assertEquals(2, shadowOf(web).getGoBackInvocations());
		assertJsDialogs(web);

		shadowOf(web).setCanGoBack(false);
		// Without history the key is not consumed, yet the quit prompt still opens.
		assertFalse(publish.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals("确定退出去114？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		List<Integer> exits = trapExit();
		try {
			// The negative button is the quit choice here. It must leave exit status 0 in the list
			// from trapExit. A SecurityException thrown out of press is dropped so that the
			// assertion still runs.
			press(DialogInterface.BUTTON_NEGATIVE);
		} catch (SecurityException exit) {
		}
		assertEquals(List.of(0), exits);
	}

	@Test
	public void thePublishButtonsScreenFollowsTheSameRulesAndCloses() {
		cityCode("BJ");
		Kind2PublishActivity publish = Robolectric.setupActivity(Kind2PublishActivity.class);
		WebView web = (WebView) publish.findViewById(R.id.webview);
		assertEquals("http://post.m.qu114.com/BJ/?from=ios", shadowOf(web).getLastLoadedUrl());
		assertPostLinks(publish, web);
		assertJsDialogs(web);
		shadowOf(web).setCanGoBack(true);
		assertTrue(publish.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		publish.findViewById(R.id.backbn).performClick();
		assertEquals(2, shadowOf(web).getGoBackInvocations());
		// Going back through page history must not close this screen.
		assertFalse(publish.isFinishing());
		shadowOf(web).setCanGoBack(false);
		publish.findViewById(R.id.backbn).performClick();
		// Without history, this screen's back button closes it rather than asking whether to quit.
		assertTrue(publish.isFinishing());
		// A fresh instance is needed, since the first is already finishing and would pass the
		// close check anyway.
		Kind2PublishActivity closed = Robolectric.setupActivity(Kind2PublishActivity.class);
		closed.findViewById(R.id.closebn).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void thePersonalCentreHandsLinksToOtherAppsAndAsksForTheLocation() {
		cityCode("GZ");
		WebActivity centre = Robolectric.setupActivity(WebActivity.class);
		WebView web = centre.webView;
		assertEquals("http://my.m.portal.example/userinfo/main.html?from=ios", shadowOf(web).getLastLoadedUrl());
		for (String link : new String[] { "mailto:help@mail.example", "geo:23.1,113.3", "tel:13800138000" }) {
			follow(web, link);
			// Mail, map and phone links leave the WebView as ACTION_VIEW intents that carry the
			// link unchanged.
			Intent out = shadowOf(centre).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, out.getAction());
			assertEquals(link, out.getDataString());
		}
		// a device with no app for the link
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, Robolectric throws when no app resolves the intent, so this
		// call passes only if the screen catches that failure. Checking is turned off at once so
		// that later intents start normally.
		follow(web, "mailto:help@mail.example");
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		// A post link for any city is rewritten to the stored city, with lower-case bj becoming
		// GZ, and it keeps the marker.
		assertEquals("http://post.m.listings.example/GZ/?from=ios", follow(web, "http://post.m.listings.example/bj/?from=ios"));
		// Account-host links load as given, with no marker added, unlike on the publish screens.
		assertEquals("http://my.m.portal.example/a.html", follow(web, "http://my.m.portal.example/a.html"));

		List<Boolean> allowed = new ArrayList<Boolean>();
		shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://my.m.portal.example",
				(origin, allow, retain) -> allowed.add(allow));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt names the requesting origin; the positive button grants it, so the callback
		// is reached with allow set to true.
		assertEquals("http://my.m.portal.example 请求获取您的位置信息", shadowOf(prompt).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of(true), allowed);

		centre.findViewById(R.id.backbn).performClick();
		// With no history, the back button shows a toast and stays on the page.
		assertEquals("已返回个人中心首页", ShadowToast.getTextOfLatestToast());
		shadowOf(web).setCanGoBack(true);
		assertTrue(centre.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		shadowOf(web).setCanGoBack(false);
		// The result is not checked here; what matters is that the quit prompt opens, and it is
		// answered below.
		centre.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		List<Integer> exits = trapExit();
		try {
			press(DialogInterface.BUTTON_NEGATIVE);
		} catch (SecurityException exit) {
		}
		assertEquals(List.of(0), exits);
		// Quitting also finishes the activity.
		assertTrue(centre.isFinishing());
	}
}

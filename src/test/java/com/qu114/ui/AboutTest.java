/*
 * Tests the About tab and the splash paths around it: the update check, the no-network dialog, the
 * exit confirmation, cache cleaning and the feedback form, all against ServerCase's server. Update
 * tests raise the served version so a prompt appears. Exit paths run under trapExit, so
 * System.exit is recorded instead of ending the JVM. Feedback tests set the five fields directly
 * and read either the tip popup or the toast, plus what the server received.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qu114.R;
import com.qu114.ServerCase;
import com.qu114.service.CleanService;

public class AboutTest extends ServerCase {

	private void newVersion() throws Exception {
		JsonObject data = data();
		// 2.0 stands above the version the About screen shows, V1.0, so the check finds an update.
		data.getAsJsonObject("update").addProperty("version", "2.0");
		serve(data);
	}

	private static AlertDialog dialog() {
		// Waits because the prompt appears only after the check answers, not during setup.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs whatever the click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aNewerVersionAtLaunchOffersTheApkOrGoesOnIntoTheTabs() throws Exception {
		newVersion();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		AlertDialog prompt = dialog();
		assertEquals("升级提醒", shadowOf(prompt).getTitle().toString());
		assertEquals("修复若干问题", shadowOf(prompt).getMessage().toString());
		// Declining goes on into the app; the splash then starts MainActivity.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		next(splash, MainActivity.class);

		// Exit is trapped before the second launch because accepting the update ends the app.
		List<Integer> exits = trapExit();
		// Reset so dialog() waits for the new launch's prompt instead of returning the first one.
		ShadowAlertDialog.reset();
		SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the recorded exit, then checks the download intent started before it and that
		// the splash is finishing.
		waitFor(() -> !exits.isEmpty());
		Intent apk = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apk.getAction());
		assertEquals("http://download.classifieds.example/app.apk", apk.getDataString());
		assertTrue(again.isFinishing());
	}

	@Test
	public void withoutANetworkTheSplashOffersTheSettingsOrEnds() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the app sees as no connection; the dialog then shows
		// during setup, so no wait is needed.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到当前无网络，前去设置网络？", shadowOf(offer).getMessage().toString());
		press(offer, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(splash.isFinishing());

		List<Integer> exits = trapExit();
		SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
		// Here the exit happens on the test thread inside the click, so its SecurityException is
		// caught to reach the checks below.
		try {
			press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		} catch (SecurityException exit) {
		}
		// Exactly one exit, with status 0, and the wireless settings screen was started before it.
		assertEquals(List.of(0), exits);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
	}

	@Test
	public void theAboutTabShowsTheVersionOpensTheSiteAndChecksForUpdates() throws Exception {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		assertEquals("关于", ((TextView) more.findViewById(R.id.normol_title)).getText().toString());
		// The version line the About tab shows, checked against the served 2.0 above.
		assertEquals("去114 V1.0", ((TextView) more.findViewById(R.id.version_tv)).getText().toString());
		more.findViewById(R.id.url_tv).performClick();
		assertEquals("http://www.classifieds.example", shadowOf(more).getNextStartedActivity().getDataString());

		more.findViewById(R.id.update_bn).performClick();
		// With the unchanged data, the check answers that the app is up to date.
		waitFor(() -> "已经是最新版本".equals(toast()));

		newVersion();
		more.findViewById(R.id.update_bn).performClick();
		AlertDialog prompt = dialog();
		assertEquals("升级提醒", shadowOf(prompt).getTitle().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		assertEquals("http://download.classifieds.example/app.apk", shadowOf(more).getNextStartedActivity().getDataString());

		// Reset so the next wait finds this third prompt, not the accepted one.
		ShadowAlertDialog.reset();
		more.findViewById(R.id.update_bn).performClick();
		AlertDialog again = dialog();
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !again.isShowing());
		assertNull(shadowOf(more).getNextStartedActivity());

		// With no listener on the proxy port, the check ends in the error toast.
		offline();
		more.findViewById(R.id.update_bn).performClick();
		waitFor(() -> "获取更新信息异常".equals(toast()));
		// every check's thread has ended
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateCheckThread));
	}

	@Test
	public void theBackKeyOfTheAboutTabAsksBeforeTheAppEnds() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		// BACK returns false here and shows a confirmation dialog instead of leaving at once.
		assertFalse(more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出去114？", shadowOf(ask).getMessage().toString());
		List<Integer> exits = trapExit();
		try {
			// On this dialog, the negative button is the one that exits, with status 0, and it
			// also finishes the activity.
			press(ask, DialogInterface.BUTTON_NEGATIVE);
		} catch (SecurityException exit) {
		}
		assertEquals(List.of(0), exits);
		assertTrue(more.isFinishing());
	}

	@Test
	public void theCleanButtonEmptiesTheImageCacheThroughTheService() throws Exception {
		// A file in the small-image cache that the clean must remove.
		File cached = new File("/mnt/sdcard/Qu114/cache/smallimg/old.png");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.clean_bn).performClick();
		assertEquals("开始清理...", toast());
		Intent start = shadowOf(more).getNextStartedService();
		assertEquals(CleanService.class.getName(), start.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so the service is built from the
		// captured intent and its start command is run by hand.
		CleanService service = Robolectric.buildService(CleanService.class, start).create().startCommand(0, 1).get();
		waitFor(() -> "清理完成".equals(toast()));
		assertFalse(cached.exists());
		// The task stops the service itself once the cache is gone.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	private static String tipAfterSubmit(SuggestionActivity form) {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// A tip counts only if submit created a new popup; an unchanged latest popup means the
		// form passed its checks, and null is returned.
		PopupWindow before = app.getLatestPopupWindow();
		form.findViewById(R.id.submit_bn).performClick();
		PopupWindow tip = app.getLatestPopupWindow();
		return tip == before ? null : ((TextView) tip.getContentView().findViewById(R.id.tips_sg)).getText().toString();
	}

	private static void fill(SuggestionActivity form, String content, String nickname, String email, String contact, String mobile) {
		// The fields are set directly on the form's EditTexts.
		form.contentEdit.setText(content);
		form.nicknameEdit.setText(nickname);
		form.emailEdit.setText(email);
		form.contactEdit.setText(contact);
		form.mobileEdit.setText(mobile);
	}

	@Test
	public void feedbackIsSentWithItsTypeAndAFailedSendSaysSo() throws Exception {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.suggest_bn).performClick();
		SuggestionActivity form = next(more, SuggestionActivity.class);
		((Spinner) form.findViewById(R.id.feedback_type)).setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		fill(form, "列表加载有点慢，希望改进", "小王", "wang@mail.example", "", "13800138000");
		assertNull(tipAfterSubmit(form));
		waitFor(() -> "提交成功！".equals(toast()));
		assertEquals("", form.contentEdit.getText().toString());
		Map<String, String> sent = server.feedback.get(0);
		// The spinner position 5 chosen above is sent as type 12, so positions map to other codes.
		assertEquals("12", sent.get("type"));
		// The content is sent with (来自android客户端) appended.
		assertEquals("列表加载有点慢，希望改进(来自android客户端)", sent.get("content"));
		assertEquals("13800138000", sent.get("mobile"));

		offline();
		// Refilled because a successful submit cleared the content.
		fill(form, "列表加载有点慢，希望改进", "小王", "wang@mail.example", "", "13800138000");
		form.findViewById(R.id.submit_bn).performClick();
		waitFor(() -> "提交失败,请重试".equals(toast()));
		form.findViewById(R.id.backbn).performClick();
		assertTrue(form.isFinishing());
	}

	@Test
	public void eachFeedbackFieldCheckShowsItsTip() {
		SuggestionActivity form = Robolectric.setupActivity(SuggestionActivity.class);
		String content = "列表加载有点慢，希望改进";
		// Each case breaks one field while the others stay valid, so each tip comes from that
		// field's check alone.
		fill(form, "<script>alert(1)</script>", "小王", "wang@mail.example", "", "13800138000");
		assertEquals("您输入内容含敏感信息", tipAfterSubmit(form));
		fill(form, "太短了", "小王", "wang@mail.example", "", "13800138000");
		assertEquals("请检查您输入的内容", tipAfterSubmit(form));
		fill(form, content, "", "wang@mail.example", "", "13800138000");
		assertEquals("请检查您的用户名", tipAfterSubmit(form));
		// A 21-character nickname fails the same check as an empty one.
		fill(form, content, "一二三四五六七八九十一二三四五六七八九十一", "wang@mail.example", "", "13800138000");
		assertEquals("请检查您的用户名", tipAfterSubmit(form));
		fill(form, content, "小王", "wang@mail", "", "13800138000");
		assertEquals("请检查您的邮箱地址", tipAfterSubmit(form));
		// A contact of 1234 fails, while an empty contact passes.
		fill(form, content, "小王", "wang@mail.example", "1234", "13800138000");
		assertEquals("请检查您的联系电话", tipAfterSubmit(form));
		fill(form, content, "小王", "wang@mail.example", "", "12800138000");
		assertEquals("请检查您的联系手机", tipAfterSubmit(form));
		// With a landline 02012345 as contact, every check passes and no tip appears; 12800138000
		// failed as a mobile above, while 13800138000 passes.
		fill(form, content, "小王", "wang@mail.example", "02012345", "13800138000");
		assertNull(tipAfterSubmit(form));
	}
}

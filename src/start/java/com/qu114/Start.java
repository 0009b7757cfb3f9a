/*
 * A single Robolectric run that prints what a user would see instead of asserting. It starts
 * BackendServer as the proxy, makes the database folder, sets a location, launches SplashActivity
 * and waits for it to start MainActivity. If that never happens, it prints the splash's latest
 * dialog. Otherwise it prints the four tab titles and then, for two successive launches of the
 * category tab, the city shown, the latest toast, any city-switch dialog and the grid's category
 * names.
 */
package com.qu114;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.qu114.ui.KindActivity;
import com.qu114.ui.MainActivity;
import com.qu114.ui.SplashActivity;
import com.qu114.util.CityDatabase;

import server.BackendServer;

/**
 * Starts the app under Robolectric, its host here, against the replacement server in stubs/server,
 * and prints what the user sees. It plays the installer's part (the app's data folder) and the
 * device's (its proxy setting and its location), and no more.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The server.data system property can point the server at another data file; without it,
		// BackendServer.DATA is used.
		BackendServer server = new BackendServer(Paths.get(System.getProperty("server.data", BackendServer.DATA.toString())));
		server.useAsProxy();
		new File(CityDatabase.DB_DIR).mkdirs();
		System.setProperty("location.city", "北京市");

		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent main = null;
		// Polls at most 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each
		// round so work posted by the splash's threads runs.
		for (int i = 0; i < 200 && main == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			main = shadowOf(splash).getNextStartedActivity();
		}
		if (main == null) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("闪屏: " + (dialog == null ? "" : shadowOf(dialog).getTitle() + "：" + shadowOf(dialog).getMessage()));
			server.stop();
			return;
		}
		TabHost tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get().getTabHost();
		System.out.print("标签:");
		for (String tag : new String[] { "fenlei", "publish", "aboutme", "more" }) {
			TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tag);
			System.out.print(" " + ((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.tvTitle)).getText());
		}
		System.out.println();
		Intent kind = shadowOf(shadowOf(tabs).getSpecByTag("fenlei")).getContentAsIntent();
		// KindActivity is built twice from the same tab intent, so a first launch and a repeat
		// launch can be compared; the reset keeps a dialog from launch one from being reported for
		// launch two.
		for (int launch = 1; launch <= 2; launch++) {
			ShadowAlertDialog.reset();
			KindActivity activity = Robolectric.buildActivity(KindActivity.class, kind).setup().get();
			System.out.println("第" + launch + "次打开分类:");
			System.out.println("  城市: " + ((TextView) activity.findViewById(R.id.addr)).getText());
			System.out.println("  提示: " + ShadowToast.getTextOfLatestToast());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("  切换城市: " + (dialog == null ? "无" : shadowOf(dialog).getMessage()));
			GridView grid = (GridView) activity.findViewById(R.id.gridView);
			StringBuilder names = new StringBuilder();
			// Each cell is built through the adapter with no recycled view, just to read its name
			// text.
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				names.append(' ').append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText());
			}
			System.out.println("  分类:" + names);
		}
		server.stop();
	}
}

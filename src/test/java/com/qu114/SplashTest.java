/*
 * Checks a first launch. With the city database removed, the splash must copy it and start
 * MainActivity. The main screen must then hold four tabs whose tags, titles and content activities
 * match the expected table.
 */
package com.qu114;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.qu114.ui.KindActivity;
import com.qu114.ui.MainActivity;
import com.qu114.ui.MoreActivity;
import com.qu114.ui.PublishActivity;
import com.qu114.ui.SplashActivity;
import com.qu114.ui.WebActivity;
import com.qu114.util.CityDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashCopiesTheCityDatabaseAndOpensTheTabs() throws Exception {
		File db = new File(CityDatabase.DB_DIR, "china_city_name.db");
		new File(CityDatabase.DB_DIR).mkdirs();
		// Deleted so the copy has to happen; the length check afterward proves it did.
		db.delete();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// peek leaves the intent queued for the getNextStartedActivity call below.
		ServerCase.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(db.length() > 0);

		TabHost tabs = Robolectric.buildActivity(MainActivity.class, next).setup().get().getTabHost();
		// Each row holds the tab tag, the title shown on its indicator, and the activity class its
		// content intent targets.
		String[][] expected = { { "fenlei", "分类", KindActivity.class.getName() },
				{ "publish", "发布信息", PublishActivity.class.getName() },
				{ "aboutme", "个人中心", WebActivity.class.getName() }, { "more", "关于", MoreActivity.class.getName() } };
		for (String[] tab : expected) {
			TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tab[0]);
			assertEquals(tab[1], ((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.tvTitle)).getText());
			assertEquals(tab[2], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}
}

/*
 * Opens each kind of listing detail from the category grid and checks the fields, contact buttons,
 * photo gallery and retry handling of each detail screen. All the detail screens share one layout
 * of ids and one set of expectations, checked by assertShows. Loads run off the main thread, so
 * each step waits on a view's visibility before it checks anything. Failures are produced by going
 * offline or by queueing a reply with answer before the tap that loads, and the server is reached
 * again through server.useAsProxy. The last two tests check the image cache folder and the HTML
 * field builder on their own.
 */
package com.qu114.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.ServerCase;
import com.qu114.service.CleanService;
import com.qu114.util.BitmapCache;
import com.qu114.util.HtmlBuilder;

public class DetailTest extends ServerCase {

	/** The detail screen that a tap on a listing opens, from the category grid on. */
	private static <T extends Activity> T detail(int category, int child, int row, Class<T> type) {
		// category and child choose the grid cell and the subcategory, and row chooses the
		// listing.
		CommonListActivity list = listings(category, child);
		// The click position is row + 1 while the id is row, which matches the one-row offset
		// between the list's positions and its adapter.
		list.xListView.performItemClick(list.adapter.getView(row, null, list.xListView), row + 1, row);
		T detail = next(list, type);
		// The detail layout becomes visible only once the listing has loaded, so the checks wait
		// for it.
		waitFor(() -> detail.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		return detail;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Every detail screen uses the same title text and the same prefixes for time, hit count,
	 * detail and contact. The field is looked for anywhere in the description, and a failed check
	 * prints the whole description.
	 */
	private static void assertShows(Activity detail, String title, String field, String author) {
		assertEquals("详情", text(detail, R.id.normol_title));
		assertEquals(title, text(detail, R.id.house_title));
		assertTrue(text(detail, R.id.infotime).startsWith("发布时间：2026-12-"));
		assertTrue(text(detail, R.id.hitcount).startsWith("浏览次数："));
		assertTrue(text(detail, R.id.description), text(detail, R.id.description).contains(field));
		assertTrue(text(detail, R.id.detail).startsWith("详细介绍："));
		assertTrue(text(detail, R.id.about_author).contains("联系人：" + author));
	}

	@Test
	public void theHouseScreenShowsAListingForRentOrForSaleWithItsGallery() {
		HouseDetailActivity rent = detail(1, 0, 0, HouseDetailActivity.class);
		assertShows(rent, "岗顶一房一厅出租1号", "房屋租金 : 1500元/月", "联系人h001");
		assertTrue(text(rent, R.id.description).contains("建筑概况：45平米"));
		// The rental listing comes with two photos in its gallery.
		assertEquals(2, ((android.widget.Gallery) rent.findViewById(R.id.detail_shotcut_gallery)).getCount());
		HouseDetailActivity sale = detail(1, 1, 0, HouseDetailActivity.class);
		assertShows(sale, "天河三房出售", "房屋售价 : 300万", "联系人h101");
		// The newline after the area shows that the area field ends there on the sale screen.
		assertTrue(text(sale, R.id.description).contains("建筑概况：98平\n"));
	}

	@Test
	public void theGoodsAndDatingScreenShowsEitherKind() {
		// Grid cells 11 and 19 open the same screen class, one for goods and one for dating.
		assertShows(detail(11, 0, 0, WuPinAndJiaoYouDetailActivity.class), "九成新手机转让", "价格 : 800元", "联系人w001");
		assertShows(detail(19, 0, 0, WuPinAndJiaoYouDetailActivity.class), "真诚找女友", "身高", "联系人j001");
	}

	@Test
	public void theJobScreenLabelsThePriceAsSalaryButForPets() {
		// Cell 12 labels the price as salary, while cell 15 on the same screen keeps the plain
		// price label.
		assertShows(detail(12, 0, 0, QiuzhiDetailActivity.class), "招聘销售代表", "薪资 : 5000-8000元", "联系人z001");
		assertShows(detail(15, 0, 0, QiuzhiDetailActivity.class), "金毛幼犬出售", "价格 : 1500元", "联系人p001");
	}

	@Test
	public void theEducationScreenShowsItsTrainingFields() {
		assertShows(detail(0, 0, 0, JiaoYuDetailActivity.class), "小学数学家教", "服务类型 : 上门辅导", "联系人e001");
	}

	@Test
	public void theCarAndServiceScreenShowsItsFields() {
		QicheDetailActivity car = detail(2, 0, 0, QicheDetailActivity.class);
		assertShows(car, "二手轿车转让", "品牌 : 大众", "联系人c001");
		assertTrue(text(car, R.id.description).contains("价格 : 6万"));
	}

	@Test
	public void theContactAndTitleButtonsDialTextPublishSearchAndGoBack() {
		HouseDetailActivity detail = detail(1, 0, 0, HouseDetailActivity.class);
		// Both the dial and the SMS intents carry the listing's contact number.
		detail.findViewById(R.id.phone_bn).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800130000", dial.getDataString());
		detail.findViewById(R.id.duanxin_bn).performClick();
		Intent sms = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800130000", sms.getDataString());
		detail.findViewById(R.id.fabubn).performClick();
		next(detail, Kind2PublishActivity.class);
		detail.findViewById(R.id.searchbn).performClick();
		next(detail, SearchActivity.class);
		detail.findViewById(R.id.backbn).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aDetailThatFailedToLoadLoadsAgainFromTheRetryText() throws Exception {
		aDetailThatFailedToLoadLoadsAgain(0, JiaoYuDetailActivity.class);
		aDetailThatFailedToLoadLoadsAgain(12, QiuzhiDetailActivity.class);
		aDetailThatFailedToLoadLoadsAgain(2, QicheDetailActivity.class);
	}

	/** After a failed load and a failed retry only the retry text shows; a retry with the server back loads. */
	private void aDetailThatFailedToLoadLoadsAgain(int category, Class<? extends Activity> type) throws Exception {
		CommonListActivity list = listings(category, 0);
		offline();
		list.xListView.performItemClick(list.adapter.getView(0, null, list.xListView), 1, 0);
		Activity detail = next(list, type);
		waitFor(() -> detail.findViewById(R.id.retry_ll).getVisibility() == View.VISIBLE);
		// While only the retry text shows, the top loading view must stay hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.toploading).getVisibility());
		detail.findViewById(R.id.retry_tv).performClick();
		// The second tap is made while still offline, so the retry text comes back.
		waitFor(() -> detail.findViewById(R.id.retry_tv).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.findViewById(R.id.toploading).getVisibility());
		server.useAsProxy();
		detail.findViewById(R.id.retry_tv).performClick();
		waitFor(() -> detail.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.findViewById(R.id.retry_ll).getVisibility());
	}

	@Test
	public void aDetailReplyThatCannotBeReadShowsTheRetryTextAndOneWithoutTextTheRest() throws Exception {
		// All three lists are loaded before going offline, so their rows exist when they are
		// tapped.
		CommonListActivity cars = listings(2, 0);
		CommonListActivity jobs = listings(12, 0);
		CommonListActivity houses = listings(1, 0);
		offline();
		cars.xListView.performItemClick(cars.adapter.getView(0, null, cars.xListView), 1, 0);
		Activity car = next(cars, QicheDetailActivity.class);
		waitFor(() -> car.findViewById(R.id.retry_ll).getVisibility() == View.VISIBLE);
		// the reply is cut off
		answer(200, "{\"Title\":\"二手轿车转让\",\"Info_Content\":");
		car.findViewById(R.id.retry_tv).performClick();
		waitFor(() -> car.findViewById(R.id.retry_tv).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, car.findViewById(R.id.detail_layout).getVisibility());

		jobs.xListView.performItemClick(jobs.adapter.getView(0, null, jobs.xListView), 1, 0);
		Activity job = next(jobs, QiuzhiDetailActivity.class);
		waitFor(() -> job.findViewById(R.id.retry_ll).getVisibility() == View.VISIBLE);
		// The failed job load is left alone to check that the retry text stays and no detail shows
		// without a tap.
		settle();
		assertEquals(View.VISIBLE, job.findViewById(R.id.retry_tv).getVisibility());
		assertEquals(View.GONE, job.findViewById(R.id.detail_layout).getVisibility());

		// The reply is queued before the tap so the house load receives it. A reply with only a
		// title still shows the screen, with an empty detail text.
		answer(200, "{\"Title\":\"岗顶一房一厅出租1号\"}");
		houses.xListView.performItemClick(houses.adapter.getView(0, null, houses.xListView), 1, 0);
		Activity house = next(houses, HouseDetailActivity.class);
		waitFor(() -> house.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		assertEquals("岗顶一房一厅出租1号", text(house, R.id.house_title));
		assertEquals("详细介绍：", text(house, R.id.detail).trim());
	}

	@Test
	public void theGalleryOpensThePhotosFullScreenWithTheDotOfThePageMarked() {
		// The cache folder is emptied first so the gallery photos are fetched again.
		new CleanService().deleteDirectory(new File("/mnt/sdcard/Qu114/cache/"));
		QicheDetailActivity car = detail(2, 0, 0, QicheDetailActivity.class);
		android.widget.Gallery gallery = (android.widget.Gallery) car.findViewById(R.id.detail_shotcut_gallery);
		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		BigImageActivity photos = next(car, BigImageActivity.class);
		// The full-screen page receives the large-image addresses of both photos in its
		// "imagelist" extra.
		assertEquals(List.of("http://img.classifieds.example/imagebig/c001_1.png", "http://img.classifieds.example/imagebig/c001_2.png"),
				photos.getIntent().getStringArrayListExtra("imagelist"));
		assertEquals(2, photos.viewPager.getAdapter().getCount());
		// With two photos only dots 0 and 1 are shown.
		assertEquals(View.VISIBLE, photos.findViewById(R.id.dot_1).getVisibility());
		assertEquals(View.GONE, photos.findViewById(R.id.dot_2).getVisibility());
		photos.viewPager.setCurrentItem(1);
		// After paging to photo 1, its dot takes the focused background and dot 0 goes back to
		// normal.
		assertEquals(R.drawable.dot_focused, shadowOf(photos.findViewById(R.id.dot_1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(photos.findViewById(R.id.dot_0).getBackground()).getCreatedFromResId());
		photos.findViewById(R.id.back_bigimage).performClick();
		assertTrue(photos.isFinishing());
	}

	@Test
	public void aDownloadedImageIsReadBackFromTheCacheFolderThatTheDownloadWrote() {
		String big = "http://img.classifieds.example/imagebig/c002_1.png";
		// The cached file is deleted so the first load has to download.
		new File("/mnt/sdcard/Qu114/cache/bigimg/c002_1.png").delete();
		android.graphics.Bitmap[] loaded = new android.graphics.Bitmap[1];
		// With nothing cached the call returns null at once, and the bitmap arrives later through
		// the callback.
		assertEquals(null, new BitmapCache().loadBitmap(null, big, (view, bitmap) -> loaded[0] = bitmap));
		waitFor(() -> loaded[0] != null);
		assertTrue(new File("/mnt/sdcard/Qu114/cache/bigimg/c002_1.png").length() > 0);
		// A new cache object finds the image, so the downloaded file itself is read back and not
		// just memory held by the first object.
		assertNotNull(new BitmapCache().loadBitmap(null, big, (view, bitmap) -> { }));
	}

	@Test
	public void htmlFieldsSkipEmptyValuesAndHighlightThePrice() {
		StringBuffer html = new StringBuffer();
		HtmlBuilder builder = new HtmlBuilder(html);
		// Null, empty and full-width-space values add nothing, with or without the highlight.
		builder.appendField("成色", null);
		builder.appendField("成色", "");
		builder.appendField("成色", "\u3000\u3000");
		builder.appendHighlightedField("价格", "\u3000");
		assertEquals("", html.toString());
		builder.appendField("成色", "九成新");
		builder.appendHighlightedField("价格", "800元");
		// Each field starts with a line break and a bold label, and the highlighted field wraps
		// its value in an orange font tag.
		assertEquals("<br><b>成色 : </b>九成新<br><b>价格 : </b><font color=\"#FF6600\">800元</font>", html.toString());
	}
}

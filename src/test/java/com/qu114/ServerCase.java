/*
 * Base for Robolectric tests that drive the app against BackendServer. Before each test it starts
 * a fresh server as the proxy, copies the city database again and clears any location override.
 * After the test it stops both servers and removes any SecurityManager. Helpers change what
 * answers requests (another data file, one fixed reply, or a port with no listener), record
 * System.exit, walk the UI from the category grid to listings, and pump the main looper until the
 * app's threads have done their work.
 */
package com.qu114;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.robolectric.RuntimeEnvironment;

import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qu114.ui.CommonListActivity;
import com.qu114.ui.Kind2ListActivity;
import com.qu114.ui.KindActivity;
import com.qu114.util.CityDatabase;
import com.qu114.util.HttpUtil;

import server.BackendServer;

/** The app against the replacement server, with the device's proxy set and its data folder made. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {

	protected BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = new BackendServer(BackendServer.DATA);
		server.useAsProxy();
		new File(CityDatabase.DB_DIR).mkdirs();
		// the city database as the splash screen copies it on a first launch
		new File(CityDatabase.DB_DIR, "china_city_name.db").delete();
		new CityDatabase(RuntimeEnvironment.getApplication()).copyAndOpen();
		// Cleared so a location.city left by another run, such as the one Start sets, does not
		// reach these tests.
		System.clearProperty("location.city");
	}

	@After
	public void stopServer() {
		server.stop();
		// Nulled so answer in a later test creates a new server instead of reusing a stopped one.
		if (other != null) {
			other.stop(0);
			other = null;
		}
		// Removes the SecurityManager that trapExit may have installed, so later tests run without
		// it.
		System.setSecurityManager(null);
	}

	private com.sun.net.httpserver.HttpServer other;
	/**
	 * Both fields are volatile because they are written on the test thread and read on the HTTP
	 * server's handler thread.
	 */
	private volatile int otherStatus;
	private volatile String otherBody;

	/** Another server takes the replacement's place and answers every request with status and body. */
	protected void answer(int status, String body) throws IOException {
		otherStatus = status;
		otherBody = body;
		// The server is created once per test; later calls only change status and body, which the
		// handler reads on every request.
		if (other == null) {
			other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
			other.createContext("/", exchange -> {
				byte[] bytes = otherBody.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				// The length sent is the UTF-8 byte count; for Chinese text this differs from the
				// string length.
				exchange.sendResponseHeaders(otherStatus, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			});
			other.start();
		}
		proxy(other.getAddress().getPort());
	}

	private static void proxy(int port) {
		// Sets the port in two places: the shared HttpClient's default route proxy and the
		// http.proxyPort property. Changing only one would leave requests through the other going
		// to the previous server.
		HttpUtil.httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("127.0.0.1", port));
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** The replacement server's data file, to be changed and handed to serve. */
	protected static JsonObject data() throws IOException {
		// The file is parsed on every call, so edits a test makes to the returned object never
		// touch the file.
		return JsonParser.parseString(new String(Files.readAllBytes(BackendServer.DATA), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	/** Restarts the replacement server on another data file. */
	protected void serve(JsonObject data) throws IOException {
		// Written to a temporary file removed at JVM exit, because BackendServer takes a path.
		File file = File.createTempFile("data", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = new BackendServer(file.toPath());
		server.useAsProxy();
	}

	/** The host's part where the app ends itself: System.exit is refused and recorded. */
	protected static List<Integer> trapExit() {
		// A copy-on-write list, since exits may be recorded on an app thread while the test thread
		// reads the list.
		List<Integer> exits = new CopyOnWriteArrayList<Integer>();
		// checkPermission is left empty so every other permission stays granted; only checkExit
		// records the status and throws, which stops System.exit from ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		return exits;
	}

	/** The device loses its connection to the server: requests go to a port where nothing listens. */
	protected void offline() throws Exception {
		// Binding to port 0 takes a free port, and closing it at once leaves a port with nothing
		// listening, so connections are refused.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		closed.close();
		proxy(closed.getLocalPort());
	}

	/** The category grid after a city was chosen, as KindActivity shows it. */
	protected static KindActivity categories() {
		// Writes the prefs of a city already chosen, with isfirstrun false and cityname 广州; commit
		// makes them visible before the activity is set up.
		RuntimeEnvironment.getApplication().getSharedPreferences("city", 0).edit()
				.putBoolean("isfirstrun", false).putString("cityname", "广州").commit();
		return Robolectric.setupActivity(KindActivity.class);
	}

	/** The listings of a sub-category, opened from the category grid as a user does. */
	protected static CommonListActivity listings(int category, int child) {
		KindActivity kind = categories();
		// category is a grid position and child a position in the sub-category list; listings(1,
		// 0), for example, opens 房屋信息 and then 租房 with the served data.
		click((GridView) kind.findViewById(R.id.gridView), category);
		Kind2ListActivity sub = next(kind, Kind2ListActivity.class);
		ListView children = (ListView) sub.findViewById(R.id.kind2listview);
		waitFor(() -> children.getAdapter() != null);
		click(children, child);
		CommonListActivity list = next(sub, CommonListActivity.class);
		// toploading turning GONE is taken as the end of the first page's load.
		waitFor(() -> list.findViewById(R.id.toploading).getVisibility() == View.GONE);
		return list;
	}

	/** Runs the main loop until the app's own threads have brought about the condition. */
	protected static void waitFor(BooleanSupplier condition) {
		// 750 rounds with 20 ms sleeps give roughly 15 seconds before the test fails.
		for (int i = 0; i < 750; i++) {
			// Idling first runs what the app's threads have posted to the main looper, so the
			// condition sees its effect.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("the app did not get there");
	}

	/** Runs the main loop until the requests the app has started are answered. */
	protected static void settle() throws InterruptedException {
		// A task queued on AsyncTask's serial executor runs only after every task queued before
		// it, so the await returns once the app's earlier AsyncTasks have finished; the idle then
		// delivers their results on the main looper.
		java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity that from started last, set up as the device would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void click(AdapterView<?> list, int position) {
		// The row comes from the adapter, and the click passes the adapter's item id, so listeners
		// that index by id rather than position see the real value.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}
}

/*
 * Replaces the app's backend server, which can't be had here. It listens on 127.0.0.1 and the
 * app reaches it as its HTTP proxy, so every request arrives with its absolute URL. The URL of a
 * POST is never read: the app's form requests are told apart by their exact set of field names.
 * GETs are the update information and the listing images. Every reply is computed from a data
 * file (stubs/server/data.json by default): categories, cities, listings, keywords.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qu114.util.HttpUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {

	public static final Path DATA = Paths.get("stubs/server/data.json");
	static final Path IMAGES = Paths.get("stubs/server/img");
	static final String IMAGE_HOST = "http://img.classifieds.example/";

	private final HttpServer http;
	private final JsonObject data;
	private final Gson gson = new Gson();
	/** 收到的意见反馈 */
	public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<Map<String, String>>();

	public BackendServer(Path dataFile) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
				.getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The device's proxy setting: the app's HTTP client and HttpURLConnection go through this server. */
	public void useAsProxy() {
		HttpUtil.httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				new HttpHost("127.0.0.1", port()));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				String reply = answer(form(exchange.getRequestBody()));
				send(exchange, reply == null ? null : reply.getBytes(StandardCharsets.UTF_8),
						"application/json; charset=utf-8");
			} else {
				get(exchange, exchange.getRequestURI().getPath());
			}
		} finally {
			exchange.close();
		}
	}

	private void get(HttpExchange exchange, String path) throws IOException {
		if (path.equals(data.get("updatePath").getAsString())) {
			send(exchange, gson.toJson(data.get("update")).getBytes(StandardCharsets.UTF_8),
					"application/json; charset=utf-8");
		} else if (path.endsWith(".png")) {
			String file = path.contains("/imagesmall/") ? "thumb.png" : "big.png";
			send(exchange, Files.readAllBytes(IMAGES.resolve(file)), "image/png");
		} else {
			send(exchange, null, "text/plain; charset=utf-8");
		}
	}

	private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : bytes.toString(StandardCharsets.US_ASCII).split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	/** 按字段名集合分派请求 */
	String answer(Map<String, String> f) {
		Set<String> keys = f.keySet();
		if (keys.contains("strParentId")) {
			return childKinds(f.get("strParentId"));
		} else if (keys.contains("nickname")) {
			feedback.add(f);
			boolean filled = !f.get("nickname").isEmpty() && !f.get("content").isEmpty()
					&& !f.get("mobile").isEmpty();
			return filled ? "1" : "0";
		} else if (keys.contains("strKeyWord")) {
			return suggestions(f.get("strKeyWord"));
		} else if (keys.contains("strInfoId")) {
			JsonObject listing = listing(f.get("strInfoId"));
			return listing == null ? "null" : gson.toJson(detail(listing));
		} else if (keys.contains("iChildId")) {
			return itemList(f);
		} else if (keys.contains("strKeyWords")) {
			return productSearch(f);
		} else if (keys.equals(Set.of("strCityCode", "strDisCode"))) {
			JsonObject district = find(districts(f.get("strCityCode")), "url", f.get("strDisCode"));
			return aliases(district == null ? new JsonArray() : district.getAsJsonArray("areas"), null);
		} else if (keys.equals(Set.of("strCityCode"))) {
			return aliases(districts(f.get("strCityCode")), null);
		} else if (keys.equals(Set.of("strChildUrl"))) {
			JsonElement four = data.getAsJsonObject("levelFour").get(f.get("strChildUrl"));
			return aliases(four == null ? new JsonArray() : four.getAsJsonArray(), "4");
		}
		return null;
	}

	private String childKinds(String parentId) {
		JsonArray out = new JsonArray();
		JsonObject top = find(data.getAsJsonArray("categories"), "id", parentId);
		if (top != null) {
			for (JsonElement e : top.getAsJsonArray("children")) {
				JsonObject child = e.getAsJsonObject();
				JsonObject kind = new JsonObject();
				kind.addProperty("Parent_cat_id", parentId);
				kind.addProperty("Parent_name", top.get("name").getAsString());
				kind.addProperty("Child_cat_id", child.get("id").getAsString());
				kind.addProperty("Child_name", child.get("name").getAsString());
				kind.addProperty("Child_cat_url", child.get("url").getAsString());
				kind.addProperty("Alias_url", child.get("url").getAsString());
				kind.addProperty("Level_id", "2");
				out.add(kind);
			}
		}
		return gson.toJson(out);
	}

	/** 关键字建议：子类别名称和数据中的关键字，都跳转到其子类别 */
	private String suggestions(String word) {
		JsonArray out = new JsonArray();
		for (JsonElement t : data.getAsJsonArray("categories")) {
			JsonObject top = t.getAsJsonObject();
			for (JsonElement c : top.getAsJsonArray("children")) {
				JsonObject child = c.getAsJsonObject();
				String name = child.get("name").getAsString();
				if (name.contains(word)) {
					out.add(suggestion(name, top, child));
				}
			}
		}
		for (Map.Entry<String, JsonElement> k : data.getAsJsonObject("keywords").entrySet()) {
			if (k.getKey().contains(word)) {
				JsonObject top = topOf(k.getValue().getAsString());
				out.add(suggestion(k.getKey(), top, find(top.getAsJsonArray("children"), "url", k.getValue().getAsString())));
			}
		}
		return gson.toJson(out);
	}

	private static JsonObject suggestion(String keyWords, JsonObject top, JsonObject child) {
		JsonObject entry = new JsonObject();
		entry.addProperty("keyWords", keyWords);
		entry.addProperty("Child_name", child.get("name").getAsString());
		entry.addProperty("Child_cat_id", child.get("id").getAsString());
		entry.addProperty("RedirectCategory", child.get("url").getAsString());
		entry.addProperty("Parent_cat_id", top.get("id").getAsInt());
		return entry;
	}

	private String itemList(Map<String, String> f) {
		boolean levelFour = "4".equals(f.get("iLevelId"));
		return page(l -> is(l, "city", f.get("strCityCode")) && is(l, "child", f.get("strChildUrl"))
				&& (!levelFour || is(l, "level4", f.get("strCatUrl")))
				&& within(l, f.get("strDisUrl"), f.get("strAreaUrl")), f);
	}

	private String productSearch(Map<String, String> f) {
		JsonObject top = find(data.getAsJsonArray("categories"), "code", f.get("strParentUrl"));
		String word = f.get("strKeyWords");
		return page(l -> top != null && find(top.getAsJsonArray("children"), "url", text(l, "child")) != null
				&& is(l, "city", f.get("strCityCode"))
				&& (f.get("strChildUrl").isEmpty() || is(l, "child", f.get("strChildUrl")))
				&& within(l, f.get("strDisCode"), f.get("strAreaCode"))
				&& (text(l, "title").contains(word) || text(l, "content").contains(word)), f);
	}

	/** 一页列表；空页为 [{}] */
	private String page(Predicate<JsonObject> filter, Map<String, String> f) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("listings")) {
			if (filter.test(e.getAsJsonObject())) {
				found.add(e.getAsJsonObject());
			}
		}
		int size = Integer.parseInt(f.get("iPageSize"));
		int from = (Integer.parseInt(f.get("iPageIndex")) - 1) * size;
		JsonArray out = new JsonArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
			JsonObject l = found.get(i);
			JsonObject info = new JsonObject();
			info.addProperty("info_id", text(l, "id"));
			info.addProperty("title", text(l, "title"));
			info.addProperty("parent_cat_id", topOf(text(l, "child")).get("id").getAsString());
			info.addProperty("info_content", text(l, "content"));
			info.addProperty("infotime", text(l, "time"));
			info.addProperty("addressname", text(l, "addressname"));
			info.addProperty("childurl", text(l, "child"));
			info.addProperty("city_code", text(l, "city"));
			info.addProperty("District_Code", text(l, "dis"));
			info.addProperty("Area_Name", areaName(l));
			info.addProperty("listvideo", l.get("images").getAsInt() > 0 ? image(l, 1, true) : "");
			out.add(info);
		}
		return out.size() == 0 ? "[{}]" : gson.toJson(out);
	}

	private JsonObject detail(JsonObject l) {
		JsonObject d = new JsonObject();
		d.addProperty("Title", text(l, "title"));
		d.addProperty("Info_Time", text(l, "time"));
		d.addProperty("Info_Content", text(l, "content"));
		d.addProperty("is_shop", text(l, "shop"));
		d.addProperty("hit_count", text(l, "hits"));
		d.addProperty("Author_Nickname", text(l, "nickname"));
		d.addProperty("Author_mobile", text(l, "mobile"));
		d.addProperty("Author_email", text(l, "email"));
		d.addProperty("Author_contact", text(l, "contact"));
		d.addProperty("Area_Name", areaName(l));
		for (int i = 1; i <= l.get("images").getAsInt(); i++) {
			d.addProperty("video_url" + i, image(l, i, true));
			d.addProperty("video_url" + i + "big", image(l, i, false));
		}
		for (Map.Entry<String, JsonElement> field : l.getAsJsonObject("fields").entrySet()) {
			d.add(field.getKey(), field.getValue());
		}
		return d;
	}

	private static String image(JsonObject l, int i, boolean small) {
		return IMAGE_HOST + (small ? "imagesmall/" : "imagebig/") + text(l, "id") + "_" + i + ".png";
	}

	private String areaName(JsonObject l) {
		JsonObject district = find(districts(text(l, "city")), "url", text(l, "dis"));
		JsonObject area = district == null ? null : find(district.getAsJsonArray("areas"), "url", text(l, "area"));
		return area == null ? "" : area.get("name").getAsString();
	}

	private JsonObject topOf(String childUrl) {
		for (JsonElement t : data.getAsJsonArray("categories")) {
			if (find(t.getAsJsonObject().getAsJsonArray("children"), "url", childUrl) != null) {
				return t.getAsJsonObject();
			}
		}
		return null;
	}

	/** 城市的区域；空城市代码为默认城市广州 */
	private JsonArray districts(String cityCode) {
		JsonElement city = data.getAsJsonObject("cities").get(cityCode.isEmpty() ? "GZ" : cityCode);
		return city == null ? new JsonArray() : city.getAsJsonArray();
	}

	private String aliases(JsonArray entries, String level) {
		JsonArray out = new JsonArray();
		for (JsonElement e : entries) {
			JsonObject alias = new JsonObject();
			alias.addProperty("Alias_name", e.getAsJsonObject().get("name").getAsString());
			alias.addProperty("Alias_url", e.getAsJsonObject().get("url").getAsString());
			if (level != null) {
				alias.addProperty("Level_id", level);
			}
			out.add(alias);
		}
		return gson.toJson(out);
	}

	private JsonObject listing(String id) {
		return find(data.getAsJsonArray("listings"), "id", id);
	}

	private static boolean within(JsonObject l, String dis, String area) {
		return (dis.isEmpty() || is(l, "dis", dis)) && (area.isEmpty() || is(l, "area", area));
	}

	private static boolean is(JsonObject l, String key, String value) {
		return text(l, key).equals(value);
	}

	private static String text(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null ? "" : e.getAsString();
	}

	private static JsonObject find(JsonArray entries, String key, String value) {
		for (JsonElement e : entries) {
			if (is(e.getAsJsonObject(), key, value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}

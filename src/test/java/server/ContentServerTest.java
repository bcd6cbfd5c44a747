package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The content server stand-in computes its answers from its data set. */
public class ContentServerTest {

    private static final String BASE = "http://127.0.0.1:8089/";

    @BeforeClass
    public static void up() throws Exception {
        ContentServer.start(8089);
    }

    @AfterClass
    public static void down() {
        ContentServer.stop();
    }

    private static byte[] get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static JsonObject api(String query) throws Exception {
        return JsonParser.parseString(new String(get("api.php?" + query), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static List<String> ids(JsonObject answer) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : answer.getAsJsonArray("posts")) ids.add(e.getAsJsonObject().get("img_id").getAsString());
        return ids;
    }

    @Test
    public void searchPagesWithAvoidIds() throws Exception {
        JsonObject first = api("action=get_search&search=nature");
        assertEquals("ok", first.get("status").getAsString());
        List<String> page1 = ids(first);
        assertEquals(ContentServer.PAGE, page1.size());
        JsonObject second = api("action=get_search&search=nature&avoid_item_ids=" + String.join(",", page1));
        List<String> page2 = ids(second);
        assertTrue(page2.size() > 0 && page2.size() < ContentServer.PAGE);
        for (String id : page2) assertTrue(!page1.contains(id));
        assertEquals(first.get("count_total").getAsInt(), page1.size() + page2.size());
        assertEquals(0, api("action=get_search&search=qqqzzz").getAsJsonArray("posts").size());
        // names match as well as tags, every word must match
        JsonArray fox = api("action=get_search&search=red%20fox").getAsJsonArray("posts");
        assertEquals(1, fox.size());
        assertEquals("Red Fox", fox.get(0).getAsJsonObject().get("image_name").getAsString());
    }

    @Test
    public void categoryAndFilterSelect() throws Exception {
        for (JsonElement e : api("action=wallpaper_list&category_id=2&filter=1").getAsJsonArray("posts")) {
            assertEquals("2", e.getAsJsonObject().get("category_id").getAsString());
            assertTrue(e.getAsJsonObject().get("vid_path") == null);
        }
        for (JsonElement e : api("action=live_wallpaper_list&filter=2").getAsJsonArray("posts")) {
            assertTrue(e.getAsJsonObject().get("vid_path").getAsString().endsWith(".mp4"));
        }
        JsonArray parallax = api("action=parallax_wallpaper_list&avoid_item_ids=201").getAsJsonArray("posts");
        assertEquals(2, parallax.size());
        JsonObject p = parallax.get(0).getAsJsonObject();
        assertEquals(3, p.getAsJsonArray("layers").size());
        get("Wallpapers/assets/Parallax/" + p.get("folder_name").getAsString() + "/l3.png");
        JsonObject page = api("get_category_details&page=2&count=5&id=1&filter=2&order=DESC");
        assertEquals(5, page.getAsJsonArray("posts").size());
        assertEquals(20, page.get("count_total").getAsInt());
    }

    @Test
    public void countersCountAndTokensAreStored() throws Exception {
        int views = api("action=img_view_count&img_id=7").get("views").getAsInt();
        assertEquals(views + 1, api("action=img_view_count&img_id=7").get("views").getAsInt());
        int downloads = api("action=live_img_download_count&img_id=101").get("downloads").getAsInt();
        assertEquals(downloads + 1, api("action=live_img_download_count&img_id=101").get("downloads").getAsInt());
        assertNull(ContentServer.deviceToken("42"));
        assertEquals("ok", api("action=update_device_token&user_id=42&user_device_token=abc").get("status").getAsString());
        assertEquals("abc", ContentServer.deviceToken("42"));
    }

    @Test
    public void homeRowsAndFiles() throws Exception {
        JsonObject home = api("action=home_wallpaper_list_final&user_id=1");
        JsonArray rows = home.getAsJsonArray("HomeData");
        assertEquals(rows.size(), home.get("filter_sel").getAsString().split(",").length);
        Set<String> keys = new HashSet<>();
        for (JsonElement row : rows) keys.addAll(row.getAsJsonObject().keySet());
        assertTrue(keys.contains("Categories"));
        JsonObject firstCategory = rows.get(0).getAsJsonObject().getAsJsonArray("Categories").get(0).getAsJsonObject();
        assertTrue(firstCategory.has("is_feature"));
        // the app joins its base URL and "/Wallpapers/...", giving a double slash
        String url = firstCategory.get("image_path").getAsString();
        assertTrue(get(url.replace(BASE, "/")).length > 0);
        JsonArray doubles = api("action=double_wallpaper_list&avoid_item_ids=301").getAsJsonArray("posts");
        String img1 = doubles.get(0).getAsJsonObject().get("img1").getAsString();
        get("/Wallpapers/assets/DoubleHD/" + img1);
        get("/Wallpapers/assets/DoubleThumb/" + img1);
        assertEquals("", api("get_ads").getAsJsonObject("ads").get("admob_interstitial_id").getAsString());
        assertTrue(api("get_settings").getAsJsonObject("settings").has("version_code"));
    }
}

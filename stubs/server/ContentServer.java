/*
 * Stands in for the app's content server: it answers every api.php action of
 * com.prisanex.paradise.rests.ApiInterface and serves the files under /Wallpapers/assets/, all from
 * the small data set beside it (data/data.json and the images, videos and parallax layers under
 * data/Wallpapers/assets/). Answers are computed from that data: category_id and filter select,
 * search matches names and tags, avoid_item_ids leaves out what the client already has, page and
 * count page, and the view/download counters and device tokens are kept in memory.
 *
 * Filters: "live" and "parallax" select those kinds (any other filter selects static wallpapers),
 * "featured" keeps featured ones; the order is "2"/"popular" most viewed, "3"/"downloads" most
 * downloaded, anything else newest first. Lists without page/count answer PAGE items at a time.
 *
 * Run: java server.ContentServer [port] [dataDir]  (defaults 8089 and stubs/server/data),
 * listening on 127.0.0.1. Tests call start(port) and stop().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {

    /** Page size of the lists that page with avoid_item_ids (the app pages by 30). */
    public static final int PAGE = 30;

    private static final String STOP_KEY = "content.server.stop";
    private static HttpServer server;
    private static ExecutorService executor;
    private static Path dataDir = Paths.get(System.getProperty("content.data", "stubs/server/data"));
    private static Map<String, Object> data;
    private static final Map<String, String> userIds = new HashMap<>();
    private static final Map<String, String> deviceTokens = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length > 1) dataDir = Paths.get(args[1]);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Content server on http://127.0.0.1:" + port + "/ serving " + dataDir.toAbsolutePath());
    }

    /** Starts the server on 127.0.0.1:port with freshly loaded data (counters start again). */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        // A server of another class loader in this JVM (a test sandbox) gives up the port first.
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        data = asMap(new JsonReader(new String(Files.readAllBytes(dataDir.resolve("data.json")), StandardCharsets.UTF_8)).value());
        userIds.clear();
        deviceTokens.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContentServer::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        System.getProperties().put(STOP_KEY, (Runnable) ContentServer::stop);
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdown();
        server = null;
        System.getProperties().remove(STOP_KEY);
    }

    /** The token update_device_token stored for a user, or null. */
    public static synchronized String deviceToken(String userId) {
        return deviceTokens.get(userId);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // the app joins its base URL ending in "/" to "/Wallpapers/...", and "//Wallpapers" is
            // read as an authority, so it is put back into the path
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) path = "/" + uri.getRawAuthority() + path;
            path = path.replaceAll("/+", "/");
            if (path.equals("/api.php")) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                Object answer;
                synchronized (ContentServer.class) {
                    answer = answer(query, "http://" + host(exchange) + "/");
                }
                if (answer == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            json(result("error", "unknown action")).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/Wallpapers/")) {
                Path root = dataDir.toAbsolutePath().normalize();
                Path file = root.resolve(URLDecoder.decode(path.substring(1), "UTF-8")).normalize();
                if (file.startsWith(root.resolve("Wallpapers")) && Files.isRegularFile(file)) {
                    send(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equalsIgnoreCase("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** Keys without a value (api.php?get_settings) map to "". */
    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
            query.putIfAbsent(key, value);
        }
        return query;
    }

    // ---- API ----

    /** The action is "action=..." or else the first bare key; null when it is not known. */
    static Object answer(Map<String, String> q, String base) {
        String action = q.get("action");
        if (action == null) {
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (e.getValue().isEmpty()) {
                    action = e.getKey();
                    break;
                }
            }
        }
        if (action == null) return null;
        switch (action) {
            case "silent_login_new": {
                String device = q.getOrDefault("user_device_id", "");
                String userId = userIds.computeIfAbsent(device, d -> String.valueOf(userIds.size() + 1));
                Map<String, Object> m = result("ok", null);
                m.put("user_id", userId);
                m.put("ads", data.get("ads"));
                return m;
            }
            case "get_ads": {
                Map<String, Object> m = result("ok", null);
                m.put("ads", data.get("ads"));
                return m;
            }
            case "get_settings": {
                Map<String, Object> m = result("ok", null);
                m.put("settings", data.get("settings"));
                return m;
            }
            case "get_one_wallpaper": {
                Map<String, Object> w = wallpaper(q.get("id"));
                if (w == null) return result("error", "no wallpaper " + q.get("id"));
                Map<String, Object> m = result("ok", null);
                m.put("wallpaper", wallpaperJson(w, base));
                return m;
            }
            case "wallpaper_list":
                return page(select(q.get("category_id"), q.get("filter")), q.get("avoid_item_ids"), base);
            case "live_wallpaper_list":
                return page(sort(kind("live"), q.get("filter")), q.get("avoid_item_ids"), base);
            case "parallax_wallpaper_list":
                return page(sort(kind("parallax"), ""), q.get("avoid_item_ids"), base);
            case "get_search":
                return page(search(q.getOrDefault("search", "")), q.get("avoid_item_ids"), base);
            case "get_category_details":
                return numberedPage(select(q.getOrDefault("id", ""), q.get("filter")), q, base);
            case "get_wallpapers":
                return numberedPage(select("", q.get("filter")), q, base);
            case "double_wallpaper_list": {
                Set<String> avoid = ids(q.get("avoid_item_ids"));
                List<Object> posts = new ArrayList<>();
                List<Object> all = asList(data.get("double_wallpapers"));
                for (Object o : all) {
                    if (posts.size() < PAGE && !avoid.contains(str(asMap(o).get("post_id")))) posts.add(o);
                }
                return list(posts, all.size());
            }
            case "img_view_count":
            case "live_img_view_count":
                return count(q.get("img_id"), "views", base);
            case "img_download_count":
            case "live_img_download_count":
                return count(q.get("img_id"), "downloads", base);
            case "update_device_token": {
                String user = q.getOrDefault("user_id", "");
                String token = q.getOrDefault("user_device_token", "");
                if (token.isEmpty()) return result("error", "no token");
                deviceTokens.put(user, token);
                return result("ok", "token saved");
            }
            case "home_wallpaper_list_final":
                return home(base);
            default:
                return null;
        }
    }

    private static Object count(String id, String field, String base) {
        Map<String, Object> w = wallpaper(id);
        if (w == null) return result("error", "no wallpaper " + id);
        w.put(field, num(w.get(field)) + 1);
        return wallpaperJson(w, base);
    }

    /** One row per home entry, in order, with filter_sel listing each shown row's filter. */
    private static Object home(String base) {
        List<Object> rows = new ArrayList<>();
        List<String> filters = new ArrayList<>();
        for (Object o : asList(data.get("home"))) {
            Map<String, Object> row = asMap(o);
            String source = str(row.get("source"));
            List<Object> items = new ArrayList<>();
            if (source.equals("categories")) {
                for (Object c : asList(data.get("categories"))) items.add(categoryJson(asMap(c), base));
            } else if (source.equals("banners")) {
                for (Object b : asList(data.get("banners"))) {
                    Map<String, Object> banner = new LinkedHashMap<>(asMap(b));
                    banner.put("image", base + "Wallpapers/assets/Banner/" + str(banner.get("image")));
                    items.add(banner);
                }
            } else if (source.equals("ad")) {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("type_id", "0");
                ad.put("type", str(row.get("type")));
                items.add(ad);
            } else {
                int limit = row.containsKey("limit") ? (int) num(row.get("limit")) : PAGE;
                for (Map<String, Object> w : select("", str(row.get("filter")))) {
                    if (items.size() == limit) break;
                    items.add(wallpaperJson(w, base));
                }
            }
            // the app reads a row's kind from its first item, so empty rows are left out
            if (items.isEmpty()) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put(str(row.get("name")), items);
            rows.add(entry);
            filters.add(str(row.get("filter")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", "ok");
        m.put("filter_sel", String.join(",", filters));
        m.put("HomeData", rows);
        return m;
    }

    private static List<Map<String, Object>> kind(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : asList(data.get("wallpapers"))) {
            if (str(asMap(o).get("type")).equals(kind)) out.add(asMap(o));
        }
        return out;
    }

    /** category_id (when given) and filter select; the filter also gives the order. */
    private static List<Map<String, Object>> select(String categoryId, String filter) {
        filter = filter == null ? "" : filter.trim();
        String kind = filter.equals("live") || filter.equals("parallax") ? filter : "static";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : kind(kind)) {
            if (categoryId != null && !categoryId.isEmpty() && !str(w.get("category_id")).equals(categoryId)) continue;
            if (filter.equals("featured") && !str(w.get("featured")).equals("yes")) continue;
            out.add(w);
        }
        return sort(out, filter);
    }

    private static List<Map<String, Object>> sort(List<Map<String, Object>> list, String filter) {
        filter = filter == null ? "" : filter;
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> w) -> str(w.get("created")))
                .thenComparing(w -> num(w.get("img_id")));
        Comparator<Map<String, Object>> order;
        if (filter.equals("2") || filter.equals("popular")) {
            order = Comparator.comparing((Map<String, Object> w) -> num(w.get("views"))).thenComparing(newest);
        } else if (filter.equals("3") || filter.equals("downloads")) {
            order = Comparator.comparing((Map<String, Object> w) -> num(w.get("downloads"))).thenComparing(newest);
        } else {
            order = newest;
        }
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(order.reversed());
        return out;
    }

    /** Every word of the query must occur in the name, tags or category name of a wallpaper. */
    private static List<Map<String, Object>> search(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Map<String, Object>> out = new ArrayList<>();
        if (query.trim().isEmpty()) return out;
        for (Object o : asList(data.get("wallpapers"))) {
            Map<String, Object> w = asMap(o);
            String text = (str(w.get("image_name")) + " " + str(w.get("img_tags")) + " "
                    + categoryName(str(w.get("category_id")))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (all) out.add(w);
        }
        return sort(out, "");
    }

    /** The first PAGE items whose ids the client did not send in avoid_item_ids. */
    private static Object page(List<Map<String, Object>> items, String avoidIds, String base) {
        Set<String> avoid = ids(avoidIds);
        List<Object> posts = new ArrayList<>();
        for (Map<String, Object> w : items) {
            if (posts.size() == PAGE) break;
            if (!avoid.contains(str(w.get("img_id")))) posts.add(wallpaperJson(w, base));
        }
        return list(posts, items.size());
    }

    /** page (from 1) of count items; order "ASC" turns the filter's order round. */
    private static Object numberedPage(List<Map<String, Object>> items, Map<String, String> q, String base) {
        int page = Math.max(1, (int) num(q.getOrDefault("page", "1")));
        int count = (int) num(q.getOrDefault("count", String.valueOf(PAGE)));
        if (count <= 0) count = PAGE;
        if ("ASC".equalsIgnoreCase(q.get("order"))) Collections.reverse(items);
        List<Object> posts = new ArrayList<>();
        for (int i = (page - 1) * count; i < Math.min(items.size(), page * count); i++) {
            posts.add(wallpaperJson(items.get(i), base));
        }
        Map<String, Object> m = list(posts, items.size());
        m.put("pages", (items.size() + count - 1) / count);
        return m;
    }

    private static Map<String, Object> list(List<Object> posts, int total) {
        Map<String, Object> m = result("ok", null);
        m.put("count", posts.size());
        m.put("count_total", total);
        m.put("pages", (total + PAGE - 1) / PAGE);
        m.put("posts", posts);
        return m;
    }

    private static Map<String, Object> result(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        if (msg != null) m.put("msg", msg);
        return m;
    }

    private static Set<String> ids(String joined) {
        Set<String> set = new HashSet<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) set.add(id.trim());
            }
        }
        return set;
    }

    private static Map<String, Object> wallpaper(String id) {
        for (Object o : asList(data.get("wallpapers"))) {
            if (str(asMap(o).get("img_id")).equals(id)) return asMap(o);
        }
        return null;
    }

    private static String categoryName(String id) {
        for (Object o : asList(data.get("categories"))) {
            if (str(asMap(o).get("category_id")).equals(id)) return str(asMap(o).get("Name"));
        }
        return "";
    }

    /** The stored wallpaper plus its full image_url, category_name and download count. */
    private static Map<String, Object> wallpaperJson(Map<String, Object> w, String base) {
        Map<String, Object> m = new LinkedHashMap<>(w);
        String type = str(w.get("type"));
        String folder = type.equals("live") ? "LiveWallpaper/"
                : type.equals("parallax") ? "Parallax/" + str(w.get("folder_name")) + "/" : "HD/";
        m.put("image_url", base + "Wallpapers/assets/" + folder + str(w.get("img_path")));
        m.put("category_name", categoryName(str(w.get("category_id"))));
        m.put("download", String.valueOf((long) num(w.get("downloads"))));
        return m;
    }

    private static Map<String, Object> categoryJson(Map<String, Object> c, String base) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        int count = 0;
        for (Object o : asList(data.get("wallpapers"))) {
            if (str(asMap(o).get("category_id")).equals(str(c.get("category_id")))) count++;
        }
        m.put("image_path", base + "Wallpapers/assets/Category/" + str(c.get("image_path")));
        m.put("img_count", String.valueOf(count));
        m.put("is_feature", "1");
        return m;
    }

    // ---- small JSON helpers (the JDK has no JSON library) ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return o == null ? Collections.emptyList() : (List<Object>) o;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, e.getKey().toString());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) o).size(); i++) {
                if (i > 0) sb.append(',');
                write(sb, ((List<?>) o).get(i));
            }
            sb.append(']');
        } else if (o instanceof Number) {
            double d = ((Number) o).doubleValue();
            sb.append(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        } else if (o instanceof Boolean) {
            sb.append(o);
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** Reads objects (kept in order), arrays, strings, numbers, true, false and null. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char esc = s.charAt(i++);
                        switch (esc) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(esc);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            for (String word : Arrays.asList("true", "false", "null")) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            return Double.valueOf(s.substring(start, i));
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}

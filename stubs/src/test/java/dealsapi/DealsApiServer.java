// Stand-in for the deals API server (not available here): a small working replacement that serves
// every v2 endpoint the app calls, from stubs/src/test/resources/deals-data.json, on the JDK's HTTP
// server. The app reaches it through the deals.api.url system property (util.SystemUtil).
//
// Codes, with the labels the app's arrays give them:
//   sort:         1 biggest discount (%), 2 latest deals (price update, newest first),
//                 3 title A-Z, 4 title Z-A, 5 biggest saving (amount), 6 lowest price,
//                 7 first added to the list, 8 recently added to the list.
//   view:         1 all deals, 2 deals ending within 24 hours, 3 deals ending within 7 days.
//   content-type: 0 any, 1 full game, 2 DLC.
//   genre:        0 any, 1 action, 2 racing, 3 adventure, 4 RPG, 5 FPS, 6 simulation, 7 MOBA,
//                 8 sports, 9 puzzle, 10 strategy, 11 virtual reality.
//   distributor:  0 any, else store keys from server-settings.
// Prices in the data file are US dollars; replies carry them in the currency of the user's region.
// Tokens are signed, so they stay valid across a restart of the server.
package dealsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DealsApiServer {
    /** The key the app signs its queries with. */
    static final String SIGN_KEY = "HMAC_SECRET_PLACEHOLDER";
    private static final String TOKEN_KEY = "deals-api-token-key";
    private static final long ACCESS_SECONDS = 3600;
    private static final long REFRESH_SECONDS = 30L * 24 * 3600;
    private static final String[] GENRE_KEYS = {null, "genre_action", "genre_racing", "genre_adventure", "genre_rpg",
            "genre_fps", "genre_simulation", "genre_moba", "genre_sports", "genre_puzzle", "genre_strategy",
            "genre_virtual_reality"};
    private static final String NOT_FOUND = "{\"Code\":1,\"Items\":[]}";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR4nGOIior6D8IMMAYARggINRaBQbsAAAAASUVORK5CYII=");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final long startSeconds = System.currentTimeMillis() / 1000;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private HttpServer server;
    private int notificationCounter;

    /** One user of the app: a signed-in account or a guest. */
    static class User {
        String account = "";
        boolean guest;
        final Map<String, String> settings = new LinkedHashMap<>();
        final Map<String, Map<Integer, Long>> lists = new HashMap<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final JsonArray syncSettings = new JsonArray();

        User() {
            settings.put("pushNotification", "0");
            settings.put("notice", "1");
            settings.put("disablePriceDropped", "0");
            settings.put("disableLastChance", "0");
            settings.put("disableWaitOver", "0");
            settings.put("changeCurrency", "usd");
            settings.put("changeLocation", "us");
            lists.put("wishlist", new LinkedHashMap<Integer, Long>());
            lists.put("own-games", new LinkedHashMap<Integer, Long>());
            lists.put("black-games", new LinkedHashMap<Integer, Long>());
        }
    }

    public DealsApiServer() {
        InputStream in = DealsApiServer.class.getResourceAsStream("/deals-data.json");
        data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = parse(rawQuery);
            Map<String, String> params = new HashMap<>(parse(readBody(exchange)));
            params.putAll(query);
            String sign = exchange.getRequestHeaders().getFirst("signstr");
            if (sign == null || !sign.equals(signature(query))) {
                status = 403;
                body = "{\"code\":0,\"msg\":\"bad signature\"}";
            } else if (path.equals("v2/login")) {
                body = login(params);
            } else if (path.equals("v2/new-access-token")) {
                body = refresh(params.get("refresh_token"));
            } else {
                String userId = verify(exchange.getRequestHeaders().getFirst("access-token"), "a");
                if (userId == null) {
                    status = 401;
                    body = "{\"code\":0,\"msg\":\"bad access token\"}";
                } else {
                    body = route(exchange.getRequestMethod(), path, params, user(userId));
                    if (body == null) {
                        status = 404;
                        body = "{\"code\":0}";
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"code\":0,\"msg\":" + gson.toJson(String.valueOf(e)) + "}";
        }
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The app's signature: its sorted, decoded query joined as k=v with '&', HMAC-SHA256 in hex. */
    static String signature(Map<String, String> query) {
        StringBuilder msg = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(query).entrySet()) {
            msg.append(msg.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return hmac(SIGN_KEY, msg.toString());
    }

    private static String hmac(String key, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(msg.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tokens

    private String token(String kind, String userId, long expires) {
        String payload = Base64.getUrlEncoder().withoutPadding()
                .encodeToString((kind + "\n" + userId + "\n" + expires).getBytes(StandardCharsets.UTF_8));
        return payload + "." + hmac(TOKEN_KEY, payload);
    }

    /** The user id of a valid, unexpired token of this kind, else null. */
    private String verify(String token, String kind) {
        if (token == null || token.indexOf('.') < 0) {
            return null;
        }
        String payload = token.substring(0, token.indexOf('.'));
        if (!token.substring(token.indexOf('.') + 1).equals(hmac(TOKEN_KEY, payload))) {
            return null;
        }
        String[] parts = new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8).split("\n");
        boolean live = Long.parseLong(parts[2]) > now();
        return parts[0].equals(kind) && live ? parts[1] : null;
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String login(Map<String, String> params) {
        String userId = params.get("userid");
        if (userId == null || userId.isEmpty() || params.get("token") == null || params.get("token").isEmpty()) {
            return "{\"code\":0}";
        }
        User user = user(userId);
        user.guest = "1".equals(params.get("guest"));
        if (params.get("account") != null) {
            user.account = params.get("account");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("access_token", token("a", userId, now() + ACCESS_SECONDS));
        reply.addProperty("expires_at", now() + ACCESS_SECONDS);
        reply.addProperty("refresh_token", token("r", userId, now() + REFRESH_SECONDS));
        reply.addProperty("refresh_token_expires_at", now() + REFRESH_SECONDS);
        return reply.toString();
    }

    private String refresh(String refreshToken) {
        String userId = verify(refreshToken, "r");
        if (userId == null) {
            return "{\"code\":0}";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("access_token", token("a", userId, now() + ACCESS_SECONDS));
        reply.addProperty("expires_at", now() + ACCESS_SECONDS);
        return reply.toString();
    }

    private User user(String userId) {
        return users.computeIfAbsent(userId, id -> new User());
    }

    // ---- routes

    private String route(String method, String path, Map<String, String> params, User user) {
        String[] parts = path.split("/");
        String resource = parts.length > 1 ? parts[1] : "";
        String id = parts.length > 2 ? parts[2] : null;
        switch (method + " " + resource) {
            case "GET feature-games":
                return ok("items", featureGames(user));
            case "GET promotions":
                return ok("items", promotions());
            case "GET categories":
                return id == null ? ok("items", categories(user)) : category(id, params, user);
            case "GET games":
                return id == null ? ok("items", page(filter(games(user), params, "2"), params)) : game(id, params, user);
            case "GET wishlist":
            case "GET own-games":
            case "GET black-games":
                return ok("items", page(filter(listed(user, resource), params, defaultSort(resource)), params));
            case "POST wishlist":
            case "POST own-games":
            case "POST black-games":
                return add(user, resource, params.get("item_id"));
            case "DELETE wishlist":
            case "DELETE own-games":
            case "DELETE black-games":
                user.lists.get(resource).remove(Integer.valueOf(id != null ? id : params.get("item_id")));
                return "{\"code\":1}";
            case "GET notifications":
                return notifications(user, params);
            case "PUT notifications":
                return markRead(user, params.get("notificationids"));
            case "DELETE notifications":
                return deleteNotifications(user, id);
            case "GET settings":
            case "POST settings":
                return settings(method, id, params, user);
            case "GET common":
                return "exchange-rate".equals(id) ? ok("items", rates()) : null;
            default:
                return null;
        }
    }

    private static String defaultSort(String list) {
        return list.equals("own-games") ? "3" : "8";
    }

    private String ok(String key, JsonElement items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.add(key, items);
        return reply.toString();
    }

    // ---- catalogue

    private JsonObject region(User user) {
        for (JsonElement region : data.getAsJsonArray("regions")) {
            if (region.getAsJsonObject().get("countrySimple").getAsString().equals(user.settings.get("changeLocation"))) {
                return region.getAsJsonObject();
            }
        }
        return data.getAsJsonArray("regions").get(0).getAsJsonObject();
    }

    private double rate(String from, String to) {
        JsonObject usd = data.getAsJsonObject("usdRates");
        return usd.get(to).getAsDouble() / usd.get(from).getAsDouble();
    }

    private JsonObject rates() {
        JsonObject table = new JsonObject();
        for (String from : data.getAsJsonObject("usdRates").keySet()) {
            JsonObject row = new JsonObject();
            for (String to : data.getAsJsonObject("usdRates").keySet()) {
                row.addProperty(to, String.format(Locale.US, "%.4f", rate(from, to)));
            }
            table.add(from, row);
        }
        return table;
    }

    private String price(double usd, User user) {
        return String.format(Locale.US, "%.2f", usd * rate("usd", region(user).get("currency").getAsString()));
    }

    private JsonObject store(int key) {
        for (JsonElement store : data.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("key").getAsInt() == key) {
                return store.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no store " + key);
    }

    private String image(String name) {
        return baseUrl() + "img/" + name + ".png";
    }

    private JsonObject raw(int id) {
        for (JsonElement game : data.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsInt() == id) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    /** The offer with the lowest sale price. */
    private static JsonObject best(JsonObject raw) {
        JsonObject best = null;
        for (JsonElement offer : raw.getAsJsonArray("offers")) {
            if (best == null || offer.getAsJsonObject().get("sale").getAsDouble() < best.get("sale").getAsDouble()) {
                best = offer.getAsJsonObject();
            }
        }
        return best;
    }

    private static int discount(JsonObject offer) {
        double price = offer.get("price").getAsDouble();
        return (int) Math.round(100 * (price - offer.get("sale").getAsDouble()) / price);
    }

    /** A game as the lists carry it, with the user's prices and flags. */
    private JsonObject item(JsonObject raw, User user) {
        int id = raw.get("id").getAsInt();
        JsonObject best = best(raw);
        JsonObject item = new JsonObject();
        item.addProperty("ItemId", id);
        item.addProperty("ItemTitle", raw.get("title").getAsString());
        item.addProperty("ItemSourceDataId", id);
        item.addProperty("Status", 0);
        JsonObject cover = new JsonObject();
        cover.addProperty("FullImageUrl", image("cover-" + id));
        cover.addProperty("BigImageUrl", image("cover-" + id));
        cover.addProperty("SmallImageUrl", image("cover-" + id));
        item.add("ItemCoverArt", cover);
        item.addProperty("Identifier", "game-" + id);
        item.addProperty("OriginalUrl", "https://store.example/game/" + id);
        item.addProperty("OriginalPrice", price(best.get("price").getAsDouble(), user));
        item.addProperty("BestPrice", price(best.get("sale").getAsDouble(), user));
        item.addProperty("SavePrice", price(best.get("price").getAsDouble() - best.get("sale").getAsDouble(), user));
        item.addProperty("Discount", discount(best));
        item.addProperty("BestPriceDistributor", best.get("store").getAsInt());
        item.addProperty("BestPriceDistributorIcon", image("store-" + best.get("store").getAsInt()));
        item.addProperty("PriceUpdateTime", startSeconds - 3600 * raw.get("updatedHoursAgo").getAsLong());
        item.addProperty("ItemType", 0);
        item.addProperty("Unreleased", raw.get("unreleased").getAsInt());
        item.addProperty("Unavailable", 0);
        item.addProperty("ItemContentType", raw.get("contentType").getAsInt());
        item.addProperty("ItemPromotionTime", String.valueOf(startSeconds + 3600 * raw.get("endsInHours").getAsLong()));
        item.add("ItemGenre", raw.getAsJsonArray("genres"));
        boolean owned = user.lists.get("own-games").containsKey(id);
        item.addProperty("AlreadyOwned", owned ? 1 : 0);
        item.addProperty("Interesting", user.lists.get("black-games").containsKey(id) ? 0 : 1);
        item.addProperty("OwnedPlatform", owned ? image("store-" + best.get("store").getAsInt()) : "");
        return item;
    }

    private List<JsonObject> games(User user) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement raw : data.getAsJsonArray("games")) {
            games.add(item(raw.getAsJsonObject(), user));
        }
        return games;
    }

    private List<JsonObject> listed(User user, String list) {
        List<JsonObject> games = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : user.lists.get(list).entrySet()) {
            JsonObject item = item(raw(entry.getKey()), user);
            item.addProperty("AddedTime", entry.getValue());
            games.add(item);
        }
        return games;
    }

    private static List<Integer> codes(String list) {
        List<Integer> codes = new ArrayList<>();
        if (list != null) {
            for (String code : list.split(",")) {
                if (!code.trim().isEmpty() && !code.trim().equals("0")) {
                    codes.add(Integer.parseInt(code.trim()));
                }
            }
        }
        return codes;
    }

    /** The search text, filters and sort of a list request. */
    private List<JsonObject> filter(List<JsonObject> games, Map<String, String> params, String defaultSort) {
        List<Predicate<JsonObject>> rules = new ArrayList<>();
        String key = params.get("key");
        if (key != null && !key.isEmpty()) {
            rules.add(g -> g.get("ItemTitle").getAsString().toLowerCase(Locale.US).contains(key.toLowerCase(Locale.US)));
        }
        List<Integer> genres = codes(params.get("genre"));
        if (!genres.isEmpty()) {
            rules.add(g -> {
                for (int genre : genres) {
                    if (g.getAsJsonArray("ItemGenre").contains(new com.google.gson.JsonPrimitive(GENRE_KEYS[genre]))) {
                        return true;
                    }
                }
                return false;
            });
        }
        List<Integer> types = codes(params.get("content-type"));
        if (!types.isEmpty()) {
            rules.add(g -> types.contains(g.get("ItemContentType").getAsInt() == 0 ? 1 : 2));
        }
        List<Integer> stores = codes(params.get("distributor"));
        if (!stores.isEmpty()) {
            rules.add(g -> {
                for (JsonElement offer : raw(g.get("ItemId").getAsInt()).getAsJsonArray("offers")) {
                    if (stores.contains(offer.getAsJsonObject().get("store").getAsInt())) {
                        return true;
                    }
                }
                return false;
            });
        }
        String view = params.get("view");
        if ("2".equals(view) || "3".equals(view)) {
            long window = "2".equals(view) ? 24 * 3600 : 7 * 24 * 3600;
            rules.add(g -> g.get("Discount").getAsInt() > 0
                    && Long.parseLong(g.get("ItemPromotionTime").getAsString()) - now() <= window);
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject game : games) {
            if (rules.stream().allMatch(rule -> rule.test(game))) {
                result.add(game);
            }
        }
        result.sort(sort(params.get("sort") == null ? defaultSort : params.get("sort")));
        return result;
    }

    private static Comparator<JsonObject> sort(String code) {
        Comparator<JsonObject> title = Comparator.comparing(g -> g.get("ItemTitle").getAsString());
        switch (code) {
            case "1":
                return Comparator.comparing((JsonObject g) -> g.get("Discount").getAsInt()).reversed().thenComparing(title);
            case "3":
                return title;
            case "4":
                return title.reversed();
            case "5":
                return Comparator.comparing((JsonObject g) -> g.get("SavePrice").getAsDouble()).reversed().thenComparing(title);
            case "6":
                return Comparator.comparing((JsonObject g) -> g.get("BestPrice").getAsDouble()).thenComparing(title);
            case "7":
                return Comparator.comparing((JsonObject g) -> g.get("AddedTime").getAsLong());
            case "8":
                return Comparator.comparing((JsonObject g) -> g.get("AddedTime").getAsLong()).reversed();
            default:
                return Comparator.comparing((JsonObject g) -> g.get("PriceUpdateTime").getAsLong()).reversed().thenComparing(title);
        }
    }

    /** index is an offset; past the end the page is empty. */
    private static JsonArray page(List<JsonObject> items, Map<String, String> params) {
        int index = Integer.parseInt(params.getOrDefault("index", "0"));
        String size = params.containsKey("pagesize") ? params.get("pagesize") : params.getOrDefault("pageSize", "20");
        JsonArray page = new JsonArray();
        for (int i = index; i < Math.min(items.size(), index + Integer.parseInt(size)); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JsonArray featureGames(User user) {
        JsonArray features = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("features")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject feature = new JsonObject();
            feature.addProperty("FeatureTitle", source.get("FeatureTitle").getAsString());
            feature.addProperty("FeatureType", source.get("FeatureType").getAsInt());
            feature.addProperty("FeatureImageUrl", image("feature-" + features.size()));
            if (source.has("game")) {
                feature.addProperty("FeatureItemId", source.get("game").getAsString());
                feature.addProperty("FeatureGameUrl", "https://store.example/game/" + source.get("game").getAsString());
            }
            if (source.has("FeatureGameUrl")) {
                feature.addProperty("FeatureGameUrl", source.get("FeatureGameUrl").getAsString());
            }
            if (source.has("category")) {
                feature.add("Category", categoryRef(source.get("category").getAsString()));
                feature.addProperty("Title", categoryTitle(source.get("category").getAsString()));
            }
            features.add(feature);
        }
        return features;
    }

    private JsonArray promotions() {
        JsonArray promotions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("promotions")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject promotion = new JsonObject();
            promotion.addProperty("Title", source.get("Title").getAsString());
            promotion.addProperty("ImageUrl", image("promotion-" + promotions.size()));
            promotion.addProperty("Type", source.get("Type").getAsString());
            if (source.has("TargetUrl")) {
                promotion.addProperty("TargetUrl", source.get("TargetUrl").getAsString());
            }
            if (source.has("category")) {
                promotion.add("Category", categoryRef(source.get("category").getAsString()));
            }
            promotions.add(promotion);
        }
        return promotions;
    }

    private JsonObject categoryData(String id) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    private String categoryTitle(String id) {
        return categoryData(id).get("title").getAsString();
    }

    private JsonObject categoryRef(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("CategoryId", id);
        ref.addProperty("Title", categoryTitle(id));
        return ref;
    }

    private List<JsonObject> categoryGames(JsonObject category, User user) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : category.getAsJsonArray("games")) {
            games.add(item(raw(id.getAsInt()), user));
        }
        return games;
    }

    /** Every category with its first 20 games. */
    private JsonArray categories(User user) {
        JsonArray categories = new JsonArray();
        Map<String, String> first = new HashMap<>();
        first.put("index", "0");
        first.put("pagesize", "20");
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = categoryRef(element.getAsJsonObject().get("id").getAsString());
            category.add("ItemList", page(categoryGames(element.getAsJsonObject(), user), first));
            categories.add(category);
        }
        return categories;
    }

    private String category(String id, Map<String, String> params, User user) {
        JsonObject category = categoryData(id);
        return category == null ? null : ok("items", page(categoryGames(category, user), params));
    }

    private String game(String id, Map<String, String> params, User user) {
        JsonObject raw = raw(Integer.parseInt(id));
        if (raw == null) {
            return NOT_FOUND;
        }
        String content = params.get("content");
        if (content == null) {
            return ok("items", detail(raw, user));
        }
        switch (content) {
            case "description":
                return ok("items", raw.get("description"));
            case "metacritic-score":
                return ok("items", metacritic(raw));
            case "dlc": {
                JsonArray dlc = new JsonArray();
                for (JsonObject game : games(user)) {
                    if (game.get("ItemContentType").getAsInt() == raw.get("id").getAsInt()) {
                        dlc.add(game);
                    }
                }
                return ok("items", dlc);
            }
            case "alsolike": {
                JsonArray also = new JsonArray();
                for (JsonObject game : games(user)) {
                    boolean shares = false;
                    for (JsonElement genre : raw.getAsJsonArray("genres")) {
                        shares |= game.getAsJsonArray("ItemGenre").contains(genre);
                    }
                    if (shares && game.get("ItemId").getAsInt() != raw.get("id").getAsInt() && also.size() < 6) {
                        also.add(game);
                    }
                }
                return ok("items", also);
            }
            default:
                return null;
        }
    }

    private JsonObject detail(JsonObject raw, User user) {
        JsonObject detail = item(raw, user);
        int id = raw.get("id").getAsInt();
        detail.addProperty("IsWished", user.lists.get("wishlist").containsKey(id) ? "1" : "0");
        JsonArray deals = new JsonArray();
        for (JsonElement element : raw.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            JsonObject store = store(offer.get("store").getAsInt());
            JsonObject deal = new JsonObject();
            deal.addProperty("GameId", id);
            deal.addProperty("Platform", store.get("key").getAsString());
            deal.addProperty("PlatformName", store.get("name").getAsString());
            deal.addProperty("PlatformIcon", image("store-" + store.get("key").getAsInt()));
            deal.addProperty("BuyUrl", "https://store.example/" + store.get("key").getAsInt() + "/game/" + id);
            deal.addProperty("ZgoldPlatformUrl", "");
            deal.addProperty("OriginalPrice", price(offer.get("price").getAsDouble(), user));
            deal.addProperty("BestPrice", price(offer.get("sale").getAsDouble(), user));
            deal.addProperty("Discount", discount(offer));
            deal.addProperty("Unreleased", raw.get("unreleased").getAsInt());
            deal.addProperty("Unavailable", "0");
            deal.addProperty("DRM", offer.get("drm").getAsString());
            deals.add(deal);
        }
        detail.add("DistributorGameList", deals);
        JsonArray screenshots = new JsonArray();
        for (int i = 0; i < raw.get("screenshots").getAsInt(); i++) {
            JsonObject shot = new JsonObject();
            shot.addProperty("FullImageUrl", image("shot-" + id + "-" + i));
            shot.addProperty("SmallImageUrl", image("shot-" + id + "-" + i));
            shot.addProperty("BigImageUrl", image("shot-" + id + "-" + i));
            screenshots.add(shot);
        }
        detail.add("Screenshots", screenshots);
        JsonArray videos = new JsonArray();
        for (JsonElement url : raw.getAsJsonArray("videos")) {
            JsonObject video = new JsonObject();
            video.addProperty("VideoCoverArt", image("video-" + id));
            video.addProperty("VideoUrl", url.getAsString());
            videos.add(video);
        }
        detail.add("GameVideos", videos);
        return detail;
    }

    private static JsonObject metacritic(JsonObject raw) {
        JsonObject score = new JsonObject();
        if (raw.get("metascore").isJsonNull()) {
            score.addProperty("Url", "");
        } else {
            score.addProperty("Url", "https://reviews.example/game/" + raw.get("id").getAsInt());
            score.add("Metascore", raw.get("metascore"));
            score.add("Userscore", raw.get("metascore"));
        }
        return score;
    }

    // ---- per-user lists and notifications

    private String add(User user, String list, String itemId) {
        JsonObject raw = itemId == null ? null : raw(Integer.parseInt(itemId));
        if (raw == null) {
            return "{\"code\":0}";
        }
        int id = raw.get("id").getAsInt();
        if (user.lists.get(list).put(id, System.currentTimeMillis()) == null && list.equals("wishlist")) {
            priceDropped(user, raw);
        }
        return "{\"code\":1}";
    }

    /** A game that is discounted when it is wished gets an unread price-drop notification. */
    private synchronized void priceDropped(User user, JsonObject raw) {
        JsonObject item = item(raw, user);
        if (item.get("Discount").getAsInt() == 0 || "1".equals(user.settings.get("disablePriceDropped"))) {
            return;
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("NotificationId", "n" + (++notificationCounter));
        notification.addProperty("NotificationType", 1);
        notification.addProperty("ItemId", item.get("ItemId").getAsString());
        notification.addProperty("ItemSourceDataId", item.get("ItemId").getAsString());
        notification.addProperty("CurrentPrice", item.get("BestPrice").getAsString());
        notification.addProperty("OriginalPrice", item.get("OriginalPrice").getAsString());
        notification.addProperty("Discount", item.get("Discount").getAsString());
        notification.addProperty("IsRead", "0");
        notification.addProperty("CreateTime", String.valueOf(now()));
        notification.add("Item", item);
        user.notifications.add(0, notification);
    }

    private String notifications(User user, Map<String, String> params) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject notification : user.notifications) {
            if (!"0".equals(params.get("is_read")) || notification.get("IsRead").getAsString().equals("0")) {
                selected.add(notification);
            }
        }
        return ok("notifications", page(selected, params));
    }

    private String markRead(User user, String ids) {
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonObject notification : user.notifications) {
                if (notification.get("NotificationId").getAsString().equals(id.trim())) {
                    notification.addProperty("IsRead", "1");
                }
            }
        }
        return "{\"code\":1}";
    }

    private String deleteNotifications(User user, String id) {
        user.notifications.removeIf(n -> id == null || n.get("NotificationId").getAsString().equals(id));
        return "{\"code\":1}";
    }

    // ---- settings

    private String settings(String method, String which, Map<String, String> params, User user) {
        if ("user-settings".equals(which)) {
            if (method.equals("POST")) {
                if (params.containsKey("changeLocation") && !knownRegion(params.get("changeLocation"))) {
                    return "{\"code\":0}";
                }
                for (String key : user.settings.keySet()) {
                    if (params.containsKey(key)) {
                        user.settings.put(key, params.get(key));
                    }
                }
                return "{\"code\":1}";
            }
            JsonObject settings = gson.toJsonTree(user.settings).getAsJsonObject();
            settings.addProperty("notice", Integer.parseInt(user.settings.get("notice")));
            return ok("settings", settings);
        }
        if (method.equals("POST")) {
            return null;
        }
        switch (which == null ? "" : which) {
            case "server-settings":
                return ok("supportStore", data.getAsJsonArray("stores"));
            case "regions": {
                JsonArray regions = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("regions")) {
                    JsonObject region = element.getAsJsonObject().deepCopy();
                    region.addProperty("countryFlag", image("flag-" + region.get("countrySimple").getAsString()));
                    regions.add(region);
                }
                return ok("items", regions);
            }
            case "wishlist-sync-settings":
                return ok("items", user.syncSettings);
            default:
                return null;
        }
    }

    private boolean knownRegion(String code) {
        for (JsonElement region : data.getAsJsonArray("regions")) {
            if (region.getAsJsonObject().get("countrySimple").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }
}

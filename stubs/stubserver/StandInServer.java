/*
 * Stand-in for the app's servers (a stub, not the real backends, which can't be had). One HTTP server
 * on 127.0.0.1 answers every host name the app calls: stubs/hosts maps them all to this machine, and
 * the JVM reads it through -Djdk.net.hosts.file. It keeps its state in memory, starts from
 * stubs/stubserver/seed.json and computes each answer from that state and the request.
 * Framework calls (com.galrera.framework.request) carry their parameters in the X-Param header and get
 * Base64 JSON back; the task centre (/api/appTask/*, see TaskCentre) is plain JSON. It also serves the
 * placeholder images (/img/), uploaded files (/files/) and the pages (/pages/) that its answers name.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer {

    static final String SEED = "stubs/stubserver/seed.json";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The framework endpoints that the app calls (signed with X-Param / X-CheckSum). */
    private static final Set<String> FRAMEWORK = Set.of("/api/config/list", "/api/ad/codeList",
            "/api/video/list", "/api/video/ext", "/api/login", "/api/order/payconfig", "/api/order/notify",
            "/api/order/add", "/api/order/succlist", "/api/product/list", "/api/user/get", "/api/user/logoff",
            "/api/feedback/add", "/api/feedback/get", "/api/device/add", "/api/version/get",
            "/api/commmon/checkLimit", "/api/commmon/savelog");

    private final HttpServer server;
    private final JsonObject state;
    private final TaskCentre taskCentre;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq;

    private StandInServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(SEED)), StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(reader).getAsJsonObject();
        }
        taskCentre = new TaskCentre(state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The publisher applications received, as the operator reads them. */
    public synchronized JsonArray applications() {
        return state.getAsJsonArray("applications").deepCopy();
    }

    /** The operator publishes a new version: api/version/get answers it from then on. */
    public synchronized void setVersion(int versionCode, String versionName) {
        JsonObject version = state.getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionName", versionName);
    }

    /**
     * The operator withdraws a pay configuration row (appType "1" WeChat / "2" Alipay, tradeType "app"
     * or a web one): payconfig and order/add answer without it from then on. With the seed's WeChat
     * web row withdrawn, WeChat orders carry no mwebUrl and go to the WeChat app.
     */
    public synchronized void removePayConfig(String appType, String tradeType) {
        for (Iterator<JsonElement> rows = state.getAsJsonArray("payConfigs").iterator(); rows.hasNext(); ) {
            JsonObject row = rows.next().getAsJsonObject();
            if (appType.equals(row.get("appType").getAsString()) && tradeType.equalsIgnoreCase(row.get("tradeType").getAsString())) {
                rows.remove();
            }
        }
    }

    /** The operator changes a config value: api/config/list answers it from then on. */
    public synchronized void setConfig(String configKey, String configValue) {
        find(state.getAsJsonArray("configs"), "configKey", configKey).addProperty("configValue", configValue);
    }

    /**
     * The operator sets a video's question titles ("answer,option,option,option"), a new video or
     * one it has: api/video/ext answers them from then on.
     */
    public synchronized void setQuestions(String videoId, List<String> titles) {
        JsonArray list = new JsonArray();
        titles.forEach(list::add);
        state.getAsJsonObject("videoExt").add(videoId, list);
    }

    /** How many entries one of the server's lists holds now (e.g. "users", "devices"). */
    public synchronized int count(String list) {
        return state.getAsJsonArray(list).size();
    }

    public static void main(String[] args) throws IOException {
        start(8088);
        System.out.println("Server stand-in listening on http://127.0.0.1:8088/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/api/appTask/")) {
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                    params.putAll(params(new String(body, StandardCharsets.UTF_8)));
                }
                JsonObject reply = taskCentre.answer(path.substring("/api/appTask/".length()), params);
                send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), files.get(path.substring(7)));
            } else if (path.startsWith("/pages/") && path.endsWith(".html") && state.getAsJsonObject("pages").has(name(path))) {
                String text = state.getAsJsonObject("pages").get(name(path)).getAsString();
                send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + name(path) + "</title></head><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/commmon/uploadfile")) {
                sendFramework(exchange, upload(exchange.getRequestHeaders(), body));
            } else if (FRAMEWORK.contains(path)) {
                sendFramework(exchange, framework(path, exchange.getRequestHeaders()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject framework(String path, Headers headers) throws Exception {
        String xParam = headers.getFirst("X-Param");
        String checkSum = md5(headers.getFirst("X-AppId") + headers.getFirst("X-CurTime") + xParam);
        if (xParam == null || !checkSum.equalsIgnoreCase(headers.getFirst("X-CheckSum"))) {
            return fail("1", "签名校验失败");
        }
        Map<String, String> p = params(new String(Base64.getDecoder().decode(xParam), StandardCharsets.UTF_8));
        JsonObject user = userByToken(headers.getFirst("token"));
        switch (path) {
            case "/api/config/list":
                JsonObject config = find(state.getAsJsonArray("configs"), "configKey", p.get("config_key"));
                return config == null ? fail("1", "配置不存在") : ok("data", array(config));
            case "/api/ad/codeList":
                JsonObject ads = state.getAsJsonObject("ads");
                JsonArray materials = ads.has(String.valueOf(p.get("code"))) ? ads.getAsJsonArray(p.get("code")) : new JsonArray();
                JsonObject ad = new JsonObject();
                ad.add("dataList", page(materials, p.get("page_index"), p.get("page_size")));
                return ok("data", ad);
            case "/api/video/list":
                return videos(p);
            case "/api/video/ext":
                return videoExt(p.get("video_id"), p);
            case "/api/login":
                return login(p);
            case "/api/order/payconfig":
                return rows(state.getAsJsonArray("payConfigs"), null, null);
            case "/api/order/notify":
                return notifyOrder(p);
            case "/api/order/add":
                return user == null ? fail("401", "请先登录") : addOrder(user, p);
            case "/api/order/succlist":
                return rows(state.getAsJsonArray("paidOrders"), p.get("page_index"), p.get("page_size"));
            case "/api/product/list":
                return ok("data", state.getAsJsonArray("products"));
            case "/api/user/get":
                return user == null ? fail("401", "登录已失效") : ok("data", userInfo(user));
            case "/api/user/logoff":
                if (user == null) {
                    return fail("401", "登录已失效");
                }
                state.getAsJsonArray("users").remove(user);
                tokens.values().removeIf(id -> id == user.get("userId").getAsInt());
                return ok(null, null);
            case "/api/feedback/add":
                return addFeedback(p);
            case "/api/feedback/get":
                return feedbacks(p);
            case "/api/device/add":
                return addDevice(p);
            case "/api/version/get":
                return ok("data", state.getAsJsonObject("version").deepCopy());
            case "/api/commmon/checkLimit":
                return user == null ? fail("401", "登录已失效") : checkLimit(user, p.get("times"));
            default: // "/api/commmon/savelog"
                if (user == null) {
                    return fail("401", "登录已失效");
                }
                JsonObject log = new JsonObject();
                log.addProperty("userId", user.get("userId").getAsInt());
                log.addProperty("url", p.get("url"));
                log.addProperty("suffix", p.get("suffix"));
                log.addProperty("fileName", p.get("file_name"));
                log.addProperty("requestNo", p.get("request_no"));
                log.addProperty("createTime", now());
                state.getAsJsonArray("uploadLogs").add(log);
                return ok(null, null);
        }
    }

    private JsonObject videos(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if (p.get("category_id") == null || p.get("category_id").equals(video.get("categoryId").getAsString())) {
                JsonObject row = video.deepCopy();
                row.addProperty("coverImage", "http://api.videoapp.example:8088/img/video-" + video.get("videoId").getAsString() + ".png");
                // order_by "1": newest first
                if ("1".equals(p.get("order_by"))) {
                    JsonArray sorted = array(row);
                    sorted.addAll(list);
                    list = sorted;
                } else {
                    list.add(row);
                }
            }
        }
        return rows(list, p.get("page_index"), p.get("page_size"));
    }

    /** A video's question rows: a cover image and "answer,option,option,option". */
    private JsonObject videoExt(String videoId, Map<String, String> p) {
        JsonObject ext = state.getAsJsonObject("videoExt");
        if (videoId == null || !ext.has(videoId)) {
            return fail("1", "视频不存在");
        }
        JsonArray list = new JsonArray();
        JsonArray titles = ext.getAsJsonArray(videoId);
        for (int i = 0; i < titles.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("videoId", videoId);
            row.addProperty("title", titles.get(i).getAsString());
            row.addProperty("coverImage", "http://api.videoapp.example:8088/img/q" + videoId + "-" + (i + 1) + ".png");
            list.add(row);
        }
        return rows(list, p.get("page_index"), p.get("page_size"));
    }

    private JsonObject login(Map<String, String> p) {
        String type = p.get("accountType");
        String account = p.get("loginAccount");
        if (type == null || account == null) {
            return fail("1", "账号不能为空");
        }
        JsonObject user = null;
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (type.equals(u.get("accountType").getAsString()) && account.equals(u.get("loginAccount").getAsString())) {
                user = u;
            }
        }
        if (user == null) {
            int id = nextId(state.getAsJsonArray("users"), "userId", 1);
            user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("accountType", type);
            user.addProperty("loginAccount", account);
            user.addProperty("userName", p.get("nickName") != null ? p.get("nickName") : account);
            user.addProperty("avatar", p.get("avatar") != null ? p.get("avatar") : "http://api.example:8088/img/avatar-" + id + ".png");
            user.addProperty("endDate", "");
            state.getAsJsonArray("users").add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsInt());
        return ok("data", new JsonPrimitive(token));
    }

    private JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find(state.getAsJsonArray("users"), "userId", String.valueOf(id));
    }

    private JsonObject userInfo(JsonObject user) {
        String endDate = user.get("endDate").getAsString();
        boolean vip = !endDate.isEmpty() && LocalDateTime.parse(endDate, TIME).isAfter(LocalDateTime.now());
        JsonObject info = new JsonObject();
        info.addProperty("userName", user.get("userName").getAsString());
        info.addProperty("avatar", user.get("avatar").getAsString());
        info.addProperty("userType", vip ? "1" : "0");
        info.addProperty("endDate", vip ? endDate : "");
        info.addProperty("loginName", user.get("loginAccount").getAsString());
        info.addProperty("phonenumber", "0".equals(user.get("accountType").getAsString()) ? user.get("loginAccount").getAsString() : "");
        return info;
    }

    private JsonObject addOrder(JsonObject user, Map<String, String> p) {
        JsonObject product = find(state.getAsJsonArray("products"), "productId", p.get("product_id"));
        String payType = p.get("pay_type");
        if (product == null) {
            return fail("1", "商品不存在");
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return fail("1", "不支持的支付方式");
        }
        String outTradeNo = "SSL" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", outTradeNo);
        order.addProperty("prepayid", ("1".equals(payType) ? "wx" : "ali") + UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("payDomain", "http://api.example:8088");
        // WeChat pays through the H5 page when the pay configuration has a WeChat H5 row
        if ("1".equals(payType)) {
            for (JsonElement e : state.getAsJsonArray("payConfigs")) {
                JsonObject config = e.getAsJsonObject();
                if ("1".equals(config.get("appType").getAsString()) && !"app".equalsIgnoreCase(config.get("tradeType").getAsString())) {
                    order.addProperty("mwebUrl", "http://api.example:8088/pages/pay.html?outTradeNo=" + outTradeNo);
                }
            }
        }
        JsonObject stored = order.deepCopy();
        stored.addProperty("userId", user.get("userId").getAsInt());
        stored.addProperty("productId", product.get("productId").getAsLong());
        stored.addProperty("payType", payType);
        stored.addProperty("status", "0");
        stored.addProperty("createTime", now());
        state.getAsJsonArray("payOrders").add(stored);
        return ok("data", order);
    }

    /** The payment was made: the order is marked paid once and the buyer's VIP time is extended. */
    private JsonObject notifyOrder(Map<String, String> p) {
        JsonObject order = p.get("prepayid") != null ? find(state.getAsJsonArray("payOrders"), "prepayid", p.get("prepayid"))
                : find(state.getAsJsonArray("payOrders"), "outTradeNo", p.get("outTradeNo"));
        if (order == null) {
            return fail("1", "订单不存在");
        }
        if ("0".equals(order.get("status").getAsString())) {
            order.addProperty("status", "1");
            order.addProperty("payTime", now());
            JsonObject product = find(state.getAsJsonArray("products"), "productId", order.get("productId").getAsString());
            JsonObject user = find(state.getAsJsonArray("users"), "userId", order.get("userId").getAsString());
            if (user != null) {
                String endDate = user.get("endDate").getAsString();
                LocalDateTime from = LocalDateTime.now();
                if (!endDate.isEmpty() && LocalDateTime.parse(endDate, TIME).isAfter(from)) {
                    from = LocalDateTime.parse(endDate, TIME);
                }
                user.addProperty("endDate", from.plusDays(product.get("days").getAsInt()).format(TIME));
                JsonObject paid = new JsonObject();
                paid.addProperty("userName", user.get("loginAccount").getAsString());
                paid.addProperty("times", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
                paid.addProperty("name", product.get("name").getAsString());
                paid.addProperty("avatar", user.get("avatar").getAsString());
                JsonArray paidOrders = array(paid);
                paidOrders.addAll(state.getAsJsonArray("paidOrders"));
                state.add("paidOrders", paidOrders);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", order.get("outTradeNo").getAsString());
        data.addProperty("status", order.get("status").getAsString());
        return ok("data", data);
    }

    private JsonObject addFeedback(Map<String, String> p) {
        if (p.get("feed_back") == null) {
            return fail("1", "反馈内容不能为空");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("imei", p.get("imei") != null ? p.get("imei") : "11");
        feedback.addProperty("phone", p.get("phone_num") != null ? p.get("phone_num") : "");
        feedback.addProperty("opinion", p.get("feed_back"));
        feedback.addProperty("createTime", now());
        JsonArray all = array(feedback);
        all.addAll(state.getAsJsonArray("feedbacks"));
        state.add("feedbacks", all);
        return ok(null, null);
    }

    private JsonObject feedbacks(Map<String, String> p) {
        JsonArray list = new JsonArray();
        String imei = p.get("imei") != null ? p.get("imei") : "11";
        for (JsonElement e : state.getAsJsonArray("feedbacks")) {
            if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) {
                list.add(e);
            }
        }
        JsonObject reply = rows(list, p.get("page_index"), p.get("page_size"));
        reply.addProperty("total", String.valueOf(list.size()));
        return reply;
    }

    private JsonObject addDevice(Map<String, String> p) {
        if (p.get("device_no") == null) {
            return fail("1", "设备号不能为空");
        }
        JsonObject device = find(state.getAsJsonArray("devices"), "deviceNo", p.get("device_no"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("deviceNo", p.get("device_no"));
            device.addProperty("createTime", now());
            state.getAsJsonArray("devices").add(device);
        }
        device.addProperty("deviceName", p.get("device_name"));
        device.addProperty("channelId", p.get("channel_id"));
        return ok(null, null);
    }

    /** Uploads a user may still make today, against the seed's daily limit. */
    private JsonObject checkLimit(JsonObject user, String times) {
        int used = 0;
        String today = now().substring(0, 10);
        for (JsonElement e : state.getAsJsonArray("uploadLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("userId").getAsInt() == user.get("userId").getAsInt() && log.get("createTime").getAsString().startsWith(today)) {
                used++;
            }
        }
        int limit = state.get("uploadLimit").getAsInt();
        if (used + (times != null ? Integer.parseInt(times) : 1) > limit) {
            return fail("1", "今日上传次数已达上限");
        }
        JsonObject data = new JsonObject();
        data.addProperty("used", used);
        data.addProperty("limit", limit);
        return ok("data", data);
    }

    /** multipart/form-data: stores the part "file" and answers the URL this server serves it at. */
    private JsonObject upload(Headers headers, byte[] body) {
        if (userByToken(headers.getFirst("token")) == null) {
            return fail("401", "登录已失效");
        }
        String type = String.valueOf(headers.getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String fileName = head.contains("filename=\"") ? head.substring(head.indexOf("filename=\"") + 10) : "file\"";
                fileName = fileName.substring(0, fileName.indexOf('"')).replaceAll("[^A-Za-z0-9._-]", "_");
                String name = (++seq) + "-" + fileName;
                files.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return ok("data", new JsonPrimitive("http://app.server.example:8088/files/" + name));
            }
        }
        return fail("1", "文件不能为空");
    }

    /** A plain placeholder image: one solid colour per name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers shared with TaskCentre ----

    /** A query string or a JSON object, as a map of first values; "null" and "" count as absent. */
    static Map<String, String> params(String text) {
        Map<String, String> map = new HashMap<>();
        if (text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    put(map, e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                put(map, eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                put(map, URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (!value.isEmpty() && !"null".equals(value)) {
            map.putIfAbsent(key, value);
        }
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest id in the list, or first for an empty list. */
    static int nextId(JsonArray array, String key, int first) {
        int id = first;
        for (JsonElement e : array) {
            id = Math.max(id, e.getAsJsonObject().get(key).getAsInt() + 1);
        }
        return id;
    }

    static JsonArray array(JsonElement first) {
        JsonArray array = new JsonArray();
        array.add(first);
        return array;
    }

    /** One page (1-based) of the list; without a valid page index and size, the whole list. */
    static JsonArray page(JsonArray list, String pageIndex, String pageSize) {
        try {
            int size = Integer.parseInt(pageSize);
            int from = (Integer.parseInt(pageIndex) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
                page.add(list.get(i));
            }
            return page;
        } catch (NumberFormatException | NullPointerException e) {
            return list;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject rows(JsonArray list, String pageIndex, String pageSize) {
        JsonObject reply = ok("rows", page(list, pageIndex, pageSize));
        reply.addProperty("total", list.size());
        return reply;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = fail("0", "操作成功");
        if (key != null) {
            reply.add(key, value);
        }
        return reply;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
    }

    private static void sendFramework(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "text/plain; charset=utf-8", Base64.getEncoder().encode(reply.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}

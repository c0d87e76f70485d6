package com.garnevio.mall.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: a small HTTP server on 127.0.0.1 that serves the endpoints of the app's
 * ApiService that its screens call, from an in-memory store loaded from a seed JSON file. Every
 * answer is {"code":...,"message":...,"result":...}. Endpoints that need a user take the token
 * issued at login in the X-Access-Token header; a missing or unknown token is refused.
 */
public class MallServer {
    /** The port of the string resource base_url. */
    public static final int PORT = 8089;

    /** An answer of the API that is not 200: its code and message go back to the app. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path parameters (query, form) and, for a multipart upload, its files. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        String body = "";

        String param(String name) {
            String value = params.get(name);
            if (value == null) {
                throw new ApiError(500, "缺少参数" + name);
            }
            return value;
        }

        int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    /** The data the server holds; a test may read or change it. */
    public final JsonObject store;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    public MallServer(JsonObject seed) {
        this.store = seed;
        route("api/login", r -> login(r.param("phone"), r.param("password")));
        route("api/home/details", r -> {
            user(r);
            JsonObject home = store.getAsJsonObject("home");
            JsonObject result = new JsonObject();
            result.add("advertiseVoList", home.get("advertiseVoList"));
            result.add("productGroupVoList", array("groups"));
            JsonArray subjects = new JsonArray();
            for (JsonElement subject : home.getAsJsonArray("subjects")) {
                JsonObject resolved = new JsonObject();
                resolved.add("productSpuVoList", products(subject.getAsJsonArray()));
                subjects.add(resolved);
            }
            result.add("subjectVoList", subjects);
            result.add("productSpuVoList", products(home.getAsJsonArray("featured")));
            JsonArray bigBrands = new JsonArray();
            for (JsonElement brand : array("brands")) {
                if (brand.getAsJsonObject().get("big").getAsBoolean()) {
                    JsonObject big = brand.deepCopy().getAsJsonObject();
                    big.add("productList", where(array("products"), "brandId", big.get("id").getAsString()));
                    bigBrands.add(big);
                }
            }
            result.add("bigBrandList", bigBrands);
            result.add("logoBrandList", array("brands"));
            return result;
        });
        route("api/home/product", r -> page(where(array("products"), "type", r.param("type")), r));
        route("api/product/list", r -> page(where(array("products"), "groupId", r.param("groupId")), r));
        route("es/esProduct/esSearc", r -> {
            user(r);
            JsonArray found = new JsonArray();
            for (JsonElement product : array("products")) {
                if (product.getAsJsonObject().get("productName").getAsString().contains(r.param("keyword"))) {
                    found.add(product);
                }
            }
            return page(found, r);
        });
        route("api/brand/details", r -> {
            user(r);
            JsonObject brand = existing(array("brands"), "id", r.param("brandId"), "品牌不存在").deepCopy();
            brand.add("productList", where(array("products"), "brandId", r.param("brandId")));
            return brand;
        });
        route("api/product/details", r -> {
            JsonObject user = user(r);
            JsonObject product = existing(array("products"), "id", r.param("spuId"), "商品不存在").deepCopy();
            product.addProperty("collect", list(user, "collections").contains(product.get("id")));
            JsonArray sameBrand = where(array("products"), "brandId", product.get("brandId").getAsString());
            sameBrand.remove(find(sameBrand, "id", r.param("spuId")));
            JsonObject brandDetails = new JsonObject();
            brandDetails.add("list", sameBrand);
            product.add("brandDetails", brandDetails);
            return product;
        });
        route("api/collection/add", r -> addOnce(list(user(r), "collections"), product(r)));
        route("api/collection/delete", r -> list(user(r), "collections").remove(product(r)));
        route("api/collection/list", r -> page(products(list(user(r), "collections")), r));
        route("api/footprint/hmProductFootprint/add", r -> {
            JsonArray footprints = list(user(r), "footprints");
            footprints.remove(product(r));
            footprints.add(product(r));
            return null;
        });
        route("api/footprint/hmProductFootprint/list", r -> page(products(list(user(r), "footprints")), r));
        route("api/cart/add", r -> {
            JsonArray cart = list(user(r), "cart");
            JsonObject line = find(cart, "spuId", product(r).getAsString());
            if (line == null) {
                line = new JsonObject();
                line.add("spuId", product(r));
                line.addProperty("num", 0);
                cart.add(line);
            }
            line.addProperty("num", line.get("num").getAsInt() + r.intParam("num", 1));
            return null;
        });
        route("api/brand/advertiseList", r -> {
            user(r);
            return where(array("brandAds"), "type", r.param("type"));
        });
        route("api/brand/recommend", r -> {
            user(r);
            return where(array("brands"), "reco", "true");
        });
        route("api/brand/list", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement brand : array("brands")) {
                if (brand.getAsJsonObject().get("name").getAsString().contains(r.params.getOrDefault("value", ""))) {
                    found.add(brand);
                }
            }
            return page(found, r);
        });
        // The cart, one entry a store; a product's brand is its store.
        route("api/cart/list/new", r -> {
            JsonArray stores = new JsonArray();
            for (JsonElement line : list(user(r), "cart")) {
                JsonObject product = find(array("products"), "id", line.getAsJsonObject().get("spuId").getAsString());
                JsonObject brand = find(array("brands"), "id", product.get("brandId").getAsString());
                JsonObject store = find(stores, "storeId", brand.get("id").getAsString());
                if (store == null) {
                    store = new JsonObject();
                    store.add("storeId", brand.get("id"));
                    store.add("storeName", brand.get("name"));
                    store.add("storeLogo", brand.get("bannerImg"));
                    store.add("cartList", new JsonArray());
                    stores.add(store);
                }
                JsonObject item = product.deepCopy();
                item.add("num", line.getAsJsonObject().get("num"));
                store.getAsJsonArray("cartList").add(item);
            }
            return stores;
        });
        route("api/order/list", r -> {
            JsonArray orders = list(user(r), "orders");
            String status = r.params.getOrDefault("orderStatus", "");
            return page(status.isEmpty() ? orders : where(orders, "orderStatus", status), r);
        });
        route("api/order/detail", r -> order(r));
        route("api/order/orderExpress", r -> order(r));
        route("api/order/confirmReceipt", r -> move(order(r), 30, 42));
        route("api/order/cancelOrder", r -> move(order(r), 10, 41));
        route("api/order/delOrder", r -> {
            JsonObject order = order(r);
            int status = order.get("orderStatus").getAsInt();
            if (status != 40 && status != 41) {
                throw new ApiError(500, "订单不能删除");
            }
            return list(user(r), "orders").remove(order);
        });
        // A prepay order for WeChat: the client's WeChat app would take it from here.
        route("api/pay", r -> {
            r.params.put("orderId", JsonParser.parseString(r.body).getAsJsonObject().get("orderId").getAsString());
            if (order(r).get("orderStatus").getAsInt() != 10) {
                throw new ApiError(500, "订单不是待付款状态");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "mall");
            pay.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 8));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("packageValue", "Sign=WXPay");
            // The prepayid is made up locally and the sign is only the hex hash code of this
            // object's JSON text. WeChat Pay, by contrast, issues the prepay id from its own order
            // call and checks a sign computed over the sorted fields with the merchant's key, so
            // WeChat would not accept this order.
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
            return pay;
        });
        route("api/file/refund/upload", r -> {
            order(r);
            StringBuilder urls = new StringBuilder();
            for (byte[] file : r.files.values()) {
                urls.append(urls.length() == 0 ? "" : ",").append(store(file));
            }
            return urls.toString();
        });
        route("api/order/afterSales", r -> {
            JsonObject order = order(r);
            if (order.get("refundStatus").getAsInt() != 0) {
                throw new ApiError(500, "已申请售后");
            }
            order.addProperty("refundStatus", 1);
            JsonObject afterSale = new JsonObject();
            afterSale.addProperty("skuName", r.param("skuName"));
            afterSale.addProperty("reason", r.param("reason"));
            afterSale.addProperty("pics", r.params.getOrDefault("pics", ""));
            order.add("afterSale", afterSale);
            return null;
        });
        route("distribution/hqMallUserPromote/getMemberCount", r -> {
            JsonObject user = user(r);
            JsonArray team = team(user);
            double payment = 0;
            for (JsonElement record : consumptions(team)) {
                payment += record.getAsJsonObject().get("payment").getAsDouble();
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalCount", team.size());
            result.addProperty("totalPayment", String.format("%.2f", payment));
            // Enough members for the next level, and no application waiting.
            result.addProperty("promoted", team.size() >= store.get("upgradeTeamSize").getAsInt()
                    && where(array("applies"), "applicantId", user.get("id").getAsString()).size() == 0);
            return result;
        });
        route("distribution/hqMallRole/querySubRoleList", r -> {
            user(r);
            JsonArray below = new JsonArray();
            for (JsonElement role : array("fxRoles")) {
                if (role.getAsJsonObject().get("level").getAsInt() > Integer.parseInt(r.param("level"))) {
                    below.add(role);
                }
            }
            return below;
        });
        route("distribution/hqMallApply/add", r -> {
            user(r);
            if (where(array("applies"), "applicantId", r.param("applicantId")).size() > 0) {
                throw new ApiError(500, "已提交申请，请等待审核");
            }
            JsonObject apply = new JsonObject();
            for (String field : new String[]{"applicantId", "applicantLevel", "applicantRole"}) {
                apply.addProperty(field, r.param(field));
            }
            array("applies").add(apply);
            return null;
        });
        route("distribution/hqMallUnrecordedDetails/queryConsumptionList", r -> page(consumptions(team(user(r))), r));
        route("distribution/hqProductOrder/list", r -> {
            JsonArray orders = new JsonArray();
            for (JsonElement member : team(user(r))) {
                orders.addAll(list(member.getAsJsonObject(), "orders"));
            }
            return page(orders, r);
        });
        route("distribution/hqMallUserPromote/queryPromoteList", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement spread : where(array("spreads"), "userId", user(r).get("id").getAsString())) {
                if (spread.getAsJsonObject().get("type").getAsString().equals(r.param("type"))) {
                    records.add(withPromotee(spread.getAsJsonObject()));
                }
            }
            return page(records, r);
        });
        route("api/fx/detailed", r -> page(list(user(r), "withdrawals"), r));
        route("api/user/details", r -> {
            JsonObject user = user(r).deepCopy();
            user.remove("password");
            return user;
        });
        route("api/user/modifyInfo", r -> {
            JsonObject user = user(r);
            for (String field : new String[]{"avatar", "nickname", "realName", "companyName"}) {
                if (r.params.containsKey(field) && !r.params.get(field).isEmpty()) {
                    user.addProperty(field, r.params.get(field));
                }
            }
            return null;
        });
        route("api/changePwd", r -> {
            JsonObject user = user(r);
            if (!user.get("password").getAsString().equals(r.param("oldPassword"))) {
                throw new ApiError(500, "原密码错误");
            }
            user.addProperty("password", r.param("newPassword"));
            return null;
        });
        route("api/file/upload", r -> {
            user(r);
            return store(r.files.get("file"));
        });
        route("distribution/hqMallRole/queryListByUserId", r -> list(user(r), "roles"));
        route("distribution/hqMallRole/checkRole", r -> {
            user(r);
            return store.get("vipRole");
        });
        // queryList (the My page's tabs) and fxCentre (the distribution centre) share this path:
        // fxCentre sends the centre's "id".
        route("distribution/hqMallModule/queryListByMallUserId", r -> {
            user(r);
            return r.params.containsKey("id") ? array("fxCentre") : array("tabs");
        });
        route("api/user/address/list", r -> list(user(r), "addresses"));
        route("api/user/address/update", r -> {
            JsonObject address = existing(list(user(r), "addresses"), "id", r.param("id"), "地址不存在");
            for (String field : new String[]{"name", "phone", "province", "city", "district", "detail"}) {
                address.addProperty(field, r.param(field));
            }
            return null;
        });
        route("api/user/address/del", r -> list(user(r), "addresses")
                .remove(existing(list(user(r), "addresses"), "id", r.param("id"), "地址不存在")));
        route("api/coupon/list/user", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement couponId : list(user(r), "coupons")) {
                JsonObject coupon = find(array("coupons"), "couponId", couponId.getAsString()).deepCopy();
                coupon.addProperty("status", "1");
                mine.add(coupon);
            }
            return mine;
        });
        route("api/home/information/sys", r -> {
            user(r);
            return page(where(array("messages"), "userId", "all"), r);
        });
        route("api/home/information/user", r -> page(where(array("messages"), "userId", user(r).get("id").getAsString()), r));
        route("api/coupon/coupon", r -> {
            JsonArray claimed = list(user(r), "coupons");
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : array("coupons")) {
                JsonObject shown = coupon.deepCopy().getAsJsonObject();
                shown.addProperty("status", claimed.contains(shown.get("couponId")) ? "1" : "0");
                coupons.add(shown);
            }
            return coupons;
        });
        route("api/coupon/receive", r -> {
            existing(array("coupons"), "couponId", r.param("couponId"), "优惠券不存在");
            if (list(user(r), "coupons").contains(new JsonPrimitive(r.param("couponId")))) {
                throw new ApiError(500, "您已领取过该优惠券");
            }
            return addOnce(list(user(r), "coupons"), new JsonPrimitive(r.param("couponId")));
        });
    }

    /** Keeps an uploaded file and returns the address that serves it back. */
    String store(byte[] file) {
        if (file == null) {
            throw new ApiError(500, "请选择文件");
        }
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, file);
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    /** The user's team: whom the user invited, and whom they invited in turn. */
    JsonArray team(JsonObject user) {
        JsonArray team = where(array("users"), "inviterId", user.get("id").getAsString());
        JsonArray secondLevel = new JsonArray();
        for (JsonElement member : team) {
            secondLevel.addAll(where(array("users"), "inviterId", member.getAsJsonObject().get("id").getAsString()));
        }
        team.addAll(secondLevel);
        return team;
    }

    /** The consumption records of the team's members, each with its member's name and avatar. */
    JsonArray consumptions(JsonArray team) {
        JsonArray records = new JsonArray();
        for (JsonElement record : array("consumptions")) {
            if (find(team, "id", record.getAsJsonObject().get("promoteeId").getAsString()) != null) {
                records.add(withPromotee(record.getAsJsonObject()));
            }
        }
        return records;
    }

    JsonObject withPromotee(JsonObject record) {
        JsonObject promotee = find(array("users"), "id", record.get("promoteeId").getAsString());
        JsonObject shown = record.deepCopy();
        shown.add("promoteeName", promotee.get("nickname"));
        shown.add("promoteeAvatar", promotee.get("avatar"));
        return shown;
    }

    /** The user's order of the request's orderId. */
    JsonObject order(Request request) {
        return existing(list(user(request), "orders"), "orderId", request.param("orderId"), "订单不存在");
    }

    /** Moves the order from one status to the next; refused in any other status. */
    static Object move(JsonObject order, int from, int to) {
        if (order.get("orderStatus").getAsInt() != from) {
            throw new ApiError(500, "订单状态错误");
        }
        order.addProperty("orderStatus", to);
        return null;
    }

    /** The spuId of the request, as stored in the user's lists; the product must exist. */
    JsonPrimitive product(Request request) {
        existing(array("products"), "id", request.param("spuId"), "商品不存在");
        return new JsonPrimitive(request.param("spuId"));
    }

    /** The user's list of that name (collections, footprints, cart, coupons...), made when missing. */
    static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    static Object addOnce(JsonArray items, JsonElement item) {
        if (!items.contains(item)) {
            items.add(item);
        }
        return null;
    }

    /** The item whose field holds the value; refused with the message when there is none. */
    static JsonObject existing(JsonArray items, String field, String value, String message) {
        JsonObject item = find(items, field, value);
        if (item == null) {
            throw new ApiError(500, message);
        }
        return item;
    }

    /** The products of the given ids, in that order. */
    JsonArray products(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(find(array("products"), "id", id.getAsString()));
        }
        return out;
    }

    /** The items whose field holds the value. */
    static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) {
                out.add(object);
            }
        }
        return out;
    }

    /** One page of the items by pageNo (from 1) and pageSize: {"records":[...],"total":n,"pages":n}. */
    static JsonObject page(JsonArray items, Request request) {
        int pageNo = request.intParam("pageNo", 1);
        int pageSize = request.intParam("pageSize", 10);
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            records.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", items.size());
        result.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        return result;
    }

    /** Checks the password and issues a token: {"token":...,"userId":...}. */
    public synchronized JsonObject login(String phone, String password) {
        JsonObject user = find(array("users"), "phone", phone);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new ApiError(500, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("userId", user.get("id").getAsString());
        return result;
    }

    /** Loads the seed from a file, or the default seed beside this server when path is null. */
    public static MallServer withSeed(Path path) throws IOException {
        InputStream in = path == null ? MallServer.class.getResourceAsStream("/seed.json") : Files.newInputStream(path);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new MallServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The user of the request's token; refused when the token is missing or unknown. */
    JsonObject user(Request request) {
        String userId = request.token == null ? null : tokens.get(request.token);
        if (userId == null) {
            throw new ApiError(401, "Token失效，请重新登录");
        }
        return find(array("users"), "id", userId);
    }

    JsonArray array(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file == null ? new byte[0] : file);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Request request = new Request();
            request.token = exchange.getRequestHeaders().getFirst("X-Access-Token");
            parseForm(exchange.getRequestURI().getRawQuery(), request);
            readBody(exchange, request);
            Handler handler = routes.get(path.substring(1));
            if (handler == null) {
                throw new ApiError(404, "接口不存在");
            }
            Object result;
            synchronized (this) {
                result = handler.handle(request);
            }
            answer.addProperty("code", 200);
            answer.addProperty("message", "操作成功");
            answer.add("result", new Gson().toJsonTree(result));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Request request) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Splits a multipart body: files (parts with a filename) by field name, the rest as params. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                request.files.put(name.group(1) + (request.files.containsKey(name.group(1)) ? request.files.size() : ""), content);
            } else {
                request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts the server alone: java ... MallServer [seed.json] */
    public static void main(String[] args) throws IOException {
        MallServer server = withSeed(args.length > 0 ? Path.of(args[0]) : null);
        server.start(PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }
}

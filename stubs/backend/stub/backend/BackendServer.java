/*
 * Stand-in for the app's API server, which cannot be had here. A small JDK HttpServer on 127.0.0.1
 * that answers the endpoints the app calls, computed from data.json (beside this file, on the class
 * path as /stub/backend/data.json) and the request's params, with the user's state kept in memory.
 * Purchases, payments and the privilege activation answer unpaid unless a test calls setPaid(true).
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves each request on a daemon thread pool: handle() strips the query, collapses repeated
 * slashes and trims outer slashes to find the route, merges query and form-body params (a body key
 * overwrites a query key), and runs the route under a lock on this server, since routes change
 * balance, orders and the parsed data. Every "{base}" in the answer text becomes baseUrl(), and
 * /img/<name>.png paths get a cached one-colour PNG instead. data.json is expanded once at
 * construction into per-name lists. paid is static, so setPaid lasts across servers and tests
 * until reset.
 */
public final class BackendServer {

    /** Answers of one endpoint, computed from the request params. */
    private interface Api { JSONObject answer(Map<String, String> p); }

    private static volatile boolean paid;

    /** Test-only payment switch: false (the default) makes every purchase, payment and activation answer unpaid. */
    public static void setPaid(boolean value) { paid = value; }

    private static final String[] FILTERS = {"site", "category_id", "column_id", "column_second_id", "cid", "type", "date"};
    private static final String[] GOODS_LIST_SITES = {"haodanku", "pdd", "sn"};
    /** Endpoints named for paying or buying (ApiUrls): refused unless paid. */
    private static final String[] PAY_PATHS = {"areacolor/area_pay", "awaken/juzhe_pay", "awaken/alipay", "cjkm/payorder",
            "cjkm/rechargeorder", "self_center/exclusive_code", "self_center/Upgrade", "phone/phone_order", "oil_card/add_order"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject data;
    private final JSONArray goodsList = new JSONArray();
    private final Map<String, JSONArray> lists = new HashMap<>();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private BigDecimal balance;
    private int orders;
    private volatile String area;

    private BackendServer(int port) throws IOException {
        data = JSON.parseObject(readData(), Feature.OrderedField);
        balance = new BigDecimal(data.getJSONObject("wallet").getString("money"));
        expandGoods();
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** "longitude,latitude" of the last location the app sent (ranSe), or null. */
    public String area() { return area; }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- data ----

    private static String readData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stub/backend/data.json")) {
            if (in == null) throw new IOException("resource /stub/backend/data.json not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Each item gets its list's defaults; goods-list items also get site, endPrice (price - couponMoney) and commission (10% of it). */
    private void expandGoods() {
        JSONObject goods = data.getJSONObject("goods"), defaults = data.getJSONObject("defaults");
        for (String name : goods.keySet()) {
            JSONArray out = new JSONArray();
            for (Object o : goods.getJSONArray(name)) {
                JSONObject item = new JSONObject(true);
                if (isGoodsListSite(name)) item.put("site", name);
                item.putAll((JSONObject) o);
                JSONObject d = defaults.getJSONObject(name);
                if (d != null) for (Map.Entry<String, Object> e : d.entrySet()) item.putIfAbsent(e.getKey(), e.getValue());
                if (item.containsKey("price")) {
                    BigDecimal end = new BigDecimal(item.getString("price")).subtract(new BigDecimal(item.getString("couponMoney")));
                    item.putIfAbsent("endPrice", money(end));
                    item.putIfAbsent("commission", money(end.multiply(new BigDecimal("0.1"))));
                }
                out.add(item);
            }
            lists.put(name, out);
            if (isGoodsListSite(name)) goodsList.addAll(out);
        }
    }

    private static boolean isGoodsListSite(String name) {
        for (String s : GOODS_LIST_SITES) if (s.equals(name)) return true;
        return false;
    }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    // ---- endpoints ----

    private void addRoutes() {
        routes.put("home/jp", p -> {
            JSONObject home = data.getJSONObject("home").getJSONObject(p.getOrDefault("type", "haodanku"));
            return home == null ? fail("暂无数据") : ok(home);
        });
        routes.put("goods/category", p -> {
            JSONArray c = data.getJSONObject("categories").getJSONArray(p.getOrDefault("type", "haodanku"));
            return ok(c == null ? new JSONArray() : c);
        });
        routes.put("goods/goods_list", p -> page(filter(goodsList, p), p));
        routes.put("app/pinduoduo/recommendList", p -> {
            Map<String, String> q = new HashMap<>(p);
            q.put("site", "pdd");
            q.put("page", p.getOrDefault("lastPage", "1"));
            q.put("page_size", "10");
            return page(filter(goodsList, q), q);
        });
        routes.put("home/index", p -> {
            JSONObject index = data.getJSONObject("home").getJSONObject("index");
            index.put("liveGoods", lists.get("live").subList(0, 3));
            return ok(index);
        });
        routes.put("products/list", p -> page(filter(lists.get("products"), p), p));
        routes.put("goods/liveGoodsCategory", p -> {
            JSONArray dates = new JSONArray();
            for (Object o : lists.get("live")) if (!dates.contains(((JSONObject) o).getString("date"))) dates.add(((JSONObject) o).getString("date"));
            return ok(dates);
        });
        routes.put("goods/liveGoodsList", p -> page(filter(lists.get("live"), p), p));
        routes.put("goods/home_hot", p -> { // a category's (cid) hot goods, capitalised, in {data: {data, min_id}}
            Map<String, String> q = new HashMap<>(p);
            q.put("category_id", p.getOrDefault("cid", "0"));
            JSONArray hot = new JSONArray();
            for (Object o : filter(lists.get("haodanku"), q)) {
                JSONObject g = (JSONObject) o;
                hot.add(new JSONObject(true).fluentPut("Site", g.get("site")).fluentPut("GoodsId", g.get("goodsId")).fluentPut("VideoUrl", g.get("videoUrl"))
                        .fluentPut("Title", g.get("title")).fluentPut("Pic", g.get("picLogo")).fluentPut("Price", g.get("endPrice")));
            }
            JSONObject one = page(hot, q);
            return ok(new JSONObject(true).fluentPut("data", one.get("data")).fluentPut("min_id", one.get("next_page")));
        });
        routes.put("goods/tanmao_supermaket", p -> page(lists.get("tmcs"), p));
        routes.put("goods/haitao", p -> page(lists.get("haitao"), p));
        routes.put("self_center/get_userinfo", p -> ok(data.getJSONObject("user")));
        routes.put("self_center/get_money", p -> {
            JSONObject w = new JSONObject(true);
            w.putAll(data.getJSONObject("wallet"));
            w.put("money", money(balance));
            return ok(w);
        });
        routes.put("earn_gold_coins/gold_money_withdraw", p -> {
            BigDecimal m;
            try { m = new BigDecimal(p.getOrDefault("money", "").trim()); } catch (NumberFormatException e) { return fail("提现金额有误"); }
            if (m.signum() <= 0) return fail("提现金额有误");
            if (m.compareTo(balance) > 0) return fail("余额不足");
            balance = balance.subtract(m);
            JSONObject d = new JSONObject(true);
            d.put("money", money(balance));
            return ok(d).fluentPut("msg", "提现成功");
        });
        routes.put("home/self_center", p -> ok(data.getJSONObject("user_center")));
        routes.put("self_center/bind_weixin", p -> {
            String no = p.getOrDefault("weixin_no", "").trim();
            if (no.isEmpty()) return fail("请输入微信号");
            data.getJSONObject("user").put("weixin_no", no);
            return ok(null).fluentPut("msg", "绑定成功");
        });
        routes.put("cjkm/get_tan_userkm", p -> {
            if (!paid) return fail("未支付");
            data.getJSONObject("user").getJSONObject("pay_info").put("is_view", 1);
            return ok(null).fluentPut("msg", "激活成功");
        });
        JSONObject priv = data.getJSONObject("privilege");
        routes.put("home/tequan", p -> ok(new JSONObject().fluentPut("tequan", new JSONObject().fluentPut("list", priv.getJSONArray("banner")))));
        routes.put("cjkm/km_category", p -> ok(priv.getJSONArray("categories")));
        routes.put("cjkm/peoplehot", p -> ok(priv.getJSONArray("rank")));
        routes.put("cjkm/km_catebrandlist", p -> page(priv.getJSONArray("brands"), p));
        routes.put("cjkm/sm_info", p -> ok(recharge(priv, p).getString("notice")));
        routes.put("cjkm/kami_productcate_list", p -> ok(recharge(priv, p)));
        routes.put("areacolor/area_level", p -> {
            if (p.containsKey("longitude")) area = p.get("longitude") + "," + p.get("latitude");
            return ok(data.getJSONObject("area"));
        });
        for (String path : PAY_PATHS) routes.put(path, p -> {
            if (!paid) return fail("未支付");
            // A paid exclusive invite code becomes the user's invite code
            if (path.equals("self_center/exclusive_code")) data.getJSONObject("user").fluentPut("invite_code", p.get("code")).put("is_exclusive", "1");
            JSONObject d = new JSONObject(true);
            d.put("order_sn", "P" + (++orders));
            d.put("order_info", "order_sn=P" + orders);
            d.put("pay_status", 1);
            return ok(d).fluentPut("msg", "支付成功");
        });
    }

    /** The recharge data of the privilege given by id (else the first). */
    private static JSONObject recharge(JSONObject priv, Map<String, String> p) {
        JSONArray all = priv.getJSONArray("recharge");
        for (Object o : all) if (((JSONObject) o).getString("id").equals(p.get("id"))) return (JSONObject) o;
        return all.getJSONObject(0);
    }

    private static JSONObject ok(Object d) {
        return new JSONObject(true).fluentPut("code", 1).fluentPut("msg", "ok").fluentPut("data", d);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", msg).fluentPut("data", null);
    }

    /** Keeps items matching every filter param given; absent, empty, "-1" and "0" mean no filter, and items without the field pass. */
    private static JSONArray filter(JSONArray all, Map<String, String> p) {
        JSONArray out = new JSONArray();
        for (Object o : all) {
            JSONObject item = (JSONObject) o;
            boolean keep = true;
            for (String key : FILTERS) {
                String v = p.get(key);
                if (v == null || v.isEmpty() || v.equals("-1") || v.equals("0") || !item.containsKey(key)) continue;
                if (!v.equals(item.getString(key))) keep = false;
            }
            if (keep) out.add(item);
        }
        return out;
    }

    /** One page: page (else min_id, 1-based, default 1) of page_size (else back, default 10) items, plus next_page. */
    private static JSONObject page(JSONArray all, Map<String, String> p) {
        int page = Math.max(1, num(p, 1, "page", "min_id"));
        int size = num(p, 10, "page_size", "back");
        if (size < 1) size = 10;
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) out.add(all.get(i));
        return ok(out).fluentPut("next_page", String.valueOf(page + 1));
    }

    private static int num(Map<String, String> p, int def, String... keys) {
        for (String k : keys) {
            try { if (p.containsKey(k)) return Integer.parseInt(p.get(k).trim()); } catch (NumberFormatException ignored) { }
        }
        return def;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/{2,}", "/"); // "//a/b" is no authority here
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                if (name.matches("[A-Za-z0-9_-]+")) { send(ex, 200, "image/png", png(name)); return; }
            }
            String key = path.replaceAll("^/|/$", "");
            Api api = routes.get(key);
            if (api == null) {
                send(ex, 404, "application/json; charset=utf-8", JSON.toJSONString(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            String text;
            synchronized (this) { text = JSON.toJSONString(api.answer(p), SerializerFeature.WriteMapNullValue); }
            send(ex, 200, "application/json; charset=utf-8", text.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parse(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A 120x120 PNG of one colour chosen from the name (red, green, blue, orange, purple, yellow, pink; else grey). */
    private byte[] png(String name) {
        return images.computeIfAbsent(name, n -> {
            int rgb;
            switch (n) {
                case "red": rgb = 0xE53935; break;
                case "green": rgb = 0x43A047; break;
                case "blue": rgb = 0x1E88E5; break;
                case "orange": rgb = 0xFB8C00; break;
                case "purple": rgb = 0x8E24AA; break;
                case "yellow": rgb = 0xFDD835; break;
                case "pink": rgb = 0xEC407A; break;
                default: rgb = 0x9E9E9E;
            }
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        });
    }
}

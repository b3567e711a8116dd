/*
 * Every request goes through handle: /img/ and /download/ paths get generated bytes, and all other
 * paths go to api, which runs under the server's lock, records the headers, checks the Sign
 * header, keeps the bearer token for me(), then picks one handler by method and path. The handlers
 * read and change the in-memory maps and lists that load filled from seed.txt. They report errors
 * by throwing Fail, which handle turns into the HTTP status and the envelope code; any other
 * runtime exception becomes a 500. Users, cart lines, orders and addresses all take their ids from
 * the one counter nextId. Money is kept as cents and sent as yuan.
 */
package stub.shop;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the shop's server (the real one can't be had): a small in-memory shop on the JDK's
 * HTTP server, seeded from seed.txt beside this file. It answers the paths that the app's
 * ApiService declares (all under /api/) with the envelope {"code":200,"message":..,"data":..},
 * other codes with a message on errors; answers HTTP 401 when a call that needs login has an
 * unknown or expired token (a bad or expired refresh token gets code 4001); checks each request's
 * Sign header the way the app's SignInterceptor builds it (code 403 when it doesn't match);
 * "sends" SMS codes by printing them on the console; serves /img/NAME.png (a small square in a
 * colour derived from NAME)
 * and /download/app-VERSION.apk (a small generated zip) itself.
 * <p>
 * Start: {@code ShopServer.start(port)} (0 = any free port; binds 127.0.0.1), {@code url()},
 * {@code stop()}; standalone: {@code java stub.shop.ShopServer [port]} (default 8080).
 * Token lifetimes (they apply to tokens already issued too): system properties
 * shop.tokenLifetimeMillis (default 2 hours) and shop.refreshLifetimeMillis (default 30 days),
 * or the setters below.
 * Hooks for tests: {@code lastCode(phone, scene)} (the last SMS code, null when none),
 * {@code shipOrder(orderId)} (an unpaid or paid order becomes shipped), {@code lastOrderId(phone)},
 * {@code addUser(phone, password, balance, payPassword)}, {@code addAddress(phone, name, tel, province, city, county, details, def)},
 * {@code orderNote(orderId)}, {@code lastHeaders()} (of the last /api/ request),
 * {@code setTokenLifetimeMillis(ms)}, {@code setRefreshLifetimeMillis(ms)},
 * {@code publishVersion(name, message)} (a newer app version on top of the list).
 */
public final class ShopServer {
    private static final String SECRET = "YOUR_SECRET_KEY";
    private static final String PACKAGE = "com.drasaren.app";
    private static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消"};
    private static final String[] STATUS_SUB = {"请在30分钟内完成支付", "商家正在备货", "商品已发出，请注意查收", "交易已完成", "订单已取消"};
    private static final long PAY_SECONDS = 30 * 60;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private volatile long tokenLifetime = Long.getLong("shop.tokenLifetimeMillis", 2 * 3600_000L);
    private volatile long refreshLifetime = Long.getLong("shop.refreshLifetimeMillis", 30 * 86400_000L);
    private String bearer;
    private Headers lastHeaders;
    private int nextId = 1;

    private final Map<Integer, String> shops = new HashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, Spec> specs = new HashMap<>();
    private final List<String[]> banners = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<CartLine> carts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> favs = new HashSet<>();
    private final Map<Integer, Object[]> regions = new LinkedHashMap<>();
    private final Map<Integer, String> itemNames = new HashMap<>();
    private final List<String[]> versions = new ArrayList<>();
    private final Map<String, Session> access = new HashMap<>();
    private final Map<String, Session> refresh = new HashMap<>();
    private final Map<String, Sms> codes = new HashMap<>();

    static final class User { int id; String phone, salt, hash, nickname, invite, avatar, payHash; long balance; }
    static final class Goods { int id, shop, sales; String name, cover; String[] banners, content; List<Object[]> attrs = new ArrayList<>(); List<Spec> specs = new ArrayList<>(); }
    static final class Spec { int id, goods, item, stock; long price; String keyName; }
    static final class CartLine { int id, user, spec, qty; boolean selected = true; }
    static final class Address { int id, user, province, city, county; String name, phone, details; boolean def; }
    static final class Order { int id, user, shop, status, addressId; long total, createdAt; String no, shopName, note, contact, address, detail, created, paid = "", shipNo = ""; List<int[]> lines = new ArrayList<>(); }
    static final class Session { int user; long issued; String pair; }
    static final class Sms { String code; long at = System.currentTimeMillis(); boolean verified; }
    static final class Pick { Spec spec; int qty; CartLine line; }

    /** An error answer: HTTP status, envelope code and message. */
    static final class Fail extends RuntimeException {
        final int http;
        final int code;

        Fail(int code, String msg) {
            this(200, code, msg);
        }

        Fail(int http, int code, String msg) {
            super(msg, null, false, false);
            this.http = http;
            this.code = code;
        }
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in listening on " + s.url());
    }

    private ShopServer(int port) throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- hooks for tests ----

    public synchronized String lastCode(String phone, int scene) {
        Sms s = codes.get(phone + "#" + scene);
        return s == null ? null : s.code;
    }

    public synchronized boolean shipOrder(int orderId) {
        for (Order o : orders) {
            if (o.id == orderId && o.status <= 1) {
                if (o.paid.isEmpty()) {
                    o.paid = time();
                }
                o.status = 2;
                o.shipNo = "SF" + (1000000000L + o.id);
                return true;
            }
        }
        return false;
    }

    public synchronized int lastOrderId(String phone) {
        User u = byPhone(phone);
        return orders.stream().filter(o -> u != null && o.user == u.id).mapToInt(o -> o.id).reduce(0, (x, y) -> y);
    }

    /** The user note an order was submitted with ("" for none). */
    public synchronized String orderNote(int orderId) {
        return orders.stream().filter(o -> o.id == orderId).findFirst().map(o -> o.note).orElse(null);
    }

    /** An address of the user, as a seed address line makes it; returns its id. */
    public synchronized int addAddress(String phone, String name, String tel, int province, int city, int county, String details, boolean def) {
        return (int) ((Map<?, ?>) saveAddress(byPhone(phone), m("name", name, "phone", tel, "province_code", province, "city_code", city,
                "county_code", county, "details", details, "default_flag", def ? 1 : 0), true)).get("id");
    }

    /** A new account (balance in yuan, pay password null for none), for tests that need their own cart and orders. */
    public synchronized void addUser(String phone, String password, String balance, String payPassword) {
        newUser(phone, password, "用户" + phone.substring(7), "T" + phone.substring(5), cents(balance), payPassword, null);
    }

    /** The headers of the last /api/ request. */
    public synchronized Map<String, List<String>> lastHeaders() {
        return lastHeaders;
    }

    public void setTokenLifetimeMillis(long ms) {
        tokenLifetime = ms;
    }

    public void setRefreshLifetimeMillis(long ms) {
        refreshLifetime = ms;
    }

    public synchronized void publishVersion(String name, String message) {
        int id = versions.isEmpty() ? 1 : Integer.parseInt(versions.get(0)[0]) + 1;
        versions.add(0, new String[]{"" + id, "" + id, name, LocalDate.now().toString(), message});
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        int code = 200;
        String msg = "success";
        String type = "application/json; charset=utf-8";
        Object data = null;
        byte[] out = null;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/img/")) {
                out = png(path.substring("/img/".length()));
                type = "image/png";
            } else if (path.startsWith("/download/")) {
                synchronized (this) {
                    out = apk(path.substring("/download/".length()));
                }
                type = "application/vnd.android.package-archive";
            } else {
                synchronized (this) {
                    data = api(ex, path, new String(body, StandardCharsets.UTF_8));
                }
            }
        } catch (Fail f) {
            status = f.http;
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            code = 500;
            msg = "服务器错误";
        }
        if (out == null) {
            out = Json.write(m("code", code, "message", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    private Object api(HttpExchange ex, String path, String text) {
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object parsed = null;
        try {
            parsed = text.isEmpty() ? null : Json.parse(text);
        } catch (IllegalArgumentException ignored) {
            // signed with no fields, like the app's SignInterceptor does with a body that is no JSON object
        }
        Map<String, Object> b = parsed instanceof Map ? (Map<String, Object>) parsed : new HashMap<>();
        lastHeaders = ex.getRequestHeaders();
        checkSign(ex.getRequestHeaders(), method, q, parsed instanceof Map ? b : null);
        bearer = ex.getRequestHeaders().getFirst("Authorization");
        switch (method + " " + path) {
            case "GET /api/auth/refresh": return refreshToken(q.get("refresh_token"));
            case "POST /api/auth/login": return login(b);
            case "POST /api/auth/register": return register(b);
            case "POST /api/auth/check-account": return checkAccount(b);
            case "POST /api/sms/send": return sendCode(b);
            case "POST /api/sms/verify": return verifyCode(b);
            case "GET /api/home": return home();
            case "GET /api/goods/detail": return goodsDetail(goodsOf(q));
            case "GET /api/goods/spec": return goodsSpec(goodsOf(q));
            case "GET /api/region/list": return regions(i(q.get("parent_code")));
            case "GET /api/app/versions": return appVersions(q);
            case "GET /api/app/download": return appDownload(q);
            case "GET /api/user/info": return userInfo(me());
            case "POST /api/user/pay-password": return payPassword(me(), b);
            case "POST /api/cart/add": return cartAdd(me(), b);
            case "GET /api/cart/list": return cartList(me());
            case "POST /api/cart/update": return cartUpdate(me(), b);
            case "POST /api/cart/delete": return cartDelete(me(), b);
            case "POST /api/order/confirm": return confirm(me(), b);
            case "POST /api/order/submit": return submit(me(), b);
            case "GET /api/order/list": return orderList(me());
            case "GET /api/order/detail": return orderJson(order(me(), q.get("order_id")));
            case "GET /api/order/pay-info": return payInfo(me(), q.get("order_id"));
            case "POST /api/order/pay": return pay(me(), b);
            case "POST /api/order/cancel": return orderAction(me(), q.get("order_id"), 0, 4, 3002, "只有待付款的订单可以取消");
            case "POST /api/order/complete": return orderAction(me(), q.get("order_id"), 2, 3, 3003, "只有已发货的订单可以确认收货");
            case "POST /api/order/delete": return orderAction(me(), q.get("order_id"), 3, -1, 3004, "只有已完成或已取消的订单可以删除");
            case "GET /api/address/list": return addressList(me());
            case "GET /api/address/detail": return m("address", addressJson(address(me(), i(q.get("id")))));
            case "POST /api/address/create": return saveAddress(me(), b, true);
            case "POST /api/address/update": return saveAddress(me(), b, false);
            case "POST /api/address/delete": return deleteAddress(me(), i(q.get("id")));
            default: throw new Fail(404, 404, "接口不存在");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                if (!part.isEmpty() && !q.containsKey(k)) {
                    q.put(k, eq < 0 ? null : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    /** Timestamp + raw token + sorted name/value pairs, then md5hex(hmacSha256hex(.., secret)). */
    private static void checkSign(Headers h, String method, Map<String, String> q, Map<String, Object> body) {
        String ts = h.getFirst("Timestamp");
        String auth = h.getFirst("Authorization");
        Map<String, String> p = new TreeMap<>();
        if (method.equals("GET")) {
            p.putAll(q);
        } else if (method.equals("POST") && body != null) {
            body.forEach((k, v) -> p.put(k, Json.text(v)));
        }
        StringBuilder sb = new StringBuilder().append(ts).append(auth == null ? "" : auth.replace("Bearer ", ""));
        p.forEach((k, v) -> sb.append(k).append(v));
        need(ts != null && sign(sb.toString()).equals(h.getFirst("Sign")), 403, "签名校验失败");
    }

    static String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String hmac = HexFormat.of().formatHex(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(hmac.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    private User me() {
        Session s = bearer != null && bearer.startsWith("Bearer ") ? access.get(bearer.substring(7)) : null;
        if (s == null || System.currentTimeMillis() - s.issued > tokenLifetime) {
            throw new Fail(401, 401, "登录已失效，请重新登录");
        }
        return users.get(s.user);
    }

    private Map<String, Object> issue(User u) {
        String accessToken = hex(16);
        String refreshToken = hex(16);
        Session a = new Session();
        Session r = new Session();
        a.user = r.user = u.id;
        a.issued = r.issued = System.currentTimeMillis();
        a.pair = refreshToken;
        r.pair = accessToken;
        access.put(accessToken, a);
        refresh.put(refreshToken, r);
        return m("access_token", accessToken, "refresh_token", refreshToken, "token_type", "bearer", "expires_in", tokenLifetime / 1000);
    }

    private Object refreshToken(String token) {
        Session s = token == null ? null : refresh.remove(token);
        need(s != null && System.currentTimeMillis() - s.issued <= refreshLifetime, 4001, "刷新令牌失效，请重新登录");
        access.remove(s.pair);
        return issue(users.get(s.user));
    }

    private Object login(Map<String, Object> b) {
        String type = str(b, "type");
        String name = str(b, "username");
        User u = byPhone(name);
        if (type.equals("password")) {
            need(u != null && hash(u.salt, str(b, "password")).equals(u.hash), 1001, "账号或密码错误");
        } else if (type.equals("code")) {
            need(u != null, 1004, "账号不存在");
            useCode(name, 0, str(b, "password"));
        } else {
            throw new Fail(400, "不支持的登录方式");
        }
        return issue(u);
    }

    private Object register(Map<String, Object> b) {
        String phone = str(b, "account");
        String invite = str(b, "invite_code");
        need(!phone.isEmpty() && !str(b, "password").isEmpty(), 400, "请输入手机号和密码");
        need(byPhone(phone) == null, 1003, "该账号已注册");
        need(invite.isEmpty() || users.values().stream().anyMatch(x -> x.invite.equals(invite)), 1005, "邀请码无效");
        useCode(phone, 1, str(b, "code"));
        String code = hex(3).toUpperCase(Locale.ROOT);
        return issue(newUser(phone, str(b, "password"), "用户" + phone.substring(Math.max(0, phone.length() - 4)), code, 0, null, null));
    }

    private Object checkAccount(Map<String, Object> b) {
        String phone = str(b, "account");
        need(!phone.isEmpty(), 400, "请输入手机号");
        need(byPhone(phone) == null, 1003, "该账号已注册");
        return m("account", phone);
    }

    private Object sendCode(Map<String, Object> b) {
        String phone = str(b, "account");
        int scene = i(b.get("scene"));
        need(!phone.isEmpty(), 400, "请输入手机号");
        need(scene != 1 || byPhone(phone) == null, 1003, "该账号已注册");
        need(scene == 1 || byPhone(phone) != null, 1004, "账号不存在");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + scene, s);
        System.out.println("[shop stand-in SMS] to " + phone + ", scene " + scene + ": 验证码 " + s.code);
        return m("account", phone, "scene", scene);
    }

    private Object verifyCode(Map<String, Object> b) {
        Sms s = codes.get(str(b, "account") + "#" + i(b.get("scene")));
        need(s != null && System.currentTimeMillis() - s.at <= 600_000 && s.code.equals(str(b, "code")), 1002, "验证码错误或已失效");
        s.verified = true;
        return m("verified", true);
    }

    /** A code is used once, after it was verified. */
    private void useCode(String phone, int scene, String code) {
        Sms s = codes.get(phone + "#" + scene);
        need(s != null && s.verified && s.code.equals(code) && System.currentTimeMillis() - s.at <= 600_000, 1002, "验证码错误或已失效");
        codes.remove(phone + "#" + scene);
    }

    private Object userInfo(User u) {
        return m("uid", "" + u.id, "account", u.phone, "nickname", u.nickname, "invite_code", u.invite,
                "avatar_url", u.avatar == null ? "" : img(u.avatar), "certify_status", 0, "certify_name", "",
                "identity_card_no", "", "pay_password_status", u.payHash == null ? 0 : 1, "balance", money(u.balance));
    }

    private Object payPassword(User u, Map<String, Object> b) {
        String pw = str(b, "password");
        need(pw.matches("\\d{6}"), 1006, "支付密码须为6位数字");
        useCode(u.phone, 4, str(b, "code"));
        u.payHash = hash(u.salt, pw);
        return m("pay_password_status", 1);
    }

    // ---- goods ----

    private Object home() {
        List<Object> items = new ArrayList<>();
        goods.values().forEach(g -> items.add(goodsJson(g)));
        List<Object> bs = new ArrayList<>();
        for (String[] b : banners) {
            bs.add(m("name", b[0], "image_url", img(b[1]), "jump_type", 1, "jump_content", "goods", "jump_params", b[2], "order_num", bs.size() + 1));
        }
        return m("hot", m("title", "热门推荐", "type", 1, "items", items), "navigations", new ArrayList<>(), "banners", bs);
    }

    private Goods goodsOf(Map<String, String> q) {
        need(goods.containsKey(i(q.get("id"))), 2005, "商品不存在");
        return goods.get(i(q.get("id")));
    }

    private Map<String, Object> goodsJson(Goods g) {
        long min = Long.MAX_VALUE;
        int stock = 0;
        for (Spec s : g.specs) {
            min = Math.min(min, s.price);
            stock += s.stock;
        }
        return m("id", g.id, "shop_id", g.shop, "shop_name", shops.get(g.shop), "type", 1, "name", g.name, "cover_url", img(g.cover),
                "price_type", 1, "price", yuan(min), "price_cash", yuan(min), "price_integral", 0, "store_count", stock, "sales_count", g.sales);
    }

    private Object goodsDetail(Goods g) {
        User u = null;
        try {
            u = me();
        } catch (Fail ignored) {
            // not logged in: no favourites
        }
        Map<String, Object> d = goodsJson(g);
        d.put("favorite_status", u != null && favs.contains(u.id + "#" + g.id) ? 1 : 0);
        List<Object> bl = new ArrayList<>();
        for (String n : g.banners) {
            bl.add(m("type", 1, "content", img(n), "width", 750, "height", 750, "order_num", bl.size() + 1));
        }
        List<Object> cl = new ArrayList<>();
        for (String c : g.content) {
            boolean image = c.startsWith("img:");
            cl.add(m("type", image ? 1 : 2, "content", image ? img(c.substring(4)) : c, "width", image ? 750 : 0, "height", image ? 750 : 0, "order_num", cl.size() + 1));
        }
        d.put("banner_list", bl);
        d.put("content_list", cl);
        return d;
    }

    private Object goodsSpec(Goods g) {
        List<Object> sl = new ArrayList<>();
        for (Spec s : g.specs) {
            sl.add(m("id", s.id, "spec_key", s.item, "spec_key_name", s.keyName, "price", yuan(s.price), "price_cash", yuan(s.price),
                    "price_integral", 0, "store_count", s.stock, "sales_count", 0));
        }
        List<Object> al = new ArrayList<>();
        for (Object[] a : g.attrs) {
            List<Object> items = new ArrayList<>();
            for (String it : ((String) a[2]).split(",")) {
                items.add(m("id", n(it.split(":")[0]), "item", it.split(":")[1], "order_num", items.size() + 1));
            }
            al.add(m("id", a[0], "name", a[1], "items", items));
        }
        return m("cover_url", img(g.cover), "price_type", 1, "goods_type", 1, "spec_list", sl, "attribute_list", al);
    }

    // ---- cart ----

    private Spec spec(int id) {
        need(specs.containsKey(id), 2001, "商品规格不存在");
        return specs.get(id);
    }

    private Object cartAdd(User u, Map<String, Object> b) {
        Spec s = spec(i(b.get("spec_id")));
        int qty = i(b.get("quantity"));
        CartLine line = null;
        for (CartLine c : carts) {
            if (c.user == u.id && c.spec == s.id) {
                line = c;
            }
        }
        int total = qty + (line == null ? 0 : line.qty);
        need(qty >= 1, 400, "购买数量错误");
        need(total <= s.stock, 2002, "库存不足");
        if (line == null) {
            line = new CartLine();
            line.id = nextId++;
            line.user = u.id;
            line.spec = s.id;
            carts.add(line);
        }
        line.qty = total;
        line.selected = true;
        return m("cart_id", line.id, "quantity", line.qty);
    }

    private Object cartList(User u) {
        Map<Integer, List<Object>> byShop = new LinkedHashMap<>();
        for (CartLine c : carts) {
            if (c.user == u.id) {
                Spec s = specs.get(c.spec);
                Goods g = goods.get(s.goods);
                byShop.computeIfAbsent(g.shop, k -> new ArrayList<>()).add(m("id", c.id, "selected", c.selected, "spec_exist", true,
                        "shop_id", g.shop, "goods_id", g.id, "quantity", c.qty, "goods_name", g.name, "goods_cover_url", img(g.cover),
                        "spec_id", s.id, "spec_key", "" + s.item, "spec_key_name", s.keyName, "price_type", 1, "price", yuan(s.price),
                        "price_cash", yuan(s.price), "price_integral", 0));
            }
        }
        List<Object> list = new ArrayList<>();
        byShop.forEach((shop, items) -> list.add(m("shop_id", shop, "shop_name", shops.get(shop), "items", items)));
        return m("list", list);
    }

    private CartLine line(User u, int id) {
        return carts.stream().filter(c -> c.id == id && c.user == u.id).findFirst().orElseThrow(() -> new Fail(2003, "购物车商品不存在"));
    }

    private Object cartUpdate(User u, Map<String, Object> b) {
        List<Object> items = list(b.get("items"));
        for (Object o : items) {
            Map<?, ?> it = map(o);
            int qty = i(it.get("quantity"));
            need(qty >= 1, 400, "购买数量错误");
            need(qty <= specs.get(line(u, i(it.get("cart_id"))).spec).stock, 2002, "库存不足");
        }
        for (Object o : items) {
            Map<?, ?> it = map(o);
            CartLine c = line(u, i(it.get("cart_id")));
            c.qty = i(it.get("quantity"));
            c.selected = i(it.get("selected")) != 0;
        }
        return cartList(u);
    }

    private Object cartDelete(User u, Map<String, Object> b) {
        Set<Integer> ids = new HashSet<>();
        list(b.get("cart_ids")).forEach(o -> ids.add(i(o)));
        int before = carts.size();
        carts.removeIf(c -> c.user == u.id && ids.contains(c.id));
        need(carts.size() < before, 2003, "购物车商品不存在");
        return m("deleted", before - carts.size());
    }

    // ---- orders ----

    /** fromCart 2: the selected cart lines; otherwise the one spec and quantity given. */
    private List<Pick> picks(User u, Map<String, Object> b) {
        List<Pick> r = new ArrayList<>();
        if (i(b.get("from_cart")) == 2) {
            for (CartLine c : carts) {
                if (c.user == u.id && c.selected) {
                    r.add(pick(specs.get(c.spec), c.qty, c));
                }
            }
            need(!r.isEmpty(), 2004, "请选择要结算的商品");
        } else {
            Spec s = spec(i(b.get("spec_id")));
            int goodsId = i(b.get("goods_id"));
            need(goodsId == 0 || goodsId == s.goods, 2001, "商品规格不存在");
            r.add(pick(s, i(b.get("quantity")), null));
        }
        for (Pick p : r) {
            need(p.qty >= 1, 400, "购买数量错误");
            need(p.qty <= p.spec.stock, 2002, "库存不足");
        }
        return r;
    }

    private static Pick pick(Spec s, int qty, CartLine line) {
        Pick p = new Pick();
        p.spec = s;
        p.qty = qty;
        p.line = line;
        return p;
    }

    private Map<String, Object> lineJson(int specId, int qty, long price) {
        Spec s = specs.get(specId);
        Goods g = goods.get(s.goods);
        return m("spec_id", s.id, "goods_id", g.id, "goods_type", 1, "title", g.name, "sku_text", s.keyName, "price_text", "¥" + money(price),
                "quantity", qty, "quantity_text", "x" + qty, "left_icon", img(g.cover));
    }

    private Object confirm(User u, Map<String, Object> b) {
        Map<Integer, List<Pick>> byShop = new LinkedHashMap<>();
        for (Pick p : picks(u, b)) {
            byShop.computeIfAbsent(goods.get(p.spec.goods).shop, k -> new ArrayList<>()).add(p);
        }
        List<Object> items = new ArrayList<>();
        long total = 0;
        for (Map.Entry<Integer, List<Pick>> e : byShop.entrySet()) {
            long sum = 0;
            int n = 0;
            List<Object> lines = new ArrayList<>();
            for (Pick p : e.getValue()) {
                sum += p.spec.price * p.qty;
                n += p.qty;
                lines.add(lineJson(p.spec.id, p.qty, p.spec.price));
            }
            total += sum;
            items.add(m("shop_id", e.getKey(), "shop_name", shops.get(e.getKey()), "total_price", yuan(sum), "summary_price_text", money(sum),
                    "summary_text", "共" + n + "件商品", "items", lines));
        }
        Address a = null;
        for (Address x : addresses) {
            if (x.user == u.id && (x.id == i(b.get("address_id")) || a == null && x.def)) {
                a = x;
            }
        }
        Map<String, Object> addr = a == null ? m("id", 0, "empty_label", "请选择收货地址", "contact", "", "address", "", "detail", "")
                : m("id", a.id, "empty_label", "", "contact", a.name + " " + a.phone, "address", full(a), "detail", a.details);
        return m("address", addr, "items", items, "summary_price", money(total));
    }

    /** One unpaid order for the picked lines; cart lines picked with fromCart 2 leave the cart. */
    private Object submit(User u, Map<String, Object> b) {
        List<Pick> ps = picks(u, b);
        int addressId = i(b.get("address_id"));
        Address a = addresses.stream().filter(x -> x.user == u.id && x.id == addressId).findFirst()
                .orElseThrow(() -> new Fail(3009, "请选择收货地址"));
        Order o = new Order();
        o.id = nextId++;
        o.user = u.id;
        o.no = "DS" + LocalDate.now().toString().replace("-", "") + String.format("%06d", o.id);
        o.shop = goods.get(ps.get(0).spec.goods).shop;
        Set<String> names = new java.util.LinkedHashSet<>();
        for (Pick p : ps) {
            o.lines.add(new int[]{p.spec.id, p.qty, (int) p.spec.price});
            o.total += p.spec.price * p.qty;
            names.add(shops.get(goods.get(p.spec.goods).shop));
            carts.remove(p.line);
        }
        o.shopName = String.join("、", names);
        o.note = "";
        for (Object n : list(b.get("notes"))) {
            Map<?, ?> note = map(n);
            if (i(note.get("shop_id")) == o.shop && note.get("user_note") != null) {
                o.note = Json.text(note.get("user_note"));
            }
        }
        o.addressId = a.id;
        o.contact = a.name + " " + a.phone;
        o.address = full(a);
        o.detail = a.details;
        o.createdAt = System.currentTimeMillis();
        o.created = time();
        orders.add(o);
        return payJson(o);
    }

    private Map<String, Object> payJson(Order o) {
        return m("business_type", 1, "business_id", o.id, "business_trade_no", o.no, "title", "订单支付", "amount", yuan(o.total),
                "sub_amount", 0, "amount_symbol", "¥", "amount_text", money(o.total), "sub_amount_text", "", "expired_seconds", left(o),
                "expired_desc", "请在30分钟内完成支付", "methods", List.of(m("type", 1, "name", "余额支付")));
    }

    private int left(Order o) {
        return o.status != 0 ? 0 : (int) Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.createdAt) / 1000);
    }

    private Order order(User u, Object id) {
        int orderId = i(id);
        return orders.stream().filter(o -> o.id == orderId && o.user == u.id).findFirst().orElseThrow(() -> new Fail(3001, "订单不存在"));
    }

    private Object payInfo(User u, String id) {
        Order o = order(u, id);
        need(o.status == 0, 3005, "订单已支付或已关闭");
        return payJson(o);
    }

    /** Checks the order (owner, unpaid), the pay password and the balance, then pays from the balance. */
    private Object pay(User u, Map<String, Object> b) {
        Order o = order(u, b.get("order_id"));
        need(o.status == 0, 3005, "订单已支付或已关闭");
        need(u.payHash != null, 3006, "请先设置支付密码");
        need(hash(u.salt, str(b, "pay_password")).equals(u.payHash), 3007, "支付密码错误");
        need(u.balance >= o.total, 3008, "余额不足");
        u.balance -= o.total;
        o.status = 1;
        o.paid = time();
        return m("order_id", o.id, "balance", money(u.balance));
    }

    /** Moves an order from status {@code from} to {@code to} (-1 deletes it). */
    private Object orderAction(User u, String id, int from, int to, int code, String msg) {
        Order o = order(u, id);
        if (o.status != from && !(to == -1 && o.status == 4)) {
            throw new Fail(code, msg);
        }
        if (to == -1) {
            orders.remove(o);
        } else {
            o.status = to;
        }
        return m("order_id", o.id, "status", to);
    }

    private Object orderList(User u) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == u.id) {
                list.add(0, orderJson(o));
            }
        }
        return m("list", list, "pages", m("page_num", 1, "page_size", list.size(), "total_count", list.size(), "curr_size", list.size()));
    }

    private Map<String, Object> orderJson(Order o) {
        List<Object> lines = new ArrayList<>();
        int n = 0;
        for (int[] l : o.lines) {
            lines.add(lineJson(l[0], l[1], l[2]));
            n += l[1];
        }
        String total = money(o.total);
        String[][] bs = o.status == 0 ? new String[][]{{"pay", "立即付款"}, {"cancel", "取消订单"}}
                : o.status == 1 ? new String[][]{{"rebuy", "再次购买"}}
                : o.status == 2 ? new String[][]{{"confirm", "确认收货"}, {"logistics", "查看物流"}}
                : new String[][]{{"rebuy", "再次购买"}, {"delete", "删除订单"}};
        List<Object> buttons = new ArrayList<>();
        for (String[] bt : bs) {
            buttons.add(m("key", bt[0], "name", bt[1], "style", buttons.isEmpty() ? "primary" : "default"));
        }
        boolean shipped = o.status == 2 || o.status == 3;
        return m("id", o.id, "order_no", o.no, "shop_id", o.shop, "shop_name", o.shopName, "status", o.status,
                "status_text", STATUS[o.status], "status_sub_text", STATUS_SUB[o.status], "status_icon", o.status, "after_sales_id", 0,
                "address", m("id", o.addressId, "empty_label", "", "contact", o.contact, "address", o.address, "detail", o.detail),
                "summary_price_text", total, "summary_text", "共" + n + "件商品", "summary_reward_text", "", "create_time", o.created,
                "payment_type", o.paid.isEmpty() ? 0 : 1, "payment_timeout_seconds", left(o), "payment_success_time", o.paid,
                "payment_status_text", o.status == 0 ? "待支付" : o.status == 4 ? "已取消" : "已支付", "payment_message", "",
                "shipping_name", shipped ? "顺丰速运" : "暂无物流信息", "shipping_code", o.status == 2 ? 1 : o.status == 3 ? 2 : 0,
                "shipping_memo", o.shipNo, "user_note", o.note, "items", lines,
                "expense_items", List.of(m("left_text", "商品总额", "right_text", "¥" + total), m("left_text", "运费", "right_text", "¥0.00"),
                        m("left_text", "实付款", "right_text", "¥" + total)),
                "buttons", buttons);
    }

    // ---- addresses and regions ----

    private Address address(User u, int id) {
        return addresses.stream().filter(a -> a.id == id && a.user == u.id).findFirst().orElseThrow(() -> new Fail(5001, "地址不存在"));
    }

    private String region(int code) {
        Object[] r = regions.get(code);
        return r == null ? "" : (String) r[1];
    }

    private boolean inRegion(int parent, int code) {
        Object[] r = regions.get(code);
        return r != null && (int) r[0] == parent;
    }

    private String full(Address a) {
        return region(a.province) + region(a.city) + region(a.county) + a.details;
    }

    private Map<String, Object> addressJson(Address a) {
        return m("id", a.id, "name", a.name, "phone", a.phone, "details", a.details, "province_code", a.province, "province_name", region(a.province),
                "city_code", a.city, "city_name", region(a.city), "county_code", a.county, "county_name", region(a.county), "town_id", 0,
                "town_name", "", "full_address", full(a), "default_flag", a.def ? 1 : 0, "remark", "");
    }

    private Object addressList(User u) {
        List<Object> list = new ArrayList<>();
        addresses.stream().filter(a -> a.user == u.id).forEach(a -> list.add(addressJson(a)));
        return m("list", list);
    }

    /**
     * Create, or update by id; default_flag 1 makes it the user's only default (0 keeps the flag).
     * A user's first address is the default.
     */
    private Object saveAddress(User u, Map<String, Object> b, boolean create) {
        Address a = create ? new Address() : address(u, i(b.get("id")));
        int p = i(b.get("province_code"));
        int c = i(b.get("city_code"));
        int k = i(b.get("county_code"));
        need(!str(b, "name").isEmpty() && !str(b, "phone").isEmpty() && !str(b, "details").isEmpty(), 5003, "请填写完整的收货信息");
        boolean countyOk = k == 0 ? regions.values().stream().noneMatch(r -> (int) r[0] == c) : inRegion(c, k);
        need(inRegion(1, p) && inRegion(p, c) && countyOk, 5002, "请选择正确的省市区");
        if (create) {
            a.id = nextId++;
            a.user = u.id;
            a.def = addresses.stream().noneMatch(x -> x.user == u.id);
            addresses.add(a);
        }
        a.name = str(b, "name");
        a.phone = str(b, "phone");
        a.details = str(b, "details");
        a.province = p;
        a.city = c;
        a.county = k;
        if (i(b.get("default_flag")) == 1) {
            addresses.stream().filter(x -> x.user == u.id).forEach(x -> x.def = false);
            a.def = true;
        }
        return m("id", a.id);
    }

    private Object deleteAddress(User u, int id) {
        addresses.remove(address(u, id));
        return m("id", id);
    }

    private Object regions(int parent) {
        need(parent == 1 || regions.containsKey(parent), 5002, "地区不存在");
        List<Object> list = new ArrayList<>();
        regions.forEach((code, r) -> {
            if ((int) r[0] == parent) {
                list.add(m("code", code, "name", r[1], "parent_code", parent));
            }
        });
        return list;
    }

    // ---- app update ----

    private void product(Map<String, String> q) {
        need(PACKAGE.equals(q.get("package_name")), 6001, "应用不存在");
    }

    private Object appVersions(Map<String, String> q) {
        product(q);
        List<Object> vs = new ArrayList<>();
        for (String[] v : versions) {
            vs.add(m("id", Integer.parseInt(v[0]), "build", Integer.parseInt(v[1]), "code", v[2], "message", v[4], "publish_date", v[3],
                    "file_size", apk("app-" + v[2] + ".apk").length, "force_update", false));
        }
        return m("product", m("id", 1, "type", i(q.get("type")), "channel_type", 0, "name", "商城", "description", "商城安卓客户端",
                "icon_url", img("logo")), "versions", vs);
    }

    private Object appDownload(Map<String, String> q) {
        product(q);
        return url() + "download/app-" + versions.get(0)[2] + ".apk";
    }

    /** The download: a small zip holding the version name, for every listed version. */
    private byte[] apk(String name) {
        for (String[] v : versions) {
            if (name.equals("app-" + v[2] + ".apk")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.setLevel(0);
                    ZipEntry e = new ZipEntry("version.txt");
                    e.setTime(0);
                    zip.putNextEntry(e);
                    zip.write((v[2] + "\n" + v[4] + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return bytes.toByteArray();
            }
        }
        throw new Fail(404, 404, "文件不存在");
    }

    // ---- seed and helpers ----

    private void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(ShopServer.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.trim().split("\\|", -1);
                switch (f[0]) {
                    case "shop": shops.put(Integer.parseInt(f[1]), f[2]); break;
                    case "goods": {
                        Goods g = new Goods();
                        g.id = n(f[1]);
                        g.shop = n(f[2]);
                        g.name = f[3];
                        g.sales = n(f[4]);
                        g.cover = f[5];
                        g.banners = f[6].split(",");
                        g.content = f[7].split(";");
                        goods.put(g.id, g);
                        break;
                    }
                    case "attr":
                        goods.get(n(f[1])).attrs.add(new Object[]{n(f[2]), f[3], f[4]});
                        for (String it : f[4].split(",")) {
                            itemNames.put(n(it.split(":")[0]), f[3] + ":" + it.split(":")[1]);
                        }
                        break;
                    case "spec": {
                        Spec s = new Spec();
                        s.id = n(f[1]);
                        s.goods = n(f[2]);
                        s.item = n(f[3]);
                        s.price = cents(f[4]);
                        s.stock = n(f[5]);
                        s.keyName = itemNames.get(s.item);
                        goods.get(s.goods).specs.add(s);
                        specs.put(s.id, s);
                        break;
                    }
                    case "banner": banners.add(new String[]{f[1], f[2], f[3]}); break;
                    case "user": newUser(f[1], f[2], f[3], f[4], cents(f[5]), f[6].equals("-") ? null : f[6], f[7].equals("-") ? null : f[7]); break;
                    case "address":
                        saveAddress(byPhone(f[1]), m("name", f[2], "phone", f[3], "province_code", f[4], "city_code", f[5], "county_code", f[6],
                                "details", f[7], "default_flag", f[8]), true);
                        break;
                    case "fav": favs.add(byPhone(f[1]).id + "#" + f[2]); break;
                    case "region": regions.put(n(f[1]), new Object[]{n(f[2]), f[3]}); break;
                    case "version": versions.add(new String[]{f[1], f[2], f[3], f[4], f[5].replace("\\n", "\n")}); break;
                    default: // comments and blank lines
                }
            }
        }
    }

    private User newUser(String phone, String password, String nickname, String invite, long balance, String payPassword, String avatar) {
        User u = new User();
        u.id = nextId++;
        u.salt = hex(8);
        u.hash = hash(u.salt, password);
        u.payHash = payPassword == null ? null : hash(u.salt, payPassword);
        u.phone = phone;
        u.nickname = nickname;
        u.invite = invite;
        u.balance = balance;
        u.avatar = avatar;
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private static String hash(String salt, String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A 32x32 PNG of one solid colour taken from the name's digest, so each image looks its own. */
    private static byte[] png(String name) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) {
                    image.setRGB(x, y, (d[0] & 0xff) << 16 | (d[1] & 0xff) << 8 | d[2] & 0xff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String img(String name) {
        return url() + "img/" + name + ".png";
    }

    private static String time() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static int n(String text) {
        return Integer.parseInt(text);
    }

    private static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static double yuan(long cents) {
        return cents / 100.0;
    }

    private static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static String str(Map<String, Object> b, String key) {
        Object v = b.get(key);
        return v == null ? "" : Json.text(v);
    }

    private static int i(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        try {
            return Integer.parseInt(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误");
        }
    }

    private static List<Object> list(Object v) {
        if (v == null) {
            return new ArrayList<>();
        }
        need(v instanceof List, 400, "参数错误");
        @SuppressWarnings("unchecked")
        List<Object> l = (List<Object>) v;
        return l;
    }

    private static Map<?, ?> map(Object v) {
        need(v instanceof Map, 400, "参数错误");
        return (Map<?, ?>) v;
    }

    private static void need(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            r.put((String) kv[k], kv[k + 1]);
        }
        return r;
    }
}

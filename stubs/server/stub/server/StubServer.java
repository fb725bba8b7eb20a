// The replacement of the app's backend, used by the tests and the start command; not part of the app.
// One in-memory HTTPS server on 127.0.0.1:443 for the four host names the app names:
// api.app-host.example (the API built by g.app.dr.UP), cdn.app-host.example (stored files by their
// relative path), docs.app.example (terms pages) and update.app.example (app-update list). The JVM
// reaches it through -Djdk.net.hosts.file=stubs/hosts and trusts it through the PKCS12 trust store,
// which also holds the server's key (javax.net.ssl.trustStore / trustStorePassword).
// Workers use another app: quote(), finish() and refundDone() (or /stub/worker/quote, /stub/worker/finish,
// /stub/admin/refund_done on the API host, parameter order_id = db id or order number) move orders on.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String API = "https://api.app-host.example/";
    private static final int PER_PAGE = 20;
    private static final String ADDRESS_CHARS = "路街道号栋幢楼室区县市省村镇巷弄单元层座苑";
    private static StubServer instance;

    private HttpsServer server;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> workers = new LinkedHashMap<>();
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private final Map<Integer, JsonObject> subOrders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, JsonObject> nodes = new HashMap<>();
    private final Map<Integer, JsonObject> modes = new HashMap<>();
    private final Map<String, JsonObject> dictionary = new LinkedHashMap<>();
    private final Map<String, JsonObject> tracks = new HashMap<>();
    private final JsonArray categories = new JsonArray();
    private final JsonArray couriers = new JsonArray();
    private final JsonArray promises = new JsonArray();
    private final JsonArray library = new JsonArray();
    private final JsonArray couponTypes = new JsonArray();
    private final List<JsonObject[]> regionRows = new ArrayList<>();

    private static class User {
        int id;
        String mobile, password, payPassword, name, createdAt;
        BigDecimal balance = BigDecimal.ZERO;
        final JsonArray persons = new JsonArray();
        final List<JsonObject> coupons = new ArrayList<>();
    }

    private static class Order {
        User user;
        boolean deleted;
        JsonObject o;
        final List<JsonObject> quotes = new ArrayList<>();
    }

    private static class Req {
        String method, host, path, token;
        final JsonObject p = new JsonObject();
        final List<Object[]> uploads = new ArrayList<>();
    }

    /** Starts the server once per JVM (class loader) and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            s.open();
            instance = s;
        }
        return instance;
    }

    public void stop() {
        server.stop(0);
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
    }

    /** The last SMS code issued for this mobile (no SMS is sent), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** A worker quotes on an order (status 0/1 → 1); returns the quote id. */
    public synchronized int quote(int orderId, String workerName, String price) {
        return check(workerQuote(orderId + "", workerName, price, null)).get("quote_id").getAsInt();
    }

    /** The appointed worker reports the service finished (status 3 → 5), with finish photos. */
    public synchronized void finish(int orderId) {
        check(workerFinish(orderId + ""));
    }

    /** The platform completes a refund (status 10 → 11) and credits the wallet. */
    public synchronized void refundDone(int orderId) {
        check(refundComplete(orderId + ""));
    }

    private static JsonObject check(JsonObject r) {
        if (r.get("code").getAsInt() != 0) throw new IllegalStateException(s(r, "error"));
        return r;
    }

    private void open() {
        try {
            String path = System.getProperty("javax.net.ssl.trustStore", "target/stub-ssl.p12");
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(path)) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            seed();
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", this::handle);
            server.start();
            System.out.println("[stub] serving https://127.0.0.1:443 with key " + path);
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase();
        r.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        String type = "application/json; charset=utf-8", code;
        byte[] body;
        try {
            if (r.host.startsWith("cdn.")) {
                synchronized (this) {
                    body = files.get(r.path);
                }
                if (body == null) {
                    status = 404;
                    body = "Not Found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    type = URLConnection.guessContentTypeFromName(r.path);
                    if (type == null) type = "application/octet-stream";
                }
                code = status + "";
            } else if (r.host.startsWith("docs.")) {
                String page = page(r.path);
                status = page == null ? 404 : 200;
                body = String.valueOf(page).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
                code = status + "";
            } else {
                read(ex, r);
                JsonElement res;
                synchronized (this) {
                    res = r.host.startsWith("update.") ? update(r.path) : api(r);
                }
                code = res.isJsonObject() ? s(res.getAsJsonObject(), "code") : "[" + res.getAsJsonArray().size() + "]";
                body = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = "500 " + e;
            body = GSON.toJson(err(500, e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        String q = ex.getRequestURI().getRawQuery();
        System.out.println("[stub] " + r.method + " " + r.host + "/" + r.path + (q == null ? "" : "?" + q) + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Parameters from the query, a form (urlencoded or multipart) or a JSON body, all in r.p. */
    private static void read(HttpExchange ex, Req r) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            String[] a = auth.trim().split("\\s+");
            r.token = a[a.length - 1];
        }
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (name == null) continue;
                if (file != null) r.uploads.add(new Object[]{name, file, bytes});
                else r.p.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                    r.p.add(e.getKey(), e.getValue());
            } else {
                form(r.p, text);
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void form(JsonObject p, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            p.addProperty(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- routing

    private JsonElement api(Req r) {
        JsonObject p = r.p;
        String path = r.path;
        switch (path) {
            case "api/v2/common/categories":
                return categories;
            case "api/v2/common/fields/dictionary":
                return ok("fields", GSON.toJsonTree(dictionary.values()));
            case "api/order/categories/getExpress":
                return ok("express", couriers);
            case "api/v2/common/logistics/query":
                return logistics(s(p, "number"));
            case "api/v2/common/sms/get_code":
                return sendCode(s(p, "mobile"), s(p, "scene"));
            case "api/common/addressParse":
                return parseAddress(s(p, "text"));
            case "api/common/uploadResource":
                return upload(r);
            case "api/v2/user/auth/login":
                return login(p);
            case "api/v2/user/auth/register":
                return register(p);
            case "api/v2/user/auth/reset":
                return reset(p);
            case "stub/worker/quote":
                return workerQuote(s(p, "order_id"), s(p, "name"), s(p, "price"), s(p, "message"));
            case "stub/worker/finish":
                return workerFinish(s(p, "order_id"));
            case "stub/admin/refund_done":
                return refundComplete(s(p, "order_id"));
        }
        if (path.startsWith("api/v2/front/worker/profile/base/")) return ok("result", obj("promises", promises));
        if (!path.startsWith("api/v2/user/")) return err(404, "Not Found");
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) return err(401, "Unauthenticated");
        String sub = path.substring("api/v2/user/".length());
        switch (sub) {
            case "auth/logout":
                tokens.remove(r.token);
                return ok("message", "已退出登录");
            case "auth/profile":
                return ok("message", profile(u));
            case "wallet/balance":
                return ok("wallet", obj("balance", money(u.balance), "security_amount", "0.00"));
            case "auth/secret_password/check":
                return ok("result", u.payPassword != null);
            case "auth/secret/mobile":
                return ok("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(u.mobile.length() - 4));
            case "auth/secret_password/get_code":
                return sendCode(u.mobile, "secret");
            case "auth/secret_password":
                return setPayPassword(u, p);
            case "coupon/types":
                return ok("coupons", couponTypes);
            case "coupon":
                return claimCoupon(u, i(p, "type"));
            case "coupons":
                return myCoupons(u, p);
            case "contact/persons":
                return ok("persons", u.persons);
            case "order":
                return p.has("commoditys") || p.has("category_id") ? publish(u, p) : err(404, "订单不存在");
            case "order/appoint":
                return appoint(u, s(p, "order_id"), i(p, "quote_id"));
            case "pay/transaction":
                return createTransaction(u, "main", i(p, "order_id"), i(p, "coupon_id"));
            case "pay/sub/transaction":
                return createTransaction(u, "sub", i(p, "sub_order_id"), i(p, "coupon_id"));
            case "pay/sub/order":
                return addSubOrder(u, p);
            case "pay/choose/way":
                return err(1, "暂只支持钱包支付");
            case "get/commoditys":
                return commoditiesByIds(p);
        }
        String[] seg = sub.split("/");
        if (seg[0].equals("orders")) return listOrders(u, seg.length > 1 ? seg[1] : s(p, "order_status"), p);
        String last = seg[seg.length - 1];
        if (sub.startsWith("pay/transaction/")) return queryTransaction(u, last);
        if (sub.startsWith("pay/by_wallet/")) return payByWallet(u, last, s(p, "secret_password"));
        if (sub.startsWith("pay/sub/order/")) {
            JsonObject so = subOrders.get(toInt(last));
            return so == null || so.get("user_id").getAsInt() != u.id ? err(404, "费用单不存在") : ok("sub_order", so);
        }
        if (sub.startsWith("commoditys/category/")) return libraryByCategory(toInt(last));
        if (seg[0].equals("order") || sub.startsWith("pay/order/")) {
            Order o = order(seg[0].equals("order") ? seg[1] : last);
            if (o == null || o.user != u || o.deleted) return err(404, "订单不存在");
            if (sub.startsWith("pay/order/")) return paySummary(o);
            String action = seg.length > 2 ? seg[2] : "";
            switch (action) {
                case "":
                    return r.method.equals("DELETE") ? delete(o) : ok("orders", o.o);
                case "quotes":
                    return ok("quotes", GSON.toJsonTree(o.quotes));
                case "payment":
                    return payment(o);
                case "cancel":
                    return cancel(o, s(p, "cancel_reason"));
                case "accepting":
                    return accept(o);
                case "refund":
                    return refund(o, p);
            }
        }
        return err(404, "Not Found");
    }

    private JsonElement update(String path) {
        if (!path.equals("admin/get_swipers")) return err(404, "Not Found");
        // The newest version is the app's own (1.0) unless -Dstub.update names a newer one.
        String rev = System.getProperty("stub.update", "1.0");
        return ok("data", arr(obj("rev", rev, "url", "https://cdn.app-host.example/", "url2", "apk/app-" + rev + ".apk",
                "title", rev + " 版本更新：", "title2", "1. 优化下单流程", "title3", "2. 修复已知问题", "swiper_sort", 1)));
    }

    private static String page(String path) {
        String title, text;
        switch (path) {
            case "terms/yhxy.html":
                title = "用户协议";
                text = "欢迎使用本应用。使用本应用下单即表示您同意按本协议约定发布订单、支付费用并配合师傅上门服务。";
                break;
            case "terms/yszc.html":
                title = "隐私政策";
                text = "我们只收集完成订单所需的信息（手机号、服务地址、联系人），不会向第三方出售您的个人信息。";
                break;
            case "terms/about.html":
                title = "关于我们";
                text = "本应用为商家与家庭提供家具、灯具、卫浴等商品的送货、安装与维修服务。";
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCode(String mobile, String scene) {
        if (mobile == null || mobile.length() < 11) return err(1, "请输入正确的手机号");
        if (scene == null) scene = "login";
        boolean exists = users.containsKey(mobile);
        if (scene.equals("register") && exists) return err(1, "该手机号已注册");
        if (!scene.equals("register") && !exists) return err(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(scene + "|" + mobile, code);
        lastCodes.put(mobile, code);
        // Unlike a real SMS code service, which delivers the code to the phone, this stub delivers
        // nothing. The six-digit code is only printed to standard output and stored twice. It is
        // kept under "scene|mobile" in codes, where useCode removes it after one correct use. It
        // is also kept by mobile alone in lastCodes, where a later code for any scene replaces it.
        System.out.println("[stub] SMS code for " + mobile + " (" + scene + "): " + code);
        return ok("message", "验证码已发送");
    }

    private boolean useCode(String mobile, String scene, String code) {
        String key = scene + "|" + mobile;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private JsonObject login(JsonObject p) {
        String mobile = s(p, "mobile");
        User u = mobile == null ? null : users.get(mobile);
        if ("message".equals(s(p, "type"))) {
            if (u == null) return err(1, "该手机号未注册");
            if (!useCode(mobile, "login", s(p, "code"))) return err(1, "验证码错误");
        } else if (u == null || !u.password.equals(s(p, "password"))) {
            return obj("code", 401, "error", "Unauthorized", "message", "账号或密码错误");
        }
        return session(u, "登录成功");
    }

    private JsonObject register(JsonObject p) {
        String mobile = s(p, "mobile"), password = s(p, "password");
        if (mobile == null || mobile.length() < 11) return err(1, "请输入正确的手机号");
        if (users.containsKey(mobile)) return err(1, "该手机号已注册");
        if (password == null || password.length() < 6 || password.length() > 20) return err(1, "密码长度为6-20位");
        if (!useCode(mobile, "register", s(p, "code"))) return err(1, "验证码错误");
        return session(addUser(mobile, password, BigDecimal.ZERO), "注册成功");
    }

    private JsonObject reset(JsonObject p) {
        String mobile = s(p, "mobile"), password = s(p, "password");
        User u = mobile == null ? null : users.get(mobile);
        if (u == null) return err(1, "该手机号未注册");
        if (password == null || password.length() < 6 || password.length() > 20) return err(1, "密码长度为6-20位");
        if (!useCode(mobile, "edit-pass", s(p, "code"))) return err(1, "验证码错误");
        u.password = password;
        return ok("message", "密码已重置");
    }

    private JsonObject session(User u, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok("message", message, "access_token", token, "token_type", "Bearer", "expires_in", 2592000);
    }

    private User addUser(String mobile, String password, BigDecimal balance) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.password = password;
        u.balance = balance;
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        u.createdAt = now();
        users.put(mobile, u);
        return u;
    }

    /** Sent under the key "message": the app renames every "message" to "profile" before parsing. */
    private static JsonObject profile(User u) {
        return obj("id", u.id, "user_id", u.id, "type", 1, "level", 1, "created_at", u.createdAt, "updated_at", u.createdAt,
                "full_name", u.name, "username", u.mobile, "name", u.name, "headimg", "stub/avatar/user.png",
                "address_province", "", "address_city", "", "address_county", "", "address_street", "",
                "operate_address", "", "address_detail", "", "mobile", u.mobile);
    }

    private JsonObject setPayPassword(User u, JsonObject p) {
        String pwd = s(p, "secret_password");
        if (pwd == null || pwd.isEmpty()) return err(1, "请输入支付密码");
        if (!pwd.equals(s(p, "secret_password_confirmation"))) return err(1, "两次输入的支付密码不一致");
        if (!useCode(u.mobile, "secret", s(p, "code"))) return err(1, "验证码错误");
        u.payPassword = pwd;
        return ok("message", "支付密码设置成功");
    }

    // ---------------------------------------------------------------- orders

    private Order order(String ref) {
        if (ref == null) return null;
        Integer id = toInt(ref);
        if (id != null && orders.containsKey(id)) return orders.get(id);
        for (Order o : orders.values()) if (ref.equals(s(o.o, "order_id"))) return o;
        return null;
    }

    private static int status(Order o) {
        return o.o.get("order_status").getAsInt();
    }

    private void setStatus(Order o, int status) {
        o.o.addProperty("order_status", status);
        o.o.addProperty("updated_at", now());
    }

    private JsonObject publish(User u, JsonObject p) {
        JsonArray items = p.has("commoditys") && p.get("commoditys").isJsonArray() ? p.getAsJsonArray("commoditys") : new JsonArray();
        if (items.size() == 0) return err(1, "请添加商品");
        JsonObject cat = nodes.get(i(p, "category_id")), mode = modes.get(i(p, "service_mode_id"));
        if (cat == null || cat.get("pid").getAsInt() != 0) return err(1, "服务类目不存在");
        if (mode == null || mode.get("category_id").getAsInt() != cat.get("id").getAsInt()) return err(1, "服务方式不存在");
        int id = ++seq;
        String number = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", id);
        JsonObject o = p.deepCopy();
        String now = now();
        o.addProperty("id", id);
        o.addProperty("order_id", number);
        o.addProperty("order_status", 0);
        o.addProperty("work_status", 0);
        o.addProperty("refund_status", 0);
        o.addProperty("worker_count", 0);
        o.addProperty("quotes_count", 0);
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        o.addProperty("closed_at", LocalDateTime.now().plusHours(24).format(TIME));
        o.addProperty("category_type_name", s(cat, "type_name"));
        o.addProperty("service_mode_type_name", s(mode, "type_name"));
        o.addProperty("full_area", s(o, "full_address"));
        if (!o.has("publish_type")) o.addProperty("publish_type", 1);
        if (!o.has("elevator")) o.addProperty("elevator", 0);
        List<String> productImages = new ArrayList<>(), installImages = new ArrayList<>();
        JsonArray commodities = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject fields = flatAdditionals(c);
            int cid = ++seq;
            c.remove("additional_json");
            c.remove("additional");
            c.addProperty("id", cid);
            c.add("additionals", obj("id", cid, "order_id", id, "commodity_id", cid, "fields", fields));
            if (s(c, "product_images") == null) c.addProperty("product_images", "");
            if (!s(c, "product_images").isEmpty()) productImages.add(s(c, "product_images"));
            if (s(c, "install_images") != null && !s(c, "install_images").isEmpty()) installImages.add(s(c, "install_images"));
            commodities.add(c);
        }
        o.add("commoditys", commodities);
        o.addProperty("product_images", String.join(",", productImages));
        o.addProperty("install_images", String.join(",", installImages));
        if (o.has("logistics") && o.get("logistics").isJsonObject()) {
            JsonObject l = o.getAsJsonObject("logistics");
            l.addProperty("id", ++seq);
            l.addProperty("order_id", id);
            l.addProperty("created_at", now);
            if (!l.has("status")) l.addProperty("status", 1);
            if (toInt(s(l, "quanlity")) != null) o.addProperty("pack", s(l, "quanlity"));
        }
        o.add("payments", new JsonArray());
        String contactName = s(o, "contact_name"), contactMobile = s(o, "contact_mobile");
        if (contactName != null && !contactName.isEmpty() && contactMobile != null && !contactMobile.isEmpty()) {
            boolean known = false;
            for (JsonElement e : u.persons) known |= contactMobile.equals(s(e.getAsJsonObject(), "mobile"));
            if (!known) u.persons.add(obj("id", ++seq, "name", contactName, "mobile", contactMobile, "type", "1"));
        }
        Order order = new Order();
        order.user = u;
        order.o = o;
        orders.put(id, order);
        return ok("message", "订单发布成功", "order_id", id, "order", number);
    }

    /** The flat {form_name: value} map of a commodity, from additional_json, additionals or the additional text. */
    private static JsonObject flatAdditionals(JsonObject c) {
        JsonElement e = c.has("additional_json") ? c.get("additional_json") : c.get("additionals");
        if ((e == null || !e.isJsonObject()) && s(c, "additional") != null && s(c, "additional").startsWith("{"))
            e = JsonParser.parseString(s(c, "additional"));
        if (e == null || !e.isJsonObject()) return new JsonObject();
        JsonObject m = e.getAsJsonObject();
        return m.has("fields") && m.get("fields").isJsonObject() ? m.getAsJsonObject("fields").deepCopy() : m.deepCopy();
    }

    private JsonObject listOrders(User u, String status, JsonObject p) {
        List<JsonObject> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user != u || o.deleted) continue;
            JsonObject d = o.o;
            if (status != null && !status.isEmpty() && !status.equals(s(d, "order_status"))) continue;
            JsonObject l = d.has("logistics") && d.get("logistics").isJsonObject() ? d.getAsJsonObject("logistics") : new JsonObject();
            if (!contains(s(p, "client_query"), s(d, "client_name"), s(d, "client_mobile"), s(d, "full_address"))) continue;
            if (!contains(s(p, "worker_name"), s(d, "worker_name"), s(d, "worker_mobile"))) continue;
            if (!contains(s(p, "order_ids"), s(d, "order_id"))) continue;
            if (!contains(s(p, "logistics_ids"), s(l, "number"))) continue;
            found.add(d);
        }
        Collections.reverse(found);
        Integer asked = i(p, "page");
        int page = asked == null || asked < 1 ? 1 : asked, total = found.size();
        int lastPage = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE), from = Math.min((page - 1) * PER_PAGE, total);
        List<JsonObject> data = found.subList(from, Math.min(from + PER_PAGE, total));
        String url = API + "api/v2/user/orders";
        return ok("orders", obj("current_page", page, "data", GSON.toJsonTree(data), "first_page_url", url + "?page=1",
                "from", data.isEmpty() ? 0 : from + 1, "last_page", lastPage, "last_page_url", url + "?page=" + lastPage,
                "next_page_url", page < lastPage ? url + "?page=" + (page + 1) : null, "path", url, "per_page", PER_PAGE,
                "prev_page_url", page > 1 ? url + "?page=" + (page - 1) : null, "to", from + data.size(), "total", total,
                "links", new JsonArray()));
    }

    private static boolean contains(String query, String... values) {
        if (query == null || query.isEmpty()) return true;
        for (String v : values) if (v != null && v.contains(query)) return true;
        return false;
    }

    private JsonObject workerQuote(String ref, String name, String price, String message) {
        Order o = order(ref);
        if (o == null || o.deleted) return err(404, "订单不存在");
        if (status(o) != 0 && status(o) != 1) return err(1, "订单当前不接受报价");
        BigDecimal amount = decimal(price);
        if (amount == null || amount.signum() <= 0) return err(1, "报价金额不正确");
        if (name == null || name.isEmpty()) return err(1, "请填写师傅姓名");
        JsonObject w = null;
        for (JsonObject x : workers.values()) if (name.equals(s(x, "name"))) w = x;
        if (w == null) w = addWorker(name, "136" + String.format("%08d", random.nextInt(100000000)), 0, "stub/avatar/worker.png", "0.00", 0, "5.0");
        JsonObject q = null;
        for (JsonObject x : o.quotes) if (x.get("worker_id").getAsInt() == w.get("id").getAsInt()) q = x;
        String now = now();
        if (q == null) {
            q = obj("id", ++seq, "order_id", o.o.get("id").getAsInt(), "worker_id", w.get("id").getAsInt(), "created_at", now,
                    "name", s(w, "name"), "mobile", s(w, "mobile"), "avatar", s(w, "avatar"),
                    "security_deposit_amount", s(w, "security_deposit_amount"), "scores", w.get("scores"),
                    "orders_count", w.get("orders_count").getAsInt(), "certification", w.get("certification").getAsInt(), "appoint", 0);
            o.quotes.add(q);
        }
        q.addProperty("price", money(amount));
        q.addProperty("sale_price", money(amount));
        q.addProperty("message", message == null ? "" : message);
        q.addProperty("updated_at", now);
        o.o.addProperty("worker_count", o.quotes.size());
        o.o.addProperty("quotes_count", o.quotes.size());
        setStatus(o, 1);
        return ok("message", "报价成功", "quote_id", q.get("id").getAsInt());
    }

    private JsonObject appoint(User u, String ref, Integer quoteId) {
        Order o = order(ref);
        if (o == null || o.user != u || o.deleted) return err(404, "订单不存在");
        if (status(o) != 1 && status(o) != 2) return err(1, "订单当前不能指派师傅");
        JsonObject q = null;
        for (JsonObject x : o.quotes) if (quoteId != null && x.get("id").getAsInt() == quoteId) q = x;
        if (q == null) return err(1, "报价不存在");
        for (JsonObject x : o.quotes) x.addProperty("appoint", x == q ? 1 : 0);
        JsonObject w = workers.get(q.get("worker_id").getAsInt());
        o.o.addProperty("worker_id", s(w, "id"));
        o.o.addProperty("worker_name", s(w, "name"));
        o.o.addProperty("worker_mobile", s(w, "mobile"));
        o.o.addProperty("worker_avatar", s(w, "avatar"));
        o.o.addProperty("order_price", s(q, "price"));
        o.o.addProperty("appinted_price", s(q, "price"));
        o.o.addProperty("appoint_quote_id", s(q, "id"));
        setStatus(o, 2);
        return ok("message", "已指派" + s(w, "name") + "，请在24小时内托管费用");
    }

    private JsonObject cancel(Order o, String reason) {
        if (status(o) < 0 || status(o) > 2) return err(1, "订单当前不能取消");
        o.o.addProperty("cancel_reason", reason);
        setStatus(o, -1);
        return ok("message", "订单已取消");
    }

    private JsonObject delete(Order o) {
        if (status(o) != -1 && status(o) != 11) return err(1, "订单当前不能删除");
        o.deleted = true;
        return ok("message", "订单已删除");
    }

    private JsonObject workerFinish(String ref) {
        Order o = order(ref);
        if (o == null || o.deleted) return err(404, "订单不存在");
        if (status(o) != 3) return err(1, "订单不在服务中");
        String now = now();
        o.o.add("finished", obj("id", ++seq, "order_id", s(o.o, "order_id"), "whether_work_clothes", 1,
                "work_clothes_image_url", "stub/finished/clothes.png", "finished_images_url", "stub/finished/1.png,stub/finished/2.png",
                "finished_video_url", "", "sign_for_image_url", "stub/finished/sign.png", "sign_receipt_type", 1,
                "created_at", now, "updated_at", now));
        o.o.addProperty("finished_images", "stub/finished/1.png,stub/finished/2.png");
        o.o.addProperty("work_status", 1);
        setStatus(o, 5);
        return ok("message", "已完工，待客户验收");
    }

    private JsonObject accept(Order o) {
        if (status(o) != 5) return err(1, "订单当前不能验收");
        setStatus(o, 8);
        return ok("message", "已确认验收");
    }

    private JsonObject payment(Order o) {
        if (s(o.o, "paid_at") == null) return err(1, "订单尚未支付");
        return ok("payments", obj("order_id", s(o.o, "order_id"), "paid_at", s(o.o, "paid_at"), "pay_method", 0,
                "order_main_amount", s(o.o, "order_main_amount"), "order_total_fee", s(o.o, "order_total_fee")));
    }

    private JsonObject refund(Order o, JsonObject p) {
        if (status(o) != 3) return err(1, "订单当前不能申请退款");
        BigDecimal fee = decimal(s(p, "refund_fee")), total = decimal(s(o.o, "order_total_fee"));
        if (fee == null || fee.signum() <= 0 || fee.compareTo(total) > 0) return err(1, "退款金额不正确");
        o.o.add("refund", obj("id", ++seq, "order_id", o.o.get("id").getAsInt(), "refund_form_type", s(p, "refund_form_type"),
                "refund_fee", money(fee), "remark", s(p, "remark"), "other_remark", s(p, "other_remark"), "status", 0, "created_at", now()));
        o.o.addProperty("refund_status", 1);
        setStatus(o, 10);
        return ok("message", "退款申请已提交");
    }

    private JsonObject refundComplete(String ref) {
        Order o = order(ref);
        if (o == null || status(o) != 10) return err(1, "订单不在退款中");
        JsonObject refund = o.o.getAsJsonObject("refund");
        o.user.balance = o.user.balance.add(decimal(s(refund, "refund_fee")));
        refund.addProperty("status", 1);
        o.o.addProperty("refund_status", 2);
        setStatus(o, 11);
        return ok("message", "退款完成");
    }

    // ---------------------------------------------------------------- payment

    private JsonObject paySummary(Order o) {
        if (s(o.o, "worker_id") == null) return err(1, "订单尚未指派师傅");
        JsonObject w = workers.get(toInt(s(o.o, "worker_id")));
        return ok("order", obj("id", o.o.get("id").getAsInt(), "full_address", s(o.o, "full_address"), "order_id", s(o.o, "order_id"),
                "client_name", s(o.o, "client_name"), "client_mobile", s(o.o, "client_mobile"), "address_detail", s(o.o, "address_detail"),
                "service_mode_name", s(o.o, "service_mode_type_name"), "category_name", s(o.o, "category_type_name"),
                "worker_name", s(w, "name"), "worker_mobile", s(w, "mobile"), "worker_certification", s(w, "certification"),
                "amount_total", s(o.o, "appinted_price")));
    }

    private JsonObject createTransaction(User u, String type, Integer id, Integer couponId) {
        BigDecimal amount;
        int orderId;
        if (type.equals("main")) {
            Order o = id == null ? null : orders.get(id);
            if (o == null || o.user != u || o.deleted) return err(404, "订单不存在");
            if (status(o) != 2) return err(1, "订单当前不能支付");
            amount = decimal(s(o.o, "appinted_price"));
            orderId = id;
        } else {
            JsonObject so = id == null ? null : subOrders.get(id);
            if (so == null || so.get("user_id").getAsInt() != u.id) return err(404, "费用单不存在");
            if (so.get("status").getAsInt() != 0) return err(1, "该费用已支付");
            amount = decimal(s(so, "amount_total"));
            orderId = so.get("order_db_id").getAsInt();
        }
        BigDecimal product = amount;
        if (couponId != null) {
            JsonObject c = null;
            for (JsonObject x : u.coupons) if (x.get("id").getAsInt() == couponId) c = x;
            if (c == null || c.get("use_status").getAsInt() != 0 || expired(c) || amount.compareTo(new BigDecimal(s(c, "min_amount"))) < 0)
                return err(1, "优惠券不可用");
            amount = amount.subtract(decimal(s(c, "amount"))).max(BigDecimal.ZERO);
        }
        String no = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        JsonObject t = obj("id", seq, "out_trade_no", no, "type", type, "user_id", u.id, "order_id", orderId,
                "sub_order_id", type.equals("sub") ? id : null, "coupon_id", couponId, "product_amount_total", money(product),
                "order_amount_total", money(amount), "created_at", now(), "status", 0);
        transactions.put(no, t);
        return ok("order_id", orderId, "out_trade_no", no, "transaction", t);
    }

    private JsonObject queryTransaction(User u, String no) {
        JsonObject t = transactions.get(no);
        if (t == null || t.get("user_id").getAsInt() != u.id) return err(404, "交易不存在");
        return ok("order_id", t.get("order_id").getAsInt(), "out_trade_no", no, "transaction", t);
    }

    private JsonObject payByWallet(User u, String no, String password) {
        JsonObject t = transactions.get(no);
        if (t == null || t.get("user_id").getAsInt() != u.id) return err(404, "交易不存在");
        if (t.get("status").getAsInt() != 0) return err(1, "该交易已支付");
        if (u.payPassword == null) return err(1, "请先设置支付密码");
        if (!u.payPassword.equals(password)) return err(1, "支付密码错误");
        BigDecimal amount = decimal(s(t, "order_amount_total"));
        if (u.balance.compareTo(amount) < 0) return err(1, "钱包余额不足");
        Order o = orders.get(t.get("order_id").getAsInt());
        boolean main = s(t, "type").equals("main");
        JsonObject so = main ? null : subOrders.get(t.get("sub_order_id").getAsInt());
        if (main ? status(o) != 2 : so.get("status").getAsInt() != 0) return err(1, "订单当前不能支付");
        String now = now();
        u.balance = u.balance.subtract(amount);
        t.addProperty("status", 1);
        t.addProperty("paid_at", now);
        if (t.has("coupon_id"))
            for (JsonObject c : u.coupons) if (c.get("id").getAsInt() == t.get("coupon_id").getAsInt()) c.addProperty("use_status", 1);
        o.o.getAsJsonArray("payments").add(obj("id", ++seq, "out_trade_no", no, "appointed_id", toInt(s(o.o, "appoint_quote_id")),
                "user_id", u.id + "", "worker_id", toInt(s(o.o, "worker_id")), "type", s(t, "type"), "order_id", o.o.get("id").getAsInt(),
                "order_amount_total", s(t, "order_amount_total"), "product_amount_total", s(t, "product_amount_total"),
                "trade_no", "W" + seq, "paid_at", now, "created_at", s(t, "created_at"), "updated_at", now, "pay_channel", 0));
        if (main) {
            o.o.addProperty("paid_at", now);
            o.o.addProperty("confirm_code", String.format("%06d", random.nextInt(1000000)));
            o.o.addProperty("order_main_amount", money(amount));
            o.o.addProperty("order_total_fee", money(amount));
            setStatus(o, 3);
        } else {
            so.addProperty("status", 1);
            so.addProperty("updated_at", now);
            o.o.addProperty("order_total_fee", money(decimal(s(o.o, "order_total_fee")).add(amount)));
            o.o.addProperty("order_price", money(decimal(s(o.o, "order_price")).add(amount)));
            o.o.addProperty("whether_sub_orders", 1);
            o.o.addProperty("updated_at", now);
        }
        return ok("message", "支付成功");
    }

    private JsonObject addSubOrder(User u, JsonObject p) {
        Order o = order(s(p, "order_id"));
        if (o == null || o.user != u || o.deleted) return err(404, "订单不存在");
        if (status(o) != 3) return err(1, "订单当前不能增加费用");
        BigDecimal amount = decimal(s(p, "amount_total"));
        if (amount == null || amount.signum() <= 0) return err(1, "费用金额不正确");
        int id = ++seq;
        String now = now();
        subOrders.put(id, obj("id", id, "user_id", u.id, "order_id", s(o.o, "order_id"), "order_db_id", o.o.get("id").getAsInt(),
                "reason", s(p, "reason"), "amount_total", money(amount), "status", 0, "created_at", now, "updated_at", now,
                "order_service_mode_name", s(o.o, "service_mode_type_name"), "order_category_name", s(o.o, "category_type_name")));
        return ok("message", "费用已提交，请完成支付", "sub_order_id", id);
    }

    // ---------------------------------------------------------------- coupons

    private JsonObject claimCoupon(User u, Integer typeId) {
        JsonObject type = null;
        for (JsonElement e : couponTypes) if (typeId != null && e.getAsJsonObject().get("id").getAsInt() == typeId) type = e.getAsJsonObject();
        if (type == null) return err(404, "优惠券不存在");
        if (expired(type)) return err(1, "优惠券已过期");
        if (type.get("receive_count").getAsInt() >= type.get("publish_count").getAsInt()) return err(1, "优惠券已领完");
        int held = 0;
        for (JsonObject c : u.coupons) if (c.get("type").getAsInt() == typeId) held++;
        if (held >= type.get("per_limit").getAsInt()) return err(1, "该优惠券每人限领" + type.get("per_limit").getAsInt() + "张");
        issueCoupon(u, type);
        return ok("message", "领取成功");
    }

    private void issueCoupon(User u, JsonObject type) {
        type.addProperty("receive_count", type.get("receive_count").getAsInt() + 1);
        JsonObject info = type.deepCopy();
        JsonObject cat = nodes.get(i(type, "category_id"));
        if (cat != null) info.add("category", obj("id", cat.get("id").getAsInt(), "type_name", s(cat, "type_name")));
        int id = ++seq;
        u.coupons.add(obj("id", id, "name", s(type, "name"), "coupon_sn", "C" + id + String.format("%04d", random.nextInt(10000)),
                "amount", s(type, "amount"), "min_amount", type.get("min_amount").getAsInt(), "start_time", s(type, "start_time"),
                "end_time", s(type, "end_time"), "note", s(type, "note"), "type", type.get("id").getAsInt(), "use_status", 0, "info", info));
    }

    private JsonObject myCoupons(User u, JsonObject p) {
        String use = s(p, "use_status");
        boolean expiredTab = "1".equals(s(p, "expired_status"));
        JsonArray list = new JsonArray();
        for (JsonObject c : u.coupons) {
            int used = c.get("use_status").getAsInt();
            boolean keep = use != null ? (use.equals(used + "") && (used == 1 || !expired(c))) : !expiredTab || (used == 0 && expired(c));
            if (keep) list.add(c);
        }
        return ok("coupons", list);
    }

    private static boolean expired(JsonObject c) {
        String end = s(c, "end_time");
        return end != null && !end.isEmpty() && end.compareTo(now()) < 0;
    }

    // ---------------------------------------------------------------- commodities, files, address, logistics

    private JsonObject libraryByCategory(Integer categoryId) {
        JsonObject cat = categoryId == null ? null : nodes.get(categoryId);
        if (cat == null || cat.get("pid").getAsInt() != 0) return err(404, "服务类目不存在");
        JsonArray result = new JsonArray();
        result.add(obj("id", 0, "type_name", "全部", "commoditys", new JsonArray()));
        for (JsonElement l2 : cat.getAsJsonArray("childs")) {
            JsonArray items = new JsonArray();
            for (JsonElement c : library)
                if (c.getAsJsonObject().get("l2_category_id").getAsInt() == l2.getAsJsonObject().get("id").getAsInt()) items.add(c);
            result.add(obj("id", l2.getAsJsonObject().get("id").getAsInt(), "type_name", s(l2.getAsJsonObject(), "type_name"), "commoditys", items));
        }
        return ok("result", result);
    }

    private JsonArray commoditiesByIds(JsonObject p) {
        JsonArray found = new JsonArray();
        if (!p.has("commoditys") || !p.get("commoditys").isJsonArray()) return found;
        for (JsonElement id : p.getAsJsonArray("commoditys"))
            for (JsonElement c : library) if (c.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) found.add(c.deepCopy());
        return found;
    }

    private JsonObject upload(Req r) {
        if (r.uploads.isEmpty()) return err(1, "请选择要上传的图片");
        JsonArray result = new JsonArray();
        for (Object[] f : r.uploads) {
            int id = ++seq;
            String name = (String) f[1];
            String rel = "uploads/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + id
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "");
            files.put(rel, (byte[]) f[2]);
            result.add(obj("id", id, "path", rel, "type", s(r.p, "type"), "url", rel));
        }
        return ok("message", "上传成功", "result", result);
    }

    /** Splits pasted text into person, phone, region (from regions.json) and the rest as detail. */
    private JsonObject parseAddress(String text) {
        String t = text == null ? "" : text;
        String rest = t.replaceAll("(收货人|联系人|姓名|手机号码|手机号|手机|电话|所在地区|详细地址|地址)[:：]", " ");
        String phone = "", person = "";
        Matcher m = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)").matcher(rest);
        // Text pasted without separators: a mobile that ends a run of digits, then the person's name.
        Matcher glued = Pattern.compile("(?<=\\d)(1[3-9]\\d{9})(?!\\d)([\\u4e00-\\u9fa5·]{2,5})?").matcher(rest);
        if (m.find()) {
            phone = m.group();
            rest = rest.substring(0, m.start()) + " " + rest.substring(m.end());
        } else if (glued.find()) {
            phone = glued.group(1);
            if (glued.group(2) != null) person = glued.group(2);
            rest = rest.substring(0, glued.start()) + " " + rest.substring(glued.end());
        }
        JsonObject[] best = new JsonObject[3];
        int bestScore = 0;
        for (JsonObject[] row : regionRows) {
            int score = 0;
            for (int k = 0; k < 3; k++) if (row[k] != null && regionText(rest, s(row[k], "name")) != null) score += 1 << k;
            if (score > bestScore) {
                bestScore = score;
                best = row;
            }
        }
        int depth = bestScore >= 4 ? 3 : bestScore >= 2 ? 2 : bestScore;
        JsonObject[] hit = new JsonObject[3];
        for (int k = 0; k < depth; k++) {
            hit[k] = best[k];
            String at = regionText(rest, s(hit[k], "name"));
            if (at != null) rest = rest.replaceFirst(Pattern.quote(at), " ");
        }
        List<String> tokens = new ArrayList<>();
        for (String token : rest.split("[\\s,，;；、:：]+")) if (!token.isEmpty()) tokens.add(token);
        if (person.isEmpty()) for (String token : tokens)
            if (token.matches("[\\u4e00-\\u9fa5A-Za-z·]{2,5}") && !token.matches(".*[" + ADDRESS_CHARS + "].*")
                    && (person.isEmpty() || token.length() <= person.length())) person = token;
        tokens.remove(person);
        JsonObject deepest = hit[2] != null ? hit[2] : hit[1] != null ? hit[1] : hit[0];
        return ok("log_id", ++seq, "text", t, "person", person, "phonenum", phone,
                "province", name(hit[0]), "city", name(hit[1]), "county", name(hit[2]), "town", "", "detail", String.join("", tokens),
                "province_code", code(hit[0]), "city_code", code(hit[1]), "county_code", code(hit[2]), "town_code", "",
                "lat", deepest == null ? 0 : deepest.get("latitude").getAsDouble(), "lng", deepest == null ? 0 : deepest.get("longitude").getAsDouble());
    }

    private static String regionText(String text, String name) {
        if (text.contains(name)) return name;
        String brief = name.length() > 2 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0 ? name.substring(0, name.length() - 1) : null;
        return brief != null && text.contains(brief) ? brief : null;
    }

    private static String name(JsonObject region) {
        return region == null ? "" : s(region, "name");
    }

    private static String code(JsonObject region) {
        return region == null ? "" : s(region, "id");
    }

    private JsonObject logistics(String number) {
        JsonObject track = number == null ? null : tracks.get(number.trim());
        if (track == null) return obj("code", 1001, "msg", "ok", "status", 0, "logistics", obj("status", 205, "msg", "没有查到该单号的物流信息", "result", new JsonObject()));
        return obj("code", 1001, "msg", "ok", "status", 0, "logistics", obj("status", 0, "msg", "ok", "result", track));
    }

    // ---------------------------------------------------------------- seeds

    private void seed() throws IOException {
        JsonArray f111 = fields(111, field("材质", "material", "radio", "请选择材质", 1, "皮质", "布艺", "网布"),
                field("配件", "accessory", "checkbox", "请选择配件", 0, "扶手", "头枕", "脚踏"),
                field("尺寸", "size", "text", "请输入尺寸", 0));
        JsonArray f112 = fields(112, field("桌椅组合", "chair_combo", "radio", "请选择桌椅组合", 1, "仅餐桌", "餐桌+椅子"),
                field("材质", "material", "radio", "请选择材质", 1, "实木", "岩板", "大理石"));
        JsonArray f121 = fields(121, field("门型", "door_type", "radio", "请选择门型", 1, "推拉门", "平开门"),
                field("尺寸", "size", "text", "请输入尺寸", 0));
        JsonArray f211 = fields(211, field("灯头数", "lamp_heads", "radio", "请选择灯头数", 1, "3头", "6头", "8头"));
        JsonArray f221 = fields(221, field("尺寸", "size", "radio", "请选择尺寸", 1, "小号(40cm)", "中号(60cm)", "大号(80cm)"));
        JsonArray f311 = fields(311, field("排水方式", "drain_type", "radio", "请选择排水方式", 1, "地排", "墙排"),
                field("配件", "accessory", "checkbox", "请选择配件", 0, "角阀", "软管"));
        JsonArray f321 = fields(321, field("安装方式", "install_type", "radio", "请选择安装方式", 1, "明装", "暗装"));
        categories.add(node(1, 0, "家具", "件", arr(mode(1, 1, "送装一体", 2, 1), mode(2, 1, "仅安装", 1, 0), mode(3, 1, "维修", 0, 0)),
                node(11, 1, "桌椅", "件", null, node(111, 11, "办公椅", "把", f111), node(112, 11, "餐桌", "张", f112)),
                node(12, 1, "柜类", "件", null, node(121, 12, "衣柜", "组", f121))));
        categories.add(node(2, 0, "灯具", "套", arr(mode(4, 2, "安装", 1, 1), mode(5, 2, "维修", 0, 0)),
                node(21, 2, "吊灯", "套", null, node(211, 21, "水晶吊灯", "套", f211)),
                node(22, 2, "吸顶灯", "套", null, node(221, 22, "LED吸顶灯", "套", f221))));
        categories.add(node(3, 0, "卫浴", "件", arr(mode(6, 3, "安装", 1, 0), mode(7, 3, "维修", 0, 0)),
                node(31, 3, "马桶", "个", null, node(311, 31, "智能马桶", "个", f311)),
                node(32, 3, "花洒", "套", null, node(321, 32, "淋浴花洒", "套", f321))));
        dictionary.put("chairNumber", obj("field_name", "椅子数量", "field_form_name", "chairNumber", "field_type", "number", "remark", "", "sort", 90));
        dictionary.put("upload_install_img", obj("field_name", "安装图片", "field_form_name", "upload_install_img", "field_type", "text", "remark", "", "sort", 91));

        commodity(1, 111, "人体工学椅 A1", "注意保护地板", "{\"material\":\"网布\",\"accessory\":[\"扶手\",\"头枕\"]}");
        commodity(2, 112, "岩板餐桌 T6", "", "{\"chair_combo\":\"餐桌+椅子\",\"chairNumber\":4,\"material\":\"岩板\"}");
        commodity(3, 121, "推拉门衣柜 W2", "需两人搬运", "{\"door_type\":\"推拉门\",\"size\":\"1.8m×2.2m\"}");
        commodity(4, 211, "水晶吊灯 L8", "", "{\"lamp_heads\":\"8头\"}");
        commodity(5, 311, "智能马桶 Z3", "旧马桶需拆除", "{\"drain_type\":\"地排\",\"accessory\":[\"角阀\"]}");

        String[][] express = {{"SFEXPRESS", "顺丰速运"}, {"DEPPON", "德邦快递"}, {"ZTO", "中通快运"}, {"YTO", "圆通速递"}, {"EMS", "EMS"}};
        for (String[] e : express) couriers.add(obj("code", e[0], "name", e[1]));
        track("SF1234567890", "SFEXPRESS", "顺丰速运", 1, 3, "2025-01-02 09:30:00", "已签收，签收人：本人",
                "2025-01-01 18:20:00", "快件到达【广州天河集散中心】", "2025-01-01 08:00:00", "顺丰速运已收取快件");
        track("DB2024000001", "DEPPON", "德邦快递", 0, 1, "2025-01-03 14:00:00", "货物已到达【杭州西湖营业部】，待派送",
                "2025-01-02 10:00:00", "货物已发出");

        promises.add(obj("title", "准时上门", "description", "师傅按预约时间上门，迟到可获赔付。"));
        promises.add(obj("title", "规范施工", "description", "持证上岗，穿工服作业，完工清理现场。"));
        promises.add(obj("title", "售后无忧", "description", "安装质量问题一年内免费返修。"));

        addWorker("张师傅", "13600136001", 1, "stub/avatar/w1.png", "500.00", 128, "4.9");
        addWorker("刘师傅", "13600136002", 0, "stub/avatar/w2.png", "200.00", 36, "4.6");

        couponTypes.add(couponType(1, "新人专享券", "10.00", 50, 1, 1000, "2099-12-31 23:59:59", null, "订单满50元可用"));
        couponTypes.add(couponType(2, "家具安装满减券", "20.00", 200, 2, 500, "2099-12-31 23:59:59", 1, "家具类订单满200元可用"));
        couponTypes.add(couponType(3, "春节限时券", "15.00", 100, 1, 100, "2024-02-29 23:59:59", null, "活动期间订单满100元可用"));

        User u = addUser("13800138000", "123456", new BigDecimal("500.00"));
        u.name = "测试用户";
        u.persons.add(obj("id", ++seq, "name", "李四", "mobile", "13900139000", "type", "1"));
        u.persons.add(obj("id", ++seq, "name", "王五", "mobile", "13700137000", "type", "2"));
        issueCoupon(u, couponTypes.get(2).getAsJsonObject());

        for (String path : new String[]{"stub/commodity/1.png", "stub/commodity/2.png", "stub/commodity/3.png", "stub/commodity/4.png",
                "stub/commodity/5.png", "stub/avatar/user.png", "stub/avatar/w1.png", "stub/avatar/w2.png", "stub/avatar/worker.png",
                "stub/finished/1.png", "stub/finished/2.png", "stub/finished/clothes.png", "stub/finished/sign.png"})
            image(path, path.hashCode() & 0xffffff);

        java.nio.file.Path regions = Paths.get("src/main/assets/regions.json");
        if (!Files.exists(regions)) {
            System.out.println("[stub] " + regions.toAbsolutePath() + " not found: addresses are parsed without regions");
            return;
        }
        for (JsonElement p : JsonParser.parseString(new String(Files.readAllBytes(regions), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("regions")) {
            JsonArray cities = p.getAsJsonObject().getAsJsonArray("childs");
            if (cities == null || cities.size() == 0) regionRows.add(new JsonObject[]{p.getAsJsonObject(), null, null});
            else for (JsonElement c : cities) {
                JsonArray counties = c.getAsJsonObject().getAsJsonArray("childs");
                if (counties == null || counties.size() == 0) regionRows.add(new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), null});
                else for (JsonElement d : counties)
                    regionRows.add(new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), d.getAsJsonObject()});
            }
        }
    }

    /** A category node: top level (pid 0) with service modes, or a level-2/3 child; fields only on level 3. */
    private JsonObject node(int id, int pid, String name, String unit, JsonArray modesOrFields, JsonObject... childs) {
        JsonObject n = obj("id", id, "type_name", name, "pid", pid, "icon", "", "goods_unit", unit, "en_name", "", "install_price", "0",
                "install_mode", 1, "server_type", 1, "childs", arr(childs));
        n.add(pid == 0 ? "service_modes" : "fields", modesOrFields == null ? new JsonArray() : modesOrFields);
        if (pid == 0) n.add("fields", new JsonArray());
        nodes.put(id, n);
        return n;
    }

    private JsonObject mode(int id, int categoryId, String name, int expressMode, int fixedPrice) {
        JsonObject m = obj("id", id, "sort", id, "server_type", 1, "install_mode", name.contains("维修") ? 0 : 1,
                "repair_mode", name.contains("维修") ? 1 : 0, "express_mode", expressMode, "accessory_service", 0,
                "explain", name + "服务", "support_fixed_price", fixedPrice, "type_name", name, "icon", "");
        JsonObject stored = m.deepCopy();
        stored.addProperty("category_id", categoryId);
        modes.put(id, stored);
        return m;
    }

    private JsonArray fields(int categoryId, JsonObject... fields) {
        for (JsonObject f : fields) f.addProperty("category_id", categoryId);
        return arr(fields);
    }

    /** A field; a value naming 椅子 asks for a count (need_num 1). Also adds the form name to the dictionary. */
    private JsonObject field(String name, String formName, String type, String placeholder, int required, String... values) {
        int id = ++seq;
        JsonArray vs = new JsonArray();
        for (int k = 0; k < values.length; k++)
            vs.add(obj("id", ++seq, "field_id", id, "value", values[k], "is_default", k == 0 ? 1 : 0, "need_num", values[k].contains("椅子") ? 1 : 0));
        dictionary.putIfAbsent(formName, obj("field_name", name, "field_form_name", formName, "field_type", type, "remark", "", "sort", dictionary.size() + 1));
        return obj("id", id, "field_name", name, "field_type", type, "placeholder", placeholder, "required", required,
                "field_form_name", formName, "field_values", vs);
    }

    private void commodity(int id, int l3, String model, String requirement, String additionals) {
        JsonObject c3 = nodes.get(l3), c2 = nodes.get(c3.get("pid").getAsInt());
        JsonObject l3c = c3.deepCopy(), l2c = c2.deepCopy();
        l3c.remove("childs");
        l2c.remove("childs");
        l2c.remove("fields");
        library.add(obj("id", id, "goods_unit", s(c3, "goods_unit"), "quantity", 1, "product_model", model, "special_requirement", requirement,
                "user_id", 0, "category_id", c2.get("pid").getAsInt(), "service_mode_id", 0, "l2_category", l2c, "l3_category", l3c,
                "addform_l2_category", c3.get("fields"), "l2_category_id", c2.get("id").getAsInt(), "l3_category_id", l3,
                "product_images", "stub/commodity/" + id + ".png", "additionals", JsonParser.parseString(additionals)));
    }

    private void track(String number, String type, String company, int signed, int state, String... steps) {
        JsonArray list = new JsonArray();
        for (int k = 0; k < steps.length; k += 2) list.add(obj("time", steps[k], "status", steps[k + 1]));
        tracks.put(number, obj("number", number, "type", type, "typename", company, "logo", "", "issign", signed, "deliverystatus", state, "list", list));
    }

    private JsonObject addWorker(String name, String mobile, int certified, String avatar, String deposit, int count, String praise) {
        int id = ++seq;
        JsonObject w = obj("id", id, "name", name, "mobile", mobile, "avatar", avatar, "certification", certified,
                "security_deposit_amount", deposit, "orders_count", count, "scores", obj("praise", praise, "on_time_completed", 98,
                        "reservation_successed", 99, "reservation_timely", 97, "white_off_successed", 96));
        workers.put(id, w);
        return w;
    }

    private static JsonObject couponType(int id, String name, String amount, int min, int perLimit, int publish, String end, Integer categoryId, String note) {
        return obj("id", id, "min_amount", min, "amount", amount, "start_time", "2024-01-01 00:00:00", "end_time", end,
                "per_limit", perLimit, "publish_count", publish, "receive_count", 0, "use_count", 0, "is_category", categoryId == null ? 0 : 1,
                "category_id", categoryId, "is_county", "0", "is_level", 0, "name", name, "is_platform", "0", "is_newuser", id == 1 ? 1 : 0,
                "note", note, "created_at", "2024-01-01 00:00:00");
    }

    private void image(String path, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put(path, out.toByteArray());
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            if (kv[k + 1] != null) o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj("code", 0);
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject err(int code, String message) {
        return obj("code", code, "error", message, "message", message);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer i(JsonObject o, String key) {
        return toInt(s(o, key));
    }

    private static Integer toInt(String v) {
        BigDecimal d = decimal(v);
        return d == null ? null : d.intValue();
    }

    private static BigDecimal decimal(String v) {
        try {
            return v == null ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}

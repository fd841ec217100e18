// Stand-in for the app's backend: JDK HttpServer + Gson, state in memory seeded from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Serves a JSON-over-HTTP API on the JDK HttpServer, keeping all state in an in-memory Gson tree
 * that reset() reloads from a file and that every handler edits in place. listen() lets each Api
 * class register its routes, through pub for paths that need no login and on for the rest.
 * handle() then turns the query, form or multipart body into a Req. dispatch() runs under the
 * server's lock: it finds the session's user, calls the handler, and wraps the result or a Fail
 * message in a code/msg/data envelope. Any other exception still answers HTTP 200 with code 0.
 * Paths under /img/ serve generated, cached PNGs, and paths under /uploads/ serve stored bytes.
 * The captcha, SMS, id and balance helpers, and the clock shifted by passTime, are shared with the
 * Api classes; the clock offset is static, so every Server in the JVM shares it.
 */
public class Server {
    static final int PAGE = 20;
    static final Gson GSON = new Gson();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String base;
        String msg = "操作成功";
        JsonObject user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        String uid() {
            return str(user, "id");
        }
    }

    private HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, long[]> captchas = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    final Random random = new SecureRandom();
    boolean quickPayCompletes;
    private final List<String> urls = new ArrayList<>();

    public static Server start(int port) throws IOException {
        return new Server().listen(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = new Server().listen(new InetSocketAddress(port));
        System.out.println("Server listening on http://127.0.0.1:" + s.port() + " (all interfaces, port " + s.port() + ")");
    }

    private Server listen(InetSocketAddress address) throws IOException {
        System.setProperty("java.awt.headless", "true");
        AccountApi.routes(this);
        InfoApi.routes(this);
        MallApi.routes(this);
        CrowdApi.routes(this);
        WalletApi.routes(this);
        reset();
        http = HttpServer.create(address, 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void reset() {
        String path = System.getProperty("server.data", "stubs/server/data.json");
        if (!new File(path).exists()) path = "data.json";
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        passed = 0;
        quickPayCompletes = false;
        for (String k : new String[]{"first", "second"}) {
            JsonObject b = cfg().getAsJsonObject("bar").getAsJsonObject(k);
            b.addProperty("end", now() + b.get("end_in").getAsLong());
        }
        sessions.clear();
        captchas.clear();
        smsCodes.clear();
        lastSms.clear();
        uploads.clear();
        ids.clear();
        urls.clear();
    }

    /** The last SMS code "sent" to a mobile (account codes and payment codes), or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Lets seconds pass on the server's clock (codes and orders expire by it); reset() undoes it. */
    public synchronized void passTime(long seconds) {
        passed += seconds;
    }

    /** Lets the quick payment gateway (jh_app) complete payments until reset(); by default it never does. */
    public synchronized void completeQuickPayments() {
        quickPayCompletes = true;
    }

    /** The answer drawn in the captcha image of an encrypt_code, or null. */
    public synchronized String captchaAnswer(String encryptCode) {
        long[] c = captchas.get(encryptCode);
        return c == null ? null : String.valueOf(c[0]);
    }

    /** The request URLs (path and query) since reset(), as a proxy or access log keeps them. */
    public synchronized List<String> urls() {
        return new ArrayList<>(urls);
    }

    /** The rows of a table as JSON text (for checking what a test stored). */
    public synchronized String rows(String table) {
        return table(table).toString();
    }

    void pub(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/uploads/")) {
                byte[] b;
                synchronized (this) {
                    b = path.startsWith("/img/") ? image(path.substring(5)) : uploads.get(path.substring(9));
                }
                send(ex, b == null ? 404 : 200, "image/png", b == null ? new byte[0] : b);
                return;
            }
            Req r = new Req();
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type, r);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
            JsonObject env;
            synchronized (this) {
                urls.add(ex.getRequestURI().toString());
                env = dispatch(path, r);
            }
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", envelope(0, "服务器错误", null).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(String path, Req r) throws Exception {
        Handler h = routes.get(path);
        if (h == null) return envelope(0, "接口不存在", null);
        String uid = sessions.get(r.s("sessionid"));
        if (uid != null && (r.s("userid").isEmpty() || uid.equals(r.s("userid")))) r.user = find("users", uid);
        if (r.user == null && !open.contains(path)) return envelope(0, "请先登录", null);
        try {
            Object data = h.handle(r);
            return envelope(1, r.msg, data);
        } catch (Fail f) {
            return envelope(0, f.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            if (file == null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Stores an uploaded file and answers its absolute URL. */
    String store(Req r, String field) {
        String ext = r.fileNames.getOrDefault(field, "");
        ext = ext.contains(".") ? ext.substring(ext.lastIndexOf('.')) : ".png";
        String name = "u" + (uploads.size() + 1) + "_" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        uploads.put(name, r.files.get(field));
        return r.base + "/uploads/" + name;
    }

    private synchronized byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            String label = name.replaceAll("\\.\\w+$", "");
            BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 240, 240);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            g.drawString(label, 20, 130);
            g.dispose();
            images.put(name, b = png(im));
        }
        return b;
    }

    private static byte[] png(BufferedImage im) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    // captcha and SMS

    JsonObject captcha() throws IOException {
        int answer = 1000 + random.nextInt(9000);
        String token = token();
        captchas.put(token, new long[]{answer, now() + 600, 0});
        BufferedImage im = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.LIGHT_GRAY);
        g.setStroke(new BasicStroke(2));
        for (int i = 0; i < 4; i++) g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        g.setColor(new Color(30, 60, 140));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(String.valueOf(answer), 18, 33);
        g.dispose();
        System.out.println("CAPTCHA " + token + " answer " + answer);
        JsonObject o = new JsonObject();
        o.addProperty("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(im)));
        o.addProperty("encryptCode", token);
        return o;
    }

    /** Checks a captcha answer; a token serves up to 5 right answers within 10 minutes. */
    void checkCaptcha(Req r) {
        String answer = r.need("verify_code", "请输入图形验证码");
        long[] c = captchas.get(r.s("encrypt_code"));
        if (c == null || c[1] < now() || c[2] >= 5) throw new Fail("图形验证码已过期");
        if (!answer.equals(String.valueOf(c[0]))) throw new Fail("图形验证码错误");
        c[2]++;
    }

    void sendSms(String mobile, String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key, new String[]{code, String.valueOf(now() + 300)});
        lastSms.put(mobile, code);
        System.out.println("SMS " + mobile + " code " + code);
    }

    void checkSms(String key, String code) {
        if (code.isEmpty()) throw new Fail("请输入短信验证码");
        String[] c = smsCodes.get(key);
        if (c == null || !c[0].equals(code)) throw new Fail("验证码错误");
        if (Long.parseLong(c[1]) < now()) throw new Fail("验证码已过期");
        smsCodes.remove(key);
    }

    // tables

    JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String table, String id) {
        List<JsonObject> l = rows(table, o -> str(o, "id").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A row of the table that belongs to the logged-in user, or a refusal with msg. */
    JsonObject mine(String table, String id, Req r, String msg) {
        JsonObject o = find(table, id);
        if (o == null || !str(o, "user_id").equals(r.uid())) throw new Fail(msg);
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        int max = ids.getOrDefault(table, 0);
        for (JsonElement e : table(table)) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        ids.put(table, max + 1);
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    // balances

    String sheetName(String sheet) {
        JsonObject s = cfg().getAsJsonObject("sheets").getAsJsonObject(sheet);
        if (s == null) throw new Fail("账户类型错误");
        return str(s, "name");
    }

    static BigDecimal bal(JsonObject u, String sheet) {
        return dec(str(u, sheet));
    }

    /** Changes a balance and writes the history record of the sheet. */
    void change(JsonObject u, String sheet, BigDecimal delta, String type, String mome) {
        u.addProperty(sheet, fmt(bal(u, sheet).add(delta)));
        insert("finance", obj("user_id", str(u, "id"), "sheet", sheet, "type", type, "mome", mome,
                "money", (delta.signum() < 0 ? "" : "+") + fmt(delta), "tip", "", "time", now()));
    }

    void debit(JsonObject u, String sheet, BigDecimal amount, String type, String mome) {
        if (bal(u, sheet).compareTo(amount) < 0) throw new Fail(sheetName(sheet) + "余额不足");
        change(u, sheet, amount.negate(), type, mome);
    }

    // payments

    private static final Map<String, String> GATEWAYS = Map.of("wx_app", "微信支付", "jh_app", "快捷支付", "jh_wx", "微信小程序支付");

    /** A row of a payment list: a balance sheet with the user's balance, or a payment gateway. */
    JsonObject payment(JsonObject u, String sheet) {
        boolean bank = sheet.startsWith("bank");
        return obj("sheet", sheet, "name", bank ? sheetName(sheet) : GATEWAYS.get(sheet), "balance", bank ? str(u, sheet) : "");
    }

    /**
     * What WeChat (wx_app) or the mini program (jh_wx) gives back before the payer acts. They report the result to the
     * server later; nothing reaches here, so what is paid this way stays unpaid.
     */
    JsonObject gateway(String radio, String path) {
        if (radio.equals("wx_app")) {
            return obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + token(), "timestamp", now(),
                    "noncestr", token(), "packages", "Sign=WXPay", "sign", token().toUpperCase());
        }
        return obj("og_app_id", "gh_0000000000", "path", path, "token", token());
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    static void checkPass2(Req r) {
        if (!r.need("confirm_pass2", "请输入支付密码").equals(str(r.user, "pay_password"))) throw new Fail("支付密码错误");
    }

    static BigDecimal amount(Req r, String key, String emptyMsg) {
        BigDecimal d = dec(r.need(key, emptyMsg));
        if (d == null || d.signum() <= 0) throw new Fail("请输入正确的数量");
        return d;
    }

    // small helpers

    private static long passed;

    static long now() {
        return System.currentTimeMillis() / 1000 + passed;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A JSON object from key/value pairs; JsonElement values are kept, others become strings. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(src, k));
        return o;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** An absolute URL for a path on this server; other values pass unchanged. */
    static String url(Req r, String path) {
        return path.startsWith("/") ? r.base + path : path;
    }
}

/*
 * Local stand-in for everything the app talks to over the network, on one port:
 * - the app's backend API under /service/api (see Backend; the SMS gateway's stand-in prints codes here),
 * - the site pages the app opens (agreements, about, share and invite pages) under /,
 * - Aliyun OSS object storage: PUT //<key> (or /<bucket>/<key>) stores an object, GET /oss/<key> serves it,
 * - WeChat OAuth: GET /sns/oauth2/access_token exchanges a code for an openid,
 * - the media the seed data links to: /files/<name>.png (a generated image), .mp4 and .apk (filler bytes).
 * Java 17, com.sun.net.httpserver and Gson only; all state is in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Routes each request by its raw target, in this order: API paths go to Backend, any other PUT
 * stores an object, then the WeChat token path, /files/ media, the fixed site pages and stored
 * objects, and finally a 404. A RuntimeException becomes a JSON 500 answer. The test helpers read
 * Backend state while holding a lock on the Backend object.
 */
public final class StubServer {
    static final String API = "/service/api";
    static final String BUCKET = "lhws";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        backend = new Backend(base(), readSeed());
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- helpers for tests ----

    /** The last SMS code sent to this mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (backend) { return backend.lastCodes.get(mobile); }
    }

    /** Signs the member in as /member/login does (creating it if new) and returns its new token. */
    public String login(String mobile) {
        synchronized (backend) { return backend.signIn(mobile).token; }
    }

    /** The member's state (id, mobile, name, avatar, inviteCode, inviterCode, openid, token, verified, realName, balance, totalIncome, password, aliAccount, debitCard, defaultPay), or null. */
    public JsonObject member(String mobile) {
        synchronized (backend) { return describe(backend.byMobile(mobile)); }
    }

    /** As member(mobile), for the member holding this token. */
    public JsonObject memberByToken(String token) {
        synchronized (backend) { return describe(backend.tokens.get(token)); }
    }

    private static JsonObject describe(Backend.Member m) {
        if (m == null) return null;
        return Backend.obj("id", m.id, "mobile", m.mobile, "name", m.name, "avatar", m.avatar, "inviteCode", m.inviteCode,
                "inviterCode", m.inviterCode, "openid", m.openid, "token", m.token, "verified", m.verified,
                "realName", m.realName, "balance", Backend.money(m.balance), "totalIncome", Backend.money(m.totalIncome),
                "password", m.password, "aliAccount", m.aliAccount, "debitCard", m.debitCard, "defaultPay", m.defaultPay);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.base());
    }

    // ---- HTTP ----

    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("ads.json")) {
            if (in == null) throw new IOException("stubserver/ads.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The raw target, not getPath(): "//key" would otherwise parse as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            if (path.startsWith(API + "/")) {
                api(ex, path.substring(API.length()), query, body);
            } else if (method.equals("PUT")) {
                putObject(ex, path, body);
            } else if (path.equals("/sns/oauth2/access_token")) {
                wechat(ex, query);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (!site(ex, path, query) && !getObject(ex, path)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, Backend.answer(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws IOException {
        JsonObject fields = null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) fields = new JsonParser().parse(text).getAsJsonObject();
        json(ex, backend.handle(path, new Backend.Req(query, fields)));
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange ex, JsonElement answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---- OSS ----

    private static String objectKey(String path) {
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith("oss/")) key = key.substring(4).replaceFirst("^/+", "");
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        return URLDecoder.decode(key.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Stores any PUT outside the API path. No Authorization header or signature is checked and the
     * bucket in the host is ignored, unlike OSS, which rejects unsigned writes to a private
     * bucket.
     */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = objectKey(path);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (objects) {
            objects.put(key, body);
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
        }
        System.out.println("[OSS] PUT " + key + " (" + body.length + " bytes)");
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ex.getResponseHeaders().set("x-oss-request-id", backend.hex(12).toUpperCase());
        ex.sendResponseHeaders(200, -1);
    }

    /**
     * Any GET may read an object without a signature, unlike a private OSS bucket. A missing key
     * falls through to a plain-text 404, where OSS answers with an XML NoSuchKey error.
     */
    private boolean getObject(HttpExchange ex, String path) throws IOException {
        String key = objectKey(path);
        byte[] data;
        String type;
        synchronized (objects) {
            data = objects.get(key);
            type = objectTypes.get(key);
        }
        if (data == null) return false;
        send(ex, 200, type, data);
        return true;
    }

    // ---- WeChat OAuth ----

    private void wechat(HttpExchange ex, Map<String, String> query) throws IOException {
        // appid, secret and grant_type are ignored, and any non-empty code succeeds each time it
        // is sent. WeChat checks the app credentials and accepts each code only once.
        String code = query.getOrDefault("code", "");
        if (code.isEmpty()) {
            json(ex, Backend.obj("errcode", 40029, "errmsg", "invalid code"));
            return;
        }
        // The same code always gives the same openid.
        json(ex, Backend.obj("access_token", Backend.sha1("access" + code), "expires_in", 7200,
                "refresh_token", Backend.sha1("refresh" + code), "openid", "o" + Backend.sha1("openid" + code).substring(0, 27),
                "scope", "snsapi_userinfo"));
    }

    // ---- site pages ----

    private boolean site(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String title, text;
        switch (path) {
            case "/APPagreementSer":
                title = "用户协议";
                text = "欢迎使用本应用。注册即表示您同意遵守本协议：如实填写信息，不发布违法内容，观看广告并答题可获得奖励，奖励以平台记录为准。";
                break;
            case "/APPagreementPri":
                title = "隐私条款";
                text = "我们仅收集提供服务所必需的信息（手机号、昵称、头像、实名认证信息），不会向第三方出售您的个人信息。";
                break;
            case "/shareDetails": {
                Backend.Ad ad;
                synchronized (backend) { ad = backend.ads.get(parseInt(query.get("publishDetailId"))); }
                if (ad == null) return false;
                title = ad.title;
                text = ad.content + "（" + ad.name + "，" + ad.address + "）邀请码：" + query.getOrDefault("inviteCode", "");
                break;
            }
            case "/InvitationToRegister":
                title = "邀请注册";
                text = "好友邀请您注册，填写邀请码 " + query.getOrDefault("inviteCode", "") + " 即可领取奖励。";
                break;
            default:
                return false;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static int parseInt(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return -1; }
    }

    // ---- media ----

    private static void file(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            send(ex, 200, "image/png", png(name));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", ("stub video " + name).getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("stub package " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 64x64 single-colour PNG whose colour follows the name. */
    static byte[] png(String name) {
        int size = 64, rgb = name.hashCode() | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

// Stand-in for the shop's server (not available): an HTTP server on 127.0.0.1 that answers the
// app's endpoints ({status, msg, result}) from seed.json and keeps what the app writes in memory.
package com.telterex.dealer.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Routes both URL forms, {@code index.php?m=Home&c=api.X&a=y} and {@code /index.php/Home/api.X/y}
 * (module in any case), to the handlers registered by the *Api classes. Everything else is a
 * static file: uploads, a generated PNG for image paths, an APK for the update check, HTML pages.
 */
public final class StandInServer {

    /** A handler answers the result of one action; failures are thrown as {@link ApiError}. */
    interface Handler {
        JsonElement handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static volatile StandInServer current;

    private final HttpServer http;
    private final Store store;
    private final String root;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();

    private StandInServer(HttpServer http) {
        this.http = http;
        this.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = Store.load(root);
        AccountApi.register(this);
        MoneyApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        CommunityApi.register(this);
        SchoolApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. The seed is loaded afresh. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::serve);
        http.start();
        current = server;
        return server;
    }

    /** {@code http://127.0.0.1:<port>/}, the directory that holds index.php. */
    public String root() {
        return root;
    }

    public void stop() {
        http.stop(0);
    }

    /** The store of the server started last: what it received and what it now holds. */
    public static Store store() {
        return current == null ? null : current.store;
    }

    public Store getStore() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer server = start(port);
        System.out.println("Stand-in server: " + server.root());
    }

    /** Registers a handler under "controller/action" (compared case-insensitively). */
    void on(String route, Handler h) {
        routes.put(route.toLowerCase(Locale.ROOT), h);
    }

    // ------------------------------------------------------------------ dispatch

    /** How many requests are being answered right now. */
    public int busy() {
        return busy.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            byte[] body = readAll(ex.getRequestBody());
            int at = path.indexOf("index.php");
            if (at >= 0) {
                api(ex, path.substring(at + "index.php".length()), body);
            } else {
                file(ex, path, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private void api(HttpExchange ex, String rest, byte[] body) throws IOException {
        Req r;
        JsonObject out = new JsonObject();
        synchronized (store) {
            r = Req.parse(ex, rest, body, store, root);
            store.log(r);
            Handler h = routes.get((r.controller + "/" + r.action).toLowerCase(Locale.ROOT));
            JsonElement result;
            try {
                if (h == null) {
                    System.err.println("stand-in server: no handler for " + r.controller + "/" + r.action);
                    throw new ApiError(0, "未知接口：" + r.controller + "/" + r.action);
                }
                result = h.handle(r);
                if (result == null) result = new JsonObject();
            } catch (ApiError e) {
                r.status = e.status;
                r.msg = e.getMessage();
                result = new JsonObject();
            }
            out.addProperty("status", r.status);
            out.addProperty("msg", r.msg);
            out.add("result", result);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads (PUT/POST to any other path, e.g. the OSS client) are kept and served back. */
    private void file(HttpExchange ex, String path, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || ("POST".equals(method) && body.length > 0)) {
            store.uploads.put(path, body);
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        byte[] uploaded = store.uploads.get(path);
        if (uploaded != null) {
            send(ex, 200, lower.endsWith(".mp4") ? "video/mp4" : "image/png", uploaded);
        } else if (lower.startsWith("/uploads/")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (lower.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", "stand-in apk".getBytes(StandardCharsets.UTF_8));
        } else if (lower.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", pdf(path));
        } else if (lower.endsWith(".mp4") || lower.endsWith(".doc")) {
            // Any .mp4 or .doc path that was not uploaded answers a short text line naming the
            // path, not a playable video or a readable document; only a file first PUT or POSTed
            // to the same path comes back with its own bytes.
            send(ex, 200, "application/octet-stream", ("stand-in file " + path).getBytes(StandardCharsets.UTF_8));
        } else if (lower.matches(".*\\.(png|jpe?g|gif|webp)$") || lower.startsWith("/img/")) {
            // Every image path, and everything under /img/, answers the same kind of generated
            // 32x32 single-colour PNG, whatever picture the real path holds, so size, format and
            // content checks see this PNG and not the shop's images.
            send(ex, 200, "image/png", png(path.hashCode()));
        } else {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PMD</title></head>"
                    + "<body><h3>PMD</h3><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ------------------------------------------------------------------ PDF

    /** A one-page PDF that prints {@code path}, written by hand (objects, xref table, trailer). */
    static byte[] pdf(String path) {
        String text = "BT /F1 12 Tf 20 50 Td (" + path.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 100] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ------------------------------------------------------------------ PNG

    /** A 32x32 RGB PNG in one colour picked from {@code seed}, written by hand. */
    static byte[] png(int seed) {
        int w = 32, h = 32;
        int rr = 120 + (seed & 0x7f), gg = 120 + ((seed >> 8) & 0x7f), bb = 120 + ((seed >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) rr;
                raw[i++] = (byte) gg;
                raw[i++] = (byte) bb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}

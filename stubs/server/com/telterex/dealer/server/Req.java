// Stand-in for the shop's server (not available): one parsed request (query, form, JSON body or
// multipart parts), the caller's token and the status/msg the handler answers with.
package com.telterex.dealer.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** One uploaded file of a multipart request. */
    static final class Upload {
        final String field, filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final String method;
    String module = "", controller = "", action = "";
    final Map<String, String> params = new LinkedHashMap<>();
    /** The JSON body, when there is one (cart_ids / extra_goods arrays). */
    JsonObject json = new JsonObject();
    final List<Upload> files = new ArrayList<>();
    String token = "";
    final String rawBody;
    final Store store;
    final String root;

    int status = 1;
    String msg = "操作成功";

    private Req(String method, String rawBody, Store store, String root) {
        this.method = method;
        this.rawBody = rawBody;
        this.store = store;
        this.root = root;
    }

    static Req parse(HttpExchange ex, String rest, byte[] body, Store store, String root) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        boolean multipart = type.startsWith("multipart/");
        Req r = new Req(ex.getRequestMethod(), multipart ? "" : new String(body, StandardCharsets.UTF_8), store, root);
        form(ex.getRequestURI().getRawQuery(), r.params);
        if (multipart) {
            r.multipart(body, type);
        } else if (type.contains("json") || r.rawBody.trim().startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(r.rawBody);
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
                        if (!r.params.containsKey(en.getKey()) && en.getValue().isJsonPrimitive()) {
                            r.params.put(en.getKey(), en.getValue().getAsString());
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else {
            form(r.rawBody, r.params);
        }
        // /Home/api.User/sign  or  ?m=Home&c=api.User&a=sign
        String[] parts = rest.replaceAll("^/+", "").split("/");
        if (parts.length >= 3) {
            r.module = parts[0];
            r.controller = parts[1];
            r.action = parts[2];
        } else {
            r.module = r.raw("m");
            r.controller = r.raw("c");
            r.action = r.raw("a");
        }
        String header = ex.getRequestHeaders().getFirst("token");
        r.token = !r.raw("token").isEmpty() ? r.raw("token") : header == null ? "" : header.trim();
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void multipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                files.add(new Upload(name, filename, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ accessors

    boolean post() {
        return "POST".equalsIgnoreCase(method);
    }

    private String raw(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    /** The parameter, trimmed; "" when absent. */
    String p(String k) {
        return raw(k).trim();
    }

    /** The first of the keys that is present and not empty. */
    String p(String... keys) {
        for (String k : keys) {
            if (!p(k).isEmpty()) return p(k);
        }
        return "";
    }

    int pi(String k, int def) {
        try {
            return (int) Double.parseDouble(p(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double pd(String k) {
        try {
            return Double.parseDouble(p(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page number from "p" (or "P"), at least 1. */
    int page() {
        int p = pi("p", 0);
        if (p < 1) p = pi("P", 1);
        return Math.max(1, p);
    }

    /** The logged-in user, or null for a guest or an unknown token. */
    JsonObject user() {
        String id = store.tokens.get(token);
        return id == null ? null : store.user(id);
    }

    /** The logged-in user; a guest gets -999, on which the app logs out and asks for a login. */
    JsonObject login() {
        JsonObject u = user();
        if (u == null) throw new ApiError(-999, "请先登录");
        return u;
    }

    String uid() {
        return J.s(login(), "user_id");
    }

    /** Sets the success message and returns the result unchanged. */
    <T extends JsonElement> T ok(String message, T result) {
        msg = message;
        return result;
    }
}

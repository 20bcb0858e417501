// Stand-in for the shop's server (not available): the in-memory data, loaded from seed.json on the
// class path, plus what the server received (tokens, SMS codes, uploads, requests) for tests.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {

    /** One request as the server received it. */
    public static final class Received {
        public final String method, module, controller, action, token, body;
        public final Map<String, String> params;

        Received(Req r) {
            method = r.method;
            module = r.module;
            controller = r.controller;
            action = r.action;
            token = r.token;
            body = r.rawBody;
            params = Collections.unmodifiableMap(new LinkedHashMap<>(r.params));
        }

        /** "api.User/userInfo" */
        public String path() {
            return controller + "/" + action;
        }

        @Override
        public String toString() {
            return method + " " + path() + " " + params;
        }
    }

    private final JsonObject data;
    private final List<Received> requests = Collections.synchronizedList(new ArrayList<Received>());
    /** token -> user_id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** path ("/uploads/x.png") -> bytes */
    final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<String, byte[]>());
    final Random random = new Random();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(String root) {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            String text = new String(bos.toByteArray(), StandardCharsets.UTF_8).replace("{root}", root);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void log(Req r) {
        requests.add(new Received(r));
    }

    // ------------------------------------------------------------------ for tests

    /** Everything the server holds: the seed's collections with the app's writes applied. */
    public JsonObject data() {
        return data;
    }

    /** Every request received so far, oldest first. */
    public List<Received> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to "controller/action" (e.g. "api.Cart/ajaxAddCart"), or null. */
    public Received last(String path) {
        List<Received> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().equalsIgnoreCase(path)) return all.get(i);
        }
        return null;
    }

    /** The code send_validate_code last sent to this phone (the only one accepted), or null. */
    public String smsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    /** A user by user_id. */
    public JsonObject user(String userId) {
        synchronized (this) {
            return J.find(list("users"), "user_id", userId);
        }
    }

    /** A user by mobile, user_name or user_id. */
    public JsonObject userByAccount(String account) {
        synchronized (this) {
            for (JsonObject u : J.list(list("users"))) {
                if (!account.isEmpty() && (account.equals(J.s(u, "mobile")) || account.equals(J.s(u, "user_name"))
                        || account.equals(J.s(u, "user_id")))) {
                    return u;
                }
            }
            return null;
        }
    }

    /** Issues a session token for a user, as a login does. */
    public String issueToken(String userId) {
        synchronized (this) {
            String t = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
            tokens.put(t, userId);
            return t;
        }
    }

    /** The bytes uploaded to a path under the root (e.g. "/uploads/head_1.png"), or null. */
    public byte[] upload(String path) {
        return uploads.get(path.startsWith("/") ? path : "/" + path);
    }

    // ------------------------------------------------------------------ for handlers

    JsonArray list(String name) {
        return J.arr(data, name);
    }

    JsonObject obj(String name) {
        JsonObject o = J.obj(data, name);
        data.add(name, o);
        return o;
    }

    /** The next id of a collection, above every seeded one. */
    String nextId(String counter) {
        JsonObject seq = obj("seq");
        int n = J.i(seq, counter) + 1;
        seq.addProperty(counter, n);
        return String.valueOf(n);
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    JsonObject goods(String id) {
        return J.find(list("goods"), "goods_id", id);
    }
}

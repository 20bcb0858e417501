package com.telterex.dealer.orders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Records a test gives the stand-in server as its own, so that what it changes no other test
 * reads: copies of user 1001's seeded orders, after-sales and addresses, as seed.json has them,
 * under ids far above the server's own.
 */
final class Seed {
    private Seed() {
    }

    static Store store() {
        return StandInServer.store();
    }

    /** A copy of a seeded order (new order, rec and parcel ids), changed by edit, added for its user. */
    static JsonObject order(String seededId, Consumer<JsonObject> edit) {
        Store s = store();
        synchronized (s) {
            JsonObject o = seeded("orders", "order_id", seededId);
            String id = next(s);
            o.addProperty("order_id", id);
            o.addProperty("order_sn", "2024" + id);
            for (JsonElement g : o.getAsJsonArray("goods")) g.getAsJsonObject().addProperty("rec_id", next(s));
            if (o.has("express")) {
                for (JsonElement d : o.getAsJsonArray("express")) d.getAsJsonObject().addProperty("doc_id", next(s));
            }
            if (edit != null) edit.accept(o);
            s.data().getAsJsonArray("orders").add(o);
            return o;
        }
    }

    /** An after-sale record of the first goods of an order of user 1001 (copied from seeded 7001). */
    static JsonObject afterSale(JsonObject order, int type, int status) {
        Store s = store();
        synchronized (s) {
            JsonObject a = seeded("returns", "return_id", "7001");
            JsonObject goods = order.getAsJsonArray("goods").get(0).getAsJsonObject();
            a.addProperty("return_id", next(s));
            a.addProperty("order_id", order.get("order_id").getAsString());
            a.addProperty("rec_id", goods.get("rec_id").getAsString());
            a.addProperty("type", type);
            a.addProperty("status", status);
            goods.addProperty("can_return", 0);
            s.data().getAsJsonArray("returns").add(a);
            return a;
        }
    }

    /** A new address of user 1001 copied from a seeded one, with another street. */
    static JsonObject address(String street) {
        Store s = store();
        synchronized (s) {
            JsonObject a = seeded("addresses", "address_id", "2002");
            a.addProperty("address_id", next(s));
            a.addProperty("address", street);
            a.addProperty("is_default", "0");
            s.data().getAsJsonArray("addresses").add(a);
            return a;
        }
    }

    /** A fresh copy of a record as seed.json has it (the store's may have been changed by other tests). */
    private static JsonObject seeded(String list, String key, String value) {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).replace("{root}", System.getProperty("dealer.server.root"));
            for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray(list)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalArgumentException(list + " " + value + " is not seeded");
    }

    /**
     * The next id of these copies. The counter lives in the server's store (one per JVM), not in
     * this class, which each Robolectric sandbox loads anew.
     */
    private static String next(Store s) {
        JsonObject seq = s.data().getAsJsonObject("seq");
        int n = (seq.has("orders_test_copy") ? seq.get("orders_test_copy").getAsInt() : 916000) + 1;
        seq.addProperty("orders_test_copy", n);
        return String.valueOf(n);
    }

    /** The record of a collection with key = value as the server holds it now, or null. */
    static JsonObject find(Store s, String list, String key, String value) {
        synchronized (s) {
            JsonArray a = s.data().getAsJsonArray(list);
            for (JsonElement e : a) if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
            return null;
        }
    }

    static JsonObject find(String list, String key, String value) {
        return find(store(), list, key, value);
    }

    static String str(JsonObject o, String key) {
        synchronized (store()) {
            return o.get(key).getAsString();
        }
    }
}

// Stand-in for the shop's server (not available): small helpers to build and read Gson trees.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class J {
    private J() {
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value, key, value ... */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(el(v));
        return a;
    }

    static JsonArray a(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The value as text; "" when missing or null. */
    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject o : list(a)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static List<JsonObject> where(JsonArray a, String k, String v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(a)) if (s(o, k).equals(v)) out.add(o);
        return out;
    }

    static void remove(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == o) {
                a.remove(i);
                return;
            }
        }
    }

    /** A copy of {@code src} with only the given keys ("" for missing ones). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            o.add(k, e == null ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    /** Page {@code p} (from 1) of {@code size} items. */
    static <T extends JsonElement> JsonArray page(List<T> items, int p, int size) {
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < items.size() && i < p * size; i++) out.add(items.get(i));
        return out;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(seconds * 1000));
    }

    static String today() {
        return date(now(), "yyyy-MM-dd");
    }

    /** 138****0001 */
    static String maskPhone(String m) {
        return m.length() >= 11 ? m.substring(0, 3) + "****" + m.substring(m.length() - 4) : m;
    }

    /** Keeps the first and last characters: 3301**********1234 */
    static String mask(String s, int head, int tail) {
        if (s.length() <= head + tail) return s;
        StringBuilder b = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) b.append('*');
        return b.append(s.substring(s.length() - tail)).toString();
    }
}

// Stand-in for the shop's server (not available): the business school (api.School, read through
// SchoolService): modules, articles and courses with their VIP/SVIP rules, learning credit
// ("乐活豆"), downloads paid in points, and the credit exchange shop.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SchoolApi {
    private SchoolApi() {
    }

    static void register(StandInServer s) {
        s.on("api.School/rotate", r -> J.o("list", r.store.list("school_banners").deepCopy()));
        s.on("api.School/module", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject m : J.list(r.store.list("school_modules"))) {
                JsonObject o = J.pick(m, "module_id", "img", "name", "code", "tips", "top_btn", "desc");
                o.addProperty("is_allow", allowed(u, J.i(m, "level")) ? 1 : 0);
                o.addProperty("need_login", J.i(m, "need_login"));
                list.add(o);
            }
            return J.o("config", J.o("row_num", 3), "list", list);
        });
        s.on("api.School/popup", r -> J.obj(r.store.data(), "school_popup").deepCopy());
        s.on("api.School/articleKeyword", r -> J.o("list", r.store.list("school_hot_words").deepCopy()));
        // Module 0 needs no login; level 2 modules need VIP (-2), level 3 need SVIP (-1).
        s.on("api.School/checkModule", r -> {
            JsonObject m = J.find(r.store.list("school_modules"), "module_id", r.p("module_id"));
            if (m == null) throw new ApiError(0, "模块不存在");
            JsonObject u = r.user();
            if (J.i(m, "need_login") == 1 && u == null) throw new ApiError(-999, "请先登录");
            checkLevel(u, J.i(m, "level"));
            return null;
        });
        s.on("api.School/moduleClass", r -> {
            JsonObject m = J.find(r.store.list("school_modules"), "module_id", r.p("module_id"));
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            if (m != null) {
                for (JsonObject c : J.list(J.arr(m, "classes"))) {
                    boolean ok = allowed(u, J.i(c, "level"));
                    list.add(J.o("name", J.s(c, "name"), "class_id", J.s(c, "class_id"), "is_allow", ok ? 1 : 0,
                            "tips", ok ? "" : J.i(c, "level") >= 3 ? "升级SVIP即可学习" : "升级VIP即可学习"));
                }
            }
            return J.o("list", list);
        });
        s.on("api.School/moduleClassList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : J.list(r.store.list("school_modules"))) {
                JsonArray classes = new JsonArray();
                for (JsonObject c : J.list(J.arr(m, "classes"))) classes.add(J.o("class_id", J.s(c, "class_id"), "class_name", J.s(c, "name")));
                if (classes.size() > 0) list.add(J.o("module_name", J.s(m, "name"), "class", classes));
            }
            return J.o("list", list);
        });
        // Both item shapes (SchoolArticleBean and SchoolCurriculumBean) in one list. A module's
        // list asked for without a class (its screen's first load) is the module's first class.
        s.on("api.School/articleList", r -> {
            JsonObject u = r.user();
            String classId = r.p("class_id");
            JsonObject module = J.find(r.store.list("school_modules"), "code", r.p("code"));
            if (classId.isEmpty() && r.p("keyword").isEmpty() && module != null && J.arr(module, "classes").size() > 0) {
                classId = J.s(J.arr(module, "classes").get(0).getAsJsonObject(), "class_id");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : J.list(r.store.list("school_articles"))) {
                if (!r.p("code").isEmpty() && !r.p("code").equals(J.s(a, "code"))) continue;
                if (!classId.isEmpty() && !classId.equals(J.s(a, "class_id"))) continue;
                if ("1".equals(r.p("is_recommend")) && J.i(a, "is_recommend") != 1) continue;
                String k = r.p("keyword");
                if (!k.isEmpty() && !J.s(a, "title").contains(k) && !J.s(a, "content").contains(k)) continue;
                rows.add(articleOut(r, u, a));
            }
            return J.o("list", J.page(rows, r.page(), Math.max(1, r.pi("limit", 10))));
        });
        s.on("api.School/checkArticle", r -> {
            JsonObject a = article(r);
            JsonObject u = r.user();
            if (u == null) throw new ApiError(-999, "请先登录");
            checkLevel(u, J.i(a, "distribute_level"));
            return null;
        });
        s.on("api.School/articleInfo", r -> {
            JsonObject a = article(r);
            JsonObject u = r.login();
            checkLevel(u, J.i(a, "distribute_level"));
            buy(r, u, a);
            return J.o("article_id", J.s(a, "article_id"), "content_url", r.root + "page/school_article_" + J.s(a, "article_id") + ".html",
                    "show_goods", J.i(a, "show_goods"), "learn_time_format", J.s(a, "learn_time_format"), "learn_time", J.s(a, "learn_time"),
                    "show_questionnaire", J.i(a, "show_questionnaire"), "is_learn", J.i(J.obj(u, "learned"), J.s(a, "article_id")) > 0 ? 1 : 0,
                    "cover", J.obj(a, "cover").deepCopy(), "title", J.s(a, "title"), "subtitle", J.s(a, "subtitle"),
                    "credit", J.s(a, "credit"), "share", J.s(a, "share"));
        });
        s.on("api.School/articleShareCode", r -> {
            JsonObject a = article(r);
            JsonObject u = r.login();
            return J.o("cover", J.obj(a, "cover").deepCopy(), "qrcode", J.o("img", r.root + "img/qr_article_" + J.s(a, "article_id") + ".png"),
                    "title", J.s(a, "title"), "subtitle", J.s(a, "subtitle"), "user_id", J.s(u, "user_id"),
                    "share_link", r.root + "page/school_article_" + J.s(a, "article_id") + ".html?uid=" + J.s(u, "user_id"));
        });
        // The first completed learning of an article earns its credit.
        s.on("api.School/learnArticle", r -> {
            JsonObject a = article(r);
            JsonObject u = r.login();
            JsonObject learned = J.obj(u, "learned");
            u.add("learned", learned);
            String id = J.s(a, "article_id");
            int times = J.i(learned, id);
            learned.addProperty(id, times + 1);
            if (times > 0 || J.d(a, "credit") <= 0) return J.o("credit", "");
            u.addProperty("credit", J.money(J.d(u, "credit") + J.d(a, "credit")));
            return r.ok("学习完成", J.o("credit", J.s(a, "credit")));
        });
        s.on("api.School/userArticle", r -> {
            JsonObject u = r.login();
            JsonObject learned = J.obj(u, "learned");
            List<JsonObject> rows = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonElement> e : learned.entrySet()) {
                JsonObject a = J.find(r.store.list("school_articles"), "article_id", e.getKey());
                if (a == null || !r.p("class_id").isEmpty() && !r.p("class_id").equals(J.s(a, "class_id"))) continue;
                rows.add(J.o("article_id", e.getKey(), "title", J.s(a, "title"), "subtitle", J.s(a, "subtitle"), "status", 1,
                        "times", e.getValue().getAsString(), "cover", J.obj(a, "cover").deepCopy()));
            }
            return J.o("list", J.page(rows, r.page(), Math.max(1, r.pi("limit", 10))));
        });
        // Downloads cost the article's integral (points) once.
        s.on("api.School/getResource", r -> {
            JsonObject a = article(r);
            JsonObject u = r.login();
            checkLevel(u, J.i(a, "distribute_level"));
            buy(r, u, a);
            return null;
        });

        // ---------------------------------------------------------- credit exchange shop
        s.on("api.School/exchange", r -> {
            JsonObject u = r.login();
            JsonArray list = new JsonArray();
            for (JsonObject g : J.list(r.store.list("exchange_goods"))) {
                list.add(J.pick(g, "goods_id", "item_id", "goods_name", "original_img_new", "credit", "tabs"));
            }
            return J.o("user", J.o("head_pic", J.s(u, "head_pic"), "credit", J.s(u, "credit"), "nickname", J.s(u, "nickname"),
                    "level_name", J.s(u, "level_name"), "user_id", J.s(u, "user_id")), "list", J.page(J.list(list), r.page(), Math.max(1, r.pi("limit", 10))));
        });
        s.on("api.School/exchangeInfo", r -> {
            JsonObject g = exchangeGoods(r);
            JsonObject o = J.pick(g, "images", "credit", "goods_name", "goods_remark", "tabs");
            o.addProperty("content_url", r.root + "page/exchange_" + J.s(g, "goods_id") + ".html");
            return o;
        });
        s.on("api.School/exchangeLog", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : AccountApi.reverse(J.where(r.store.list("exchange_log"), "user_id", r.uid()))) {
                list.add(J.pick(l, "goods_name", "credit", "goods_num", "add_time", "original_img_new"));
            }
            return J.o("list", list);
        });
        // GET previews the order; POST pays it with credit after the payment password.
        s.on("api.School/exchangeOrder", r -> {
            JsonObject u = r.login();
            JsonObject g = exchangeGoods(r);
            int num = Math.max(1, r.pi("goods_num", 1));
            double amount = J.d(g, "credit") * num;
            JsonObject addr = AccountApi.pickAddress(r, J.s(u, "user_id"), r.p("address_id"));
            if (!r.post()) {
                JsonArray addresses = new JsonArray();
                if (addr != null) addresses.add(AccountApi.addressOut(r, addr));
                return J.o("user_address", addresses,
                        "goods_info", J.a(J.o("original_img_new", J.s(g, "original_img_new"), "goods_name", J.s(g, "goods_name"),
                                "credit", J.s(g, "credit"), "goods_num", String.valueOf(num))),
                        "order_info", J.o("order_amount", J.money(amount)),
                        "user", J.o("has_pay_pwd", J.s(u, "pay_pwd").isEmpty() ? 0 : 1));
            }
            if (addr == null) throw new ApiError(0, "请先添加收货地址");
            AccountApi.checkPayPwd(u, r.p("pay_pwd"));
            if (num > J.i(g, "store_count")) throw new ApiError(0, "库存不足");
            if (J.d(u, "credit") < amount) throw new ApiError(0, "乐活豆不足");
            u.addProperty("credit", J.money(J.d(u, "credit") - amount));
            g.addProperty("store_count", J.i(g, "store_count") - num);
            String orderId = r.store.nextId("order");
            long now = J.now();
            JsonObject order = J.o("order_id", orderId, "order_sn", J.date(now, "yyyyMMddHHmmss") + orderId, "user_id", J.s(u, "user_id"),
                    "order_type", 5, "order_status_code", "WAITPAY", "pay_status", 0, "pay_code", "school_credit", "pay_name", "",
                    "goods", J.a(J.o("rec_id", r.store.nextId("rec"), "goods_id", J.s(g, "goods_id"), "goods_sn", "EX" + J.s(g, "goods_id"),
                            "item_id", J.s(g, "item_id"), "goods_name", J.s(g, "goods_name"), "spec_key_name", "", "goods_num", num,
                            "exchange_price", "0.00", "exchange_integral", "0", "original_img_new", J.s(g, "original_img_new"), "can_return", 0)),
                    "address", AccountApi.addressOut(r, addr), "goods_price", "0.00", "shipping_price", "0.00", "coupon_price", "0.00",
                    "coupon_id", "", "prom_price", "0.00", "electronic_price", "0.00", "pay_points", "0", "order_amount", "0.00",
                    "total_amount", "0.00", "order_pv", "0.00", "weight", "0.00", "delivery_type", "1", "add_time", now, "pay_time", 0,
                    "shipping_time", 0, "confirm_time", 0, "transaction_id", "");
            OrderApi.markPaid(order, "乐活豆兑换");
            r.store.list("orders").add(order);
            r.store.list("exchange_log").add(J.o("user_id", J.s(u, "user_id"), "goods_name", J.s(g, "goods_name"),
                    "credit", J.money(amount), "goods_num", String.valueOf(num), "add_time", J.date(now, "yyyy-MM-dd HH:mm"),
                    "original_img_new", J.s(g, "original_img_new")));
            r.msg = "兑换成功";
            return null;
        });
    }

    private static boolean allowed(JsonObject u, int level) {
        return level <= 1 || u != null && J.i(u, "level") >= level;
    }

    private static void checkLevel(JsonObject u, int level) {
        if (allowed(u, level)) return;
        if (level >= 3) throw new ApiError(-1, "该内容为SVIP专享，请先申请SVIP");
        throw new ApiError(-2, "该内容为VIP专享，请先升级VIP");
    }

    private static JsonObject article(Req r) {
        JsonObject a = J.find(r.store.list("school_articles"), "article_id", r.p("article_id"));
        if (a == null) throw new ApiError(0, "内容不存在");
        return a;
    }

    private static JsonObject exchangeGoods(Req r) {
        JsonObject g = J.find(r.store.list("exchange_goods"), "goods_id", r.p("goods_id"));
        if (g == null) throw new ApiError(0, "兑换商品不存在");
        return g;
    }

    private static boolean bought(JsonObject u, JsonObject a) {
        if (u == null) return false;
        for (JsonElement e : J.arr(u, "bought_articles")) if (e.getAsString().equals(J.s(a, "article_id"))) return true;
        return false;
    }

    /** Charges the article's integral in points the first time; refuses when points are short. */
    private static void buy(Req r, JsonObject u, JsonObject a) {
        int cost = (int) J.d(a, "integral");
        if (cost <= 0 || bought(u, a)) return;
        if (J.i(u, "pay_points") < cost) throw new ApiError(0, "积分不足，需要" + cost + "积分");
        MoneyApi.points(r, u, -cost, "学习资料：" + J.s(a, "title"));
        J.arr(u, "bought_articles").add(J.s(a, "article_id"));
    }

    private static JsonObject articleOut(Req r, JsonObject u, JsonObject a) {
        JsonObject o = J.pick(a, "article_id", "user", "content", "integral", "file", "image", "video", "title", "subtitle",
                "credit", "cover", "learn");
        o.addProperty("publish_time", J.date((long) J.d(a, "add_time"), "yyyy-MM-dd HH:mm"));
        o.addProperty("is_buy", J.d(a, "integral") <= 0 || bought(u, a) ? 1 : 0);
        o.addProperty("click", J.s(a, "click"));
        o.addProperty("distribute_level", J.i(a, "distribute_level"));
        o.addProperty("learn_type", J.i(a, "learn_type"));
        if (!o.get("image").isJsonArray()) o.add("image", J.a());
        if (!o.get("video").isJsonObject()) o.add("video", J.o("url", "", "axis", "1", "cover", ""));
        if (!o.get("file").isJsonObject()) o.add("file", J.o("url", "", "name", ""));
        return o;
    }
}

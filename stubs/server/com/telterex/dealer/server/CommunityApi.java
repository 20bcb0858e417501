// Stand-in for the shop's server (not available): community posts (feed, my posts, publish,
// withdraw, share count) and the distributor / service-company applications (api.Apply).
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(StandInServer s) {
        s.on("api.Community/communityStatus", r -> J.o("state", 1, "title", ""));
        s.on("api.Community/allCategory", r -> {
            boolean publish = "1".equals(r.p("can_publish"));
            JsonArray out = new JsonArray();
            for (JsonObject c : J.list(r.store.list("community_cates"))) {
                if (!publish || J.i(c, "can_publish") == 1) out.add(c.deepCopy());
            }
            return J.o("category", out);
        });
        s.on("api.Community/articleKeyword", r -> J.o("list", r.store.list("community_hot_words").deepCopy()));
        // Approved posts; sort "share,publish_time" with order "DESC,ASC" (one direction a key).
        s.on("api.Community/article", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : J.list(r.store.list("posts"))) {
                if (J.i(p, "status") != 1) continue;
                if (!r.p("cate_id1").isEmpty() && !r.p("cate_id1").equals(J.s(p, "cate_id1"))) continue;
                if (!r.p("cate_id2").isEmpty() && !r.p("cate_id2").equals(J.s(p, "cate_id2"))) continue;
                if (!r.p("search").isEmpty() && !J.s(p, "content").contains(r.p("search"))) continue;
                rows.add(p);
            }
            String[] keys = (r.p("sort").isEmpty() ? "publish_time" : r.p("sort")).split(",");
            String[] dirs = (r.p("order").isEmpty() ? "DESC" : r.p("order")).split(",");
            Comparator<JsonObject> cmp = null;
            String shareDir = "DESC", timeDir = "DESC";
            for (int i = keys.length - 1; i >= 0; i--) {
                final String k = keys[i].trim();
                String dir = i < dirs.length ? dirs[i].trim().toUpperCase() : "DESC";
                if ("share".equals(k)) shareDir = dir;
                if ("publish_time".equals(k)) timeDir = dir;
                Comparator<JsonObject> c = Comparator.comparingDouble(p -> J.d(p, "share".equals(k) ? "share" : "add_time"));
                if ("DESC".equals(dir)) c = c.reversed();
                cmp = cmp == null ? c : c.thenComparing(cmp);
            }
            if (cmp != null) rows.sort(cmp);
            JsonArray list = new JsonArray();
            for (JsonElement p : J.page(rows, r.page(), 10)) list.add(postOut(r, p.getAsJsonObject()));
            return J.o("sort_set", J.o("publish_time", timeDir, "share", shareDir), "list", list);
        });
        s.on("api.Community/shareArticle", r -> {
            JsonObject p = post(r, r.p("article_id"));
            p.addProperty("share", J.i(p, "share") + 1);
            return r.ok("分享成功", J.o("share", J.s(p, "share")));
        });
        s.on("api.Community/articleList", r -> {
            String uid = r.uid();
            String status = r.p("status").isEmpty() ? "1" : r.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : AccountApi.reverse(J.where(r.store.list("posts"), "user_id", uid))) {
                if (status.equals(J.s(p, "status"))) rows.add(postOut(r, p));
            }
            return J.o("list", J.page(rows, r.page(), 10));
        });
        s.on("api.Community/cancelArticle", r -> {
            JsonObject p = post(r, r.p("article_id"));
            if (!r.uid().equals(J.s(p, "user_id"))) throw new ApiError(0, "只能撤回自己的内容");
            J.remove(r.store.list("posts"), p);
            // Withdrawn while under review, or taken down once published.
            return r.ok(J.i(p, "status") == 1 ? "已删除" : "已撤回", new JsonObject());
        });
        s.on("api.Community/articleInfo", r -> {
            JsonObject p = post(r, r.p("article_id"));
            return J.o("status", J.i(p, "status"), "info", postOut(r, p));
        });
        // New or edited posts wait for review (status 0).
        s.on("api.Community/saveArticle", r -> {
            JsonObject u = r.login();
            if (r.p("content").isEmpty()) throw new ApiError(0, "请输入内容");
            if (r.p("cate_id1").isEmpty()) throw new ApiError(0, "请选择分类");
            JsonObject p;
            if (!r.p("article_id").isEmpty()) {
                p = post(r, r.p("article_id"));
                if (!J.s(u, "user_id").equals(J.s(p, "user_id"))) throw new ApiError(0, "只能编辑自己的内容");
            } else {
                p = J.o("article_id", r.store.nextId("post"), "user_id", J.s(u, "user_id"), "share", 0);
                r.store.list("posts").add(p);
            }
            JsonArray images = new JsonArray();
            for (String img : r.p("image").split(",")) if (!img.trim().isEmpty()) images.add(img.trim());
            p.addProperty("content", r.p("content"));
            p.addProperty("cate_id1", r.p("cate_id1"));
            p.addProperty("cate_id2", r.p("cate_id2"));
            p.addProperty("goods_id", r.p("goods_id"));
            p.addProperty("item_id", r.p("item_id"));
            p.add("image", images);
            p.add("video", J.o("axis", 1, "url", r.p("video"), "cover", r.p("video").isEmpty() ? "" : r.root + "img/video_cover.png"));
            p.addProperty("status", 0);
            p.addProperty("reason", "");
            p.addProperty("add_time", J.now());
            return r.ok("提交成功，等待审核", J.o("article_id", J.s(p, "article_id")));
        });

        // ---------------------------------------------------------- applications
        // GET: the user's application (status 11 may apply, 0 review, 1 passed, -1 refused);
        // POST: a new application, under review.
        s.on("api.Apply/info", r -> {
            JsonObject u = r.login();
            JsonObject app = J.obj(u, "apply");
            if (r.post()) {
                for (String k : new String[]{"true_name", "id_card", "mobile"}) {
                    if (r.p(k).isEmpty()) throw new ApiError(0, "请填写完整的申请信息");
                }
                if (!r.p("id_card").matches("\\d{17}[\\dXx]")) throw new ApiError(0, "身份证号码格式不正确");
                for (String k : new String[]{"true_name", "id_card", "mobile", "idcard_img", "idcard_img_back", "business_license_img", "contract_img"}) {
                    app.addProperty(k, r.p(k));
                }
                app.addProperty("status", 0);
                u.add("apply", app);
                return r.ok("申请已提交，请等待审核", new JsonObject());
            }
            JsonObject out = J.obj(r.store.data(), "apply_info").deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : app.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
            out.addProperty("status", app.has("status") ? J.i(app, "status") : 11);
            out.addProperty("referee_user_id", J.i(u, "invite_uid"));
            return out;
        });
        s.on("api.Apply/companyInfo", r -> {
            JsonObject u = r.login();
            JsonObject app = J.obj(u, "company");
            if (r.post()) {
                if (r.p("address").isEmpty() || r.p("business_license_img").isEmpty()) throw new ApiError(0, "请填写完整的申请信息");
                for (String k : new String[]{"address", "business_license_img", "contract_img"}) app.addProperty(k, r.p(k));
                app.addProperty("status", 0);
                app.addProperty("remark", "");
                u.add("company", app);
                return r.ok("申请已提交，请等待审核", new JsonObject());
            }
            JsonObject out = J.pick(app, "address", "business_license_img", "contract_img", "remark");
            out.addProperty("status", app.has("status") ? J.i(app, "status") : 11);
            return out;
        });
    }

    private static JsonObject post(Req r, String id) {
        JsonObject p = J.find(r.store.list("posts"), "article_id", id);
        if (p == null) throw new ApiError(0, "内容不存在或已删除");
        return p;
    }

    private static final String[] STATUS_DESC = {"-1", "审核未通过", "0", "审核中", "1", "已通过"};

    /** CommerCial */
    static JsonObject postOut(Req r, JsonObject p) {
        JsonObject o = J.pick(p, "article_id", "content", "cate_id1", "cate_id2", "reason", "image", "video");
        o.addProperty("share", J.s(p, "share"));
        o.addProperty("status", J.i(p, "status"));
        for (int i = 0; i < STATUS_DESC.length; i += 2) if (STATUS_DESC[i].equals(J.s(p, "status"))) o.addProperty("status_desc", STATUS_DESC[i + 1]);
        o.addProperty("publish_time", J.date((long) J.d(p, "add_time"), "yyyy-MM-dd HH:mm"));
        if (!o.get("image").isJsonArray()) o.add("image", J.a());
        if (!o.get("video").isJsonObject()) o.add("video", J.o("axis", 1, "url", "", "cover", ""));
        JsonArray images = o.getAsJsonArray("image");
        o.addProperty("show_cover", images.size() > 0 ? images.get(0).getAsString() : J.s(o.getAsJsonObject("video"), "cover"));
        o.addProperty("cate_id1_desc", cateName(r, J.s(p, "cate_id1")));
        o.addProperty("cate_id2_desc", cateName(r, J.s(p, "cate_id2")));
        JsonObject g = r.store.goods(J.s(p, "goods_id"));
        JsonObject goods = g == null ? J.o("goods_id", "", "item_id", "", "goods_name", "", "shop_price", "", "exchange_price", "",
                "exchange_integral", "0", "original_img_new", "", "goods_type", "normal", "is_on_sale", "1", "tabs", J.a(), "tags", J.a())
                : ShopApi.item(r, g);
        if (g != null && !J.s(p, "item_id").isEmpty()) goods.addProperty("item_id", J.s(p, "item_id"));
        o.add("goods", goods);
        JsonObject u = r.store.user(J.s(p, "user_id"));
        o.add("user", J.o("user_id", J.s(p, "user_id"), "user_name", u == null ? "PMD用户" : J.s(u, "nickname"),
                "head_pic", u == null ? r.root + "img/head_default.png" : J.s(u, "head_pic")));
        return o;
    }

    private static String cateName(Req r, String id) {
        for (JsonObject c : J.list(r.store.list("community_cates"))) {
            if (J.s(c, "id").equals(id)) return J.s(c, "name");
            JsonObject sub = J.find(J.arr(c, "list"), "id", id);
            if (sub != null) return J.s(sub, "name");
        }
        return "";
    }
}

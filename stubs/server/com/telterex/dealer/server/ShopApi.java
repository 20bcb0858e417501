// Stand-in for the shop's server (not available): home page, goods lists and details, specs,
// categories, brands, coupons, messages, articles, share/QR codes and the update check.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StandInServer s) {
        // ---------------------------------------------------------- home page
        // Banners of a position_id (1 home, 62 overseas, 61 recommend); ad_code is a path the
        // app prefixes with the root itself.
        s.on("api.Adv/index", r -> {
            JsonElement e = J.obj(r.store.data(), "banners").get(r.p("position_id").isEmpty() ? "1" : r.p("position_id"));
            return e == null ? new JsonArray() : e.deepCopy();
        });
        s.on("api.Adv/popup", r -> J.obj(r.store.data(), "popup").deepCopy());
        s.on("api.Index/icon", r -> J.obj(r.store.data(), "icons").deepCopy());
        s.on("api.Index/indexData", r -> {
            JsonObject out = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : J.obj(r.store.data(), "index_data").entrySet()) {
                out.add(e.getKey(), block(r, e.getValue().getAsJsonObject(), 1, 100));
            }
            return out;
        });
        s.on("api.Goods/indexGoods2", r -> {
            JsonObject out = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : J.obj(r.store.data(), "goods_blocks").entrySet()) {
                out.add(e.getKey(), block(r, e.getValue().getAsJsonObject(), r.page(), 10));
            }
            return out;
        });
        s.on("api.Activity/cateActList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : J.list(r.store.list("activities"))) out.add(J.pick(a, "activity_id", "title", "image"));
            return out;
        });
        s.on("api.Activity/cateActGoodsList", r -> {
            JsonObject a = J.find(r.store.list("activities"), "activity_id", r.p("activity_id"));
            if (a == null) throw new ApiError(0, "活动不存在");
            List<JsonObject> goods = byIds(r, J.arr(a, "goods_ids"));
            sort(r, goods);
            return J.o("title", J.s(a, "title"), "goods_list", items(r, goods));
        });
        // Module 1: coupons of the special-price page; modules 2 and 3: its goods (3 is paged).
        s.on("api.Activity/promActivityModule1", r -> {
            JsonObject m = J.obj(J.obj(r.store.data(), "prom_modules"), "1");
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            boolean all = true;
            for (JsonElement id : J.arr(m, "coupon_ids")) {
                JsonObject c = J.find(r.store.list("coupons"), "coupon_id", id.getAsString());
                if (c == null) continue;
                all &= u != null && hasCoupon(r, u, J.s(c, "coupon_id"));
                list.add(couponOut(r, c));
            }
            return J.o("is_open", 1, "title", J.s(m, "title"), "is_received", all ? 1 : 0, "list", list);
        });
        s.on("api.Activity/promActivityModule2", r -> {
            JsonObject m = J.obj(J.obj(r.store.data(), "prom_modules"), "2");
            return J.o("is_open", 1, "title", J.s(m, "title"), "is_received", 0, "list", items(r, byIds(r, J.arr(m, "goods_ids"))));
        });
        s.on("api.Activity/promActivityModule3", r -> {
            JsonObject m = J.obj(J.obj(r.store.data(), "prom_modules"), "3");
            int size = Math.max(1, r.pi("pageNum", 10));
            return J.o("is_open", 1, "title", J.s(m, "title"), "is_received", 0,
                    "list", J.page(J.list(items(r, byIds(r, J.arr(m, "goods_ids")))), r.page(), size));
        });
        s.on("KeyWord/getKeyWord", r -> r.store.list("hot_words").deepCopy());

        // ---------------------------------------------------------- goods lists
        s.on("api.Goods/goodsListNew", r -> {
            List<JsonObject> goods = new ArrayList<>();
            JsonObject coupon = J.find(r.store.list("coupons"), "coupon_id", r.p("coupon_id"));
            for (JsonObject g : shelf(r)) {
                if (!r.p("id").isEmpty() && !inCategory(r, g, r.p("id"))) continue;
                if (!r.p("brand_id").isEmpty() && !r.p("brand_id").equals(J.s(g, "brand_id"))) continue;
                if (!r.p("search").isEmpty() && !J.s(g, "goods_name").contains(r.p("search"))) continue;
                if (coupon != null && !couponFits(r, coupon, g)) continue;
                goods.add(g);
            }
            sort(r, goods);
            return J.o("goods_list", J.page(J.list(items(r, goods)), r.page(), 10));
        });
        s.on("api.Goods/category", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : J.where(r.store.list("categories"), "parent_id", "0")) out.add(J.pick(c, "id", "name"));
            return J.o("list", out);
        });
        s.on("api.Goods/all_category", r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject c : J.where(r.store.list("categories"), "parent_id", "0")) {
                JsonArray menu = new JsonArray();
                for (JsonObject sub : J.where(r.store.list("categories"), "parent_id", J.s(c, "id"))) {
                    JsonObject m = J.pick(sub, "id", "name", "image");
                    m.addProperty("mobile_name", J.s(sub, "name"));
                    m.addProperty("is_abroad", J.i(sub, "is_abroad"));
                    menu.add(m);
                }
                tree.add(J.o("id", J.s(c, "id"), "mobile_name", J.s(c, "name"), "image", J.s(c, "image"), "tmenu", menu));
            }
            return J.o("goods_category_tree", tree);
        });
        s.on("api.Goods/getFlashSalesGoodsList", r -> J.o("goods_list", J.page(J.list(items(r, ofType(r, "flash_sale"))), r.page(), 10)));
        s.on("api.Goods/getGroupBuyGoodsList", r -> J.o("goods_list", J.page(J.list(items(r, ofType(r, "group_buy"))), r.page(), 10)));
        s.on("api.Goods/getSeriesGoodsList", r -> J.o("goods_list",
                J.page(J.list(items(r, byIds(r, r.store.list("series_goods_ids")))), r.page(), 10)));
        s.on("api.Goods/getRecommendGoodsList", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : shelf(r)) {
                if (r.p("prom_id").isEmpty() || r.p("prom_id").equals(J.s(J.obj(g, "prom"), "prom_id"))) goods.add(g);
            }
            return J.o("goods_list", J.page(J.list(items(r, goods)), r.page(), 10));
        });
        s.on("api.Goods/levelGoodsList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : J.list(r.store.list("goods"))) {
                if (J.s(g, "level").equals(r.p("type"))) {
                    out.add(J.pick(g, "goods_id", "goods_name", "original_img_new", "exchange_price", "exchange_integral", "shop_price"));
                }
            }
            return out;
        });
        s.on("api.Goods/abroadCate", r -> J.o("cate_list", r.store.list("abroad_cates").deepCopy()));
        s.on("api.Goods/abroadGoods", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : shelf(r)) {
                if (J.i(g, "abroad") != 1) continue;
                JsonObject cate = J.find(r.store.list("abroad_cates"), "id", r.p("cate_id"));
                if (cate != null && !inCategory(r, g, J.s(cate, "cate_id"))) continue;
                goods.add(g);
            }
            return J.o("goods_list", J.page(J.list(items(r, goods)), r.page(), 10));
        });
        s.on("api.Goods/brandGoods", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : J.list(r.store.list("brands"))) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : shelf(r)) if (J.s(g, "brand_id").equals(J.s(b, "brand_id"))) goods.add(g);
                JsonObject row = b.deepCopy();
                row.add("goods_list", items(r, goods));
                out.add(row);
            }
            return J.o("list", out);
        });
        s.on("api.Goods/iconCate", r -> J.o("list", r.store.list("youxuan_cates").deepCopy()));
        s.on("api.Goods/iconGoods", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : shelf(r)) if (r.p("cate_id").isEmpty() || inCategory(r, g, r.p("cate_id"))) goods.add(g);
            return J.o("goods_list", J.page(J.list(items(r, goods)), r.page(), 10));
        });
        s.on("api.Goods/look_see", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : shelf(r)) {
                if (out.size() < 4 && !J.s(g, "goods_id").equals(r.p("goods_id"))) out.add(item(r, g));
            }
            return out;
        });

        // ---------------------------------------------------------- one goods
        s.on("api.Goods/goodsInfoNew_v2", r -> {
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在或已下架");
            JsonObject u = r.user();
            if (u != null) visit(r, J.s(u, "user_id"), J.s(g, "goods_id"));
            JsonObject item = itemOf(g, r.p("item_id"));
            JsonObject goods = J.pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "exchange_price", "exchange_integral",
                    "integral_pv", "commission", "goods_type", "buy_limit", "is_on_sale", "original_img_new", "tabs", "video");
            goods.addProperty("item_id", item == null ? "0" : J.s(item, "item_id"));
            goods.addProperty("store_count", String.valueOf(stock(g, item)));
            goods.add("goods_images_list", J.arr(g, "images").deepCopy());
            goods.addProperty("goods_content", J.s(g, "content"));
            goods.addProperty("content_url", r.root + "page/goods_" + J.s(g, "goods_id") + ".html");
            goods.add("abroad_freight_process", J.o("url", J.i(g, "abroad") == 1 ? r.root + "page/abroad_freight.html" : ""));
            goods.addProperty("group_goods_num", J.s(J.obj(g, "group_buy"), "group_goods_num"));
            goods.addProperty("limit_num", J.s(g, "buy_limit"));
            goods.addProperty("end_time", J.s(g, "end_time").isEmpty() ? "0" : J.s(g, "end_time"));
            goods.addProperty("now_time", String.valueOf(J.now()));
            goods.addProperty("share_goods_image", J.s(g, "original_img_new"));
            goods.addProperty("share_qr_code", r.root + "img/qr_goods_" + J.s(g, "goods_id") + ".png");
            if (!goods.get("video").isJsonObject()) goods.add("video", J.o("url", "", "cover", ""));
            JsonArray coupons = new JsonArray();
            for (JsonObject c : J.list(r.store.list("coupons"))) {
                if (J.i(c, "use_type") == 1 && !J.s(c, "goods_id").equals(J.s(g, "goods_id")) || expired(c)) continue;
                JsonObject o = couponOut(r, c);
                o.addProperty("is_received", u != null && hasCoupon(r, u, J.s(c, "coupon_id")) ? 1 : 0);
                o.addProperty("is_selected", 0);
                coupons.add(o);
            }
            JsonArray proms = new JsonArray();
            JsonObject prom = J.obj(g, "prom");
            if (!J.s(prom, "prom_id").isEmpty()) {
                proms.add(J.o("title", J.s(prom, "type_value"), "prom_id", J.s(prom, "prom_id"), "type", J.s(prom, "type")));
            }
            boolean enshrined = u != null && hasCollect(r, J.s(u, "user_id"), J.s(g, "goods_id"));
            return J.o("freight_free", "满99元包邮", "is_enshrine", enshrined ? 1 : 0, "coupon", coupons, "promotion", proms, "goods", goods);
        });
        // The chosen item's values are the defaults; goods_spec_price maps "value_value" keys to items.
        s.on("api.Goods/getGoodsSpec", r -> {
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在或已下架");
            JsonObject item = itemOf(g, r.p("item_id"));
            List<String> chosen = new ArrayList<>();
            if (item != null) java.util.Collections.addAll(chosen, J.s(item, "key").split("_"));
            JsonArray specs = new JsonArray();
            for (JsonObject group : J.list(J.arr(g, "spec"))) {
                JsonArray values = new JsonArray();
                for (JsonObject v : J.list(J.arr(group, "type_value"))) {
                    values.add(J.o("item_id", J.s(v, "item_id"), "item", J.s(v, "item"), "is_default", chosen.contains(J.s(v, "item_id")) ? 1 : 0));
                }
                specs.add(J.o("type", J.s(group, "type"), "type_value", values));
            }
            JsonObject prices = new JsonObject();
            for (JsonObject it : J.list(J.arr(g, "items"))) {
                prices.add(J.s(it, "key"), J.o("item_id", J.s(it, "item_id"), "key_name", J.s(it, "key_name"),
                        "price", J.s(g, "exchange_price"), "store_count", J.i(it, "store_count")));
            }
            JsonObject info = J.pick(g, "goods_id", "goods_name", "goods_remark", "exchange_integral", "original_img_new", "goods_type",
                    "shop_price", "exchange_price", "buy_least", "buy_limit");
            info.addProperty("item_id", item == null ? "0" : J.s(item, "item_id"));
            info.addProperty("spec_key_name", item == null ? "" : J.s(item, "key_name"));
            info.addProperty("store_count", String.valueOf(stock(g, item)));
            JsonArray addresses = new JsonArray();
            JsonObject u = r.user();
            JsonObject a = u == null ? null : AccountApi.pickAddress(r, J.s(u, "user_id"), r.p("address_id"));
            if (a != null) addresses.add(AccountApi.addressOut(r, a));
            return J.o("goods_info", info, "goods_spec", specs, "goods_spec_price", prices.toString(), "user_address", addresses);
        });
        s.on("api.Goods/addressGoods", r -> {
            JsonObject u = r.login();
            if (AccountApi.pickAddress(r, J.s(u, "user_id"), r.p("address_id")) == null) return J.o("state", 0, "msg", "请先添加收货地址");
            if (r.store.goods(r.p("goods_id")) == null) return J.o("state", 0, "msg", "商品不存在");
            return J.o("state", 1, "msg", "");
        });
        s.on("api.User/checkUserLevelGoods", r -> {
            JsonObject u = r.login();
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在");
            if (J.i(g, "level") > 0 && J.i(u, "level") >= J.i(g, "level")) {
                throw new ApiError(-11, "您已是" + J.s(u, "level_name") + "，无需购买该升级礼包");
            }
            return J.o("state", 1);
        });
        // Clipboard goods passwords ("PMD_...") made by getGoodsPassword.
        s.on("api.Goods/getGoodsPassword", r -> {
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在");
            String pwd = "PMD_" + Long.toString(Math.abs(r.store.random.nextLong()) % 100000000L, 36).toUpperCase();
            JsonObject sharer = r.store.user(r.p("user_id"));
            if (sharer == null) sharer = r.user();
            r.store.list("goods_passwords").add(J.o("password", pwd, "goods_id", J.s(g, "goods_id"), "item_id", r.p("item_id"),
                    "user_id", J.s(sharer, "user_id")));
            return J.o("password", "復制这段话" + pwd + "打开PMD查看【" + J.s(g, "goods_name") + "】");
        });
        s.on("api.Goods/checkGoodsPassword", r -> {
            String text = r.p("password");
            for (JsonObject p : J.list(r.store.list("goods_passwords"))) {
                if (!text.contains(J.s(p, "password"))) continue;
                JsonObject g = r.store.goods(J.s(p, "goods_id"));
                JsonObject sharer = r.store.user(J.s(p, "user_id"));
                JsonObject goods = item(r, g);
                if (!J.s(p, "item_id").isEmpty()) goods.addProperty("item_id", J.s(p, "item_id"));
                return J.o("state", 1, "msg", "", "data", J.o("goods", goods,
                        "user", J.o("user_id", J.s(sharer, "user_id"), "user_name", J.s(sharer, "nickname"), "head_pic", J.s(sharer, "head_pic"))));
            }
            return J.o("state", 0, "msg", "口令已失效", "data", new JsonObject());
        });
        s.on("api.Goods/collect_goods_new", r -> {
            String uid = r.uid();
            for (String id : r.p("goods_ids").split(",")) {
                if (r.store.goods(id.trim()) != null) AccountApi.collect(r, uid, id.trim());
            }
            return r.ok("已移入收藏", new JsonObject());
        });
        s.on("api.Goods/collect_goods", r -> {
            String uid = r.uid();
            String id = r.p("goods_id", "goods_ids");
            if (r.store.goods(id) == null) throw new ApiError(0, "商品不存在");
            AccountApi.collect(r, uid, id);
            return r.ok("收藏成功", new JsonObject());
        });

        // ---------------------------------------------------------- coupons
        s.on("api.Coupon/userCoupon", r -> {
            JsonObject u = r.login();
            String type = r.p("type").isEmpty() ? "0" : r.p("type");
            JsonArray out = new JsonArray();
            for (JsonObject uc : J.where(r.store.list("user_coupons"), "user_id", J.s(u, "user_id"))) {
                JsonObject c = J.find(r.store.list("coupons"), "coupon_id", J.s(uc, "coupon_id"));
                if (c == null) continue;
                String state = "1".equals(J.s(uc, "status")) ? "1" : expired(c) ? "2" : "0";
                if (state.equals(type)) out.add(couponOut(r, c));
            }
            return out;
        });
        s.on("api.Coupon/couponList", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : J.list(r.store.list("coupons"))) {
                if (expired(c) || J.i(c, "create_num") == 0 && J.s(c, "type_value").contains("4")) continue;
                JsonObject o = couponOut(r, c);
                o.addProperty("is_received", u != null && hasCoupon(r, u, J.s(c, "coupon_id")) ? 1 : 0);
                o.addProperty("create_num", J.i(c, "create_num"));
                o.addProperty("percent", J.i(c, "create_num") == 0 ? "0" : String.valueOf(J.d(c, "send_num") / J.d(c, "create_num")));
                out.add(o);
            }
            return out;
        });
        s.on("api.Coupon/couponReceive", r -> {
            JsonObject u = r.login();
            int got = 0;
            for (String id : r.p("coupon_id").split(",")) {
                JsonObject c = J.find(r.store.list("coupons"), "coupon_id", id.trim());
                if (c == null || hasCoupon(r, u, J.s(c, "coupon_id"))) continue;
                if (expired(c)) throw new ApiError(0, "优惠券已过期");
                if (J.i(c, "create_num") > 0 && J.i(c, "send_num") >= J.i(c, "create_num")) throw new ApiError(0, "优惠券已领完");
                giveCoupon(r, u, J.s(c, "coupon_id"));
                got++;
            }
            if (got == 0) throw new ApiError(0, J.find(r.store.list("coupons"), "coupon_id", r.p("coupon_id").split(",")[0].trim()) == null
                    ? "优惠券不存在" : "您已领取过该优惠券");
            return r.ok("领取成功", new JsonObject());
        });

        // ---------------------------------------------------------- messages, articles, misc
        s.on("api.Message/announce", r -> J.o("list", r.store.list("announces").deepCopy()));
        s.on("api.Message/messageNum", r -> {
            JsonObject u = r.user();
            return J.o("message_num", u == null ? 0 : unread(r, u, "1") + unread(r, u, "2"));
        });
        // Listing type 1 (activities) or 2 (system) marks those messages read.
        s.on("api.Message/messageList", r -> {
            String type = r.p("type").isEmpty() ? "1" : r.p("type");
            if ("3".equals(type)) return J.o("list", r.store.list("problems").deepCopy());
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : J.where(r.store.list("messages"), "type", type)) {
                JsonObject row = m.deepCopy();
                row.remove("type");
                rows.add(row);
                if (u != null) J.arr(u, "read_messages").add(J.s(m, "id"));
            }
            return J.o("list", J.page(rows, r.page(), 10));
        });
        s.on("api.Message/center", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : J.list(r.store.list("message_center"))) {
                JsonObject row = c.deepCopy();
                String id = J.s(c, "id");
                int n = u == null || !("1".equals(id) || "2".equals(id)) ? 0 : unread(r, u, id);
                row.addProperty("num", String.valueOf(n));
                out.add(row);
            }
            return out;
        });
        s.on("api.Message/floatMessage", r -> {
            JsonArray all = r.store.list("float_messages");
            int p = r.page();
            JsonArray rows = J.page(J.list(all), p, 5);
            return J.o("next_page", rows.size() == 0 || p * 5 >= all.size() ? 1 : p + 1, "list", rows.deepCopy());
        });
        // The seeded article popup (article_popup) shows while it is open and the user has not read it.
        s.on("api.Article/userArticlePopup", r -> {
            JsonObject p = J.obj(r.store.data(), "article_popup");
            JsonObject u = r.user();
            boolean read = false;
            if (u != null) for (JsonElement e : J.arr(u, "read_articles")) read |= e.getAsString().equals(J.s(p, "article_id"));
            if (J.i(p, "is_open") != 1 || u == null || read) {
                return J.o("is_open", 0, "is_force", 0, "image", "", "article_url", "", "article_id", "");
            }
            return J.o("is_open", 1, "is_force", J.i(p, "is_force"), "image", J.s(p, "image"),
                    "article_url", r.root + "page/article_" + J.s(p, "article_id") + ".html", "article_id", J.s(p, "article_id"));
        });
        s.on("api.Article/checkPrivacy", r -> {
            for (JsonElement e : r.store.list("privacy_accepted")) {
                if (e.getAsString().equals(r.p("equip_id"))) return J.o("is_open", 0);
            }
            return J.o("is_open", 1);
        });
        s.on("api.Article/updateCheckPrivacy", r -> {
            r.store.list("privacy_accepted").add(r.p("equip_id"));
            return r.ok("已同意", new JsonObject());
        });
        s.on("api.Article/articleDetail", r -> {
            JsonObject a = J.find(r.store.list("protocols"), "article_id", r.p("article_id"));
            if (a == null) throw new ApiError(-11, "文章不存在");
            return J.pick(a, "article_id", "title", "app_content");
        });
        s.on("api.Article/articleCateList", r -> r.store.list("help_center").deepCopy());
        s.on("api.Article/articleListNew", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : J.list(r.store.list("help_articles"))) {
                if (r.p("cate_id").isEmpty() || r.p("cate_id").equals(J.s(a, "cate_id"))) {
                    rows.add(J.o("article_id", J.s(a, "article_id"), "title", J.s(a, "title"),
                            "article_url", r.root + "page/article_" + J.s(a, "article_id") + ".html"));
                }
            }
            return J.o("list", rows);
        });
        s.on("api.Article/userCheckArticle", r -> {
            JsonObject u = r.user();
            if (u != null) J.arr(u, "read_articles").add(r.p("article_id"));
            return J.el(1);
        });
        s.on("api.System/checkUpdate", r -> {
            JsonObject o = J.obj(r.store.data(), "app_update").deepCopy();
            o.addProperty("app_url", r.root + "download/dealer-" + J.s(o, "target_version") + ".apk");
            return o;
        });
        s.on("api.Share/linkShare", r -> {
            JsonObject u = r.login();
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在");
            String url = r.root + "page/share_goods.html?goods_id=" + J.s(g, "goods_id") + "&uid=" + J.s(u, "user_id");
            return J.o("picture", J.s(g, "original_img_new"), "qr_image", r.root + "img/qr_goods_" + J.s(g, "goods_id") + ".png",
                    "original_price", J.s(g, "shop_price"), "price", J.s(g, "exchange_price"), "words_content", J.s(g, "goods_remark"),
                    "member_number", J.s(u, "user_id"), "url", url, "title", J.s(g, "goods_name"), "content", J.s(g, "goods_remark"),
                    "image", J.s(g, "original_img_new"), "integral", J.s(g, "exchange_integral"));
        });
        s.on("api.Share/qrCodeLink", r -> {
            JsonObject u = r.login();
            JsonObject o = J.obj(r.store.data(), "qr_code_link").deepCopy();
            J.obj(o, "share_link").addProperty("url", r.root + "page/invite.html?uid=" + J.s(u, "user_id"));
            return o;
        });
        // Seeded codes: an invitation, a coupon pack and e-currency, each claimable once a user.
        s.on("api.Qrcode/info", r -> {
            JsonObject u = r.login();
            JsonObject q = J.find(r.store.list("qr_codes"), "code", r.p("code"));
            if (q == null) throw new ApiError(0, "无效的二维码");
            if (!J.s(q, "invite").isEmpty()) return J.o("invite", J.s(q, "invite"));
            JsonArray used = J.arr(q, "used_by");
            for (JsonElement e : used) if (e.getAsString().equals(J.s(u, "user_id"))) throw new ApiError(0, "该二维码已领取过");
            used.add(J.s(u, "user_id"));
            if (J.i(q, "reward_type") == 1) {
                JsonArray list = new JsonArray();
                for (JsonElement id : J.arr(q, "coupon_ids")) {
                    JsonObject c = J.find(r.store.list("coupons"), "coupon_id", id.getAsString());
                    if (c == null) continue;
                    giveCoupon(r, u, J.s(c, "coupon_id"));
                    list.add(couponOut(r, c));
                }
                return r.ok("领取成功", J.o("invite", "", "reward_type", 1, "electronic", "0",
                        "coupon", J.o("count", list.size(), "list", list)));
            }
            MoneyApi.move(r, u, "user_electronic", J.d(q, "electronic"), "扫码领取", "5");
            return r.ok("领取成功", J.o("invite", "", "reward_type", 2, "electronic", J.s(q, "electronic"),
                    "coupon", J.o("count", 0, "list", J.a())));
        });

        // ---------------------------------------------------------- demo screens (module "api")
        s.on("index/recommend", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : shelf(r)) {
                out.add(J.o("market_price", J.s(g, "shop_price"), "ispv_diplay", 0, "goods_id", J.i(g, "goods_id"),
                        "goods_name", J.s(g, "goods_name"), "shop_price", J.s(g, "shop_price"), "cost_price", J.s(g, "exchange_price"),
                        "cat_id3", J.i(g, "cat_id"), "pv", J.d(g, "integral_pv"), "original_img", J.s(g, "original_img_new"),
                        "goods_remark", J.s(g, "goods_remark")));
            }
            return J.page(J.list(out), r.page(), Math.max(1, r.pi("pageNum", 10)));
        });
        s.on("index/homePage", r -> {
            JsonArray banners = new JsonArray();
            for (JsonObject b : J.list(J.arr(J.obj(r.store.data(), "banners"), "1"))) banners.add(J.o("ad_code", J.s(b, "ad_code")));
            return J.o("banner", banners);
        });
        s.on("index/get_text", r -> J.o("text", "PMD"));
    }

    // ------------------------------------------------------------------ goods helpers

    /** Goods on sale, without the member upgrade packages. */
    static List<JsonObject> shelf(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.list(r.store.list("goods"))) {
            if ("1".equals(J.s(g, "is_on_sale")) && J.i(g, "level") == 0) out.add(g);
        }
        return out;
    }

    private static List<JsonObject> ofType(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : shelf(r)) if (type.equals(J.s(g, "goods_type"))) out.add(g);
        return out;
    }

    private static List<JsonObject> byIds(Req r, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject g = r.store.goods(id.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    /** A seeded block ({image, goods_ids}) with goods_ids turned into goods_list. */
    private static JsonObject block(Req r, JsonObject b, int page, int size) {
        JsonObject o = b.deepCopy();
        if (o.has("goods_ids")) {
            o.remove("goods_ids");
            o.add("goods_list", J.page(J.list(items(r, byIds(r, J.arr(b, "goods_ids")))), page, size));
        }
        return o;
    }

    static boolean inCategory(Req r, JsonObject g, String cateId) {
        String cat = J.s(g, "cat_id");
        if (cat.equals(cateId)) return true;
        JsonObject c = J.find(r.store.list("categories"), "id", cat);
        return c != null && J.s(c, "parent_id").equals(cateId);
    }

    private static void sort(Req r, List<JsonObject> goods) {
        final String key = r.p("sort");
        if (!key.matches("sales_sum|shop_price|goods_id")) return;
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> J.d(g, key));
        goods.sort("desc".equalsIgnoreCase(r.p("sort_asc")) ? c.reversed() : c);
    }

    /** The item (spec combination) asked for, else the first in stock, else the first; null when the goods has none. */
    static JsonObject itemOf(JsonObject g, String itemId) {
        List<JsonObject> items = J.list(J.arr(g, "items"));
        for (JsonObject it : items) if (J.s(it, "item_id").equals(itemId)) return it;
        for (JsonObject it : items) if (J.i(it, "store_count") > 0) return it;
        return items.isEmpty() ? null : items.get(0);
    }

    /** Stock of all items together (or of the goods when it has no items). */
    static int totalStock(JsonObject g) {
        if (J.arr(g, "items").size() == 0) return J.i(g, "store_count");
        int n = 0;
        for (JsonObject it : J.list(J.arr(g, "items"))) n += J.i(it, "store_count");
        return n;
    }

    static int stock(JsonObject g, JsonObject item) {
        return item != null ? J.i(item, "store_count") : J.i(g, "store_count");
    }

    /** A goods as the list screens read it. */
    static JsonObject item(Req r, JsonObject g) {
        JsonObject o = J.pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "exchange_price", "exchange_integral",
                "original_img_new", "goods_type", "is_on_sale", "tabs", "tags", "cat_id", "sales_sum");
        JsonObject item = itemOf(g, "");
        o.addProperty("item_id", item == null ? "0" : J.s(item, "item_id"));
        o.addProperty("store_count", String.valueOf(totalStock(g)));
        o.addProperty("image", J.s(g, "original_img_new"));
        o.addProperty("video", J.s(J.obj(g, "video"), "url"));
        o.addProperty("video_cover", J.s(J.obj(g, "video"), "cover"));
        if (g.has("group_buy")) o.add("group_buy", J.obj(g, "group_buy").deepCopy());
        return o;
    }

    static JsonArray items(Req r, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) out.add(item(r, g));
        return out;
    }

    private static void visit(Req r, String uid, String goodsId) {
        for (JsonObject v : J.where(r.store.list("visits"), "user_id", uid)) {
            if (goodsId.equals(J.s(v, "goods_id"))) J.remove(r.store.list("visits"), v);
        }
        r.store.list("visits").add(J.o("visit_id", r.store.nextId("visit"), "user_id", uid, "goods_id", goodsId, "visittime", J.now()));
    }

    private static boolean hasCollect(Req r, String uid, String goodsId) {
        for (JsonObject c : J.where(r.store.list("collects"), "user_id", uid)) if (goodsId.equals(J.s(c, "goods_id"))) return true;
        return false;
    }

    // ------------------------------------------------------------------ coupon helpers

    static boolean expired(JsonObject c) {
        return J.s(c, "use_end_time").replace('.', '-').compareTo(J.today()) < 0;
    }

    static boolean hasCoupon(Req r, JsonObject u, String couponId) {
        for (JsonObject uc : J.where(r.store.list("user_coupons"), "user_id", J.s(u, "user_id"))) {
            if (couponId.equals(J.s(uc, "coupon_id"))) return true;
        }
        return false;
    }

    static void giveCoupon(Req r, JsonObject u, String couponId) {
        JsonObject c = J.find(r.store.list("coupons"), "coupon_id", couponId);
        if (c == null) return;
        c.addProperty("send_num", J.i(c, "send_num") + 1);
        r.store.list("user_coupons").add(J.o("id", r.store.nextId("user_coupon"), "user_id", J.s(u, "user_id"),
                "coupon_id", couponId, "status", "0", "order_id", ""));
    }

    /** Whether a coupon applies to a goods (use_type 1 one goods, 2 one category, else all). */
    static boolean couponFits(Req r, JsonObject c, JsonObject g) {
        int type = J.i(c, "use_type");
        if (type == 1) return J.s(c, "goods_id").equals(J.s(g, "goods_id"));
        if (type == 2) return inCategory(r, g, J.s(c, "cate_id"));
        return true;
    }

    /** A coupon as the coupon screens read it (GiftVoucherList / VoucherCenter / Coupon). */
    static JsonObject couponOut(Req r, JsonObject c) {
        JsonObject o = J.pick(c, "coupon_id", "title", "name", "money", "condition", "content", "desc", "use_type_desc",
                "type_value", "goods_id", "cate_id", "use_start_time", "use_end_time");
        o.addProperty("use_type", J.i(c, "use_type"));
        JsonObject g = r.store.goods(J.s(c, "goods_id"));
        String img = g == null ? "" : J.s(g, "original_img_new");
        o.addProperty("original_img_new", img);
        o.add("goods_list", img.isEmpty() ? J.a() : J.a(J.o("original_img_new", img)));
        return o;
    }

    private static int unread(Req r, JsonObject u, String type) {
        java.util.Set<String> read = new java.util.HashSet<>();
        for (JsonElement e : J.arr(u, "read_messages")) read.add(e.getAsString());
        int n = 0;
        for (JsonObject m : J.where(r.store.list("messages"), "type", type)) if (!read.contains(J.s(m, "id"))) n++;
        return n;
    }
}

// Stand-in for the shop's server (not available): the cart, order preview and creation, the
// order list and its actions, logistics, payment (third-party payment answers unpaid) and after-sales.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    private static final String[] STATUS_TITLES = {"-2", "已取消", "-1", "审核未通过", "0", "审核中", "1", "处理中",
            "2", "买家已寄回", "3", "商家已收货", "4", "换货完成", "5", "退款完成", "7", "待买家寄回"};

    static void register(StandInServer s) {
        // ---------------------------------------------------------- cart
        s.on("api.Cart/getCartNum", r -> {
            JsonObject u = r.user();
            int n = 0;
            if (u != null) for (JsonObject l : J.where(r.store.list("cart"), "user_id", J.s(u, "user_id"))) n += J.i(l, "goods_num");
            return J.el(n);
        });
        s.on("api.Cart/ajaxAddCart", r -> {
            String uid = r.uid();
            int num = Math.max(1, r.pi("goods_num", 1));
            String payType = "2".equals(r.p("type")) ? "2" : "1";
            addToCart(r, uid, r.p("goods_id"), r.p("item_id"), num, payType);
            return r.ok("加入购物车成功", new JsonObject());
        });
        s.on("api.Cart/changeNumNew", r -> {
            JsonObject line = ownLine(r, r.uid(), r.p("cart_id"));
            int num = r.pi("cart_num", 0);
            if (num < 1) throw new ApiError(0, "数量不能小于1");
            JsonObject g = r.store.goods(J.s(line, "goods_id"));
            checkQuantity(g, ShopApi.itemOf(g, J.s(line, "item_id")), num);
            line.addProperty("goods_num", num);
            return r.ok("修改成功", new JsonObject());
        });
        s.on("api.Cart/indexNew_v2", r -> {
            String uid = r.uid();
            List<JsonObject> pmd = new ArrayList<>(), abroad = new ArrayList<>(), invalid = new ArrayList<>();
            for (JsonObject l : J.where(r.store.list("cart"), "user_id", uid)) {
                JsonObject g = r.store.goods(J.s(l, "goods_id"));
                if (g == null) continue;
                if (!valid(g, l)) invalid.add(l);
                else if (J.i(g, "abroad") == 1) abroad.add(l);
                else pmd.add(l);
            }
            JsonArray dead = new JsonArray();
            for (JsonObject l : invalid) dead.add(cartGoods(r, l));
            return J.o("pmd_list", section(r, pmd, "保税仓发货"), "abroad_list", section(r, abroad, "跨境商品"),
                    "invalid_list", J.o("cart_num", invalid.size(), "cart_title", "失效商品", "prom_title", "",
                            "prom_title_data", J.a(), "goods_list", J.a(), "goods", dead));
        });
        s.on("api.Cart/indexNew", r -> {
            String uid = r.uid();
            JsonArray goods = new JsonArray(), dead = new JsonArray();
            for (JsonObject l : J.where(r.store.list("cart"), "user_id", uid)) {
                JsonObject g = r.store.goods(J.s(l, "goods_id"));
                if (g == null) continue;
                if (valid(g, l)) goods.add(cartGoods(r, l));
                else dead.add(cartGoods(r, l));
            }
            return J.o("cart_num", goods.size(), "cart_list", J.o("type_value", "", "goods", goods), "promList", J.a(),
                    "invalid_list", dead, "look_see", J.a());
        });
        s.on("api.Cart/calcCartPrice", r -> {
            JsonObject u = r.login();
            List<JsonObject> lines = new ArrayList<>();
            String[] ids = split(r.p("cart_ids")), nums = split(r.p("cart_num"));
            for (int i = 0; i < ids.length; i++) {
                JsonObject l = ownLine(r, J.s(u, "user_id"), ids[i]).deepCopy();
                if (i < nums.length && nums[i].matches("\\d+")) l.addProperty("goods_num", Integer.parseInt(nums[i]));
                lines.add(l);
            }
            return calc(r, u, lines, "商品合计");
        });
        s.on("api.Cart/checkCartGoods", r -> {
            JsonObject u = r.login();
            List<JsonObject> pmd = new ArrayList<>(), abroad = new ArrayList<>();
            for (String id : split(r.p("cart_ids"))) {
                JsonObject l = ownLine(r, J.s(u, "user_id"), id);
                if (J.i(r.store.goods(J.s(l, "goods_id")), "abroad") == 1) abroad.add(l);
                else pmd.add(l);
            }
            if (pmd.isEmpty() && abroad.isEmpty()) throw new ApiError(0, "请选择商品");
            if (!pmd.isEmpty() && !abroad.isEmpty()) {
                return J.o("state", "2", "data", J.a(calc(r, u, pmd, "保税仓商品"), calc(r, u, abroad, "跨境商品")));
            }
            return J.o("state", "1", "data", J.a(calc(r, u, pmd.isEmpty() ? abroad : pmd, "商品合计")));
        });
        s.on("api.Cart/delete", r -> {
            String uid = r.uid();
            List<String> ids = new ArrayList<>();
            JsonElement body = r.json.get("cart_ids");
            if (body != null && body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) ids.add(e.getAsString());
            for (String id : split(r.p("cart_ids"))) ids.add(id);
            if (ids.isEmpty()) throw new ApiError(0, "请选择要删除的商品");
            for (String id : ids) {
                JsonObject l = J.find(r.store.list("cart"), "cart_id", id.trim());
                if (l != null && uid.equals(J.s(l, "user_id"))) J.remove(r.store.list("cart"), l);
            }
            return r.ok("删除成功", new JsonObject());
        });

        // ---------------------------------------------------------- ordering
        s.on("api.Order/orderBeforeInfo", r -> {
            JsonObject u = r.login();
            if (J.i(J.obj(u, "need_bind_phone"), "status") == 1) throw new ApiError(-998, "请先绑定手机号");
            return quote(r, u, lines(r, u), false).get("out");
        });
        s.on("api.Order/orderBeforeInfo2", r -> {
            JsonObject u = r.login();
            return quote(r, u, lines(r, u), false).get("out");
        });
        // Pays at once with points and e-currency (balance); the rest stays to pay (WAITPAY).
        s.on("api.Order/createOrder", r -> {
            JsonObject u = r.login();
            List<JsonObject> lines = lines(r, u);
            AccountApi.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject q = quote(r, u, lines, true);
            JsonObject out = q.getAsJsonObject("out");
            JsonObject addr = q.getAsJsonObject("address");
            if (addr == null) throw new ApiError(0, "请选择收货地址");
            String uid = J.s(u, "user_id");
            String orderId = r.store.nextId("order");
            JsonArray goods = new JsonArray();
            double pv = 0;
            for (JsonObject l : lines) {
                JsonObject g = r.store.goods(J.s(l, "goods_id"));
                JsonObject item = ShopApi.itemOf(g, J.s(l, "item_id"));
                int num = J.i(l, "goods_num");
                if (item != null) item.addProperty("store_count", J.i(item, "store_count") - num);
                else g.addProperty("store_count", J.i(g, "store_count") - num);
                g.addProperty("sales_sum", J.i(g, "sales_sum") + num);
                pv += J.d(g, "integral_pv") * num;
                boolean cash = "2".equals(J.s(l, "pay_type"));
                goods.add(J.o("rec_id", r.store.nextId("rec"), "goods_id", J.s(g, "goods_id"), "goods_sn", "SN" + J.s(g, "goods_id"),
                        "item_id", item == null ? "0" : J.s(item, "item_id"), "goods_name", J.s(g, "goods_name"),
                        "spec_key_name", item == null ? "" : J.s(item, "key_name"), "goods_num", num,
                        "exchange_price", cash ? J.s(g, "shop_price") : J.s(g, "exchange_price"),
                        "exchange_integral", cash ? "0" : J.s(g, "exchange_integral"), "original_img_new", J.s(g, "original_img_new"),
                        "can_return", 0));
                if (!J.s(l, "cart_id").isEmpty()) J.remove(r.store.list("cart"), J.find(r.store.list("cart"), "cart_id", J.s(l, "cart_id")));
            }
            double electronic = J.d(out, "electronic_price");
            int points = J.i(out, "pay_points");
            if (electronic > 0) MoneyApi.move(r, u, "user_electronic", -electronic, "订单抵扣", "1");
            if (points > 0) MoneyApi.points(r, u, -points, "订单消费");
            String couponId = q.get("coupon_id").getAsString();
            if (!couponId.isEmpty()) {
                for (JsonObject uc : J.where(r.store.list("user_coupons"), "user_id", uid)) {
                    if (couponId.equals(J.s(uc, "coupon_id")) && "0".equals(J.s(uc, "status"))) {
                        uc.addProperty("status", "1");
                        uc.addProperty("order_id", orderId);
                        break;
                    }
                }
            }
            long now = J.now();
            JsonObject order = J.o("order_id", orderId, "order_sn", J.date(now, "yyyyMMddHHmmss") + orderId, "user_id", uid,
                    "order_type", 1, "order_status_code", "WAITPAY", "pay_status", 0, "pay_code", "", "pay_name", "",
                    "goods", goods, "address", addr.deepCopy(), "goods_price", J.s(out, "goods_fee"),
                    "shipping_price", J.s(out, "shipping_price"), "coupon_price", J.s(out, "coupon_price"), "coupon_id", couponId,
                    "prom_price", J.s(out, "prom_price"), "electronic_price", J.money(electronic), "pay_points", String.valueOf(points),
                    "order_amount", J.s(out, "order_amount"), "total_amount", J.money(J.d(out, "goods_fee") + J.d(out, "shipping_price")),
                    "order_pv", J.money(pv), "weight", "0.00", "delivery_type", "1", "add_time", now, "pay_time", 0,
                    "shipping_time", 0, "confirm_time", 0, "transaction_id", "", "id_card", r.p("id_card"));
            r.store.list("orders").add(order);
            if (J.d(out, "order_amount") <= 0) {
                markPaid(order, electronic > 0 ? "圃币支付" : "积分支付");
                r.status = 11;
                r.msg = "支付成功";
            } else {
                r.msg = "订单提交成功";
            }
            return J.o("order_id", orderId, "order_sn", J.s(order, "order_sn"), "order_amount", J.s(order, "order_amount"));
        });
        s.on("api.Order/orderPayment", r -> {
            String uid = r.uid();
            JsonObject o = J.find(r.store.list("orders"), "order_sn", r.p("order_sn"));
            if (o == null || !uid.equals(J.s(o, "user_id"))) throw new ApiError(0, "订单不存在");
            if (!"WAITPAY".equals(J.s(o, "order_status_code"))) throw new ApiError(0, "该订单无需支付");
            return J.o("order_id", J.s(o, "order_id"), "order_sn", J.s(o, "order_sn"), "order_amount", J.s(o, "order_amount"));
        });
        s.on("api.Order/orderPayStatus", r -> {
            JsonObject o = ownOrder(r, r.uid(), r.p("order_id"));
            JsonObject a = J.obj(o, "address");
            // A paid order that holds the SVIP upgrade package (level 3 goods) has made the buyer an SVIP.
            boolean svip = false;
            for (JsonObject g : J.list(J.arr(o, "goods"))) {
                JsonObject goods = r.store.goods(J.s(g, "goods_id"));
                svip |= J.i(o, "pay_status") == 1 && goods != null && J.i(goods, "level") == 3;
            }
            return J.o("pay_status", J.i(o, "pay_status"), "consignee", J.s(a, "consignee"), "mobile", J.s(a, "mobile"),
                    "province_name", J.s(a, "province_name"), "city_name", J.s(a, "city_name"), "district_name", J.s(a, "district_name"),
                    "address", J.s(a, "address"), "order_amount", J.s(o, "order_amount"),
                    "coupon", J.o("have_coupon", 0, "coupon_name", "", "user_type_name", ""),
                    "action_after_pay", J.o("update_jpush_tags", J.a(), "svip_tips", J.o("is_svip", svip ? 1 : 0, "tips", svip ? "恭喜您成为SVIP会员，立即申请金卡吧" : "")));
        });
        s.on("api.Payment/payList", r -> {
            ownOrder(r, r.uid(), r.p("order_id"));
            return J.o("list", r.store.list("pay_list").deepCopy());
        });
        // Third-party payment is a billing service: parameters no wallet can complete, order stays unpaid.
        s.on("api.Pay/getCode", r -> {
            JsonObject o = ownOrder(r, r.uid(), r.p("order_id"));
            if (!"WAITPAY".equals(J.s(o, "order_status_code"))) throw new ApiError(0, "该订单无需支付");
            String nonce = Long.toHexString(r.store.random.nextLong());
            return r.ok("请在支付应用中完成支付", J.o("sign_code", J.o("payInfo", "standin-unpaid-" + J.s(o, "order_sn")),
                    "appid", "wx-standin", "partnerid", "0", "prepayid", "standin-" + J.s(o, "order_sn"), "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(J.now()), "sign", "standin"));
        });
        s.on("api.Order/getOrderNum", r -> {
            JsonObject u = r.user();
            Map<String, Integer> n = new LinkedHashMap<>();
            for (String k : new String[]{"WAITPAY", "WAITSEND", "WAITRECEIVE", "FINISH"}) n.put(k, 0);
            int ret = 0;
            if (u != null) {
                for (JsonObject o : J.where(r.store.list("orders"), "user_id", J.s(u, "user_id"))) {
                    String code = J.s(o, "order_status_code");
                    if (n.containsKey(code)) n.put(code, n.get(code) + 1);
                }
                for (JsonObject a : J.where(r.store.list("returns"), "user_id", J.s(u, "user_id"))) {
                    int st = J.i(a, "status");
                    if (st >= 0 && st <= 3 || st == 7) ret++;
                }
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Integer> e : n.entrySet()) o.addProperty(e.getKey(), e.getValue());
            o.addProperty("RETURN", ret);
            return o;
        });

        // ---------------------------------------------------------- my orders
        s.on("api.Order/order_list_new", r -> {
            String uid = r.uid();
            String type = r.p("type").isEmpty() ? "ALL" : r.p("type");
            String key = r.p("search_key");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : AccountApi.reverse(J.where(r.store.list("orders"), "user_id", uid))) {
                if (!"ALL".equals(type) && !type.equals(J.s(o, "order_status_code"))) continue;
                if (!key.isEmpty() && !J.s(o, "order_sn").contains(key) && !J.s(o, "goods").contains(key)) continue;
                int total = 0;
                JsonArray goods = new JsonArray();
                for (JsonObject g : J.list(J.arr(o, "goods"))) {
                    total += J.i(g, "goods_num");
                    goods.add(J.pick(g, "original_img_new", "goods_name", "spec_key_name", "exchange_price", "goods_num"));
                }
                long left = "WAITPAY".equals(J.s(o, "order_status_code")) ? Math.max(0, (long) J.d(o, "add_time") + 1800 - J.now()) : 0;
                JsonObject info = J.pick(o, "order_id", "order_sn", "order_type", "order_amount", "shipping_price", "order_status_code", "delivery_type");
                info.addProperty("total_num", total);
                info.addProperty("pay_dead_time", left);
                rows.add(J.o("order_info", info, "order_goods", goods));
            }
            return J.page(rows, r.page(), 10);
        });
        s.on("api.Order/order_detail_new", r -> {
            JsonObject o = ownOrder(r, r.uid(), r.p("order_id", "id"));
            JsonObject out = J.pick(o, "order_id", "order_sn", "order_status_code", "order_type", "delivery_type", "pay_code",
                    "weight", "shipping_price", "goods_price", "order_amount", "coupon_price", "prom_price", "electronic_price",
                    "pay_points", "total_amount", "order_pv", "transaction_id", "add_time", "pay_time", "shipping_time", "confirm_time");
            for (String k : new String[]{"add_time", "pay_time", "shipping_time", "confirm_time"}) out.addProperty(k, String.valueOf((long) J.d(o, k)));
            out.addProperty("order_type_tips", J.i(o, "order_type") == 5 ? "乐活豆兑换订单不支持售后" : "");
            JsonObject d = J.pick(J.obj(o, "address"), "consignee", "mobile", "province_name", "city_name", "district_name", "town_name", "address");
            long shipped = (long) J.d(o, "shipping_time");
            d.addProperty("auto_confirm_time", String.valueOf(shipped > 0 ? shipped + 10 * 86400 : 0));
            out.add("delivery", d);
            JsonArray goods = new JsonArray();
            for (JsonObject g : J.list(J.arr(o, "goods"))) {
                JsonObject row = J.pick(g, "rec_id", "goods_name", "spec_key_name", "goods_num", "exchange_price", "original_img_new");
                row.addProperty("can_return", J.i(g, "can_return"));
                row.add("gift_goods", J.a());
                goods.add(row);
            }
            out.add("goods", goods);
            out.add("gift_list", J.a());
            return out;
        });
        s.on("api.Order/cancel_order", r -> {
            JsonObject u = r.login();
            JsonObject o = ownOrder(r, J.s(u, "user_id"), r.p("id", "order_id"));
            // Unpaid, or paid and not shipped yet (not a 乐活豆 exchange): the app offers cancel for both.
            String code = J.s(o, "order_status_code");
            if (!"WAITPAY".equals(code) && !("WAITSEND".equals(code) && J.i(o, "order_type") != 5)) {
                throw new ApiError(0, "该订单不能取消");
            }
            o.addProperty("order_status_code", "CANCEL");
            for (JsonObject g : J.list(J.arr(o, "goods"))) {
                JsonObject goods = r.store.goods(J.s(g, "goods_id"));
                if (goods == null) continue;
                JsonObject item = J.find(J.arr(goods, "items"), "item_id", J.s(g, "item_id"));
                if (item != null) item.addProperty("store_count", J.i(item, "store_count") + J.i(g, "goods_num"));
                else goods.addProperty("store_count", J.i(goods, "store_count") + J.i(g, "goods_num"));
            }
            if (J.d(o, "electronic_price") > 0) MoneyApi.move(r, u, "user_electronic", J.d(o, "electronic_price"), "取消订单退回", "1");
            if (J.i(o, "pay_points") > 0) MoneyApi.points(r, u, J.i(o, "pay_points"), "取消订单退回");
            for (JsonObject uc : J.where(r.store.list("user_coupons"), "order_id", J.s(o, "order_id"))) {
                uc.addProperty("status", "0");
                uc.addProperty("order_id", "");
            }
            return r.ok("订单已取消", new JsonObject());
        });
        s.on("api.Order/del_order", r -> {
            JsonObject o = ownOrder(r, r.uid(), r.p("order_id", "id"));
            String code = J.s(o, "order_status_code");
            if (!"CANCEL".equals(code) && !"FINISH".equals(code)) throw new ApiError(0, "该订单不能删除");
            J.remove(r.store.list("orders"), o);
            return r.ok("订单已删除", new JsonObject());
        });
        s.on("api.Order/order_confirm", r -> {
            JsonObject o = ownOrder(r, r.uid(), r.p("order_id", "id"));
            if (!"WAITRECEIVE".equals(J.s(o, "order_status_code"))) throw new ApiError(0, "该订单不能确认收货");
            o.addProperty("order_status_code", "FINISH");
            o.addProperty("confirm_time", J.now());
            return r.ok("确认收货成功", new JsonObject());
        });
        // SeparateShipment (order_goods_num, delivery[]) and, for one parcel (doc_id, else the first),
        // LogisticsInformation (original_img_new, status, order_sn, invoice_no, official_phone, address, express[]).
        s.on("api.Order/express", r -> {
            String uid = r.uid();
            JsonObject o = null;
            if (!r.p("order_id").isEmpty()) o = ownOrder(r, uid, r.p("order_id"));
            else {
                for (JsonObject x : J.where(r.store.list("orders"), "user_id", uid)) {
                    if (J.s(x, "goods").contains("\"rec_id\":\"" + r.p("rec_id") + "\"")
                            || J.find(J.arr(x, "express"), "doc_id", r.p("doc_id", "rec_id")) != null) o = x;
                }
            }
            if (o == null || J.arr(o, "express").size() == 0) throw new ApiError(0, "暂无物流信息");
            JsonArray delivery = new JsonArray();
            for (JsonObject d : J.list(J.arr(o, "express"))) {
                JsonArray traces = J.arr(d, "traces");
                String latest = traces.size() == 0 ? "" : J.s(traces.get(0).getAsJsonObject(), "status");
                delivery.add(J.o("doc_id", J.s(d, "doc_id"), "status", J.s(d, "status"), "shipping_name", J.s(d, "shipping_name"),
                        "invoice_no", J.s(d, "invoice_no"), "express", J.o("status", latest), "original_img_new", J.s(d, "original_img_new")));
            }
            // A parcel of a split shipment comes as rec_id (its doc_id, SeparateLogisticsActivity).
            JsonObject one = J.find(J.arr(o, "express"), "doc_id", r.p("doc_id", "rec_id"));
            if (one == null) one = J.list(J.arr(o, "express")).get(0);
            JsonObject a = J.obj(o, "address");
            int goodsNum = 0;
            for (JsonObject g : J.list(J.arr(o, "goods"))) goodsNum += J.i(g, "goods_num");
            return J.o("order_goods_num", goodsNum, "delivery", delivery, "original_img_new", J.s(one, "original_img_new"),
                    "status", J.s(one, "state_desc"), "order_sn", J.s(o, "order_sn"), "invoice_no", J.s(one, "invoice_no"),
                    "shipping_name", J.s(one, "shipping_name"), "official_phone", J.s(one, "official_phone"),
                    "address", J.s(a, "province_name") + J.s(a, "city_name") + J.s(a, "district_name") + J.s(a, "address"),
                    "express", J.arr(one, "traces").deepCopy());
        });

        // ---------------------------------------------------------- after-sales
        s.on("api.Order/return_goods_new", r -> {
            JsonObject u = r.login();
            String uid = J.s(u, "user_id");
            JsonObject[] found = findRec(r, uid, r.p("rec_id"));
            JsonObject o = found[0], g = found[1];
            double price = J.d(g, "exchange_price") * J.i(g, "goods_num");
            int integral = J.i(g, "exchange_integral") * J.i(g, "goods_num");
            if (!r.post()) {
                JsonObject og = J.o("rec_id", J.i(g, "rec_id"), "goods_id", J.i(g, "goods_id"), "goods_sn", J.s(g, "goods_sn"),
                        "goods_name", J.s(g, "goods_name"), "spec_key_name", J.s(g, "spec_key_name"), "item_id", J.i(g, "item_id"),
                        "original_img_new", J.s(g, "original_img_new"));
                JsonObject info = J.obj(r.store.data(), "return_info");
                return J.o("order_goods", og, "return_address", J.s(info, "return_address"), "return_price", J.money(price),
                        "return_electronic", "0.00", "return_integral", String.valueOf(integral),
                        "return_reason", J.arr(info, "return_reason").deepCopy(), "return_contact", J.s(info, "return_contact"),
                        "return_mobile", J.s(info, "return_mobile"));
            }
            if (J.i(g, "can_return") != 1) throw new ApiError(0, "该商品不能申请售后");
            if (r.p("return_reason").isEmpty()) throw new ApiError(0, "请选择售后原因");
            String type = r.p("type").matches("[012]") ? r.p("type") : "0";
            if ("0".equals(type) && r.p("is_receive").isEmpty()) throw new ApiError(0, "请选择收货状态");
            JsonArray voucher = new JsonArray();
            for (String v : r.p("voucher").split(",")) if (!v.trim().isEmpty()) voucher.add(v.trim());
            String id = r.store.nextId("return");
            r.store.list("returns").add(J.o("return_id", id, "user_id", uid, "order_id", J.s(o, "order_id"), "rec_id", J.s(g, "rec_id"),
                    "type", Integer.parseInt(type), "status", 0, "is_receive", r.p("is_receive"), "return_reason", r.p("return_reason"),
                    "describe", r.p("describe"), "voucher", voucher, "addtime", J.now(), "refund_time", 0,
                    "return_price", J.money(price), "return_electronic", "0.00", "return_integral", String.valueOf(integral),
                    "express_name", "", "express_sn", ""));
            g.addProperty("can_return", 0);
            return r.ok("申请已提交", J.o("return_id", id));
        });
        s.on("api.Order/return_goods_info_new", r -> {
            JsonObject a = ownReturn(r, r.uid(), r.p("return_id", "id"));
            if (r.post()) {
                int st = J.i(a, "status");
                if (st != 1 && st != 7) throw new ApiError(0, "当前状态不能填写物流信息");
                if (r.p("express_name").isEmpty() || r.p("express_sn").isEmpty()) throw new ApiError(0, "请填写物流公司和快递单号");
                a.addProperty("express_name", r.p("express_name"));
                a.addProperty("express_sn", r.p("express_sn"));
                a.addProperty("status", 2);
                return r.ok("提交成功", new JsonObject());
            }
            JsonObject[] found = findRec(r, J.s(a, "user_id"), J.s(a, "rec_id"));
            JsonObject info = J.obj(r.store.data(), "return_info");
            JsonObject out = J.pick(a, "return_id", "return_price", "return_electronic", "return_integral", "return_reason", "voucher");
            out.addProperty("type", J.i(a, "type"));
            out.addProperty("status", J.i(a, "status"));
            out.addProperty("return_title", statusTitle(J.i(a, "status")));
            out.addProperty("return_desc", J.s(a, "describe"));
            out.addProperty("addtime", (long) J.d(a, "addtime"));
            out.addProperty("refund_time", (long) J.d(a, "refund_time"));
            out.addProperty("pay_name", J.s(found[0], "pay_name"));
            out.addProperty("goods_num", J.s(found[1], "goods_num"));
            out.addProperty("order_sn", J.s(found[0], "order_sn"));
            out.addProperty("return_contact", J.s(info, "return_contact"));
            out.addProperty("return_mobile", J.s(info, "return_mobile"));
            out.addProperty("return_address", J.s(info, "return_address"));
            out.add("order_goods", J.pick(found[1], "goods_name", "spec_key_name", "original_img_new"));
            return out;
        });
        s.on("api.Order/return_goods_cancel", r -> {
            String uid = r.uid();
            JsonObject a = ownReturn(r, uid, r.p("id", "return_id"));
            int st = J.i(a, "status");
            if (st != 0 && st != 1 && st != 7) throw new ApiError(0, "当前状态不能撤销申请");
            a.addProperty("status", -2);
            JsonObject[] found = findRec(r, uid, J.s(a, "rec_id"));
            found[1].addProperty("can_return", 1);
            return r.ok("已撤销申请", new JsonObject());
        });
        s.on("api.Order/return_goods_list_new", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String uid = r.uid();
            for (JsonObject a : AccountApi.reverse(J.where(r.store.list("returns"), "user_id", uid))) {
                JsonObject[] found = findRec(r, uid, J.s(a, "rec_id"));
                JsonObject row = J.pick(found[1], "goods_name", "spec_key_name", "goods_num", "original_img_new");
                row.addProperty("return_id", J.s(a, "return_id"));
                row.addProperty("order_id", J.s(a, "order_id"));
                row.addProperty("return_type", J.i(a, "type"));
                row.addProperty("return_status", J.i(a, "status"));
                rows.add(row);
            }
            return J.page(rows, r.page(), 10);
        });
        s.on("api.Order/del_refund_goods", r -> {
            JsonObject a = ownReturn(r, r.uid(), r.p("id", "return_id"));
            int st = J.i(a, "status");
            if (st != -2 && st != -1 && st != 4 && st != 5) throw new ApiError(0, "售后处理中，不能删除");
            J.remove(r.store.list("returns"), a);
            return r.ok("删除成功", new JsonObject());
        });
    }

    // ------------------------------------------------------------------ cart helpers

    /** Adds (or merges into) a cart line, refusing what is off sale, over stock or over the limit. */
    static void addToCart(Req r, String uid, String goodsId, String itemId, int num, String payType) {
        JsonObject g = r.store.goods(goodsId);
        if (g == null || !"1".equals(J.s(g, "is_on_sale"))) throw new ApiError(0, "商品已下架");
        JsonObject item = ShopApi.itemOf(g, itemId);
        String realItem = item == null ? "0" : J.s(item, "item_id");
        JsonObject line = null;
        for (JsonObject l : J.where(r.store.list("cart"), "user_id", uid)) {
            if (goodsId.equals(J.s(l, "goods_id")) && realItem.equals(J.s(l, "item_id")) && payType.equals(J.s(l, "pay_type"))) line = l;
        }
        int total = num + (line == null ? 0 : J.i(line, "goods_num"));
        checkQuantity(g, item, total);
        if (line != null) {
            line.addProperty("goods_num", total);
        } else {
            r.store.list("cart").add(J.o("cart_id", r.store.nextId("cart"), "user_id", uid, "goods_id", goodsId,
                    "item_id", realItem, "goods_num", num, "pay_type", payType));
        }
    }

    static void checkQuantity(JsonObject g, JsonObject item, int num) {
        int stock = ShopApi.stock(g, item);
        if (num > stock) throw new ApiError(0, stock <= 0 ? "商品库存不足" : "库存不足，仅剩" + stock + "件");
        int limit = J.i(g, "buy_limit");
        if (limit > 0 && num > limit) throw new ApiError(0, "每人限购" + limit + "件");
    }

    private static boolean valid(JsonObject g, JsonObject line) {
        return "1".equals(J.s(g, "is_on_sale")) && ShopApi.stock(g, ShopApi.itemOf(g, J.s(line, "item_id"))) > 0;
    }

    private static JsonObject ownLine(Req r, String uid, String cartId) {
        JsonObject l = J.find(r.store.list("cart"), "cart_id", cartId.trim());
        if (l == null || !uid.equals(J.s(l, "user_id"))) throw new ApiError(0, "购物车商品不存在");
        return l;
    }

    private static String[] split(String s) {
        String t = s.replace("[", " ").replace("]", " ").trim();
        if (t.isEmpty()) return new String[0];
        String[] parts = t.split("\\s*,\\s*");
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
        return parts;
    }

    private static double price(JsonObject g, JsonObject line) {
        return "2".equals(J.s(line, "pay_type")) ? J.d(g, "shop_price") : J.d(g, "exchange_price");
    }

    private static int integral(JsonObject g, JsonObject line) {
        return "2".equals(J.s(line, "pay_type")) ? 0 : J.i(g, "exchange_integral");
    }

    private static JsonObject cartGoods(Req r, JsonObject l) {
        JsonObject g = r.store.goods(J.s(l, "goods_id"));
        JsonObject item = ShopApi.itemOf(g, J.s(l, "item_id"));
        JsonObject o = J.pick(g, "goods_id", "goods_name", "original_img_new", "shop_price");
        o.addProperty("cart_id", J.s(l, "cart_id"));
        o.addProperty("item_id", J.s(l, "item_id"));
        o.addProperty("spec_key_name", item == null ? "" : J.s(item, "key_name"));
        o.addProperty("exchange_price", J.money(price(g, l)));
        o.addProperty("exchange_integral", String.valueOf(integral(g, l)));
        o.addProperty("goods_num", J.s(l, "goods_num"));
        o.addProperty("pay_type", J.s(l, "pay_type"));
        o.addProperty("buy_limit", J.i(g, "buy_limit"));
        o.addProperty("buy_least", Math.max(1, J.i(g, "buy_least")));
        o.addProperty("store_count", ShopApi.stock(g, item));
        return o;
    }

    /** A cart section, its lines grouped by promotion. */
    private static JsonObject section(Req r, List<JsonObject> lines, String title) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject prom = J.obj(r.store.goods(J.s(l, "goods_id")), "prom");
            String id = J.s(prom, "prom_id");
            if (!groups.containsKey(id)) {
                groups.put(id, J.o("type", J.i(prom, "type"), "prom_id", id, "type_value", J.s(prom, "type_value"), "goods", J.a()));
            }
            groups.get(id).getAsJsonArray("goods").add(cartGoods(r, l));
        }
        return J.o("cart_num", lines.size(), "cart_title", title, "prom_title", "", "prom_title_data", J.a(),
                "goods_list", J.a(new ArrayList<>(groups.values())), "goods", J.a());
    }

    /** Promotion discount: per promotion, its money once the lines in it reach its condition. */
    private static double discount(Req r, List<JsonObject> lines) {
        Map<String, Double> sums = new LinkedHashMap<>();
        Map<String, JsonObject> proms = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject g = r.store.goods(J.s(l, "goods_id"));
            JsonObject prom = J.obj(g, "prom");
            String id = J.s(prom, "prom_id");
            if (id.isEmpty()) continue;
            proms.put(id, prom);
            sums.put(id, (sums.containsKey(id) ? sums.get(id) : 0) + price(g, l) * J.i(l, "goods_num"));
        }
        double off = 0;
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject prom = proms.get(e.getKey());
            if (e.getValue() >= J.d(prom, "condition")) off += J.d(prom, "money");
        }
        return off;
    }

    /** Calculation: totals of some cart lines. */
    private static JsonObject calc(Req r, JsonObject u, List<JsonObject> lines, String title) {
        double fee = 0;
        int num = 0, integral = 0;
        List<String> ids = new ArrayList<>();
        for (JsonObject l : lines) {
            JsonObject g = r.store.goods(J.s(l, "goods_id"));
            fee += price(g, l) * J.i(l, "goods_num");
            integral += integral(g, l) * J.i(l, "goods_num");
            num += J.i(l, "goods_num");
            ids.add(J.s(l, "cart_id"));
        }
        double off = discount(r, lines);
        return J.o("title", title, "cart_ids", String.join(",", ids), "total_fee", J.money(fee - off), "goods_num", num,
                "use_integral", integral, "discount_price", J.money(off), "can_integral", J.i(u, "pay_points") >= integral ? 1 : 0);
    }

    // ------------------------------------------------------------------ order helpers

    /** The lines of a purchase (goods_id ...) or of the chosen cart lines (cart_ids). */
    private static List<JsonObject> lines(Req r, JsonObject u) {
        List<JsonObject> lines = new ArrayList<>();
        String uid = J.s(u, "user_id");
        if (!r.p("cart_ids").isEmpty()) {
            for (String id : split(r.p("cart_ids"))) lines.add(ownLine(r, uid, id));
        } else if (!r.p("goods_id").isEmpty()) {
            JsonObject g = r.store.goods(r.p("goods_id"));
            if (g == null) throw new ApiError(0, "商品不存在或已下架");
            JsonObject item = ShopApi.itemOf(g, r.p("item_id"));
            lines.add(J.o("cart_id", "", "goods_id", r.p("goods_id"), "item_id", item == null ? "0" : J.s(item, "item_id"),
                    "goods_num", Math.max(1, r.pi("goods_num", 1)), "pay_type", "2".equals(r.p("pay_type")) ? "2" : "1"));
        }
        if (lines.isEmpty()) throw new ApiError(0, "请选择要购买的商品");
        return lines;
    }

    /**
     * Prices an order: {out: GetOrderInformation, address, coupon_id}. With {@code strict} (order
     * creation) it refuses what can't be ordered: off sale, over stock, too few points or e-currency.
     */
    private static JsonObject quote(Req r, JsonObject u, List<JsonObject> lines, boolean strict) {
        String uid = J.s(u, "user_id");
        double fee = 0, pv = 0;
        int integral = 0;
        boolean abroad = false;
        JsonArray goodsList = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject g = r.store.goods(J.s(l, "goods_id"));
            JsonObject item = ShopApi.itemOf(g, J.s(l, "item_id"));
            int num = J.i(l, "goods_num");
            if (!"1".equals(J.s(g, "is_on_sale"))) throw new ApiError(0, J.s(g, "goods_name") + "已下架");
            if (strict || num > ShopApi.stock(g, item)) checkQuantity(g, item, num);
            fee += price(g, l) * num;
            integral += integral(g, l) * num;
            pv += J.d(g, "integral_pv") * num;
            abroad |= J.i(g, "abroad") == 1;
            goodsList.add(J.o("goods_id", J.s(g, "goods_id"), "goods_name", J.s(g, "goods_name"),
                    "spec_key_name", item == null ? "" : J.s(item, "key_name"), "goods_num", String.valueOf(num),
                    "exchange_price", J.money(price(g, l)), "exchange_integral", String.valueOf(integral(g, l)),
                    "original_img_new", J.s(g, "original_img_new"), "gift_goods", J.a()));
        }
        double off = discount(r, lines);
        double shipping = fee - off >= 99 ? 0 : 10;
        String couponId = r.p("coupon_id");
        JsonArray coupons = new JsonArray();
        double couponPrice = 0;
        String usedCoupon = "";
        for (JsonObject uc : J.where(r.store.list("user_coupons"), "user_id", uid)) {
            JsonObject c = J.find(r.store.list("coupons"), "coupon_id", J.s(uc, "coupon_id"));
            if (c == null || !"0".equals(J.s(uc, "status")) || ShopApi.expired(c) || J.d(c, "condition") > fee) continue;
            boolean fits = false;
            for (JsonObject l : lines) fits |= ShopApi.couponFits(r, c, r.store.goods(J.s(l, "goods_id")));
            if (!fits) continue;
            JsonObject o = ShopApi.couponOut(r, c);
            boolean selected = J.s(c, "coupon_id").equals(couponId) && usedCoupon.isEmpty();
            o.addProperty("is_selected", selected ? 1 : 0);
            o.addProperty("is_received", 1);
            if (selected) {
                couponPrice = J.d(c, "money");
                usedCoupon = J.s(c, "coupon_id");
            }
            coupons.add(o);
        }
        if (strict && !couponId.isEmpty() && !"-1".equals(couponId) && usedCoupon.isEmpty()) throw new ApiError(0, "优惠券不可用");
        double total = Math.max(0, fee - off + shipping - couponPrice);
        double balance = J.d(u, "user_electronic");
        double wanted = Math.max(0, r.pd("user_electronic"));
        if (strict && wanted > balance + 0.001) throw new ApiError(0, "圃币余额不足");
        if (strict && integral > J.i(u, "pay_points")) throw new ApiError(0, "积分不足");
        double limit = Math.min(balance, total);
        double electronic = Math.min(wanted, limit);
        JsonObject addr = AccountApi.pickAddress(r, uid, r.p("address_id"));
        JsonArray addresses = new JsonArray();
        if (addr != null) addresses.add(AccountApi.addressOut(r, addr));
        String idCard = J.s(u, "id_cart");
        JsonObject out = J.o("exchange_list", J.a(), "coupon_list", coupons, "user_electronic", J.money(balance),
                "electronic_limit", J.money(limit), "order_amount", J.money(total - electronic), "pay_points", String.valueOf(integral),
                "electronic_price", J.money(electronic), "order_pv", J.money(pv), "pay_mode", 1,
                "prom_title_data", off > 0 ? "促销优惠" + J.money(off) + "元" : "", "user_address", addresses,
                "category_tips", J.o("state", 0, "hide_id_card", "", "id_card_tips", "", "id_card", ""),
                "abroad", J.o("state", abroad ? 1 : 0, "hide_id_card", idCard.isEmpty() ? "" : J.mask(idCard, 4, 4),
                        "id_card_tips", "跨境商品需实名认证，请填写收货人身份证号", "id_card", idCard,
                        "purchase_tips", "跨境商品个人年度交易限值为26000元，请知悉"),
                "order_goods", J.o("type_value", "", "goods_list", goodsList, "gift_list", J.a()),
                "extra_goods", J.a(), "exchange_goods", J.a(), "weight", "0.00", "goods_fee", J.money(fee),
                "shipping_price", J.money(shipping), "coupon_price", J.money(couponPrice), "give_integral", "0",
                "spare_pay_points", String.valueOf(J.i(u, "pay_points") - integral), "prom_price", J.money(off));
        JsonObject q = J.o("out", out, "coupon_id", usedCoupon);
        if (addr != null) q.add("address", AccountApi.addressOut(r, addr));
        return q;
    }

    static void markPaid(JsonObject order, String payName) {
        order.addProperty("order_status_code", "WAITSEND");
        order.addProperty("pay_status", 1);
        order.addProperty("pay_name", payName);
        order.addProperty("pay_time", J.now());
        for (JsonObject g : J.list(J.arr(order, "goods"))) g.addProperty("can_return", J.i(order, "order_type") == 5 ? 0 : 1);
    }

    private static JsonObject ownOrder(Req r, String uid, String id) {
        JsonObject o = J.find(r.store.list("orders"), "order_id", id);
        if (o == null || !uid.equals(J.s(o, "user_id"))) throw new ApiError(0, "订单不存在");
        return o;
    }

    /** {order, order goods} of a rec_id of the user's orders. */
    private static JsonObject[] findRec(Req r, String uid, String recId) {
        for (JsonObject o : J.where(r.store.list("orders"), "user_id", uid)) {
            JsonObject g = J.find(J.arr(o, "goods"), "rec_id", recId);
            if (g != null) return new JsonObject[]{o, g};
        }
        throw new ApiError(0, "订单商品不存在");
    }

    private static JsonObject ownReturn(Req r, String uid, String id) {
        JsonObject a = J.find(r.store.list("returns"), "return_id", id);
        if (a == null || !uid.equals(J.s(a, "user_id"))) throw new ApiError(0, "售后单不存在");
        return a;
    }

    private static String statusTitle(int status) {
        for (int i = 0; i < STATUS_TITLES.length; i += 2) if (STATUS_TITLES[i].equals(String.valueOf(status))) return STATUS_TITLES[i + 1];
        return "";
    }
}

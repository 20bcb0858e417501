// Stand-in for the shop's server (not available): SMS codes, login/registration, profile and
// passwords, addresses, sign-in, tasks, points, favourites, history, uploads and feedback.
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer s) {
        // ---------------------------------------------------------- Api: SMS codes, phone checks
        // send_validate_code makes a random 6-digit code for the phone ("send"), keeps it in the
        // store (Store.smsCode(phone), also printed) and accepts only that code afterwards.
        s.on("Api/send_validate_code", r -> {
            String phone = r.p("send", "mobile");
            if (!phone.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            String code = String.format("%06d", r.store.random.nextInt(1000000));
            r.store.smsCodes.put(phone, code);
            System.out.println("stand-in server: SMS code for " + phone + " is " + code);
            return r.ok("验证码已发送", new JsonObject());
        });
        s.on("Api/checkPhone", r -> {
            String phone = r.p("mobile");
            if (!phone.matches("1\\d{10}")) return J.o("state", 0, "msg", "请输入正确的手机号");
            boolean known = r.store.userByAccount(phone) != null;
            if ("1".equals(r.p("scene"))) {
                return known ? J.o("state", 0, "msg", "该手机号已注册，请直接登录") : J.o("state", 2, "msg", "该手机号可以注册");
            }
            return known ? J.o("state", 1, "msg", "该手机号已注册") : J.o("state", 2, "msg", "该手机号未注册");
        });
        s.on("Api/check_validate_code", r -> {
            checkCode(r, r.p("send", "mobile"));
            return r.ok("验证成功", new JsonObject());
        });

        // ---------------------------------------------------------- api.Login
        s.on("api.Login/do_login", r -> {
            JsonObject u = r.store.userByAccount(r.p("username"));
            if (u == null) throw new ApiError(0, "账号不存在");
            if (!J.s(u, "password").equals(r.p("password"))) throw new ApiError(0, "密码错误");
            return r.ok("登录成功", loginUser(u, r.store.issueToken(J.s(u, "user_id"))));
        });
        s.on("api.Login/logout", r -> {
            r.store.tokens.remove(r.token);
            return r.ok("退出成功", new JsonObject());
        });
        s.on("api.Login/do_cancel", r -> {
            JsonObject u = r.login();
            J.remove(r.store.list("users"), u);
            r.store.dropTokens(J.s(u, "user_id"));
            return r.ok("账号已注销", new JsonObject());
        });
        s.on("api.Login/reg", r -> {
            String phone = r.p("mobile", "username", "send");
            if (!phone.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            if (r.store.userByAccount(phone) != null) throw new ApiError(0, "该手机号已注册");
            checkCode(r, phone);
            String pwd = r.p("password");
            if (pwd.length() < 6) throw new ApiError(0, "密码至少6位");
            JsonObject u = newUser(r, phone, pwd, r.p("invite"));
            return r.ok("注册成功", loginUser(u, r.store.issueToken(J.s(u, "user_id"))));
        });
        s.on("api.Login/assistReg", r -> {
            JsonObject u = r.login();
            if (r.p("real_name").isEmpty() || !r.p("mobile").matches("1\\d{10}")) throw new ApiError(0, "请填写完整的注册信息");
            if (!r.p("id_card").matches("\\d{17}[\\dXx]")) throw new ApiError(0, "身份证号码格式不正确");
            JsonObject inviter = r.store.user(r.p("invite"));
            r.store.list("assist_regs").add(J.o("user_id", J.s(u, "user_id"), "add_time", J.date(J.now(), "yyyy-MM-dd HH:mm"),
                    "mobile", r.p("mobile"), "real_name", r.p("real_name"), "id_card", r.p("id_card"),
                    "invite_uid", r.p("invite"), "invite_real_name", inviter == null ? "" : J.s(inviter, "real_name")));
            return r.ok("提交成功", new JsonObject());
        });
        s.on("api.Login/assistRegLog", r -> {
            List<JsonObject> rows = J.where(r.store.list("assist_regs"), "user_id", r.uid());
            return J.o("list", J.page(reverse(rows), r.page(), 10));
        });
        s.on("api.Login/checkIsNew", r -> J.el(1));

        // ---------------------------------------------------------- api.LoginApi (WeChat)
        // A WeChat auth code equal to a user's wx_code logs that user in; any other code is an
        // unlinked WeChat account, answered with an openid ("oid_<code>") to register with.
        s.on("api.LoginApi/loginNew", r -> {
            String code = r.p("code");
            if (code.isEmpty()) throw new ApiError(0, "微信授权失败");
            JsonObject u = J.find(r.store.list("users"), "wx_code", code);
            if (u == null) {
                JsonObject o = J.o("openid", "oid_" + code, "token", "", "jpush_tags", J.a(),
                        "need_bind_phone", J.o("status", 0), "distribute_grade", J.o("status", 0, "expire_time", ""));
                return r.ok("请绑定手机号", o);
            }
            return r.ok("登录成功", loginUser(u, r.store.issueToken(J.s(u, "user_id"))));
        });
        s.on("api.LoginApi/oauthReg", r -> {
            String phone = r.p("username", "mobile", "send");
            String openid = r.p("openid");
            if (openid.isEmpty()) throw new ApiError(0, "微信授权已失效");
            if (!phone.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            checkCode(r, phone);
            JsonObject u = r.store.userByAccount(phone);
            if (u == null) u = newUser(r, phone, r.p("password"), r.p("invite"));
            u.addProperty("openid", openid);
            u.addProperty("wx_code", openid.startsWith("oid_") ? openid.substring(4) : openid);
            return r.ok("绑定成功", loginUser(u, r.store.issueToken(J.s(u, "user_id"))));
        });

        // ---------------------------------------------------------- api.User: profile, security
        // POST may carry profile edits (nickname, sex, birthday, head_pic); they are saved.
        s.on("api.User/userInfo", r -> {
            JsonObject u = r.login();
            if (r.post()) {
                for (String k : new String[]{"nickname", "sex", "birthday", "head_pic"}) {
                    if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
                }
            }
            return J.o("user", profile(r, u), "sex", J.a("保密", "男", "女"),
                    "user_message_count", J.where(r.store.list("messages"), "type", "2").size(),
                    "user_article_count", J.where(r.store.list("posts"), "user_id", J.s(u, "user_id")).size());
        });
        s.on("api.User/bindPhone", r -> {
            JsonObject u = r.login();
            String phone = r.p("mobile");
            if (!phone.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            JsonObject other = r.store.userByAccount(phone);
            if (other != null && other != u) throw new ApiError(0, "该手机号已被其他账号绑定");
            checkCode(r, phone);
            u.addProperty("mobile", phone);
            u.add("need_bind_phone", J.o("status", 0));
            return r.ok("绑定成功", new JsonObject());
        });
        s.on("api.User/mobile_validate", r -> {
            JsonObject u = r.login();
            String phone = r.p("mobile", "new_mobile", "send");
            if (!phone.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            if (r.store.userByAccount(phone) != null) throw new ApiError(0, "该手机号已被注册");
            checkCode(r, phone);
            u.addProperty("mobile", phone);
            return r.ok("手机号修改成功", new JsonObject());
        });
        s.on("api.User/password", r -> {
            JsonObject u = r.login();
            if (!J.s(u, "password").equals(r.p("old_password"))) throw new ApiError(0, "原密码错误");
            u.addProperty("password", newPassword(r, false));
            return r.ok("密码修改成功", new JsonObject());
        });
        s.on("api.User/findPassword", r -> {
            String phone = r.p("mobile", "username", "send");
            JsonObject u = r.store.userByAccount(phone);
            if (u == null) throw new ApiError(0, "账号不存在");
            checkCode(r, J.s(u, "mobile"));
            u.addProperty("password", newPassword(r, false));
            return r.ok("密码重置成功", new JsonObject());
        });
        s.on("api.User/updatePayPwd", r -> {
            JsonObject u = r.login();
            if (!J.s(u, "pay_pwd").equals(r.p("old_password"))) throw new ApiError(0, "原支付密码错误");
            u.addProperty("pay_pwd", newPassword(r, true));
            return r.ok("支付密码修改成功", new JsonObject());
        });
        s.on("api.User/setPayPwd", r -> {
            JsonObject u = r.login();
            if (!J.s(u, "pay_pwd").isEmpty()) throw new ApiError(0, "已设置过支付密码");
            u.addProperty("pay_pwd", newPassword(r, true));
            return r.ok("支付密码设置成功", new JsonObject());
        });
        s.on("api.User/forgetPayPwd", r -> {
            JsonObject u = r.login();
            checkCode(r, J.s(u, "mobile"));
            u.addProperty("pay_pwd", newPassword(r, true));
            return r.ok("支付密码重置成功", new JsonObject());
        });
        // A phone without users answers an empty list (FindIDActivity then shows its hint).
        s.on("api.User/checkByPhone", r -> {
            String phone = r.p("mobile");
            checkCode(r, phone);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : J.where(r.store.list("users"), "mobile", phone)) {
                rows.add(J.o("user_name", J.s(u, "nickname"), "user_ids", J.a(J.s(u, "user_id"))));
            }
            return J.o("list", J.a(rows));
        });
        // The logged-in user takes over an old account's login; without a login, the old account
        // itself is answered.
        s.on("api.User/bindOldUser", r -> {
            JsonObject old = r.store.userByAccount(r.p("username"));
            if (old == null || !J.s(old, "password").equals(r.p("password"))) throw new ApiError(0, "账号或密码错误");
            JsonObject u = r.user() == null ? old : r.user();
            u.addProperty("type", "2");
            String token = r.store.issueToken(J.s(u, "user_id"));
            return r.ok("绑定成功", J.o("user", J.o("token", token, "user_id", J.s(u, "user_id"), "jpush_tags", J.arr(u, "jpush_tags").deepCopy())));
        });
        s.on("api.User/changeType", r -> {
            JsonObject u = r.login();
            if (!r.p("type").isEmpty()) u.addProperty("type", r.p("type"));
            return r.ok("操作成功", J.o("coupon_list", J.a()));
        });
        s.on("api.User/recommendSetting", r -> {
            r.login().addProperty("recommend_setting", "1".equals(r.p("switch")) ? "1" : "0");
            return r.ok("设置成功", new JsonObject());
        });
        s.on("api.User/setInviteId", r -> {
            JsonObject u = r.login();
            JsonObject inviter = r.store.userByAccount(r.p("id"));
            if (inviter == null) throw new ApiError(0, "推荐人不存在");
            if (inviter == u) throw new ApiError(0, "不能绑定自己为推荐人");
            if (!"0".equals(J.s(u, "invite_uid")) && !J.s(u, "invite_uid").isEmpty()) throw new ApiError(0, "已绑定推荐人");
            u.addProperty("invite_uid", J.s(inviter, "user_id"));
            return r.ok("绑定成功", new JsonObject());
        });
        s.on("api.User/getAgentUrl", r -> {
            r.login();
            return J.o("url", r.root + "page/svip.html");
        });
        // A red envelope waits for a user whose login_profit is 1; it shows once.
        s.on("api.User/checkLoginProfit", r -> {
            JsonObject u = r.user();
            int state = u == null ? 0 : J.i(u, "login_profit");
            if (u != null) u.addProperty("login_profit", 0);
            return J.o("state", state, "url", r.root + "page/red_envelope.html");
        });
        // The new-user gift shows once: state 1 the first time (its coupons are given then), 0 afterwards.
        s.on("api.User/getNewProfit", r -> {
            JsonObject u = r.login();
            int state = J.i(u, "new_profit");
            u.addProperty("new_profit", 0);
            JsonArray coupons = new JsonArray();
            if (state == 1) {
                for (JsonObject c : J.list(r.store.list("coupons"))) {
                    if (!J.s(c, "type_value").contains("4")) continue;
                    coupons.add(ShopApi.couponOut(r, c));
                    if (!ShopApi.hasCoupon(r, u, J.s(c, "coupon_id"))) ShopApi.giveCoupon(r, u, J.s(c, "coupon_id"));
                }
            }
            return J.o("state", state, "coupon_list", coupons);
        });
        s.on("api.User/getInviteUser", r -> {
            JsonObject inviter = r.store.user(J.s(r.login(), "invite_uid"));
            if (inviter == null) throw new ApiError(-11, "您还没有推荐人，请先绑定推荐人");
            return J.o("nickname", J.s(inviter, "nickname"), "user_id", J.s(inviter, "user_id"), "head_pic", J.s(inviter, "head_pic"));
        });
        s.on("api.User/levelTipsInfo", r -> J.obj(r.store.data(), "svip_benefit").deepCopy());
        s.on("api.User/checkIdCard", r -> {
            JsonObject u = r.login();
            if (r.p("real_name").isEmpty() || !r.p("id_card").matches("\\d{17}[\\dXx]")) {
                r.status = 2;
                r.msg = "请填写正确的身份信息(身份证号以及姓名)";
                return new JsonObject();
            }
            u.addProperty("real_name", r.p("real_name"));
            u.addProperty("id_cart", r.p("id_card"));
            return r.ok("验证通过", new JsonObject());
        });
        s.on("api.User/userIndex", r -> J.obj(r.store.data(), "user_index").deepCopy());
        s.on("api.User/tipsCheck", r -> J.o("wealth", 0, "distribute", 0, "task", 0, "community", 0, "account", 0,
                "visit", 0, "collect", 0, "coupon", 0));
        s.on("api.User/checkNote", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            if (u != null) {
                for (JsonObject n : J.list(J.arr(u, "notes"))) {
                    out.add(J.o("is_note", J.i(n, "is_note"), "type", J.i(n, "type"), "note_data", J.o("title", J.s(n, "title"))));
                }
            }
            return J.o("list", out);
        });
        s.on("api.User/closeNote", r -> {
            JsonObject n = J.find(J.arr(r.login(), "notes"), "type", r.p("type"));
            if (n != null) n.addProperty("is_note", 0);
            return r.ok("已关闭", new JsonObject());
        });
        s.on("api.User/check_user_customs", r -> {
            JsonObject app = J.obj(r.login(), "gold_card");
            return J.o("status", app.has("status") ? J.i(app, "status") : 11);
        });
        s.on("api.User/apply_customs_add", r -> {
            JsonObject u = r.login();
            JsonObject app = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!"token".equals(e.getKey()) && !"platform".equals(e.getKey())) app.addProperty(e.getKey(), e.getValue());
            }
            app.addProperty("status", 0);
            u.add("gold_card", app);
            return r.ok("申请已提交，请等待审核", new JsonObject());
        });

        // ---------------------------------------------------------- sign-in
        s.on("api.User/sign", r -> signInfo(r, r.login()));
        s.on("api.User/user_sign", r -> {
            JsonObject u = r.login();
            JsonArray dates = J.arr(u, "sign_dates");
            for (JsonElement d : dates) {
                if (d.getAsString().equals(J.today())) throw new ApiError(0, "今天已经签到过了");
            }
            dates.add(J.today());
            int points = J.i(J.obj(r.store.data(), "sign_config"), "sign_integral");
            MoneyApi.points(r, u, points, "每日签到");
            return r.ok("签到成功，获得" + points + "积分", signInfo(r, u));
        });

        // ---------------------------------------------------------- addresses
        s.on("api.User/address_list_new", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject a : J.where(r.store.list("addresses"), "user_id", uid)) list.add(addressOut(r, a));
            return J.o("list", list, "out_range_list", J.a());
        });
        s.on("api.User/set_default", r -> {
            String uid = r.uid();
            JsonObject a = ownAddress(r, uid, r.p("id"));
            for (JsonObject other : J.where(r.store.list("addresses"), "user_id", uid)) other.addProperty("is_default", "0");
            a.addProperty("is_default", "1");
            return r.ok("设置成功", new JsonObject());
        });
        s.on("api.User/del_address", r -> {
            String uid = r.uid();
            JsonObject a = ownAddress(r, uid, r.p("id"));
            J.remove(r.store.list("addresses"), a);
            List<JsonObject> rest = J.where(r.store.list("addresses"), "user_id", uid);
            if ("1".equals(J.s(a, "is_default")) && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            return r.ok("删除成功", new JsonObject());
        });
        s.on("api.User/address_tab", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : J.list(r.store.list("address_tabs"))) out.add(J.o("tab_id", J.s(t, "tab_id"), "name", J.s(t, "name"), "is_selected", 0));
            return out;
        });
        s.on("api.User/address_info", r -> addressOut(r, ownAddress(r, r.uid(), r.p("address_id", "id"))));
        s.on("api.User/add_address", r -> {
            String uid = r.uid();
            JsonObject a = J.o("address_id", r.store.nextId("address"), "user_id", uid);
            fillAddress(r, a);
            boolean first = J.where(r.store.list("addresses"), "user_id", uid).isEmpty();
            a.addProperty("is_default", first ? "1" : "0");
            r.store.list("addresses").add(a);
            return r.ok("添加成功", J.o("user_address", addressOut(r, a)));
        });
        s.on("api.User/edit_address", r -> {
            JsonObject a = ownAddress(r, r.uid(), r.p("id", "address_id"));
            fillAddress(r, a);
            return r.ok("修改成功", J.o("user_address", addressOut(r, a)));
        });
        s.on("api.Address/getRegion", r -> {
            String parent = r.p("parent_id");
            JsonElement e = J.obj(r.store.data(), "regions").get(parent.isEmpty() ? "0" : parent);
            return e == null ? new JsonArray() : e.deepCopy();
        });

        // ---------------------------------------------------------- favourites, history
        s.on("api.User/goods_collect", r -> {
            JsonArray lists = new JsonArray();
            for (JsonObject c : reverse(J.where(r.store.list("collects"), "user_id", r.uid()))) {
                JsonObject g = r.store.goods(J.s(c, "goods_id"));
                if (g == null) continue;
                JsonObject row = J.pick(g, "goods_id", "goods_name", "shop_price", "is_on_sale", "store_count", "cat_id",
                        "original_img_new", "exchange_integral", "exchange_price", "goods_remark");
                row.addProperty("store_count", String.valueOf(ShopApi.totalStock(g)));
                row.addProperty("collect_id", J.s(c, "collect_id"));
                row.addProperty("add_time", J.s(c, "add_time"));
                row.addProperty("is_virtual", "0");
                row.addProperty("low_price", J.s(g, "shop_price"));
                row.addProperty("type", 0);
                lists.add(row);
            }
            return r.ok("获取成功", J.o("page", String.valueOf(r.page()), "active", "1", "lists", lists));
        });
        s.on("api.User/collect_goods_cart", r -> {
            String uid = r.uid();
            JsonObject c = J.find(r.store.list("collects"), "collect_id", r.p("id"));
            if (c == null || !uid.equals(J.s(c, "user_id"))) throw new ApiError(0, "收藏不存在");
            OrderApi.addToCart(r, uid, J.s(c, "goods_id"), "", 1, "1");
            return r.ok("已加入购物车", new JsonObject());
        });
        s.on("api.User/del_goods_collect", r -> {
            String uid = r.uid();
            for (String id : r.p("ids").split(",")) {
                JsonObject c = J.find(r.store.list("collects"), "collect_id", id.trim());
                if (c != null && uid.equals(J.s(c, "user_id"))) J.remove(r.store.list("collects"), c);
            }
            return r.ok("删除成功", new JsonObject());
        });
        // The goods page toggles its favourite with status 1 (add) or 0 (remove).
        s.on("api.User/ajax_goods_collect", r -> {
            String uid = r.uid();
            String goodsId = r.p("goods_ids", "goods_id");
            if (r.store.goods(goodsId) == null) throw new ApiError(0, "商品不存在");
            if ("0".equals(r.p("status"))) {
                uncollect(r, uid, goodsId);
                return r.ok("已取消收藏", J.o("is_enshrine", 0));
            }
            collect(r, uid, goodsId);
            return r.ok("收藏成功", J.o("is_enshrine", 1));
        });
        s.on("api.User/visit_log_new", r -> {
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject v : reverse(J.where(r.store.list("visits"), "user_id", r.uid()))) {
                JsonObject g = r.store.goods(J.s(v, "goods_id"));
                if (g == null) continue;
                String day = J.date((long) J.d(v, "visittime"), "yyyy-MM-dd");
                JsonObject row = J.pick(g, "goods_id", "goods_name", "shop_price", "exchange_integral", "original_img_new",
                        "goods_remark", "exchange_price");
                row.addProperty("visit_id", J.s(v, "visit_id"));
                row.addProperty("visittime", J.s(v, "visittime"));
                if (!byDate.containsKey(day)) byDate.put(day, new JsonArray());
                byDate.get(day).add(row);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) out.add(J.o("date", e.getKey(), "data", e.getValue()));
            return r.ok("获取成功", J.o("visit_log", out));
        });
        s.on("api.User/del_visit_log", r -> {
            String uid = r.uid();
            for (String id : r.p("id").split(",")) {
                JsonObject v = J.find(r.store.list("visits"), "visit_id", id.trim());
                if (v != null && uid.equals(J.s(v, "user_id"))) J.remove(r.store.list("visits"), v);
            }
            return r.ok("删除成功", new JsonObject());
        });

        // ---------------------------------------------------------- tasks and points
        s.on("api.User/userTask", r -> {
            JsonObject u = r.login();
            JsonObject tasks = J.obj(r.store.data(), "tasks");
            JsonArray cates = new JsonArray();
            for (JsonObject c : J.list(J.arr(tasks, "cate"))) {
                JsonArray rows = new JsonArray();
                boolean all = true;
                for (JsonObject t : J.list(J.arr(c, "list"))) {
                    JsonObject row = t.deepCopy();
                    String id = J.s(t, "reward_id");
                    int done = J.i(J.obj(u, "task_done"), id), got = J.i(J.obj(u, "task_got"), id);
                    boolean finished = done >= J.i(t, "reward_set");
                    all &= finished;
                    row.addProperty("user_reward_set", Math.min(done, J.i(t, "reward_set")));
                    row.addProperty("user_reward_times", got);
                    row.addProperty("is_finished", finished ? 1 : 0);
                    row.addProperty("is_got", got > 0 && J.i(t, "reward_cycle") == 0 ? 1 : 0);
                    rows.add(row);
                }
                cates.add(J.o("id", J.s(c, "id"), "title", J.s(c, "title"), "is_all_finished", all ? 1 : 0, "list", rows));
            }
            return J.o("banner", J.s(tasks, "banner"), "cate", cates);
        });
        s.on("api.User/getReward", r -> {
            JsonObject u = r.login();
            JsonObject t = null, cate = null;
            for (JsonObject c : J.list(J.arr(J.obj(r.store.data(), "tasks"), "cate"))) {
                JsonObject f = J.find(J.arr(c, "list"), "reward_id", r.p("reward_id"));
                if (f != null) {
                    t = f;
                    cate = c;
                }
            }
            if (t == null) throw new ApiError(0, "任务不存在");
            String id = J.s(t, "reward_id");
            JsonObject done = J.obj(u, "task_done"), got = J.obj(u, "task_got");
            u.add("task_done", done);
            u.add("task_got", got);
            if (J.i(done, id) < J.i(t, "reward_set")) throw new ApiError(0, "任务还未完成");
            if (J.i(got, id) > 0 && J.i(t, "reward_cycle") == 0) throw new ApiError(0, "奖励已领取");
            got.addProperty(id, J.i(got, id) + 1);
            if (J.i(t, "reward_cycle") != 0) done.addProperty(id, 0);
            String type = J.s(t, "task_reward_type");
            double value = J.d(t, "reward_value");
            if ("1".equals(type)) {
                MoneyApi.points(r, u, (int) value, "任务奖励：" + J.s(t, "task_title"));
            } else if ("3".equals(type)) {
                ShopApi.giveCoupon(r, u, J.s(t, "coupon_id"));
            } else {
                MoneyApi.move(r, u, "user_electronic", value, "任务奖励：" + J.s(t, "task_title"), "5");
            }
            r.store.list("task_rewards").add(J.o("user_id", J.s(u, "user_id"), "type", type, "value", value,
                    "cate_name", J.s(cate, "title"), "title", J.s(t, "task_title"), "reward", J.s(t, "task_reward"), "create_time", J.now()));
            return r.ok("领取成功", new JsonObject());
        });
        s.on("api.User/userTaskReward", r -> {
            List<JsonObject> rows = reverse(J.where(r.store.list("task_rewards"), "user_id", r.uid()));
            double integral = 0, electronic = 0;
            int coupon = 0;
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                String type = J.s(row, "type");
                if ("1".equals(type)) integral += J.d(row, "value");
                else if ("3".equals(type)) coupon++;
                else electronic += J.d(row, "value");
                list.add(J.pick(row, "cate_name", "title", "reward", "create_time"));
            }
            return J.o("integral", (int) integral, "electronic", J.money(electronic), "coupon", coupon, "reward_list", list);
        });
        // IntegralDetails: pay_points (balance) and account_log (rows), names chosen here.
        s.on("api.User/accountNew", r -> {
            JsonObject u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : reverse(J.where(r.store.list("account_log"), "user_id", J.s(u, "user_id")))) {
                JsonObject row = J.pick(l, "title", "add_time", "pay_points");
                row.addProperty("pay_points", J.s(l, "pay_points").replace("+", ""));
                rows.add(row);
            }
            return J.o("pay_points", J.s(u, "pay_points"), "account_log", J.page(rows, r.page(), 20));
        });
        s.on("api.User/checkUserNew", r -> {
            JsonObject u = r.login();
            JsonObject other = r.store.userByAccount(r.p("user_name"));
            if (other == null) throw new ApiError(0, "用户不存在");
            if (other == u) throw new ApiError(0, "不能转给自己");
            return r.ok("查询成功", J.o("user_id", J.s(other, "user_id"), "user_name", J.s(other, "user_name"),
                    "nickname", J.s(other, "nickname"), "head_pic", J.s(other, "head_pic")));
        });
        s.on("api.User/transferPayPointsNew", r -> {
            JsonObject u = r.login();
            int amount = r.pi("pay_points", r.pi("points", 0));
            JsonObject other = receiver(r, u);
            checkPayPwd(u, r.p("pay_pwd"));
            if (amount <= 0) throw new ApiError(0, "请输入正确的积分数量");
            if (J.i(u, "pay_points") < amount) throw new ApiError(0, "积分不足");
            MoneyApi.points(r, u, -amount, "转出给" + J.s(other, "nickname"));
            MoneyApi.points(r, other, amount, "来自" + J.s(u, "nickname") + "的转入");
            return r.ok("转出成功", new JsonObject());
        });

        // ---------------------------------------------------------- uploads, feedback, STS
        s.on("Uploadify/imageUp", r -> {
            if (r.files.isEmpty()) throw new ApiError(0, "请选择图片");
            String path = save(r, r.files.get(0), r.p("savepath"));
            String url = r.root + path;
            JsonObject u = r.user();
            if (u != null && "head_pic".equals(r.p("pictitle"))) u.addProperty("head_pic", url);
            return r.ok("上传成功", J.o("url", url, "state", "SUCCESS", "title", r.files.get(0).filename));
        });
        // Answers paths relative to the root (the app prefixes them itself).
        s.on("Uploadify/imageUpArr", r -> {
            if (r.files.isEmpty()) throw new ApiError(0, "请选择图片");
            JsonArray urls = new JsonArray();
            for (Req.Upload f : r.files) urls.add(save(r, f, r.p("savepath")));
            return r.ok("上传成功", J.o("url", urls));
        });
        s.on("api.Suggestion/getCate", r -> r.store.list("feedback_cates").deepCopy());
        s.on("api.Suggestion/add", r -> {
            JsonObject u = r.login();
            if (r.p("content").isEmpty()) throw new ApiError(0, "请填写反馈内容");
            r.store.list("feedback").add(J.o("user_id", J.s(u, "user_id"), "phone", r.p("phone"), "cate_id", r.p("cate_id"),
                    "content", r.p("content"), "add_time", J.now()));
            return r.ok("感谢您的反馈", new JsonObject());
        });
        // Upload credentials that point the cloud uploads at this server (it keeps any PUT).
        s.on("api.STS/getVoucher", r -> {
            r.login();
            int num = Math.max(1, r.pi("num", 1));
            String ext = "video".equals(r.p("type")) ? ".mp4" : ".png";
            JsonArray names = new JsonArray();
            for (int i = 0; i < num; i++) names.add("f" + r.store.nextId("upload") + ext);
            // With its scheme: the OSS client puts https:// before an endpoint that has none and
            // refuses https on an IP address; the VOD client keeps a given scheme.
            String host = r.root.replaceAll("/$", "");
            return J.o("accessKeyId", "STS.standin", "accessKeySecret", "standin-secret", "securityToken", "standin-token",
                    "expiration", J.date(J.now() + 3600, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                    "bucket", "dealer", "end_point", host, "path", "oss/", "file_name_arr", names);
        });
    }

    // ------------------------------------------------------------------ shared

    /** Checks the SMS code against the one last sent to {@code phone}. */
    static void checkCode(Req r, String phone) {
        String code = r.p("code");
        if (code.isEmpty()) throw new ApiError(0, "请输入验证码");
        String sent = phone.isEmpty() ? null : r.store.smsCodes.get(phone);
        boolean ok = phone.isEmpty() ? r.store.smsCodes.containsValue(code) : code.equals(sent);
        if (!ok) throw new ApiError(0, "验证码错误");
    }

    static void checkPayPwd(JsonObject u, String pwd) {
        if (J.s(u, "pay_pwd").isEmpty()) throw new ApiError(0, "请先设置支付密码");
        if (!J.s(u, "pay_pwd").equals(pwd)) throw new ApiError(0, "支付密码错误");
    }

    /** new_password (or password) and confirm_password; payment passwords are 6 digits. */
    private static String newPassword(Req r, boolean pay) {
        String pwd = r.p("new_password", "password");
        String confirm = r.p("confirm_password");
        if (!confirm.isEmpty() && !confirm.equals(pwd)) throw new ApiError(0, "两次输入的密码不一致");
        if (pay ? !pwd.matches("\\d{6}") : pwd.length() < 6) throw new ApiError(0, pay ? "支付密码为6位数字" : "密码至少6位");
        return pwd;
    }

    private static JsonObject receiver(Req r, JsonObject u) {
        JsonObject other = r.store.userByAccount(r.p("user_name"));
        if (other == null) throw new ApiError(0, "用户不存在");
        if (other == u) throw new ApiError(0, "不能转给自己");
        return other;
    }

    private static JsonObject newUser(Req r, String phone, String pwd, String invite) {
        String id = r.store.nextId("user");
        JsonObject u = J.o("user_id", id, "user_name", id, "mobile", phone, "password", pwd, "pay_pwd", "",
                "nickname", "用户" + phone.substring(7), "head_pic", r.root + "img/head_default.png", "sex", "0", "birthday", "",
                "level", "1", "level_name", "普通会员", "real_name", "", "id_cart", "", "type", "1",
                "invite_uid", r.store.user(invite) == null ? "0" : invite, "is_distribut", "0", "is_lock", "0",
                "is_not_show_jk", "0", "openid", "", "recommend_setting", "1", "is_app", 1, "sign_show", 1,
                "distribute_grade", J.o("status", 0, "expire_time", ""), "need_bind_phone", J.o("status", 0),
                "jpush_tags", J.a("level1"), "user_money", "0.00", "frozen_money", "0.00", "user_electronic", "0.00",
                "frozen_electronic", "0.00", "pay_points", "0", "credit", "0.00", "coin_rebate", "0.00", "cash_rebate", "0.00",
                "distribut_number", "0", "distribut_level", "0", "distribut_money", "0.00", "will_distribut_money", "0.00",
                "has_grant_amount", "0.00", "will_grant_amount", "0.00", "new_profit", 1);
        r.store.list("users").add(u);
        return u;
    }

    /** LoginUserBean, the result of every login. */
    public static JsonObject loginUser(JsonObject u, String token) {
        JsonObject o = J.pick(u, "user_id", "mobile", "sex", "birthday", "head_pic", "level", "level_name", "nickname", "is_lock",
                "is_distribut", "user_name", "real_name", "id_cart", "type", "invite_uid", "is_not_show_jk",
                "recommend_setting", "is_app", "sign_show", "distribute_grade", "need_bind_phone", "jpush_tags");
        o.addProperty("token", token);
        // A login's openid is only for an unlinked WeChat account (loginNew); a user is linked.
        o.addProperty("openid", "");
        o.addProperty("has_pay_pwd", J.s(u, "pay_pwd").isEmpty() ? 0 : 1);
        o.addProperty("code", "");
        o.addProperty("hide_id_cart", J.mask(J.s(u, "id_cart"), 4, 4));
        o.addProperty("hide_mobile", J.maskPhone(J.s(u, "mobile")));
        o.addProperty("hide_real_name", J.mask(J.s(u, "real_name"), 1, 0));
        return o;
    }

    /** UserInformation.user */
    static JsonObject profile(Req r, JsonObject u) {
        JsonObject o = J.pick(u, "user_id", "sex", "birthday", "recommend_setting", "mobile", "level", "level_name", "nickname",
                "real_name", "user_name", "id_cart", "head_pic", "openid", "type", "invite_uid", "is_distribut", "is_lock",
                "is_not_show_jk", "distribute_grade", "is_app", "need_bind_phone", "jpush_tags");
        String id = J.s(u, "user_id");
        o.addProperty("hide_real_name", J.mask(J.s(u, "real_name"), 1, 0));
        o.addProperty("hide_id_cart", J.mask(J.s(u, "id_cart"), 4, 4));
        o.addProperty("hide_mobile", J.maskPhone(J.s(u, "mobile")));
        o.add("invite", J.o("qr_img", r.root + "img/qr_" + id + ".png", "user_id", id, "basic_url", r.root + "page/invite.html?uid=" + id));
        o.addProperty("has_pay_pwd", J.s(u, "pay_pwd").isEmpty() ? 0 : 1);
        o.addProperty("token", r.token);
        o.add("wealth", J.pick(u, "user_money", "frozen_money", "user_electronic", "frozen_electronic", "pay_points",
                "distribut_number", "distribut_level", "distribut_money", "will_distribut_money"));
        // 1 asks the app to register its push alias and tags again: this session (token) has not
        // been told the user's current tags yet.
        JsonArray tags = J.arr(u, "jpush_tags");
        JsonObject given = J.obj(u, "jpush_tags_given");
        boolean tagsChanged = !tags.equals(given.get(r.token));
        given.add(r.token, tags.deepCopy());
        u.add("jpush_tags_given", given);
        o.add("jpush_tags", tags.deepCopy());
        o.add("action_after_update", J.o("update_jpush_tags", tagsChanged ? 1 : 0));
        return o;
    }

    private static JsonObject signInfo(Req r, JsonObject u) {
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonElement d : J.arr(u, "sign_dates")) days.add(d.getAsString());
        boolean today = days.contains(J.today());
        boolean yesterday = days.contains(J.date(J.now() - 86400, "yyyy-MM-dd"));
        int streak = 0;
        for (long t = today ? J.now() : J.now() - 86400; days.contains(J.date(t, "yyyy-MM-dd")); t -= 86400) streak++;
        JsonObject config = J.obj(r.store.data(), "sign_config");
        JsonArray rewards = new JsonArray();
        int inWeek = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        for (int i = 1; i <= 7; i++) {
            String integral = i == 7 ? J.s(config, "sign_award") : J.s(config, "sign_integral");
            rewards.add(J.o("day", String.valueOf(i), "integral", integral, "is_sign", i <= inWeek ? 1 : 0));
        }
        return J.o("info", J.o("sign_count", streak, "is_sign_yesteday", yesterday ? 1 : 0),
                "str", "已连续签到" + streak + "天", "jifen", J.i(u, "pay_points"), "config", config.deepCopy(),
                "tab", today ? "1" : "0", "display_sign", today ? "0" : "1", "reward_list", rewards);
    }

    static JsonObject ownAddress(Req r, String uid, String id) {
        JsonObject a = J.find(r.store.list("addresses"), "address_id", id);
        if (a == null || !uid.equals(J.s(a, "user_id"))) throw new ApiError(0, "收货地址不存在");
        return a;
    }

    private static void fillAddress(Req r, JsonObject a) {
        if (r.p("consignee").isEmpty() || r.p("address").isEmpty() || r.p("province").isEmpty()) {
            throw new ApiError(0, "请填写完整的收货信息");
        }
        if (!r.p("mobile").matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
        Map<String, String> names = regionNames(r);
        for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) a.addProperty(k, r.p(k));
        a.addProperty("town", r.p("town").isEmpty() ? "0" : r.p("town"));
        for (String k : new String[]{"province", "city", "district", "town"}) {
            String n = names.get(J.s(a, k));
            a.addProperty(k + "_name", n == null ? "" : n);
        }
        a.addProperty("tab_id", r.p("tabs"));
    }

    private static Map<String, String> regionNames(Req r) {
        Map<String, String> names = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : J.obj(r.store.data(), "regions").entrySet()) {
            for (JsonObject reg : J.list(e.getValue().getAsJsonArray())) names.put(J.s(reg, "id"), J.s(reg, "name"));
        }
        return names;
    }

    /** An address as every screen reads it (with tabs, is_illegal, out_range). */
    static JsonObject addressOut(Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("tab_id");
        JsonArray tabs = new JsonArray();
        for (JsonObject t : J.list(r.store.list("address_tabs"))) {
            tabs.add(J.o("tab_id", J.s(t, "tab_id"), "name", J.s(t, "name"), "is_selected", J.s(t, "tab_id").equals(J.s(a, "tab_id")) ? 1 : 0));
        }
        o.add("tabs", tabs);
        o.addProperty("is_illegal", J.s(a, "address").isEmpty() ? 1 : 0);
        o.addProperty("out_range", 0);
        o.addProperty("limit_tips", J.s(a, "address").isEmpty() ? "请补充详细地址" : "");
        return o;
    }

    /** The chosen address of the user, else the default one, else the first; null if none. */
    static JsonObject pickAddress(Req r, String uid, String addressId) {
        List<JsonObject> all = J.where(r.store.list("addresses"), "user_id", uid);
        for (JsonObject a : all) if (J.s(a, "address_id").equals(addressId)) return a;
        for (JsonObject a : all) if ("1".equals(J.s(a, "is_default"))) return a;
        return all.isEmpty() ? null : all.get(0);
    }

    static void collect(Req r, String uid, String goodsId) {
        for (JsonObject c : J.where(r.store.list("collects"), "user_id", uid)) {
            if (goodsId.equals(J.s(c, "goods_id"))) return;
        }
        r.store.list("collects").add(J.o("collect_id", r.store.nextId("collect"), "user_id", uid, "goods_id", goodsId,
                "add_time", J.date(J.now(), "yyyy-MM-dd")));
    }

    static void uncollect(Req r, String uid, String goodsId) {
        for (JsonObject c : J.where(r.store.list("collects"), "user_id", uid)) {
            if (goodsId.equals(J.s(c, "goods_id"))) J.remove(r.store.list("collects"), c);
        }
    }

    private static String save(Req r, Req.Upload f, String dir) {
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".png";
        String d = dir.replaceAll("[^A-Za-z0-9_]", "");
        String path = "uploads/" + (d.isEmpty() ? "" : d + "_") + r.store.nextId("upload") + ext;
        r.store.uploads.put("/" + path, f.bytes);
        return path;
    }

    static <T> List<T> reverse(List<T> in) {
        List<T> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }
}

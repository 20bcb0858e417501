// Stand-in for the shop's server (not available): balances and their logs, bank card,
// withdrawals, top-ups (balance -> e-currency), transfers, bonuses and the team (api.Distribute).
package com.telterex.dealer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MoneyApi {
    private MoneyApi() {
    }

    /** wealth "type" -> the user's balance field: 1 balance, 2 e-currency, 3 coin rebate, 4 cash rebate. */
    static String balanceKey(String type) {
        switch (type) {
            case "2":
                return "user_electronic";
            case "3":
                return "coin_rebate";
            case "4":
                return "cash_rebate";
            default:
                return "user_money";
        }
    }

    private static String typeOf(String key) {
        switch (key) {
            case "user_electronic":
                return "2";
            case "coin_rebate":
                return "3";
            case "cash_rebate":
                return "4";
            default:
                return "1";
        }
    }

    /** Changes a balance and writes the row wealth shows for it. */
    static void move(Req r, JsonObject u, String key, double delta, String title, String classify) {
        u.addProperty(key, J.money(J.d(u, key) + delta));
        r.store.list("wealth_log").add(J.o("user_id", J.s(u, "user_id"), "type", typeOf(key), "classify", classify,
                "title", title, "add_time", J.now(), "amount", (delta >= 0 ? "+" : "") + J.money(delta)));
    }

    /** Changes the points and writes the row accountNew shows for it. */
    static void points(Req r, JsonObject u, int delta, String title) {
        u.addProperty("pay_points", String.valueOf(J.i(u, "pay_points") + delta));
        r.store.list("account_log").add(J.o("user_id", J.s(u, "user_id"), "title", title, "add_time", J.now(),
                "pay_points", (delta >= 0 ? "+" : "") + delta));
    }

    private static double amount(Req r, String key) {
        double v = r.pd(key);
        if (v <= 0) throw new ApiError(0, "请输入正确的金额");
        return v;
    }

    static void register(StandInServer s) {
        s.on("api.User/wealth", r -> {
            JsonObject u = r.login();
            String type = r.p("type").isEmpty() ? "1" : r.p("type");
            String classify = r.p("classify"), date = r.p("date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : AccountApi.reverse(J.where(r.store.list("wealth_log"), "user_id", J.s(u, "user_id")))) {
                if (!type.equals(J.s(l, "type"))) continue;
                if (!classify.isEmpty() && !"0".equals(classify) && !classify.equals(J.s(l, "classify"))) continue;
                if (!date.isEmpty() && !J.date((long) J.d(l, "add_time"), "yyyy-MM").equals(date)) continue;
                rows.add(J.pick(l, "title", "add_time", "amount"));
            }
            return J.o("amount", J.s(u, balanceKey(type)), "has_grant_amount", J.s(u, "has_grant_amount"),
                    "will_grant_amount", J.s(u, "will_grant_amount"), "log_list", J.page(rows, r.page(), 10));
        });
        s.on("api.User/wealthClassify", r -> J.o("list", r.store.list("wealth_classify").deepCopy()));
        s.on("api.User/allinpayWithdrawSign", r -> {
            r.login();
            return J.o("status", 1, "url", r.root + "page/withdraw_agreement.html");
        });
        s.on("api.User/allinpayWithdrawal", r -> {
            JsonObject u = r.login();
            String type = r.p("type").isEmpty() ? "0" : r.p("type");
            String key = "1".equals(type) ? "coin_rebate" : "2".equals(type) ? "cash_rebate" : "user_money";
            if (!r.p("amount").matches("\\d+") || r.pi("amount", 0) <= 0) throw new ApiError(0, "请输入正确的提现金额");
            double amount = r.pi("amount", 0);
            AccountApi.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject card = J.obj(u, "bank");
            if (card.entrySet().isEmpty()) throw new ApiError(0, "请先绑定银行卡");
            if (amount < J.d(J.obj(r.store.data(), "withdraw_rule"), "money_min")) throw new ApiError(0, "低于最低提现金额");
            if (J.d(u, key) < amount) throw new ApiError(0, "可提现余额不足");
            move(r, u, key, -amount, "提现", "2");
            r.store.list("withdrawals").add(J.o("user_id", J.s(u, "user_id"), "type", type, "status", "0",
                    "bank_name", J.s(card, "bank_name"), "amount", J.money(amount), "add_time", String.valueOf(J.now())));
            return r.ok("提现申请已提交，等待审核", new JsonObject());
        });
        s.on("api.User/bankCard", r -> {
            JsonObject u = r.login();
            String type = r.p("type");
            String key = "1".equals(type) ? "coin_rebate" : "2".equals(type) ? "cash_rebate" : "user_money";
            JsonObject card = J.obj(u, "bank");
            JsonObject bank = J.find(r.store.list("banks"), "id", J.s(card, "bank_id"));
            JsonObject rule = J.obj(r.store.data(), "withdraw_rule");
            String acc = J.s(card, "bank_card");
            return J.o("bank_id", J.i(card, "bank_id"), "bank_card", acc, "bank_name", J.s(card, "bank_name"),
                    "bank_icon", bank == null ? "" : J.s(bank, "icon"), "account", acc,
                    "hide_account", acc.isEmpty() ? "" : J.mask(acc, 4, 4), "money_need", J.s(u, key),
                    "money_min", J.s(rule, "money_min"), "hand_fee", J.s(rule, "hand_fee"), "button_tips", "确认提现",
                    "text_tips", "可提现金额" + J.s(u, key) + "元", "bank_branch", J.s(card, "bank_branch"));
        });
        s.on("api.User/bankCardInfo", r -> {
            JsonObject u = r.login();
            if (!r.post()) {
                JsonObject card = J.obj(u, "bank");
                if (card.entrySet().isEmpty()) throw new ApiError(0, "未绑定银行卡");
                return J.pick(card, "bank_branch", "bank_card", "bank_mobile", "bank_name");
            }
            String no = r.p("bank_card").replace(" ", "");
            JsonObject bank = J.find(r.store.list("banks"), "id", r.p("bank_id"));
            if (bank == null) throw new ApiError(0, "请选择开户银行");
            if (!no.matches("\\d{12,19}") && !J.s(bank, "code").contains("Alipay")) throw new ApiError(0, "请输入正确的银行卡号");
            if (!r.p("bank_mobile").matches("1\\d{10}")) throw new ApiError(0, "请输入正确的预留手机号");
            u.add("bank", J.o("bank_id", r.p("bank_id"), "bank_code", r.p("bank_code"), "bank_name", J.s(bank, "name"),
                    "bank_branch", r.p("bank_branch"), "bank_card", no, "bank_mobile", r.p("bank_mobile")));
            return r.ok("保存成功", new JsonObject());
        });
        s.on("api.User/bankList", r -> J.o("list", r.store.list("banks").deepCopy()));
        s.on("api.User/withdrawal", r -> {
            String uid = r.uid();
            String type = r.p("type").isEmpty() ? "0" : r.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : AccountApi.reverse(J.where(r.store.list("withdrawals"), "user_id", uid))) {
                if (type.equals(J.s(w, "type"))) rows.add(J.pick(w, "status", "bank_name", "amount", "add_time"));
            }
            return J.o("list", J.page(rows, r.page(), 10));
        });
        // Top-up: balance (user_money) -> e-currency (user_electronic), 1:1.
        s.on("api.User/exchangeElectronicNew", r -> {
            JsonObject u = r.login();
            if (r.post()) {
                double amount = amount(r, "amount");
                AccountApi.checkPayPwd(u, r.p("pay_pwd"));
                if (J.d(u, "user_money") < amount) throw new ApiError(0, "余额不足");
                move(r, u, "user_money", -amount, "转入圃币", "4");
                move(r, u, "user_electronic", amount, "余额转入", "4");
                r.msg = "转入成功";
            }
            return J.pick(u, "user_electronic", "user_money");
        });
        s.on("api.User/transferElectronicNew", r -> {
            JsonObject u = r.login();
            double amount = amount(r, "electronic");
            if (amount % 100 != 0) throw new ApiError(0, "转出数量须为100的整数倍");
            JsonObject other = r.store.userByAccount(r.p("user_name"));
            if (other == null) throw new ApiError(0, "用户不存在");
            if (other == u) throw new ApiError(0, "不能转给自己");
            AccountApi.checkPayPwd(u, r.p("pay_pwd"));
            if (J.d(u, "user_electronic") < amount) throw new ApiError(0, "圃币余额不足");
            move(r, u, "user_electronic", -amount, "转出给" + J.s(other, "nickname"), "3");
            move(r, other, "user_electronic", amount, "来自" + J.s(u, "nickname") + "的转入", "3");
            return r.ok("转出成功", J.pick(u, "user_electronic", "user_money"));
        });
        s.on("api.User/transferUserMoneyNew", r -> {
            JsonObject u = r.login();
            double amount = amount(r, "user_money");
            JsonObject other = r.store.userByAccount(r.p("user_name"));
            if (other == null) throw new ApiError(0, "用户不存在");
            if (other == u) throw new ApiError(0, "不能转给自己");
            AccountApi.checkPayPwd(u, r.p("pay_pwd"));
            if (J.d(u, "user_money") < amount) throw new ApiError(0, "余额不足");
            move(r, u, "user_money", -amount, "转出给" + J.s(other, "nickname"), "3");
            move(r, other, "user_money", amount, "来自" + J.s(u, "nickname") + "的转入", "3");
            return r.ok("转出成功", J.pick(u, "user_electronic", "user_money"));
        });
        s.on("api.User/myBonus", r -> {
            String uid = r.uid();
            String month = r.p("month").isEmpty() ? J.date(J.now(), "yyyy-MM") : r.p("month");
            double monthSum = 0, sum = 0;
            JsonArray rows = new JsonArray();
            for (JsonObject b : J.where(r.store.list("bonus"), "user_id", uid)) {
                if (!r.p("type").isEmpty() && !r.p("type").equals(J.s(b, "type"))) continue;
                if (!r.p("status").isEmpty() && !r.p("status").equals(J.s(b, "status"))) continue;
                sum += J.d(b, "bonus");
                if (!J.s(b, "create_time").startsWith(month)) continue;
                monthSum += J.d(b, "bonus");
                JsonObject row = J.pick(b, "create_time", "bonus", "name");
                row.addProperty("status", J.s(b, "status_desc"));
                rows.add(row);
            }
            return J.o("month_bonus_sum", J.money(monthSum), "bonus_sum", J.money(sum), "data", rows);
        });
        s.on("api.User/bonusFilter", r -> J.obj(r.store.data(), "bonus_filter").deepCopy());

        // ---------------------------------------------------------- api.Distribute (team)
        s.on("api.Distribute/pvLog", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject l : J.where(r.store.list("pv_log"), "user_id", r.uid())) {
                if (r.p("date").isEmpty() || r.p("date").equals(J.s(l, "month"))) {
                    rows.add(J.pick(l, "month", "person_pv", "group_pv", "company_pv", "indirect_dealer_person_pv"));
                }
            }
            return J.o("list", rows);
        });
        s.on("api.Distribute/memberList", r -> {
            JsonObject u = r.login();
            JsonArray rows = new JsonArray();
            for (JsonObject m : J.where(r.store.list("users"), "invite_uid", J.s(u, "user_id"))) {
                JsonObject row = J.pick(m, "user_id", "nickname", "head_pic");
                row.addProperty("distribut_level", J.s(m, "level"));
                rows.add(row);
            }
            return J.o("level", J.s(u, "level"), "member_list", rows);
        });
        s.on("api.Distribute/recommendList", r -> {
            String who = r.p("user_id").isEmpty() ? r.uid() : r.p("user_id");
            r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : J.where(r.store.list("users"), "invite_uid", who)) {
                JsonObject row = J.pick(m, "user_id", "nickname", "real_name", "head_pic");
                row.addProperty("grade_level_name", J.s(m, "level_name"));
                row.addProperty("person_pv", J.s(m, "person_pv").isEmpty() ? "0" : J.s(m, "person_pv"));
                row.addProperty("recommend_num", J.where(r.store.list("users"), "invite_uid", J.s(m, "user_id")).size());
                rows.add(row);
            }
            return J.o("list", J.page(rows, r.page(), 10));
        });
        s.on("api.Distribute/member", r -> {
            JsonObject u = r.login();
            return J.o("level", J.s(u, "level"), "member_count", J.where(r.store.list("users"), "invite_uid", J.s(u, "user_id")).size());
        });
        s.on("api.Distribute/rebateLog", r -> J.o("list", rebates(r, "")));
        s.on("api.Distribute/rebateLogList", r -> J.o("list", rebates(r, r.p("buy_user_id"))));
        s.on("api.Distribute/rebateLogSum", r -> {
            String uid = r.uid();
            JsonObject buyer = r.store.user(r.p("buy_user_id"));
            double income = 0;
            for (JsonObject l : J.where(r.store.list("rebates"), "user_id", uid)) {
                if (J.s(l, "buy_user_id").equals(r.p("buy_user_id"))) income += J.d(l, "commission");
            }
            return J.o("buy_user", J.o("nickname", J.s(buyer, "nickname"), "head_pic", J.s(buyer, "head_pic")), "income", J.money(income));
        });
        s.on("api.Order/orderFilter", r -> J.o("order_status", r.store.list("rebate_status").deepCopy()));
    }

    private static JsonArray rebates(Req r, String buyer) {
        String uid = r.uid();
        long start = (long) r.pd("start_at"), end = (long) r.pd("end_at");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : AccountApi.reverse(J.where(r.store.list("rebates"), "user_id", uid))) {
            long t = (long) J.d(l, "create_time");
            if (start > 0 && t < start || end > 0 && t >= end) continue;
            if (!r.p("status").isEmpty() && !r.p("status").equals(J.s(l, "status"))) continue;
            if (!buyer.isEmpty() && !buyer.equals(J.s(l, "buy_user_id"))) continue;
            rows.add(l.deepCopy());
        }
        return J.page(rows, r.page(), 10);
    }
}

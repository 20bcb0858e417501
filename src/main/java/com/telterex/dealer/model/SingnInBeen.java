/*
 * Carries a sign-in screen's data: a sign count and yesterday flag, a points integer, a config
 * block of string settings, a tab value, a display flag and a per-day reward list. Every member is
 * a plain field with a getter and setter. Nothing here computes streaks or awards; it only stores
 * what is set. Int fields read 0 when unset and string or object fields read null, so callers must
 * check info, config and reward_list before use.
 */
package com.telterex.dealer.model;

import java.util.List;

/**
 * 签到领御源
 */

public class SingnInBeen {
    private InfoBean info;
    private String str;
    /**
     * jifen is an int while the config amounts below are strings, so combining them needs a parse
     * step. For example, Integer.parseInt(config.getSign_integral()) throws NumberFormatException
     * on non-numeric text.
     */
    private int jifen;
    private ConfigBean config;
    private String tab;
    private String display_sign;
    private List<Reward> reward_list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getDisplay_sign() {
        return display_sign;
    }

    public void setDisplay_sign(String display_sign) {
        this.display_sign = display_sign;
    }

    public List<Reward> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<Reward> reward_list) {
        this.reward_list = reward_list;
    }

    public static class InfoBean {
        private int sign_count;
        /**
         * An int, so an unset value reads 0 and looks the same as an explicit 0.
         */
        private int is_sign_yesteday;

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public int getIs_sign_yesteday() {
            return is_sign_yesteday;
        }

        public void setIs_sign_yesteday(int is_sign_yesteday) {
            this.is_sign_yesteday = is_sign_yesteday;
        }
    }

    public static class ConfigBean {
        /**
         * inc_type : jifen
         * sign_on_off : 1
         * sign_integral : 2
         * sign_signcount : 3
         * sign_award : 5
         */

        private String inc_type;
        /**
         * sign_on_off holds text, not a boolean, so a switch check must compare strings.
         * "1".equals(getSign_on_off()) does this and also returns false when the value is null.
         */
        private String sign_on_off;
        private String sign_integral;
        private String sign_signcount;
        private String sign_award;

        public String getInc_type() {
            return inc_type;
        }

        public void setInc_type(String inc_type) {
            this.inc_type = inc_type;
        }

        public String getSign_on_off() {
            return sign_on_off;
        }

        public void setSign_on_off(String sign_on_off) {
            this.sign_on_off = sign_on_off;
        }

        public String getSign_integral() {
            return sign_integral;
        }

        public void setSign_integral(String sign_integral) {
            this.sign_integral = sign_integral;
        }

        public String getSign_signcount() {
            return sign_signcount;
        }

        public void setSign_signcount(String sign_signcount) {
            this.sign_signcount = sign_signcount;
        }

        public String getSign_award() {
            return sign_award;
        }

        public void setSign_award(String sign_award) {
            this.sign_award = sign_award;
        }
    }

    public static class Reward {

        /**
         * day : 1
         * integral : 2
         */

        private String day;
        private String integral;
        /**
         * is_sign is an int beside the string day and integral, so a Reward with nothing set
         * reports 0 here but null for day and integral.
         */
        private int is_sign;

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}

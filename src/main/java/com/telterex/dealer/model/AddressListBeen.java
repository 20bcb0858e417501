/*
 * Holds two lists of delivery addresses: list, whose AddressList entries carry region ids, region
 * names and selectable tabs, and out_range_list, whose OutRangeListBean entries carry the same
 * details without the region id fields. Both entry types reuse AddressList.AddressTabs for their
 * tabs. Every field is set and read through plain accessors with no checks, so reference fields
 * stay null and int fields stay 0 until a setter runs.
 */
package com.telterex.dealer.model;

import java.util.List;

public class AddressListBeen {

    /**
     * Entries of list and out_range_list are different classes, so code handling both must read
     * them separately or copy fields across.
     */
    private List<AddressList> list;
    private List<OutRangeListBean> out_range_list;

    public List<AddressList> getList() {
        return list;
    }

    public void setList(List<AddressList> list) {
        this.list = list;
    }

    public List<OutRangeListBean> getOut_range_list() {
        return out_range_list;
    }

    public void setOut_range_list(List<OutRangeListBean> out_range_list) {
        this.out_range_list = out_range_list;
    }

    /**
     * Static nested class named like the list field, but it stands for one entry, not the whole
     * list.
     */
    public static class AddressList {

        /**
         * address_id is a String, so ids are compared with equals, not ==.
         */
        private String address_id;
        private String consignee;
        /**
         * mobile is plain text; no format check is done when it is set.
         */
        private String mobile;
        /**
         * province, city, district and town are set separately from the *_name fields below, and
         * nothing in this class keeps the two sets consistent.
         */
        private String province;
        private String city;
        private String district;
        private String town;
        private String province_name;
        private String city_name;
        private String district_name;
        private String town_name;
        /**
         * address is stored apart from the region fields, so building a full address line means
         * joining them by hand.
         */
        private String address;
        /**
         * is_default is a String while is_illegal is an int, so they are tested differently:
         * equals against a text value versus a numeric comparison.
         */
        private String is_default;
        /**
         * An int field reads 0 when never set, so an unset value cannot be told apart from an
         * explicit 0.
         */
        private int is_illegal;
        /**
         * Null until setTabs is called.
         */
        private List<AddressTabs> tabs;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public int getIs_illegal() {
            return is_illegal;
        }

        public void setIs_illegal(int is_illegal) {
            this.is_illegal = is_illegal;
        }

        public List<AddressTabs> getTabs() {
            return tabs;
        }

        public void setTabs(List<AddressTabs> tabs) {
            this.tabs = tabs;
        }

        /**
         * Also used as the tab type of OutRangeListBean, so changes here affect both address
         * kinds.
         */
        public static class AddressTabs {

            private String tab_id;
            private String name;
            /**
             * is_selected is an int, so an unset value reads as 0.
             */
            private int is_selected;

            public String getTab_id() {
                return tab_id;
            }

            public void setTab_id(String tab_id) {
                this.tab_id = tab_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }
    }

    /**
     * Has no province, city, district or town fields, only the *_name ones, so region ids are not
     * available for these entries.
     */
    public static class OutRangeListBean {

        private String address_id;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String town_name;
        private String address;
        private String is_default;
        /**
         * Reads 0 when unset, the same as AddressList.is_illegal.
         */
        private int is_illegal;
        /**
         * Typed with AddressList.AddressTabs, the same tab class that list entries use.
         */
        private List<AddressList.AddressTabs> tabs;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public int getIs_illegal() {
            return is_illegal;
        }

        public void setIs_illegal(int is_illegal) {
            this.is_illegal = is_illegal;
        }

        /**
         * Returns the stored reference, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<AddressList.AddressTabs> getTabs() {
            return tabs;
        }

        public void setTabs(List<AddressList.AddressTabs> tabs) {
            this.tabs = tabs;
        }
    }
}

/*
 * Holds a list of per-month rows, each carrying person, group, indirect dealer and company PV
 * values as strings.
 */
package com.telterex.dealer.model;

import java.util.List;

public class DealerIncomeBean {

    /**
     * Null until set; an empty list simply means there are no rows.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so rows can be created without a DealerIncomeBean instance.
     */
    public static class ListBean {

        /**
         * Every value, month included, is a string, so summing across rows or sorting by month
         * needs parsing first; an unset value is null.
         */
        private String company_pv;
        private String group_pv;
        private String indirect_dealer_person_pv;
        private String month;
        private String person_pv;

        public String getCompany_pv() {
            return company_pv;
        }

        public void setCompany_pv(String company_pv) {
            this.company_pv = company_pv;
        }

        public String getIndirect_dealer_person_pv() {
            return indirect_dealer_person_pv;
        }

        public void setIndirect_dealer_person_pv(String indirect_dealer_person_pv) {
            this.indirect_dealer_person_pv = indirect_dealer_person_pv;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPerson_pv() {
            return person_pv;
        }

        public void setPerson_pv(String person_pv) {
            this.person_pv = person_pv;
        }

        public String getGroup_pv() {
            return group_pv;
        }

        public void setGroup_pv(String group_pv) {
            this.group_pv = group_pv;
        }
    }
}

/*
 * Wraps one list of RebateTypeBean entries; getList hands back that same list rather than a copy.
 */
package com.telterex.dealer.model;

import java.util.List;

public class IncomeFilterBean {
    private List<RebateTypeBean> list;

    public List<RebateTypeBean> getList() {
        return list;
    }

    public void setList(List<RebateTypeBean> list) {
        this.list = list;
    }
}

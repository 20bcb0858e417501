/*
 * Holds two lists of RebateTypeBean, one under type and one under status, both null until set; the
 * same element type serves both lists.
 */
package com.telterex.dealer.model;

import java.util.List;

public class BonusFilterBean {

    private List<RebateTypeBean> type;
    private List<RebateTypeBean> status;

    public List<RebateTypeBean> getType() {
        return type;
    }

    public void setType(List<RebateTypeBean> type) {
        this.type = type;
    }

    public List<RebateTypeBean> getStatus() {
        return status;
    }

    public void setStatus(List<RebateTypeBean> status) {
        this.status = status;
    }
}

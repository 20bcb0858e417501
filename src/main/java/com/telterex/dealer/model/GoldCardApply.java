package com.telterex.dealer.model;

/**
 * Result of api.Apply/info for the gold-card screen; status has the meaning it has in
 * DistributorApplyResultBean.
 */
public class GoldCardApply {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

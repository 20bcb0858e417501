package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

/**
 * One-method callback with no arguments or result, for a refresh event.
 */
public interface OnMARefreshListener {
    void onRefresh();
}

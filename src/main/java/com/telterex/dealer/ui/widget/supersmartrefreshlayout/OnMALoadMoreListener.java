package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

/**
 * One-method callback with no arguments or result, for a load-more event.
 */
public interface OnMALoadMoreListener {
    void onLoadMore();
}

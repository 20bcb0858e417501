package com.telterex.dealer.ui.widget.tDialog.listener;

import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;

/**
 * Fills the dialog's views each time its layout is inflated (every show).
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}

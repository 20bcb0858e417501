package com.telterex.dealer.ui.widget;

/**
 * One-string callback that dialogs use to hand a choice or a URL back to their screen.
 */
public interface MyCallBack {
    void myBack(String str);
}

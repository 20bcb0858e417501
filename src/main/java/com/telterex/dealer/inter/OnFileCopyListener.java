/*
 * Callback taking an int type code and an untyped Object payload.
 */
package com.telterex.dealer.inter;

public interface OnFileCopyListener {
    void onFileDownStatus(int type ,Object o);
}

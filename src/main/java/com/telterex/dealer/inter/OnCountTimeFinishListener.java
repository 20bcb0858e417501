/*
 * Callback reporting two long values: a second count and millisInFuture.
 */
package com.telterex.dealer.inter;

public interface OnCountTimeFinishListener {
    void onCountTimeFinish(long second, long millisInFuture);
}

/*
 * Single-method callback named Update, taking no arguments and returning nothing.
 */
package com.telterex.dealer.inter;

public interface UpdateUserInformation {
    public void Update();
}

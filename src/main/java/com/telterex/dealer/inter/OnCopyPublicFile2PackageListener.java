/*
 * Single-method callback passing one untyped Object to the implementer.
 */
package com.telterex.dealer.inter;

public interface OnCopyPublicFile2PackageListener {
    void onCopyPublicFile2Package(Object o);
}

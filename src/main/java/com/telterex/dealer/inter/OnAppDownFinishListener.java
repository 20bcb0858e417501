/*
 * Single-method callback that hands one File to the implementer.
 */
package com.telterex.dealer.inter;

import java.io.File;

public interface OnAppDownFinishListener {
    void onAppDownFish(File file);
}

/*
 * Single-method callback that receives an Android Uri.
 */
package com.telterex.dealer.inter;

import android.net.Uri;

public interface OnPictureToalbumListener {
    void onPictureToalbum(Uri uri);
}

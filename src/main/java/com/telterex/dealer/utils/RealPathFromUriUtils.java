/*
 * Maps a Uri to a filesystem path by scheme: file Uris give their path directly, and content Uris
 * are queried for the media _data column. A null Uri, any other scheme, a null cursor, an empty
 * result or a missing column all end in null.
 */
package com.telterex.dealer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转文件路径：file:// 直接取路径，content:// 查询媒体库的 _data 列
 */
public class RealPathFromUriUtils {

    /**
     * @return 文件的绝对路径，查不到时返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // The projection asks only for the data column. Try-with-resources closes the cursor
            // on every path and accepts a null cursor.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

/*
 * Status callback carrying a type code, a url object, an int progress, a total size and a
 * downloaded size.
 */
package com.telterex.dealer.inter;

public interface OnFileDownListener {
    void onFileDownStatus(int type , Object url , int progress , long fileSize , long downLoadSize);
}

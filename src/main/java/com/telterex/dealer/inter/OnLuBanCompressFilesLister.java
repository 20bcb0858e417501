/*
 * Single-method callback that hands the implementer a list of Files.
 */
package com.telterex.dealer.inter;

import java.io.File;
import java.util.List;

public interface OnLuBanCompressFilesLister {
    void onLuBanCompressFiles(List<File> list);
}

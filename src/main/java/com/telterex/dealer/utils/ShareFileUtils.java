/*
 * Shares local image or video files with one specific app through the system send intent. Every
 * public method fixes the target package, display name and MIME type and goes through shareFiles.
 * shareFiles wraps each path in a FileProvider content Uri, picks the single or multiple send
 * action, and grants the receiver read access to those Uris. If the target app is missing, a short
 * toast names it instead.
 */
package com.telterex.dealer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * 用系统分享把本地图片、视频发给微信或 QQ（文件经 FileProvider 授权给对方读取）
 */
public class ShareFileUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static volatile ShareFileUtils shareFileUtils;

    private ShareFileUtils() {
    }

    public static ShareFileUtils getInstance() {
        if (shareFileUtils == null) {
            synchronized (ShareFileUtils.class) {
                if (shareFileUtils == null) {
                    shareFileUtils = new ShareFileUtils();
                }
            }
        }
        return shareFileUtils;
    }

    public void shareImageToWeChat(Context context, ArrayList<String> paths) {
        shareFiles(context, WECHAT_PACKAGE, "微信", "image/*", paths);
    }

    public void shareImageToQQ(Context context, ArrayList<String> paths) {
        shareFiles(context, QQ_PACKAGE, "QQ", "image/*", paths);
    }

    public void shareVideoToWeChat(Context context, String path) {
        shareFiles(context, WECHAT_PACKAGE, "微信", "video/*", singleList(path));
    }

    public void shareVideoToQQ(Context context, String path) {
        shareFiles(context, QQ_PACKAGE, "QQ", "video/*", singleList(path));
    }

    private ArrayList<String> singleList(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }

    private void shareFiles(Context context, String packageName, String appName, String mimeType, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // The authority must match a FileProvider registered as <package>.fileprovider.
            // getUriForFile throws IllegalArgumentException for files outside that provider's
            // configured paths.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        }
        Intent intent;
        // Exactly one Uri uses ACTION_SEND with a single extra. Any other count, including an
        // empty list, uses ACTION_SEND_MULTIPLE with the Uri list.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mimeType);
        // Limiting the intent to one package means only that app can receive it. When that app is
        // not installed, startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        // The read grant lets the receiver open the content Uris, and NEW_TASK allows callers to
        // pass a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您还没有安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Sends image and web-page messages through the WeChat OpenSDK. The single instance is built from
 * the first context passed to getInstance; it creates the API object on the application context
 * and registers the app id, and later contexts are ignored. sharePic and shareUrl build a
 * WXMediaMessage, optionally with a thumbnail from getThumbData. send wraps that message in a
 * request whose scene is the timeline for 1 and the chat session for any other value.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享（微信 OpenSDK）：图片、网页链接。scene 0 = 微信好友，1 = 朋友圈。
 */
public class WeChatShareUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信AppId
    /**
     * 缩略图边长 (px)
     */
    private static final int THUMB_SIZE = 150;
    private static volatile WeChatShareUtil weChatShareUtil;

    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        // The application context keeps this long-lived singleton from holding on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtil == null) {
            synchronized (WeChatShareUtil.class) {
                if (weChatShareUtil == null) {
                    weChatShareUtil = new WeChatShareUtil(context);
                }
            }
        }
        return weChatShareUtil;
    }

    /**
     * 已安装的微信是否支持分享到朋友圈
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * 分享图片
     */
    public void sharePic(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = getThumbData(bitmap);
        send("img", msg, scene);
    }

    /**
     * 分享网页链接，thumb 为空时不带缩略图
     */
    public void shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = getThumbData(thumb);
        }
        send("webpage", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the time with the message kind makes each transaction string distinct and
        // shows which kind of share a response belongs to.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and every other value fall back to the chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 缩略图：缩放到 150x150 以内，JPEG 压到微信的大小限制以内
     */
    private byte[] getThumbData(Bitmap bitmap) {
        // The scale is capped at 1 so small images are never enlarged. A 600x300 bitmap gets
        // 150/600 = 0.25 and becomes 150x75, while 100x50 keeps scale 1. Math.max(1, …) keeps very
        // thin images at least 1px wide or tall, so 3000x5 becomes 150x1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps down from 90 in tens, so there are at most 9 encodes. If the thumbnail is
        // still over the SDK's length limit at quality 10, those bytes are returned anyway.
        while (baos.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            quality -= 10;
            baos.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }
}

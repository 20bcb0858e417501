package com.telterex.dealer.team;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.utils.FastClickUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the team and account-page tests share: own users, taps, rows, toasts, a picked photo. */
final class Team {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Team() {
    }

    /** Click guards kept in static fields from an earlier test in the same sandbox. */
    static void freshClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FastClickUtils.class, "fastClickUtils", null);
        // ARouter is initialised once, by the first test's application, and would start screens through that one.
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                    RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user registered at the stand-in server as the app registers (SMS code, then Login.reg), password 123456. */
    static JsonObject newUser() {
        String phone;
        do {
            phone = String.format("136%08d", SEQ.incrementAndGet() * 7919L % 100000000L);
        } while (StandInServer.store().userByAccount(phone) != null);
        post("Api", "send_validate_code", "type=phone&scene=1&send=" + phone);
        post("api.Login", "reg", "mobile=" + phone + "&password=123456&code=" + StandInServer.store().smsCode(phone));
        return StandInServer.store().userByAccount(phone);
    }

    /** Logs a user in as LoginPersenter does: the do_login result, marked logged in, stored. */
    static void logIn(JsonObject user) {
        JsonObject o = post("api.Login", "do_login", "username=" + user.get("mobile").getAsString() + "&password=123456");
        com.telterex.baflibrary.model.LoginUserBean bean = new com.google.gson.Gson().fromJson(o.get("result"),
                com.telterex.baflibrary.model.LoginUserBean.class);
        bean.setIslogin(1);
        com.telterex.baflibrary.base.UserInfoConfig.getInstance().setLoginUser(bean);
        com.telterex.dealer.Session.pastSplash();
    }

    static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    private static JsonObject post(String controller, String action, String form) {
        try {
            URL url = new URL(System.getProperty("dealer.server.root") + "index.php?m=Home&c=" + controller + "&a=" + action);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject o = JsonParser.parseString(sc.next()).getAsJsonObject();
                if (!"1".equals(o.get("status").getAsString())) fail(action + ": " + o);
                return o;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest toast's text, also for the app's toasts with an icon. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View v = t.getView();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        TextView inner = v == null ? null : firstText(v);
        return inner == null ? null : inner.getText().toString();
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A user's tap, after the app's shared fast-click window. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks from the main looper
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly text (visibility not checked), or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, so its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row of a list that shows text somewhere in it, or null. */
    static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Whether some TextView under root contains part. */
    static boolean contains(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), part)) return true;
        }
        return false;
    }

    /** A small real PNG, as the picker's compressed copy. */
    static File png(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps a photo tile and answers the picker it starts as PictureSelector does, with one compressed image. */
    static void pickPhoto(Activity a, View tile, File image) {
        // PictureSelector ignores a second opening within 800 ms of real time (DoubleUtils), as a user's pace passes it.
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(tile);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        while (picker != null && picker.requestCode != PictureConfig.CHOOSE_REQUEST) picker = shadowOf(a).getNextStartedActivityForResult();
        if (picker == null) fail("no picker was started");
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/" + SEQ.incrementAndGet());
        media.setRealPath(image.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(image.getAbsolutePath());
        media.setMimeType("image/png");
        media.setSize(image.length());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** The bytes the stand-in holds at a URL on it. */
    static byte[] uploaded(String url) {
        String root = com.telterex.dealer.base.appconfig.APPConfig.getServerRoot();
        if (!url.startsWith(root)) fail("not on the stand-in: " + url);
        return StandInServer.store().upload(url.substring(root.length()));
    }
}

package com.telterex.dealer.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telterex.dealer.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: own users, the screens a screen starts, toasts, clicks. */
final class Acc {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Acc() {
    }

    /** A mobile number no user has yet. */
    static String newPhone() {
        while (true) {
            String phone = String.format("137%08d", SEQ.incrementAndGet() * 7919L % 100000000L);
            if (StandInServer.store().userByAccount(phone) == null) return phone;
        }
    }

    /**
     * A user registered at the stand-in server as the app registers (an SMS code, then Login.reg),
     * with login password 123456 and no recommender; for tests that change what they use.
     */
    static JsonObject newUser() {
        String phone = newPhone();
        post("Api", "send_validate_code", "type=phone&scene=1&send=" + phone);
        post("api.Login", "reg", "mobile=" + phone + "&password=123456&code=" + StandInServer.store().smsCode(phone));
        return StandInServer.store().userByAccount(phone);
    }

    /**
     * Logs a user in as LoginPersenter does: the do_login result, marked logged in, stored (the
     * result carries what a login gives, e.g. hide_mobile and has_pay_pwd).
     */
    static com.telterex.baflibrary.model.LoginUserBean logIn(JsonObject user) {
        JsonObject o = post("api.Login", "do_login", "username=" + s(user, "mobile") + "&password=" + s(user, "password"));
        com.telterex.baflibrary.model.LoginUserBean bean = new com.google.gson.Gson().fromJson(o.get("result"),
                com.telterex.baflibrary.model.LoginUserBean.class);
        bean.setIslogin(1);
        com.telterex.baflibrary.base.UserInfoConfig.getInstance().setLoginUser(bean);
        com.telterex.dealer.Session.pastSplash();
        return bean;
    }

    static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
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
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast, plain or with an icon. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View v = t.getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A user's tap, outside the shared fast-click window. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view showing this text in a view tree, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view with this id in the dialog shown last. */
    static void tapInDialog(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || d.findViewById(id) == null) fail("no such view in the last dialog");
        tap(d.findViewById(id));
    }

    /** Does what sends an SMS code to this phone and answers the new code once it is stored. */
    static String newCode(String phone, Runnable send) {
        String before = StandInServer.store().smsCode(phone);
        send.run();
        com.telterex.dealer.Wait.until("a new SMS code for " + phone,
                () -> StandInServer.store().smsCode(phone) != null && !StandInServer.store().smsCode(phone).equals(before));
        return StandInServer.store().smsCode(phone);
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d == null ? null : withText(d.getWindow().getDecorView(), text);
        if (v == null) fail("no \"" + text + "\" in the last dialog");
        tap(v);
    }

    /**
     * The next screen started of this class (others started before it are passed over), waiting
     * for it while requests finish.
     */
    static Intent started(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        com.telterex.dealer.Wait.until(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the next screen started of this class, with the intent it was started with. */
    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }
}

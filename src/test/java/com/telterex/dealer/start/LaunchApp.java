/*
 * launch() restores saved preferences and the server's privacy list, sets a fixed ANDROID_ID, and
 * then loops over started screens. Each pass builds the activity from the current intent and waits
 * three seconds. It then either notes that the activity finished on its own, or prints and
 * captures it, tapping "同意" once on any dialog. The next intent is the next recorded start that
 * has a component. The loop ends after six captured screens or when no start is left, and save()
 * writes the three preference files and the server's consent list. show() draws the window over
 * white, then a translucent dim with the dialog centred on top.
 */
package com.telterex.dealer.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.telterex.baflibrary.model.MAFConstans;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does, against the stand-in server: the manifest's application,
 * then the launcher activity from its launcher intent, following the screens it opens. Prints
 * what each screen shows and saves screenshots under target/. What the app stored in its
 * preferences (the consent, a login) is kept in target/launch-state.bin for the next run, so a
 * second run starts with consent already given. Run on request: {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LaunchApp {
    /**
     * Both the screenshots and the state file are written under this directory, relative to the
     * working directory.
     */
    private static final File TARGET = new File(System.getProperty("user.dir"), "target");
    private static final File STATE = new File(TARGET, "launch-state.bin");
    /**
     * Only these three preference files are saved and restored between runs.
     */
    private static final String[] PREFS = {MAFConstans.SysAppSharePreferenceConfigName,
            MAFConstans.SharePreferenceConfigName, "dealer_share_data"};
    /**
     * This is the key of the map in the state file that holds server data instead of a preference
     * file. restore removes it before writing the preferences back.
     */
    private static final String SERVER = "stand-in server";

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Stand-in server: " + APPConfig.getServerRoot());
        System.out.println("Application: " + app.getClass().getSimpleName() + " -> "
                + app.getApplicationContext().getClass().getSimpleName());
        // Earlier screenshots are deleted first, because a run that captures fewer screens would
        // otherwise leave stale files with higher numbers.
        File[] old = TARGET.listFiles((dir, name) -> name.startsWith("launch-screen-"));
        if (old != null) for (File f : old) f.delete();
        // The restore must happen before the launch intent is built, so that the app starts with
        // the saved consent and login.
        System.out.println(restore(app) ? "Restored what the last run stored (" + STATE + ")" : "First run: nothing stored yet");

        // A device has an id; the server keeps its privacy consent under it (api.Article/checkPrivacy).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "launchapp0device");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        // screen counts only captured screens, so screens that forward at once don't use up the
        // limit of six.
        while (intent != null && screen < 6) {
            // The class is loaded by name from the intent's component and built with that intent,
            // so its extras reach the activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            Dialog dialog = showingDialog();
            // An activity that is finishing and shows no dialog has forwarded straight away, so it
            // is only noted. Otherwise it is captured, and any dialog gets one tap on "同意" before
            // a second capture if the activity is still open.
            if (activity.isFinishing() && dialog == null) {
                System.out.println("-- " + type.getSimpleName() + " opens the next screen");
            } else {
                show(activity, dialog, ++screen);
                if (dialog != null) {
                    System.out.println("[the user taps 同意 (agree)]");
                    click(dialog.getWindow().getDecorView(), "同意");
                    settle();
                    // The second capture looks up the showing dialog again, and it may now find
                    // none.
                    if (!activity.isFinishing()) show(activity, showingDialog(), ++screen);
                }
            }
            // Starts without a component are skipped until an explicit start is found or none is
            // left, which ends the loop.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        save(app);
        System.out.println("Stored for the next run: " + STATE);
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Lets the screen's requests to the stand-in server finish and its views lay out. */
    private static void settle() {
        // The deadline is three seconds of wall-clock time ahead. Wait.until returns once it has
        // passed, which gives the screen's requests and layout that long.
        long end = System.currentTimeMillis() + 3000;
        Wait.until("the screen to settle", () -> System.currentTimeMillis() > end);
    }

    private static void show(Activity activity, Dialog dialog, int screen) throws IOException {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " with " + dialog.getClass().getSimpleName() : ""));
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        if (dialog != null) texts(dialog.getWindow().getDecorView(), texts);
        System.out.print(texts);
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap size valid when the window has not been laid out and
        // measures zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The whole capture is dimmed with translucent black, then the canvas is shifted so
            // that the dialog's window is drawn centred. For example, a 1080-pixel capture and an
            // 800-pixel dialog give an offset of 140.
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        TARGET.mkdirs();
        File png = new File(TARGET, "launch-screen-" + screen + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree. Empty texts are
        // not printed, and line breaks become spaces so that each text takes one line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean click(View view, String text) {
        // This is a depth-first search for a TextView whose text equals the given text exactly.
        // The match's performClick result is returned, so a match with no click listener gives
        // false and the search carries on with later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void save(Context app) throws IOException {
        HashMap<String, HashMap<String, Object>> state = new HashMap<>();
        for (String name : PREFS) {
            HashMap<String, Object> values = new HashMap<>();
            for (Map.Entry<String, ?> e : app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                // Values that are not Serializable are dropped so that writeObject can write the
                // whole map.
                if (e.getValue() instanceof Serializable) values.put(e.getKey(), e.getValue());
            }
            state.put(name, values);
        }
        // The stand-in server starts afresh each run; the consent it was given is kept with the app's.
        HashMap<String, Object> server = new HashMap<>();
        // The consent list is stored as its JSON text, and restore parses it back into an array.
        server.put("privacy_accepted", StandInServer.store().data().get("privacy_accepted").toString());
        state.put(SERVER, server);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(STATE))) {
            out.writeObject(state);
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean restore(Context app) throws Exception {
        if (!STATE.isFile()) return false;
        Map<String, Map<String, Object>> state;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(STATE))) {
            state = (Map<String, Map<String, Object>>) in.readObject();
        }
        // Taking the server entry out first leaves only preference files in the map for the loop
        // below.
        Map<String, Object> server = state.remove(SERVER);
        if (server != null) {
            // The saved entries are appended to the consent array that the store holds at this
            // point.
            StandInServer.store().data().getAsJsonArray("privacy_accepted")
                    .addAll(JsonParser.parseString((String) server.get("privacy_accepted")).getAsJsonArray());
        }
        for (Map.Entry<String, Map<String, Object>> file : state.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object> e : file.getValue().entrySet()) {
                Object v = e.getValue();
                // Each value is written back with the putter for its runtime type. Anything else,
                // Strings included, is written as its String.valueOf form.
                if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
                else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
                else if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
                else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
                else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
                else editor.putString(e.getKey(), String.valueOf(v));
            }
            // commit writes synchronously, so the values are in place before the launch intent
            // starts the app.
            editor.commit();
        }
        return true;
    }
}

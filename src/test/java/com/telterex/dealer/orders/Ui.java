package com.telterex.dealer.orders;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What a user sees and taps: views by their text, rows of a list, the latest toast and dialog. */
final class Ui {
    private Ui() {
    }

    /** The first shown TextView under root whose text equals text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Whether some shown TextView under root contains part. */
    static boolean shows(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), part)) return true;
        }
        return false;
    }

    /** The row of a list that shows part, laid out first. */
    static View row(RecyclerView list, String part) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), part)) return list.getChildAt(i);
        return null;
    }

    /** A tap, after the app's shared fast-click window has passed. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    /** Taps the view showing text under root. */
    static void tap(View root, String text) {
        TextView t = text(root, text);
        if (t == null) throw new AssertionError("nothing shows \"" + text + "\"");
        tap(t);
    }

    /** The text of the latest toast, the app's icon toasts included. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog shown (the loading spinner included). */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest shown dialog of a kind, or null. */
    static <T extends Dialog> T dialog(Class<T> kind) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (kind.isInstance(shown.get(i))) return kind.cast(shown.get(i));
        return null;
    }
}

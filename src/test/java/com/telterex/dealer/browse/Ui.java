package com.telterex.dealer.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user's finger and eyes do on these screens: tap a row, read a toast, follow a start. */
final class Ui {
    private Ui() {
    }

    /** The row at a position, laid out as the list would lay it out on a tall screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps a row after the fast-click window of the previous tap has passed. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        tap(row);
    }

    /** A view of the screen itself, not one inside a list's rows that shares its id. */
    static View own(Activity screen, int id) {
        View found = own(screen.getWindow().getDecorView(), id);
        assertNotNull("view " + id, found);
        return found;
    }

    private static View own(View view, int id) {
        if (view.getId() == id) return view;
        if (!(view instanceof android.view.ViewGroup) || view instanceof RecyclerView) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = own(group.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The view showing exactly this text (a button a dialog builds without ids). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets animations and delayed work run (pull-to-refresh, tab switches). */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Swipes a list upwards in a short window, as a user scrolling towards its end does. */
    static void scrollDown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 100000);
    }

    /** Taps a view inside a row (a card the row's own listener does not cover). */
    static void tapIn(RecyclerView list, int position, int id) {
        tap(row(list, position).findViewById(id));
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Text of the last toast, plain or with the app's icon view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The next screen started, by anyone. */
    static Intent started() {
        try {
            com.telterex.dealer.Wait.until("a screen to start",
                    () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError ignored) {
            // reported below
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /** The next screen started must be this one; it is opened from that very intent. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = started();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Forgets screens started so far. */
    static void forgetStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /**
     * What a new process starts with, beyond what the shared test lifecycle resets: the goods
     * lists keep their tab flag in a static field that a screen clears when it stops (screens left
     * open by an earlier test never stop), ARouter keeps the application it was first
     * initialised with, and ButterKnife keeps its click gate.
     */
    static void newProcess() {
        freshListFlags();
        // navigation() without a context starts screens from that (an earlier test's) application.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                org.robolectric.util.ReflectionHelpers.loadClass(Ui.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // ButterKnife's @OnClick ignores taps until a posted runnable re-enables them; an earlier
        // test's last tap may have left that runnable unrun.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    static void freshListFlags() {
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.telterex.dealer.ui.activity.homepage.AllGoodsActivity.class, "isShowTab", false);
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.telterex.dealer.ui.activity.homepage.ActivityGoodsActivity.class, "isShowTab", false);
    }

    /** Requests to a path received after a mark. */
    static List<Store.Received> since(int mark, String path) {
        List<Store.Received> all = StandInServer.store().requests();
        List<Store.Received> out = new ArrayList<>();
        for (int i = mark; i < all.size(); i++) if (all.get(i).path().equalsIgnoreCase(path)) out.add(all.get(i));
        return out;
    }

    static int mark() {
        return StandInServer.store().requests().size();
    }
}

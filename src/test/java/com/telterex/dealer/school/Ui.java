package com.telterex.dealer.school;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.utils.FastClickUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the school screens: taps (outside the shared fast-click window), list rows, dialogs. */
final class Ui {
    private Ui() {
    }

    /**
     * What a new process starts with, where statics outlive a test: FastClickUtils keeps its last
     * click while the clock starts afresh, and ARouter (initialised once, by the first test's
     * application) would start screens through that application.
     */
    static void newProcess() {
        ReflectionHelpers.setStaticField(FastClickUtils.class, "fastClickUtils", null);
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                    RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row the list shows at this position (laid out as the screen draws it). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last (dlg_hint / dlg_confirm). */
    static String dialogMessage() {
        Dialog d = dialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for the app to start a screen of this class and returns the intent it used. */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        Wait.until("the start of " + screen.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}

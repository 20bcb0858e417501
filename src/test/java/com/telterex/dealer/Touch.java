package com.telterex.dealer;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finger on the screen: taps what the window shows at a view's place, after scrolling it into view. */
public final class Touch {
    private Touch() {
    }

    /** Scrolls the view into the window as a user would, then taps its middle through the window. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        Rect shown = new Rect();
        assertTrue(name(view) + " is not on the screen", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() > 0 && shown.height() > 0 && shown.bottom <= window.getHeight() && shown.right <= window.getWidth());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // the app's double-click guards let a tap through one second after the last
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(press);
        window.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position as the list shows it in the window, scrolled to as a user would. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }
}

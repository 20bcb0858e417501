/*
 * Polls a condition while draining the main looper, failing the test if it still does not hold
 * after about ten seconds.
 */
package com.telterex.dealer;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds, while requests to the stand-in server finish. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, since the shadowed system clock does not move while the
        // test sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Work posted to the main thread, such as request callbacks, runs here before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // The 20 ms pause leaves other threads time to finish, so ten seconds allow
                // roughly 500 rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}

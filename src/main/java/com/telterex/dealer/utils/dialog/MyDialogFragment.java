/*
 * A base DialogFragment that applies the no-title MyDialog style. It commits its show transactions
 * with commitAllowingStateLoss, so showing after the host has saved its state does not throw. The
 * transaction overload also adds an open transition and a back-stack entry, and returns the commit
 * id. The manager overload does neither.
 */
package com.telterex.dealer.utils.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telterex.dealer.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class MyDialogFragment extends DialogFragment {
    public MyDialogFragment() {
    }

    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Any exception from the reflection block is printed and ignored, so the add below still runs.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            Class dialogFragment = Class.forName("android.support.v4.app.DialogFragment");
            Constructor dismiss = dialogFragment.getConstructor(new Class[0]);
            Object flags = dismiss.newInstance(new Object[0]);
            Field dismissed = dialogFragment.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(flags, false);
            Field shownByMe = dialogFragment.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(flags, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No back-stack entry is added here, so a back press does not pop this transaction.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }
}

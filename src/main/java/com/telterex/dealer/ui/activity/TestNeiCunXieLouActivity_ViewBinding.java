/*
 * Connects the test button to TestNeiCunXieLouActivity.onClick() through a debouncing listener,
 * and keeps the button so unbind() can remove that listener. unbind() may run only once, and the
 * second call throws.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class TestNeiCunXieLouActivity_ViewBinding implements Unbinder {
    private TestNeiCunXieLouActivity target;
    private View btnTestView;

    @UiThread
    public TestNeiCunXieLouActivity_ViewBinding(TestNeiCunXieLouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestNeiCunXieLouActivity_ViewBinding(final TestNeiCunXieLouActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the button id is missing, naming the method 'onClick' in
        // the message.
        view = Utils.findRequiredView(source, R.id.bt_test_neicunxielou_neicunxielou, "method 'onClick'");
        btnTestView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call to doClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() throws; removing the listener stops the button from calling back into
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnTestView.setOnClickListener(null);
        btnTestView = null;
    }
}

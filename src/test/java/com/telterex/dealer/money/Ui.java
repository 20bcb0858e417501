package com.telterex.dealer.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.scorllpicker.view.ScrollPickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the money screens, and what the tests read back. */
final class Ui {
    private Ui() {
    }

    /** Signs the user in and passes the splash. */
    static LoginUserBean signedIn(String userId) {
        LoginUserBean user = Session.logIn(userId);
        Session.pastSplash();
        // FastClickUtils is a singleton that outlives the test, while the clock starts over.
        ReflectionHelpers.setField(FastClickUtils.getInstance(), "lastClickTime", -1L);
        return user;
    }

    /** A balance on the server's ledger ("user_money", "user_electronic", "pay_points", ...). */
    static double balance(String userId, String key) {
        return Double.parseDouble(StandInServer.store().user(userId).get(key).getAsString());
    }

    /** The text of the latest toast, plain or with an icon. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : null;
    }

    /** Lets FastClickUtils take the next click. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the six digits into the payment password popup that is showing. */
    static void payPassword(String pwd) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the payment password popup", popup);
        ((EditText) popup.getContentView().findViewById(R.id.password)).setText(pwd);
    }

    /** Picks year and month in the date picker that is showing and confirms. */
    static void pickMonth(int year, int month) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /** Scrolls the wheel of the picker dialog that is showing to the row with this name and confirms. */
    static void pick(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ScrollPickerView wheel = dialog.findViewById(R.id.scroll_picker_view);
        LinearLayoutManager rows = (LinearLayoutManager) wheel.getLayoutManager();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View selected = rows.findViewByPosition(rows.findFirstVisibleItemPosition() + 2);
            if (selected != null && name.contentEquals(((TextView) selected).getText())) {
                click(dialog.findViewById(R.id.tv_confirm));
                return;
            }
            wheel.smoothScrollBy(0, wheel.getChildAt(0).getHeight());
        }
        throw new AssertionError("the picker has no row " + name);
    }

    /** The page the web view of the dialog that is showing loaded. */
    static String dialogPage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Clicks a view of the dialog that is showing. */
    static void clickInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Builds the screen the activity started last, with the intent it started it with. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a started screen", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the rows of a paged list hold. */
    static List<?> rows(SuperRefreshRecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData();
    }

    static TextView withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view says " + text);
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(all(group.getChildAt(i), type));
        }
        return out;
    }
}

/*
 * Shows a bottom popup for entering a payment password and passes the finished six-character entry
 * to InputComplete.payment. showPowuWindow opens the popup at the bottom of the anchor's window
 * and 300 ms later focuses the password field and opens the soft keyboard. Each change to the
 * field is checked; the sixth character triggers the callback and closes the popup. A touch that
 * reaches the root view closes the popup without any callback.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.PayPasswodInput;
import com.telterex.dealer.utils.ScreentUtil;

/*
    支付密码
 */
public class InputPasswordPowuWindow {
    private Activity mContext;
    private PopupWindow popupWindow;
    private View drowView;
    /**
     * The PayPasswodInput is used as an EditText here, both for its text and for showKeyboard.
     */
    PayPasswodInput password;
    private InputComplete inputComplete;
    private TextView content;

    public InputPasswordPowuWindow(Activity mContext, View view) {

        this.mContext = mContext;
        this.drowView = view;
        init();
    }

    public interface InputComplete {
        void payment(String password);
    }

    /**
     * Must be set before the sixth character is typed, since the change listener calls it without
     * a null check.
     */
    public void setInputCompleteListener(InputComplete inputCompleteListener) {
        this.inputComplete = inputCompleteListener;
    }

    /**
     * Sets the message text view, despite the method's name; it does nothing if init found no
     * content view.
     */
    public void setmContext(String mcontext) {
        if (content != null) {
            content.setText(mcontext);
        }
    }

    private void init() {
        View view = mContext.getLayoutInflater().inflate(R.layout.input_password, null, false);
        password = view.findViewById(R.id.password);
        content = view.findViewById(R.id.content);
        password.setOnPasswordChangedListener(new PayPasswodInput.onPasswordChangedListener() {
            @Override
            public void setPasswordChanged() {

                // Fires only when the length is exactly 6, so the callback runs at the sixth
                // character and not again while the popup is closing.
                if (password.getText().length() == 6) {
                    String ps = password.getText().toString();
                    inputComplete.payment(ps);
                    popupWindow.dismiss();
                }
            }
        });

        // Sized to ScreentUtil's real screen height so the root covers the screen including the
        // virtual bar area.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        popupWindow.setFocusable(true);
        //SDK 21 以上允许弹窗超出屏幕范围
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Closing by touch skips payment, so the caller gets no result when the user dismisses the
        // popup this way.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null) {
                    if (view.isShown()) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        //设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }


    /**
     * 描述：展示弹出框
     */
    public void showPowuWindow() {
        //判断是否开启
        if (popupWindow != null && popupWindow.isShowing()) {
            // A call while open closes the popup; otherwise it shows it and schedules the
            // keyboard.
            popupWindow.dismiss();
        } else {
            //showAtLocation(View parent, int gravity, int x, int y)
            //parent View:获取一个位置坐标的 parent（也就是参照点）
            //gravity int：相对于构成窗口的基点
            //x int：相对于父控件位置的 x 坐标偏移量
            //y int：相对于父控件位置的 y 坐标偏移量
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread with one, such as the main thread; the delay lets the popup attach before
            // focus is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(password);
                }

            }, 300);
        }
    }

    /**
     * Focus is requested before showSoftInput, because the input method opens only for a view that
     * has focus; a null field makes this a no-op.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

}

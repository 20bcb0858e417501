/*
 * Base for popups that cover the whole activity window. Subclasses build their content and call
 * initAbsPopuWindow with it, and the abstract hooks decide whether outside touches close the popup
 * and what runs on dismissal. initAbsPopuWindow creates a focusable MATCH_PARENT PopupWindow, so
 * it must run before showPowuWindow or getPopupWindow is used. The activity from
 * getActivityWeakReference must still be alive both at init and when the popup is shown.
 */
package com.telterex.dealer.ui.widget.popuwindow.base;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telterex.dealer.R;

import java.lang.ref.WeakReference;

public abstract class  AbsHMatchPopuWindow {
    private PopupWindow popupWindow;

    /**
     * 给子类做初始化
     */
    public abstract void init();
    /**
     * PopuWindow 被关闭后的回调
     */
    public abstract void OnPopuWindowDissListener();

    public abstract boolean isClickEmptyPlaceClose();

    public abstract WeakReference<Activity> getActivityWeakReference();

    public void initAbsPopuWindow(View view){
       popupWindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setClippingEnabled(false);
        }
        // Every dismissal reaches OnPopuWindowDissListener, whether it comes from a touch, the
        // back key or a direct dismiss call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                OnPopuWindowDissListener();
            }
        });
        //点击空白处 关闭
        if (isClickEmptyPlaceClose()){
            //外面事件
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (view != null && view.isShown()) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
        }
        popupWindow.setBackgroundDrawable(getActivityWeakReference().get().getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    public void showPowuWindow(){
         // A call while the popup is already showing does nothing, and this method never dismisses
         // it.
         if (!popupWindow.isShowing())
              popupWindow.showAtLocation(getActivityWeakReference().get().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}

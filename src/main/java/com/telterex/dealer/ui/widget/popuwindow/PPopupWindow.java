/*
 * PopupWindow subclass whose drop-down display first resizes the window on API 24 (N) and above,
 * setting its height to the space between the anchor's visible bottom edge and the bottom of the
 * display.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PPopupWindow extends PopupWindow {

    public PPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // For example, a display 1920 pixels high and an anchor whose visible rect ends at
                // 400 give a height of 1520.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
                super.showAsDropDown(anchor,xoff,yoff);
            } else {
                super.showAsDropDown(anchor,xoff,yoff);
            }


        super.showAsDropDown(anchor, xoff, yoff);
    }

}

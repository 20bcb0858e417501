/*
 * Bottom-sheet style photo picker. The take-photo and pick-photo buttons both go to the caller's
 * single click listener, which must tell them apart by view id, while the cancel button dismisses
 * the window. The window is full width, as tall as its content, focusable and given a translucent
 * background. Lifting a finger above the button panel closes it.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telterex.dealer.R;

public class SelectPicPopupWindow extends PopupWindow{

    private Button btn_take_photo, btn_pick_photo, btn_cancel;
    private View mMenuView;

    public SelectPicPopupWindow(Activity context,View.OnClickListener itemsOnClick){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popuwindow_img, null);
        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        // These two buttons do not dismiss the window here; it closes only through cancel, a touch
        // above the panel, or the caller.
        btn_take_photo.setOnClickListener(itemsOnClick);
        // 设置弹出窗口的布局界面
        this.setContentView(mMenuView);
        // 设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口可获取焦点
        this.setFocusable(true);
        // 设置背景颜色
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(cd);
        // 设置触摸弹出窗口以外部分弹出窗口消失
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // This is the panel's top edge in the root view's coordinates, so touches above it
                // fall on the dimmed area. For example, with the panel top at 900 px, a finger
                // lifted at y 400 closes the window and one lifted at y 1000 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Every touch that reaches the root view is consumed, whether or not it closed the
                // window.
                return true;
            }
        });
    }
}

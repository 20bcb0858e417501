/*
 * Shows a full-height bottom popup with one text row per CommonBottomBean plus a cancel row, and
 * reports the choice as an int. init inflates one row per bean in list order and stores the bean's
 * postion in that row's tag. onClick sends that tag, or -1 for cancel, to the listener when one is
 * set, then closes the window for every click it handles. The cancel row's bottom margin is set to
 * ScreentUtil's virtual bar height.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.model.CommonBottomBean;
import com.telterex.dealer.utils.ScreentUtil;

import java.util.List;

public class CommonBottomPowuWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity mContext;
    private TextView cancleTextView;
    private View drowView;
    private List<CommonBottomBean>  bottomBeanList;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;

    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    public CommonBottomPowuWindow(Activity mContext, View drowView, List<CommonBottomBean> bottomBeanList) {
        this.mContext = mContext;
        this.drowView = drowView;
        this.bottomBeanList = bottomBeanList;
        init();
    }
    private void init() {
        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_common_bottom, null, false);
        LinearLayout linearLayout = view.findViewById(R.id.ll_popuwindow_common_bottom);
        // An empty list leaves only the cancel row.
        for (int i = 0; i <bottomBeanList.size(); i++) {
            CommonBottomBean bottomBean = bottomBeanList.get(i);
            View viewitem = mContext.getLayoutInflater().inflate(R.layout.view_popuwindow_item_staley, linearLayout, false);
            TextView textView = (TextView) viewitem.findViewById(R.id.tv_view_popuwindow_item_staley);
            textView.setText(bottomBean.getName());
            // onClick unboxes this tag with an (int) cast, so it must hold an Integer.
            textView.setTag(bottomBean.getPostion());
            // All rows share one id, so a single switch case in onClick handles them and the tag
            // tells them apart.
            textView.setOnClickListener(this);
            linearLayout.addView(viewitem);

        }
        cancleTextView = (TextView) view.findViewById(R.id.tv_popuwindow_staley_renew_cancle);
        cancleTextView.setOnClickListener(this);
        ViewGroup.LayoutParams params = cancleTextView.getLayoutParams();
        // The cast holds only while the cancel row's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        layoutParams.bottomMargin = ScreentUtil.getInstance().getVirtualBarHeight(mContext);
        cancleTextView.setLayoutParams(layoutParams);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            //允许弹窗超出屏幕边界显示
            popupWindow.setClippingEnabled(false);
        }
        // Touches on the root that no child consumes close the window, and returning false leaves
        // them unhandled.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }

    public void showPowuWindow() {

        // Acts as a toggle: a call while showing closes the window, otherwise it is shown at the
        // bottom of drowView.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        else
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Reports the choice, then closes the window. For example, a row whose bean has postion 2
     * reports 2, and cancel reports -1. With no listener set, the click only closes the window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popuwindow_staley_renew_cancle:
                if (onStaleyRenewItemClickListener != null) {
                    onStaleyRenewItemClickListener.OnItemClick(-1);
                }

                break;
            case R.id.tv_view_popuwindow_item_staley:

                int m = (int) v.getTag();
                if (onStaleyRenewItemClickListener != null) {
                    onStaleyRenewItemClickListener.OnItemClick(m);

                }
                break;
        }
        // Runs after the switch, so the window closes on every click, including clicks from ids
        // the switch does not match.
        popupWindow.dismiss();

    }


    public interface  OnStaleyRenewItemClickListener {
        void OnItemClick(int position);
    }
}

/*
 * Shows a full-screen popup that holds a given text and agree and disagree buttons, and handles
 * both clicks in its own onClick. The constructor stores the context, the anchor and the text,
 * then calls init to build the PopupWindow; showPowuWindow toggles it at the bottom of the
 * anchor's window. Agree reports 1 to the listener from setOnShareProductListener and leaves the
 * window open, while disagree only dismisses it.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;

public class OverseasPopuWindow implements View.OnClickListener {

    private String cont;
    private PopupWindow popupWindow;

    private Context mContext;
    private WeakReference<View> viewWeakReference;
    /**
     * Holds a plain reference to the listener; it must be set before agree is tapped.
     */
    private OverseasPopuWindow.OnShareProductListener onShareProductListenerWeakReference;
    private TextView tvAgree,tvDisAgree;

    public OverseasPopuWindow(Context mContext, View view,String cont) {
        this.mContext = mContext;
        this.viewWeakReference = new WeakReference(view);
        this.cont = cont;
        init();
    }

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        onShareProductListenerWeakReference = onShareProductListener;
    }

    private void init() {
        View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_overseas, null, false);
        LinearLayout parent = contentView.findViewById(R.id.parent);
        boolean isNav = My.screen.checkDeviceHasNavigationBar(mContext);
        if (isNav)
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(cont);
        tvAgree = contentView.findViewById(R.id.tv_agree);
        tvDisAgree = contentView.findViewById(R.id.tv_disagree);
        // Width and height are both MATCH_PARENT, and the window is focusable, so it takes key
        // input while shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // On API levels above 21 only, this lets the window extend past the screen bounds.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
        tvAgree.setOnClickListener(this);
        tvDisAgree.setOnClickListener(this);
    }

    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // 1 is the only type value this class sends; the window stays shown until the
                // listener or a later showPowuWindow call closes it.
                onShareProductListenerWeakReference.onShareClickItem(1);
                break;
            case R.id.tv_disagree:
                    popupWindow.dismiss();
                break;

        }
    }


    public interface OnShareProductListener {
        void onShareClickItem(int type);
    }

    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}

/*
 * Shows an agree or disagree prompt for a golden card application and reports the tapped button as
 * 1 for agree or 2 for disagree. type, fixed at construction, chooses both style and placement:
 * type 1 gives a white sheet with dark text shown at the bottom, any other value keeps the layout
 * colours, lifts the content by a bottom margin and shows it centred. The constructor runs init,
 * so the title and content setters work immediately afterwards. showPowuWindow only opens the
 * popup; closing happens when a button is tapped.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterex.baflibrary.utils.DensityUtil;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;

/**
 * 描述：申请金卡弹出框
 */
public class GoldenCardApplyPopuWindow implements View.OnClickListener {
    private Context mContext;
    private WeakReference<View> viewWeakReference;
    private PopupWindow popupWindow;
    /**
     * Read in init for styling and in showPowuWindow for gravity, so it is final and set before
     * init runs.
     */
    private final int type;
    private TextView tvTitel, tvContent, tvAgree, tvDisAgree;
    private RelativeLayout parent;

    public GoldenCardApplyPopuWindow(Context mContext, View drowView, int type) {
        this.mContext = mContext;
        viewWeakReference = new WeakReference<>(drowView);
        this.type = type;
        init();
    }

    public interface OnShareProductListener {
        //点击的按钮：1 同意，2 不同意
        public void onShareClickItem(int type);
    }

    //对外的按钮点击回调
    private OnShareProductListener onShareProductListenerWeakReference;

    public void setOnShareProductListener(OnShareProductListener onShareProductListenerWeakReference) {
        this.onShareProductListenerWeakReference = onShareProductListenerWeakReference;
    }

    //初始化view和布局
    private void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_goldencardapply, null, false);
        parent = view.findViewById(R.id.parent);

        // The bottom padding is added only when the device reports a navigation bar, otherwise the
        // content keeps the layout's own padding.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        tvTitel = view.findViewById(R.id.tv_titel);
        tvContent = view.findViewById(R.id.tv_content);
        tvAgree = view.findViewById(R.id.tv_agree);
        tvDisAgree = view.findViewById(R.id.tv_disagree);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //动画效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        //SDK 21 以上允许弹窗超出屏幕范围
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }

        LinearLayout ll_golad = view.findViewById(R.id.ll_golad);
        // The cast needs ll_golad to sit directly inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_golad.getLayoutParams();
        // Type 1 restyles the root, texts and both buttons for a light bottom sheet.
        if (type == 1) {
            parent.setBackgroundColor(Color.WHITE);
            tvTitel.setTextColor(Color.BLACK);
            tvContent.setTextColor(Color.parseColor("#999999"));
            tvDisAgree.setTextColor(Color.WHITE);
            tvDisAgree.setBackgroundResource(R.drawable.shape_semicircle_solid_white_1);
            tvAgree.setBackgroundResource(R.drawable.shape_semicircle_solid_fc7362_4);
        } else {
            // The margin is the status bar height plus dip2px(15), raising the centred content.
            layoutParams.bottomMargin = ScreentUtil.getInstance().getStatusBarHeight((Activity) mContext) + DensityUtil.getInstance().dip2px(15);
        }
        // Written back in both branches; for type 1 the params are reapplied as read.
        ll_golad.setLayoutParams(layoutParams);

        //设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_B3000000));
        // Only these two views get this listener, so onClick sees only tv_agree and tv_disagree.
        tvAgree.setOnClickListener(this);
        tvDisAgree.setOnClickListener(this);
    }

    /**
     * A null or empty title, as StringUtils.isEmpty judges it, leaves the layout's text unchanged.
     */
    public void setTvTitel(String title) {
        if (tvTitel != null && !StringUtils.isEmpty(title)) {
            tvTitel.setText(title);
        }

    }

    /**
     * Same rule as setTvTitel: empty content keeps the existing text.
     */
    public void setmTvContent(String content) {
        if (tvContent != null && !StringUtils.isEmpty(content)) {
            tvContent.setText(content);

        }
    }


    /**
     * 描述：展示弹出框
     */
    public void showPowuWindow() {
        //判断是否开启
        if (popupWindow == null || !popupWindow.isShowing()) {
            //showAtLocation(View parent, int gravity, int x, int y)
            //parent View:获取一个位置坐标的 parent（也就是参照点）
            //gravity int：相对于构成窗口的基点
            //x int：相对于父控件位置的 x 坐标偏移量
            //y int：相对于父控件位置的 y 坐标偏移量
            if (type == 1) {
                popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
            } else {
                popupWindow.showAtLocation(viewWeakReference.get(), Gravity.CENTER, 0, 0);
            }
        }

    }

    //获取状态栏高度
    protected int getStatusBarHeight() {
        // Name-based lookup of the system status bar height; a missing resource makes
        // getDimensionPixelSize throw.
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    @Override
    public void onClick(View v) {
        // Each button reports its code first and then closes the popup.
        switch (v.getId()) {
            case R.id.tv_agree://同意
                onShareProductListenerWeakReference.onShareClickItem(1);
                popupWindow.dismiss();
                break;
            case R.id.tv_disagree:// 不同意
                onShareProductListenerWeakReference.onShareClickItem(2);
                popupWindow.dismiss();
                break;
            default:
                break;
        }

    }
}

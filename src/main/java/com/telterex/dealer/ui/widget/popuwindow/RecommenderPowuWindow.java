/*
 * Shows a bottom sheet about a recommender in one of two modes chosen by the type flag. With type
 * true it shows the recommender ID text built from content; with type false it shows the no_one
 * block and relabels the binding button. The constructor stores the context, content, type and a
 * weak reference to the anchor, then calls init to build the views and the PopupWindow;
 * showPowuWindow toggles it at the bottom of the anchor's window. The three buttons go through
 * this class's onClick, and which OndataClickListener method it calls depends on type.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;

public class RecommenderPowuWindow implements View.OnClickListener {

    private PopupWindow popupWindow;
    private Context mContext;
    private WeakReference<View> viewWeakReference;

    String content;
    boolean type;

    /**
     * Must be set before binding or complete is tapped, because onClick calls it without a null
     * check.
     */
    OndataClickListener ondataClickListener;

    public void setOnDataClickListener(OndataClickListener ondataClickListener) {
        this.ondataClickListener = ondataClickListener;
    }

    private View drowView;

    /**
     * 设置数据
     */
    public RecommenderPowuWindow(Context mContext, View view, String content, boolean type) {
        super();
        this.mContext = mContext;
        this.content = content;
        this.type = type;
        this.viewWeakReference = new WeakReference(view);
        init();
    }


    public void init() {
        View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_recommender_bottom, null, false);

        LinearLayout parent = contentView.findViewById(R.id.parent);
        boolean isNav = My.screen.checkDeviceHasNavigationBar(mContext);
        // The padding here comes from this class's own getNavigationBarHeight lookup rather than
        // from ScreentUtil.
        if (isNav)
            parent.setPadding(0, 0, 0, getNavigationBarHeight());

        TextView binding = contentView.findViewById(R.id.binding);


        TextView recommender_id = contentView.findViewById(R.id.recommender_id);
        // Both mode views start hidden, so the type branch below makes exactly one of them
        // visible.
        recommender_id.setVisibility(View.GONE);

        LinearLayout no_one = contentView.findViewById(R.id.no_one);
        no_one.setVisibility(View.GONE);

        if (type) {
            recommender_id.setVisibility(View.VISIBLE);
            // For example, content "1024" with type true puts 1024 into the %s slot of the ID
            // label.
            recommender_id.setText(String.format("推荐人商城ID：%s",content));
        } else {
            no_one.setVisibility(View.VISIBLE);
            binding.setText("去绑定推荐人");
        }

        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView complete = contentView.findViewById(R.id.complete);

        complete.setOnClickListener(this);
        binding.setOnClickListener(this);
        cancel.setOnClickListener(this);

        int realHeight = ScreentUtil.getInstance().getRealHeight(mContext);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight,
                true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (android.os.Build.VERSION.SDK_INT > 21)
            popupWindow.setClippingEnabled(false);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentView != null && contentView.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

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
            case R.id.binding:
                // Binding dismisses before calling bindingClick, whereas complete calls the
                // listener first and dismisses afterwards.
                popupWindow.dismiss();
                ondataClickListener.bindingClick();
                break;
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.complete:
                // Complete maps to confirmClick when type is true and to bindingClick otherwise,
                // which matches the binding button in that mode.
                if (type) {
                    ondataClickListener.confirmClick();
                } else {
                    ondataClickListener.bindingClick();
                }
                popupWindow.dismiss();
                break;
        }
    }


    public interface OndataClickListener {
        void confirmClick();

        void bindingClick();
    }


    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Looks up the platform navigation bar height by name; a missing name gives id 0, and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}

/*
 * Shows a full-height bottom popup listing the bank entries it was given. Tapping one passes its
 * name, logo and id to the registered listener and closes the window. The list is bound to the
 * adapter once, in init during construction. The anchor view is held through a WeakReference and
 * read only when showPowuWindow runs. setOnItmeClickListener must be called before any row is
 * tapped, because the adapter callback calls the listener without a check.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BankListPopuWindowAdapter;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.List;

public class BankListBottomPowuWindow {
    private Context mContext;
    private PopupWindow popupWindow;
    private View drowView;
    private OnItmeClickListener onItmeClickListener;
    /**
     * Holds the anchor weakly, so this object does not keep it alive; showPowuWindow reads it at
     * the moment it is called.
     */
    private WeakReference<View> viewWeakReference;
    List<BankList.ListBean> list;

    public interface OnItmeClickListener {
        void onClick(String name, String logo,String id);
    }

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    public BankListBottomPowuWindow(Context mContext, View drowView, List<BankList.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
        viewWeakReference = new WeakReference<View>(drowView);
        init();

    }

    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_bank_list, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        // When checkDeviceHasNavigationBar returns true, the root gets bottom padding equal to the
        // navigation bar height so the last rows are not covered.
        if (My.screen.checkDeviceHasNavigationBar(mContext))
            parent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BankListPopuWindowAdapter adapter = new BankListPopuWindowAdapter(R.layout.item_popuwindow_banklist, list);
        adapter.setOnItmeClickListener(new BankListPopuWindowAdapter.OnItmeClickListener() {

            @Override
            public void Onclick(String name, String logo,String id) {
                // The listener is called first, so it gets the choice while the window is still
                // showing.
                onItmeClickListener.onClick(name, logo,id);
                popupWindow.dismiss();

            }
        });
        recyclerView.setAdapter(adapter);

        // The height is the real screen height, so the backdrop covers the whole screen and the
        // list sits at its bottom. The last argument makes the window focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            //允许弹窗超出屏幕边界显示
            popupWindow.setClippingEnabled(false);
        }
        // This runs for touches on the root that no child consumes, such as the area above the
        // list, so those close the window. Returning false leaves the event unhandled.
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

    /**
     * Acts as a toggle: a call while showing closes the window, otherwise it is shown at the
     * bottom of the anchor.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        else
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
    }

    // 获取状态栏的高度
    protected int getStatusBarHeight() {
        Resources resources = this.mContext.getResources();
        // Looks up the platform's status_bar_height dimen by name at run time. getIdentifier
        // returns 0 when no such resource exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }

    // 获取底部虚拟导航栏的高度
    private int getNavigationBarHeight() {
        Resources resources = this.mContext.getResources();
        // Uses the same lookup by name for navigation_bar_height, so the same exception applies
        // when the resource is absent.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }

}

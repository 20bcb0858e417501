/*
 * Shows a bottom popup that lists plain strings through TetlenPopuWindowAdapter, anchored to a
 * view held only through a WeakReference. The constructor stores the context, list and anchor,
 * then init inflates the layout. It pads the layout when checkDeviceHasNavigationBar returns true
 * and creates a focusable full-width PopupWindow as tall as ScreentUtil's real screen height.
 * showPowuWindow switches between showing the popup at the bottom of the anchor's window and
 * dismissing it. No item click handling is wired here, and callers reach the list through the
 * public adapter field.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.TetlenPopuWindowAdapter;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TitleBottomPowuWindow {
    /**
     * The constructor replaces this empty list with its argument before init runs, so the adapter
     * always receives the caller's list.
     */
    List<String> stringList =new ArrayList<>();
    private WeakReference<View> viewWeakReference;
    public TetlenPopuWindowAdapter adapter;
    private PopupWindow popupWindow;
    private Context mContext;

    public void setstate() {

    }
    public TitleBottomPowuWindow(Context mContext, View view, List<String> stringList) {
        this.mContext=mContext;
        this.stringList=stringList;
        viewWeakReference=new WeakReference<>(view);
        init();
    }

    public void init(){
        // The context is cast to Activity to reach its layout inflater, so passing any other
        // Context type fails with ClassCastException.
        View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.popuwindow_title_bottom,null,false);
        RecyclerView recyclerView=view.findViewById(R.id.recyclerview);
        LinearLayout parent= (LinearLayout) view.findViewById(R.id.parent);
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            parent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new TetlenPopuWindowAdapter(R.layout.item_popuwindow_tetle,stringList);
        recyclerView.setAdapter(adapter);
        // The fourth argument makes the window focusable, so it takes key input and the back key
        // can close it.
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP){
            popupWindow.setClippingEnabled(false);
        }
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

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }

    public  void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The anchor must still be reachable here, because the WeakReference does not keep it
            // alive.
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension resource by name in the android package
     * and returns it converted to whole pixels.
     */
    protected int getStatusBarHeight() {
        Resources resources =mContext. getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
    }
}

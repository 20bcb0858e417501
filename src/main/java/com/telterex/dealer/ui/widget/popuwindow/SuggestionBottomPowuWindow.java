/*
 * Builds a bottom popup that lists Feedback entries and passes the chosen entry to a listener the
 * caller supplies. The constructor stores the activity, anchor and list, then init inflates the
 * layout. It sizes a PPopupWindow to full width and to the real screen height reported by
 * ScreentUtil, and binds a SuggestionPopuAdapter to the RecyclerView. showPowuWindow toggles, so a
 * call while the popup is showing dismisses it. Picking an item sends its label and value to
 * ItemOnClichClicked and then closes the popup, so the listener must be set before the popup is
 * shown.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.SuggestionPopuAdapter;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.util.List;

/**
 * desc：意见选择
 */

public class SuggestionBottomPowuWindow {

    private PPopupWindow popupWindow;
    private List<Feedback> feedback;
    private SuggestionPopuAdapter adapter;
    private Activity mContext;
    private View drowView;

    private ItemOnClichClicked itemOnClichClicked;
    public void setOnItemOnClichListener(ItemOnClichClicked itemOnClichClicked){
         this.itemOnClichClicked=itemOnClichClicked;
    }

    public SuggestionBottomPowuWindow(Activity mContext, View drowView, List<Feedback> feedback) {
        this.mContext=mContext;
        this.drowView=drowView;
        this.feedback=feedback;
        init();
    }

    private void init() {
        View view=mContext.getLayoutInflater().inflate(R.layout.popuwindow_suggestion_bottom,null,false);
        LinearLayout parent= (LinearLayout) view.findViewById(R.id.parent);
        // When checkDeviceHasNavigationBar returns true, the root gets bottom padding equal to
        // ScreentUtil's getNavigationBarHeight, because the window is as tall as the whole screen.
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            parent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        popupWindow = new PPopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext));
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Clipping is turned off only on API levels above 21, which lets the full-height window
        // extend past the area a normal popup is limited to.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP){
            popupWindow.setClippingEnabled(false);
        }
        //外面事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the root view itself close the popup, but touches a child
                // such as the list consumes do not. Returning false leaves the event unconsumed.
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        RecyclerView recyclerView=view.findViewById(R.id.recyclerview);
        adapter=new SuggestionPopuAdapter(R.layout.item_suggestion,feedback);
        adapter.setOnChildItemClickListener(new SuggestionPopuAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String label,String value) {
                // The listener must already be set at this point. The caller receives the item
                // first, and then the popup closes.
                itemOnClichClicked.Cliched(label,value);
                popupWindow.dismiss();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    public  void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
        }
    }


    public interface ItemOnClichClicked{
        void Cliched(String label, String value);
    }
}

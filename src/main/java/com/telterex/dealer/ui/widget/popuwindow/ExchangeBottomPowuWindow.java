/*
 * Shows a bottom popup where the user picks one exchange item and confirms it, returning its id
 * and name through ExchangeClickListener.Checked. init builds the whole popup from the
 * constructor, seeds the choice from the flagged item, and wires the adapter so each pick rewrites
 * the is_selected flags of the shared list and redraws it. Picks are never reported on their own;
 * the choice leaves only through the always-visible complete button or a touch that reaches the
 * root view, and both then close the popup. showPowuWindow toggles between showing and closing.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.ExchangePopuWindowAdapter;
import com.telterex.dealer.model.ExchangeList;
import com.telterex.dealer.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExchangeBottomPowuWindow implements View.OnClickListener {
    private Context mContext;
    private WeakReference<View> viewWeakReference;
    private PopupWindow popupWindow;
    private View drowView;
    /**
     * Exchange ids are held as strings; both stay null until an item is flagged or picked.
     */
    String exchange_Id;
    String name_String;
    List<ExchangeList> stringList = new ArrayList<>();
    /**
     * Must be set before complete is tapped or the root view is touched, since both paths call it
     * directly.
     */
    ExchangeClickListener exchangeClickListener;

    public ExchangeBottomPowuWindow(Context mContext, View drowView, List<ExchangeList> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
        viewWeakReference = new WeakReference<>(drowView);
        init();
    }

    public interface ExchangeClickListener {
        public void Checked(String ID, String name);
    }

    public void setExchangeClickListener(ExchangeClickListener exchangeClickListener) {
        this.exchangeClickListener = exchangeClickListener;
    }

    //初始化view和布局
    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_coupon_bottom, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayout parent = view.findViewById(R.id.parent);
        // Uses bottom padding on the root rather than a margin to keep the list above the virtual
        // key bar.
        parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getVirtualBarHeight((Activity) mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView complete = view.findViewById(R.id.complete);
        complete.setVisibility(View.VISIBLE);
        complete.setOnClickListener(this);
        for (ExchangeList list : stringList) {
            if (list.getIs_selected() == 1) {
                // The id is turned into a String with "" +, so an id of 12 becomes "12", the same
                // form the comparison in Choice uses.
                exchange_Id = "" + list.getExchange_id();
                name_String = list.getName();
            }
        }
        ExchangePopuWindowAdapter adapter = new ExchangePopuWindowAdapter(R.layout.item_popuwindow_exchange, stringList);


        // The height comes from ScreentUtil's real screen height instead of MATCH_PARENT, so the
        // window covers the screen including the virtual bar area.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        //SDK 21 以上允许弹窗超出屏幕范围
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // The adapter listener is attached after the PopupWindow is created, but before the
        // adapter is set on the list, so it is in place before any row is shown.
        adapter.setItemCheckedListener(new ExchangePopuWindowAdapter.ItemCheckedListener() {
            @Override
            public void Choice(String ids, String name) {
                exchange_Id = ids;
                name_String = name;
                for (ExchangeList list : stringList) {
                    // Compares as strings on both sides; picking "12" from items 7, 12, 30 leaves
                    // flags 0, 1, 0.
                    if (exchange_Id.equals("" + list.getExchange_id())) {
                        list.setIs_selected(1);
                    } else {
                        list.setIs_selected(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // Touches that no child consumes land here and act like complete: report the current
        // choice, then close.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null) {
                    if (view.isShown()) {
                        exchangeClickListener.Checked(exchange_Id, name_String);
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        //设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }


    /**
     * 描述：展示弹出框
     */
    public void showPowuWindow() {
        //判断是否开启
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //showAtLocation(View parent, int gravity, int x, int y)
            //parent View:获取一个位置坐标的 parent（也就是参照点）
            //gravity int：相对于构成窗口的基点
            //x int：相对于父控件位置的 x 坐标偏移量
            //y int：相对于父控件位置的 y 坐标偏移量
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    //获取状态栏高度
    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    //获取底部虚拟键的高度
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    @Override
    public void onClick(View v) {
        // Only complete has this click listener, and its case reports the choice before closing.
        switch (v.getId()) {
            case R.id.complete://完成
                exchangeClickListener.Checked(exchange_Id, name_String);
                popupWindow.dismiss();
                break;
        }
        // Closes the popup for any clicked view, including ids that match no case.
        popupWindow.dismiss();
    }
}

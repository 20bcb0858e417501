/*
 * Shows a full-screen bottom popup where the user picks one coupon from a vertical list and gets
 * the chosen coupon id and name back through OnStaleyRenewClickListener. The constructor stores
 * the context, list and mode, keeps the anchor view only through a weak reference, and calls init,
 * which builds everything, so showPowuWindow can be called right after construction. The current
 * choice lives in Coupon_id and Cat_name and is mirrored in each coupon's is_selected flag. Mode 0
 * reports each pick at once with the complete button hidden; any other mode shows the complete
 * button and reports on complete or on a touch that reaches the root view.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.CouponPopuWindowAdapter;
import com.telterex.dealer.adapter.shoppingcart.CouponPopuWindowAdapter2;
import com.telterex.dealer.model.Coupon;
import com.telterex.dealer.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：优惠券弹出框
 */
public class CouponBottomPowuWindow {
    private Context mContext;
    private WeakReference<View> viewWeakReference;
    private PopupWindow popupWindow;
    private View drowView;
    private OnStaleyRenewClickListener OnStaleyRenewClickListener;
    public CouponPopuWindowAdapter adapter;
    public CouponPopuWindowAdapter2 adapter2;
    /**
     * Current choice, seeded in init from the flagged coupon and replaced on each pick; they keep
     * their initial values if nothing is flagged and nothing is picked.
     */
    String Coupon_id = "";
    String Cat_name = "";
    /**
     * The caller's list object itself is kept and passed to the adapter, so the is_selected
     * rewrites below are visible to the caller.
     */
    List<Coupon> stringList = new ArrayList<>();
    /**
     * Picks the mode: 0 means immediate reporting with CouponPopuWindowAdapter, any other value
     * means CouponPopuWindowAdapter2 with a complete button.
     */
    private int pop_position;

    /**
     * mContext must be an Activity, because init casts it to inflate the layout and measure the
     * virtual bar.
     */
    public CouponBottomPowuWindow(Context mContext, View drowView, List<Coupon> stringList, int position) {
        this.mContext = mContext;
        this.stringList = stringList;
        this.pop_position = position;
        viewWeakReference = new WeakReference<>(drowView);
        init();
    }

    /**
     * Every call passes the id and name of the coupon currently chosen.
     */
    public interface OnStaleyRenewClickListener {
        public void onClick(String Coupon_id, String Cat_name);
    }

    /**
     * Must be set before the user taps an item, the complete button or the root view, because
     * those paths call the listener without a null check.
     */
    public void setOnStaleyRenewClickListener(OnStaleyRenewClickListener onStaleyRenewClickListener) {
        this.OnStaleyRenewClickListener = onStaleyRenewClickListener;
    }

    //初始化view和布局
    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_coupon_bottom, null, false);
        LinearLayout rl_parent = view.findViewById(R.id.ll_popuwindow_common_bottom_parent);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView complete = view.findViewById(R.id.complete);
        TextView tv_title = view.findViewById(R.id.tv_title);

        tv_title.setText("选择优惠券");
        //初始化默认选择
        for (Coupon coupon : stringList) {
            // When several coupons are flagged the last one wins; flags 1, 0, 1 leave the third
            // coupon chosen.
            if (coupon.getIs_selected() == 1) {
                Coupon_id = coupon.getCoupon_id();
                Cat_name = coupon.getName();
            }
        }
        // Only reachable when pop_position is not 0, since mode 0 hides this button.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnStaleyRenewClickListener.onClick(Coupon_id, Cat_name);
                popupWindow.dismiss();
            }
        });

        if (pop_position == 0) {
            adapter = new CouponPopuWindowAdapter(R.layout.item_popuwindow_coupon, stringList, pop_position);
            complete.setVisibility(View.GONE);
            adapter.setOnReceiveOnClickListener(new CouponPopuWindowAdapter.ReceiveOnClickListener() {
                @Override
                public void receive(String coupon_id, String name) {
                    Coupon_id = coupon_id;
                    Cat_name = name;
                    // Keeps a single selection: picking "B" from coupons A, B, C leaves their
                    // flags at 0, 1, 0.
                    for (Coupon coupon : stringList) {
                        if (coupon_id.equals(coupon.getCoupon_id())) {
                            coupon.setIs_selected(1);
                        } else {
                            coupon.setIs_selected(0);
                        }
                    }
                    // Redraws every row so the previously chosen coupon loses its mark.
                    adapter.notifyDataSetChanged();
                    //如果pop_position等于0，在点击item后调用方法
                    if (pop_position == 0) {
                        OnStaleyRenewClickListener.onClick(Coupon_id, Cat_name);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {

            adapter2 = new CouponPopuWindowAdapter2(R.layout.item_popuwindow_coupon_fillorder, stringList, pop_position);
            complete.setVisibility(View.VISIBLE);
            adapter2.setOnReceiveOnClickListener(new CouponPopuWindowAdapter2.ReceiveOnClickListener() {
                @Override
                public void receive(String coupon_id, String name) {
                    Coupon_id = coupon_id;
                    Cat_name = name;
                    for (Coupon coupon : stringList) {
                        if (Coupon_id.equals(coupon.getCoupon_id())) {
                            coupon.setIs_selected(1);
                        } else {
                            coupon.setIs_selected(0);
                        }
                    }
                    adapter2.notifyDataSetChanged();
                    //如果pop_position等于0，在点击item后调用方法
                    if (pop_position == 0) {
                        OnStaleyRenewClickListener.onClick(Coupon_id, Cat_name);
                    }
                }
            });
            recyclerView.setAdapter(adapter2);
        }

        //添加底部虚拟键的高度作为底部外边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_parent.getLayoutParams();
        // The bottom margin equals the virtual key bar height, so the list ends above the
        // on-screen navigation keys.
        layoutParams.bottomMargin = ScreentUtil.getInstance().getVirtualBarHeight((Activity) mContext);
        rl_parent.setLayoutParams(layoutParams);

        // Full-screen and focusable, so the popup takes input focus and its root view covers the
        // whole screen.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        //SDK 21 以上允许弹窗超出屏幕范围
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Touches that no child consumes reach this root view and report the current choice before
        // closing; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null) {
                    if (view.isShown()) {
                        OnStaleyRenewClickListener.onClick(Coupon_id, Cat_name);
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
        // Looks up the system dimension by name; if getIdentifier finds nothing it returns 0, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    //获取底部虚拟键的高度
    private int getNavigationBarHeight() {
        // Same name-based lookup as getStatusBarHeight, using the navigation bar dimension.
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}

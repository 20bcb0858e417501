/*
 * Shows a bottom popup with a cancel button and a three-column grid of three share targets. When a
 * tile is tapped, its grid index and the stored position go to an OnShreItemClickListener, and the
 * actual sharing is left to the caller. The constructor stores the context, a weak anchor
 * reference and the position, then calls init, which builds the grid adapter and the PopupWindow.
 * The listener and the position are both read at tap time, so setonShreItemClickListener and
 * setPosition take effect for later taps even after init.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 种草分享
 */
public class ShareSeedingBottomPowuWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Context mContext;
    View view;
    private WeakReference<View> viewWeakReference;
    private TextView tv_quxiao;
    private RecyclerView recycler_view;
    /**
     * add fills this list once during init, in a fixed order, and the adapter indices follow that
     * order.
     */
    private ArrayList<BankList.ListBean> list = new ArrayList<>();
    /**
     * Passed as the second argument of itemClick. Since it is read when a tile is tapped,
     * setPosition changes what later taps report.
     */
    private int position;

    public ShareSeedingBottomPowuWindow(Context mContext, View drowView, int position) {
        this.mContext = mContext;
        viewWeakReference = new WeakReference<>(drowView);
        this.position = position;
        init();
    }

    /**
     * May be called before or after init. While this listener is null, tile taps do nothing.
     */
    public void setonShreItemClickListener(OnShreItemClickListener onShreItemClickListener) {
        this.onShreItemClickListener = onShreItemClickListener;
    }

    OnShreItemClickListener onShreItemClickListener;

    public void init() {
        view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.vide_share, null, false);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        // Adds bottom padding equal to the navigation bar height, so the grid and cancel button
        // stay above the bar in a popup as tall as the screen.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_quxiao.setOnClickListener(this);
        add();
        // Three columns, so the three entries from add fill exactly one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler_view.setLayoutManager(manager);

        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<BankList.ListBean, BaseViewHolder>(R.layout.vide_share_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, final BankList.ListBean item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setImageResource(R.id.image, item.getMap());
                // Adds a tap handler to each tile as it is bound. getAdapterPosition is read at
                // tap time, so with position 5, tapping the third tile calls itemClick(2, 5).
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onShreItemClickListener != null) {
                            onShreItemClickListener.itemClick(helper.getAdapterPosition(), position);
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(baseQuickAdapter);
        // Full width, real screen height and focusable, the same setup as the other share popups.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);//若不加忽略上次全屏效果，则无法遮住状态栏
        }
        // Touches on the root that no child consumes close the popup. Returning false leaves the
        // event unconsumed.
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
     * Works as a toggle: closes the popup if it is showing, and otherwise opens it at the bottom
     * of the anchor's window.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button closes the popup here. Tile taps go to the listener and do not
        // dismiss it in this class.
        switch (v.getId()) {
            case R.id.tv_quxiao:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Each entry stores its icon through setMap, and convert reads getMap as the image resource.
     * Entries are appended in order, giving indices 0, 1 and 2.
     */
    private void add() {
        BankList.ListBean listBean = new BankList.ListBean();
        listBean.setName("微信好友");
        listBean.setMap(R.mipmap.seeding_weixin);
        BankList.ListBean listBean2 = new BankList.ListBean();
        listBean2.setName("朋友圈");
        listBean2.setMap(R.mipmap.seeding_pengyouquan);
        BankList.ListBean listBean3 = new BankList.ListBean();
        listBean3.setName("QQ好友");
        listBean3.setMap(R.mipmap.seeding_qq);
        list.add(listBean);
        list.add(listBean2);
        list.add(listBean3);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * position is the tapped tile's adapter index, and innerPosition is the value from the
     * constructor or from setPosition.
     */
    public interface OnShreItemClickListener {
        public void itemClick(int position, int innerPosition);
    }
}

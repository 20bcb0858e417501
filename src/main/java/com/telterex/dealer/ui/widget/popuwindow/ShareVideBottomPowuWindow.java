/*
 * Shows a bottom popup with a cancel button and a three-column grid of nine share and action
 * tiles. The constructor stores the context and a weak anchor reference, then calls init. init
 * fills the list, binds each tile's title and icon, and builds the PopupWindow that showPowuWindow
 * toggles. No item click listener is set on the grid in this class, so the popup closes only
 * through the cancel button or a touch on the root view that no child consumes.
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

public class ShareVideBottomPowuWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Context mContext;
    private String TAG = ShareVideBottomPowuWindow.class.getSimpleName();
    View view;
    /**
     * Only showPowuWindow reads this reference, as the anchor for showAtLocation.
     */
    private WeakReference<View> viewWeakReference;
    private TextView tv_quxiao;
    private RecyclerView recycler_view;
    /**
     * add fills this list once during init with nine entries, which the three-column grid lays out
     * as three rows of three.
     */
    private ArrayList<BankList.ListBean> list = new ArrayList<>();

    /**
     * The context must be an Activity, because init casts it to inflate the layout.
     */
    public ShareVideBottomPowuWindow(Context mContext, View drowView) {
        this.mContext = mContext;
        viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    public void init() {
        view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.vide_share, null, false);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        // Bottom padding equal to the navigation bar height keeps the grid above the bar, since
        // the popup is as tall as the real screen.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_quxiao.setOnClickListener(this);
        add();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler_view.setLayoutManager(manager);
        // The adapter only binds titles and icons and sets no item click handler, so a tap on a
        // tile has no effect here.
        recycler_view.setAdapter(new BaseQuickAdapter<BankList.ListBean, BaseViewHolder>(R.layout.vide_share_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, final BankList.ListBean item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setImageResource(R.id.image, Integer.parseInt(item.getIcon()));
            }
        });
        // Full width, real screen height and focusable, matching the other share popups.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);//若不加忽略上次全屏效果，则无法遮住状态栏
        }
        // Touches on the root that no child view consumes close the popup. Returning false leaves
        // the event unconsumed.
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
     * Works as a toggle: a call while the popup is showing closes it, and otherwise it opens at
     * the bottom of the anchor's window.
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
        // Only the cancel button is handled. Any other view id passed here is ignored.
        switch (v.getId()) {
            case R.id.tv_quxiao:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Builds the nine tiles, each with a title and an icon string that convert parses into the
     * image resource.
     */
    private void add() {
        BankList.ListBean listBean = new BankList.ListBean();
        listBean.setName("微信好友");
        listBean.setIcon("2131231600");

        BankList.ListBean listBean1 = new BankList.ListBean();
        listBean1.setName("微信朋友圈");
        listBean1.setIcon("2131231307");

        BankList.ListBean listBean2 = new BankList.ListBean();
        listBean2.setName("QQ好友");
        listBean2.setIcon("2131231388");

        BankList.ListBean listBean3 = new BankList.ListBean();
        listBean3.setName("QQ空间");
        listBean3.setIcon("2131231388");

        BankList.ListBean listBean4 = new BankList.ListBean();
        listBean4.setName("微博");
        listBean4.setIcon("2131231598");

        BankList.ListBean listBean5 = new BankList.ListBean();
        listBean5.setName("更多分享");
        listBean5.setIcon("2131231262");

        BankList.ListBean listBean6 = new BankList.ListBean();
        listBean6.setName("举报");
        listBean6.setIcon("2131231402");

        BankList.ListBean listBean7 = new BankList.ListBean();
        listBean7.setName("举报");
        listBean7.setIcon("2131231309");

        BankList.ListBean listBean8 = new BankList.ListBean();
        listBean8.setName("复制链接");
        listBean8.setIcon("2131230927");
        // The order of these appends decides the grid layout. The first three entries form the top
        // row, and the last entry ends the third row.
        list.add(listBean);
        list.add(listBean1);
        list.add(listBean2);
        list.add(listBean3);
        list.add(listBean4);
        list.add(listBean5);
        list.add(listBean6);
        list.add(listBean7);
        list.add(listBean8);
    }
}

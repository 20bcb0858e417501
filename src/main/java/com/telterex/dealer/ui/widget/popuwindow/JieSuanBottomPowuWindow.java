/*
 * Builds a bottom sheet that lists Calculation entries, one row each, with the title, goods count,
 * total fee, points and a per-row button. The constructor stores the data, the context and a weak
 * reference to the anchor, then calls init, which inflates the layout, binds the adapter and
 * creates the PopupWindow. showPowuWindow then toggles that window at the bottom of the anchor's
 * window. Tapping a row's button hands that row's cart ids to the registered listener and closes
 * the sheet, while the separate close text only dismisses it.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class JieSuanBottomPowuWindow {

    private PopupWindow popupWindow;

    private Context mContext;
    private WeakReference<View> viewWeakReference;
    /**
     * Must be set before any row button is tapped, because the row click calls it without a null
     * check.
     */
    private JieSuanBottomPowuWindow.OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;

    public void setOnStaleyRenewItemClickListener(JieSuanBottomPowuWindow.OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    private ArrayList<Calculation> data;

    /**
     * 设置数据
     */
    public JieSuanBottomPowuWindow(Context mContext, View view, ArrayList<Calculation> data) {
        this.data = data;
        this.mContext = mContext;
        // Only a weak reference to the anchor is kept, so this object does not keep the view
        // reachable; showPowuWindow reads it back each time it shows the window.
        this.viewWeakReference = new WeakReference(view);
        init();
    }

    public void init() {
        View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_shopping_jiesuan_diaog, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        TextView textView = contentView.findViewById(R.id.tv_guanbi);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.parent);

        // When My.screen.checkDeviceHasNavigationBar reports true, the root gets bottom padding
        // equal to ScreentUtil's navigation bar height, which lifts the content by that many
        // pixels.
        boolean isNav = My.screen.checkDeviceHasNavigationBar(mContext);
        if (isNav)
            relativeLayout.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<Calculation, BaseViewHolder>(R.layout.popuwindow_jiesuan, data) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Calculation item) {
                // Each row fills the count label from getGoods_num and the total label as the
                // total fee followed by the use_integral value; the + "" concatenation turns each
                // value into a String for its %s slot.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_num, String.format("共%s件，合计：", item.getGoods_num() + ""))
                        .setText(R.id.tv_jifen, String.format("%s + %s积分", item.getTotal_fee() + "", item.getUse_integral()));
                TextView tvJieSuan = helper.getView(R.id.tv_jiesuan);
                tvJieSuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's cart ids reach the listener before the window is dismissed, so
                        // the listener runs while the sheet is still showing.
                        onStaleyRenewItemClickListener.AddShopCart(item.getCart_ids());
                        popupWindow.dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext),
                true);

        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Clipping is turned off only on API levels above 21, which lets the window extend past
        // the screen bounds; on 21 and below the default clipping stays.
        if (android.os.Build.VERSION.SDK_INT > 21)
            popupWindow.setClippingEnabled(false);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * Each call flips the state: a showing window is dismissed, otherwise it is shown at the
     * bottom of the anchor's window with no offset.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }


    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        // Looks up the platform dimension by name; if it is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public interface OnStaleyRenewItemClickListener {
        void AddShopCart(String product_id);
    }
}

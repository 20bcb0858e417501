/*
 * Builds a bottom sheet that lists Promotion entries through PromotionPopuWindowAdapter and has a
 * complete button. The constructor stores the context, the list and a weak reference to the
 * anchor, then calls init to inflate the layout, wire the adapter and create the PopupWindow;
 * showPowuWindow toggles it at the bottom of the anchor's window. Tapping a row sends its title
 * and prom_id to the item listener, if one is set, and keeps the sheet open. Touches that reach
 * the root view without being handled dismiss the sheet.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.PromotionPopuWindowAdapter;
import com.telterex.dealer.model.Promotion;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PromotionBottomPowuWindow implements View.OnClickListener {

    private PopupWindow popupWindow;
    private Context mContext;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    private WeakReference<View> viewWeakReference;
    /**
     * The field has the same name as the interface type; in expressions such as those in onClick,
     * the simple name resolves to this field.
     */
    private OnStaleyRenewClickListener OnStaleyRenewClickListener;


    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener listener) {
        this.onStaleyRenewItemClickListener = listener;
    }

    public void setOnStaleyRenewClickListener(OnStaleyRenewClickListener listener) {
        this.OnStaleyRenewClickListener = listener;
    }

    private View drowView;
    /**
     * The constructor replaces this empty list with the caller's list before init hands it to the
     * adapter.
     */
    List<Promotion> stringList = new ArrayList<>();

    /**
     * 设置数据
     */
    public PromotionBottomPowuWindow(Context context, View view, List<Promotion> list) {
        super();
        this.mContext = context;
        this.stringList = list;
        this.viewWeakReference = new WeakReference(view);
        init();
    }

    public void init() {
        View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_promotion_bottom, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);

        LinearLayout parent = contentView.findViewById(R.id.parent);

        boolean isNav = My.screen.checkDeviceHasNavigationBar(mContext);
        if (isNav)
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        TextView complete = contentView.findViewById(R.id.complete);
        // The sheet's own onClick forwards to a listener set through setOnStaleyRenewClickListener
        // and dismisses the sheet.
        complete.setOnClickListener(this);

        PromotionPopuWindowAdapter babyInfoListAdapter = new PromotionPopuWindowAdapter(R.layout.item_popuwindow_promotion, stringList);

        babyInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values are read from stringList at the clicked position, so the list must
                // still line up with the rows the adapter shows.
                if (onStaleyRenewItemClickListener != null)
                    onStaleyRenewItemClickListener.OnItemClick(stringList.get(position).getTitle(), stringList.get(position).getProm_id());
            }
        });

        recyclerView.setAdapter(babyInfoListAdapter);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext),
                true);

        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (android.os.Build.VERSION.SDK_INT > 21)
            popupWindow.setClippingEnabled(false);

        // A touch on the root itself, rather than on a child that handles it, closes the window;
        // returning false leaves the event unconsumed.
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


    /**
     * It extends View.OnClickListener and redeclares the same onClick, so any ordinary click
     * listener shape fits it.
     */
    public interface OnStaleyRenewClickListener extends View.OnClickListener {
        void onClick(View view);
    }


    public interface OnStaleyRenewItemClickListener {
        void OnItemClick(String title, String prod_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete:
                if (OnStaleyRenewClickListener != null)
                    OnStaleyRenewClickListener.onClick(v);
                break;
        }
        // This runs after the switch for every view routed here, so the sheet closes even when no
        // listener is set.
        popupWindow.dismiss();
    }

}

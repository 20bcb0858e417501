/*
 * Shows a bottom list of reason strings from which one is picked, plus a close button. The
 * constructor stores the list, the context and a weak reference to the anchor and calls init,
 * which inflates the layout, builds an inner PopupWindow and wires a ReasonAdapter. showPowuWindow
 * toggles that inner window at the bottom of the anchor's window. Choosing a row passes its string
 * to the listener from setOnClickListener and refreshes the list, leaving the sheet open.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.ReasonAdapter;
import com.telterex.dealer.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Although the class extends PopupWindow, showing and dismissing act on the inner popupWindow
 * field, not on this object's own window.
 */
public class ReasonPopupWindow extends PopupWindow {

    private PopupWindow popupWindow;
    private Context mContext;
    private WeakReference<View> viewWeakReference;
    private OnItmeClickListener onItmeClickListener;
    private List<String> list;

    /**
     * The listener must be set before a row is chosen, because the row callback calls it without a
     * check.
     */
    public void setOnClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    public ReasonPopupWindow(Context mContext, View view, List<String> data) {
        this.list = data;
        this.mContext = mContext;
        this.viewWeakReference = new WeakReference(view);
        init();
    }

    public void init() {
        View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_reason, null, false);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext),
                true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);

        //获取控件
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        TextView close = contentView.findViewById(R.id.close);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ReasonAdapter adapter = new ReasonAdapter(R.layout.popuwindow_reason_itme, list);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        adapter.setOnChildItemClickListener(new ReasonAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String string, int position) {
                // The listener receives the chosen string first; then the adapter gets the
                // position through setPotion, and notifyDataSetChanged rebinds every row.
                onItmeClickListener.ItmeClick(string);
                adapter.setPotion(position);
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(adapter);


        if (android.os.Build.VERSION.SDK_INT > 21)
            popupWindow.setClippingEnabled(false);

        // A touch that reaches the root without a child handling it closes the window; returning
        // false leaves the event unconsumed.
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


    public interface OnItmeClickListener {
        void ItmeClick(String string);
    }


    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Reads the platform navigation bar height by resource name; a missing name gives id 0, and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}

/*
 * Shows a full-height bottom popup with a text field and a fixed three-row list, and tapping any
 * row opens VidePingLunActivity. init fills the rows through add() before creating the adapter, so
 * the adapter starts with all three. Each row's icon is a resource id kept as a string in the
 * bean's icon field and parsed back in convert. showPowuWindow shows or closes the window against
 * a weakly held anchor, and touches that the content does not consume also close it.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.ui.activity.personalcenter.VidePingLunActivity;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CommentVideBottomPowuWindow implements View.OnClickListener {
    private EditText edit_shuoshuo;
    private RecyclerView recycler_view;
    private Context mContext;
    private PopupWindow popupWindow;
    private String TAG = CommentVideBottomPowuWindow.class.getSimpleName();
    /**
     * Filled only by add(), and in the order the rows appear.
     */
    private ArrayList<BankList.ListBean> list =new ArrayList<>();
    private WeakReference<View> viewWeakReference;
    View view;

    public  CommentVideBottomPowuWindow(Context mContext, View drowView) {
        this.mContext = mContext;
        viewWeakReference = new WeakReference<View>(drowView);
        init();
    }

    public void init() {
        view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.vide_comment, null, false);
       RelativeLayout parent = view.findViewById(R.id.parent);
        // When checkDeviceHasNavigationBar returns true, the root gets bottom padding equal to the
        // navigation bar height.
        if (My.screen.checkDeviceHasNavigationBar(mContext))
            parent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        edit_shuoshuo=view.findViewById(R.id.edit_shuoshuo);
        recycler_view=view.findViewById(R.id.recycler_view);
        // Must run before the adapter below is built, because the adapter is handed this same
        // list.
        add();
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(new BaseQuickAdapter<BankList.ListBean, BaseViewHolder>(R.layout.vide_comment_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, BankList.ListBean item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setImageResource(R.id.image, Integer.parseInt(item.getIcon()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row starts the same activity, whichever row is tapped.
                        Intent intent = new Intent(mContext, VidePingLunActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Resizes the window's content when the keyboard opens for the text field.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT > 21) {
            //允许弹窗超出屏幕边界显示
            popupWindow.setClippingEnabled(false);
        }
        // Touches on the root that no child consumes close the window, and returning false leaves
        // them unhandled.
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

    public void showPowuWindow() {

        // Acts as a toggle: a call while showing closes the window, otherwise it is shown at the
        // bottom of the anchor.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        else
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
    }



    /**
     * Closes the window only for a click on the view with id tv_quxiao; clicks from other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                popupWindow.dismiss();
                break;
        }

    }
    /**
     * Builds the three fixed rows, each with a display name and an icon id stored as a string.
     */
    private void add(){
        BankList.ListBean listBean=new BankList.ListBean();
        listBean.setName("微信好友");
        listBean.setIcon(2131231600+"");
        BankList.ListBean listBean2=new BankList.ListBean();
        listBean2.setName("微信朋友圈");
        listBean2.setIcon(2131231307+"");
        BankList.ListBean listBean3=new BankList.ListBean();
        listBean3.setName("QQ好友");
        listBean3.setIcon(2131231388+"");
        list.add(listBean);
        list.add(listBean2);
        list.add(listBean3);
    }
}

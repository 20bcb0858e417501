/*
 * Shows a bottom sheet for picking one item from grouped lists. Each Feedback in list is a
 * category that becomes a tab, and its child list fills a four-column grid. The choice is carried
 * out in two fields: feedback, the tapped or defaulted item, and cate_id1, the id of its category.
 * The caller reads them through getfeedback and getcate_id1. The grid adapter holds feedbacks, a
 * list that onCreate and tab changes refill in place, and is_selected marks which grid position is
 * highlighted.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.ui.widget.MyCallBack;

import java.util.ArrayList;

public class MemberslssuedDailog extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private MyCallBack myCallBack;
    private TextView tv_queding;
    /**
     * list holds the caller's categories. feedbacks backs the grid and is only cleared and
     * refilled, never reassigned, so notifyDataSetChanged shows the new rows.
     */
    ArrayList<Feedback> list=new ArrayList<>();
    ArrayList<Feedback> feedbacks=new ArrayList<>();
    private TabLayout tabMode;
    BaseQuickAdapter baseQuickAdapter;
    private RecyclerView recyclerView;
    /**
     * -1 means no cell is highlighted; it stays so until an item is tapped or another tab is
     * selected.
     */
    int is_selected=-1;
    Feedback feedback;
    String cate_id1;
    public MemberslssuedDailog(Context context, ArrayList<Feedback> list) {
        super(context, R.style.CommonDialog);
        this.list=list;
    }

    /**
     * Null until an item is tapped or another tab is selected.
     */
    public Feedback getfeedback(){
        return feedback;
    }

    public String getcate_id1(){
        return cate_id1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_queding:
                // The confirm button does not dismiss; the callback gets an empty string and
                // handles the choice.
                if (myCallBack != null) {
                    myCallBack.myBack("");
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberslssued_dilaog);
        tv_queding = findViewById(R.id.tv_queding);
        tabMode =findViewById(R.id.tabMode);
        iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recycler);
        iv_close.setOnClickListener(this);
        tv_queding.setOnClickListener(this);
        // Tabs are rebuilt on an empty TabLayout, one per category in list order.
        tabMode.removeAllTabs();
        for (int j = 0; j < list.size(); j++) {
            tabMode.addTab(tabMode.newTab().setText(list.get(j).getName()));
        }
        // Runs after the tabs are added, since it replaces each tab's view by index.
        gettabView();
        // The first category is loaded by hand because TabLayout selects the first added tab
        // before the listener below is registered, so onTabSelected never fires for it. Unlike a
        // tab change, this leaves is_selected at -1 and feedback null, so no cell starts
        // highlighted.
        feedbacks.clear();
        if(list.size()>0){
            cate_id1 = list.get(0).getId();
            feedbacks.addAll(list.get(0).getList());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(baseQuickAdapter = new BaseQuickAdapter<Feedback, BaseViewHolder>(R.layout.memberslssued_dilaog_item,feedbacks) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Feedback item) {
                    holder.setText(R.id.tv_name, item.getName());
                // A cell is highlighted when its adapter position equals is_selected; every bind
                // sets both background and text colour, so a recycled cell does not keep an old
                // highlight.
                if(is_selected==holder.getAdapterPosition()){
                    holder.setBackgroundRes(R.id.tv_name,R.drawable.fe614e_r8).setTextColor(R.id.tv_name,Color.WHITE);
                }else{
                    holder.setBackgroundRes(R.id.tv_name,R.drawable.c0c0c0_r1_r8).setTextColor(R.id.tv_name,Color.parseColor("#999999"));
                }
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and its category id are recorded before the early return, so tapping
                // the highlighted cell again still refreshes them; cate_id1 comes from the tab
                // selected now.
                feedback=feedbacks.get(position);
                cate_id1=   list.get(tabMode.getSelectedTabPosition()).getId();
                if(is_selected==position){
                    return;
                }
                is_selected=position;
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        tabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
                feedbacks.clear();
                // A tab change resets the choice to the first child: selecting the second tab sets
                // cate_id1 to the second category's id and feedback to its first item. A category
                // with an empty child list makes feedbacks.get(0) throw IndexOutOfBoundsException.
                feedbacks.addAll(list.get(tab.getPosition()).getList());
                cate_id1 = list.get(tab.getPosition()).getId();
                is_selected=0;
                feedback=feedbacks.get(is_selected);
                baseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only restyles the tab headers; the grid and the choice stay as they
                // are.
                setStatus(tab);
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the shown window docks at the bottom, spans the full width
        // and wraps its height; clearing the decor view's padding lets the MATCH_PARENT width
        // reach the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;// 此处可以设置dialog显示的位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    /**
     * Afterwards only the first tab is styled as selected, matching the tab TabLayout selects by
     * default; this expects at least one tab.
     */
    private void gettabView() {
        for (int a = 0; a < tabMode.getTabCount(); a++) {
            // Each tab gets a view with a name text and an iv_bg marker, which setStatus later
            // toggles.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_zhongcao_dilaog, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(list.get(a).getName());
            tabMode.getTabAt(a).setCustomView(view);
        }
        ((TextView) (tabMode.getTabAt(0).getCustomView().findViewById(R.id.tv_name))).setTextColor(Color.BLACK);
        (tabMode.getTabAt(0).getCustomView().findViewById(R.id.iv_bg)).setVisibility(View.VISIBLE);
    }
    /**
     * The selected tab gets black text and a visible iv_bg. The others get grey text and INVISIBLE
     * rather than GONE, so their markers keep their space and the headers do not shift.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int a = 0; a < tabMode.getTabCount(); a++) {
            if (a == tab.getPosition()) {
                ((TextView) (tabMode.getTabAt(a).getCustomView().findViewById(R.id.tv_name))).setTextColor(Color.BLACK);
                (tabMode.getTabAt(a).getCustomView().findViewById(R.id.iv_bg)).setVisibility(View.VISIBLE);
                continue;
            }
            ((TextView) (tabMode.getTabAt(a).getCustomView().findViewById(R.id.tv_name))).setTextColor(Color.parseColor("#999999"));
            (tabMode.getTabAt(a).getCustomView().findViewById(R.id.iv_bg)).setVisibility(View.INVISIBLE);
        }
    }
}

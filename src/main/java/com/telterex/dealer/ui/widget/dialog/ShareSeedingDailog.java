/*
 * Shows a bottom sheet with a three-column grid of share targets (WeChat friends, Moments, QQ
 * friends) and reports taps to a listener along with a caller-supplied position. The position
 * comes from the constructor and can be changed later through setPosition. onCreate fills the
 * target list through add, binds it with a BaseQuickAdapter and wires each cell to the listener.
 * Only the cancel text dismisses the dialog.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.BankList;

import java.util.ArrayList;

/**
 * 分享种草
 */

public class ShareSeedingDailog extends Dialog {

    private TextView tv_quxiao;
    /**
     * Filled by add during onCreate, and its order defines the index passed to the listener.
     */
    private ArrayList<BankList.ListBean> list = new ArrayList<>();
    private Context context;
    private RecyclerView recycler_view;
    OnShreItemClickListener onShreItemClickListener;
    /**
     * Passed back unchanged as the listener's second argument.
     */
    private int position;


    public ShareSeedingDailog(Context context, int position) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_share);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_quxiao = findViewById(R.id.tv_quxiao);
        recycler_view = findViewById(R.id.recycler_view);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The list is filled before the adapter is built on it below.
        add();

        // Three columns, so the three targets fit in a single row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        recycler_view.setLayoutManager(mGridLayoutManager);

        recycler_view.setAdapter(new BaseQuickAdapter<BankList.ListBean, BaseViewHolder>(R.layout.vide_share_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, BankList.ListBean item) {
                helper
                        .setText(R.id.tv_title, item.getName())
                        .setImageResource(R.id.image, item.getMap());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onShreItemClickListener != null) {
                            // The first argument is the cell's adapter position: 0 WeChat friends,
                            // 1 Moments, 2 QQ friends, following add's order. The second reads the
                            // field at tap time, so a setPosition call after show is reflected.
                            onShreItemClickListener.itemClick(helper.getAdapterPosition(), ShareSeedingDailog.this.position);

                        }
                    }
                });
            }
        });
    }

    /**
     * Lets one instance be reused for another item without rebuilding, and takes effect on the
     * next tap.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnShreItemClickListener {
        void itemClick(int position, int position2);
    }

    public void setonShreItemClickListener(OnShreItemClickListener onShreItemClickListener) {
        this.onShreItemClickListener = onShreItemClickListener;
    }

    /**
     * Builds the three targets from a label and an icon resource, and the order of the adds fixes
     * the position codes reported on tap.
     */
    private void add() {
        BankList.ListBean listBean = new BankList.ListBean();
        listBean.setName("微信好友");
        listBean.setMap(R.mipmap.seeding_weixin);

        BankList.ListBean listBean1 = new BankList.ListBean();
        listBean1.setName("朋友圈");
        listBean1.setMap(R.mipmap.seeding_pengyouquan);

        BankList.ListBean listBean2 = new BankList.ListBean();
        listBean2.setName("QQ好友");
        listBean2.setMap(R.mipmap.seeding_qq);


        list.add(listBean);
        list.add(listBean1);
        list.add(listBean2);


    }
}

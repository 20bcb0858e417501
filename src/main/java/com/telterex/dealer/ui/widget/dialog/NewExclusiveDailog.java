/*
 * Shows a non-cancellable list of gift vouchers, one row per GiftVoucherList. A close icon only
 * dismisses; a second button dismisses and opens GiftVoucherActivity. Rows are drawn by a
 * BaseQuickAdapter whose convert first hides the optional parts of a row, then shows the ones that
 * fit the voucher's use type. The list passed to the constructor is used directly as the adapter's
 * data.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//新人专享
public class NewExclusiveDailog extends Dialog implements View.OnClickListener {
    private ImageView iv_close,iv_feel_happy;
    private MyCallBack myCallBack;
    /**
     * Replaced by the constructor's list; the adapter keeps that same instance.
     */
    List<GiftVoucherList> list=new ArrayList<>();
    private RecyclerView recycler;
    BaseQuickAdapter adapter;

    public NewExclusiveDailog(Context context, List<GiftVoucherList> lists) {
        super(context, R.style.CommonDialog);
        this.list=lists;
    }
    @Override
    public void onClick(View view) {
        // Both buttons dismiss; only iv_feel_happy goes on to the voucher page, started from the
        // dialog's own context.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_feel_happy:
                dismiss();
                Intent intent = new Intent(getContext(), GiftVoucherActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_exclusive_dliaog);

        recycler = findViewById(R.id.recycler);
        iv_feel_happy = findViewById(R.id.iv_feel_happy);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_feel_happy.setOnClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter = new BaseQuickAdapter<GiftVoucherList, BaseViewHolder>(R.layout.new_exclusive_dliaog_time, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GiftVoucherList item) {
                // Title, date range (start——end) and amount are set on every row whatever the use
                // type, and the amount is always drawn in fake bold.
                helper.setText(R.id.tv_title, String.format("%s", item.getTitle()));
                helper.setText(R.id.tv_time, String.format("%s——%s", item.getUse_start_time(),item.getUse_end_time()));
                TextView tv_classification = helper.getView(R.id.tv_classification);
                TextView tv_price = helper.getView(R.id.tv_price);
                LinearLayout layout_jine = helper.getView(R.id.layout_jine);
                ImageView iv_thumbnail = helper.getView(R.id.iv_thumbnail);
                tv_price.setText(String.format("%s", item.getMoney()));
                tv_price.getPaint().setFakeBoldText(true);
                // Rows are recycled, so the optional parts are hidden first and each case shows
                // only what it needs. A use type with no case, such as 3, shows just title, time
                // and amount.
                tv_classification.setVisibility(View.GONE);
                iv_thumbnail.setVisibility(View.GONE);
                layout_jine.setVisibility(View.GONE);
                switch (item.getUse_type()) {
                    // Types 0 and 2 differ only in their label: a 10sp plain label plus the amount
                    // block.
                    case 0:
                        tv_classification.setText("全场通用");
                        tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tv_classification.setVisibility(View.VISIBLE);
                        layout_jine.setVisibility(View.VISIBLE);
                        tv_classification.getPaint().setFakeBoldText(false);
                        break;
                    case 1:
                        // Type 1 shows the voucher's image instead of a label. mContext here is
                        // BaseQuickAdapter's own context field, and requireNonNull makes a missing
                        // one fail at once rather than inside Glide.
                        iv_thumbnail.setVisibility(View.VISIBLE);
                        layout_jine.setVisibility(View.GONE);
                        tv_classification.getPaint().setFakeBoldText(false);
                        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(
                                Glide.with(Objects.requireNonNull(mContext)),
                                iv_thumbnail,
                                item.getOriginal_img_new(),
                                new GlideRoundTransform(mContext));
                        break;
                    case 2:
                        tv_classification.setText("单类通用");
                        tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tv_classification.setVisibility(View.VISIBLE);
                        layout_jine.setVisibility(View.VISIBLE);
                        tv_classification.getPaint().setFakeBoldText(false);
                        break;
                    // Types 5 and 4 show a 14sp bold label and keep the amount block hidden.
                    case 5:
                        tv_classification.setText("兑换券");
                        tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        tv_classification.setVisibility(View.VISIBLE);
                        layout_jine.setVisibility(View.GONE);
                        tv_classification.getPaint().setFakeBoldText(true);
                        break;
                    case 4:
                        tv_classification.setText("折扣券");
                        tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        tv_classification.setVisibility(View.VISIBLE);
                        layout_jine.setVisibility(View.GONE);
                        tv_classification.getPaint().setFakeBoldText(true);
                        break;
                }
            }
        });
        // Only the two buttons close the dialog; the back key and outside taps do not.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Shows a non-cancelable notice that all of the given item has been issued to the user's account,
 * with a close icon and a link that opens the gift voucher screen.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;

public class SpecialPerformanceDailog extends Dialog {

    /**
     * Spliced into the fixed message text, and a null value would appear as the word null through
     * string concatenation.
     */
    private String ex;
    private TextView tv_content,iv_goto_gxn;
    private ImageView iv_close;

    public SpecialPerformanceDailog(Context context, String ex) {
        super(context, R.style.CommonDialog);
        this.ex = ex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_special_performance);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tv_content = findViewById(R.id.tv_content);
        iv_goto_gxn = findViewById(R.id.iv_goto_gxn);
        iv_close = findViewById(R.id.iv_close);

        tv_content.setText("全部"+ex+"已发放到您账户");

        // Because the dialog is non-cancelable, this icon is its only way to close.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Opening the voucher screen leaves this dialog showing.
        iv_goto_gxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //看看你的优惠券列表
                Intent intent = new Intent(getContext(), GiftVoucherActivity.class);
                getContext().startActivity(intent);

            }
        });
    }

}

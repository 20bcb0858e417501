/*
 * Shows a non-cancelable WeChat share prompt. Its close icon dismisses it, and its continue text
 * invokes the MyCallBack given through setMyCallBack.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.MyCallBack;

public class WeiXinShareDailog extends Dialog {

    private ImageView iv_close;
    private TextView tv_jixu;
    /**
     * Read at tap time, so it may be set before or after show. When it is null, continue does
     * nothing.
     */
    MyCallBack myCallBack;

    public WeiXinShareDailog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_share);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_jixu = findViewById(R.id.tv_jixu);
        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing leaves the dialog open, so closing it afterwards is left to the
                // caller or the close icon.
                if (myCallBack!=null){
                    myCallBack.myBack("");

                }
            }
        });
    }
}

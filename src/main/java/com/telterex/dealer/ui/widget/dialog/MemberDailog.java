/*
 * Shows a one-button message dialog: the constructor's type string becomes the title text, and the
 * button can be relabelled. Tapping the button either hands control to a MyCallBack or, when none
 * is set, just dismisses.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.MyCallBack;

public class MemberDailog extends Dialog implements View.OnClickListener {
    private TextView tvContent, iv_close;
    private String type;
    private String s;

    public MemberDailog(Context context, String type) {
        super(context, R.style.CommonDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_popup_window);
        tvContent = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.tv_queding);
        tvContent.setText(type);
        iv_close.setOnClickListener(this);
        // setqueding must be called before the dialog is first created; an empty or null label
        // keeps the layout's default text.
        if (!TextUtils.isEmpty(s)) {
            iv_close.setText(s);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                // With a callback set, the dialog is not dismissed here; the callback gets an
                // empty string and must close it itself.
                if (myCallBack != null) {
                    myCallBack.myBack("");
                } else {
                    dismiss();
                }

                break;
        }
    }


    /**
     * Optional; when null, the button simply dismisses.
     */
    private MyCallBack myCallBack;

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public void setqueding(String s) {
        this.s = s;
    }
}

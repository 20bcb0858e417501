/*
 * Wraps AlertDialog with the LoadDialog style and the loading layout, and blocks outside taps from
 * the start; whether the back key closes it is left to setCancel.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.telterex.dealer.R;

/**
 * - 自定义AlertDialog，加载等待
 */


public class LoadingAlertDialog extends AlertDialog {

    public LoadingAlertDialog(Context context) {
        super(context, R.style.LoadDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
    }

    /**
     * 是否可以取消
     *
     * @param isCancel
     */
    public void setCancel(boolean isCancel) {
        // Controls only the back key; outside taps stay blocked by the constructor.
        setCancelable(isCancel);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

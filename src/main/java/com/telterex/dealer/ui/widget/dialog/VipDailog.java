/*
 * Shows a non-cancelable VIP prompt whose background image depends on type (2 for apply-to-open, 3
 * for view) and whose text comes from a GxnBean.ListBean. Taps on the close icon and on the
 * background are forwarded to an OnShareProductListener as codes 0 and 1, and this class never
 * dismisses itself. onCreate reads type and data once, so updateData and setTypee must be called
 * before the dialog is first shown to have any effect on it.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.ui.activity.MainActivity;

/**
 * type   2 申请开启       3 查看
 */

public class VipDailog extends Dialog implements View.OnClickListener {

    private ImageView iv_close, image_back;
    int type;
    private TextView tvContent;
    private GxnBean.ListBean data;
    /**
     * Typed as MainActivity, so only that activity can host this dialog.
     */
    private final MainActivity context;
    OnShareProductListener onShareProductListener;

    public VipDailog(@NonNull MainActivity context, int type) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        iv_close = findViewById(R.id.iv_close);
        image_back = findViewById(R.id.image_back);
        // Any type other than 2 or 3 keeps the image defined in the layout.
        if (type == 2) {   /* 2 申请开启 */
            image_back.setImageResource(R.mipmap.vip_kaiqi);
        } else if (type == 3) {      /* 3查看 */
            image_back.setImageResource(R.mipmap.vip_chakan);

        }
        iv_close.setOnClickListener(this);
        image_back.setOnClickListener(this);

        // Without an updateData call before creation, the layout's own text stays.
        if (data != null) {
            String note_data = data.getNote_data().getTitle();
            tvContent.setText(note_data);
        }
    }

    public void updateData(GxnBean.ListBean listBean) {
        this.data = listBean;
    }

    public void setTypee(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:

                // Code 0 means close and 1 means the background image was tapped. The dialog stays
                // open unless the listener dismisses it.
                onShareProductListener.onPrivacyClick(0);


                break;
            case R.id.image_back:
                onShareProductListener.onPrivacyClick(1);

                break;
        }
    }

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        this.onShareProductListener = onShareProductListener;

    }

    public interface OnShareProductListener {

        void onPrivacyClick(int n);
    }

}

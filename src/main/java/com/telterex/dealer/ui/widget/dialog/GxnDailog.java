/*
 * Shows a non-cancellable prompt built from a GxnBean.ListBean, with a close button that only
 * dismisses and a second button that dismisses and opens MyTaskActivity1 through the hosting
 * MainActivity. The bean must be passed with updateData before the dialog is first created,
 * because onCreate reads it once to fill the text.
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
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;

//共享奶提示--完成任务的页面
public class GxnDailog extends Dialog {
    /**
     * Typed as MainActivity rather than Context because the second button calls its
     * startActivity(Class, Bundle) method.
     */
    private final MainActivity context;
    private ImageView iv_goto_gxn,iv_close;
    private TextView tvContent;
    private GxnBean.ListBean data;

    public GxnDailog(@NonNull MainActivity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_gxn);
        // Neither the back key nor an outside tap closes it; only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        iv_goto_gxn = findViewById(R.id.iv_goto_gxn);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        iv_goto_gxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then opens the task page with an empty Bundle.
                dismiss();
                Bundle bundle=new Bundle();
                context.startActivity(MyTaskActivity1.class,bundle);
            }
        });
        // Without data the layout's own text stays; otherwise the note title is followed by a
        // fixed completion message on a new line.
        if (data!=null){
            String title = data.getNote_data().getTitle();
            tvContent.setText(title+"完成啦！\n请前往领取奖励");
        }
    }

    /**
     * Only stores the bean; once onCreate has run, the shown text does not change.
     */
    public void updateData(GxnBean.ListBean data) {
        this.data = data;
    }
}

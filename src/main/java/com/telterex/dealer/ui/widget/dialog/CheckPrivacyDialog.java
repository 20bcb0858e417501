/*
 * A dialog that cannot be cancelled and asks the user to accept updated terms. It reports each
 * choice through OnShareProductListener: agree sends 1 and disagree sends 2 to onShareClickItem.
 * The last six characters of the message are tinted and clickable and call onPrivacyClick. Set the
 * listener before the dialog is shown, because every handler calls it directly.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;

public class CheckPrivacyDialog extends Dialog {
    /**
     * The listener set through setOnShareProductListener; each button and the link call it.
     */
    private OnShareProductListener onShareProductListenerWeakReference;

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        onShareProductListenerWeakReference = onShareProductListener;

    }

    public CheckPrivacyDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_privacy_chage);

        TextView tv_agree = findViewById(R.id.tv_agree);
        TextView tv_disagree = findViewById(R.id.tv_disagree);

        TextView tv_content = findViewById(R.id.tv_content);

        tv_content.setText(getClickableSpan());

        // Without LinkMovementMethod, the ClickableSpan in the text would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        // The user can leave only through agree or disagree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_disagree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onShareProductListenerWeakReference.onShareClickItem(2);
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareProductListenerWeakReference.onShareClickItem(1);
            }
        });
    }

    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString("为了提供更好的服务，我们更新了用户协议和隐私声明。\n内容详情请参阅最新的隐私协议政策");

        // The range from length minus 6 to length covers the final six characters, 隐私协议政策, which
        // is the only clickable part.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onShareProductListenerWeakReference.onPrivacyClick();
            }
        }, spanableInfo.length() - 6, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字的单击事件

        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FC7362")), spanableInfo.length() - 6, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字的前景色

        return spanableInfo;
    }

    private void setClickBtnHandle() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);//窗口不接收触摸事件
    }


    /**
     * 接口回调
     */
    public interface OnShareProductListener {
        /**
         * Receives 1 for agree and 2 for disagree.
         */
        void onShareClickItem(int shareChannel);

        void onUserAgreementClick();

        /**
         * Called when the highlighted tail of the message is tapped.
         */
        void onPrivacyClick();
    }

}

/*
 * Shows a notice built from two strings, a title addressed with titleString and a line saying
 * content_str was issued to the account. The view button reports to an OnShareProductListener, and
 * the close icon only dismisses. The dialog shown is this instance, built with the default dialog
 * theme through super(context).
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;

public class MemberPackageDialog extends Dialog {

    private Dialog dialog;

    String content_str,titleString;

    public MemberPackageDialog(@NonNull Context context, String content_str,String titleString) {
        super(context);
        this.titleString=titleString;
        this.content_str = content_str;
        this.dialog = new Dialog(context, R.style.CustomDialog);
    }

    /**
     * Callback for the view button; its single method takes no arguments.
     */
    public interface OnShareProductListener {
        void onPrivacyClick();
    }
    OnShareProductListener onShareProductListener;
    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        this.onShareProductListener = onShareProductListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_package);

        TextView title = findViewById(R.id.title);
        TextView qukankan = findViewById(R.id.qukankan);
        TextView centont = findViewById(R.id.centont);
        ImageView close = findViewById(R.id.close);

        // Both strings go in through %s, so a null value appears as the text null.
        title.setText(String.format("尊敬的%s",titleString));
        centont.setText(String.format("%s已发放到您账户",content_str));
        qukankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener directly and does not dismiss, so setOnShareProductListener
                // must be called before the user can tap this button.
                onShareProductListener.onPrivacyClick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

// Stand-in for the private library dream.style.club (class dream.style.club.com.TCInputTextMsgDialog), not served by any registry: only the members this app calls.
package dream.style.club.com;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * A one-line input dialog at the bottom of the screen: a text field (of the given
 * android.text.InputType) and a send button. Sending (the button or the keyboard's action key)
 * hands the text to the OnTextSendListener and closes the dialog.
 */
public class TCInputTextMsgDialog extends Dialog {

    private final EditText editText;
    private OnTextSendListener onTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private TCInputTextMsgDialog(Context context, int inputType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                send();
                return true;
            }
        });
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button sendButton = new Button(context);
        sendButton.setText("确定");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(sendButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /** inputType is an android.text.InputType value, e.g. 2 (TYPE_CLASS_NUMBER). */
    public static TCInputTextMsgDialog init(FragmentActivity activity, int inputType) {
        return new TCInputTextMsgDialog(activity, inputType);
    }

    public TCInputTextMsgDialog setOnTextSendListener(OnTextSendListener listener) {
        this.onTextSendListener = listener;
        return this;
    }

    private void send() {
        String msg = editText.getText().toString().trim();
        if (onTextSendListener != null) {
            onTextSendListener.onTextSend(msg, false);
        }
        editText.setText("");
        dismiss();
    }
}

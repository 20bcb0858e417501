/*
 * Builds a full-height search popup whose edit field copies every text change into inputContent.
 * Pressing the search button or the keyboard's search action passes that text to the registered
 * OnStaleyRenewItemClickListener, while a click on the back area only closes the window. The
 * listener is read at the moment of the action, so it can be set at any time before a search.
 * showPowuWindow toggles the popup, anchored at the bottom of the view given to the constructor.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.utils.ScreentUtil;

public class SearchTopPowuWindow implements View.OnClickListener {
    private Activity mContext;
    private View drowView;
    private PopupWindow popupWindow;
    private TextView cancleTextView;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    /**
     * Starts empty, so a search made before any typing reports an empty string rather than null.
     */
    String inputContent="";
    public SearchTopPowuWindow(Activity context, View layoutView){
        mContext=context;
        drowView=layoutView;

        init();
    }
    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }
    private void init(){
        //加载布局
        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_search_top, null, false);
        RelativeLayout popLayout=view.findViewById(R.id.parent);
        FrameLayout frameLayout=view.findViewById(R.id.fr_back);
        EditText editText=view.findViewById(R.id.input);
        TextView searchTextView=view.findViewById(R.id.search);
        int actionBarHeight = ScreentUtil.getInstance().getActionBarHeight(mContext);
        //设置内容
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept current after every edit, so the click and editor handlers can read the
                // text without touching the EditText.
                inputContent=s.toString();

            }
        });
        searchTextView.setOnClickListener(this);
        frameLayout.setOnClickListener(this);

        //构建PopWindow
        popupWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);// 设置动画
        // On SDK levels above 21, clipping is turned off so the window can be laid out past the
        // screen edges and cover the system bar areas.
        if(Build.VERSION.SDK_INT>21) {
            popupWindow.setClippingEnabled(false);
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. It hides the keyboard and reports the text,
                // but the popup closes on this path only when a listener is set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)mContext. getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);

                    if(onStaleyRenewItemClickListener!=null){
                        onStaleyRenewItemClickListener.OnItemClick(inputContent);
                        popupWindow.dismiss();
                    }


                }
                // Returning false leaves the action unconsumed, so the field's default editor
                // handling still runs.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));// 响应返回键必须的语句
    }
    public void showPowuWindow(){
        // Toggles the popup: a showing popup is closed, otherwise it is shown at the bottom of the
        // anchor view.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();

        }else {
            popupWindow.showAtLocation(drowView,Gravity.BOTTOM,0,0);
        }
    }


    @Override
    public void onClick(View v) {
        // The search case reports the text only when a listener is set. Every click, including one
        // on the back area, then reaches the dismiss below.
        switch (v.getId()){
            case R.id.fr_back:
                popupWindow.dismiss();
                break;
            case R.id.search:
                if(onStaleyRenewItemClickListener!=null){
                    onStaleyRenewItemClickListener.OnItemClick(inputContent);
                }

                break;
        }
        popupWindow.dismiss();
    }

    public interface OnStaleyRenewItemClickListener{
        /**
         * Receives the current contents of the search field.
         */
        void OnItemClick(String cateId);
    }
}

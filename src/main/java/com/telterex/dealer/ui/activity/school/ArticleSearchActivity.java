/*
 * Lets the user type or pick an article search term and opens SchoolResultActivity with that term
 * under the "search" key. Search history is stored as JSON array text on the logged-in user bean.
 * initView and onResume parse that text into Keywords, copy it into Keywords_new, and call
 * UpdataHistorical to draw one chip per entry. Terms searched from the keyboard or a hot chip are
 * added to Keywords_new, and onPause writes that list back. Hot keywords are requested from the
 * injected SchoolPresenter and come back through showHotKeyword or onError.
 */
package com.telterex.dealer.ui.activity.school;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.persenter.school.SchoolPresenter;
import com.telterex.dealer.ui.widget.LineWrapRadioGroup;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;

import javax.inject.Inject;

/*
* 文章搜索
* */

public class ArticleSearchActivity extends BaseActivity implements View.OnClickListener, SchoolContract.SchoolView {
    @BindView(R.id.search_box)
    LinearLayout searchBox;
    @BindView(R.id.historical_record)
    LineWrapRadioGroup historical_record;
    @BindView(R.id.hot_search)
    LineWrapRadioGroup hot_search;
    @BindView(R.id.rl_historical)
    RelativeLayout rlHistorical;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    /**
     * Tapping this icon opens the dialog that clears all search history.
     */
    @BindView(R.id.shanchu)
    ImageView shanchu;
    /**
     * Tapping this icon switches between showing tv_wenzi and showing the hot keyword chips.
     */
    @BindView(R.id.yingcang)
    ImageView yingcang;
    @BindView(R.id.tv_wenzi)
    TextView tv_wenzi;
    @BindView(R.id.input)
    EditText input;
    /**
     * Tapping this view closes the screen; it does not start a search.
     */
    @BindView(R.id.search)
    TextView search;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Inject
    SchoolPresenter mpersenter;
    /**
     * Holds the stored history text. It is read in initView and onResume, and written in onPause
     * and when history is cleared.
     */
    LoginUserBean loginUserBean;
    /**
     * Holds the history as last parsed. If the stored text fails the format check, the previous
     * list is kept.
     */
    JSONArray Keywords = new JSONArray();
    /**
     * Working list that new terms are added to and that onPause saves. It is separate from
     * Keywords, so adding to it leaves Keywords unchanged.
     */
    JSONArray Keywords_new = new JSONArray();

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_school;
    }

    @Override
    protected BasePersenter createPresenter() {
        // No presenter is built here. mpersenter is filled by injection in setUpActivityComponent
        // instead.
        return null;
    }    boolean isReturns = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void setUpActivityComponent() {
        // Registers a SchoolModule bound to this view as the SchoolView and injects mpersenter.
        // Until this runs, mpersenter is null.
        BaseApplication
                .get(mContext)
                .getAppComponent()
                .addSub(new SchoolModule(this))
                .inject(this);
    }

    @Override
    protected void initView() {
        loginUserBean = MAFApplication.getApplication().userInfoConfig.getLoginUser();
        rlHistorical.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);
        String schoolKeyword = loginUserBean.getSchoolKeyword();
        // Only text that is non-null, not empty, not "[]", and contains both brackets is parsed.
        // For example, "" keeps the empty array made at field setup, while ["phone"] gives a
        // one-entry array.
        if (!(schoolKeyword == null) && !schoolKeyword.equals("[]") && !schoolKeyword.equals("") && schoolKeyword.contains("[") &&schoolKeyword.contains("]")) {
            Keywords = JSON.parseArray(schoolKeyword);
        }
        if (Keywords != null) {
            Keywords_new.addAll(Keywords);
        }
        UpdataHistorical(Keywords_new);
        search.setOnClickListener(this);
        shanchu.setOnClickListener(this);
        yingcang.setOnClickListener(this);
        // 点击键盘上的搜索键发送请求
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty term is still recorded,
                // and UpdataHistorical later skips it. The contains check stops duplicate terms
                // from being added.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before moving to the result screen.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("search", input.getText().toString());
                    // The new term appears as a chip only after onPause saves it and a later
                    // onResume redraws the history.
                    startActivity(SchoolResultActivity.class, bundle);
                    String s = input.getText().toString();
                    if (!Keywords_new.contains(s)) {
                        Keywords_new.add(s);
                    }
                }
                // Returning false lets the editor's default handling run as well.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The reply arrives in showHotKeyword, or in onError if the request fails.
        mpersenter.getHotKeyword();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shanchu:
                Dialog();
                break;
            case R.id.search:
                finish();
                break;
            case R.id.yingcang:
                // Each tap reverses the current state. When tv_wenzi is visible it is hidden, the
                // hot chips are shown and the icon becomes yanjing; otherwise the opposite
                // happens.
                if (tv_wenzi.getVisibility() == View.VISIBLE) {
                    tv_wenzi.setVisibility(View.GONE);
                    yingcang.setImageResource(R.drawable.yanjing);
                    hot_search.setVisibility(View.VISIBLE);
                } else {
                    tv_wenzi.setVisibility(View.VISIBLE);
                    yingcang.setImageResource(R.drawable.yanjing1);
                    hot_search.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isReturns makes onResume skip the reload on the first resume after creation, because
        // initView already loaded the history, and reload on every later resume.
        isReturns = true;
        // JSONArray.toString produces JSON text, which is the same format that initView and
        // onResume parse back.
        loginUserBean.setSchoolKeyword(Keywords_new.toString());
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReturns) {
            mpersenter.getHotKeyword();
            String schoolKeyword = loginUserBean.getSchoolKeyword();
            // Uses the same format check as initView. If the text fails it, Keywords keeps its
            // earlier contents.
            if (!(schoolKeyword == null) && !schoolKeyword.equals("[]") && !schoolKeyword.equals("") && schoolKeyword.contains("[") && schoolKeyword.contains("]")) {
                Keywords = JSON.parseArray(schoolKeyword);
            }
            if (Keywords != null) {
                // Clearing and refilling Keywords_new keeps it the same object that the listeners
                // add to.
                Keywords_new.clear();
                Keywords_new.addAll(Keywords);
            } else {
                // Only happens when parsing gave null, so the working list starts empty.
                Keywords_new = new JSONArray();
            }
            // Draws from Keywords, whose entries match Keywords_new after the copy above.
            UpdataHistorical(Keywords);
        }
    }

    /**
     * Rebuilds the history chips from scratch. Entries are cast to String. Empty entries are
     * skipped and drawing goes on with the later entries. An empty list hides the section.
     */
    public void UpdataHistorical(JSONArray history_search) {
        historical_record.removeAllViews();
        if (history_search.size() > 0) {
            for (int i = 0; i < history_search.size(); i++) {
                String searchbena = (String) history_search.get(i);
                if (TextUtils.isEmpty(searchbena)) {
                    continue;
                }
                RadioButton radioButton = new RadioButton(this);
                radioButton.setPadding(30, 10, 30, 10);
                radioButton.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);
                radioButton.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));
                radioButton.setText(searchbena);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // The id is the list index, so a skipped empty entry leaves a gap in the ids.
                radioButton.setId(i);
                // Checking a history chip fills input and opens the results. The term is not added
                // again because it is already in the history.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            input.setText(buttonView.getText());
                            Bundle bundle = new Bundle();
                            bundle.putString("search", input.getText().toString());
                            startActivity(SchoolResultActivity.class, bundle);
                        }
                    }
                });
                // The section becomes visible only once a non-empty entry is drawn. If the list
                // holds only empty strings, the section keeps whatever visibility it had before.
                rlHistorical.setVisibility(View.VISIBLE);
                RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                radioParams.setMargins(10, 5, 10, 5); // 设置参数(左,上,右,下)间隔
                historical_record.addView(radioButton, radioParams);
            }
        } else {
            rlHistorical.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 only dismisses the dialog. Type 1 empties both lists, saves "[]" to the user bean
     * straight away and hides the history section, but leaves the old chips inside it.
     */
    public void Dialog() {
        final CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        Cancel.setTvTitleText("确定删除全部历史记录吗");
        Cancel.setBtLeftTextColor(Color.parseColor("#666666"));
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightTextColor(Color.parseColor("#333333"));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int type, String msg) {
                switch (type) {
                    case 0: //取消按钮点击
                        Cancel.dismiss();
                        break;
                    case 1: //删除按钮点击
                        Keywords.clear();
                        Keywords_new.clear();
                        loginUserBean.setSchoolKeyword(Keywords.toString());
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                        rlHistorical.setVisibility(View.GONE);
                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showHotKeyword(SchoolHotKeywordBean bean) {
        // Rebuilds the hot chips on each reply. A chip starts checked only when is_hot is 1.
        hot_search.removeAllViews();
        if (bean.getList().size() > 0) {
            for (int i = 0; i < bean.getList().size(); i++) {
                SchoolHotKeywordBean.ListBean b = bean.getList().get(i);
                final RadioButton radioButton = new RadioButton(this);
                radioButton.setPadding(30, 10, 30, 10);
                radioButton.setButtonDrawable(R.drawable.tag_bg2);
                radioButton.setBackground(getResources().getDrawable(R.drawable.tag_bg2));
                radioButton.setText(b.getName());
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                radioButton.setTextColor(getResources().getColorStateList(R.drawable.text_color));
                if ((b.getIs_hot()) == 1) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                // This is a click listener rather than a check listener, so tapping a chip that is
                // already checked still starts a search.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        input.setText(radioButton.getText());
                        Bundle bundle = new Bundle();
                        bundle.putString("search", input.getText().toString());
                        startActivity(SchoolResultActivity.class, bundle);
                        String s = input.getText().toString();
                        // A hot term is added to the working history only if it is not already
                        // there.
                        if (!Keywords_new.contains(s)) {
                            Keywords_new.add(s);
                        }
                    }
                });
                RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                radioParams.setMargins(10, 5, 10, 5); // 设置参数(左,上,右,下)间隔
                rlHot.setVisibility(View.VISIBLE);
                hot_search.addView(radioButton, radioParams);

            }
        } else {
            // An empty reply list hides the whole hot section.
            rlHot.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(int code, String error) {
        // Shows the error message as a toast. The code is not used.
        showXToast(error);
    }

    /**
     * These SchoolView callbacks are left empty because this screen only calls getHotKeyword.
     */
    @Override
    public void showSchoolArticle(SchoolArticleBean bean) {

    }

    @Override
    public void showSchoolCateBean(SchoolCateBean bean) {

    }

    @Override
    public void onCheckArticleSuccess(int state, String id) {

    }

    @Override
    public void showTips(SchoolTipsBean bean) {

    }

    @Override
    public void showMineArticle(MineArticleBean bean) {

    }

    @Override
    public void showSchoolModel(SchoolModelBean bean) {

    }

    @Override
    public void showNav(SchoolNavBean bean) {

    }

    @Override
    public void showBanner(SchoolBannerBean bean) {

    }

    @Override
    public void showClassroom(SchoolCurriculumBean bean) {

    }

    @Override
    public void onCheckModePerSuccess(int status, String errormessage) {

    }

    @Override
    public void onCheckDownLoadSuccess() {

    }
}

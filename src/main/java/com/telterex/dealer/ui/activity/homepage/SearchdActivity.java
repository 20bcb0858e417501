/*
 * Runs a search screen that lists the user's saved search history and server-supplied hot keywords
 * as tappable chips, and opens the goods search with the chosen or typed text. Saved history is
 * the logged-in user's keyword string, a JSON array text, which is parsed into Keywords and copied
 * into Keywords_new. New terms found during the session are added only to Keywords_new, and
 * onPause writes that list back to the user record. After a pause, onResume re-reads the saved
 * string, rebuilds both arrays, redraws the history chips and asks the presenter again for hot
 * words, which arrive through readRecommendUpdata.
 */
package com.telterex.dealer.ui.activity.homepage;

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
import com.telterex.dealer.model.HotkeyWords;
import com.telterex.dealer.persenter.homepage.SearchPersenter;
import com.telterex.dealer.ui.widget.LineWrapRadioGroup;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;

import java.util.List;

public class SearchdActivity extends BaseActivity<SearchdActivity, SearchPersenter> implements View.OnClickListener {

    /**
     * Same instance that createPresenter hands to the base class; initData and onResume call it to
     * request hot keywords.
     */
    SearchPersenter mpersenter;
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
    @BindView(R.id.shanchu)
    ImageView shanchu;
    @BindView(R.id.yingcang)
    ImageView yingcang;
    @BindView(R.id.tv_wenzi)
    TextView tv_wenzi;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.search)
    TextView search;
    /**
     * Holds the same text as the platform's application-details settings action.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    //搜索的内容
    JSONArray Keywords = new JSONArray();
    /**
     * Working copy of the history that collects new terms during the session; onPause saves this
     * array, not Keywords.
     */
    JSONArray Keywords_new = new JSONArray();
    /**
     * Fetched in initView; its keyword field is where the history is stored between visits.
     */
    LoginUserBean loginUserBean;
    //是否是返回
    boolean isReturns = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected SearchPersenter createPresenter() {
        mpersenter = new SearchPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The next lines call getKeyword on this result straight away, so a logged-in user must be
        // present when the screen opens.
        loginUserBean = MAFApplication.getApplication().userInfoConfig.getLoginUser();
        rlHistorical.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);
        //本地历史记录
        String keyword = loginUserBean.getKeyword();
        // Parses only text that is non-null, non-empty, not exactly "[]" and contains both
        // brackets; for example, "abc" is skipped and Keywords stays the empty array it was
        // created with.
        if (keyword != null && !keyword.equals("[]") && !keyword.equals("") && keyword.contains("[") && keyword.contains("]")) {
            Keywords = JSON.parseArray(keyword);
        }
        // Starts the working copy from the saved terms so session additions go on top of them.
        if (Keywords != null) {
            Keywords_new.addAll(Keywords);
        }
        UpdataHistorical(Keywords_new);
        search.setOnClickListener(this);
        shanchu.setOnClickListener(this);
        yingcang.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; every other action falls
                // through to the return below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search screen opens over this one.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // The typed text is searched as it stands, including empty text; empty entries
                    // stored in the history are later skipped when chips are drawn.
                    AllGoodsActivity.launchSearch(SearchdActivity.this, input.getText().toString());
                    String content = input.getText().toString();
                    // A term already in the list is not added again; the new term appears as a
                    // chip only after onPause saves it and onResume redraws.
                    if (!Keywords_new.contains(content)) {
                        Keywords_new.add(content);
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                // The search view closes this screen rather than starting a search.
                finish();
                break;
            case R.id.shanchu:
                // Clearing the history goes through a confirmation dialog first.
                Dialog();
                break;
            case R.id.yingcang:
                // Toggles between the hot keyword chips and the tv_wenzi text, swapping the icon
                // to match.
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
        // Marks that the screen has been left, so the next onResume reloads history and hot words.
        isReturns = true;
        // Stores the working copy as JSON text, for example ["shoes","bag"], in the form that
        // initView and onResume parse.
        loginUserBean.setKeyword(Keywords_new.toString());
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after creation, because initView and initData have already
        // loaded everything.
        if (isReturns) {
            mpersenter.readRecommend();
            String keyword = loginUserBean.getKeyword();
            // Same guard as in initView; when it fails, for example after the history was cleared
            // and "[]" was saved, Keywords keeps its current contents.
            if (keyword != null && !keyword.equals("[]") && !keyword.equals("") && keyword.contains("[") && keyword.contains("]")) {
                Keywords = JSON.parseArray(keyword);
            }
            if (Keywords != null) {
                // Cleared before copying so the working copy mirrors the saved list exactly, with
                // no repeated entries.
                Keywords_new.clear();
                Keywords_new.addAll(Keywords);
            } else {
                Keywords_new = new JSONArray();
            }
            // Draws from Keywords, which at this point holds the same terms as the working copy.
            UpdataHistorical(Keywords);
        }
    }

    /**
     * Called with the hot keyword list and rebuilds the hot search chips from scratch; a null list
     * would throw on size().
     */
    public void readRecommendUpdata(List<HotkeyWords> hotkeyWords) {
        //热搜
        hot_search.removeAllViews();
        // An empty list hides the whole hot search section.
        if (hotkeyWords.size() > 0) {
            for (int i = 0; i < hotkeyWords.size(); i++) {
                HotkeyWords words = hotkeyWords.get(i);
                RadioButton rb = new RadioButton(this);
                // Padding and the margins below are raw pixel values, not dp.
                rb.setPadding(30, 10, 30,10);
                rb.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);//去掉按钮样式
                rb.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));//背景
                rb.setText(words.getName());//设置文本
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);//设置文本大小
                rb.setTextColor(getResources().getColor(R.color.gray_666666));//设置文本颜色
                // Uses the keyword's own id as the view id, unlike the history chips, which use
                // their array index.
                rb.setId(words.getId());
                // Fires only when a chip becomes checked, so tapping a chip that is already
                // checked does not search again.
                rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                      //选中时搜索该关键词
                                                      if (isChecked) {
                                                          // Copies the chip text into the input so the search
                                                          // and the stored history term both come from the
                                                          // same text.
                                                          input.setText(buttonView.getText());
                                                          AllGoodsActivity.launchSearch(SearchdActivity.this, input.getText().toString());
                                                          String content = input.getText().toString();
                                                          if (!Keywords_new.contains(content)) {
                                                              Keywords_new.add(content);
                                                          }
                                                      }
                                                  }
                                              }

                );
                //设置RadioButton之间的间隔
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 5, 10, 5);
                // The section is shown as soon as the first chip is added.
                rlHot.setVisibility(View.VISIBLE);
                hot_search.addView(rb, params);
            }
        } else {
            rlHot.setVisibility(View.GONE);
        }
    }

    //刷新历史记录
    public void UpdataHistorical(JSONArray keywords) {
        //历史
        historical_record.removeAllViews();
        // An empty array hides the history section; if every entry is empty, no chips are added
        // and the section keeps its current visibility.
        if (keywords.size() > 0) {
            for (int i = 0; i < keywords.size(); i++) {

                // Each entry is expected to be a string; any other element type makes this cast
                // throw.
                String s = (String) keywords.get(i);
                // Empty entries are skipped; the entries after them are still shown.
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                RadioButton rb = new RadioButton(this);
                rb.setPadding(30, 10, 30,10);
                rb.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);//去掉按钮样式
                rb.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));//背景
                rb.setText(s);//设置文本
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);//设置文本大小
                rb.setTextColor(getResources().getColor(R.color.gray_666666));//设置文本颜色
                // The id is the array index, so a skipped empty entry leaves a gap in the ids.
                rb.setId(i);
                // History chips search but do not add to Keywords_new, because their terms come
                // from the history already.
                rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener()

                                              {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                      //选中时搜索该关键词
                                                      if (isChecked) {
                                                          input.setText(buttonView.getText());
                                                          AllGoodsActivity.launchSearch(SearchdActivity.this, input.getText().toString());
                                                      }
                                                  }
                                              }

                );
                //设置RadioButton之间的间隔
                rlHistorical.setVisibility(View.VISIBLE);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 5, 10, 5);
                historical_record.addView(rb, params);
            }
        } else {
            rlHistorical.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the clear-history confirmation; status 0 only closes the dialog, while status 1
     * clears the history and saves the change at once.
     */
    public void Dialog() {
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(SearchdActivity.this);
        Cancel.setTvTitleText("确定删除全部历史记录吗");
        Cancel.setBtLeftTextColor(Color.parseColor("#666666"));
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightTextColor(Color.parseColor("#333333"));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String str) {
                switch (status) {
                    case 0:
                        Cancel.dismiss();
                        break;
                    case 1:
                        // Both arrays are emptied and "[]" is saved immediately, so the later
                        // onPause save of the empty working copy agrees with it.
                        Keywords.clear();
                        Keywords_new.clear();
                        loginUserBean.setKeyword(Keywords.toString());
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                        // The section is hidden, but the old chips are not removed until the next
                        // redraw.
                        rlHistorical.setVisibility(View.GONE);
                        Cancel.dismiss();
                        break;
                }
            }
        });

        Cancel.show();
    }


}

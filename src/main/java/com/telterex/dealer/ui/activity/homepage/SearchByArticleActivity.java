/*
 * An article search screen. It shows stored search history and hot words as tappable chips, lets
 * the user pick a category from a popup under the search box, and opens ArticleResultActivity with
 * the query, the chosen category and the full category list. History is kept in the logged-in
 * user's article keyword as JSON array text. That text is parsed into Keywords, copied to the
 * working list Keywords_new, grown by each new search, written back in onPause and reread in
 * onResume. readRecommendUpdata rebuilds the hot-word chips from a list of HotkeyWords, and
 * mpersenter.readRecommend() is called in initData and on every return to the screen.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.SearchCateAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.HotkeyWords;
import com.telterex.dealer.persenter.homepage.ArticleSearchPersenter;
import com.telterex.dealer.ui.activity.ArticleResultActivity;
import com.telterex.dealer.ui.widget.LineWrapRadioGroup;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.popuwindow.SearchCatePopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 搜索
 */
public class SearchByArticleActivity extends BaseActivity<SearchByArticleActivity, ArticleSearchPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    ArticleSearchPersenter mpersenter;
    /**
     * Holds the last history snapshot parsed from storage. It is left unchanged when the stored
     * text fails the bracket checks, so it can still hold an earlier parse.
     */
    JSONArray Keywords = new JSONArray();
    /**
     * The working history list: new queries are appended here, and this is what onPause saves. The
     * visible history chips are rebuilt from Keywords, not from this list.
     */
    JSONArray Keywords_new = new JSONArray();
    LoginUserBean loginUserBean;
    /**
     * Becomes true at the first onPause, so onResume reloads history and hot words only when the
     * user comes back, not on the first show.
     */
    boolean isReturns = false;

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
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    /**
     * The category sent with every search. It starts as the first entry of category and changes
     * when a popup item is picked.
     */
    Feedback mFeedback;
    SearchCatePopup catePopup;

    ArrayList<Feedback> category = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default with the list passed under "category". initView reads its
        // size and the popup adapter shows it, so callers are expected to supply it.
        category = getIntent().getParcelableArrayListExtra("category");
        init();
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ArticleSearchPersenter createPresenter() {
        mpersenter = new ArticleSearchPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_article_search;
    }

    @Override
    protected void initView() {
        loginUserBean = MAFApplication.getApplication().userInfoConfig.getLoginUser();
        rlHistorical.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);
        // With an empty list, the type label keeps its layout text and mFeedback stays null, and
        // the result bundles then carry that null.
        if(category.size()>0 ){
            tvSearchType.setText(category.get(0).getName());
            mFeedback = category.get(0);
        }
        String keywords = loginUserBean.getArticleKeyword();
        // The text is parsed only if it is non-null, not empty, not "[]" and contains both
        // brackets; otherwise Keywords stays the empty array. For example, the stored text
        // ["phone","tv"] gives Keywords [phone, tv].
        if(keywords!=null && !keywords.equals("[]") && !keywords.equals("") && keywords.contains("[")&&keywords.contains("]")) {
            Keywords = JSON.parseArray(keywords);
        }
        if(Keywords!=null) {
            Keywords_new.addAll(Keywords);
        }
        initPopu();
        // History chips are built once here. Queries added later in this session show only after
        // onResume rebuilds the chips.
        UpdataHistorical(Keywords_new);
        search.setOnClickListener(this);
        shanchu.setOnClickListener(this);
        yingcang.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //按完搜索键时操作
                    //隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("search", input.getText().toString());
                    bundle.putParcelable("feedback", mFeedback);
                    bundle.putParcelableArrayList("cate", category);

                    // The result screen gets the raw input, the chosen category and the whole
                    // category list under "search", "feedback" and "cate".
                    startActivity(ArticleResultActivity.class, bundle);
                    String text = input.getText().toString();
                    // Only non-empty text not yet in the list is recorded, so repeating a search
                    // adds no duplicate. For example, [a] plus a search for b gives [a, b], and
                    // searching b again leaves it unchanged.
                    if(!TextUtils.isEmpty(text) && !Keywords_new.contains(text)){
                        Keywords_new.add(text);
                    }
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling of the action still runs.
                return false;
            }
        });
    }

    private void initPopu() {
        catePopup = new SearchCatePopup(this);
        catePopup.setBackgroundColor(Color.TRANSPARENT);
        catePopup.setBackground(Color.TRANSPARENT);
        RecyclerView cateList = (RecyclerView)catePopup.getContentView().findViewById(R.id.rc_cate);
        // The popup is placed at the bottom relative to its anchor, which is searchBox, passed in
        // when tv_search_type is tapped.
        catePopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        catePopup.setOutSideDismiss(true);
        SearchCateAdapter cateAdapter = new SearchCateAdapter(category);
        cateList.setAdapter(cateAdapter);
        cateList.setLayoutManager(new LinearLayoutManager(this));
        cateAdapter.setNewData(category);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the category list set just above, so the
                // position maps straight to a category.
                Feedback feedback = (Feedback) adapter.getData().get(position);
                tvSearchType.setText(feedback.getName());
                mFeedback = feedback;
                catePopup.dismiss();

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
            // The view with id search closes the screen rather than starting a search. Searches
            // start from the keyboard's search action or from a chip.
            case R.id.search:
                finish();
                break;
            case R.id.shanchu:
                //清
                Dialog();
                break;
            case R.id.yingcang:
                // tv_wenzi and hot_search are shown one at a time. With the text visible, a tap
                // hides it, reveals the hot words and swaps the eye icon; otherwise it does the
                // reverse.
                if (tv_wenzi.getVisibility()==View.VISIBLE){
                    tv_wenzi.setVisibility(View.GONE);
                    yingcang.setImageResource(R.drawable.yanjing);
                    hot_search.setVisibility(View.VISIBLE);
                }else {
                    tv_wenzi.setVisibility(View.VISIBLE);
                    yingcang.setImageResource(R.drawable.yanjing1);
                    hot_search.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search_type:
                catePopup.showPopupWindow(searchBox);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isReturns = true;
        // Saves the working list as JSON array text, so an empty list is stored as [] and later
        // skipped by the parse checks.
        loginUserBean.setArticleKeyword(Keywords_new.toString());
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return, Keywords_new is reset from the stored text so both lists match, and the
        // chips are redrawn from Keywords.
        if (isReturns){
            mpersenter.readRecommend();
            String keywords = loginUserBean.getArticleKeyword();
            if(keywords!=null && !keywords.equals("[]") && !keywords.equals("") && keywords.contains("[")&&keywords.contains("]")) {
                Keywords = JSON.parseArray(keywords);
            }
            if(Keywords!=null) {
                Keywords_new.clear();
                Keywords_new.addAll(Keywords);
            }else{
                Keywords_new = new JSONArray();
            }
            UpdataHistorical(Keywords);
        }
    }

    /**
     * Each hot word becomes a chip whose view id is the word's id. Picking one fills the input,
     * opens the results and adds the word to Keywords_new if it is absent, with no empty check. An
     * empty list hides rlHot, and the container is shown as soon as one chip is added.
     */
    public void readRecommendUpdata(List<HotkeyWords> content) {
        hot_search.removeAllViews();
        if (content.size() > 0) {
            for (int i = 0; i < content.size(); i++) {
                HotkeyWords tag = content.get(i);
                RadioButton rdbtn = new RadioButton(this);
                rdbtn.setPadding(30, 10, 30, 10); //四个参数分别代表的是：左边，顶部，右边，底部
                rdbtn.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);
                rdbtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));//BG
                rdbtn.setText(tag.getName());
                rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rdbtn.setTextColor(getResources().getColor(R.color.gray_666666));
                rdbtn.setId(tag.getId());
                rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            input.setText(buttonView.getText());

                            Bundle bundle = new Bundle();
                            bundle.putString("search", input.getText().toString());
                            bundle.putParcelable("feedback", mFeedback);
                            bundle.putParcelableArrayList("cate", category);

                            startActivity(ArticleResultActivity.class, bundle);
                            String text = input.getText().toString();
                            if(!Keywords_new.contains(text)){
                                Keywords_new.add(text);
                            }
                        }
                    }
                });

                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 5, 10, 5);
                rlHot.setVisibility(View.VISIBLE);
                hot_search.addView(rdbtn, layoutParams);
            }
        } else {
            rlHot.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the history chips from content, using each entry's index as the chip id, so [a, "",
     * b] gives chips a (id 0) and b (id 2). Entries must be strings or the cast fails.
     * rlHistorical is shown only when a chip is added, so if every entry is empty it keeps its
     * previous visibility. Picking a chip searches again but does not touch Keywords_new.
     */
    public void UpdataHistorical(JSONArray content) {
        historical_record.removeAllViews();
        if (content.size() > 0) {
            for (int i = 0; i < content.size(); i++) {
                String text = (String) content.get(i);
                // An empty entry gets no button; the entries after it still do.
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                RadioButton rdbtn = new RadioButton(this);
                rdbtn.setPadding(30, 10, 30, 10); //四个参数分别代表的是：左边，顶部，右边，底部
                rdbtn.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);
                rdbtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));//BG
                rdbtn.setText(text);
                rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rdbtn.setTextColor(getResources().getColor(R.color.gray_666666));
                rdbtn.setId(i);
                rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            input.setText(buttonView.getText());

                            Bundle bundle = new Bundle();
                            bundle.putString("search", input.getText().toString());
                            bundle.putParcelable("feedback", mFeedback);
                            bundle.putParcelableArrayList("cate", category);

                            startActivity(ArticleResultActivity.class, bundle);
                        }
                    }
                });
                rlHistorical.setVisibility(View.VISIBLE);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 5, 10, 5);
                historical_record.addView(rdbtn, layoutParams);

            }
        } else {
            rlHistorical.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before wiping all history. Position 0 only closes the dialog. Position 1 empties both
     * lists, stores the empty list as [] and hides rlHistorical, leaving the old chips inside the
     * hidden container until the next rebuild.
     */
    public void Dialog() {
        CommonTwoButtonDialog Cancel =  new CommonTwoButtonDialog(this);
        Cancel.setTvTitleText("确定删除全部历史记录吗");
        Cancel.setBtLeftTextColor(Color.parseColor("#666666"));
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightTextColor(Color.parseColor("#333333"));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int position, String text) {
                switch (position) {
                    case 0://取消
                        Cancel.dismiss();
                        break;
                    case 1://删除
                        Keywords.clear();
                        Keywords_new.clear();
                        loginUserBean.setArticleKeyword(Keywords.toString());
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                        rlHistorical.setVisibility(View.GONE);
                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }
}

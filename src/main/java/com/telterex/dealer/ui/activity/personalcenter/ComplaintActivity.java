/*
 * Collects a usage feedback entry made of a category picked from a bottom popup, a phone number
 * and free text, and hands it to the presenter for submission. On start, initData asks the
 * presenter for the category list. UpDataRecommend receives that list, stores it and preselects
 * the first entry's id as cate_id. Tapping the category row opens SuggestionBottomPowuWindow over
 * the stored list and overwrites cate_id with the picked item. Submitting writes the phone,
 * category and content into the presenter's shared requestMap before calling
 * readRecommendSuggestion, so that order must be kept.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.persenter.personalcenter.ComplaintPersenter;
import com.telterex.dealer.ui.widget.popuwindow.SuggestionBottomPowuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用投诉
 */
public class ComplaintActivity extends BaseActivity<ComplaintActivity, ComplaintPersenter> implements View.OnClickListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.submission)
    TextView submission;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.complaint_contents)
    EditText complaintContents;
    @BindView(R.id.word_number)
    TextView wordNumber;
    SuggestionBottomPowuWindow powuWindow;
    /**
     * Starts empty and is replaced as a whole, not appended to, by UpDataRecommend.
     */
    List<Feedback> feedbacks = new ArrayList<>();
    /**
     * Category id sent on submit; null until a list arrives or the user picks an item, and passed
     * through StringUtils.isEmptyValue when sent.
     */
    String cate_id;
    ComplaintPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("使用反馈");
        setImmersionBarTextDark(frameHeaderLayout, true);

    }

    /**
     * Created lazily so repeated calls return the same instance, which initData and onClick then
     * use through mpersenter.
     */
    @Override
    protected ComplaintPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new ComplaintPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_suggestion;
    }

    @Override
    protected void initView() {
        complaintContents.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses trimmed text, so leading and trailing spaces are not counted: "
                // ab " shows "2/500". The 500 is only displayed; this listener enforces no limit.
                String s1 = s.toString().trim();
                int length = s1.length();
                wordNumber.setText(String.format("%s/500", length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rlFeedback.setOnClickListener(this);
        submission.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                // A new popup is built on every tap, over whatever feedbacks list is current at
                // that moment.
                powuWindow = new SuggestionBottomPowuWindow(this, parent, feedbacks);
                powuWindow.setOnItemOnClichListener(new SuggestionBottomPowuWindow.ItemOnClichClicked() {
                    @Override
                    public void Cliched(String data, String s) {
                        // s is the label shown in the row and data becomes the category id sent on
                        // submit.
                        feedback.setText(StringUtils.isEmptyValue(s));
                        cate_id = data;
                    }
                });
                powuWindow.showPowuWindow();
                break;
            case R.id.submission:
                // Both checks run on trimmed text and return early with a toast, so a blank or
                // whitespace-only field stops the submit.
                String phones = phone.getText().toString().trim();
                if (StringUtils.isEmpty(phones)) {
                    normalToast("请填写手机号码");
                    return;
                }
                String s = complaintContents.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    normalToast("填写反馈内容");
                    return;
                }
                // The values sent are read again without trimming, so surrounding spaces that
                // passed the checks above are kept in the request.
                String phone1 = phone.getText().toString();
                String feedback1 = complaintContents.getText().toString();
                mpersenter.requestMap.put("phone", StringUtils.isEmptyValue(phone1));
                mpersenter.requestMap.put("cate_id", StringUtils.isEmptyValue(cate_id));
                mpersenter.requestMap.put("content", StringUtils.isEmptyValue(feedback1));
                mpersenter.readRecommendSuggestion();
                break;
        }
    }


    public void UpDataRecommend(List<Feedback> feedback) {
        // An empty list leaves the previous list and cate_id unchanged; otherwise the first item
        // is the default, e.g. ids ["3","7"] give cate_id "3" until the user picks another.
        if (feedback.size() > 0) {
            this.feedbacks = feedback;
            cate_id =feedback.get(0).getId();
        }
    }
}

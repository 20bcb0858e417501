/*
 * Builds the personal-settings screen, where each row opens a related user screen and the sign-out
 * row ends the session. The @BindView fields are filled by PersonActivity_ViewBinding. The two
 * policy links also get their listeners there and reach onViewClicked, while initView routes every
 * other row to onClick. createPresenter keeps one PersonalPersenter in mpersenter, and the
 * sign-out branch later calls readRecommend on that same instance.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.persenter.user.PersonalPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.SPUtils;

/**
 * 个人设置
 */
public class PersonActivity extends BaseActivity<PersonActivity, PersonalPersenter> implements View.OnClickListener {

    @BindView(R.id.rl_personal_information)
    RelativeLayout rlPersonalInformation;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.rl_old_binding)
    RelativeLayout rlOldBinding;
    @BindView(R.id.rl_recommender_binding)
    RelativeLayout rlRecommenderBinding;
    @BindView(R.id.rl_cancellation)
    RelativeLayout rl_cancellation;
        @BindView(R.id.rl_recommend_setting)
    RelativeLayout rl_recommend_setting;
    @BindView(R.id.sign_out)
    TextView signOut;
    /**
     * Set by createPresenter on its first call and reused afterwards; onClick's sign-out branch
     * calls readRecommend on it.
     */
    PersonalPersenter mpersenter;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("个人设置");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    /**
     * Returns the cached presenter when one exists, so repeated calls never produce a second
     * instance.
     */
    @Override
    protected PersonalPersenter createPresenter() {

        if(mpersenter==null){
            mpersenter= new PersonalPersenter();
        }

        return mpersenter;
    }

    /**
     * All rows share this activity as listener. tv_privacy and tv_service are not registered here,
     * because the binding already attaches listeners to them that call onViewClicked.
     */
    @Override
    protected void initView() {
        rlPersonalInformation.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        rlOldBinding.setOnClickListener(this);
        rlRecommenderBinding.setOnClickListener(this);
        signOut.setOnClickListener(this);
        rl_cancellation.setOnClickListener(this);
            rl_recommend_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id picks the destination screen; ids not listed fall to default and
        // nothing happens.
        switch (view.getId()) {
            case R.id.rl_personal_information://个人信息
                startActivity(InformationPersonActivity.class);
                break;
            case R.id.rl_account_security://账号安全
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl_old_binding://老代理商绑定账号
                // A logged-in user whose type is "2" counts as already bound, so a toast says so
                // instead of opening OldAccountBindingActivity; any other type value opens the
                // binding screen.
                if(!MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getType().equals("2")){
                    startActivity(OldAccountBindingActivity.class);
                }else {
                    normalToast("已绑定旧账号");
                }

                break;
            case R.id.rl_recommender_binding://推荐人信息
                startActivity(RecommenderNumberActivity.class);
                break;
                case R.id.rl_recommend_setting://推荐设置
                startActivity(RecommendSettingActivity.class);
                break;
            case R.id.rl_cancellation:
                startActivity(CancellationActivity.class);
                break;
            case R.id.sign_out://退出登录
                // Sign-out order: the account's login state is cleared first, then every
                // preference through SPUtils.clear, then the presenter's readRecommend runs. Last,
                // MainActivity starts with SELECT_INDEX set to TAG_INDEX_ONE so it opens on that
                // tab.
                UserInfoConfig.getInstance().loginOutAccount();
                SPUtils.clear();
                mpersenter.readRecommend();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(MainActivity.SELECT_INDEX,MainActivity.TAG_INDEX_ONE);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View view) {

    }


    /**
     * Handles the two policy links, which are wired by the binding class rather than by initView.
     */
    @OnClick({R.id.tv_privacy, R.id.tv_service})
    public void onViewClicked(View view) {
        // Clicks that FastClickUtils reports as too quick are dropped before any page opens.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_privacy://隐私政策
                // Both links open CommonTecentWebX5HtmlActivity with a "title" and a "requestUrl"
                // built by APPConfig.getBaseRequest from a path; only the title and article_id
                // differ between the two cases.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle1);
                break;
            case R.id.tv_service://服务协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
        }
    }
}

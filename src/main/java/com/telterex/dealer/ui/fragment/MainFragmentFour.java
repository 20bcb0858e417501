/*
 * Drives the personal-center tab of the main screen. It renders the logged-in user's profile,
 * membership badge, order-status counts, unread-message count and two icon grids, and it routes
 * taps to other screens. Profile views are filled by Updata from the login user held in the
 * application's user config. Counts, icons, task notices and apply status are requested through
 * one cached presenter. The public Updata*, UpDataMessageNum, showIcon and SVIP methods take model
 * beans of the matching kinds and render them. Task notices become dialogs in UpdatareadGxnTask,
 * and the user's choices in those dialogs go back to the presenter through closeNote.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.PersonalAdapter;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.CompanyinfoBean;
import com.telterex.dealer.model.DistributorApplyResultBean;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.model.MessageNum;
import com.telterex.dealer.model.OrderNum;
import com.telterex.dealer.model.PersonalCenterIndexBean;
import com.telterex.dealer.model.TipsCheck;
import com.telterex.dealer.persenter.fragment.MainFragmenForePersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.assistReg.AssistRegisterActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.distributor.DistributorApplyActivity;
import com.telterex.dealer.ui.activity.distributor.ServiceCompanyApplyActivity;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.personalcenter.BackSaleActivity;
import com.telterex.dealer.ui.activity.personalcenter.CollectionActivity;
import com.telterex.dealer.ui.activity.personalcenter.DealerAchievementActivity;
import com.telterex.dealer.ui.activity.personalcenter.FootPrintActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.HelpCenterActivity;
import com.telterex.dealer.ui.activity.personalcenter.IntegralActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;
import com.telterex.dealer.ui.activity.personalcenter.OrderListActivity;
import com.telterex.dealer.ui.activity.personalcenter.PersonalRebateActivity;
import com.telterex.dealer.ui.activity.personalcenter.RecommendActivity;
import com.telterex.dealer.ui.activity.personalcenter.RegisterRecordActivity;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.PersonActivity;
import com.telterex.dealer.ui.activity.user.QRcodeActivity;
import com.telterex.dealer.ui.activity.user.SetUpActivity;
import com.telterex.dealer.ui.activity.user.SignInActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.GxnDailog;
import com.telterex.dealer.ui.widget.dialog.SVIPDailog;
import com.telterex.dealer.ui.widget.dialog.VipDailog;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * Serves as the click listener for every entry wired up in initView. It is also the refresh and
 * load-more listener, but both of those callbacks are empty here.
 */
public class MainFragmentFour extends BaseFragment<MainFragmentFour, MainFragmenForePersenter> implements OnMALoadMoreListener, OnMARefreshListener, View.OnClickListener {


    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFrameLayout;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.iv_qr_code)
    ImageView ivQRcode;//二维码
    @BindView(R.id.iv_personal_setup)
    ImageView ivPersonalSetup;//设置
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;//头像
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;//会员id
    @BindView(R.id.ll_my_collar_roll)
    LinearLayout llMyCollarRoll;//领券中心
    @BindView(R.id.tv_personal_message)
    TextView tvPersonalMessage;//消息
    @BindView(R.id.fl_personal_message)
    FrameLayout flPersonalMessage;//消息
    @BindView(R.id.rv_top)
    RecyclerView rvTop;//上面列表
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;//下面列表


    @BindView(R.id.zuanshi_biaoshi)
    ImageView zuanshi_biaoshi;//钻石标识
    @BindView(R.id.ll_my_footprint)
    LinearLayout llMyFootprint;//我的足迹
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;//我的收藏
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;//签到
    @BindView(R.id.ll_my_apply)
    LinearLayout llMyApply;//我的申请
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;//我的地址
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;//我的积分
    @BindView(R.id.view_my_icon_collect)
    View view_my_icon_collect;//我的收藏
    @BindView(R.id.view_my_icon_footprint)
    View view_my_icon_footprint;//我的足迹
    @BindView(R.id.view_my_icon_integral)
    View view_my_icon_integral;//我的积分
    @BindView(R.id.view_my_icon_classroom)
    View view_my_icon_classroom;//我的课程
    @BindView(R.id.view_my_icon_profit)
    View view_my_icon_profit;//我的收益
    @BindView(R.id.stay_payment_num)
    TextView stay_payment_num; //待付款
    @BindView(R.id.stay_deliver_goods_num)
    TextView stay_deliver_goods_num;//待发货
    @BindView(R.id.stay_receiving_goods_num)
    TextView stay_receiving_goods_num;//待收货
    @BindView(R.id.stay_drying_list_num)
    TextView stay_drying_list_num;//待晒单
    @BindView(R.id.fl_view_all)
    FrameLayout flViewAll;//查看全部
    @BindView(R.id.ll_stay_payment)
    RelativeLayout llStayPayment;//待付款
    @BindView(R.id.ll_stay_deliver_goods)
    RelativeLayout llStayDeliverGoods;//待发货
    @BindView(R.id.ll_stay_receiving_goods)
    RelativeLayout llStayReceivingGoods;//待收货
    @BindView(R.id.ll_stay_drying_list)
    RelativeLayout llStayDryingList;//待晒单
    @BindView(R.id.ll_stay_after_sale)
    RelativeLayout llStayAfterSale;//售后

    @BindView(R.id.icon_personal_setup)
    FrameLayout iconPersonalSetup;//设置图标
    @BindView(R.id.stay_after_sale_num)
    TextView stay_after_sale_num;
    @BindView(R.id.ll_my_task)
    LinearLayout llMyTask;//我的任务
    @BindView(R.id.ll_my_recommend)
    LinearLayout llMyRecommend;
    @BindView(R.id.view_my_icon_recommend)
    View view_my_icon_recommend;
    @BindView(R.id.ll_my_profit)
    LinearLayout llMyProfit;//我的收益
    @BindView(R.id.ll_my_setup)
    LinearLayout llMySetup;//设置
    @BindView(R.id.vip_dengji)
    RelativeLayout vip_dengji;//会员等级

    @BindView(R.id.ll_my_classroom)
    LinearLayout llMyClassroom;//我的课程
    @BindView(R.id.view_my_icon_task)
    View view_my_icon_task;//我的任务View
    @BindView(R.id.view_my_icon_coupon)
    View view_my_icon_coupon;//优惠券View

    @BindView(R.id.ll_my_help)
    LinearLayout llMyHelp;//帮助中心
    @BindView(R.id.ll_school)
    LinearLayout llSchool;//商学院
    @BindView(R.id.view_my_icon_school)
    View view_my_icon_school; //商学院view

    @BindView(R.id.tv_vip_timer)
    TextView tv_vip_timer;     //会员等级到期时间
    @BindView(R.id.tv_vip_invalid)
    TextView tv_vip_invalid;       //会员已失效
    @BindView(R.id.tv_renewal)
    TextView tv_renewal;       //会员续费
    @BindView(R.id.tv_vip_dengji)
    TextView tv_vip_dengji;   //会员等级
    @BindView(R.id.tv_inviolable)
    TextView tv_inviolable;       //用户权益
    /**
     * Cached login user. Updata sets it, onStop clears it, and doJump's icon2 branch reloads it
     * when it is null.
     */
    private LoginUserBean loginUserBean;
    private MainActivity mainActivity;
    /**
     * Service phone taken from the most recent distributor-apply result in UpdatareadRecommend.
     */
    String servicePhone;

    /**
     * Single presenter instance. createPresenter fills it on the first call and returns the same
     * object afterwards, so its requestMap is shared by every request made here.
     */
    private MainFragmenForePersenter mpersenter;
    /**
     * taskDialog and vipDailog are created once and then reused. svipDailog is replaced by a new
     * instance for each type-4 notice.
     */
    private GxnDailog taskDialog;
    private VipDailog vipDailog;
    private SVIPDailog svipDailog;

    /**
     * Adapters for the top and bottom four-column icon grids. They are created in initView, so
     * showIcon depends on initView having run first.
     */
    private PersonalAdapter personalAdapter1;
    private PersonalAdapter personalAdapter2;


    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host must be a MainActivity; any other host throws ClassCastException here. This
        // reference is later used as the Context for the apply-form intents.
        this.mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the cached user, so a later doJump reloads it from the application's user config
        // instead of using a stale copy.
        loginUserBean = null;
    }

    @Override
    protected MainFragmenForePersenter createPresenter() {
        // Lazy creation means repeated calls, including the ones from getGxnTask, tipsCheck and
        // getOrderNum, all reach the same presenter.
        if (mpersenter == null) {
            mpersenter = new MainFragmenForePersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView(View view) {
        // Styles the header and sends the task-notice and tips requests first, then fills the
        // profile views from the stored login user, and only after that configures the grids.
        showFragment();
        Updata();
        //配置RecyclerView
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        personalAdapter1 = new PersonalAdapter();
        personalAdapter2 = new PersonalAdapter();
        rvTop.setLayoutManager(gridLayoutManager1);
        rvTop.setAdapter(personalAdapter1);
        rvBottom.setLayoutManager(gridLayoutManager2);
        rvBottom.setAdapter(personalAdapter2);
        // The setup icon container stays hidden; settings open through iv_personal_setup or grid
        // code icon14.
        iconPersonalSetup.setVisibility(View.GONE);
        // Every entry below shares onClick. onClick sends the user to login when nobody is logged
        // in, and otherwise dispatches on the view id.
        llSignIn.setOnClickListener(this);
        ivHeadPortrait.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        ivPersonalSetup.setOnClickListener(this);
        flPersonalMessage.setOnClickListener(this);
        llMyApply.setOnClickListener(this);
        llMyCollection.setOnClickListener(this);
        llMyFootprint.setOnClickListener(this);
        llMyAddress.setOnClickListener(this);
        llMyIntegral.setOnClickListener(this);
        flViewAll.setOnClickListener(this);
        llStayPayment.setOnClickListener(this);
        llStayDeliverGoods.setOnClickListener(this);
        llStayReceivingGoods.setOnClickListener(this);
        llStayDryingList.setOnClickListener(this);
        llStayAfterSale.setOnClickListener(this);
        ivQRcode.setOnClickListener(this);
        llMyCollarRoll.setOnClickListener(this);
        llMyTask.setOnClickListener(this);
        llMyRecommend.setOnClickListener(this);
        llMyProfit.setOnClickListener(this);
        llMySetup.setOnClickListener(this);
        vip_dengji.setOnClickListener(this);

        llMyClassroom.setOnClickListener(this);
        llMyHelp.setOnClickListener(this);
        llSchool.setOnClickListener(this);

        tv_vip_invalid.setOnClickListener(this);
        tv_renewal.setOnClickListener(this);
        tv_inviolable.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The UpdateUserInformation callback re-runs Updata whenever the presenter reports
        // refreshed user information. The order-count request is sent afterwards.
        mpersenter.readInformation(new UpdateUserInformation() {
            @Override
            public void Update() {
                Updata();
            }
        });
        getOrderNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the unread-message count and icon data again each time the fragment resumes.
        tipsCheck();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 刷新
     */
    public void showFragment() {

        // rootView can still be null when this runs early. In that case header styling is skipped,
        // but the requests below are still sent.
        if (rootView != null) {
            setImmersionBarTextDark(rootView.findViewById(R.id.base_header_framelayout), true);
        }
        getGxnTask();
        tipsCheck();

    }


    /**
     * 获取任务通知
     */
    private void getGxnTask() {
        // createPresenter assigns the field itself, so its return value is not needed here.
        if (mpersenter == null) {
            createPresenter();
        }

        mpersenter.readGxnTask();
    }


    /**
     * 校验提示
     */
    private void tipsCheck() {

        if (mpersenter == null) {
            createPresenter();
        }

        // Sends the unread-message count request and then getIcon; both go through the same cached
        // presenter.
        mpersenter.readRecommenMessageNum();  //消息未读数
        mpersenter.getIcon();

    }


    @Override
    public void onClick(View v) {
        // Guard for every entry wired in initView: without a login, any tap opens LoginActivity
        // and nothing else runs.
        if (!UserInfoConfig.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        switch (v.getId()) {

            // vip_dengji, tv_vip_invalid and several ll_my_* ids below reach only a break, so a
            // tap on them does nothing beyond the login check.
            case R.id.vip_dengji:
                break;
            case R.id.tv_renewal:   //会员续费
                // Sends the same request as grid code icon9.
                mpersenter.readRecommendSvipApplyinfo();
                break;
            case R.id.tv_inviolable:    //用户权益
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户职级权益");
                // The URL is built with APPConfig.getBaseRequest from a fixed article path. It is
                // passed together with the title as the requestUrl and title extras.
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=111"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.tv_vip_invalid:   //会员失效
                break;
            case R.id.ll_sign_in://签到
                startActivity(SignInActivity.class);
                break;
            case R.id.ll_singnin_consumption://签到消费
                break;
            case R.id.iv_head_portrait:
            case R.id.tv_nickname://昵称
                startActivity(PersonActivity.class);
                break;
            case R.id.iv_personal_setup:
                startActivity(SetUpActivity.class);
                break;
            case R.id.fl_personal_message://通知
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_qr_code://二维码
                // Reads the user fresh from the application config rather than from the cached
                // field, which onStop may have cleared. The level is handed to QRcodeActivity.
                LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                Bundle bundle1 = new Bundle();
                bundle1.putString("level", loginUserBean.getLevel());
                startActivity(QRcodeActivity.class, bundle1);
                break;

            case R.id.ll_my_apply://我的申请
                break;

            case R.id.ll_my_collection://我的收藏
                break;
            case R.id.ll_my_footprint://我的足迹
                break;
            case R.id.ll_my_address://我的地址
                break;
            case R.id.ll_my_integral://我的积分
                break;
            case R.id.fl_view_all://查看全部
                // The TYPE extra picks the order-list tab: ALL, WAITPAY, WAITSEND, WAITRECEIVE or
                // FINISH. These names match the count getters used in UpdataOrderNum.
                Bundle bundle3 = new Bundle();
                bundle3.putString("TYPE", "ALL");
                startActivity(OrderListActivity.class, bundle3);
                break;
            case R.id.ll_stay_payment://待付款
                Bundle bundleWAITPAY = new Bundle();
                bundleWAITPAY.putString("TYPE", "WAITPAY");
                startActivity(OrderListActivity.class, bundleWAITPAY);
                break;
            case R.id.ll_stay_deliver_goods://代发货
                Bundle bundleWAITSEND = new Bundle();
                bundleWAITSEND.putString("TYPE", "WAITSEND");
                startActivity(OrderListActivity.class, bundleWAITSEND);
                break;
            case R.id.ll_stay_receiving_goods://待收货
                Bundle bundleWAITRECEIVE = new Bundle();
                bundleWAITRECEIVE.putString("TYPE", "WAITRECEIVE");
                startActivity(OrderListActivity.class, bundleWAITRECEIVE);
                break;
            case R.id.ll_stay_drying_list://待晒单
                Bundle bundleFINISH = new Bundle();
                bundleFINISH.putString("TYPE", "FINISH");
                startActivity(OrderListActivity.class, bundleFINISH);
                break;
            case R.id.ll_stay_after_sale://售后
                startActivity(BackSaleActivity.class);
                break;
            case R.id.ll_my_task://我的任务
                break;
            case R.id.ll_my_collar_roll://领券
                break;


            case R.id.ll_my_classroom://我的课程
                break;
            case R.id.ll_my_help:
                break;
            case R.id.ll_my_recommend:
                break;

            case R.id.ll_my_profit://我的收益
                break;


        }
    }


    /**
     * Renders the profile views from the current login user. Every branch dereferences that user,
     * so getLoginUser must return a non-null value here.
     */
    public void Updata() {
        loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();
        // A non-empty avatar URL is loaded as a circle through GlideCircleTransform. Otherwise the
        // default account drawable is shown.
        if (!StringUtils.isEmpty(loginUserBean.getHead_pic())) {
            String picUrl = loginUserBean.getHead_pic();
            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), ivHeadPortrait, picUrl, new GlideCircleTransform());
        } else
            Glide.with(this).load(R.drawable.icon_old_account_logo).into(ivHeadPortrait);
        // Nickname fallback order: the nickname itself, then 请登录 when islogin is not 1, then 手机用户
        // plus the last four digits of the mobile. For example, an empty nickname with islogin 1
        // and mobile 13900001234 shows 手机用户1234.
        if (!StringUtils.isEmpty(loginUserBean.getNickname())) {
            tvNickname.setText(loginUserBean.getNickname());
        } else {
            if (loginUserBean.getIslogin() != 1) {
                tvNickname.setText("请登录");
            } else {
                String mobile = loginUserBean.getMobile();
                // Stays empty when the mobile is empty, so the label reads just 手机用户.
                String lastFour = "";
                if (!StringUtils.isEmpty(mobile)) {
                    // Takes the characters at index 7 to 10, for example "12345678901" gives
                    // "8901". A non-empty mobile shorter than 11 characters throws
                    // StringIndexOutOfBoundsException.
                    lastFour = mobile.substring(7, 11);
                }
                tvNickname.setText(String.format("手机用户%s", lastFour));
            }
        }
        // INVISIBLE rather than GONE keeps the space of the sign-in slot, so the header does not
        // shift when sign_show is anything but 1.
        llSignIn.setVisibility(loginUserBean.getSign_show()==1?View.VISIBLE:View.INVISIBLE);
        // The member-id row and badge are set up only when user_id is non-empty; otherwise the row
        // is removed with GONE.
        if (!StringUtils.isEmpty(loginUserBean.getUser_id())) {
            String memberId = String.format("会员号：%s", loginUserBean.getUser_id());
            String level = loginUserBean.getLevel();
            tvMemberId.setText(memberId);

            // Level 1 hides the QR code and the badge. Level 2 restyles the id and shows the
            // yellow badge, but leaves the QR code visibility as it was. Level 3 shows the QR
            // code, the dark id background and the gold-card badge. Any other level only hides the
            // badge.
            if ("1".equals(level)) {
                ivQRcode.setVisibility(View.INVISIBLE);
                zuanshi_biaoshi.setVisibility(View.GONE);
            } else if ("2".equals(level)) {
                tvMemberId.setBackground(getResources().getDrawable(R.drawable.grashape_huiyuanid_background));
                tvMemberId.setTextColor(getResources().getColor(R.color.black_2d3741));
                zuanshi_biaoshi.setVisibility(View.VISIBLE);
                zuanshi_biaoshi.setImageDrawable(getResources().getDrawable(R.drawable.vip_ordinary_huang));
            } else if ("3".equals(level)) {
                ivQRcode.setVisibility(View.VISIBLE);
                tvMemberId.setBackgroundColor(getResources().getColor(R.color.black_2d3741));
                tvMemberId.setTextColor(getResources().getColor(R.color.white_fde2ab));
                zuanshi_biaoshi.setVisibility(View.VISIBLE);
                zuanshi_biaoshi.setImageDrawable(getResources().getDrawable(R.drawable.vip_goldcard));
            } else
                zuanshi_biaoshi.setVisibility(View.GONE);
            tvMemberId.setVisibility(View.VISIBLE);
        } else {
            tvMemberId.setVisibility(View.GONE);
        }
        // The level name is written only when a level exists, so a null level leaves the previous
        // text in place.
        if(loginUserBean.getLevel()!=null){
            tv_vip_dengji.setText(loginUserBean.getLevel_name());
        }
        //会员等级
        if (loginUserBean.getDistribute_grade() != null) {
            // Status -1 shows the renewal and invalid labels and hides the timer. Any other status
            // hides both labels and shows the expiry text only when it is non-empty. A null
            // distribute_grade leaves all three views untouched.
            if (loginUserBean.getDistribute_grade().getStatus() == -1) {
                tv_vip_timer.setVisibility(View.INVISIBLE);
                tv_renewal.setVisibility(View.VISIBLE);
                tv_vip_invalid.setVisibility(View.VISIBLE);
            } else {
                tv_vip_timer.setVisibility(StringUtils.isEmpty(loginUserBean.getDistribute_grade().getExpire_time()) ? View.INVISIBLE : View.VISIBLE);
                tv_renewal.setVisibility(View.INVISIBLE);
                tv_vip_invalid.setVisibility(View.INVISIBLE);
                tv_vip_timer.setText(loginUserBean.getDistribute_grade().getExpire_time());
            }

        }


    }


    /**
     * 更新订单数量
     *
     * @param orderNum
     */
    public void UpdataOrderNum(OrderNum orderNum) {
        // Each badge is shown only for a positive count; zero or less hides it with GONE. For a
        // WAITPAY of 3, the %s format writes "3".
        if (orderNum.getWAITPAY() > 0) {
            stay_payment_num.setVisibility(View.VISIBLE);
            stay_payment_num.setText(String.format("%s", orderNum.getWAITPAY()));
        } else {
            stay_payment_num.setVisibility(View.GONE);
        }

        if (orderNum.getWAITSEND() > 0) {
            stay_deliver_goods_num.setVisibility(View.VISIBLE);
            stay_deliver_goods_num.setText(String.format("%s", orderNum.getWAITSEND()));
        } else {
            stay_deliver_goods_num.setVisibility(View.GONE);
        }

        if (orderNum.getWAITRECEIVE() > 0) {
            stay_receiving_goods_num.setVisibility(View.VISIBLE);
            stay_receiving_goods_num.setText(String.format("%s", orderNum.getWAITRECEIVE()));
        } else {
            stay_receiving_goods_num.setVisibility(View.GONE);
        }

        if (orderNum.getFINISH() > 0) {
            stay_drying_list_num.setVisibility(View.VISIBLE);
            stay_drying_list_num.setText(String.format("%s", orderNum.getFINISH()));
        } else {
            stay_drying_list_num.setVisibility(View.GONE);
        }


        // RETURN feeds the after-sale badge. A tap on that badge opens BackSaleActivity instead of
        // the order list.
        if (orderNum.getRETURN() > 0) {
            stay_after_sale_num.setVisibility(View.VISIBLE);
            stay_after_sale_num.setText(String.format("%s", orderNum.getRETURN()));
        } else {
            stay_after_sale_num.setVisibility(View.GONE);
        }
    }

    /**
     * 请求订单数量
     */
    public void getOrderNum() {
        // Both branches send the same request; the first one makes sure the presenter exists
        // before sending it.
        if (mpersenter == null) {
            createPresenter();
            mpersenter.readRecommendOrderNum();
        } else
            mpersenter.readRecommendOrderNum();
    }


    public void UpdatareadRecommend(DistributorApplyResultBean distributorApplyApplyResultBean) {
        // The status picks the path. -1, 0 and 1 open the /distributor/result route with the bean
        // as the resultBean parcelable. -11 shows a toast. 11 opens the apply form with type 1.
        // Any other status does nothing.
        servicePhone = distributorApplyApplyResultBean.getService_phone();
        switch (distributorApplyApplyResultBean.getStatus()) {
            case -1:
            case 0:
            case 1:
                ARouter.getInstance().build("/distributor/result").withParcelable("resultBean", distributorApplyApplyResultBean)
                        .navigation();
                break;
            case -11:
                normalToast("未达到申请条件呢，加油呀！");
                break;
            case 11:
                Intent it = new Intent(mainActivity, DistributorApplyActivity.class);
                it.putExtra("type", 1);
                // A negative request code means the started activity delivers no result to
                // onActivityResult.
                startActivityForResult(it, -1);
                break;
        }

    }

    public void UpdatareadCompany(CompanyinfoBean companyinfoBean) {
        // Uses the same status mapping as UpdatareadRecommend, but routes to /company/result and
        // the service-company apply form, and stores no phone.
        switch (companyinfoBean.getStatus()) {
            case -1:
            case 0:
            case 1:
                ARouter.getInstance().build("/company/result").withParcelable("resultBean", companyinfoBean)
                        .navigation();
                break;
            case -11:
                normalToast("未达到申请条件呢，加油呀！");
                break;
            case 11:
                Intent it = new Intent(mainActivity, ServiceCompanyApplyActivity.class);
                it.putExtra("type", 1);
                startActivityForResult(it, -1);
                break;
        }
    }

    //个性化任务通知
    public void UpdatareadGxnTask(GxnBean beans) {
        // getList must be non-null. An empty list shows no dialog.
        final List<GxnBean.ListBean> list = beans.getList();
        // The loop walks from the last index down to 0. Because i only falls, i < size stays true,
        // and the i < 0 check is what ends the loop.
        if (list.size() > 0) {
            //倒序遍历集合
            for (int i = list.size() - 1; i < list.size(); i--) {
                //说明遍历完成了
                if (i < 0) {
                    break;
                }
                final GxnBean.ListBean note = list.get(i);
                // Notes whose is_note is not 1 are skipped. A note can match at most one of the
                // type branches below.
                if (note.getIs_note() == 1) {
                    if (note.getType() == 1) {   //普通任务通知
                        // taskDialog is reused, so each later updateData overwrites the earlier
                        // data. For a list [A, B] with both of type 1, B is applied first and A
                        // last, which leaves A's data in the dialog.
                        if (taskDialog == null)
                            taskDialog = new GxnDailog((MainActivity) getActivity());
                        taskDialog.updateData(note);
                        taskDialog.show();
                    }

                    if (note.getType() == 2 || note.getType() == 3) { //升级提醒
                        // vipDailog keeps the type it was constructed with, so setTypee refreshes
                        // that type for each note. The listener is replaced each time, so it
                        // closes the note that was applied last.
                        if (vipDailog == null)
                            vipDailog = new VipDailog((MainActivity) getActivity(), note.getType());
                        vipDailog.updateData(note);
                        vipDailog.setTypee(note.getType());
                        vipDailog.setOnShareProductListener(new VipDailog.OnShareProductListener() {
                            @Override
                            public void onPrivacyClick(int which) {
                                vipDailog.dismiss();
                                // The type goes into the shared requestMap before closeNote is
                                // called. which is passed through exactly as the dialog reports
                                // it.
                                mpersenter.requestMap.put("type", note.getType() + "");
                                mpersenter.closeNote(note.getType(), which);
                            }
                        });
                        vipDailog.show();
                    }

                    if (note.getType() == 4) {
                        // A new SVIPDailog replaces the field for every type-4 note, so SVIP later
                        // dismisses the most recent one.
                        svipDailog = new SVIPDailog(getContext(), note);
                        svipDailog.setMyCallBack(new MyCallBack() {
                            @Override
                            public void myBack(String ret) {
                                // Both answers close the note with type 4 and argument 2. The
                                // answer "1" also dismisses the dialog. Any other answer calls
                                // readRecommendAgent instead and leaves the dialog open.
                                if (ret.equals("1")) {
                                    svipDailog.dismiss();
                                    mpersenter.requestMap.put("type", note.getType() + "");
                                    mpersenter.closeNote(note.getType(), 2);
                                } else {
                                    mpersenter.requestMap.put("type", note.getType() + "");
                                    mpersenter.closeNote(note.getType(), 2);
                                    mpersenter.readRecommendAgent();
                                }
                            }
                        });
                        svipDailog.show();
                    }
                }
            }
        }
    }

    public void SVIP(String link) {
        // svipDailog must already exist from an earlier type-4 notice, or this dismiss throws
        // NullPointerException. The link then opens in the web activity under the title SVIP专享.
        svipDailog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("title", "SVIP专享");
        bundle.putString("requestUrl", link);
        startActivity(CommonTecentWebX5HtmlActivity.class, bundle);

    }

    public void TipsCheck(TipsCheck tipsCheck) {

    }


    /**
     * 更新消息
     *
     * @param messageNum
     */
    public void UpDataMessageNum(MessageNum messageNum) {
        // The unread badge appears only for a positive count and is hidden with GONE otherwise.
        if (messageNum.getMessage_num() > 0) {
            tvPersonalMessage.setVisibility(View.VISIBLE);
            tvPersonalMessage.setText(String.valueOf(messageNum.getMessage_num()));
        } else {
            tvPersonalMessage.setVisibility(View.GONE);
        }
    }

    public void showIcon(PersonalCenterIndexBean beans) {
        // Replaces the data of both grids with parts 1 and 2. It uses the adapters built in
        // initView, so it must not run before initView.
        personalAdapter1.setNewData(beans.getPart_1().getList());
        personalAdapter2.setNewData(beans.getPart_2().getList());
        // Listeners are reassigned on every call. Each tap looks up the entry by position in the
        // adapter's current data and passes its code to doJump.
        personalAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalCenterIndexBean.PartBean.ListBean list = personalAdapter1.getData().get(position);
                doJump(list.getCode());
            }
        });
        personalAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalCenterIndexBean.PartBean.ListBean list = personalAdapter2.getData().get(position);
                doJump(list.getCode());
            }
        });

    }

    /**
     * Maps a grid code to a screen or a presenter request. Unknown codes do nothing, and a null
     * code throws NullPointerException from the string switch.
     */
    public void doJump(String type) {
        Bundle bundle;
        switch (type) {
            case "icon1": //  我的收益
                startActivity(MyProfitActivity.class);
                break;
            case "icon2": //  我的推广
                // Reloads the user when onStop has cleared the cached one, so the recommend screen
                // receives the current user_id.
                if (loginUserBean == null) {
                    loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();
                }
                bundle = new Bundle();
                bundle.putString("user_id", loginUserBean.getUser_id());
                startActivity(RecommendActivity.class, bundle);
                break;
            case "icon3":
                startActivity(MyTaskActivity1.class);
                break;
            case "icon4":
                startActivity(SchoolActivity.class);
                break;
            case "icon5":
                startActivity(IntegralActivity.class);
                break;
            case "icon6":
                startActivity(GiftVoucherActivity.class);
                break;
            case "icon7":
                startActivity(FootPrintActivity.class);
                break;
            case "icon8":
                startActivity(CollectionActivity.class);
                break;
            case "icon9":
                // Sends the same request as the tv_renewal link in onClick.
                mpersenter.readRecommendSvipApplyinfo();
                break;
            case "icon10":
                mpersenter.communityStatus();
                break;
            case "icon11":
                startActivity(AssistRegisterActivity.class);
                break;
            case "icon12":
                startActivity(HelpCenterActivity.class);
                break;
            case "icon13":
                bundle = new Bundle();
                // The CLOSED key is present in the bundle, but its value is null.
                bundle.putString("CLOSED", null);
                startActivity(AddressActivity.class, bundle);
                break;
            case "icon14":
                startActivity(SetUpActivity.class);
                break;

            case "icon15":   //服务公司申请
                // Starts the company-apply presenter request instead of opening a screen directly.
                mpersenter.readCompanyApplyinfo();
                break;
            case "icon16":
                startActivity(DealerAchievementActivity.class);
                break;
            case "icon17":   //返利
                startActivity(PersonalRebateActivity.class);
                break;
            case "icon18":   //注册记录
                startActivity(RegisterRecordActivity.class);
                break;
        }
    }

}

/*
 * Scans QR codes with the camera and turns a decoded code into a reward request. initView starts
 * the preview and recognition. On a decode, onScanQRCodeSuccess vibrates and stops recognition. It
 * then either restarts scanning for empty text, or stores the text under "code" in the presenter's
 * request map and calls getScanResult. showScanResult opens registration when the result carries
 * an invite, otherwise it shows a coupon or points dialog. showFailedToast resumes scanning 1.5
 * seconds after a failure.
 */
package com.telterex.dealer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.ScanCouponAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ScanResultBean;
import com.telterex.dealer.persenter.homepage.ScanPersenter;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.user.RegisterActivity;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;

public class SannerActivity extends BaseActivity<SannerActivity, ScanPersenter> implements QRCodeView.Delegate{

    @BindView(R.id.sanner_zxingview)
     ZXingView mZXingView;


    private  String TAG=SannerActivity.class.getSimpleName();

    /**
     * Kept so the scan callback fills requestMap and calls getScanResult on the same presenter
     * createPresenter returned.
     */
    ScanPersenter mpersenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("扫一扫");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanner;
    }

    @Override
    protected ScanPersenter createPresenter() {
        mpersenter=new ScanPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        mZXingView.setDelegate(this);
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate(); //震动
        // The later stopSpotAndHiddenRect call wins: recognition stays off and the frame hidden.
        // Only the empty-text branch, the failure handler or a dialog's confirm restarts it.
        mZXingView.startSpot(); // 开始识别
        mZXingView.stopSpotAndHiddenRect();
        //判断是否是空字符串
        if(StringUtils.isEmpty(result)){
            mZXingView.startSpotAndShowRect();
            return;
        }

        // The decoded text goes as-is under "code". A later scan replaces the earlier value under
        // the same key.
        mpersenter.requestMap.put("code",result);
        mpersenter.getScanResult();


    }
    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs. Nothing here restarts the camera after this error.
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
/**
 * Points dialog. credit is inserted into the message text as given. The dialog cannot be dismissed
 * by touching outside, so confirm is the exit it sets up.
 */
private void initDialog(String credit){

    new TDialog.Builder(getSupportFragmentManager())
            .setLayoutRes(R.layout.dlg_scan_integral)                 //设置dialog布局文件
            .setHeight(Utils.dp2px(mContext,309))         //设置dialog高度
            .setWidth(Utils.dp2px(mContext,295))          //设置dialog宽度
            .addOnClickListener(R.id.tv_confirm)      //设置dialog点击
            .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
            .setOnBindViewListener(new OnBindViewListener() {
                @Override
                public void bindView(BindViewHolder viewHolder) {

                    TextView desc=viewHolder.getView(R.id.tv_desc);
                    desc.setText("获得"+credit+"圃币，已计入我的圃币中");


                }
            })    //绑定控件
            .setOnViewClickListener((viewHolder, view, dialog) -> {
                // Ignores a tap that follows the previous one too quickly, so MyProfitActivity is
                // not started twice.
                if(FastClickUtils.getInstance().isFastClick()){
                    return;
                }
                switch (view.getId()){
                    case R.id.tv_confirm:
                        startActivity(MyProfitActivity.class);
                        mZXingView.startSpotAndShowRect();
                        dialog.dismiss();
                        // Closes the scanner after opening the profit screen.
                        finish();

                        break;
                    default:
                        break;
                }
            })
            .setCancelableOutside(false)
            .setGravity(Gravity.CENTER)
            .create()
            .show();

}
    /**
     * Coupon dialog. getCoupon() is dereferenced twice, for the count text and for the list shown
     * in a vertical RecyclerView, so it must be non-null when reward_type is 1.
     */
    private void initDialog(ScanResultBean resultBean){

        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scan_coupon)                 //设置dialog布局文件
                .setHeight(Utils.dp2px(mContext,424))         //设置dialog高度
                .setWidth(Utils.dp2px(mContext,295))          //设置dialog宽度
                .addOnClickListener(R.id.tv_confirm)      //设置dialog点击
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        TextView couponCount=viewHolder.getView(R.id.tv_coupon_count);
                        RecyclerView couponRecyclerView=viewHolder.getView(R.id.rv_coupon);
                        couponCount.setText("获得"+resultBean.getCoupon().getCount()+"张优惠券，已放入我的优惠券中");
                        //初始化recyclerview
                        LinearLayoutManager manager=new LinearLayoutManager(mContext);
                        // Coupons are stacked one per row.
                        manager.setOrientation( LinearLayoutManager.VERTICAL);
                        couponRecyclerView.setLayoutManager(manager);
                        ScanCouponAdapter adapter=new ScanCouponAdapter();
                        couponRecyclerView.setAdapter(adapter);
                        adapter.setNewData(resultBean.getCoupon().getList());



                    }
                })    //绑定控件
                .setOnViewClickListener((viewHolder, view, dialog) -> {
                    // Same rapid-tap guard as the points dialog.
                    if(FastClickUtils.getInstance().isFastClick()){
                        return;
                    }
                    switch (view.getId()){
                        case R.id.tv_confirm:
                            startActivity(GiftVoucherActivity.class);
                            dialog.dismiss();
                            mZXingView.startSpotAndShowRect();
                            // Closes the scanner after opening the voucher screen.
                            finish();

                            break;
                        default:
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();

    }

    /**
     * The invite check comes first: a non-empty invite opens RegisterActivity with it under
     * "invite" and finishes this screen, whatever the reward type. Example: invite empty,
     * reward_type 2 leads to the points dialog with getElectronic(). Invite empty, reward_type 1
     * leads to the coupon dialog.
     */
    public void showScanResult(ScanResultBean bean){

     if(StringUtils.isEmpty(bean.getInvite())){
         // Only type 1 selects the coupon dialog. Any other value, including 0, goes to the points
         // dialog.
         if(bean.getReward_type()==1){
             initDialog(bean);
         }else {
             initDialog(bean.getElectronic());
         }
     }else {
         Bundle bundle=new Bundle();
         bundle.putString("invite",bean.getInvite());
         startActivity(RegisterActivity.class,bundle);
         finish();

     }


    }

    @Override
    public void showFailedToast(String msg) {
        // The base class shows the toast; scanning, stopped in onScanQRCodeSuccess, is then
        // resumed.
        super.showFailedToast(msg);
        //扫描结果返回失败
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟重新开始扫描
                mZXingView.startSpotAndShowRect();
            }
        },1500);
    }
}

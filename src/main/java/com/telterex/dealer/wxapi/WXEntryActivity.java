/*
 * Receives WeChat callbacks. Each intent is handed to the WeChat API, which calls back onReq or
 * onResp, and every path ends by finishing the activity. Of the responses, only login and
 * mini-program responses are acted on before the activity closes.
 */
package com.telterex.dealer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调（登录授权、分享、小程序返回）。微信SDK按包名.wxapi.WXEntryActivity找到本页。
 * 登录授权：把授权code写入当前登录用户，LoginActivity.onResume读取后调用 loginNew。
 * 小程序返回：把 extMsg 以 pumeido.actionbroadcast 广播(extraData)发给 CommonTecentWebX5HtmlActivity。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信AppId
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final false creates the API object without WeChat's signature check.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handleWXIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback when this activity is reused.
        setIntent(intent);
        handleWXIntent(intent);
    }

    private void handleWXIntent(Intent intent) {
        try {
            // handleIntent returns false for an intent that is not a WeChat callback, and the
            // activity then closes.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            // Any exception from handleIntent also just closes the activity.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                //微信登录授权：成功时保存code
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                    loginUserBean.setCode(code);
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                //小程序返回的数据
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                Intent intent = new Intent("pumeido.actionbroadcast");
                intent.setPackage(getPackageName());
                intent.putExtra("extraData", launchMiniProResp.extMsg);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            default:
                break;
        }
        // The activity closes after every response type, including ones it ignores.
        finish();
    }
}

/*
 * Presenter for MainFragmentFour that fetches the data for the personal-centre style screen. Each
 * public method builds an endpoint URL with APPConfig.getBaseRequest(module, controller, action),
 * sends the inherited requestMap through MAFMobileRequest, and on success hands a parsed model
 * (via Gson, fastjson or a raw JSONObject) to a callback on the fragment, or starts another
 * activity. persenterStart must run before any request method, because every method dereferences
 * the fragment field, both before sending and inside the callbacks. Most methods call showLoading
 * before sending and hideLoading in both listeners; readRecommendOrderNum and
 * readRecommenMessageNum leave the indicator alone. Success handlers drop the response when the
 * payload is null or the view is no longer attached.
 */
package com.telterex.dealer.persenter.fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CompanyinfoBean;
import com.telterex.dealer.model.DistributorApplyResultBean;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.model.MessageNum;
import com.telterex.dealer.model.OrderNum;
import com.telterex.dealer.model.PersonalCenterIndexBean;
import com.telterex.dealer.model.TipsCheck;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.seeding.ClassrommListActivity;
import com.telterex.dealer.ui.activity.user.QRcodeActivity;
import com.telterex.dealer.ui.fragment.MainFragmentFour;

public class MainFragmenForePersenter extends BasePersenter<MainFragmentFour> {

    /**
     * View set by persenterStart and shared by all request callbacks; it stays null until that
     * call, so request methods must not be invoked before it.
     */
    private MainFragmentFour fragment;
    private String TAG = MainFragmenForePersenter.class.getSimpleName();

    @Override
    public void persenterStart(MainFragmentFour o) {
        this.fragment = o;
    }
    @Override
    public void persenterDestory() {

    }

    public void getIcon() {
        String urlBody = APPConfig.getBaseRequest("Home", "api.User", "userIndex");
        fragment.showLoading();
        // getJsonMapUrlRequest carries requestMap with the URL; the success and failure listeners
        // below are the only places the response is handled.
        MAFMobileRequest.getJsonMapUrlRequest(urlBody, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {

                        // Hiding the indicator comes before the null and attachment checks, so the
                        // spinner is cleared even when the response is then discarded.
                        fragment.hideLoading();
                        if (data == null) {
                            return;
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The payload arrives as a plain Object, so its string form is what Gson
                        // maps onto PersonalCenterIndexBean.
                        PersonalCenterIndexBean mMainUserFuncBean = gson.fromJson(data.toString(), PersonalCenterIndexBean.class);
                        fragment.showIcon(mMainUserFuncBean);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        // Failure only clears the indicator; no message is shown for this call.
                        fragment.hideLoading();
                    }
                }, this);
    }

    /**
     * 获取推荐的订单数量
     */
    public void readRecommendOrderNum() {
        // This count request neither shows nor hides the loading indicator, so it leaves the
        // indicator state to the other calls.
        String url = APPConfig.getBaseRequest("Home", "api.Order", "getOrderNum");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {
                        if (data == null) {
                            return;
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        // fastjson, not Gson, maps the payload onto OrderNum here.
                        OrderNum orderNum = JSON.parseObject(data.toString(), OrderNum.class);
                        fragment.UpdataOrderNum(orderNum);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        // The failure text goes through the global ToastUtils rather than the
                        // fragment, and this branch runs without an attachment check; a null
                        // message shows nothing.
                        if (s != null) {
                            ToastUtils.showNormalMessage(s);
                        }
                    }
                }, this);
    }

    public void tipsCheck(){
        String url = APPConfig.getBaseRequest("Home", "api.User", "tipsCheck");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                Gson gson = new Gson();
                // The tips payload is mapped with a fresh Gson instance and passed unchanged to
                // the fragment, which decides what to display.
                TipsCheck tipsCheck = gson.fromJson(data.toString(), TipsCheck.class);
                fragment.TipsCheck(tipsCheck);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
            }
        },this);
    }

    /**
     * 获取消息数量
     */
    public void readRecommenMessageNum(){
        String urlBody = APPConfig.getBaseRequest("Home", "api.Message", "messageNum");
        // Unlike most calls in this presenter, this one posts requestMap as a JSON body and shows
        // no loading indicator.
        MAFMobileRequest.postJsonRequest(urlBody,requestMap , new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                MessageNum messageNum= JSONObject.parseObject(data.toString(),MessageNum.class);
                fragment.UpDataMessageNum(messageNum);
            }

        }, new OnRequestFailListener() {
            // Failures of the message-count request are ignored.
            @Override
            public void onReqeustFail(int i, String s) {

            }
        }, this);
    }

    /**
     * 跳转学院
     */
    public void communityStatus() {
        String urlBody = APPConfig.getBaseRequest("Home", "api.Community", "communityStatus");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(urlBody, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {

                        fragment.hideLoading();
                        if (data == null) {
                            return;
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The status payload is read as a single GxnBean.ListBean.NoteDataBean;
                        // for example state 0 with title "X" shows "X" as a toast, while state 1
                        // (or any non-zero value) opens ClassrommListActivity.
                        GxnBean.ListBean.NoteDataBean mGxnBean = gson.fromJson(data.toString(), GxnBean.ListBean.NoteDataBean.class);
                        if(mGxnBean.getState()==0){
                            fragment.showXToast(mGxnBean.getTitle());
                        }else {
                            // The intent is built from the fragment's host activity, so this
                            // relies on the isViewAttached check above.
                            Intent is=new Intent(fragment.getActivity(), ClassrommListActivity.class);
                            fragment.startActivity(is);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        fragment.hideLoading();
                        if (s != null) {
                            // Both the indicator reset and a non-null server message are routed
                            // through the fragment on failure.
                            fragment.showFailedToast(s);
                        }
                    }
                }, this);
    }

    /**
     * 获取代理申请的结果
     */
    public void readRecommendSvipApplyinfo() {
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // fastjson maps the apply-result payload onto DistributorApplyResultBean for the
                // fragment to render.
                DistributorApplyResultBean applyResultBean = JSON.parseObject(data.toString(), DistributorApplyResultBean.class);
                fragment.UpdatareadRecommend(applyResultBean);


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (s != null) {
                    fragment.showFailedToast(s);
                }

            }
        }, this);
    }

    /**
     * 读取个性化弹窗
     */
    public void readGxnTask() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "checkNote");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();

                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // The whole GxnBean (not only its nested note) is passed on; the fragment decides
                // how to show it.
                GxnBean gxnBean = JSON.parseObject(data.toString(), GxnBean.class);

                fragment.UpdatareadGxnTask(gxnBean);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();

                if (s != null) {
                    fragment.showFailedToast(s);
                }
            }
        }, this);
    }


    /**
     * 隐藏个性化弹窗
     */
    public void closeNote(int type, int flag) {
        // type and flag are not read before sending; they are captured by the success callback
        // below and only steer navigation after the server answers.
        String url = APPConfig.getBaseRequest("Home", "api.User", "closeNote");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // i is the status string from the response; only "1" with flag 1 navigates: type 2
                // opens QRcodeActivity, type 3 reopens MainActivity on TAG_INDEX_ONE, and every
                // other combination just clears the indicator.
                if (i.equals("1")) {
                    if (flag == 1) {
                        if (type == 2) {
                            fragment.startActivity(QRcodeActivity.class);
                        } else if (type == 3) {
                            Intent intent1 = new Intent(fragment.getActivity(), MainActivity.class);
                            // SELECT_INDEX tells MainActivity which tab to select when it receives
                            // this intent.
                            intent1.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
                            fragment.startActivity(intent1);
                        }
                    }
                }


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();

            }
        }, this);
    }

    /**
     * 获取SVIP分销的地址
     */
    public void readRecommendAgent() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "getAgentUrl");
        fragment.showLoading();
        // The agent link request is posted as a JSON body rather than sent through
        // getJsonMapUrlRequest.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // The payload is parsed as a generic JSONObject; fragment.SVIP is called only when
                // a "url" key exists, so a response without it ends with nothing but the hidden
                // indicator.
                JSONObject jsonObjectSvip = JSON.parseObject(data.toString());
                if (jsonObjectSvip.containsKey("url")) {
                    String categoryBean = jsonObjectSvip.getString("url");
                    fragment.SVIP(categoryBean);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (s != null) {
                    fragment.showFailedToast(s);
                }

            }
        }, this);
    }

    /**
     * 获取企业申请信息
     */
    public void readCompanyApplyinfo(){
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "companyInfo");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (data == null) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // fastjson maps the company info payload onto CompanyinfoBean; failures below show
                // the server message through the fragment.
                CompanyinfoBean companyinfoBean = JSON.parseObject(data.toString(), CompanyinfoBean.class);
                fragment.UpdatareadCompany(companyinfoBean);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (s != null) {
                    fragment.showFailedToast(s);
                }
            }
        }, this);
    }
}

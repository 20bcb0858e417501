/*
 * Fetches the home screen's data from server endpoints and hands each parsed result to the
 * HomeFragment it is bound to. Every request method builds a URL with APPConfig.getBaseRequest and
 * posts or gets it with a parameter map. Its success callback then parses the `data` text with
 * Gson or fastjson into a model and calls the matching fragment method, while most failure
 * callbacks only toast the message. persenterStart must run before any request, because every
 * callback and several request methods use the fragment field. Keys put into the inherited
 * requestMap by one method are removed only when readAdvertisingBanner or getUserArticlePopup
 * clears the map.
 */
package com.telterex.dealer.persenter.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Announce;
import com.telterex.dealer.model.CheckLoginProfit;
import com.telterex.dealer.model.HomeArticlePopupBean;
import com.telterex.dealer.model.HomeBannerBeen;
import com.telterex.dealer.model.HomeIndexDataBean;
import com.telterex.dealer.model.HomePopupListBean;
import com.telterex.dealer.model.Icon;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.MessageNum;
import com.telterex.dealer.model.NewProfit;
import com.telterex.dealer.model.SeckillData;
import com.telterex.dealer.model.ThematicActivitiesBeen;
import com.telterex.dealer.ui.fragment.HomeFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragmentPersenter extends BasePersenter<HomeFragment> {

    /**
     * Set only by persenterStart; a request method called before it would throw a
     * NullPointerException on the first fragment call.
     */
    private HomeFragment fragment;
    private String TAG = HomeFragment.class.getSimpleName();//日志TAG
    /**
     * Shared parser used by readRecommendData and readRecommendSeckill; the other methods create
     * their own Gson or use fastjson.
     */
    private Gson gson = new Gson();

    @Override
    public void persenterStart(HomeFragment view) {
        this.fragment = view;
    }


    /**
     * 首页推荐精品轮播图
     */
    public void readRecommendBanner() {
        // Every method builds its endpoint from three path parts the same way; only the last two
        // parts change.
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "index");
        // This key stays in the shared requestMap after the call, so later requests on that map
        // also send it until readAdvertisingBanner or getUserArticlePopup clears the map.
        requestMap.put("position_id", "1");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                // A payload under 100 characters counts as "no banners" and the fragment receives
                // null; for example "[]" (2 characters) takes this branch, while a real banner
                // list is longer and is parsed below.
                if (data != null && data.toString().length() < 100) {
                    fragment.BannerUpdata(null);
                } else {
                    if (data != null && isViewAttached()) {
                        // contains("1") accepts any code with the digit 1 anywhere, e.g. "1", "10"
                        // or "201"; a code such as "0" leaves the banner unchanged.
                        if (msg_code.contains("1")) {
                            List<HomeBannerBeen> list = new ArrayList<>();
                            // The anonymous TypeToken subclass keeps the generic type at runtime,
                            // so Gson can build a list of raw JsonObject items; each item is then
                            // bound to HomeBannerBeen one by one.
                            Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
                            ArrayList<JsonObject> jsonObjects = new Gson().fromJson(data.toString(), type);

                            for (JsonObject jsonObject : jsonObjects) {
                                HomeBannerBeen bean = new Gson().fromJson(jsonObject, HomeBannerBeen.class);
                                list.add(bean);
                            }
                            fragment.BannerUpdata(list);
                        }
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                // Only a non-null message is shown; a null message fails silently.
                if (msg != null) ToastUtils.showNormalMessage(msg);
            }
        }, this);
    }

    /**
     * 获取首页图标数据
     */

    public void icon() {
        String url = APPConfig.getBaseRequest("Home", "api.Index", "icon");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    // Unlike promActivity, no msg_code check is made; any non-null payload is
                    // parsed and shown.
                    Icon icon = gson.fromJson(data.toString(), Icon.class);
                    fragment.Indexicon(icon);

                }
            }
        }, new OnRequestFailListener() {
            // Failure is ignored, so the fragment's icon area is not updated by this call.
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }

    /**
     * 获取首页数据
     */
    public void promActivity() {
        String url = APPConfig.getBaseRequest("Home", "api.Index", "indexData");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    // Same digit test as the banner: codes "1" or "10" pass, "0" is dropped
                    // without notice.
                    if (msg_code.contains("1")) {
                        Gson gson = new Gson();
                        HomeIndexDataBean homeIndexDataBean = gson.fromJson(data.toString(), HomeIndexDataBean.class);
                        fragment.showIndexData(homeIndexDataBean);

                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }

    /**
     * 首页推荐专题
     */
    public void readRecommendActivities() {
        String url = APPConfig.getBaseRequest("Home", "api.Activity", "cateActList");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    Log.i("1111111111", data.toString().toString());
                    Type type = new TypeToken<ArrayList<ThematicActivitiesBeen>>() {}.getType();
                    // The TypeToken lets Gson build the list of ThematicActivitiesBeen directly,
                    // with no msg_code check.
                    List<ThematicActivitiesBeen> activitiesBeens = new Gson().fromJson(data.toString(), type);
                    // 更新推荐专题数据
                    fragment.ActivitiesUpdata(activitiesBeens);
                    Log.e(TAG, "onRequestSuccess: " + data.toString());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) ToastUtils.showNormalMessage(msg);
            }
        }, this);
    }

    /**
     * 首页推荐
     */
    public void readRecommendData(int pageType) {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "indexGoods2");
        // The page number is read from the fragment at call time. put replaces earlier values for
        // "p" and "type", so a "p" of "1" left by readRecommendSeckill is overwritten here.
        requestMap.put("p", String.valueOf(fragment.getPageIndex()));
        requestMap.put("type","hot");
        // Both callbacks call hideLoading before anything else, so the indicator ends on success,
        // failure, or when the view is no longer attached.
        fragment.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    data.toString();
                    if (msg_code.contains("1")) {

                        // Parsed with the shared gson field into the page model the fragment
                        // appends or shows.
                        IconNewGoodsBean beanGoods =
                                gson.fromJson(data.toString(), IconNewGoodsBean.class);
                        fragment.HomePageUpDatahomePageData(beanGoods);

                    }

                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                if (msg != null) ToastUtils.showNormalMessage(msg);
            }
        }, this);
    }

    /**
     * 首页秒杀
     */
    public void readRecommendSeckill() {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getFlashSalesGoodsList");
        // The page is fixed at 1, replacing whatever page index readRecommendData left in the
        // shared map.
        requestMap.put("p", "1");
        fragment.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    data.toString();

                    // There is no msg_code check here; any non-null payload is treated as
                    // flash-sale data.
                    SeckillData bean =
                            gson.fromJson(data.toString(), SeckillData.class);
                    fragment.UpdataSeckill(bean);

                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                if (msg != null) ToastUtils.showNormalMessage(msg);
            }
        }, this);
    }


    /**
     * 获取代理入驻地址
     */
    public void readRecommendAgent() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "getAgentUrl");
        // showFragment is called before the request, and both callbacks then call hideLoading.
        fragment.showFragment();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    // The payload is parsed with fastjson, and SVIP runs only when the object has
                    // a "url" key; without it the fragment is left as is.
                    JSONObject jsonObject = JSON.parseObject(data.toString());
                    if (jsonObject.containsKey("url")) {
                        String urll = jsonObject.getString("url");
                        fragment.SVIP(urll);
                    }

                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                // This failure path uses the fragment's own toast, not ToastUtils.
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }


    /**
     * 查询是否新用户
     */
    public void readCheckIsNew() {
        String url = APPConfig.getBaseRequest("Home", "api.Login", "checkIsNew");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    // An exact text comparison: only a payload whose string form is "1" marks a
                    // new user; "0", "true" or " 1" do nothing.
                    if (data.toString().equals("1")) {

                        fragment.upDataCheckIsNew();
                    }

                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * 获取首页公告数据
     */
    public void readAnnounce() {
        String url = APPConfig.getBaseRequest("Home", "api.Message", "announce");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {

                    // fastjson binds the payload straight to Announce without checking msg_code.
                    Announce bean = JSONObject.parseObject(data.toString(), Announce.class);
                    fragment.upDataAnnounce(bean);
                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) fragment.showFailedToast(msg);

            }
        }, this);
    }

    /**
     * 查询登录收益数据
     */

    public void readCheckLoginProfit() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "checkLoginProfit");
        // A fresh empty HashMap is sent instead of requestMap, so leftover keys such as
        // position_id, p or type never reach this endpoint.
        MAFMobileRequest.postJsonRequest(url, new HashMap<>(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    CheckLoginProfit checkLoginProfit = JSONObject.parseObject(data.toString(), CheckLoginProfit.class);
                    fragment.upDateCheckLoginProfit(checkLoginProfit);
                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {

                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }
    /**
     * 获取首页未读消息数量
     */
    public void readRecommenMessageNum() {
        String url = APPConfig.getBaseRequest("Home", "api.Message", "messageNum");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {

                    // Parsed with fastjson and forwarded without a msg_code check.
                    MessageNum messageNum = JSONObject.parseObject(data.toString(), MessageNum.class);
                    fragment.UpDataMessageNum(messageNum);

                }

            }

        }, new OnRequestFailListener() {
            // Failure is ignored; the fragment's unread count is not touched.
            @Override
            public void onReqeustFail(int code, String msg) {

            }
        }, this);
    }

    /**
     * 弹出广告
     */
    public void readAdvertisingBanner() {
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "popup");
        // Clearing removes keys left by other methods (position_id, p, type), so the popup request
        // goes out with an empty map.
        requestMap.clear();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    if (msg_code.contains("1")) {
                        HomePopupListBean homePopupListBean = new Gson().fromJson(data.toString(), HomePopupListBean.class);
                        // Only the popup list inside the parsed bean is passed on, not the whole
                        // bean.
                        fragment.AdvertisingBannerUpdate(homePopupListBean.getPopup_list());
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) ToastUtils.showNormalMessage(msg);

            }
        }, this);
    }

    /**
     * Nothing is released here; the fragment reference stays set.
     */
    @Override
    public void persenterDestory() {

    }

    /**
     * 查询新人收益优惠券
     */
    public void getNewProfit() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "getNewProfit");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    NewProfit newProfit = new Gson().fromJson(data.toString(), NewProfit.class);
                    // Coupons are forwarded only when state is exactly 1; any other state drops
                    // the response.
                    if (newProfit.getState()==1){
                        fragment.getnewProfit(newProfit.getCoupon_list());
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {

            }
        }, this);
    }

    /**
     * 首页文章弹窗获取
     */
    public void getUserArticlePopup() {
        String url = APPConfig.getBaseRequest("Home", "api.Article", "userArticlePopup");
        // Cleared for the same reason as in readAdvertisingBanner, so this request carries no
        // parameters left over from other calls.
        requestMap.clear();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    // The same digit test on msg_code as the banner request decides whether the
                    // article popup is shown.
                    if (msg_code.contains("1")) {
                        HomeArticlePopupBean bean = new Gson().fromJson(data.toString(), HomeArticlePopupBean.class);
                        fragment.showArticlePop(bean);
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) ToastUtils.showNormalMessage(msg);

            }
        }, this);
    }
}

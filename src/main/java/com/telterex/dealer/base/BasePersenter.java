/*
 * Base presenter for a view of type V: it holds the view weakly, tracks every network request it
 * starts, and offers shared calls for goods, cart, SMS codes, ads, articles, image upload and user
 * info, plus toast and clipboard helpers. attachView must run first, because it creates the
 * disposable container and the shared requestMap, stores the view and only then calls
 * persenterStart. Each request passes this presenter as its OnDisposablesListener, so its
 * Disposable lands in compositeDisposables, and detachView disposes them all after
 * persenterDestory. Success callbacks mostly act only while isViewAttached holds, and many just
 * hand the result to listeners supplied by the caller. The clipboard path runs copydata, then
 * checkGoodsPassword, which ends in a toast or a CommandDailog.
 */
package com.telterex.dealer.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gxx.pushlibrary.rom.jiguang.JPushInit;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.Command;
import com.telterex.dealer.model.UserInformation;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.dialog.CommandDailog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

/**
 * V is the view type; subclasses supply persenterStart and persenterDestory as the attach and
 * detach hooks, and call the request helpers while attached.
 */
public abstract class BasePersenter<V> implements OnDisposablesListener {


    /**
     * 请求的Disposable集合
     */
    public CompositeDisposable compositeDisposables;

    /**
     * view层
     */
    public WeakReference<V> tWeakReference;

    /**
     * 请求参数的Map集合
     */
    public Map<String, String> requestMap;

    /**
     * 绑定view，
     *
     * @param view View
     */
    public void attachView(V view) {
        // A new container on every attach, because detachView nulls the old one; while it is null,
        // onDisposable drops whatever it receives.
        compositeDisposables = new CompositeDisposable();
        // Shared parameter map used by readRecommendAgent, checkGoodsPassword and the
        // listener-free readInformation; detachView clears and nulls it, so those methods need an
        // attached presenter.
        requestMap = new HashMap<>();
        // A null view keeps any earlier reference, and persenterStart then gets whatever
        // getAttachView returns, possibly null.
        if (view != null) {
            tWeakReference = new WeakReference<V>(view);
        }
        // Runs last, so the hook already sees the new container, the map and the stored view.
        persenterStart(getAttachView());
    }

    /**
     * 获取View层
     *
     * @return
     */
    protected V getAttachView() {
        // Also caches the dereferenced view in attachedView; returns null when nothing was
        // attached, after detachView, or once the view has been garbage collected.
        if (tWeakReference != null) {
            attachedView = tWeakReference.get();
            return attachedView;
        }
        return null;
    }

    /**
     * 最近一次获取到的view
     */
    private V attachedView;

    /**
     * view层是不是存在
     *
     * @return
     */
    public boolean isViewAttached() {
        // Request callbacks check this so they skip UI work once the view is detached or
        // collected; it does not update attachedView.
        return tWeakReference != null && tWeakReference.get() != null;
    }

    /**
     * 获取对应的Disposable对象
     *
     * @param disposable
     */
    @Override
    public void onDisposable(Disposable disposable) {
        // Every request started with this presenter as listener delivers its Disposable here; a
        // null disposable, or one that arrives after detachView, is not tracked.
        if (compositeDisposables != null && disposable != null) {
            compositeDisposables.add(disposable);
        }
    }

    /**
     * 解绑View
     */
    public void detachView() {
        if (tWeakReference != null) {
            tWeakReference.clear();
            // clear() makes get() return null, so this line also drops the strong reference cached
            // in attachedView.
            attachedView = tWeakReference.get();
            tWeakReference = null;
        }
        // The shared map is emptied and released; methods that write into it need a new attachView
        // before they are called again.
        requestMap.clear();
        requestMap = null;
        // The subclass teardown runs before the pending requests are disposed.
        persenterDestory();
        if (compositeDisposables != null) {
            // clear() disposes every Disposable added through onDisposable; the container is then
            // dropped and rebuilt on the next attachView.
            compositeDisposables.clear();
            compositeDisposables = null;
        }
    }

    /**
     * view与presenter绑定，presenter相关执行
     */
    public abstract void persenterStart(V view);

    /**
     * view与presenter解绑时执行
     */
    public abstract void persenterDestory();

    /**
     * 提示框 ， 成功
     *
     * @param msg
     */
    public void SuccessToast(String msg, Context context) {
        // Success icon; FailedToast uses the fail icon and showXToast passes 0 for a toast with no
        // image.
        ToastUtils.createToast(context, msg, R.drawable.success);
    }

    /**
     * 提示框， 失败
     *
     * @param msg
     */
    public void FailedToast(String msg, Context context) {
        ToastUtils.createToast(context, msg, R.drawable.fail);
    }

    /**
     * 提示框  无图片
     *
     * @param msg
     */
    public void showXToast(String msg, Context context) {
        ToastUtils.createToast(context, msg, 0);
    }


    /**
     * 极光推送别名和标签
     */
    public void JiguangSetUp(String id, List<String> jPushTags) {
        // Copying into a HashSet removes duplicate tags, because setTags takes a Set; a null list
        // throws NullPointerException here.
        Set<String> tag = new HashSet<>(jPushTags);
        // Built on the application instance, so it does not depend on the attached view or the
        // caller's context.
        JPushInit jPushInit = new JPushInit(BaseApplication.getInstance());
        //推送别名
        jPushInit.setAlias(id, 1);
        //推送标签
        jPushInit.setTags(1, tag);
    }

    /**
     * 首页  SVIP 专享的  设置接口
     */
    public void readRecommendAgent(Context context) {
        // Posts the shared requestMap with whatever entries it holds at that moment.
        String agentUrl = APPConfig.getBaseRequest("Home", "api.User", "getAgentUrl");
        MAFMobileRequest.postJsonRequest(agentUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    // The response text is parsed as a JSON object; only a url key opens the page,
                    // and any other reply is ignored.
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    if (jsonObject.containsKey("url")) {
                        String url = jsonObject.getString("url");
                        // The caller's context starts the web page, with a fixed title and the
                        // returned url passed as requestUrl.
                        Intent intent = new Intent(context, CommonTecentWebX5HtmlActivity.class);
                        intent.putExtra("title", "SVIP专享");
                        intent.putExtra("requestUrl", url);
                        context.startActivity(intent);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {

            }
        }, this);
    }

    /**
     * Android 获取剪切板上的数据
     * @param context
     */
    public void copydata(Context context) {
        // CLIPBOARD_SERVICE is the static Context constant, reached through the instance.
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

        // 剪贴板无数据
        if (!clipboard.hasPrimaryClip()) {
            return;
        }

        // 剪贴板中的数据类型不是纯文本
        if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only text/plain clips are examined; other clip types are left as they are.
            return;
        }

        ClipData clipData = clipboard.getPrimaryClip();
        // Only the first item of the clip is read.
        ClipData.Item item = clipData.getItemAt(0);
        //获取剪切板内容
        if (item.getText() != null && !item.getText().toString().equals("")) {
            // Text counts as a goods password when it contains the marker PMD_ anywhere, so "see
            // PMD_x1" qualifies and "x1" does not.
            if (item.getText().toString().contains("PMD_")) {
                // The check is sent first, then the clipboard is emptied, so the same text is not
                // picked up again the next time copydata runs.
                checkGoodsPassword(context, item.getText().toString());
                try {
                    // An empty plain-text clip replaces the old one; any exception from
                    // setPrimaryClip is swallowed, so a clipboard failure does not stop the
                    // caller.
                    ClipData clip = ClipData.newPlainText(null, null);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {

                }

            }
        }
    }


    /**
     * 剪贴板 面的数据匹配 是不是我的数据
     */
    public void checkGoodsPassword(Context context, String string) {
        String agentUrl = APPConfig.getBaseRequest("Home", "api.Goods", "checkGoodsPassword");
        // The password stays in the shared map after the call, until readInformation clears it or
        // detachView releases the map.
        requestMap.put("password", string);
        MAFMobileRequest.postJsonRequest(agentUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    // Gson maps the response onto Command; state 0 shows the server message as a
                    // plain toast, and any other state opens CommandDailog with the returned data.
                    Command command = new Gson().fromJson(response.toString(), Command.class);
                    if (command.getState() == 0) {
                        ToastUtils.createToast(context, command.getMsg(), 0);
                    } else {
                        CommandDailog commandDailog = new CommandDailog(context, command.getData());
                        commandDailog.show();
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {

            }
        }, this);
    }

    /**
     * 获取短信
     *
     * @param requestMap
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     */
    public void readRecommendgetSMS(Map<String, String> requestMap,
                                    OnRequestSuccessListener onRequestSuccessListener,
                                    OnRequestFailListener onRequestFailListener) {
        // The caller's success listener fires only for a non-null response while the view is
        // attached; failures are forwarded whatever the view state, and either listener may be
        // null.
        String getSMS = APPConfig.getBaseRequest("Home", "Api", "send_validate_code");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg,
                                         Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener)
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);
    }


    /**
     * 商品收藏
     *
     * @param requestMap
     */
    public void readRecommendCollection(Map<String, String> requestMap,
                                        Context context) {
        // Uses the caller's map, not the shared requestMap.
        String getSMS = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    // The success toast needs a requestCode that contains the character 1, so "1"
                    // and "10" pass while "0" and "200" show nothing.
                    if (requestCode.contains("1")) {
                        SuccessToast(errorMsg, context);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                // The fail toast shows even after the view has gone, because this path has no
                // isViewAttached check.
                FailedToast(errorMsg, context);
            }
        }, this);
    }

    /**
     * 商品取消收藏
     *
     * @param requestMap
     */
    public void readRecommendCancelCollection(Map<String, String> requestMap,
                                              Context context) {
        // Same handling as readRecommendCollection, against the collect_goods_new endpoint.
        String getSMS = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (requestCode.contains("1")) {
                        SuccessToast(errorMsg, context);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                FailedToast(errorMsg, context);
            }
        }, this);
    }

    /**
     * 商品取消收藏
     *
     * @param requestMap
     */
    public void readRecommendCancelCollection(Map<String, String> requestMap,
                                              OnRequestSuccessListener onRequestSuccessListener,
                                              OnRequestFailListener onRequestFailListener) {
        // Listener form of the call above; any non-null response reaches the listener while the
        // view is attached, without the requestCode check.
        String getSMS = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener)
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);
    }

    /**
     * 更改购车商品数量总数量
     *
     * @param requestMap
     */
    public void readRecommendAddCutToCart(Map<String, String> requestMap,
                                          Context context,
                                          OnRequestSuccessListener onRequestSuccessListener,
                                          OnRequestFailListener onRequestFailListener) {
        String getSMS = APPConfig.getBaseRequest("Home", "api.Cart", "changeNumNew");

        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && !isViewAttached()) {
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {

            }
        }, this);
    }


    /**
     * 添加商品到 购物车
     *
     * @param requestMap
     */
    public void readRecommendAddGoodsToCart(Map<String, String> requestMap,
                                            Context context) {
        // Same toast rules as readRecommendCollection, against the add-to-cart endpoint.
        String getSMS = APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                Log.i("1111111222", "" + response);
                if (null != response && isViewAttached()) {
                    if (requestCode.contains("1")) {
                        SuccessToast(errorMsg, context);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                FailedToast(errorMsg, context);
            }
        }, this);
    }

    /**
     * 添加商品到 购物车
     *
     * @param requestMap
     */
    public void readRecommendAddGoodsToCart(Map<String, String> requestMap,
                                            OnRequestSuccessListener onRequestSuccessListener,
                                            OnRequestFailListener onRequestFailListener) {
        // Unlike most listener forms, success reaches the listener only when requestCode contains
        // 1; other codes reach neither listener.
        String getSMS = APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart");
        MAFMobileRequest.postJsonRequest(getSMS, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (requestCode.contains("1")) {
                        if (null != onRequestSuccessListener)
                            onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);
    }


    /**
     * 商品详情底下的猜你喜欢
     *
     * @param paramsRequest
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     */
    public void readShoppingGuessLike(Map<String, String> paramsRequest,
                                      OnRequestSuccessListener onRequestSuccessListener,
                                      OnRequestFailListener onRequestFailListener) {
        String getRequest = APPConfig.getBaseRequest("Home", "api.Goods", "look_see");

        // Posts the caller's paramsRequest, so the shared requestMap is left alone.
        MAFMobileRequest.postJsonRequest(getRequest, paramsRequest, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String
                    errorMsg, Object response) {
                if (isViewAttached() && null != response) {
                    if (null != onRequestSuccessListener)
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);

    }

    /**
     * 查看有没有广告
     *
     * @param requestMap
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     */
    public void readRecommendAdvert(Map<String, String> requestMap,
                                    OnRequestSuccessListener onRequestSuccessListener,
                                    OnRequestFailListener onRequestFailListener) {
        String getRequest = APPConfig.getBaseRequest("Home", "api.Adv", "index");

        // Sent with getJsonMapUrlRequest instead of postJsonRequest; the forwarding rules are the
        // same as in readRecommendgetSMS.
        MAFMobileRequest.getJsonMapUrlRequest(getRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String
                    errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener)
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);

    }


    /**
     * 查看商品是否在我的收藏中
     *
     * @param requestMap
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     */
    public void readRecommendAjaxCollect(Map<String, String> requestMap,
                                         OnRequestSuccessListener onRequestSuccessListener,
                                         OnRequestFailListener onRequestFailListener) {
        String getRequest = APPConfig.getBaseRequest("Home", "api.User", "ajax_goods_collect");

        // Also sent through getJsonMapUrlRequest, with the same forwarding rules.
        MAFMobileRequest.getJsonMapUrlRequest(getRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String
                    errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener) {
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);

    }

    /**
     * 获取协议文章详情
     */
    public void readRecommendPopProtocol(Map<String, String> requestParams,
                                         OnRequestSuccessListener onRequestSuccessListener,
                                         OnRequestFailListener onRequestFailListener) {
        String getRequest = APPConfig.getBaseRequest("Home", "api.Article", "articleDetail");

        // Another getJsonMapUrlRequest call that forwards a non-null response while the view is
        // attached, and forwards failures unconditionally.
        MAFMobileRequest.getJsonMapUrlRequest(getRequest, requestParams, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String
                    errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener) {
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);

    }

    /**
     * 上传 图片到 服务器
     *
     * @param requestParams
     * @param filesPic
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     */
    public void readRecommendImageUp(Map<String, String> requestParams, MultipartBody.Part filesPic,
                                     OnRequestSuccessListener onRequestSuccessListener,
                                     OnRequestFailListener onRequestFailListener) {
        String getRequest = APPConfig.getBaseRequest("Home", "Uploadify", "imageUp");

        // Sends the multipart file part together with the text parameters through
        // postUploadImageRequest, with the same forwarding rules.
        MAFMobileRequest.postUploadImageRequest(getRequest, filesPic, requestParams, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String
                    errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (null != onRequestSuccessListener)
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                if (null != onRequestFailListener)
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
            }
        }, this);

    }


    /**
     * 首页 的  个人信息接口
     */
    public void readInformation(UpdateUserInformation updateListener) {
        // The cached login user is read before the request and updated in place when the response
        // arrives.
        LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        final String userInform = APPConfig.getBaseRequest("Home", "api.User", "userInfo");

        // Emptying the shared map means the user-info request carries no leftover entries, such as
        // a password from checkGoodsPassword.
        requestMap.clear();
        MAFMobileRequest.getJsonMapUrlRequest(userInform, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    // Only a requestCode that contains 1 is parsed; any other code reaches neither
                    // updateListener nor the stored user.
                    if (requestCode.contains("1")) {
                        UserInformation userInformation = new Gson().fromJson(
                                response.toString(), UserInformation.class);
                        UserInformation.User user = userInformation.getUser();
                        // A reply without a user object still notifies the listener, but leaves
                        // the stored login user as it was.
                        if (user == null) {
                            updateListener.Update();
                            return;
                        }
                        // Each listed server field is copied onto the existing bean, so fields not
                        // named here keep their cached values.
                        loginUser.setHas_pay_pwd(user.getHas_pay_pwd());
                        loginUser.setHead_pic(user.getHead_pic());
                        loginUser.setOpenid(user.getOpenid());
                        loginUser.setIs_app(user.getIs_app());
                        loginUser.setIs_not_show_jk(user.getIs_not_show_jk());
                        loginUser.setLevel_name(user.getLevel_name());
                        loginUser.setLevel(user.getLevel());
                        loginUser.setInvite_uid(user.getInvite_uid());
                        loginUser.setReal_name(user.getReal_name());
                        loginUser.setId_cart(user.getId_cart());
                        loginUser.setType(user.getType());
                        loginUser.setToken(user.getToken());
                        loginUser.setUser_name(user.getUser_name());
                        loginUser.setNickname(user.getNickname());
                        loginUser.setUser_id(user.getUser_id());
                        loginUser.setSex(user.getSex());
                        loginUser.setMobile(user.getMobile());
                        loginUser.setIs_lock(user.getIs_lock());
                        loginUser.setBirthday(user.getBirthday());
                        loginUser.setHide_id_cart(user.getHide_id_cart());
                        loginUser.setHide_mobile(user.getHide_mobile());
                        loginUser.setHide_real_name(user.getHide_real_name());
                        loginUser.setDistribute_grade(user.getDistribute_grade());
                        loginUser.setNeed_bind_phone(user.getNeed_bind_phone());
                        loginUser.setRecommend_setting(user.getRecommend_setting());
                        // Writes the updated bean back through the user config, so later reads of
                        // the login user see the new values.
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUser);
                        //JPush设置别名标签
                        if (user.getAction_after_update().getUpdate_jpush_tags() == 1) {
                            JiguangSetUp(user.getUser_id(), user.getJpush_tags());
                        }
                        // Called after the save and any push update, so the listener reads the
                        // fresh user data.
                        updateListener.Update();
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                // The error toast shows only when a message is present, and does not depend on the
                // view state.
                if (null != errorMsg) {
                    ToastUtils.showNormalMessage(errorMsg);
                }
            }
        }, this);
    }

    /**
     * 首页 的  个人信息接口
     */
    public void readInformation(Map<String, String> requestMap,
                                OnRequestSuccessListener onRequestSuccessListener,
                                OnRequestFailListener onRequestFailListener) {
        // Unlike the method above, this posts the caller's map and leaves the shared requestMap
        // untouched.
        LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        final String userInform = APPConfig.getBaseRequest("Home", "api.User", "userInfo");
        MAFMobileRequest.postJsonRequest(userInform, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String errorMsg, Object response) {
                if (null != response && isViewAttached()) {
                    if (requestCode.contains("1")) {
                        UserInformation userInformation = new Gson().fromJson(
                                response.toString(), UserInformation.class);
                        UserInformation.User user = userInformation.getUser();
                        // A null user skips the update, but the caller's listener below is still
                        // called.
                        if (user != null) {
                            loginUser.setHas_pay_pwd(user.getHas_pay_pwd());
                            loginUser.setHead_pic(user.getHead_pic());
                            loginUser.setOpenid(user.getOpenid());
                            loginUser.setIs_app(user.getIs_app());
                            loginUser.setIs_not_show_jk(user.getIs_not_show_jk());
                            loginUser.setLevel_name(user.getLevel_name());
                            loginUser.setLevel(user.getLevel());
                            loginUser.setInvite_uid(user.getInvite_uid());
                            loginUser.setReal_name(user.getReal_name());
                            loginUser.setId_cart(user.getId_cart());
                            loginUser.setType(user.getType());
                            loginUser.setToken(user.getToken());
                            loginUser.setUser_name(user.getUser_name());
                            loginUser.setNickname(user.getNickname());
                            loginUser.setUser_id(user.getUser_id());
                            loginUser.setSex(user.getSex());
                            loginUser.setMobile(user.getMobile());
                            loginUser.setIs_lock(user.getIs_lock());
                            loginUser.setBirthday(user.getBirthday());
                            loginUser.setHide_id_cart(user.getHide_id_cart());
                            loginUser.setHide_mobile(user.getHide_mobile());
                            loginUser.setHide_real_name(user.getHide_real_name());
                            loginUser.setDistribute_grade(user.getDistribute_grade());
                            loginUser.setNeed_bind_phone(user.getNeed_bind_phone());
                            loginUser.setRecommend_setting(user.getRecommend_setting());
                            // Saved through BaseApplication's user config, while the listener-free
                            // form saves through MAFApplication.
                            BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUser);
                        }

                        // Receives the raw response after any save, for every requestCode that
                        // contains 1.
                        onRequestSuccessListener.onRequestSuccess(requestCode, errorMsg, response);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int failCode, String errorMsg) {
                // A failure without a message is not passed on to the caller.
                if (null != errorMsg) {
                    onRequestFailListener.onReqeustFail(failCode, errorMsg);
                }
            }
        }, this);
    }


}

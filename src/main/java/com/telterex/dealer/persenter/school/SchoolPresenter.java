/*
 * Drives the school screens by turning each view request into one SchoolService call and sending
 * the result back to the SchoolView. Every method follows the same chain. The service observable
 * is mapped through ServerResultFunc and composed with RxHelper.rxSchedulerHelper(). It is then
 * subscribed with a MySubscriber whose onNext hands the bean to a matching show or callback method
 * on the view, and whose onError receives an ApiException. The presenter holds no state besides
 * the injected view and service, so calls may be made in any order and each subscription runs
 * independently of the others.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.base.MySubscriber;
import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.exception.ApiException;
import com.telterex.dealer.func.ServerResultFunc;
import com.telterex.dealer.helper.RxHelper;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;
import com.telterex.dealer.service.SchoolService;

import javax.inject.Inject;

/**
 * No subscription is stored, so nothing in this class cancels a request once it has been started.
 */
public class SchoolPresenter implements SchoolContract.SchoolPresenter {
    /**
     * Source of every observable this presenter subscribes to; each public method calls exactly
     * one of its methods.
     */
    private final SchoolService schoolService;
    /**
     * Receives every result and error; it is kept for the presenter's lifetime and called from
     * inside the anonymous subscribers.
     */
    private final SchoolContract.SchoolView mView;

    /**
     * Injected constructor used by SchoolPresenter_Factory; it only stores the two references and
     * starts no request.
     */
    @Inject
    public SchoolPresenter(SchoolContract.SchoolView mView, SchoolService schoolService) {
        this.mView = mView;
        this.schoolService = schoolService;
    }


    /**
     * 获取课堂
     *
     * @param pageIndex
     * @param pageSize
     */
    @Override
    public void getClassroomData(int pageIndex, int pageSize, String categoryId, String keyword, String order, String level) {
        // The six arguments reach the service unchanged and in the same order; a successful
        // response ends in showClassroom, an ApiException in onError with its code and message.
        schoolService.getClassroomData(pageIndex, pageSize, categoryId, keyword, order, level)
                .map(new ServerResultFunc<SchoolCurriculumBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolCurriculumBean>() {
                    // Errors reach the view as a code plus message pair taken from the
                    // ApiException, the same pattern every other method uses except checkArticle.
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolCurriculumBean bean) {
                        mView.showClassroom(bean);
                    }
                });
    }

    /**
     * 学术中心文章列表
     *
     * @param id
     * @param page
     */
    @Override
    public void getArticleList(int id, int page, String keyword, String str) {
        // id, page, keyword and str go to the service as given; the resulting SchoolArticleBean is
        // delivered to showSchoolArticle.
        schoolService.getArticleList(id, page, keyword, str)
                .map(new ServerResultFunc<SchoolArticleBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolArticleBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolArticleBean bean) {
                        mView.showSchoolArticle(bean);
                    }
                });

    }

    /**
     * 我的收藏文章列表
     *
     * @param id
     * @param page
     */
    @Override
    public void getMineArticleList(int id, int page, String str) {
        // Same chain for the favourites list, without a keyword argument; the MineArticleBean goes
        // to showMineArticle.
        schoolService.getMineArticleList(id, page, str)
                .map(new ServerResultFunc<MineArticleBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<MineArticleBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(MineArticleBean bean) {
                        mView.showMineArticle(bean);
                    }
                });
    }

    /**
     * 云学堂轮播图
     */

    @Override
    public void getBanner() {
        // Takes no arguments; the banner bean is forwarded to showBanner.
        schoolService.getBanner()
                .map(new ServerResultFunc<SchoolBannerBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolBannerBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolBannerBean bean) {
                        mView.showBanner(bean);
                    }
                });
    }

    /**
     * 云学堂导航栏
     */
    @Override
    public void getNav() {
        // Same shape as getBanner, but the navigation bean goes to showNav.
        schoolService.getNav()
                .map(new ServerResultFunc<SchoolNavBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolNavBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolNavBean bean) {
                        mView.showNav(bean);
                    }
                });

    }

    /**
     * @param str 模块
     */
    @Override
    public void getModel(String str) {
        // str is forwarded to the service's getModel, and the SchoolModelBean goes to
        // showSchoolModel.
        schoolService.getModel(str)
                .map(new ServerResultFunc<SchoolModelBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolModelBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolModelBean bean) {
                        mView.showSchoolModel(bean);
                    }
                });
    }

    /**
     * 验证权限
     */
    @Override
    public void checkModel(String str) {
        // Calls the service's checkModule and maps the response to Void, so only whether the check
        // succeeds matters, not any payload.
        schoolService.checkModule(str).map(new ServerResultFunc<Void>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<Void>() {
                    // On failure the view gets both onError and onCheckModePerSuccess with the
                    // error's code and message, so the permission callback fires whichever way the
                    // check ends.
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                        mView.onCheckModePerSuccess(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void s) {
                        // Success is reported with the fixed code 1 and an empty message, while
                        // failures pass the ApiException code through the same callback.
                        mView.onCheckModePerSuccess(1, "");
                    }
                });
    }

    /**
     * 验证下载
     *
     * @param str
     */
    @Override
    public void checkDownLoad(String str) {
        // Unlike checkModel, success carries no code: onCheckDownLoadSuccess takes no arguments,
        // and a failure only goes through onError.
        schoolService.checkDownload(str).map(new ServerResultFunc<Void>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<Void>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void s) {
                        mView.onCheckDownLoadSuccess();
                    }
                });
    }

    /**
     * 验证权限
     *
     * @param str
     */
    @Override
    public void checkArticle(String str) {
        schoolService.checkArticle(str).map(new ServerResultFunc<Void>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<Void>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Failures skip onError entirely and go only to onCheckArticleSuccess with
                        // the exception's code and message, so both outcomes arrive through this
                        // one callback.
                        mView.onCheckArticleSuccess(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void s) {
                        // Success uses the same fixed code 1 and empty message as checkModel.
                        mView.onCheckArticleSuccess(1, "");
                    }
                });
    }

    /**
     * 云学堂Tips
     */

    @Override
    public void getTips() {
        // The tips bean is forwarded to showTips.
        schoolService.getTips()
                .map(new ServerResultFunc<SchoolTipsBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolTipsBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolTipsBean bean) {
                        mView.showTips(bean);
                    }
                });
    }

    /**
     * 云学堂热搜关键字
     */

    @Override
    public void getHotKeyword() {
        // Hot search keywords go to showHotKeyword.
        schoolService.getHotKeyword()
                .map(new ServerResultFunc<SchoolHotKeywordBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolHotKeywordBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolHotKeywordBean bean) {
                        mView.showHotKeyword(bean);
                    }
                });
    }

    /**
     * 获取课程分类
     */

    @Override
    public void getSchoolCate() {
        // The course category bean goes to showSchoolCateBean.
        schoolService.getSchoolCate()
                .map(new ServerResultFunc<SchoolCateBean>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolCateBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolCateBean bean) {
                        mView.showSchoolCateBean(bean);
                    }
                });
    }


}

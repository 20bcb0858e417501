/*
 * Serves the school article view. Each method starts one SchoolService request, maps the server
 * result to a bean, applies RxHelper's schedulers and subscribes with a MySubscriber. A success
 * goes to a view method specific to that request, while every failure goes to the single
 * mView.onError with the ApiException's code and message. The view and service are injected
 * through the constructor and never reassigned, and this class keeps none of the subscriptions it
 * starts.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.base.MySubscriber;
import com.telterex.dealer.constract.SchoolArticleContract;
import com.telterex.dealer.exception.ApiException;
import com.telterex.dealer.func.ServerResultFunc;
import com.telterex.dealer.helper.RxHelper;
import com.telterex.dealer.model.LearnArticleResultBean;
import com.telterex.dealer.model.SchoolArticleDetailBean;
import com.telterex.dealer.model.SchoolArticleShareBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.service.SchoolService;

import javax.inject.Inject;

public class SchoolArticlePresenter implements SchoolArticleContract.SchoolArticlePresenter {

    private final SchoolArticleContract.SchoolArticleView mView;
    private final SchoolService schoolService;

    /**
     * Built by SchoolArticlePresenter_Factory, which supplies the view and the service from its
     * providers.
     */
    @Inject
    public SchoolArticlePresenter(SchoolArticleContract.SchoolArticleView view,
                                  SchoolService schoolService) {
        mView = view;
        this.schoolService = schoolService;
    }


    @Override
    public void getArticleDetail(String id) {
        // ServerResultFunc maps the service's response into SchoolArticleDetailBean, the type
        // inferred from the subscriber below; compose then applies RxHelper's schedulers before
        // subscribe starts the call.
        schoolService.getArticleDetail(id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolArticleDetailBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolArticleDetailBean bean) {
                        mView.showArticleDetail(bean);
                    }
                });
    }

    /**
     * Same request and view callback as SchoolExchangePresenter.getExchangeGoodsInfo; page and
     * pageSize go straight to the service without checks.
     */
    @Override
    public void getExchangeGoodsInfo(int page, int pageSize) {
        schoolService.getExchangeGoods(page, pageSize)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolExchangeGoodsBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolExchangeGoodsBean bean) {
                        mView.showGoodsData(bean);
                    }
                });
    }

    /**
     * Sends the learn request for the article id, and the returned LearnArticleResultBean goes to
     * onLearnArticleResult.
     */
    @Override
    public void learnArticle(String id) {
        schoolService.learnArticle(id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<LearnArticleResultBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(LearnArticleResultBean bean) {
                        mView.onLearnArticleResult(bean);
                    }
                });
    }

    /**
     * The share data for the article id goes to showShareData; errors share mView.onError like
     * every other request here.
     */
    @Override
    public void getShareInfo(String id) {
        schoolService.getShareInfo(id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolArticleShareBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolArticleShareBean bean) {
                        mView.showShareData(bean);
                    }
                });
    }
}

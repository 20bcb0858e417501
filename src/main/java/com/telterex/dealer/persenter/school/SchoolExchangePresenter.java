/*
 * Backs the school exchange view with SchoolService. It lists exchange goods and past exchange
 * records, loads one goods detail by id and sku_id, creates an order and commits it. Each method
 * builds the same chain: ServerResultFunc maps the service observable into the subscriber's bean
 * type, RxHelper.rxSchedulerHelper is applied, and a MySubscriber's onNext calls one view method.
 * All failures reach mView.onError with the ApiException's code and message. The view and service
 * come from the constructor, injected through SchoolExchangePresenter_Factory.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.base.MySubscriber;
import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.exception.ApiException;
import com.telterex.dealer.func.ServerResultFunc;
import com.telterex.dealer.helper.RxHelper;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.service.SchoolService;

import javax.inject.Inject;

public class SchoolExchangePresenter implements SchoolExchangeContract.SchoolExchangePresenter {

    private final SchoolExchangeContract.SchoolExchangeView mView;
    private final SchoolService schoolService;

    @Inject
    public SchoolExchangePresenter(SchoolExchangeContract.SchoolExchangeView view,
                                   SchoolService schoolService) {
        mView = view;
        this.schoolService = schoolService;
    }


    /**
     * page and pageSize reach the service unchanged, and results land in showGoodsData, the same
     * view method SchoolArticlePresenter uses.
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
     * Takes no parameters, so the service call alone decides which records come back.
     */
    @Override
    public void getExchangeRecord() {
        schoolService.getExchangeRecord()
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolExchangeRecordBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolExchangeRecordBean bean) {
                        mView.showExchangeRecord(bean);
                    }
                });
    }


    /**
     * id and sku_id are forwarded as given, and the resulting SchoolExchangeGoodsDetailBean goes
     * to showGoodsDetail.
     */
    @Override
    public void getExchangeGoodsDetail(String id, String sku_id) {
        schoolService.getExchangeGoodsDetail(id, sku_id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<SchoolExchangeGoodsDetailBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(SchoolExchangeGoodsDetailBean bean) {
                        mView.showGoodsDetail(bean);
                    }
                });
    }


    /**
     * num travels as a String and is not parsed or range-checked here; the ExchangeOrderInfoBean
     * from the server goes to showCommitOrderInfo.
     */
    @Override
    public void createOrder(String id, String sku_id, String num, String address_id) {
        schoolService.createOrder(id, sku_id, num, address_id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<ExchangeOrderInfoBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(ExchangeOrderInfoBean bean) {
                        mView.showCommitOrderInfo(bean);
                    }
                });
    }

    /**
     * Forwards order_sn, address_id, pay_type, user_remark and user_coupon_id as the given
     * strings; nothing here validates them before the request.
     */
    @Override
    public void commitOrder(String order_sn, String address_id, String pay_type, String user_remark, String user_coupon_id) {
        schoolService.commitOrder(order_sn, address_id, pay_type, user_remark, user_coupon_id)
                .map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<Void>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void result) {
                        mView.onCommitSuccess();
                    }
                });
    }
}

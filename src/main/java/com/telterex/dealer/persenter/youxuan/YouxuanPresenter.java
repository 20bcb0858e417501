/*
 * Dagger-built presenter for the Youxuan screen that fetches categories, the Youxuan goods list,
 * goods by category and new goods from SchoolService, and passes each result to the matching view
 * method. Every call follows the same chain: the service observable is mapped by ServerResultFunc,
 * transformed by RxHelper.rxSchedulerHelper and subscribed with a MySubscriber. Errors arrive as
 * ApiException and are forwarded to mView.onError with their code and message, while each emitted
 * bean goes to one show method. The view and the service are fixed at construction, and the
 * presenter holds no other state.
 */
package com.telterex.dealer.persenter.youxuan;

import com.telterex.dealer.base.MySubscriber;
import com.telterex.dealer.constract.YouxuanContract;
import com.telterex.dealer.exception.ApiException;
import com.telterex.dealer.func.ServerResultFunc;
import com.telterex.dealer.helper.RxHelper;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.YouxuanCateBean;
import com.telterex.dealer.model.YouxuanGoodsBean;
import com.telterex.dealer.service.SchoolService;

import javax.inject.Inject;

public class YouxuanPresenter implements YouxuanContract.YouxuanPresenter {

    private final YouxuanContract.YouxuanView mView;
    private final SchoolService schoolService;

    /**
     * The generated YouxuanPresenter_Factory calls this constructor and supplies both arguments
     * from its providers.
     */
    @Inject
    public YouxuanPresenter(YouxuanContract.YouxuanView view, SchoolService schoolService) {

        this.mView = view;
        this.schoolService = schoolService;
    }

    @Override
    public void getcate(String cate_id) {

        // ServerResultFunc is applied before the RxHelper transform, so the subscriber receives
        // its output typed as YouxuanCateBean.
        schoolService.getCate(cate_id).map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<YouxuanCateBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(YouxuanCateBean youxuanCateBean) {
                        mView.showYouxuanCate(youxuanCateBean);
                    }
                });
    }

    @Override
    public void getYouxuanGoods() {

        schoolService.getYouxuanGoods().map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<YouxuanGoodsBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(YouxuanGoodsBean youxuanGoodsBean) {
                        mView.showYouxuanGoods(youxuanGoodsBean);
                    }
                });
    }

    @Override
    public void getCateGoods(int page, String cate) {

        // The page and category go straight to getIconGoods, and the results are shown with
        // showIconGoods.
        schoolService.getIconGoods(page,cate).map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<IconGoodsBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(IconGoodsBean iconGoodsBean) {
                        mView.showIconGoods(iconGoodsBean);
                    }
                });
    }

    @Override
    public void getNewGoods(int page, String cate) {

        // Works like getCateGoods but calls getIconNewGoods and sends the results to
        // showNewIconGoods.
        schoolService.getIconNewGoods(page,cate).map(new ServerResultFunc<>())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new MySubscriber<IconNewGoodsBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.onError(ex.getCode(), ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(IconNewGoodsBean iconNewGoodsBean) {
                        mView.showNewIconGoods(iconNewGoodsBean);
                    }
                });
    }
}

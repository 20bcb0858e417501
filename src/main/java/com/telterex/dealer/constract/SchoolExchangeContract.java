/*
 * Pairs a view interface, extending BaseView, that receives goods lists, exchange records, goods
 * detail and order info beans plus a commit signal, with a presenter interface for those requests.
 */
package com.telterex.dealer.constract;

import com.telterex.dealer.base.BaseView;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;

public interface SchoolExchangeContract {
    interface SchoolExchangeView extends BaseView {
        void showGoodsData(SchoolExchangeGoodsBean result);

        void showExchangeRecord(SchoolExchangeRecordBean result);

        void showGoodsDetail(SchoolExchangeGoodsDetailBean result);

        void showCommitOrderInfo(ExchangeOrderInfoBean result);

        void onCommitSuccess();
    }

    interface SchoolExchangePresenter {
        void getExchangeGoodsInfo(int page, int rows);

        void getExchangeRecord();

        void getExchangeGoodsDetail(String goodsid, String skuid);

        /**
         * Every argument is a String, including the goods count, so numeric values must be
         * converted before the call.
         */
        void createOrder(String goodid, String goodscount, String goodsskuid, String address_id);

        /**
         * Takes an orderid, unlike createOrder; onCommitSuccess carries no data.
         */
        void commitOrder(String linkname, String mobile, String address, String beizhu, String orderid);
    }
}

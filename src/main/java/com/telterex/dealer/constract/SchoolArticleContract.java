/*
 * Pairs a view interface, extending BaseView, whose callbacks receive article detail, share,
 * learn-result and goods beans, with a presenter interface taking an article id string or page
 * numbers.
 */
package com.telterex.dealer.constract;

import com.telterex.dealer.base.BaseView;
import com.telterex.dealer.model.LearnArticleResultBean;
import com.telterex.dealer.model.SchoolArticleDetailBean;
import com.telterex.dealer.model.SchoolArticleShareBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;

public interface SchoolArticleContract {
    interface SchoolArticleView extends BaseView {

        void showArticleDetail(SchoolArticleDetailBean bean);

        void showShareData(SchoolArticleShareBean result);

        void onLearnArticleResult(LearnArticleResultBean result);

        void showGoodsData(SchoolExchangeGoodsBean result);
    }

    interface SchoolArticlePresenter {
        void getArticleDetail(String articleid);

        void getShareInfo(String articleid);

        void learnArticle(String articleid);

        /**
         * Same shape and bean type as the exchange contract's goods request, paged by number and
         * size.
         */
        void getExchangeGoodsInfo(int pageNo, int pageSize);
    }
}

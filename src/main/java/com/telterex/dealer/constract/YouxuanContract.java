/*
 * Pairs a view interface, extending BaseView, that receives category, goods, icon goods and new
 * icon goods beans with a presenter interface whose requests take a pageType string.
 */
package com.telterex.dealer.constract;

import com.telterex.dealer.base.BaseView;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.YouxuanCateBean;
import com.telterex.dealer.model.YouxuanGoodsBean;

public interface YouxuanContract {
    interface YouxuanView extends BaseView {
        void showYouxuanCate(YouxuanCateBean bean);

        void showYouxuanGoods(YouxuanGoodsBean bean);

        void showIconGoods(IconGoodsBean bean);

        void showNewIconGoods(IconNewGoodsBean bean);
    }

    interface YouxuanPresenter {
        void getYouxuanGoods();

        void getcate(String pageType);

        /**
         * cateId is an int here while pageType stays a string.
         */
        void getCateGoods(int cateId, String pageType);

        void getNewGoods(int pageNo, String pageType);
    }
}

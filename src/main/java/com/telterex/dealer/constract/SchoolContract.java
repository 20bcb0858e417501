/*
 * Pairs a view interface, extending BaseView, whose callbacks take one school bean each or an id
 * and type, with a presenter interface of list, banner, navigation, keyword and check requests
 * taking string filters and paging numbers.
 */
package com.telterex.dealer.constract;

import com.telterex.dealer.base.BaseView;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;

public interface SchoolContract {
    interface SchoolView extends BaseView {

        void showTips(SchoolTipsBean bean);

        void showSchoolModel(SchoolModelBean bean);

        void showSchoolArticle(SchoolArticleBean bean);

        void showBanner(SchoolBannerBean bean);

        /**
         * The id arrives here as an int although checkModel takes it as a String;
         * onCheckArticleSuccess has the same shape.
         */
        void onCheckModePerSuccess(int id, String type);

        void onCheckDownLoadSuccess();

        void showNav(SchoolNavBean bean);

        void showSchoolCateBean(SchoolCateBean bean);

        void showMineArticle(MineArticleBean bean);

        void showHotKeyword(SchoolHotKeywordBean bean);

        void showClassroom(SchoolCurriculumBean bean);

        void onCheckArticleSuccess(int id, String type);
    }

    interface SchoolPresenter {


        void getTips();

        void getModel(String cate);

        /**
         * page and rows are ints while keyword and cate_id are strings, so numeric category ids
         * must be passed as text.
         */
        void getArticleList(int page, int rows, String keyword, String cate_id);

        void getBanner();

        void checkModel(String id);

        void checkDownLoad(String mode_url);

        void getNav();

        void getSchoolCate();

        void getMineArticleList(int page, int rows, String key);

        void getHotKeyword();

        /**
         * Takes six filters; the three cate strings are passed separately beside the keyword.
         */
        void getClassroomData(int page, int rows, String key, String cate_id, String cate_hand, String cate_title);

        void checkArticle(String a_id);
    }
}

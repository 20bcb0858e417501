/*
 * Lists help articles, optionally narrowed by the cate_id extra, in a RecyclerView backed by the
 * list field. The adapter wraps that same list, so UpDateReadRecommend replaces its contents in
 * place and then notifies the adapter. Tapping an article opens CommonTecentWebX5HtmlActivity with
 * the article URL and this page's title.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.ArticleListAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Article;
import com.telterex.dealer.persenter.personalcenter.ArticleListPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助文章列表（extras cate_id、title，可为空），点击文章打开网页
 */
public class ArticleListActivity extends BaseActivity<ArticleListActivity, ArticleListPersenter> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ArticleListPersenter mpersenter;
    /**
     * Shared with the adapter. It must be changed in place, never reassigned, or the adapter keeps
     * showing the old list.
     */
    List<Article.ListBean> list = new ArrayList<>();
    ArticleListAdapter adapter;
    String cate_id, title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cate_id = bundle.getString("cate_id");
            title = bundle.getString("title");
        }
        init();
        // An absent or empty title falls back to the help-centre heading, and the same fallback is
        // passed on to the web page.
        setTitleHeader(StringUtils.isEmpty(title) ? "帮助中心" : title);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ArticleListPersenter createPresenter() {
        mpersenter = new ArticleListPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void initView() {
        adapter = new ArticleListAdapter(R.layout.item_article_list, list);
        adapter.setOnItemClickListener(new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void Click(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("title", StringUtils.isEmpty(title) ? "帮助中心" : title);
                bundle.putString("requestUrl", url);
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Without a cate_id the key is left out of requestMap entirely rather than sent empty.
        if (!StringUtils.isEmpty(cate_id)) {
            mpersenter.requestMap.put("cate_id", cate_id);
        }
        mpersenter.readRecommendArticleList();
    }

    public void UpDateReadRecommend(Article article) {
        list.clear();
        // A null article list leaves the screen empty instead of throwing.
        if (article.getList() != null) {
            list.addAll(article.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}

/*
 * Shows article titles and, when an ll_title row is tapped, passes that article's url string to
 * the OnItemClickListener, which must be set beforehand. Opening the url is left entirely to the
 * listener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Article;

import java.util.List;

/**
 * 文章
 */
public class ArticleListAdapter extends BaseQuickAdapter<Article.ListBean, BaseViewHolder> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    ArticleListAdapter.OnItemClickListener onItemClickListener;



    public ArticleListAdapter(int layoutResId, @Nullable List<Article.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final Article.ListBean item) {
        LinearLayout linearLayout=holder.getView(R.id.ll_title);
        holder.setText(R.id.title,item.getTitle());
        // Only the ll_title layout carries the click, not the whole item view. Rebinding replaces
        // the handler so it sends the current item's url.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.Click(item.getArticle_url());
            }
        });
    }


    public interface OnItemClickListener {
        void Click(String url);

    }

}

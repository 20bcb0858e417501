// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview), not served by any registry: only the members this app calls.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One banner page; bindData shows the item at position of pageSize items. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);
}

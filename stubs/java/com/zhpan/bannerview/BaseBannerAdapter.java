// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview), not served by any registry: only the members this app calls.
package com.zhpan.bannerview;

import android.view.View;

/**
 * Makes and binds banner pages: getLayoutId(viewType) is inflated, createViewHolder wraps it,
 * onBind shows one item (position of pageSize).
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}

// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One banner page. The constructor calls initView(itemView) to find the page's views; updateUI
 * shows one data item.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}

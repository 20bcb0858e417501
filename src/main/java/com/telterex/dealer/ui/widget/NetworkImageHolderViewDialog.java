package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.telterex.dealer.R;

/**
 * Page of the advertising dialog's ConvenientBanner: shows one advert image loaded from its URL.
 * The page layout (item_convenbanner_dialog) holds the ImageView iv_item_convenbanner.
 */
public class NetworkImageHolderViewDialog extends Holder<String> {

    private final Context context;
    private ImageView imageView;

    public NetworkImageHolderViewDialog(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_item_convenbanner);
    }

    @Override
    public void updateUI(String url) {
        Glide.with(context).load(url).into(imageView);
    }
}

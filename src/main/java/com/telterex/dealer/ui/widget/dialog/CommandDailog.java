/*
 * Shows a product that another user shared, taken from one CommerCial. It displays the product
 * image, the price with an optional integral part, the product name, and the sharer's name and
 * round avatar. The view button opens GoodsDetailsActivity with the goods and item ids. The close
 * icon dismisses the dialog. Every field is read in onCreate, so commerCial, its goods and its
 * user must be non-null by then.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.glidetransform.CornerTransform;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

public class CommandDailog extends Dialog {

    private ImageView image;
    private TextView tv_price;
    private TextView tv_goods_name;
    private ImageView image_touxiang;
    private TextView tv_user_name;
    private TextView tv_chakan;
    private ImageView iv_close;
    /**
     * Supplies every value shown; it is set once in the constructor.
     */
    private CommerCial commerCial;

    public CommandDailog(Context context, CommerCial commerCial) {
        super(context,R.style.CommonDialog);
        this.commerCial=commerCial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.command_dailog);
        // Only the close icon dismisses the dialog; back and outside touches do nothing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        image = (ImageView) findViewById(R.id.image);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        image_touxiang = (ImageView) findViewById(R.id.image_touxiang);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_chakan = (TextView) findViewById(R.id.tv_chakan);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        CornerTransform transformation = new CornerTransform(getContext(), 8);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // Loads the goods image as a bitmap through the shared loader, using the corner transform
        // set up above.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(getContext()),image,commerCial.getGoods().getOriginal_img_new(),transformation);

        // The integral is appended only when it is non-empty and not "0": "￥99+20积分", or "￥99"
        // with integral "0".
        tv_price.setText("￥"+commerCial.getGoods().getExchange_price()+(!TextUtils.isEmpty(commerCial.getGoods().getExchange_integral())&&!commerCial.getGoods().getExchange_integral().equals("0")?
                "+"+commerCial.getGoods().getExchange_integral()+"积分":""));

        // The goods name is shown as given, with no fallback for an empty value.
        tv_goods_name.setText(commerCial.getGoods().getGoods_name());

        // Wraps the sharer's name as 来自…的分享.
        tv_user_name.setText("来自"+commerCial.getUser().getUser_name()+"的分享");

        // The avatar goes through GlideCircleTransform, so it is drawn round.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(getContext()),image_touxiang,commerCial.getUser().getHead_pic(),new GlideCircleTransform());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Opens goods details without dismissing the dialog.
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("GOODS_ID", commerCial.getGoods().getGoods_id());
                // Appending "" turns the item id into a String extra whatever its type, so 15 is
                // sent as "15".
                intent.putExtra("ITEM_ID", commerCial.getGoods().getItem_id() + "");
                getContext().startActivity(intent);
            }
        });
    }
}

/*
 * Binds each shipment tracking step. The stage label and icon come from keywords in the status
 * text, the time string is split into date and clock parts, and a phone number found in the status
 * becomes a tappable contact line. A tap passes that number to OnChildItemClickListener, which
 * must be set beforehand.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.LogisticsInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsInformationAdapter extends BaseQuickAdapter<LogisticsInformation.ExpressBean, BaseViewHolder> {

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
    }

    private OnChildItemClickListener onChildItemClick;
    public LogisticsInformationAdapter(int layoutResId, @Nullable List<LogisticsInformation.ExpressBean> data) {
        super(layoutResId, data);
    }

    String str = "";
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsInformation.ExpressBean item) {
        // The pattern matches landlines that start with 0 and a non-zero digit, or 11-digit
        // numbers starting 13 or 15; 13812345678 is kept, while 010-12345678 has 12 characters and
        // is dropped below.
        String chinaRegex = "0[^0]\\d{1,2}[-]?\\d{7,8}|13\\d{9}|15\\d{9}";
        Pattern compileC = Pattern.compile(chinaRegex);
        String statuss = item.getStatus();
        Matcher matcherC = compileC.matcher(statuss);
        String key2 = "";
        List<String> mobiles = new ArrayList<>();
        // Each match is put in key2, and it is kept only when it is exactly 11 characters long, as
        // with a 13-prefixed mobile.
        while (matcherC.find()) {
            key2 = matcherC.group();
            if (key2.length()==11) {
                mobiles.add(key2);
            }
        }

        ImageView image = helper.getView(R.id.image);
        // Keywords are checked in this order, so a status containing both 派件 and 揽收 gets the first
        // stage; text with none of the three falls to the 运输中 branch.
        if (statuss.contains("派件")) {
            helper.setText(R.id.state, "派送中");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_deliver_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
        } else if (statuss.contains("揽收")) {
            helper.setText(R.id.state, "已揽件");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_delivergoods_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
        } else if (statuss.contains("签收")) {
            helper.setText(R.id.state, "已签收");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_complete));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_transport_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
            helper.setText(R.id.state, "运输中");
        }

        // The time is expected as yyyy-MM-dd HH:mm:ss: the first ten characters give the date, and
        // the text after index 11 gives the clock part, ending at the trimmed length.
        String time = item.getTime().trim();
        String date = item.getTime().substring(0, 10);
        String s1 = item.getTime().substring(11, time.length());


        helper.setText(R.id.content, statuss);
        // Each kept number is written in turn, so the line ends up showing the last one; with
        // none, the line is cleared so a recycled row does not keep an old number.
        if (mobiles.size() > 0) {
            for (int i = 0; i < mobiles.size(); i++) {
                str = mobiles.get(i);
                if (str.length() == 11) {
                    helper.setText(R.id.phone, String.format("联系方式：%s", str));
                }
            }
        } else {
            helper.setText(R.id.phone, "");
        }

        helper.setText(R.id.date, date);
        helper.setText(R.id.time, s1);

        TextView phone = helper.getView(R.id.phone);
        // The prefix 联系方式： is five characters, so substring(5) leaves just the number; an empty
        // line sends nothing.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = phone.getText().toString();
                if (!StringUtils.isEmpty(s)) {
                    String substring = s.substring(5);
                    onChildItemClick.OnItemChild(substring);
                }
            }
        });


    }

    public interface OnChildItemClickListener {
        void OnItemChild(String phone);
    }
}

/*
 * Shows popup advertisements as an auto-turning image carousel and routes a tap on a page to the
 * screen that page's type names. The constructor calls updateData to collect image paths into
 * gallerys, and BannerSet binds them to the banner in onCreate. A tap looks up the bean at the
 * same position in homeBannerData. The bean is sent to login when it needs a signed-in user and
 * nobody is signed in; otherwise it is routed by its numeric type. The left button records a
 * no-show time before closing, and the right button only closes.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.AppShapreferConfig;
import com.telterex.dealer.R;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.HomePopupListBean;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.widget.NetworkImageHolderViewDialog;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingDialog extends Dialog {

    /**
     * Click positions index into this list, the one given to the constructor, not into any list
     * later passed to updateData.
     */
    private final List<HomePopupListBean.PopupListBean> homeBannerData;
    private final MainActivity context;
    private TextView noshow;
    private ConvenientBanner homebanner;
    /**
     * Image paths in the same order as the beans, so page n shows bean n's show_path.
     */
    private List<String> gallerys =new ArrayList<>();
    private TextView close;
    private UpdateUserInformation information;

    public AdvertisingDialog(@NonNull MainActivity context, List<HomePopupListBean.PopupListBean> mBannerData) {
        super(context, R.style.CommonDialog);
        this.context=context;
        this.homeBannerData = mBannerData;
        // Runs before onCreate, so gallerys already holds the paths when BannerSet binds it.
        updateData(mBannerData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_advertising);
        // Back and outside touches are ignored; only the two buttons or a routed tap close the
        // popup.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        homebanner = findViewById(R.id.convenitenbanner);
        noshow = findViewById(R.id.tv_left);
        noshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the no-show time through the shared preference config before closing.
                AppShapreferConfig.getInstance().savePopNoShowTime();
                dismiss();
            }
        });
        close = findViewById(R.id.tv_right);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        BannerSet();
    }
    /**
     * Receiver for type 12 taps. If it is never set, a type 12 tap only closes the popup.
     */
    public void setListener(UpdateUserInformation information)
    {
        this.information=information;
    }
    /**
     * Binds gallerys as pages, sets the two indicator drawables, centres the indicator and turns
     * pages every 4000 ms.
     */
    private void BannerSet() {
        homebanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderViewDialog createHolder(View itemView) {
                return new NetworkImageHolderViewDialog(itemView,context);
            }
            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner_dialog;
            }
        },gallerys)
                .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50, R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The bounds check keeps a position that has no bean from being looked up.
                        if (homeBannerData != null && position < homeBannerData.size()) {
                            HomePopupListBean.PopupListBean bean = homeBannerData.get(position);
                            // A nonzero need_login with no signed-in user opens login and skips
                            // the dismiss below, so the popup stays open.
                            if (bean.getNeed_login() != 0 && !MAFApplication.getApplication().getUserInfoConfig().isLogin()) {
                                context.startActivity(LoginActivity.class);
                            } else {
                                Bundle bundle = new Bundle();
                                // A type string that is not a number makes parseInt throw here.
                                switch (Integer.parseInt(bean.getType())) {
                                    case 2: //黄金卡
                                        context.startActivity(GoldenCardApplyActivity.class, bundle);
                                        break;
                                    case 3: //所有商品促销
                                        context.startActivity(PromotionGoodsListActivity.class, bundle);
                                        break;
                                    case 4: //拼团
                                        // Types 4 and 5 open the same activity and differ only by
                                        // ICON_TYPE, "0" for type 4 and "1" for type 5.
                                        bundle.putString(HomeFragment.ICON_TYPE, String.valueOf(0));
                                        context.startActivity(GroupBuyingActivity.class, bundle);
                                        break;
                                    case 5: //抬价
                                        bundle.putString(HomeFragment.ICON_TYPE, String.valueOf(1));
                                        context.startActivity(GroupBuyingActivity.class, bundle);
                                        break;
                                    case 6: //领券中心
                                        context.startActivity(ReceiveVoucherActivity.class);
                                        break;
                                    case 7: //赠券中心
                                        context.startActivity(GiftVoucherActivity.class);
                                        break;
                                    case 8: //任务中心
                                        context.startActivity(MyTaskActivity1.class);
                                        break;
                                    case 9: //商品详情
                                        // Types 9 and 10 read their target from getType_ids_2: the
                                        // goods id for type 9, and the category name and id for
                                        // type 10.
                                        bundle.putString("GOODS_ID", bean.getType_ids_2().getGoods_id());
                                        context.startActivity(GoodsDetailsActivity.class, bundle);
                                        break;
                                    case 10://分类
                                        AllGoodsActivity.launchByNameIdType(context,bean.getType_ids_2().getCate_name(),bean.getType_ids_2().getCate_id(),"CATEGORY");
                                        break;
                                    case 11:   //海外
                                        OverseasPurchaseActivity.OverseasPurchaseActivityIntent(context,"");
                                        break;
                                    case 12://留资有礼
                                        // Type 12 has no break and falls into default, which adds
                                        // nothing.
                                        if(information!=null)
                                        {
                                            information.Update();
                                        }
                                    default:
                                        break;
                                }
                                // Every type above 1 closes the popup after routing. For example,
                                // type 13 matches no case but still closes it, while type 1 leaves
                                // it open.
                                if(Integer.parseInt(bean.getType())>1)
                                    dismiss();
                            }
                        }
                    }
                });
        // Refreshes the banner so it shows the pages just set.
        homebanner.notifyDataSetChanged();
    }

    /**
     * Rebuilds only the path list; homeBannerData and the banner pages are not touched here.
     */
    public void updateData(List<HomePopupListBean.PopupListBean> list) {
        gallerys.clear();
        for (HomePopupListBean.PopupListBean item : list) {
            gallerys.add(item.getShow_path());
        }
    }

}

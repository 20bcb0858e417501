/*
 * Lets a user compose a post with text, up to nine images or one video, an optional category and
 * an attached product, then submit it through the presenter. When launched with an article_id it
 * loads that article and edits it instead. The photo grid is driven by the shared list of
 * CheckPhone items: state 0 is the trailing add tile, 1 is an image and 2 is a video. Every change
 * to that list is followed by notifyDataSetChanged. Picked media are handed to the presenter's
 * getVoucher, and GetVouCher appends the resulting items to the grid. AllCategory, ArticleInfo and
 * SaveArticle take the category list, the loaded article and the save outcome; each presenter call
 * is preceded by filling the presenter's requestMap.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.CheckPhone;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.persenter.personalcenter.MemberslssuedPersenter;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.GlideEngine;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.MemberslssuedDailog;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransf;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the product and category views registered in initView, while the
 * header's right text triggers onRightTitlClick.
 */
public class MembersIssuedActivity extends BaseActivity<MembersIssuedActivity, MemberslssuedPersenter> implements View.OnClickListener{
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_commodity)
    TextView tv_commodity;
    @BindView(R.id.layout_goods)
    RelativeLayout layout_goods;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_is_on_sale)
    TextView image_is_on_sale;
    @BindView(R.id.view_heng)
    View view_heng;
    @BindView(R.id.tv_yuanjiao)
    TextView tv_yuanjiao;
    @BindView(R.id.tv_xianjia)
    TextView tv_xianjia;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_chongxin)
    TextView tv_chongxin;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.ll_commodity)
    LinearLayout ll_commodity;

    /**
     * Category ids chosen in the dialog or loaded with an article; each is sent on submit only
     * when non-empty.
     */
    String cate_id1;
    String cate_id2;
    BaseQuickAdapter adapter;
    PictureParameterStyle mPictureParameterStyle;
    /**
     * Items backing the grid adapter. The add tile (state 0) is appended only at the end, after
     * any existing tile is stripped; state 1 holds an image URL, and state 2 a video whose msg is
     * its cover URL.
     */
    ArrayList<CheckPhone> list=new ArrayList<>();
    /**
     * Created once in createPresenter and reused for every request this screen makes.
     */
    MemberslssuedPersenter mPresenter;
    /**
     * Non-empty when editing an existing article; read from the launching Intent in initView.
     */
    String article_id;
    /**
     * Product picked from ProductListActivity or loaded with the article; its ids are sent on
     * submit.
     */
    AllGoodsBeen.GoodsList goods;
    /**
     * Category dialog, built in AllCategory and shown again on later taps of tv_classify.
     */
    MemberslssuedDailog dailog;
    /**
     * The video item created by ArticleInfo and its playable URL. Submit compares by reference, so
     * an unchanged loaded video sends loadedVideoUrl rather than the cover URL kept in msg.
     */
    CheckPhone loadedVideo;
    String loadedVideoUrl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("");
        setHeaderRightText("发布");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    public void onRightTitlClick(View v) {
        // Anyone whose islogin flag is not 1 is sent to the login screen and nothing is submitted.
        if( BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin()!=1){
            startActivity(LoginActivity.class);
            return;
        }
        if(!TextUtils.isEmpty(article_id)){
            mPresenter.requestMap.put("article_id",article_id);
        }
        // Content is sent even when the text box is empty.
        mPresenter.requestMap.put("content",ed_content.getText().toString());
        if(!TextUtils.isEmpty(cate_id1)){
            mPresenter.requestMap.put("cate_id1",cate_id1);
        }
        if(!TextUtils.isEmpty(cate_id2)){
            mPresenter.requestMap.put("cate_id2",cate_id2);
        }
        // Both product ids are sent only when a product has been chosen.
        if(goods!=null){
            mPresenter.requestMap.put("goods_id",goods.getGoods_id());
            mPresenter.requestMap.put("item_id",""+goods.getItem_id());
        }
        // Works on a copy so that stripping the add tile does not change the grid on screen; the
        // local name hides the field.
        ArrayList<CheckPhone> list=new ArrayList<>(this.list);
        // Removes only the first state-0 item, and break ends the loop after that match.
        for (int i = 0; i <list.size() ; i++) {
            if(list.get(i).getState()==0){
                list.remove(i);
                break;
            }
        }
        if(list.size()>0){
         // The first item decides the media kind. A video post carries only that item's video, while
         // image posts send every msg.
         if(list.get(0).getState()==2){
             mPresenter.requestMap.put("video",list.get(0)==loadedVideo?loadedVideoUrl:list.get(0).getMsg());
         }else {
             // Joins image URLs with commas and no trailing comma: items a, b and c give "a,b,c".
             String image="";
             for (int i = 0; i <list.size() ; i++) {
                 if(i==list.size()-1){
                     image=image+list.get(i).getMsg();
                 }else {
                     image=image+list.get(i).getMsg()+",";
                 }
             }
             mPresenter.requestMap.put("image",image);
         }
        }
        // Sends whatever keys were set; with no media left, neither video nor image is put here.
        mPresenter.saveArticle();
    }

    @Override
    protected MemberslssuedPersenter createPresenter() {
        // Created lazily and cached, so every call returns the same instance the handlers below
        // use.
        if(mPresenter==null){
            mPresenter=new MemberslssuedPersenter();
        }
        return mPresenter;

    }

    @Override
    protected void initView() {
        article_id=getIntent().getStringExtra("article_id");
        tv_commodity.setOnClickListener(this);
        tv_classify.setOnClickListener(this);
        tv_chongxin.setOnClickListener(this);
        ll_commodity.setOnClickListener(this);
        // Starts with only the add tile, so the first pick may be images or a video.
        list.add(Checkphone());
        // Must run before selectImage, which passes mPictureParameterStyle to the picker.
        getWhiteStyle();
        adapter=new BaseQuickAdapter<CheckPhone, BaseViewHolder>(R.layout.gv_filter_image,list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CheckPhone item) {
                // The add tile's msg is a drawable id as text and is parsed back here; the delete
                // icon is hidden for it.
                if(item.getState()==0){
                    helper.setImageResource(R.id.fiv,Integer.parseInt(item.getMsg())).setGone(R.id.iv_del,false);
                }else {
                    // Only iv_del is registered for child clicks, which is what makes the child
                    // listener below a delete handler.
                    helper.setGone(R.id.iv_del,true).addOnClickListener(R.id.iv_del);
                    GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) helper.getView(R.id.fiv), item.getMsg(), new GlideRoundTransf(mContext));
                }
            }
        };
        // Three columns with 8dp gaps; false leaves no spacing on the outer edges.
        GridLayoutManager manager=new GridLayoutManager(this,3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletes the tapped media, then drops the add tile so it can be re-added at the
                // end.
                list.remove(position);
                for (int i = 0; i <list.size() ; i++) {
                    if(list.get(i).getState()==0){
                        list.remove(i);
                        break;
                    }
                }
                // Re-adds the tile when the grid is empty, or when it is led by an image and holds
                // fewer than nine items. Deleting one of nine images leaves eight plus the tile;
                // deleting the only video leaves just the tile.
                if( list.size()<1||list.get(0).getState()==1&&list.size()<9){
                    list.add(Checkphone());
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the picker, and the first item's state tells it whether
                // media are already present.
                if(list.get(position).getState()==0){
                    selectImage(list.get(0).getState());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only in edit mode; the loaded article is applied in ArticleInfo.
        if(!TextUtils.isEmpty(article_id)){
            mPresenter.requestMap.put("article_id",article_id);
            mPresenter.articleInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both the empty product row and the reselect button open the product list, whose
            // result returns as request code 10.
            case R.id.ll_commodity:
            case R.id.tv_chongxin:
              startActivityForResult(new Intent(this, ProductListActivity.class),10);
                break;
            case R.id.tv_classify:
                // Until AllCategory has built the dialog, a tap requests the publishable
                // categories instead of showing anything.
                if(dailog==null){
                    mPresenter.requestMap.put("can_publish","1");
                    mPresenter.readRecommend();
                }else {
                    // Installs the same handler AllCategory uses again before showing the stored
                    // dialog.
                    dailog.setMyCallBack(new MyCallBack() {
                        @Override
                        public void myBack(String msg) {
                            Feedback feedback=dailog.getfeedback();
                            // No category chosen: the dialog stays open and a warning is shown.
                            if(feedback==null){
                                showFailedToast("请选择分类");
                                return;
                            }
                            cate_id1=dailog.getcate_id1();
                            cate_id2=dailog.getfeedback().getId();
                            dailog.dismiss();
                            tv_classify.setText(feedback.getName());
                        }
                    });
                    dailog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or product list leaves everything unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The first media's MIME type sets the upload type for the whole batch.
                    if(PictureMimeType.isHasVideo(images.get(0).getMimeType())){
                        mPresenter.requestMap.put("type","video");
                    }else {
                        mPresenter.requestMap.put("type","image");
                    }
                    // num is the picked count as text, for example "3" for three images.
                    mPresenter.requestMap.put("num",""+images.size());
                    mPresenter.getVoucher(images);
                    break;
                case 10:
                    // A result without a goods extra keeps the previous product.
                    if(data.getExtras().get("goods")!=null){
                        goods=(AllGoodsBeen.GoodsList) data.getExtras().get("goods");
                        tv_commodity.setVisibility(View.GONE);
                        layout_goods.setVisibility(View.VISIBLE);
                        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), image, goods.getOriginal_img_new(),
                                new GlideRoundTransform(this));
                        // view_heng is hidden only for goods of type normal.
                        view_heng.setVisibility(goods.getGoods_type().equals("normal")?View.GONE:View.VISIBLE);
                        tv_yuanjiao.setText("¥"+goods.getShop_price());
                        // With no points or points of "0", only the price shows; otherwise price
                        // plus points, so price 12 and points 30 give "¥12+30积分".
                        tv_xianjia.setText(goods.getExchange_integral()==null||goods.getExchange_integral().equals("0")?"¥"+goods.getExchange_price():"¥"+goods.getExchange_price()+"+"+goods.getExchange_integral()+"积分");
                        tv_goods_name.setText(goods.getGoods_name());
                        // The label shows only when is_on_sale is "0".
                        image_is_on_sale.setVisibility(goods.getIs_on_sale().equals("0")?View.VISIBLE:View.GONE);
                    }
                    break;
                // Handled exactly like CHOOSE_REQUEST.
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> images2 = PictureSelector.obtainMultipleResult(data);
                    if(PictureMimeType.isHasVideo(images2.get(0).getMimeType())){
                        mPresenter.requestMap.put("type","video");
                    }else {
                        mPresenter.requestMap.put("type","image");
                    }
                    mPresenter.requestMap.put("num",""+images2.size());
                    mPresenter.getVoucher(images2);
                    break;
            }
        }
    }
    /**
     * status is the first grid item's state. Status 1 limits the gallery to images, and any other
     * status allows all media with at most one video. Status 0 allows nine picks; otherwise the
     * limit is 9 minus the list size plus one, because the size counts the add tile: three images
     * plus the tile give 9-4+1 = 6.
     */
    private void selectImage(int status) {
        PictureSelector.create(this)
                .openGallery(status==1? PictureMimeType.ofImage():PictureMimeType.ofAll())
                .maxVideoSelectNum(1)
                .setPictureStyle(mPictureParameterStyle)
                .maxSelectNum(status==0?9:9-list.size()+1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .queryMaxFileSize(200)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Builds the picker style once in initView; the field it fills is reused by each selectImage
     * call.
     */
    private void getWhiteStyle() {
        // 注意这里使用的是Selector()下的
        mPictureParameterStyle = new PictureParameterStyle();

        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle =true;
        // 文件夹勾选样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle=R.drawable.picture_orange_oval;

        // 标题返回键图标
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.xiangce_close;

        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor( this, R.color.black);
        // 取消按钮颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor( this, R.color.black);

        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor( this, R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor( this,R.color.picture_color_fa632d);
        // 未选中文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor( this,R.color.picture_color_9b);
        // 已完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor =ContextCompat.getColor( this,R.color.picture_color_fa632d);
        // 未完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor =ContextCompat.getColor( this,R.color.picture_color_9b);
        // 预览页面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor=ContextCompat.getColor( this,R.color.picture_color_white);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    }


    /**
     * Builds the category dialog from the given list and stores it, so later taps on tv_classify
     * reuse it without another request.
     */
    public void AllCategory(ArrayList<Feedback> list){
        dailog=new MemberslssuedDailog(this,list);
        dailog.setMyCallBack(new MyCallBack() {
            @Override
            public void myBack(String msg) {
                Feedback feedback=dailog.getfeedback();
                if(feedback==null){
                    showFailedToast("请选择分类");
                    return;
                }
                // cate_id1 comes from the dialog itself, and cate_id2 from the chosen feedback
                // item's id.
                cate_id1=dailog.getcate_id1();
                cate_id2=dailog.getfeedback().getId();
                dailog.dismiss();
                tv_classify.setText(feedback.getName());
            }
        });
        dailog.show();
    }

    /**
     * Clears the picker's cache directory, then appends the given items in place of the add tile.
     */
    public void GetVouCher(ArrayList<CheckPhone> checkPhoneArrayList){
        PictureFileUtils.deleteAllCacheDirFile(this);
        for (int i = 0; i <list.size() ; i++) {
            if(list.get(i).getState()==0){
                list.remove(i);
                break;
            }
        }
        list.addAll(checkPhoneArrayList);
        // Restores the tile only when images lead and there are fewer than nine items: two images
        // plus three new ones give five images and a tile. A video gets no tile, so no more media
        // can be added beside it.
        if(list.get(0).getState()==1&&list.size()<9){
            list.add(Checkphone());
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Fills the form from a loaded article and rebuilds the grid from scratch.
     */
    public void ArticleInfo(CommerCial commerCial){
        goods=commerCial.getInfo().getGoods();
        ed_content.setText(commerCial.getInfo().getContent());
        tv_commodity.setVisibility(View.GONE);
        layout_goods.setVisibility(View.VISIBLE);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), image, goods.getOriginal_img_new(),
                new GlideRoundTransform(this));
        view_heng.setVisibility(goods.getGoods_type().equals("normal")?View.GONE:View.VISIBLE);
        tv_yuanjiao.setText("¥"+goods.getShop_price());
        tv_xianjia.setText(goods.getExchange_integral()==null||goods.getExchange_integral().equals("0")?"¥"+goods.getExchange_price():"¥"+goods.getExchange_price()+"+"+goods.getExchange_integral()+"积分");
        tv_goods_name.setText(goods.getGoods_name());
        image_is_on_sale.setVisibility(goods.getIs_on_sale().equals("0")?View.VISIBLE:View.GONE);
        list.clear();
        // Images take priority: each becomes a state-1 item, followed by the add tile when there
        // are fewer than nine.
        if(commerCial.getInfo().getImage()!=null&&commerCial.getInfo().getImage().size()>0){
            for (int i = 0; i <commerCial.getInfo().getImage().size() ; i++) {
                CheckPhone checkPhone=new CheckPhone();
                checkPhone.setState(1);
                checkPhone.setMsg(commerCial.getInfo().getImage().get(i));
                list.add(checkPhone);
            }
            if( commerCial.getInfo().getImage().size()<9){
                list.add(Checkphone());
            }
        }else if(!TextUtils.isEmpty(commerCial.getInfo().getVideo().getUrl())){
            CheckPhone checkPhone=new CheckPhone();
            checkPhone.setState(2);
            checkPhone.setMsg(commerCial.getInfo().getVideo().getCover());
            list.add(checkPhone);
            // Remembered so that submit can send the real video URL for this exact item.
            loadedVideo=checkPhone;
            loadedVideoUrl=commerCial.getInfo().getVideo().getUrl();
        }else {
            // With neither images nor a video, the grid holds just the add tile.
            list.add(Checkphone());
        }
        adapter.notifyDataSetChanged();
        cate_id1=commerCial.getInfo().getCate_id1();
        cate_id2=commerCial.getInfo().getCate_id2();
        tv_classify.setText(commerCial.getInfo().getCate_id2_desc());

    }
    private CheckPhone Checkphone(){
        CheckPhone checkPhone=new CheckPhone();
        checkPhone.setState(0);
        // The drawable id is stored as text because msg is a String; convert parses it back with
        // Integer.parseInt.
        checkPhone.setMsg(R.mipmap.zhanshi+"");
        return checkPhone;
    }

    /**
     * Reports success with a toast and closes the screen.
     */
    public void SaveArticle(){
        showXToast("提交成功，请等待审核！");
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.seeding_members_issued;
    }
}

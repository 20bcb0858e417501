/*
 * Shows one posted article with its author, text, media grid and linked goods, and lets the user
 * copy its text, fetch a goods password, save or share its media, open the goods, or cancel, share
 * or re-edit the post depending on its status. initView takes article_id from the launching
 * intent, initData puts it into the presenter's requestMap and calls articleInfo, and articleList
 * renders a CommerCial and stores it in commerCial, which the click handlers and callbacks then
 * read. Media saving and sharing go through the generated PermissionsDispatcher class, so Video,
 * ImageSola, ImageMap or Share run only once storage permission is granted. Multi-image downloads
 * are chained one file at a time, each success starting the next.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.persenter.homepage.ClassrommDetailsPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.CommercoalDailog;
import com.telterex.dealer.ui.widget.dialog.CommercoalVideoDailog;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.dialog.WeiXinShareDailog;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransf;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.popuwindow.ShareSeedingBottomPowuWindow;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.RealPathFromUriUtils;
import com.telterex.dealer.utils.ShareFileUtils;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ClassrommDetailsActivity extends BaseActivity<ClassrommDetailsActivity, ClassrommDetailsPersenter> implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_duplicate_copy)
    TextView tv_duplicate_copy;

    @BindView(R.id.tv_save_material)
    TextView tv_save_material;

    @BindView(R.id.tv_yuanjiao)
    TextView tv_yuanjiao;
    @BindView(R.id.tv_xianjia)
    TextView tv_xianjia;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.view_heng)
    View view_heng;
    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.image_is_on_sale)
    TextView image_is_on_sale;

    @BindView(R.id.tv_copy_the_password)
    TextView tv_copy_the_password;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Rebuilt on every articleList call with the item layout and list chosen there, and the item
     * click listener is attached to each new instance.
     */
    BaseQuickAdapter adapter;

    @BindView(R.id.tv_goumai)
    TextView tv_goumai;
    @BindView(R.id.layout_goods)
    RelativeLayout layout_goods;

    @BindView(R.id.layout_cause)
    LinearLayout layout_cause;

    @BindView(R.id.tv_fenxiang)
    TextView tv_fenxiang;
    @BindView(R.id.image_touxiang)
    ImageView image_touxiang;
    /**
     * Set from the launching intent's "article_id" extra in initView and put into the presenter's
     * requestMap in initData; later requests use the id carried by commerCial instead.
     */
    String article_id;
    /**
     * Created in initData with its share listener attached; onClick recreates it only if it is
     * null, so normally the instance that has the listener is the one shown.
     */
    ShareSeedingBottomPowuWindow powuWindow;
    CommercoalDailog commercoalDailog;
    CommercoalVideoDailog commercoalVideoDailog;
    /**
     * Null until articleList stores the loaded article; the click handlers, the share listener and
     * CancelOder all read it without a null check, so they rely on articleList having run first.
     */
    CommerCial commerCial;
    /**
     * The same instance createPresenter returns, kept so this class can reach requestMap and the
     * request methods directly.
     */
    ClassrommDetailsPersenter mpersenter;
    @Override
    protected ClassrommDetailsPersenter createPresenter() {
        mpersenter = new ClassrommDetailsPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.classromm_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Starts with an empty title; articleList replaces it with a status-specific one for
        // statuses 0, 1 and -1, and any other status keeps it blank.
        setTitleHeader("");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void initView() {
        // Null if the extra is missing; initData forwards the value unchanged.
        article_id = getIntent().getStringExtra("article_id");
    }

    @Override
    public void initData() {
        tv_goumai.setOnClickListener(this);
        tv_fenxiang.setOnClickListener(this);
        mpersenter.requestMap.put("article_id", article_id);
        mpersenter.articleInfo();
        powuWindow = new ShareSeedingBottomPowuWindow(this, parent, 0);
        // The popup's own content_type argument is ignored: the media kind is decided from
        // commerCial, as images (1, with the image list) when at least one image exists, otherwise
        // video (0, with the video URL). position is passed through as the share target that Share
        // switches on.
        powuWindow.setonShreItemClickListener(new ShareSeedingBottomPowuWindow.OnShreItemClickListener() {
            @Override
            public void itemClick(int position, int content_type) {
                //0视频 1图片
                if (commerCial.getInfo().getImage() != null && commerCial.getInfo().getImage().size() >= 1) {
                    ClassrommDetailsActivityPermissionsDispatcher.ShareWithPermissionCheck(ClassrommDetailsActivity.this,
                            position, 1, "", commerCial.getInfo().getImage());
                } else {
                    ClassrommDetailsActivityPermissionsDispatcher.ShareWithPermissionCheck(ClassrommDetailsActivity.this,
                            position, 0, commerCial.getInfo().getVideo().getUrl(), null);
                }
            }
        });
    }

    /**
     * Context.getColor(int) exists only from API 23, hence the annotation. Status 0 and -1 grey
     * out the save, copy-text and copy-password labels and attach no click listeners to them, so
     * taps there do nothing; only status 1 wires those three to onClick. The tv_fenxiang text is
     * set per status to match the three branches its click handler takes.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void articleList(CommerCial commerCial) {
        this.commerCial = commerCial;
        if (commerCial.getStatus() == 0) {
            //审核中
            tv_save_material.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_duplicate_copy.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_copy_the_password.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_goumai.setBackgroundResource(R.drawable.ff6578_ff6c5a);
            tv_fenxiang.setCompoundDrawables(null, null, null, null);
            tv_fenxiang.setText("取消审核");
            setTitleHeader("审核中");
        } else if (commerCial.getStatus() == 1) {
            //已通过
            setTitleHeader("已通过详情");
            tv_save_material.setOnClickListener(this);
            tv_duplicate_copy.setOnClickListener(this);
            tv_copy_the_password.setOnClickListener(this);
            tv_fenxiang.setText(commerCial.getInfo().getShare());
        } else if (commerCial.getStatus() == -1) {
            //被驳回
            tv_save_material.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_duplicate_copy.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_copy_the_password.setTextColor(getColor(R.color.gray_FFCCCCCC));
            tv_goumai.setBackgroundResource(R.drawable.ff6578_ff6c5a);
            tv_fenxiang.setCompoundDrawables(null, null, null, null);
            tv_fenxiang.setText("重新编辑");
            setTitleHeader("被驳回详情");
            // Nothing in this class hides layout_cause again, and only this branch shows it, so
            // the reason block appears only for status -1.
            layout_cause.setVisibility(View.VISIBLE);
            tv_reason.setText(commerCial.getInfo().getReason());
        }
        tv_name.setText(commerCial.getInfo().getUser().getUser_name());
        tv_time.setText(commerCial.getInfo().getPublish_time());
        tv_content.setText(commerCial.getInfo().getContent());
        // Each goods field below has a fallback when getGoods() is null or the field is empty: the
        // goods panel is hidden and the prices and name become empty strings.
        layout_goods.setVisibility((commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getGoods_id())) ? View.VISIBLE : View.GONE);
        tv_yuanjiao.setText((commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getShop_price())) ? "¥" + commerCial.getInfo().getGoods().getShop_price() : "");
        // Example: exchange_price "59" with exchange_integral "100" shows "¥59+100积分"; with
        // integral "0" or null it shows "¥59"; an empty or missing exchange_price shows nothing
        // whatever the integral.
        tv_xianjia.setText((commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getExchange_price()))
                ? (commerCial.getInfo().getGoods().getExchange_integral() != null && !commerCial.getInfo().getGoods().getExchange_integral().equals("0"))
                ? "¥" + commerCial.getInfo().getGoods().getExchange_price() + "+" + commerCial.getInfo().getGoods().getExchange_integral() + "积分"
                : "¥" + commerCial.getInfo().getGoods().getExchange_price() : "");
        tv_goods_name.setText((commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getGoods_name())) ? commerCial.getInfo().getGoods().getGoods_name() : "");
        // Visible only for a goods_type that is set and not "normal"; missing goods or an empty
        // type hide it.
        view_heng.setVisibility((commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getGoods_type()) && !commerCial.getInfo().getGoods().getGoods_type().equals("normal")) ? View.VISIBLE : View.GONE);
        // Inverted test: is_on_sale "1" (any non-empty value other than "0") hides this label,
        // while "0", an empty value or no goods at all show it. The buy branch in onClick uses the
        // same test to decide whether to open the goods page.
        image_is_on_sale.setVisibility((commerCial.getInfo().getGoods() != null &&
                !TextUtils.isEmpty(commerCial.getInfo().getGoods().getIs_on_sale()) &&
                !commerCial.getInfo().getGoods().getIs_on_sale().equals("0")) ? View.GONE : View.VISIBLE);
        // The goods image is loaded only when a URL exists; otherwise the ImageView keeps whatever
        // it showed before.
        if (commerCial.getInfo().getGoods() != null && !TextUtils.isEmpty(commerCial.getInfo().getGoods().getOriginal_img_new())) {
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), image, commerCial.getInfo().getGoods().getOriginal_img_new(), new
                    GlideRoundTransform(this));
        }
        GlideImageLoadUtils.getInstance().displayAsBitmapCircletouxiang(Glide.with(this), image_touxiang, commerCial.getInfo().getUser().getHead_pic(), new
                GlideCircleTransform());
        // Picks grid columns and item layout from the media: 1 image gives 1 column, 2 images give
        // 2, 3 or more give 3, with every URL as an item. With no images but a video URL the grid
        // has one item, the video cover, in a layout chosen by axis (2 uses the _shu layout, 1 and
        // every other value the _heng one). With neither, the list stays empty over 3 columns.
        List<String> list = new ArrayList<>();
        int span;
        int item;
        if (commerCial.getInfo().getImage() != null && commerCial.getInfo().getImage().size() > 0) {
            list.addAll(commerCial.getInfo().getImage());
            if (commerCial.getInfo().getImage().size() == 1) {
                span = 1;
                item = R.layout.seeding_image_1;//单个图片
            } else if (commerCial.getInfo().getImage().size() == 2) {
                span = 2;
                item = R.layout.seeding_image_2;
            } else {
                span = 3;
                item = R.layout.seeding_image_3;
            }
        } else if (!TextUtils.isEmpty(commerCial.getInfo().getVideo().getUrl())) {
            if (commerCial.getInfo().getVideo().getAxis() == 2) {
                item = R.layout.seeding_image_shu;
            } else {
                if (commerCial.getInfo().getVideo().getAxis() == 1) {
                    item = R.layout.seeding_image_heng;
                } else {
                    item = R.layout.seeding_image_heng;
                }
            }
            span = 1;
            // Only the cover is displayed; the video URL itself is used later by the item click
            // and the save and share paths.
            list.add(commerCial.getInfo().getVideo().getCover());
        } else {
            span = 3;
            item = R.layout.seeding_image_3;
        }
        recycler.setLayoutManager(new GridLayoutManager(this, span));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(item, list) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                // Every item, image or video cover, is loaded into the view with id image inside
                // the chosen item layout, so each of those layouts must contain that id.
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), baseViewHolder.getView(R.id.image), s, new GlideRoundTransf(mContext));
            }
        };
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Repeats the image/video test from above: for images the dialog opens at the
                // tapped position and the string it reports is downloaded by ImageSola; for a
                // video the single item opens the video dialog, whose callback string is
                // downloaded by Video. Both go through the permission check first.
                if (commerCial.getInfo().getImage() != null && commerCial.getInfo().getImage().size() >= 1) {
                    commercoalDailog = new CommercoalDailog(ClassrommDetailsActivity.this, commerCial.getInfo(), position);
                    commercoalDailog.setOnShareProductListener(new CommercoalDailog.OnShareProductListener() {
                        @Override
                        public void onPrivacyClick(ArrayList<String> strings, String type) {
                            ClassrommDetailsActivityPermissionsDispatcher.ImageSolaWithPermissionCheck(ClassrommDetailsActivity.this, type);
                        }
                    });
                    commercoalDailog.show();

                } else {
                    commercoalVideoDailog = new CommercoalVideoDailog(ClassrommDetailsActivity.this, commerCial.getInfo());
                    commercoalVideoDailog.setMyCallBack(new MyCallBack() {
                        @Override
                        public void myBack(String str) {
                            ClassrommDetailsActivityPermissionsDispatcher.VideoWithPermissionCheck(ClassrommDetailsActivity.this, str);
                        }
                    });
                    commercoalVideoDailog.show();
                }
            }
        });
    }

    /**
     * Only reached from tv_fenxiang while status is 0. The title is set for statuses 0 and 1 only,
     * so other statuses leave the dialog's default title. Button status 0 just dismisses; status 1
     * writes the article id from commerCial into requestMap, calls cancelArticle with the whole
     * article, then dismisses.
     */
    public void CancelOder() {
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        if (commerCial.getStatus() == 0) {
            Cancel.setTvTitleText("确定取消审核吗");
        } else if (commerCial.getStatus() == 1) {
            Cancel.setTvTitleText("确定删除该条发布吗");
        }
        Cancel.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightTextColor(Color.parseColor("#FC7362"));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String extraMsg) {
                if (status == 0) {
                    Cancel.dismiss();
                } else if (status == 1) {
                    // Overwrites the article_id entry that initData put there, using the id
                    // carried by the loaded article.
                    mpersenter.requestMap.put("article_id", commerCial.getInfo().getArticle_id());
                    mpersenter.cancelArticle(commerCial);
                    Cancel.dismiss();
                }
            }
        });
        Cancel.show();
    }

    @Override
    public void onClick(View view) {
        // Each case reads commerCial, so clicks only work once articleList has stored it.
        // tv_save_material, tv_duplicate_copy and tv_copy_the_password reach here only for status
        // 1, since articleList registers them only in that branch; tv_goumai and tv_fenxiang are
        // registered in initData and so branch on status themselves.
        switch (view.getId()) {
            case R.id.tv_duplicate_copy://复制文案
                FuZhi(commerCial.getInfo().getContent());
                showXToast("文案复制成功");
                break;
            case R.id.tv_copy_the_password://复制口令
                mPresenter.requestMap.put("goods_id", commerCial.getInfo().getGoods().getGoods_id());
                // item_id is concatenated with an empty string to put it into the map as text, so
                // 12 becomes "12"; goods_id and user_id go in as returned.
                mPresenter.requestMap.put("item_id", commerCial.getInfo().getGoods().getItem_id() + "");
                mPresenter.requestMap.put("user_id", commerCial.getInfo().getUser().getUser_id());
                mPresenter.requestMap.put("source", "1");
                mPresenter.getGoodsPassword();
                break;
            case R.id.tv_save_material://保存素材
                // Saves the whole image list through the chained ImageMap download when at least
                // one image exists; otherwise downloads the video URL through Video.
                if (commerCial.getInfo().getImage() != null && commerCial.getInfo().getImage().size() >= 1) {
                    ClassrommDetailsActivityPermissionsDispatcher.ImageMapWithPermissionCheck(this, commerCial.getInfo().getImage());
                } else {
                    ClassrommDetailsActivityPermissionsDispatcher.VideoWithPermissionCheck(this, commerCial.getInfo().getVideo().getUrl());
                }
                break;
            case R.id.tv_goumai://购买
                if (commerCial.getStatus() == 0) {
                    showXToast("正在审核中···");
                } else if (commerCial.getStatus() == 1) {
                    // Same on-sale test as the image_is_on_sale label in articleList: a non-empty
                    // is_on_sale other than "0" opens GoodsDetailsActivity with the goods and item
                    // ids as strings; anything else only shows a toast.
                    if (commerCial.getInfo().getGoods() != null &&
                            !TextUtils.isEmpty(commerCial.getInfo().getGoods().getIs_on_sale()) &&
                            !commerCial.getInfo().getGoods().getIs_on_sale().equals("0")) {
                        Bundle b = new Bundle();
                        b.putString("GOODS_ID", commerCial.getInfo().getGoods().getGoods_id());
                        b.putString("ITEM_ID", commerCial.getInfo().getGoods().getItem_id() + "");
                        startActivity(GoodsDetailsActivity.class, b);
                    } else {
                        showXToast("该商品已下架");
                    }
                } else if (commerCial.getStatus() == -1) {
                    showXToast("改发布已驳回");
                }
                break;
            case R.id.tv_fenxiang:
                if (commerCial.getStatus() == 0) {
                    CancelOder();
                } else if (commerCial.getStatus() == 1) {
                    // Status 1 records the share through the presenter, shows the share popup
                    // reset to position 0 and also copies the article text to the clipboard. The
                    // file download and hand-off happen later, when the popup's itemClick calls
                    // Share.
                    mpersenter.requestMap.put("article_id", commerCial.getInfo().getArticle_id());
                    mPresenter.shareArticle(commerCial.getInfo());
                    if (powuWindow == null) {
                        powuWindow = new ShareSeedingBottomPowuWindow(ClassrommDetailsActivity.this, parent, 0);
                    }
                    powuWindow.setPosition(0);
                    powuWindow.showPowuWindow();
                    FuZhi(commerCial.getInfo().getContent());//复制文案
                } else if (commerCial.getStatus() == -1) {
                    //重新编辑跳转修改
                    Intent intent = new Intent(ClassrommDetailsActivity.this, MembersIssuedActivity.class);
                    // Uses the same "article_id" extra key that this activity reads in initView.
                    intent.putExtra("article_id", commerCial.getInfo().getArticle_id());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Downloads str into the shared Movies directory. showLoading is undone only by codes 1 and
     * -1; callbacks with any other code leave the indicator up and do nothing else.
     */
    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Video(String str) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(str,
                ClassrommDetailsActivity.this,
                Environment.DIRECTORY_MOVIES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int code, Object result, int fileType, long current, long total) {
                        // Code 1 hides loading and announces the file, while code -1 (failed)
                        // hides loading and reports the failure. The scan broadcast
                        // lets the gallery pick up the file just written to the shared Movies
                        // folder.
                        if (code == 1) {
                            hideLoading();
                            Uri uri = (Uri) result;
                            Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentScan.setData(uri);
                            sendBroadcast(intentScan);
                            showXToast("素材已保存到相册中");
                        } else if (code == -1) {
                            hideLoading();
                            showXToast("素材保存失败");
                        }
                    }
                });
    }

    /**
     * Single-file image counterpart of Video: downloads str into the shared Pictures directory.
     * Called from the image dialog with the string that dialog reports, after the permission
     * check.
     */
    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String str) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(str,
                ClassrommDetailsActivity.this,
                Environment.DIRECTORY_PICTURES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int code, Object result, int fileType, long current, long total) {
                        // Code 1 and code -1 (failed) are handled here. The file is saved under
                        // Pictures and announced to the media scanner.
                        if (code == 1) {
                            hideLoading();
                            Uri uri = (Uri) result;
                            Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentScan.setData(uri);
                            sendBroadcast(intentScan);
                            showXToast("素材已保存到相册中");
                        } else if (code == -1) {
                            hideLoading();
                            showXToast("素材保存失败");
                        }
                    }
                });
    }

    /**
     * Starts the HttpDownFile chain at index 0 with an empty Uri list. Index 0 is fetched without
     * a size check, so strings must hold at least one URL; the only caller in this class checks
     * the list size first.
     */
    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageMap(ArrayList<String> strings) {
        showLoading();
        ArrayList<Uri> imageNo = new ArrayList<>();
        HttpDownFile(imageNo, strings, imageNo.size());
    }

    /**
     * Downloads the images one at a time: the index passed in is always imageNo.size(), so each
     * success appends one Uri and starts the next index. With 3 URLs the calls go 0, 1, 2, and the
     * toast fires only after the third. A callback with a code other than 1 starts no further
     * download, so the chain ends there (-1 also hides loading and reports the failure). strings
     * must hold at least posiont + 1 entries.
     */
    private void HttpDownFile(ArrayList<Uri> imageNo, ArrayList<String> strings, int posiont) {
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(strings.get(posiont),
                ClassrommDetailsActivity.this,
                Environment.DIRECTORY_PICTURES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int code, Object result, int fileType, long current, long total) {
                        if (code == 1) {
                            hideLoading();
                            Uri uri = (Uri) result;
                            // The collected Uris serve only as a count of finished files; the list
                            // is not passed anywhere else.
                            imageNo.add(uri);
                            Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentScan.setData(uri);
                            sendBroadcast(intentScan);
                            if (strings.size() > imageNo.size()) {
                                HttpDownFile(imageNo, strings, imageNo.size());
                            }
                            if (imageNo.size() == strings.size()) {
                                showXToast("素材已保存到相册中");
                            }
                        } else if (code == -1) {
                            hideLoading();
                            showXToast("素材保存失败");
                        }
                    }
                });
    }

    /**
     * Entry point from the share popup. content_type 0 downloads the single video str into Movies
     * and shares it; any other value downloads every URL in strings through HttpDownFileShare,
     * which needs at least one entry. posiont picks the target: 0 and 1 send to WeChat (1 only
     * after the WeiXinShareDailog callback fires), 2 to QQ, and any other value just hides loading
     * without sharing.
     */
    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Share(int posiont, int content_type, String str, ArrayList<String> strings) {
        //0视频 1图片
        showLoading();
        if (content_type == 0) {
            //视频
            HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(str,
                    ClassrommDetailsActivity.this,
                    Environment.DIRECTORY_MOVIES,
                    new OnFileDownListener() {
                        @Override
                        public void onFileDownStatus(int code, Object result, int fileType, long current, long total) {
                            if (code == 1) {
                                Uri uri = (Uri) result;
                                // The share calls receive the path string from
                                // RealPathFromUriUtils rather than the Uri, while the scan
                                // broadcast still uses the Uri.
                                String pic = RealPathFromUriUtils.getRealPathFromUri(ClassrommDetailsActivity.this, uri);
                                Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intentScan.setData(uri);
                                sendBroadcast(intentScan);
                                hideLoading();
                                //此处分享
                                switch (posiont) {
                                    case 0:
                                        //分享朋友圈
                                        ShareFileUtils.getInstance().shareVideoToWeChat(ClassrommDetailsActivity.this, pic);
                                        break;
                                    case 1:
                                        //分享微信好友
                                        if (dailog == null) {
                                            dailog = new WeiXinShareDailog(ClassrommDetailsActivity.this);
                                        }
                                        // dailog is shared by the video and image share paths and
                                        // created only once; its callback is replaced on every
                                        // share, so the dialog always sends the file from the most
                                        // recent download.
                                        dailog.setMyCallBack(new MyCallBack() {
                                            @Override
                                            public void myBack(String str) {
                                                ShareFileUtils.getInstance().shareVideoToWeChat(ClassrommDetailsActivity.this, pic);
                                            }
                                        });
                                        dailog.show();
                                        break;
                                    case 2:
                                        //分享qq好友
                                        ShareFileUtils.getInstance().shareVideoToQQ(ClassrommDetailsActivity.this, pic);
                                        break;
                                }
                            } else if (code == -1) {
                                hideLoading();
                                showXToast("分享失败");
                            }
                        }
                    });
        } else {
            //图片
            ArrayList<String> imageNo = new ArrayList<>();
            HttpDownFileShare(posiont, strings, imageNo, imageNo.size());
        }
    }

    /**
     * Image counterpart of HttpDownFile with two indexes: posiont is the share target passed
     * unchanged down the chain, postion is the URL index to fetch, always equal to imageNo.size().
     * imageNo collects resolved file paths. Loading stays visible until the last file is saved.
     * Example with 2 URLs and posiont 2: index 0 succeeds, one path stored, 2 > 1 starts index 1;
     * its success stores the second path, sizes match, loading hides and both paths go to
     * shareImageToQQ. A -1 at any step ends the chain with a failure toast.
     */
    private void HttpDownFileShare(int posiont, ArrayList<String> strings, ArrayList<String> imageNo, int postion) {
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(strings.get(postion),
                ClassrommDetailsActivity.this,
                Environment.DIRECTORY_PICTURES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int code, Object result, int fileType, long current, long total) {
                        if (code == 1) {
                            Uri uri = (Uri) result;
                            String pic = RealPathFromUriUtils.getRealPathFromUri(ClassrommDetailsActivity.this, uri);
                            imageNo.add(pic);
                            Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentScan.setData(uri);
                            sendBroadcast(intentScan);
                            if (strings.size() > imageNo.size()) {
                                HttpDownFileShare(posiont, strings, imageNo, imageNo.size());
                            }
                            if (imageNo.size() == strings.size()) {
                                hideLoading();
                                //此处分享
                                switch (posiont) {
                                    case 0:
                                        //分享朋友圈
                                        ShareFileUtils.getInstance().shareImageToWeChat(ClassrommDetailsActivity.this, imageNo);
                                        break;
                                    case 1:
                                        //分享微信好友
                                        if (dailog == null) {
                                            dailog = new WeiXinShareDailog(ClassrommDetailsActivity.this);
                                        }
                                        dailog.setMyCallBack(new MyCallBack() {
                                            @Override
                                            public void myBack(String str) {
                                                ShareFileUtils.getInstance().shareImageToWeChat(ClassrommDetailsActivity.this, imageNo);
                                            }
                                        });
                                        dailog.show();
                                        break;
                                    case 2:
                                        //分享qq好友
                                        ShareFileUtils.getInstance().shareImageToQQ(ClassrommDetailsActivity.this, imageNo);
                                        break;
                                }
                            }
                        } else if (code == -1) {
                            hideLoading();
                            showXToast("分享失败");
                        }
                    }
                });
    }

    /**
     * Called by the generated dispatcher when the user declines the storage request; the pending
     * save or share method is not run.
     */
    @OnPermissionDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        ToastUtils.showNormalMessage("无法获得相册和存储权限");
    }

    /**
     * Called by the dispatcher when the request was denied with "don't ask again", so the system
     * prompt no longer appears. The second button opens this app's system settings page, addressed
     * by a "package:" Uri built from getPackageName(), where storage access can be granted by
     * hand; the first button only closes the dialog.
     */
    @OnNeverAskAgain(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        MMAlertDialogUtils.showDialog(
                ClassrommDetailsActivity.this,
                "权限设置提示",
                "应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限",
                "取消", "进入设置",
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Forwards the result to the generated dispatcher, which then runs the pending Video,
     * ImageSola, ImageMap or Share call, or showDenied or showNeverAskAgain; without this
     * forwarding the permission-checked actions would never run after a prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ClassrommDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(
                ClassrommDetailsActivity.this,
                requestCode,
                grantResults);
    }

    /**
     * Sets the tv_fenxiang label from the loaded article's getShare() value, the same text
     * articleList shows for status 1, and relies on commerCial already being set.
     */
    public void ShareArticle(){
        tv_fenxiang.setText(commerCial.getInfo().getShare());
    }


    /**
     * Replaces the system clipboard's primary clip with str as plain text under the fixed label
     * "Label"; used by the copy-text button and by the status 1 share click.
     */
    public void FuZhi(String str) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", str);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Created on first use by the WeChat-friend branch in Share or HttpDownFileShare and reused
     * afterwards; null until the first such share.
     */
    WeiXinShareDailog dailog;
}

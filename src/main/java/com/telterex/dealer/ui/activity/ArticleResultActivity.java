/*
 * Shows a paged list of articles matching a search keyword within a chosen category, and lets the
 * user act on each article. The keyword, current category and category list arrive as intent
 * extras, and each page request is built in article() from them and the refresh view's page index.
 * Row buttons copy text, fetch a goods password, open goods details, share, or save media. Saving
 * and sharing go through the generated permissions dispatcher into the NeedsPermission methods.
 * Those methods download files one at a time with HttpDownFileUtils and broadcast a media scan for
 * each saved file.
 */
package com.telterex.dealer.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.CommercialAdapter;
import com.telterex.dealer.adapter.homepage.SearchCateAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.ArticleEntryBean;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.persenter.fragment.ArticleSearchResultPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.CommercoalDailog;
import com.telterex.dealer.ui.widget.dialog.CommercoalVideoDailog;
import com.telterex.dealer.ui.widget.dialog.ShareSeedingDailog;
import com.telterex.dealer.ui.widget.dialog.WeiXinShareDailog;
import com.telterex.dealer.ui.widget.popuwindow.SearchCatePopup;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.RealPathFromUriUtils;
import com.telterex.dealer.utils.ShareFileUtils;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import razerdp.basepopup.BasePopupWindow;

/**
 * 文章列表界面
 */
@RuntimePermissions
public class ArticleResultActivity extends BaseActivity<ArticleResultActivity, ArticleSearchResultPersenter> implements OnMALoadMoreListener, OnMARefreshListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    SuperRefreshPreLoadRecyclerView recycler_view;
    /**
     * The adapter is built over cialArrayList itself, so a position reported by a row click
     * indexes straight into this list.
     */
    CommercialAdapter adapter;
    ArrayList<CommerCial> cialArrayList = new ArrayList<>();
    /**
     * keyword comes from the "search" extra and is sent as the search parameter on every page
     * request; cate_id1 is filled in initView.
     */
    String keyword, cate_id1, cate_id2,type;

    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_box)
    LinearLayout search_box;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    CommercoalDailog commercoalDailog;
    CommercoalVideoDailog commercoalVideoDailog;

    ShareSeedingDailog shareSeedingDailog;
    WeiXinShareDailog dailog;
    /**
     * The category currently filtered on: its getId() becomes cate_id1 in each request, and it is
     * replaced when the user picks another entry in the category popup.
     */
    Feedback mFeedback;

    /**
     * Only the size of this list is read, in CommunityStatus, to decide whether all categories
     * still need to be requested.
     */
    ArrayList<Feedback> arrayList = new ArrayList<>();
    @BindView(R.id.layout_communitystatus)
    LinearLayout layout_communitystatus;
    @BindView(R.id.tv_communitystatus)
    TextView tv_communitystatus;

    private ArticleSearchResultPersenter mpersenter;

    /**
     * Filled from the "cate" extra and handed to the popup's SearchCateAdapter as the choices the
     * user can switch between.
     */
    ArrayList<Feedback> category = new ArrayList<>();

    SearchCatePopup catePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.act_article_result;
    }

    ArticleResultActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // getExtras() must not return null here, since bundle is dereferenced at once. initView
        // and initPopu read keyword, mFeedback and category, so these fields must be set before
        // view setup runs.
        Bundle bundle = getIntent().getExtras();
        keyword = bundle.getString("search");
        mFeedback = bundle.getParcelable("feedback");
        category = bundle.getParcelableArrayList("cate");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersionBarTextDark(null, true);
    }

    @Override
    public void onClick(View view) {
        // Tapping either the search text or the search button closes this screen rather than
        // searching again. The category label opens the popup instead.
        switch (view.getId()) {
            case R.id.input:
            case R.id.search:
                finish();
                break;
            case R.id.tv_search_type:
                // initPopu places the popup below its anchor, so it opens under the search box.
                catePopup.showPopupWindow(search_box);
                break;
        }
    }
    
    @Override
    protected ArticleSearchResultPersenter createPresenter() {
        // Creates the presenter lazily and keeps it in mpersenter, so repeated calls here or from
        // initData return the same instance.
        if (mpersenter == null)
            mpersenter = new ArticleSearchResultPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        initPopu();
        input.setText(keyword);
        search.setOnClickListener(this);
        input.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        if (mFeedback != null) {
            tvSearchType.setText(mFeedback.getName());
        }
        cate_id1 = mFeedback.getCate_id();
        article();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new CommercialAdapter(R.layout.seeding_time, cialArrayList);
        // This activity is passed as both the load-more and the refresh listener, and both
        // callbacks call article().
        recycler_view.init(new LinearLayoutManager(mActivity), adapter, this, this);
        recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.commercial_null));
        recycler_view.setEmptyViewLaodingText("暂时还没有数据哦！");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy_the_password:
                        // A row without goods, or with an empty goods_id, is skipped so no
                        // password request is sent without an id.
                        if (cialArrayList.get(position).getGoods() == null ||
                                TextUtils.isEmpty(cialArrayList.get(position).getGoods().getGoods_id())) {
                            return;
                        }
                        // These entries are put into the presenter's request map before
                        // getGoodsPassword() runs, so that request carries them. item_id is turned
                        // into a string by concatenating an empty string.
                        mPresenter.requestMap.put("goods_id", cialArrayList.get(position).getGoods().getGoods_id());
                        mPresenter.requestMap.put("item_id", cialArrayList.get(position).getGoods().getItem_id() + "");
                        mPresenter.requestMap.put("user_id", cialArrayList.get(position).getUser().getUser_id());
                        mPresenter.requestMap.put("source", "2");
                        mPresenter.getGoodsPassword();
                        break;
                    case R.id.tv_duplicate_copy:
                        FuZhi(cialArrayList.get(position).getContent());
                        showXToast("文案复制成功");

                        break;
                    case R.id.tv_fenxiang:
                        // The article id is put in the request map and the row is passed to
                        // shareArticle. The share dialog is then shown for this row, and the
                        // article text is copied to the clipboard as well.
                        mPresenter.requestMap.put("article_id", cialArrayList.get(position).getArticle_id());
                        mPresenter.shareArticle(cialArrayList.get(position));
                        if (shareSeedingDailog == null) {
                            shareSeedingDailog = new ShareSeedingDailog(ArticleResultActivity.this, position);

                        }
                        // The dialog is shared by all rows, so its position is reset on every tap.
                        // Its item listener later uses that position to read the row back from
                        // cialArrayList.
                        shareSeedingDailog.setPosition(position);
                        shareSeedingDailog.show();
                        FuZhi(cialArrayList.get(position).getContent());
                        break;
                    case R.id.tv_goumai:
                        // Opening details needs goods, a non-empty is_on_sale and a value other
                        // than "0". For example, "1" opens GoodsDetailsActivity with GOODS_ID and
                        // ITEM_ID, while "0" or "" shows the off-sale toast.
                        if (cialArrayList.get(position).getGoods() != null && !TextUtils.isEmpty(cialArrayList.get(position).getGoods().getIs_on_sale()) && !cialArrayList.get(position).getGoods().getIs_on_sale().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", cialArrayList.get(position).getGoods().getGoods_id());
                            bundle.putString("ITEM_ID", cialArrayList.get(position).getGoods().getItem_id() + "");
                            startActivity(GoodsDetailsActivity.class, bundle);
                        } else {
                            showXToast("该商品已下架");
                        }
                        break;
                    case R.id.tv_save_material:
                        // A row with a null or empty image list is treated as a video and saved
                        // from its video URL. Any other row saves every image in its list.
                        if (cialArrayList.get(position).getImage() == null || cialArrayList.get(position).getImage().size() < 1) {
                            ArticleResultActivityPermissionsDispatcher.VideoWithPermissionCheck(ArticleResultActivity.this, cialArrayList.get(position).getVideo().getUrl());
                        } else {
                            ArticleResultActivityPermissionsDispatcher.ImageMapWithPermissionCheck(ArticleResultActivity.this, cialArrayList.get(position).getImage());
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new CommercialAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int item, int position, CommerCial cial) {
                // The same image-or-video test chooses the dialog: video rows get
                // CommercoalVideoDailog, whose callback string is saved as a video. Image rows get
                // CommercoalDailog.
                if (cial.getImage() == null || cial.getImage().size() < 1) {
                    commercoalVideoDailog = new CommercoalVideoDailog(mActivity, cial);


                    commercoalVideoDailog.setMyCallBack(new MyCallBack() {
                        @Override
                        public void myBack(String myBack) {
                            ArticleResultActivityPermissionsDispatcher.VideoWithPermissionCheck(ArticleResultActivity.this, myBack);
                        }
                    });
                    commercoalVideoDailog.show();
                } else {
                    commercoalDailog = new CommercoalDailog(mActivity, cial, position);
                    commercoalDailog.setOnShareProductListener(new CommercoalDailog.OnShareProductListener() {
                        @Override
                        public void onPrivacyClick(ArrayList<String> picId, String url) {
                            // Only the url argument is used; it is saved as a single picture
                            // through ImageSola.
                            ArticleResultActivityPermissionsDispatcher.ImageSolaWithPermissionCheck(ArticleResultActivity.this, url);

                        }
                    });
                    commercoalDailog.show();
                }


            }

        });

        // The share dialog is created here with position 0 and its listener attached. When a share
        // tap arrives after initView, the dialog already exists, and that tap only sets its
        // position.
        shareSeedingDailog = new ShareSeedingDailog(ArticleResultActivity.this, 0);
        shareSeedingDailog.setonShreItemClickListener(new ShareSeedingDailog.OnShreItemClickListener() {
            @Override
            public void itemClick(int type, int pos) {
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // Share types 0 through 3 reach the download; any other type is ignored.
                        if (cialArrayList.get(pos).getImage() == null || cialArrayList.get(pos).getImage().size() < 1) {
                            // The chosen share type is passed as Share's first int, and the media
                            // kind as the second: 0 means one video URL, 1 means the image list.
                            // So for type 2 on an image row the call is Share(2, 1, "", images).
                            ArticleResultActivityPermissionsDispatcher.ShareWithPermissionCheck(ArticleResultActivity.this, type, 0, cialArrayList.get(pos).getVideo().getUrl(), null);
                        } else {
                            ArticleResultActivityPermissionsDispatcher.ShareWithPermissionCheck(ArticleResultActivity.this, type, 1, "", cialArrayList.get(pos).getImage());
                        }
                        break;
                    default:
                        break;

                }
            }
        });

    }


    private void initPopu() {
        catePopup = new SearchCatePopup(this);
        catePopup.setBackgroundColor(Color.TRANSPARENT);
        catePopup.setBackground(0);
        RecyclerView cateList = catePopup.getContentView().findViewById(R.id.rc_cate);
        // A transparent background plus gravity BOTTOM relative to the anchor makes the list
        // appear directly under whatever view is passed to showPopupWindow. Tapping outside
        // dismisses it.
        catePopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        catePopup.setOutSideDismiss(true);
        SearchCateAdapter searchCateAdapter = new SearchCateAdapter(category);
        cateList.setAdapter(searchCateAdapter);
        cateList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same category list in its constructor and again through
        // setNewData.
        searchCateAdapter.setNewData(category);
        searchCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a category swaps mFeedback, resets the page index to 1 and reloads, so
                // the list restarts from the first page of the new category before the popup
                // closes.
                Feedback item = (Feedback) adapter.getData().get(position);
                tvSearchType.setText(item.getName());
                mFeedback = item;
                recycler_view.setPageIndex(1);
                article();
                catePopup.dismiss();
            }
        });
    }

    /**
     * Methods marked with NeedsPermission are reached only through the generated
     * ArticleResultActivityPermissionsDispatcher, which is why they are not private. Status 1 is
     * handled, and status -1 (failed) where a failure is reported; other statuses are ignored.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Video(String myBack) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(myBack, mActivity, Environment.DIRECTORY_MOVIES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int flag, long progress, long size) {
                if (status == 1) {
                    hideLoading();
                    Uri uri = (Uri) object;

                    // Broadcasting a media-scan intent with the saved file's Uri lets the gallery
                    // pick up the new file. Without it, the file may not appear in the gallery.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(uri);
                    mActivity.sendBroadcast(localIntent);
                    showXToast("素材已保存到相册中");
                } else if (status == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }
            }
        });

    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String url) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, mActivity, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int flag, long progress, long size) {
                if (status == 1) {
                    hideLoading();
                    Uri uri = (Uri) object;

                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(uri);
                    mActivity.sendBroadcast(localIntent);
                    showXToast("素材已保存到相册中");
                } else if (status == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }
            }
        });
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageMap(ArrayList<String> strings) {
        // uris starts empty, so the first download is for index 0. strings needs at least one URL,
        // because HttpDownFile reads strings.get(position) at once.
        ArrayList<Uri> uris = new ArrayList<>();
        showLoading();
        HttpDownFile(uris, strings, uris.size());
    }

    // Downloads the images one after another, starting the next when the previous one finishes
    private void HttpDownFile(ArrayList<Uri> uris, ArrayList<String> strings, int position) {
        // The next index is always uris.size(), so each success moves the chain forward by exactly
        // one.
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(strings.get(position), mActivity, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int flag, long progress, long size) {
                if (status == 1) {
                    // The loading indicator is hidden after the first successful file, even though
                    // more downloads may still follow.
                    hideLoading();
                    Uri uri = (Uri) object;

                    uris.add(uri);

                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(uri);
                    mActivity.sendBroadcast(localIntent);
                    // For three URLs: success 1 leaves size 1 < 3 and starts index 1, and success
                    // 2 starts index 2. Success 3 makes size equal 3, so no further download
                    // starts and the saved toast shows. A failure stops the chain, and files saved
                    // before it stay saved.
                    if (strings.size() > uris.size()) {
                        HttpDownFile(uris, strings, uris.size());
                    }
                    if (uris.size() == strings.size())
                        showXToast("素材已保存到相册中");


                } else if (status == -1) {
                    // A failed download shows a toast and starts no further downloads. Files
                    // already saved and scanned are kept.
                    hideLoading();
                    showXToast("素材保存失败");
                }
            }
        });
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Share(int position, int types, String myBack, ArrayList<String> strings) {
        showLoading();


        // types 0 downloads one video into the movies folder. Any other value downloads the image
        // list and shares it through HttpDownFileShare.
        if (types == 0) {
            HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(myBack, mActivity, Environment.DIRECTORY_MOVIES, new OnFileDownListener() {
                @Override
                public void onFileDownStatus(int status, Object object, int flag, long progress, long size) {
                    if (status == 1) {
                        Uri uri = (Uri) object;
                        // The Uri is turned into a file path here, because the ShareFileUtils
                        // calls below take a path.
                        String pic = RealPathFromUriUtils.getRealPathFromUri(mActivity, uri);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        localIntent.setData(uri);
                        mActivity.sendBroadcast(localIntent);
                        hideLoading();
                        // position is the share type picked in the dialog: 0 shares to WeChat at
                        // once, 1 shares to WeChat only after WeiXinShareDailog calls back, and 2
                        // shares to QQ. For type 3 the video is downloaded and scanned, but no
                        // share call is made.
                        switch (position) {
                            case 0:
                                ShareFileUtils.getInstance().shareVideoToWeChat(mActivity, pic);
                                break;
                            case 1:
                                if (dailog == null) {
                                    dailog = new WeiXinShareDailog(mActivity);
                                }
                                // The WeChat dialog is kept in a field and reused, and each share
                                // replaces its callback so it shares the latest file path.
                                dailog.setMyCallBack(new MyCallBack() {
                                    @Override
                                    public void myBack(String myBack) {
                                        ShareFileUtils.getInstance().shareVideoToWeChat(mActivity, pic);
                                    }
                                });
                                dailog.show();
                                break;
                            case 2:
                                ShareFileUtils.getInstance().shareVideoToQQ(mActivity, pic);
                                break;
                        }

                    } else if (status == -1) {
                        hideLoading();
                        showXToast("分享失败");
                    }
                }
            });
        } else {
            // strings1 starts empty, so the chain begins at index 0. It collects file paths rather
            // than Uris, because the share calls take paths.
            ArrayList<String> strings1 = new ArrayList<>();
            HttpDownFileShare(position, strings, strings1, strings1.size());
        }
    }

    // Downloads all images in sequence and shares them once every path is collected
    private void HttpDownFileShare(int position, ArrayList<String> strings, ArrayList<String> strings1, int pos) {
        // Each call downloads strings.get(pos). The next call uses strings1.size() as its index,
        // so every image is requested once, in list order.
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(strings.get(pos), mActivity, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int flag, long progress, long size) {
                if (status == 1) {
                    Uri uri = (Uri) object;
                    String pic = RealPathFromUriUtils.getRealPathFromUri(mActivity, uri);
                    strings1.add(pic);
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(uri);
                    mActivity.sendBroadcast(localIntent);

                    // The next download is started before the completion check, so the share
                    // branch runs only in the callback of the last image.
                    if (strings.size() > strings1.size()) {
                        HttpDownFileShare(position, strings, strings1, strings1.size());
                    }
                    // Unlike HttpDownFile, the loading indicator stays up until every image is
                    // collected. Then the same 0, 1 and 2 mapping as the video branch shares all
                    // paths together.
                    if (strings1.size() == strings.size()) {
                        hideLoading();
                        switch (position) {
                            case 0:
                                ShareFileUtils.getInstance().shareImageToWeChat(mActivity, strings1);
                                break;
                            case 1:
                                if (dailog == null) {
                                    dailog = new WeiXinShareDailog(mActivity);
                                }
                                dailog.setMyCallBack(new MyCallBack() {
                                    @Override
                                    public void myBack(String myBack) {
                                        ShareFileUtils.getInstance().shareImageToWeChat(mActivity, strings1);
                                    }
                                });
                                dailog.show();
                                break;
                            case 2:
                                ShareFileUtils.getInstance().shareImageToQQ(mActivity, strings1);
                                break;
                        }

                    }
                } else if (status == -1) {
                    hideLoading();
                    showXToast("分享失败");
                }
            }
        });
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        // Runs when the user turns down the storage permissions; the pending save or share does
        // not run.
        ToastUtils.showNormalMessage("无法获得相册和存储权限");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        // Shown when the user has chosen never to be asked again, because the app can no longer
        // request the storage permissions itself. The user is offered a way to grant them in
        // system settings instead.
        MMAlertDialogUtils.showDialog(ArticleResultActivity.this,
                "权限设置提示", "应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限", "取消", "进入设置", false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's details page in system settings, identified by a
                        // package Uri built from the app's package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                });
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the generated dispatcher, which runs the waiting
        // NeedsPermission method when permission is granted, or the denied or never-ask handler
        // otherwise.
        ArticleResultActivityPermissionsDispatcher.onRequestPermissionsResult(ArticleResultActivity.this, requestCode, grantResults);
    }


    @Override
    public void initData() {
        // Makes sure the presenter exists even if createPresenter has not been called yet, then
        // shows the keyword again in the search text.
        if (mpersenter == null) {
            createPresenter();
        }
        input.setText(keyword);
    }

    @Override
    public void onLoadMore() {
        article();
    }

    @Override
    public void onRefresh() {
        article();
    }


    /**
     * Clears the shared request map and rebuilds it each time, so keys left by other requests are
     * not sent. The page number comes from the refresh view's current page index, and cate_id1
     * comes from the current mFeedback.
     */
    private void article() {

        mpersenter.requestMap.clear();
        mpersenter.requestMap.put("p", String.valueOf(recycler_view.getPageIndex()));
        mpersenter.requestMap.put("cate_id1", mFeedback.getId());
        mpersenter.requestMap.put("cate_id2", "");
        mpersenter.requestMap.put("search", keyword);
        mpersenter.article(recycler_view);
    }

    public void Article(ArticleEntryBean bean) {
        // Hands the list from the loaded page to the refresh view's finishLoad, which takes the
        // page of results.
        recycler_view.finishLoad(bean.getList());
    }

    public void CommunityStatus(GxnBean.ListBean.NoteDataBean bean) {
        // State 0 shows the status banner with the bean's title. Any other state hides it and
        // requests all categories, but only while arrayList is still empty.
        if (bean.getState() == 0) {
            layout_communitystatus.setVisibility(View.VISIBLE);
            tv_communitystatus.setText(bean.getTitle());
        } else {
            layout_communitystatus.setVisibility(View.GONE);
            if (arrayList.size() < 1)
                mpersenter.allCategory();
        }
    }

    public void AllCategory(ArrayList<Feedback> feedbacks) {
    }

    /**
     * Used by the copy button and by the share button to put an article's text on the clipboard as
     * plain text labelled "Label".
     */
    public void FuZhi(String str) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", str);
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }

    public void ShareArticle() {
        // Redraws every row of the article list from cialArrayList.
        adapter.notifyDataSetChanged();
    }

}

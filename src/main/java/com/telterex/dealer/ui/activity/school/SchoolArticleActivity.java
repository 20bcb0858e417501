/*
 * Shows one school module's articles as a paged list with one tab per class, and lets the user
 * copy an article's text, save its images or video to the gallery, and download and open its
 * attached PDF. initView takes the code and module id from navBean, or from bannerBean when
 * navBean is absent, and asks the presenter for the module. showSchoolModel builds the tabs and
 * loads the first class; tab changes, refresh and load-more all go through getData, and
 * showSchoolArticle hands the page to the list. Download clicks record selectIndex, isFile and
 * downloadFileUrl before calling presenter.checkDownLoad. onCheckDownLoadSuccess then routes
 * through the permission-checked methods, and image or video saves can chain on to the file
 * download, whose completion reaches CompleteReceiver.
 */
package com.telterex.dealer.ui.activity.school;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.MyViewPageAdapter;
import com.telterex.dealer.adapter.school.SchoolArticleAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.persenter.school.SchoolPresenter;
import com.telterex.dealer.ui.fragment.CateGoryFragment;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.SchoolArticleDailog;
import com.telterex.dealer.ui.widget.dialog.SchoolArticleVideoDailog;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.FileSDCardUtil;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/school/article")
@RuntimePermissions
public class SchoolArticleActivity extends BaseActivity implements SchoolContract.SchoolView, OnMARefreshListener, OnMALoadMoreListener {
    /**
     * Set by the Dagger inject call in setUpActivityComponent, not by createPresenter, which
     * returns null. Every request this screen makes goes through it.
     */
    @Inject
    SchoolPresenter mPresenter;
    /**
     * Paged article list; getData sends its current page index, and a tab change resets that index
     * to 1.
     */
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;
    /**
     * Filled from the module's class list in showSchoolModel; selecting a tab reloads the list for
     * that class.
     */
    @BindView(R.id.tabMode)
    SlidingTabLayout tabMode;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    SchoolArticleAdapter articleAdapter;
    /**
     * Handed to the adapter in initData; the click handlers read items by position from it and
     * from articleAdapter.getData().
     */
    private List<SchoolArticleBean.ListBean> articleBeans = new ArrayList<>();
    /**
     * One title per module class; its length also sets the ViewPager's offscreen page limit.
     */
    private String[] mTitles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyViewPageAdapter fragmentAdapter;
    /**
     * Read only when navBean is null.
     */
    @Autowired
    SchoolBannerBean.ListBean bannerBean;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }



    @Override
    public void setUpActivityComponent() {
        // Adds a SchoolModule bound to this view and injects this activity, which is how
        // mPresenter becomes non-null; initView uses the presenter, so this injection has to come
        // first.
        BaseApplication.get(mContext).getAppComponent()
                .addSub(new SchoolModule(this))
                .inject(this);



    }

    /**
     * When present it takes priority over bannerBean for the title, code and module id.
     */
    @Autowired
    SchoolNavBean.ListBean navBean;
    /**
     * Article code from whichever bean opened the screen; sent with every article-list request.
     */
    String code;

    /**
     * Last module answer that had at least one class; stored by showSchoolModel.
     */
    SchoolModelBean modelBean;

    @Override
    protected void initView() {
        // At least one extra has to be present, because a null navBean leads straight to
        // bannerBean being dereferenced. The code, title and module_id all come from the same
        // bean, and the answer arrives in showSchoolModel.
        if (navBean != null) {
            setTitleHeader(navBean.getName());
            code=navBean.getCode();
            mPresenter.getModel(navBean.getModule_id());
        } else {
            code = bannerBean.getCode();
            setTitleHeader(bannerBean.getName());
            mPresenter.getModel(bannerBean.getModule_id());
        }
    }

    /**
     * Adapter position of the article being downloaded. It stays -1 until a save or file click
     * sets it, and the dialogs and onCheckDownLoadSuccess read it later.
     */
    int selectIndex = -1;
    /**
     * Set true only when the PDF dialog is confirmed, so that onCheckDownLoadSuccess takes the
     * file route. The save and item clicks reset it to false.
     */
    private boolean isFile = false;

    @Override
    public void initData() {

        // Receives DownloadManager broadcasts for the file downloads started by downloadFile; it
        // is unregistered in onDestroy.
        completeReceiver = new CompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        mContext.registerReceiver(completeReceiver, filter);
        articleAdapter = new SchoolArticleAdapter(articleBeans);
        // Paging starts at page 1, and this activity acts as both the refresh and the load-more
        // listener, each of which ends in getData.
        rvData.setPageIndex(1);
        rvData.init(new LinearLayoutManager(this), articleAdapter, this, this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.ic_no_material));
        rvData.setEmptyViewLaodingText("暂时没有更多的素材呢！");

        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps inside the FastClickUtils window, so one tap cannot start
                // two checks or downloads.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_duplicate_copy:
                        FuZhi(articleBeans.get(position).getContent());
                        showXToast("文案复制成功");
                        break;
                    // Saving media also records the article's file URL; once the images or video
                    // finish, a non-empty downloadFileUrl makes their callbacks go on to the file
                    // download. Items with is_buy 1 skip the points prompt and go straight to the
                    // presenter check.
                    case R.id.tv_save_material:
                        isFile = false;
                        selectIndex = position;
                        downloadFileUrl=articleAdapter.getData().get(position).getFile().getUrl();
                        if (articleAdapter.getData().get(position).getIs_buy() == 1) {
                            mPresenter.checkDownLoad(articleAdapter.getData().get(position).getArticle_id());
                        } else {
                            initDouDialog();
                        }
                        break;
                    case R.id.tv_file:
                        selectIndex = position;
                        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // Must match the destination built in downloadFile: public Downloads, then
                        // download/material/, then the last path segment. Both here and in
                        // downloadFile that segment comes from the file URL, so the check finds
                        // the file that downloadFile saved.
                        String filePath = externalStoragePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/download/material/" + getNameFromUrl(articleAdapter.getData().get(position).getFile().getUrl());
                        // A file already on disk opens at once; otherwise the user is asked to
                        // spend the item's integral points to download it.
                        boolean exist = FileSDCardUtil.isExist(filePath);
                        if (exist) {
                            getPdfFileIntent(filePath);
                            break;
                        } else {
                            initPDFDialog(articleAdapter.getData().get(position).getIntegral());
                        }
                        break;

                }

            }
        });
        articleAdapter.setOnItemClickListener(new SchoolArticleAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, int isImage, SchoolArticleBean.ListBean bean) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Clearing downloadFileUrl means a video saved from this dialog ends with the
                // album toast. Without it, a file download left over from an earlier save click
                // would be chained on.
                isFile = false;
                downloadFileUrl = "";


                // An item whose image list is null or empty is treated as a video article, and the
                // dialog's callback hands back the URL to save.
                if (bean.getImage() == null || bean.getImage().size() < 1) {
                    commercoalVideoDailog = new SchoolArticleVideoDailog(SchoolArticleActivity.this, bean);
                    commercoalVideoDailog.setMyCallBack(new MyCallBack() {
                        @Override
                        public void myBack(String worlds) {
                            SchoolArticleActivityPermissionsDispatcher.VideoWithPermissionCheck(SchoolArticleActivity.this, worlds);
                        }
                    });
                    commercoalVideoDailog.show();

                } else {

                    commercoalDailog = new SchoolArticleDailog(SchoolArticleActivity.this, bean, isImage);
                    commercoalDailog.setOnShareProductListener(new SchoolArticleDailog.OnShareProductListener() {

                        @Override
                        public void onPrivacyClick(ArrayList<SchoolArticleBean.ListBean.ImageBean> imageBeans, String worlds) {
                            // The string from the dialog is used as the URL to download into
                            // Pictures.
                            SchoolArticleActivityPermissionsDispatcher.ImageSolaWithPermissionCheck(SchoolArticleActivity.this, worlds);
                        }
                    });

                    commercoalDailog.show();
                }


            }
        });

    }

    SchoolArticleDailog commercoalDailog;
    SchoolArticleVideoDailog commercoalVideoDailog;

    @Override
    public void showSchoolModel(SchoolModelBean bean) {
        // With no classes the method returns before any tab or adapter is set up, so no article
        // request is made.
        if (bean.getList().size() == 0) {


            return;
        }
        mTitles = new String[bean.getList().size()];
        // Clearing first keeps fragments from an earlier answer out of the new adapter; each tab
        // gets its own CateGoryFragment, in the same order as the titles.
        mFragments.clear();
        for (int i = 0; i < bean.getList().size(); i++) {
            mTitles[i] = bean.getList().get(i).getName();
            mFragments.add(new CateGoryFragment());
        }
        modelBean = bean;
        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTitles, mFragments);
        viewpager.setAdapter(fragmentAdapter);
        tabMode.setViewPager(viewpager);
        // Keeps every tab page alive; with 4 classes the limit is 4, so switching tabs destroys no
        // page.
        viewpager.setOffscreenPageLimit(mTitles.length);
        // The first class is loaded right away, without waiting for a tab selection.
        classId = bean.getList().get(0).getClass_id();
        getData();

        tabMode.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resets to page 1 so the newly selected class starts from its first page rather
                // than the previous tab's offset. The class id is read from bean, the answer this
                // listener was created with.
                rvData.setPageIndex(1);
                classId = bean.getList().get(position).getClass_id();
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initDouDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvRecharge = (TextView) viewHolder.getView(R.id.tv_message);
                        // Reads the points cost from the selected item; the save click has already
                        // set selectIndex before this dialog is built.
                        tvRecharge.setText("下载当前素材需要消耗" + articleAdapter.getData().get(selectIndex).getIntegral() + "积分哦");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Confirming sends the same presenter check that an already-bought
                            // item sends, and the dialog closes whatever the result.
                            mPresenter.checkDownLoad(articleAdapter.getData().get(selectIndex).getArticle_id());
                            tDialog.dismiss();

                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }


    @Override
    public void onCheckDownLoadSuccess() {
        // Three routes are tried in this order: a confirmed PDF download, then an article with one
        // or more images saved through ImageMap, and otherwise its video. For example, with isFile
        // false and 3 images, ImageMap gets all 3, and any recorded file follows the third.
        if (isFile) {
            // Loading stays shown until CompleteReceiver sees the DownloadManager completion.
            SchoolArticleActivityPermissionsDispatcher.FileWithPermissionCheck(SchoolArticleActivity.this, articleBeans.get(selectIndex).getFile().getUrl());
            showLoading();
            showXToast("开始下载素材");
        } else if (articleAdapter.getData().get(selectIndex).getImage() != null && articleAdapter.getData().get(selectIndex).getImage().size() >= 1) {
            SchoolArticleActivityPermissionsDispatcher.ImageMapWithPermissionCheck(SchoolArticleActivity.this, (ArrayList<SchoolArticleBean.ListBean.ImageBean>) articleBeans.get(selectIndex).getImage());
        } else {
            SchoolArticleActivityPermissionsDispatcher.VideoWithPermissionCheck(SchoolArticleActivity.this, articleAdapter.getData().get(selectIndex).getVideo().getUrl());
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    private String classId;

    private void getData() {
        // Requests a page of 10 for the current code and tab class, at whatever page index rvData
        // holds.
        mPresenter.getArticleList(rvData.getPageIndex(), 10, code, classId);
    }


    @Override
    public void showSchoolArticle(SchoolArticleBean bean) {
        rvData.finishLoad(bean.getList());
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void File(String url) {
        downloadFile(url);
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Video(String url) {
        // Saves into the public Movies directory.
        showLoading();
        ToastUtils.showNormalMessage("开始下载");
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, mContext, Environment.DIRECTORY_MOVIES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int downStatus, Object obj, int transProgress, long currentSize, long totalSize) {
                // Status 1, a finished download, is handled, and obj is then cast to Uri.
                // Status -1 (failed) hides loading and reports the failure.
                if (downStatus == 1) {
                    hideLoading();
                    Uri uri = (Uri) obj;
                    // Announces the saved file to the media scanner so it shows up in the gallery.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                    // An empty downloadFileUrl means a plain video save, which ends with the toast
                    // and a list reload. Otherwise the article's file is downloaded next, still
                    // behind the permission check.
                    if (StringUtils.isEmpty(downloadFileUrl)) {
                        showXToast("素材已保存到相册中");
                        getData();
                    } else {
                        SchoolArticleActivityPermissionsDispatcher.FileWithPermissionCheck(SchoolArticleActivity.this, downloadFileUrl);

                    }


                } else if (downStatus == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }

            }
        });
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String url) {
        showLoading();
        ToastUtils.showNormalMessage("开始下载");
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int downStatus, Object obj, int transProgress, long currentSize, long totalSize) {
                if (downStatus == 1) {
                    hideLoading();
                    Uri uri = (Uri) obj;
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                    showXToast("素材已保存到相册中");
                    getData();
                } else if (downStatus == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }

            }
        });
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageMap(ArrayList<SchoolArticleBean.ListBean.ImageBean> imageBeans) {
        // uris collects each saved image's Uri, and its size doubles as the index of the next URL,
        // so the first call passes 0. The only caller passes a list holding at least one image.
        ArrayList<Uri> uris = new ArrayList<>();
        showLoading();
        ArrayList<String> imageurls = new ArrayList<>();
        for (int i = 0; i < imageBeans.size(); i++) {
            imageurls.add(imageBeans.get(i).getImg());
        }
        HttpDownFile(uris, imageurls, uris.size());
    }

    private void HttpDownFile(ArrayList<Uri> uris, ArrayList<String> imageurls, int size) {
        // Downloads only imageurls[size]. With 3 URLs, index 0 succeeds and uris holds 1, so index
        // 1 starts, then index 2; after the third, uris.size() equals 3 and the completion branch
        // runs once. A -1 status ends the chain, so later images are not fetched.
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(imageurls.get(size), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int downStatus, Object obj, int transProgress, long currentSize, long totalSize) {

                if (downStatus == 1) {
                    hideLoading();
                    Uri uri = (Uri) obj;
                    uris.add(uri);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                    // download the remaining images one after another
                    if (imageurls.size() > uris.size()) {
                        HttpDownFile(uris, imageurls, uris.size());
                    }
                    // On completion it shows the album toast and reloads, or, if the save click
                    // recorded a file URL, it starts the file download.
                    if (uris.size() == imageurls.size()) {
                        if(StringUtils.isEmpty(downloadFileUrl)){
                            showXToast("素材已保存到相册中");
                            getData();
                        }else{
                            SchoolArticleActivityPermissionsDispatcher.FileWithPermissionCheck(SchoolArticleActivity.this, downloadFileUrl);

                        }
                    }


                } else if (downStatus == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }

            }
        });
    }

    /**
     * 将内容文字复制到剪贴板
     */
    public void FuZhi(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's primary clip with the text under the fixed label "Label".
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }


    /**
     * Called when storage permission is refused; the pending download does not run.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        ToastUtils.showNormalMessage("无法获得相册和存储权限");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {

        // The second button opens this app's system settings page, addressed by a package: URI
        // built from the package name, where the permission can be enabled by hand.
        MMAlertDialogUtils.showDialog(mContext, "权限设置提示", "应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限", "取消", "进入设置", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();

            }
        });


    }


    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher runs the pending @NeedsPermission method on a grant, or one of the denied
        // handlers otherwise; without this call a granted request would never continue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated function
        SchoolArticleActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onError(int status, String msg) {

        // Presenter errors are shown to the user as a toast with the message text.
        showXToast(msg);
    }

    /**
     * One CateGoryFragment per tab, rebuilt by showSchoolModel.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue for the latest file download.
     */
    private long reference;
    private CompleteReceiver completeReceiver;
    /**
     * An empty value means there is no file to fetch after the media; the save click sets it and
     * the item click clears it.
     */
    private String downloadFileUrl = "";

    //创建广播来监听下载完成事件
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only DOWNLOAD_COMPLETE is acted on, and notification clicks are received but
            // ignored. The scan covers the material download directory so new files appear in
            // media listings.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                SchoolArticleActivity.this.hideLoading();
                SchoolArticleActivity.this.showXToast("下载完成");
                getData();

                try {
                    MediaScannerConnection.scanFile(
                            context,
                            new String[]{
                                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/download/material/"
                            },
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            }
        }
    }

    public String getNameFromUrl(String url) {
        // Returns the text after the last '/', so "a/b/report.pdf" gives "report.pdf"; with no
        // '/', lastIndexOf returns -1 and the whole string comes back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private void initPDFDialog(String integral) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvRecharge = (TextView) viewHolder.getView(R.id.tv_message);
                        tvRecharge.setText("该文件需要下载后才能预览，下载需要"+integral+"积分,确定要下载吗");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Set before the check so onCheckDownLoadSuccess takes the file
                            // branch.
                            isFile = true;
                            mPresenter.checkDownLoad(articleAdapter.getData().get(selectIndex).getArticle_id());
                            tDialog.dismiss();

                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    private void downloadFile(String pdfUrl) {

        // Queues the file with a visible notification into the public Downloads directory under
        // download/material/, the same path the tv_file click checks. DownloadManager carries out
        // the transfer in the background.
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(pdfUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("素材下载");
        request.setDescription("正在下载素材");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        //设置文件保存的路径和文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download/material/" + getNameFromUrl(pdfUrl));
        // 加入下载队列
        reference = downloadManager.enqueue(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData; the field is null if initData never ran.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }

    public void getPdfFileIntent(String localPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.telterex.dealer.fileprovider", new File(localPath));
        } else {
            uri = Uri.fromFile(new File(localPath));
        }
        // If no app can show application/pdf, startActivity throws and a toast appears instead.
        try {
            intent.setDataAndType(uri, "application/pdf");
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showNormalMessage("没有找到打开该文件的应用程序");
        }

    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_school_article;
    }

    /**
     * This and the following SchoolView callbacks have empty bodies, so such results are ignored
     * on this screen.
     */
    @Override
    public void showMineArticle(MineArticleBean bean) {
    }

    @Override
    public void onCheckModePerSuccess(int type, String url) {
    }

    @Override
    public void showSchoolCateBean(SchoolCateBean bean) {
    }

    @Override
    public void showClassroom(SchoolCurriculumBean bean) {
    }

    @Override
    public void onCheckArticleSuccess(int is_buy, String article_id) {
    }

    @Override
    public void showTips(SchoolTipsBean bean) {
    }

    @Override
    public void showHotKeyword(SchoolHotKeywordBean bean) {
    }

    @Override
    public void showBanner(SchoolBannerBean bean) {
    }

    @Override
    public void showNav(SchoolNavBean bean) {
    }
}

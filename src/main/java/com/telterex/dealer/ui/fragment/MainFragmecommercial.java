/*
 * Shows a feed of shareable marketing articles, filtered by a row of top-level category tabs and a
 * horizontal strip of sub-category chips, and lets the user copy text, save images or videos to
 * public media folders, share them, or open the linked goods. Loading starts in initData and
 * showFragment, which ask the presenter for community status; CommunityStatus either shows a
 * notice or, when no categories are held yet, requests them, and AllCategory then builds the tabs
 * and requests the first page. Every feed query goes through article, which rebuilds the
 * presenter's requestMap from cate_id1, cate_id2, the page index and the sort fields, and Article
 * takes a loaded page back into the list. Saving and sharing go through the generated permission
 * dispatcher, so the annotated download methods run only once storage permission is granted.
 */
package com.telterex.dealer.ui.fragment;

import android.Manifest;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.CommercialAdapter;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.ArticleEntryBean;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.persenter.fragment.MainFragmecommercialPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.SearchByArticleActivity;
import com.telterex.dealer.ui.activity.seeding.MembersIssuedActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.CommercoalDailog;
import com.telterex.dealer.ui.widget.dialog.CommercoalVideoDailog;
import com.telterex.dealer.ui.widget.dialog.ShareSeedingDailog;
import com.telterex.dealer.ui.widget.dialog.WeiXinShareDailog;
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

/**
 * PermissionsDispatcher generates MainFragmecommercialPermissionsDispatcher from this annotation;
 * every XxxWithPermissionCheck call below goes through it, and onRequestPermissionsResult must
 * forward results to it so a deferred call runs after the user grants access.
 */
@RuntimePermissions
public class MainFragmecommercial extends BaseFragment<MainFragmecommercial, MainFragmecommercialPersenter>
        implements OnMALoadMoreListener, OnMARefreshListener, View.OnClickListener {
    @BindView(R.id.tabMode)
    TabLayout tabMode;
    @BindView(R.id.tv_release_quantity)
    TextView tv_release_quantity;
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
    @BindView(R.id.iv_release_btn)
    ImageView iv_release_btn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.layout_communitystatus)
    LinearLayout layout_communitystatus;
    @BindView(R.id.tv_communitystatus)
    TextView tv_communitystatus;
    @BindView(R.id.recycler_view)
    SuperRefreshPreLoadRecyclerView recycler_view;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Host activity, set in onAttachToContext; it is the Context for layout managers, dialogs,
     * downloads and broadcasts, so those calls assume the fragment is attached.
     */
    MainActivity mainActivity;
    private MainFragmecommercialPersenter mpersenter;
    /**
     * Top-level categories, one per tab in tabMode, replaced whole by AllCategory; while it is
     * empty, CommunityStatus will request categories.
     */
    ArrayList<Feedback> arrayList = new ArrayList<>();
    /**
     * Sub-categories of the selected tab; it backs baseQuickAdapter, so it is cleared and refilled
     * in place rather than reassigned, keeping the adapter's reference to it valid.
     */
    ArrayList<Feedback> list = new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter;
    //    当前选中的二级分类下标
    int is_selected = 0;
    /**
     * Category ids sent as cate_id1 and cate_id2 by article; cate_id2 becomes an empty string when
     * a selected tab has no sub-categories.
     */
    String cate_id1, cate_id2;
    /**
     * Rows of the article feed; it backs adapter, and the row click handlers read it by adapter
     * position.
     */
    ArrayList<CommerCial> cialArrayList = new ArrayList<>();
    CommercialAdapter adapter;
    ShareSeedingDailog shareSeedingDailog;
    CommercoalDailog commercoalDailog;
    CommercoalVideoDailog commercoalVideoDailog;
    /**
     * Share-to-moments dialog, created lazily by whichever share path first needs it and then
     * reused; its callback is replaced on each use so it shares the latest download.
     */
    WeiXinShareDailog dailog;
    /**
     * Directions toggled between "ASC" and "DESC" by the two sort buttons; article joins them in
     * an order chosen by sortType.
     */
    String timeSort = "ASC";
    String quantitySort = "ASC";
    /**
     * Field priority sent as the sort parameter; the sort buttons set it together with sortType so
     * the field order matches the direction order.
     */
    String sort = "share,publish_time";
    /**
     * 1是按数量优先排序 2是按时间优先排序
     */
    int sortType = 1;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmenta_commercial, container, false);
    }

    /**
     * Sets dark status-bar text and asks again for community status, which restarts the load chain
     * through CommunityStatus.
     */
    public void showFragment() {
        setImmersionBarTextDark(null, true);
        mpersenter.communityStatus();
    }

    @Override
    protected MainFragmecommercialPersenter createPresenter() {
        // Creates the presenter only once, so repeated calls, as from initData, get the same
        // instance and the same requestMap.
        if (mpersenter == null) {
            mpersenter = new MainFragmecommercialPersenter();
        }
        return mpersenter;
    }

    /**
     * Wires the click listeners, the sub-category chip strip, the article feed with its empty
     * state, the per-row button handlers and the share dialog; it must run before AllCategory,
     * which notifies baseQuickAdapter.
     */
    @Override
    protected void initView(View view) {
        iv_release_btn.setOnClickListener(this);
        tv_release_quantity.setOnClickListener(this);
        tv_release_time.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mainActivity);
        linearLayout.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(linearLayout);
        // The chip strip is a horizontal list over list; convert gives the chip whose position
        // equals is_selected white text on the accent drawable and every other chip black text on
        // white.
        recycler.setAdapter(baseQuickAdapter = new BaseQuickAdapter<Feedback, BaseViewHolder>(R.layout.tab_zhongcao_time, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Feedback item) {
                holder.setText(R.id.tv_name, item.getName());
                if (is_selected == holder.getAdapterPosition()) {
                    holder.setBackgroundRes(R.id.tv_name, R.drawable.fc7463_r13).setTextColor(R.id.tv_name, 0xFFFFFFFF);
                } else {
                    holder.setBackgroundRes(R.id.tv_name, R.drawable.white).setTextColor(R.id.tv_name, 0xFF000000);
                }
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip already selected does nothing; any other chip moves the
                // highlight, takes its id as cate_id2 and reloads the feed from page 1.
                if (is_selected == position) return;
                is_selected = position;
                // A full refresh is used because both the old and the new chip change appearance.
                baseQuickAdapter.notifyDataSetChanged();
                cate_id2 = list.get(position).getId();
                recycler_view.setPageIndex(1);
                article();
            }
        });
        adapter = new CommercialAdapter(R.layout.seeding_time, cialArrayList);
        // recycler_view owns paging for the feed and calls back onRefresh and onLoadMore on this
        // fragment, which is passed as both listeners.
        recycler_view.init(new LinearLayoutManager(mainActivity), adapter, this, this);
        recycler_view.setEmptyViewLaodingImage(mainActivity.getResources().getDrawable(R.mipmap.commercial_null));
        recycler_view.setEmptyViewLaodingText("暂时还没有数据哦！");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Each case reads the row of cialArrayList at the clicked adapter position i.
                switch (view.getId()) {
                    case R.id.tv_copy_the_password:
                        // A goods password is requested only when the row has goods with a
                        // non-empty goods_id; goods_id, item_id as a string, user_id and source
                        // "2" go into the request map before the call.
                        if (cialArrayList.get(i).getGoods() != null && !TextUtils.isEmpty(cialArrayList.get(i).getGoods().getGoods_id())) {
                            mPresenter.requestMap.put("goods_id", cialArrayList.get(i).getGoods().getGoods_id());
                            mPresenter.requestMap.put("item_id", cialArrayList.get(i).getGoods().getItem_id() + "");
                            mPresenter.requestMap.put("user_id", cialArrayList.get(i).getUser().getUser_id());
                            mPresenter.requestMap.put("source", "2");
                            mPresenter.getGoodsPassword();

                        }
                        break;
                    case R.id.tv_save_material:
                        // Rows with at least one image save all their images; rows without images
                        // are treated as videos and save the video url, so such a row is expected
                        // to carry a video.
                        if (cialArrayList.get(i).getImage() != null && cialArrayList.get(i).getImage().size() >= 1) {
                            MainFragmecommercialPermissionsDispatcher.ImageMapWithPermissionCheck(MainFragmecommercial.this,
                                    cialArrayList.get(i).getImage());
                        } else {
                            MainFragmecommercialPermissionsDispatcher.VideoWithPermissionCheck(MainFragmecommercial.this,
                                    cialArrayList.get(i).getVideo().getUrl());
                        }
                        break;
                    case R.id.tv_fenxiang:
                        // Records the share through the presenter, points the share dialog at row
                        // i, and also copies the row text to the clipboard.
                        mPresenter.requestMap.put("article_id", cialArrayList.get(i).getArticle_id());
                        mPresenter.shareArticle(cialArrayList.get(i));
                        // The dialog built at the end of initView normally exists already;
                        // setPosition retargets it because it was constructed with position 0.
                        if (shareSeedingDailog == null)
                            shareSeedingDailog = new ShareSeedingDailog(getActivity(), i);
                        shareSeedingDailog.setPosition(i);
                        shareSeedingDailog.show();
                        FuZhi(cialArrayList.get(i).getContent());
                        break;
                    case R.id.tv_duplicate_copy:
//                          复制功能
                        FuZhi(cialArrayList.get(i).getContent());
                        showXToast("文案复制成功");
                        break;
                    case R.id.tv_goumai:
//                          购买功能
                        if (cialArrayList.get(i).getGoods() != null && !TextUtils.isEmpty(cialArrayList.get(i).getGoods().getIs_on_sale())
                                && !cialArrayList.get(i).getGoods().getIs_on_sale().equals("0")) {
                            // Reached only when is_on_sale is present and not "0"; the details
                            // screen receives GOODS_ID and ITEM_ID, with item_id turned into a
                            // string.
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", cialArrayList.get(i).getGoods().getGoods_id());
                            bundle.putString("ITEM_ID", cialArrayList.get(i).getGoods().getItem_id() + "");
                            startActivity(GoodsDetailsActivity.class, bundle);
                        } else {
                            showXToast("该商品已下架");
                        }
                        break;
                }
            }
        });
        // Tapping a row body opens a preview: rows with images get the image dialog, whose
        // callback saves one image given as a string through ImageSola; other rows get the video
        // dialog, whose callback passes a url to Video, both behind the permission check.
        adapter.setOnItemClickListener(new CommercialAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int getType, int i, CommerCial commerCial) {
//                  弹出图片
                if (commerCial.getImage() != null && commerCial.getImage().size() >= 1) {
                    // A new dialog is built on each tap, so each preview shows the tapped row.
                    commercoalDailog = new CommercoalDailog(mainActivity, commerCial, i);
                    commercoalDailog.setOnShareProductListener(new CommercoalDailog.OnShareProductListener() {
                        @Override
                        public void onPrivacyClick(ArrayList<String> stringList, String heConTent) {
                            MainFragmecommercialPermissionsDispatcher.ImageSolaWithPermissionCheck(MainFragmecommercial.this, heConTent);
                        }
                    });
                    commercoalDailog.show();
                } else {
//                  弹出视频
                    commercoalVideoDailog = new CommercoalVideoDailog(mainActivity, commerCial);
                    commercoalVideoDailog.setMyCallBack(new MyCallBack() {
                        @Override
                        public void myBack(String getType) {
                            MainFragmecommercialPermissionsDispatcher.VideoWithPermissionCheck(MainFragmecommercial.this, getType);
                        }
                    });
                    commercoalVideoDailog.show();
                }
            }
        });
        // Built once here with position 0; the share button reuses it and sets the row position
        // before showing it.
        shareSeedingDailog = new ShareSeedingDailog(getActivity(), 0);
        shareSeedingDailog.setonShreItemClickListener(new ShareSeedingDailog.OnShreItemClickListener() {
            @Override
            public void itemClick(int getType, int i) {
                // The dialog reports a target type and a row index; types 0 to 3 proceed, with the
                // type passed as Share's position argument and 1 or 0 as its getType to mark image
                // or video content.
                if (getType == 0 || getType == 1 || getType == 2 || getType == 3) {
                    if (cialArrayList.get(i).getImage() != null && cialArrayList.get(i).getImage().size() >= 1) {
                        MainFragmecommercialPermissionsDispatcher.ShareWithPermissionCheck(MainFragmecommercial.this,
                                getType, 1, "", cialArrayList.get(i).getImage());
                    } else {
                        MainFragmecommercialPermissionsDispatcher.ShareWithPermissionCheck(MainFragmecommercial.this,
                                getType, 0, cialArrayList.get(i).getVideo().getUrl(), null);
                    }
                }
            }
        });
    }

    /**
     * Downloads one video into the public Movies directory and broadcasts a media scan of the
     * returned Uri so the gallery lists it; the loading indicator stays up until status 1 or -1
     * arrives.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Video(String url) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, mainActivity, Environment.DIRECTORY_MOVIES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int position, long progress, long entity) {
                // Status 1 is acted on, and in that case the object is the Uri of the saved file.
                // Status -1 (failed) reports the failure.
                if (status == 1) {
                    hideLoading();
                    Uri uri = (Uri) object;
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(uri);
                    mainActivity.sendBroadcast(scanIntent);
                    showXToast("素材已保存到相册中");
                } else if (status == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }
            }
        });
    }

    /**
     * Works like Video but saves a single image into the public Pictures directory; the image
     * preview dialog reaches it.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String imgeurl) {
        showLoading();
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(imgeurl, mainActivity, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int status, Object object, int position, long progress, long entity) {
                if (status == 1) {
                    hideLoading();
                    Uri uri = (Uri) object;
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(uri);
                    mainActivity.sendBroadcast(scanIntent);
                    showXToast("素材已保存到相册中");
                } else if (status == -1) {
                    hideLoading();
                    showXToast("素材保存失败");
                }
            }
        });
    }

    /**
     * Saves every image of a row one after another; the Uri list starts empty, so the first
     * download index, taken from its size, is 0, and the only caller passes at least one url.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageMap(ArrayList<String> imgeUrl) {
        ArrayList<Uri> uris = new ArrayList<>();
        showLoading();
        HttpDownFile(uris, imgeUrl, uris.size());
    }

    /**
     * Downloads imgeUrl at index nextsize; on success it appends the Uri and, while uris is
     * shorter than imgeUrl, calls itself for index uris.size(). With three urls: index 0 gives
     * size 1, index 1 gives size 2, index 2 gives size 3, which equals the url count and shows the
     * saved toast. A failed download ends the chain, since no further call is made.
     */
    private void HttpDownFile(ArrayList<Uri> uris, ArrayList<String> imgeUrl, int nextsize) {
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(imgeUrl.get(nextsize), mainActivity, Environment.DIRECTORY_PICTURES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int status, Object object, int position, long progress, long entity) {
                        if (status == 1) {
                            hideLoading();
                            Uri uri = (Uri) object;
                            uris.add(uri);

                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(uri);
                            mainActivity.sendBroadcast(scanIntent);
                            if (imgeUrl.size() > uris.size()) {
                                HttpDownFile(uris, imgeUrl, uris.size());
                            }
                            if (uris.size() == imgeUrl.size()) {
                                showXToast("素材已保存到相册中");
                            }
                        } else if (status == -1) {
                            hideLoading();
                            showXToast("素材保存失败");
                        }
                    }
                });
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void Share(int position, int getType, String VideoUrlString, ArrayList<String> imgeUrl) {
        showLoading();
        if (getType == 0) {
            String fileDir = Environment.DIRECTORY_MOVIES;
            HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(VideoUrlString, mainActivity, fileDir, new OnFileDownListener() {
                @Override
                public void onFileDownStatus(int status, Object object, int positions, long progress, long entity) {
                    if (status == 1) {
                        Uri uri = (Uri) object;
                        // The share helpers take a filesystem path, so the Uri returned by the
                        // download is converted with RealPathFromUriUtils.
                        String pic = RealPathFromUriUtils.getRealPathFromUri(mainActivity, uri);
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(uri);
                        mainActivity.sendBroadcast(scanIntent);
                        hideLoading();
                        switch (position) {
                            case 0:
//                              分享微信
                                ShareFileUtils.getInstance().shareVideoToWeChat(mainActivity, pic);
                                break;
                            case 1:
//                              分享朋友圈
                                if (dailog == null) {
                                    dailog = new WeiXinShareDailog(mainActivity);
                                }
                                // The callback is replaced on every share, so the reused dialog
                                // sends this download's path rather than an earlier one.
                                dailog.setMyCallBack(new MyCallBack() {
                                    @Override
                                    public void myBack(String message) {
                                        ShareFileUtils.getInstance().shareVideoToWeChat(mainActivity, pic);
                                    }
                                });
                                dailog.show();
                                break;
                            case 2:
//                              分享QQ
                                ShareFileUtils.getInstance().shareVideoToQQ(mainActivity, pic);
                                break;
                        }
                    } else if (status == -1) {
                        hideLoading();
                        showXToast("分享失败");
                    }
                }
            });
        } else {
            // Image sharing collects file paths, not Uris, starting at index 0.
            ArrayList<String> uris = new ArrayList<>();
            HttpDownFileShare(position, imgeUrl, uris, uris.size());
        }
    }

    /**
     * Runs the same sequential chain as HttpDownFile but stores file paths; loading is hidden and
     * the share runs only once every url has a path. With two urls, index 0 is downloaded, then
     * index 1, and at size 2 the switch on position sends both paths.
     */
    private void HttpDownFileShare(int position, ArrayList<String> imgeUrl, ArrayList<String> uris, int nextsize) {
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(imgeUrl.get(nextsize), mainActivity, Environment.DIRECTORY_PICTURES,
                new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int status, Object object, int positions, long progress, long entity) {
                        if (status == 1) {
                            Uri uri = (Uri) object;
                            String absolutePath = RealPathFromUriUtils.getRealPathFromUri(mainActivity, uri);
                            uris.add(absolutePath);
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(uri);
                            mainActivity.sendBroadcast(scanIntent);

                            if (imgeUrl.size() > uris.size()) {
                                HttpDownFileShare(position, imgeUrl, uris, uris.size());
                            }
                            if (uris.size() == imgeUrl.size()) {
                                hideLoading();
                                switch (position) {
                                    case 0:
                                        ShareFileUtils.getInstance().shareImageToWeChat(mainActivity, uris);
                                        break;
                                    case 1:
//                              分享朋友圈
                                        if (dailog == null) {
                                            dailog = new WeiXinShareDailog(mainActivity);
                                        }
                                        dailog.setMyCallBack(new MyCallBack() {
                                            @Override
                                            public void myBack(String message) {
                                                ShareFileUtils.getInstance().shareImageToWeChat(mainActivity, uris);
                                            }
                                        });
                                        dailog.show();
                                        break;
                                    case 2:
                                        ShareFileUtils.getInstance().shareImageToQQ(mainActivity, uris);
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

    /**
     * Runs when the user denies storage access; the annotated download method is not called and
     * only a toast is shown.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        ToastUtils.showNormalMessage("无法获得相册和存储权限");
    }

    /**
     * Runs when the user has chosen not to be asked again; the second dialog button opens this
     * app's system settings page, where the permission can still be granted.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        MMAlertDialogUtils.showDialog(mainActivity, "权限设置提示", "应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限", "取消", "进入设置", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mainActivity.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the result, and the annotated
        // methods would not run after the system prompt.
        MainFragmecommercialPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initData() {
        // Makes sure the presenter exists, then starts the load chain by asking for community
        // status.
        if (mpersenter == null) {
            createPresenter();
        }
        mpersenter.communityStatus();
    }

    @Override
    public void onLoadMore() {
        // Both paging callbacks fetch with the page index held by recycler_view; the fragment
        // itself resets it to 1 only when a filter or sort changes.
        article();
    }

    @Override
    public void onRefresh() {
        article();
    }

    /**
     * Rebuilds the tabs from the loaded categories, shows the release button by the first
     * category's can_publish, fills the chip strip with the first category's sub-categories,
     * installs the tab listener, takes cate_id1 and cate_id2 from the first category and its first
     * sub-category, and requests the feed.
     */
    public void AllCategory(ArrayList<Feedback> arrayList) {
        this.arrayList = arrayList;
        // Existing tabs are removed first so a repeated call does not append a second set.
        tabMode.removeAllTabs();
        for (int i = 0; i < arrayList.size(); i++) {
            Feedback feedback = arrayList.get(i);
            tabMode.addTab(tabMode.newTab().setText(feedback.getName()));
            if (i == 0) {
                if (feedback.getCan_publish() == 1) {
                    iv_release_btn.setVisibility(View.VISIBLE);
                } else {
                    iv_release_btn.setVisibility(View.GONE);
                }
            }
        }
        // gettabView styles tab 0 only when there is at least one category.
        gettabView();
        list.clear();
        if (arrayList.size() > 0) {
            list.addAll(arrayList.get(0).getList());
        }
        baseQuickAdapter.notifyDataSetChanged();
        // Selecting another tab switches the chip strip to that tab's sub-categories with the
        // first chip selected, resets paging to 1, makes cate_id1 and the release button follow
        // the tab's category, and reloads the feed.
        tabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
                list.clear();
                list.addAll(arrayList.get(tab.getPosition()).getList());
                is_selected = 0;
                baseQuickAdapter.notifyDataSetChanged();
                recycler_view.setPageIndex(1);
                cate_id1 = arrayList.get(tab.getPosition()).getId();
                if (arrayList.get(tab.getPosition()).getCan_publish() == 1) {
                    iv_release_btn.setVisibility(View.VISIBLE);
                } else {
                    iv_release_btn.setVisibility(View.GONE);
                }
                // An empty sub-list clears cate_id2.
                if (list != null && list.size() > is_selected) cate_id2 = list.get(is_selected).getId();
                else cate_id2 = "";
                article();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab only restyles the tabs; the feed is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
        // With no categories, cate_id1 and cate_id2 keep their earlier values and article still
        // runs.
        if (arrayList.size() > 0) cate_id1 = arrayList.get(0).getId();
        if (arrayList.size() > 0 && arrayList.get(0).getList().size() > 0)
            cate_id2 = arrayList.get(0).getList().get(0).getId();
        article();
    }

    /**
     * Clears requestMap first so each feed request carries only these keys. With sortType 1,
     * quantitySort "DESC" and timeSort "ASC", order is "DESC,ASC" alongside sort
     * "share,publish_time"; with sortType 2 the two directions swap places to match
     * "publish_time,share". search is always sent empty.
     */
    private void article() {
        mpersenter.requestMap.clear();
        mpersenter.requestMap.put("p", String.valueOf(recycler_view.getPageIndex()));
        mpersenter.requestMap.put("cate_id1", cate_id1);
        mpersenter.requestMap.put("cate_id2", cate_id2);
        mpersenter.requestMap.put("sort", sort);
        mpersenter.requestMap.put("order", sortType == 1 ? quantitySort + "," + timeSort : timeSort + "," + quantitySort);
        mpersenter.requestMap.put("search", "");
        mpersenter.article(recycler_view);
    }


    /**
     * The arrow icons show the directions reported in the page's sort_set, up for "ASC" and down
     * for anything else, so they follow the loaded data rather than the local sort fields;
     * finishLoad then hands the rows to recycler_view.
     */
    public void Article(ArticleEntryBean bean) {
        if ("ASC".equals(bean.getSort_set().getPublish_time())) {
            tv_release_time.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.commercial_upper_icon), null);
        } else {
            tv_release_time.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.commercial_lower_icon), null);
        }
        if ("ASC".equals(bean.getSort_set().getShare())) {
            tv_release_quantity.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.commercial_upper_icon), null);
        } else {
            tv_release_quantity.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.commercial_lower_icon), null);
        }
        recycler_view.finishLoad(bean.getList());
    }

    /**
     * Gives every tab a custom view with its category name, indexing arrayList by tab position, so
     * the tab count must match arrayList, as AllCategory ensures.
     */
    private void gettabView() {
        for (int i = 0; i < tabMode.getTabCount(); i++) {
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.tab_zhongcao, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(arrayList.get(i).getName());
            tabMode.getTabAt(i).setCustomView(view);
        }
        if (tabMode.getTabCount() == 0) return;
        TextView tv_name = tabMode.getTabAt(0).getCustomView().findViewById(R.id.tv_name);
        tv_name.setTextColor(Color.BLACK);
        tabMode.getTabAt(0).getCustomView().findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
    }

    /**
     * Styles the given tab black with its background shown and every other tab gray with the
     * background INVISIBLE, which keeps its layout space; it relies on gettabView having set a
     * custom view on each tab.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabMode.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv_name = tabMode.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                tv_name.setTextColor(Color.BLACK);
                tabMode.getTabAt(i).getCustomView().findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
            } else {
                TextView tv_name = tabMode.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                tv_name.setTextColor(Color.parseColor("#ff666666"));
                tabMode.getTabAt(i).getCustomView().findViewById(R.id.iv_bg).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * State 0 shows a notice with the bean's title and loads nothing; any other state hides the
     * notice and requests categories only when none are held, so later calls from showFragment do
     * not rebuild the tabs.
     */
    public void CommunityStatus(GxnBean.ListBean.NoteDataBean bean) {
        if (bean.getState() == 0) {
            layout_communitystatus.setVisibility(View.VISIBLE);
            tv_communitystatus.setText(bean.getTitle());
        } else {
            layout_communitystatus.setVisibility(View.GONE);
            if (arrayList.size() < 1) mpersenter.allCategory();
        }
    }

    @Override
    public void onClick(View v) {
        // Each sort button toggles its own direction, makes its field primary and reloads from
        // page 1. From the defaults, tapping the time button gives timeSort "DESC", sort
        // "publish_time,share" and order "DESC,ASC".
        switch (v.getId()) {
            case R.id.tv_release_quantity:
                sort = "share,publish_time";
                quantitySort = quantitySort.equals("ASC") ? "DESC" : "ASC";
                sortType = 1;
                recycler_view.setPageIndex(1);
                article();
                break;
            case R.id.tv_release_time:
                sort = "publish_time,share";
                timeSort = timeSort.equals("ASC") ? "DESC" : "ASC";
                sortType = 2;
                recycler_view.setPageIndex(1);
                article();
                break;
            case R.id.iv_release_btn:
                // Releasing requires the stored login flag to be 1; otherwise the login screen
                // opens instead.
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin() == 1) {
                    startActivity(new Intent(mainActivity, MembersIssuedActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_search:
                Intent intent = new Intent(mainActivity, SearchByArticleActivity.class);
                // The search screen receives the whole category list under the extra "category".
                intent.putExtra("category", arrayList);
                startActivity(intent);
                break;
        }
    }

    /**
     * Redraws all feed rows from cialArrayList without requesting a new page.
     */
    public void ShareArticle() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Puts plain text on the system clipboard under the label "Label", replacing what it held;
     * both the share and the copy buttons use it.
     */
    public void FuZhi(String message) {
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", message);
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }
}

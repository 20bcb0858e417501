/*
 * Shows a vertically paged feed of videos, one per page, and plays only the page that is in view.
 * `initView` attaches a `ViewPagerLayoutManager` and the inner `MyAdapter` to the recycler, then
 * `initListener` subscribes to its paging callbacks. `onInitComplete` starts the first video, and
 * `onPageSelected` releases every player before starting the newly shown one. `currentPosition` is
 * shared between those callbacks to skip repeat selections. The hide, pause and destroy hooks
 * pause, resume or release the player library's global state and toggle the window's
 * keep-screen-on flag.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.persenter.fragment.MainFragmentFivePersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.widget.OnViewPagerListener;
import com.telterex.dealer.ui.widget.ViewPagerLayoutManager;
import com.telterex.dealer.ui.widget.popuwindow.CommentVideBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.ShareVideBottomPowuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：视频的Fragment
 */
public class MainFragmentFive extends BaseFragment<MainFragmentFive, MainFragmentFivePersenter> {
    /**
     * Log tag for the paging callbacks below.
     */
    private static final String TAG = "MainFragmentFive";

    /**
     * Held so that `createPresenter` returns the same instance on every call.
     */
    private MainFragmentFivePersenter persenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Index of the page whose video was last started. It starts at 0, which matches the first page
     * that `onInitComplete` auto-plays, so a later `onPageSelected(0, ...)` is ignored until
     * another page has been selected.
     */
    private int currentPosition;
    private MyAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Video sources that back the adapter. The `MyAdapter` constructor appends to this list, and
     * `getItemCount` returns its size, so the page count equals the number of entries.
     */
    List<String> videoPathList = new ArrayList<>();

    private MainActivity mainActivity;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Both popup fields are replaced with a new window on every click of the matching button, and
     * are anchored on `parent`.
     */
    ShareVideBottomPowuWindow powuWindow;
    CommentVideBottomPowuWindow commentVideBottomPowuWindow;

    /**
     * The cast requires the host activity to be a `MainActivity`; any other host throws
     * `ClassCastException` when the fragment attaches.
     */
    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        this.mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot so the view is returned unattached and the fragment
        // framework adds it to `container` itself.
        return inflater.inflate(R.layout.fragment_main_five, container, false);
    }



    @Override
    protected MainFragmentFivePersenter createPresenter() {
        if (persenter == null) {
            persenter = new MainFragmentFivePersenter();
        }
        return persenter;
    }

    @Override
    protected void initView(View view) {
        // Sizes the status-bar view above the list before the layout manager and adapter are
        // attached.
        showFragment();
        // Vertical orientation makes each swipe move one full-height page and report through the
        // `OnViewPagerListener` that `initListener` installs.
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter(getActivity());

        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(mAdapter);
        // Must run after `mLayoutManager` is assigned, because `initListener` dereferences it.
        initListener();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    public void initData() {

    }

    /**
     * Public, so the status-bar view can be re-sized again after the initial call from `initView`.
     */
    public void showFragment() {
        setImmersionBarStatusBarView(rootView.findViewById(R.id.status_bar_view));
    }


    /**
     * Wires the paging callbacks that drive playback; each callback reads the recycler's first
     * attached child to find the player to start.
     */
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // Runs once the first page is laid out, so the first attached child is page 0,
            // matching the initial value of `currentPosition`.
            @Override
            public void onInitComplete() {
                //自动播放第一条
                View itemView = recycler.getChildAt(0);
                JzvdStd jzvdStd = itemView.findViewById(R.id.video_view);
                jzvdStd.startVideo();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.i(TAG, "OnViewPager 释放位置:" + position + " 下一页:" + isNext);
            }

            // Example: from page 0, swiping to page 1 gives position 1 ≠ 0, so every player is
            // released, the first attached child's video starts, and `currentPosition` becomes 1;
            // a second call with 1 returns early.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.i(TAG, "OnViewPager 选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                if (currentPosition == position) {
                    Log.i(TAG, "onPageSelected: 不做处理");
                    return;
                }
                // Stops all players first so that at most one video plays after the switch.
                Jzvd.releaseAllVideos();
                View itemView = recycler.getChildAt(0);
                int childCount = recycler.getChildCount();
                Log.i(TAG, "onPageSelected: childCount=" + childCount);
                JzvdStd jzvdStd = itemView.findViewById(R.id.video_view);
                jzvdStd.startVideo();
                // Keeps the display awake while a video is playing; `onHiddenChanged` clears the
                // flag when the fragment is hidden.
                JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // Updated only after playback starts, so an early return above leaves the previous
                // index in place.
                currentPosition = position;

            }
        });
    }


    /**
     * Releases every player so no video keeps playing or holding resources after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
    }

    /**
     * Fragments switched with hide/show do not get `onPause` or `onResume`, so playback and the
     * keep-screen-on flag are paused and restored here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JzvdStd.goOnPlayOnPause();
            JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            JzvdStd.goOnPlayOnResume();
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Pauses the active player when the host leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }


    /**
     * Binds one `videoPathList` entry per page to a `JzvdStd` player and wires the share and
     * comment buttons on that page.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context mContext;
        /**
         * Appends seven entries to the fragment's shared `videoPathList` on each construction,
         * then keeps the context.
         */
        public MyAdapter(final Context context) {
            videoPathList.add("http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4");
            videoPathList.add("http://125.89.168.9/video19.ifeng.com/video09/2018/03/05/21911102-102-009-220150.mp4?vid=f158cbcd-d8e3-47b6-8c5e-379934647808&uid=1552698249136_uq0z5d2038&from=v_Free&pver=vHTML5Player_v2.0.0&sver=&se=%E6%96%B0%E5%8D%8E%E7%BD%91%E5%AE%A2%E6%88%B7%E7%AB%AF%E5%9B%BD%E9%99%85&cat=51-52&ptype=51&platform=pc&sourceType=h5&dt=1552902492000&gid=o1_YQWmZ80cz&sign=c05fbe4c06ebe53f2f66fa7c291e3266&tm=1588890906612&vkey=WSY2pQzTLGXQCp2bn1puI%2FS%2FDcMa9pKmPMckYchZV%2FX301JL3Y%2FdRDHzqkEyQRSSaZpzLTHY%2BCLJsrQ96Kxy8bFHW5jJjsxr0pQuuM%2BKmDtn5jlkTQ5CsgZ4ikgkOwNPjKoZSvWbNzh9FkMzHzGJUh5AhPRo%2F3jvIF2FSXCWBVjxDR9PXouy%2Bxo3jBmTwun689yjAPrKMZ1%2BLZiVcCDDismyE1MLq%2FV3sWKzprtoEILtfs%2FZRpZSxC%2Fu7BwCe9SMLdLfYpioqtVddx3vk%2B0pWMnPlDn9CduuZYZODrKWhN050DJt%2F9M%2B8QSYHro2Kbb%2F&ksy_gslb_referer=http%3A%2F%2Fwww.flvcd.com%2Fparse.php%3Fformat%3D%26kw%3Dhttps%253A%252F%252Fv.ifeng.com%252Fc%252Ff158cbcd-d8e3-47b6-8c5e-379934647808%26sbt%3D%25BF%25AA%25CA%25BCGO%2521");
            videoPathList.add("http://183.6.206.209/sohu/v1/TmPAoAIXWFcBzTPLz8cIkJEsR5Ys9CdOkkmJvDSJKBgXpxWsm3UtUw.mp4?k=EuhIF5&p=XWPIWho70ScAZMoUoTWCwm12ZD6S0SE7ZMWigpa&r=TmI20LscWOo3NMAcgSwgqK8lqps7g6eR5ey3T2x6DhdFqSKM089RPmN60SXSqTPGRDNsfhoioMycY&q=OpCmhW7IWhodRD6XwmfCyY2sWFXOfJWHfhytlG6OvmbcWJN4WYdsZhySqD2OfFdSqF2svmfmZD6jfhb3Y&nid=0");
            videoPathList.add("http://chuangfen.oss-cn-hangzhou.aliyuncs.com/public/attachment/201803/100651/201803150923220770.mp4");
            videoPathList.add("http://chuangfen.oss-cn-hangzhou.aliyuncs.com/public/attachment/201803/100651/201803150922255785.mp4");
            videoPathList.add("http://chuangfen.oss-cn-hangzhou.aliyuncs.com/public/attachment/201803/100651/201803150920130302.mp4");
            videoPathList.add("http://chuangfen.oss-cn-hangzhou.aliyuncs.com/public/attachment/201803/100651/201803141625005241.mp4");
            mContext = context;
        }

        /**
         * Inflates one full page per item; attachToRoot is false because the RecyclerView adds the
         * view itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView=  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_pager,parent,false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Loads the source for this position into the recycled player, replacing whatever the
            // holder played before.
            holder.mVideoView.setUp(videoPathList.get(position), "", 0);
            // These two are static settings of the player library, so each bind changes them for
            // every player in the process, not only this holder.
            Jzvd.setVideoImageDisplayType(1);
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            // Hides the player's own fullscreen control so the page only uses its in-place
            // playback.
            holder.mVideoView.fullscreenButton.setVisibility(View.GONE);

            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `parent` here is the fragment's `@BindView` `LinearLayout` field, not a
                    // view-group parameter, so the popup is always anchored on the fragment's root
                    // layout.
                    powuWindow = new ShareVideBottomPowuWindow(getActivity(), parent);
                    powuWindow.showPowuWindow();
                }
            });
            holder.tv_com.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentVideBottomPowuWindow = new CommentVideBottomPowuWindow(getActivity(), parent);
                    commentVideBottomPowuWindow.showPowuWindow();
                }
            });
            holder.tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        @Override
        public int getItemCount() {
            // The page count follows the list size, so adding entries to `videoPathList` adds
            // pages once the adapter is notified.
            return videoPathList.size();
        }

        /**
         * Looks up the player and the three action views once per inflated page so that binding
         * does not search the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            JzvdStd mVideoView;
            TextView tv_share,tv_com,tv_zan;
            public ViewHolder(View itemView) {
                super(itemView);
                mVideoView = itemView.findViewById(R.id.video_view);
                tv_share = itemView.findViewById(R.id.tv_share);
                tv_com = itemView.findViewById(R.id.tv_com);
                tv_zan = itemView.findViewById(R.id.tv_zan);
            }
        }

    }



}

/*
 * Builds a pull-down header for SmartRefreshLayout from layout_refresh_header: a tip text and an
 * icon that turns with the drag distance and then spins while refreshing. SmartRefreshLayout calls
 * the RefreshHeader methods. onStateChanged sets the tip and icon, and onMoving rotates the icon.
 * onStartAnimator starts an endless rotation from the last drag offset, and onFinish stops it and
 * shows the result. Each step is also reported to an optional Refreshing listener with a numeric
 * type: 1 for pull started, 2 for refreshing, 3 for finished and 4 for moving.
 */
package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telterex.dealer.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @desc：下拉刷新
 */

public class RefreshHeaderView extends FrameLayout implements RefreshHeader {
    private String TAG = RefreshHeaderView.class.getSimpleName();
    private Context mContext;
    private TextView tvTip;
    private ImageView iconRefresh;
    private ObjectAnimator mCircleAnimator;
    private boolean hasSetPullDownAnim;
    /**
     * The listener is optional. Every call site checks it for null, so leaving it unset is
     * allowed.
     */
    Refreshing refreshing;

    /**
     * Holds the last drag offset from onMoving, which becomes the start angle of the spin
     * animation.
     */
    private int offset;

    public RefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_refresh_header, this);
        tvTip = view.findViewById(R.id.tv_tip);
        iconRefresh = view.findViewById(R.id.icon_refresh);
    }

    public void setRefreshing(Refreshing refreshing) {
        this.refreshing = refreshing;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        Log.i(TAG, "onInitialized 执行");
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        Log.i(TAG, "onMoving 执行");
        this.offset = offset;
        // The pixel offset is used directly as degrees, so a 90 px drag turns the icon 90 degrees.
        iconRefresh.setRotation(offset);
        if (refreshing != null) {
            refreshing.Refreshing(4, isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        Log.i(TAG, "onReleased 执行");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        Log.i(TAG, "onStartAnimator 执行");
        if (!hasSetPullDownAnim) {
            // Each cycle runs linearly from the last offset to 360 degrees in 800 ms and then
            // restarts from that offset. With an offset of 120, the icon sweeps 240 degrees per
            // cycle and then jumps back to 120.
            mCircleAnimator = ObjectAnimator.ofFloat(iconRefresh, "rotation", offset, 360);
            mCircleAnimator.setDuration(800);
            mCircleAnimator.setInterpolator(new LinearInterpolator());
            mCircleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mCircleAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mCircleAnimator.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The animator is cancelled only while it is running. A null animator means no spin was
        // ever started.
        if (mCircleAnimator != null && mCircleAnimator.isRunning()) {
            mCircleAnimator.cancel();
        }
        if (refreshing != null) {
            // Type 3 carries no drag data, so all its numeric values are zero.
            refreshing.Refreshing(3, true, 0, 0, 0, 0);
        }
        if (success) {
            tvTip.setText("刷新成功");
        } else {
            tvTip.setText("刷新失败");

        }
        hasSetPullDownAnim = false;
        // The returned 500 is how many milliseconds the layout keeps the header showing the result
        // text before closing it.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        Log.i(TAG, "onHorizontalDrag 执行");

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the pull-down and refreshing states change the tip. Release and all other states
        // keep whatever text was set last.
        switch (newState) {
            case PullDownToRefresh:
                tvTip.setText("下拉刷新");
                iconRefresh.setImageResource(R.drawable.refresh1);
                if (refreshing!=null){
                    refreshing.Refreshing(1,true,0,0,0,0);
                }
                break;
            case Refreshing:
                tvTip.setText("正在刷新");
                iconRefresh.setImageResource(R.drawable.refresh1);
                if (refreshing!=null){// 状态反馈
                    refreshing.Refreshing(2,true,0,0,0,0);
                }
                break;
            default:
                break;
        }

    }

    public interface Refreshing {
        void Refreshing(int type, boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    }
}

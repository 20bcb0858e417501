/*
 * Builds a load-more footer for SmartRefreshLayout in code: a small indeterminate spinner beside a
 * gray 14sp status text, centered in a horizontal row. The layout drives it through the
 * RefreshFooter callbacks. onStateChanged clears the text or sets the loading text as the pull
 * state moves, and onFinish writes a success or failure text. setNoMoreData switches between the
 * end-of-list text with the spinner hidden and the completed text with the spinner shown. The
 * drag, release and animator callbacks do nothing here.
 */
package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telterex.baflibrary.utils.DensityUtil;
import com.telterex.dealer.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LoadMoreFooterView  extends LinearLayout implements RefreshFooter {

    private TextView mHeaderText;//提示文本
    private Context mContext;
    private ProgressBar progressBar;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Passing the style attribute as defStyleAttr gives the bar the platform's small progress
        // style. Its drawable is then replaced with the anim_loding animation.
        progressBar =new  ProgressBar(context,null,android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.anim_loding));//圆形进度条

        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHeaderText= new TextView(mContext);
        mHeaderText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
        mHeaderText.setTextSize(14);
        mHeaderText.setText("");
        mHeaderText.setLayoutParams(lp);
        addView(progressBar);
        addView(mHeaderText);
        // The cast works because both params were created as LinearLayout.LayoutParams above. Each
        // child gets a right margin of 4 dp, converted by DensityUtil's dip2px.
        LinearLayout.LayoutParams progressBarMarges= (LayoutParams) progressBar.getLayoutParams();
        progressBarMarges.setMargins(0,0, DensityUtil.getInstance().dip2px(4),0);
        progressBar.setLayoutParams(progressBarMarges);

        LinearLayout.LayoutParams mHeaderTextMarges= (LayoutParams) mHeaderText.getLayoutParams();
        mHeaderTextMarges.setMargins(0,0,DensityUtil.getInstance().dip2px(4),0);
        mHeaderText.setLayoutParams(mHeaderTextMarges);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /**
     * 设置数据全部加载完成，显示没有更多数据
     * @param noMoreData 是否有更多数据
     * @return
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning true tells the layout that this footer handles the no-more-data state itself.
        // When noMoreData is true, the spinner is removed from layout and the text says there are
        // no more products. When it is false, the spinner comes back and the text says loading is
        // complete.
        if (noMoreData) {
            //填充你需要显示的文字等UI逻辑
            progressBar.setVisibility(View.GONE);
            mHeaderText.setText("没有更多商品了");
        } else {
            //恢复没有更多数据的原始状态
            progressBar.setVisibility(View.VISIBLE);
            mHeaderText.setText("加载完成");
        }
        return true;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // 这个是底部上拉时会回调
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // 这个是底部上拉释放后调用
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // 开始动画
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 means the layout waits no extra time before closing the footer. The text set
        // here reads either load complete or load failed.
        if(success){
            mHeaderText.setText("加载完成");
        }else {
            mHeaderText.setText("加载失败");
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The release states and the active states both show the loading text, so it appears as
        // soon as the user lets go. States not listed leave the current text unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case PullUpToLoad:
                mHeaderText.setText("");
                break;
            case Refreshing:
            case Loading:
                mHeaderText.setText("正在加载中...");
                break;
            case ReleaseToRefresh:
            case ReleaseToLoad:
                mHeaderText.setText("正在加载中...");
                break;
        }


    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the footer move with the content, and its height is not stretched.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}

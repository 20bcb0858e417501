/*
 * Shows a PDF given by a URL. The title and url fields are injected from the intent. initData
 * downloads the file into the public Downloads folder and shows progress in tvProgress. When the
 * download finishes, showPdf opens the file with PdfRenderer and adds one screen-wide ImageView
 * per page to llPages. No presenter is used: createPresenter returns null.
 */
package com.telterex.dealer.ui.activity.school;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constants.Router;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.utils.HttpDownFileUtils;

import java.io.File;

/**
 * 学院-学习资料：下载 url 指向的 PDF 到下载目录，逐页显示
 */
@Route(path = Router.SCHOOL_PDF)
public class PDFActivity extends BaseActivity {

    @Autowired
    public String title;
    @Autowired
    public String url;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_pages)
    LinearLayout llPages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(StringUtils.isEmpty(title) ? "学习资料" : title);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // An empty url stops here with a toast, so nothing is downloaded and the page list stays
        // empty.
        if (StringUtils.isEmpty(url)) {
            normalToast("文件地址为空");
            return;
        }
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, mContext, Environment.DIRECTORY_DOWNLOADS, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int type, Object obj, int progress, long fileSize, long downLoadSize) {
                // The listener may fire while the activity is finishing, so view updates are
                // skipped then.
                if (isFinishing()) {
                    return;
                }
                // type 0 is progress, type 1 is done with a Uri in obj, and any other value is
                // handled as a failure.
                if (type == 0) {
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(String.format("正在下载 %s%%", progress));
                } else if (type == 1) {
                    tvProgress.setVisibility(View.GONE);
                    showPdf(new File(((Uri) obj).getPath()));
                } else {
                    tvProgress.setVisibility(View.GONE);
                    showFailedToast("下载失败");
                }
            }
        });
    }

    /**
     * 用 PdfRenderer 把每一页画成图片
     */
    private void showPdf(File file) {
        // try-with-resources closes the renderer and the descriptor even when rendering fails or
        // stops early.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // The container is cleared first, so a second call does not add pages after the old
            // ones.
            llPages.removeAllViews();
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Keeps each page's aspect ratio at screen width. For example, a 612x792 page on a
                // 1080-pixel screen gives 1080*792/612 = 1397 pixels high. The multiplication
                // comes first, so integer division truncates only once.
                int height = width * page.getHeight() / page.getWidth();
                Bitmap bitmap;
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    page.close();
                    showFailedToast("内存不足，仅显示前 " + i + " 页");
                    break;
                }
                // The bitmap starts white so unpainted areas of the page do not show as
                // transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Each page must be closed before the next openPage, because PdfRenderer allows
                // only one open page at a time.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                imageView.setImageBitmap(bitmap);
                llPages.addView(imageView);
            }
        } catch (Exception e) {
            showFailedToast("文件打开失败");
        }
    }
}

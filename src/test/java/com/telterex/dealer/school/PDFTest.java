/*
 * Checks the study-PDF route as a logged-in member. Navigating the route with a title and a server
 * file URL starts the PDF screen. That screen titles its header, downloads the file and renders
 * each page as an image into a linear layout. The test then checks the one page's bitmap against
 * the screen width and the page's 300 by 100 shape, and checks that no toast appeared.
 */
package com.telterex.dealer.school;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.school.PDFActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PDFTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
    }

    /** The study-PDF route titles its screen, downloads the server's PDF and shows its pages. */
    @Test
    public void studyPdfRouteShowsThePages() {
        ARouter.getInstance().build("/school/pdf").withString("title", "夏季美妆海报素材")
                .withString("url", APPConfig.getBaseRequest("files/material_305.pdf")).navigation();
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, Ui.started(PDFActivity.class)).setup().get();
        assertEquals("夏季美妆海报素材", ((TextView) pdf.findViewById(R.id.tv_base_header_title)).getText().toString());
        LinearLayout pages = pdf.findViewById(R.id.ll_pages);
        // Downloading and rendering finish asynchronously, so the test waits until the page
        // container holds its one ImageView.
        Wait.until("the PDF's one page", () -> pages.getChildCount() == 1);
        ImageView page = (ImageView) pages.getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // the server's page is 300 x 100 points, drawn at screen width
        assertEquals(pdf.getResources().getDisplayMetrics().widthPixels, bitmap.getWidth());
        // The height follows the page's 300 by 100 shape with integer division: at a screen width
        // of 1080 pixels the bitmap must be 1080 * 100 / 300 = 360 pixels high.
        assertEquals(bitmap.getWidth() * 100 / 300, bitmap.getHeight());
        // Any toast at all fails this check, not only the failure one.
        assertEquals("no 文件打开失败 toast", 0, ShadowToast.shownToastCount());
    }
}

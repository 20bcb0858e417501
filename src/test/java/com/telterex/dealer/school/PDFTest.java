package com.telterex.dealer.school;

import android.os.Environment;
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

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PDFTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
    }

    private static String read(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII) : "";
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * K11: the study-PDF route titles its screen and downloads the server's PDF to Downloads.
     * (Drawing its pages needs PdfRenderer's native pdfium, which the Robolectric host lacks.)
     */
    @Test
    public void studyPdfRouteDownloadsTheFile() {
        ARouter.getInstance().build("/school/pdf").withString("title", "夏季美妆海报素材")
                .withString("url", APPConfig.getBaseRequest("files/material_305.pdf")).navigation();
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, Ui.started(PDFActivity.class)).setup().get();
        assertEquals("夏季美妆海报素材", ((TextView) pdf.findViewById(R.id.tv_base_header_title)).getText().toString());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "material_305.pdf");
        Wait.until("the downloaded PDF", () -> read(file).startsWith("%PDF-") && read(file).endsWith("%%EOF\n"));
    }
}

/*
 * Exercises the material module of the school as member 1001. The article screen is opened through
 * its route with the nav bean for module 6, and the test waits for the tabs and the one material
 * row. Saving that paid material is confirmed in a dialog. The server's store must then show 5
 * points charged, two page images must sit in the public Pictures folder, and one DownloadManager
 * request must be queued for the material's PDF. Finally, a download-complete broadcast must make
 * the screen toast that the download finished.
 */
package com.telterex.dealer.school;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.SchoolArticleActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SchoolArticleTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
    }

    /**
     * Member 1001's pay_points as the server's store keeps them, read as an int.
     */
    private static int points() {
        return StandInServer.store().user("1001").get("pay_points").getAsInt();
    }

    /** The material feed; saving a paid material charges its points, saves its images and its file. */
    @Test
    public void materialFeedAndDownloadChargesPoints() {
        // Storage permissions are granted up front so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The navBean extra is the parcelable SchoolModelTest.module builds for "6".
        ARouter.getInstance().build("/school/article").withParcelable("navBean", SchoolModelTest.module("6")).navigation();
        SchoolArticleActivity screen = Robolectric.buildActivity(SchoolArticleActivity.class, Ui.started(SchoolArticleActivity.class)).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.tabMode);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) screen.findViewById(R.id.rv_data)).getRecyclerView();
        Wait.until("the material feed", () -> tabs.getTabCount() == 2 && Ui.count(list) == 1);
        // A luminance under 0.5 means both tab titles are dark enough to read on a light page;
        // black gives 0 and white gives 1.
        assertTrue("the tabs read on the light page", Color.luminance(tabs.getTitleView(0).getCurrentTextColor()) < 0.5
                && Color.luminance(tabs.getTitleView(1).getCurrentTextColor()) < 0.5);
        TextView save = Ui.row(list, 0).findViewById(R.id.tv_save_material);
        assertEquals("下载(5.00积分)", save.getText().toString());
        assertEquals("material_305.pdf", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_file)).getText().toString());

        int before = points();
        Ui.tap(save);
        // The 5.00 charge is only announced here; points are checked after the confirm button and
        // the queued download.
        assertEquals("下载当前素材需要消耗5.00积分哦", Ui.dialogMessage());
        Ui.tap(Ui.dialog().findViewById(R.id.tv_confirm));

        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The balance and the saved files are checked only once the one download request is
        // queued.
        Wait.until("the file download", () -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(before - 5, points());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Both page images are named after the file with page suffixes 1 and 2.
        assertTrue(new File(pictures, "material_305_1.png").isFile() && new File(pictures, "material_305_2.png").isFile());
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/files/material_305.pdf"));

        // The download-complete broadcast is sent by hand, and the screen's receiver must then
        // show the 下载完成 toast.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Wait.until("the finished download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Robolectric tests of the post editor MembersIssuedActivity: a new image post, a video whose
 * first pick fails to upload, two refusals, and re-editing a rejected post. Pickers are answered
 * by hand. The picture picker's result is built with PictureSelector.putIntentResult and delivered
 * through the shadow activity. The goods list runs as a real activity, and its result is copied
 * back to the editor. Checks read StandInServer's store: posts by article_id, the last request of
 * a kind, and the bytes an upload left under a key. The package-visible post helper is also used
 * by MyPostsTest.
 */
package com.telterex.dealer.community;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.seeding.ClassrommListActivity;
import com.telterex.dealer.ui.activity.seeding.MembersIssuedActivity;
import com.telterex.dealer.ui.activity.seeding.ProductListActivity;
import com.telterex.dealer.ui.widget.dialog.MemberslssuedDailog;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post with an image and goods, and re-editing a rejected one. */
@RunWith(AppTestRunner.class)
public class PublishPostTest {

    @Before
    public void pastTheSplash() {
        Fresh.clicks();
        // No user is logged in here; each test logs in the user it needs.
        Session.pastSplash();
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A small real PNG, as the picker's compressed copy. */
    static File pngFile(String name) throws IOException {
        // Written to the app's cache dir; FileOutputStream replaces an earlier file of the same
        // name.
        File f = new File(app().getCacheDir(), name);
        // An 8x8 single-colour bitmap keeps the file small but a real PNG, so the upload can be
        // compared byte for byte.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 80, 40));
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so Bitmap.compress ignores the quality argument for it.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the grid's add cell and answers the picker as PictureSelector does, with one compressed image. */
    static void pickImage(MembersIssuedActivity a, File image) {
        RecyclerView grid = a.findViewById(R.id.recycler);
        // The add cell is the grid's last cell; with no images yet it is cell 0.
        Shown.row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // Fails here if the tap started anything other than the picture picker.
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        LocalMedia media = new LocalMedia();
        // The path is a content URI, while realPath and compressPath both point at the file,
        // marked compressed, as the picker hands back a compressed pick.
        media.setPath("content://media/external/images/media/77");
        media.setRealPath(image.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(image.getAbsolutePath());
        media.setMimeType("image/png");
        media.setSize(image.length());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers RESULT_OK with the picked list to the editor's onActivityResult under the
        // picker's own request code.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * Linear search of the store's posts by article_id. It returns null when no post has the id,
     * which tests use to show a post is gone.
     */
    static JsonObject post(String articleId) {
        for (JsonElement p : StandInServer.store().data().getAsJsonArray("posts")) {
            if (articleId.equals(p.getAsJsonObject().get("article_id").getAsString())) return p.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aNewPostWithAnUploadedImageAndGoodsGoesToReviewAndIsListedThere() throws IOException {
        Session.logIn("1003");
        MembersIssuedActivity a = Robolectric.buildActivity(MembersIssuedActivity.class, new Intent(app(), MembersIssuedActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.ed_content)).setText("新手试用面膜的感受");

        a.findViewById(R.id.tv_classify).performClick();
        Wait.until("the category dialog", () -> ShadowDialog.getLatestDialog() instanceof MemberslssuedDailog && ShadowDialog.getLatestDialog().isShowing());
        Dialog categories = ShadowDialog.getLatestDialog();
        Shown.row(categories.findViewById(R.id.recycler), 0).performClick();
        categories.findViewById(R.id.tv_queding).performClick();
        // Choosing row 0 and confirming puts that category's name, here 美妆, into tv_classify.
        assertEquals("美妆", ((TextView) a.findViewById(R.id.tv_classify)).getText().toString());

        a.findViewById(R.id.ll_commodity).performClick();
        ShadowActivity.IntentForResult pickGoods = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10, pickGoods.requestCode);
        ProductListActivity goodsList = Robolectric.buildActivity(ProductListActivity.class, pickGoods.intent).setup().get();
        RecyclerView goodsRows = ((SuperRefreshPreLoadRecyclerView) goodsList.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the goods to pick from", () -> goodsRows.getAdapter().getItemCount() > 0);
        String goodsName = Shown.text(Shown.row(goodsRows, 0), R.id.tv_name);
        Shown.row(goodsRows, 0).performClick();
        // Tapping a goods row sets a result and finishes; the editor only sees that result once it
        // is copied back below.
        assertTrue(goodsList.isFinishing());
        shadowOf(a).receiveResult(pickGoods.intent, shadowOf(goodsList).getResultCode(), shadowOf(goodsList).getResultIntent());
        assertEquals(goodsName, ((TextView) a.findViewById(R.id.tv_goods_name)).getText().toString());

        File image = pngFile("post_pick.png");
        pickImage(a, image);
        RecyclerView grid = a.findViewById(R.id.recycler);
        // Two cells once the upload lands: the image and the add cell after it.
        Wait.until("the uploaded image in the grid", () -> grid.getAdapter().getItemCount() == 2);
        // The upload first asked for a voucher of type image.
        assertEquals("image", StandInServer.store().last("api.STS/getVoucher").params.get("type"));

        a.flRightTextLayout.performClick();
        Wait.until("the post to be sent", () -> a.isFinishing());
        assertEquals("提交成功，请等待审核！", Shown.toast());
        // The store's seq.post counter holds the newest article_id, so this finds the post just
        // sent.
        JsonObject saved = post(StandInServer.store().data().getAsJsonObject("seq").get("post").getAsString());
        assertEquals("新手试用面膜的感受", saved.get("content").getAsString());
        assertEquals("1003", saved.get("user_id").getAsString());
        // cate_id2 "11" is what the store saved for the category picked in the dialog.
        assertEquals("11", saved.get("cate_id2").getAsString());
        assertEquals(0, saved.get("status").getAsInt());
        String url = saved.getAsJsonArray("image").get(0).getAsString();
        assertTrue(url, url.startsWith(APPConfig.getServerRoot()));
        // Strips the server root from the URL to get the key under which the store kept the
        // uploaded bytes; null means nothing arrived there.
        byte[] stored = StandInServer.store().upload(url.substring(APPConfig.getServerRoot().length()));
        assertNotNull("the image reached the stand-in at " + url, stored);
        // Equal bytes show the compressed file was sent unchanged.
        assertArrayEquals(Files.readAllBytes(image.toPath()), stored);

        // Opened with no extras; the new post is expected as the first row of 1003's posts under
        // review.
        ClassrommListActivity mine = Robolectric.buildActivity(ClassrommListActivity.class).setup().get();
        RecyclerView rows = mine.recycler_view.getRecyclerView();
        Wait.until("my posts under review", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("新手试用面膜的感受", Shown.text(Shown.row(rows, 0), R.id.tv_goods_name));
    }

    @Test
    public void aPickedVideoGoesUpThroughTheVodClientAndTakesTheWholeGrid() throws IOException {
        Session.logIn("1003");
        MembersIssuedActivity a = Robolectric.buildActivity(MembersIssuedActivity.class, new Intent(app(), MembersIssuedActivity.class)).setup().get();
        File video = new File(app().getCacheDir(), "post_pick.mp4");
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
        Files.write(video.toPath(), bytes);
        RecyclerView grid = a.findViewById(R.id.recycler);
        // A video whose upload fails ends the wait with the error; then the real one goes up.
        for (File pick : new File[] {new File(app().getCacheDir(), "gone.mp4"), video}) {
            // Reopens the click guards each round, or the second tap on the same cell could be
            // ignored.
            Fresh.clicks();
            Shown.row(grid, 0).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/video/media/78");
            media.setRealPath(pick.getAbsolutePath());
            media.setMimeType("video/mp4");
            // gone.mp4 is never written, so File.length() gives 0 for it.
            media.setSize(pick.length());
            List<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            // Only the failed pick is checked inside the loop: the toast names the missing file,
            // and the loading dialog must be closed.
            if (pick != video) {
                Wait.until("the failed upload", () -> String.valueOf(Shown.toast()).contains("gone.mp4"));
                // loadDingDialog is a private field of the editor, so it is read by reflection.
                assertFalse(((android.app.Dialog) org.robolectric.util.ReflectionHelpers.getField(a, "loadDingDialog")).isShowing());
            }
        }

        // A video takes the grid alone: one cell whose delete button shows, with no add cell after
        // it.
        Wait.until("the uploaded video in the grid", () -> grid.getAdapter().getItemCount() == 1
                && Shown.row(grid, 0).findViewById(R.id.iv_del).getVisibility() == android.view.View.VISIBLE);
        assertEquals("video", StandInServer.store().last("api.STS/getVoucher").params.get("type"));
        // The stored name is "f", then the store's seq.upload counter, then ".mp4"; for a counter
        // of 7 the key is oss/dealer/oss/f7.mp4.
        String name = "f" + StandInServer.store().data().getAsJsonObject("seq").get("upload").getAsString() + ".mp4";
        assertArrayEquals(bytes, StandInServer.store().upload("oss/dealer/oss/" + name));
    }

    @Test
    public void confirmingTheCategoryDialogWithoutAChoiceSaysSo() {
        Session.logIn("1003");
        MembersIssuedActivity a = Robolectric.buildActivity(MembersIssuedActivity.class, new Intent(app(), MembersIssuedActivity.class)).setup().get();
        a.findViewById(R.id.tv_classify).performClick();
        Wait.until("the category dialog", () -> ShadowDialog.getLatestDialog() instanceof MemberslssuedDailog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming with no row chosen must toast and leave the dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        assertEquals("请选择分类", Shown.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPostWithoutTextIsRefusedWithTheServersMessage() {
        Session.logIn("1003");
        // Counts posts first, so the final check shows the refusal added none.
        int before = StandInServer.store().data().getAsJsonArray("posts").size();
        MembersIssuedActivity a = Robolectric.buildActivity(MembersIssuedActivity.class, new Intent(app(), MembersIssuedActivity.class)).setup().get();
        a.flRightTextLayout.performClick();
        // The toast carries the server's refusal text.
        Wait.until("the refusal", () -> "请输入内容".equals(Shown.toast()));
        assertEquals(before, StandInServer.store().data().getAsJsonArray("posts").size());
    }

    @Test
    public void reEditingARejectedPostStartsFromItsContentAndSendsItBackToReview() {
        Session.logIn("1001");
        // An article_id extra opens the editor on that existing post instead of a blank one.
        Intent edit = new Intent(app(), MembersIssuedActivity.class).putExtra("article_id", "404");
        MembersIssuedActivity a = Robolectric.buildActivity(MembersIssuedActivity.class, edit).setup().get();
        EditText content = a.findViewById(R.id.ed_content);
        Wait.until("the post's content", () -> "精华液使用心得".equals(content.getText().toString()));
        assertEquals("美妆", ((TextView) a.findViewById(R.id.tv_classify)).getText().toString());
        assertEquals("烟酰胺精华液", ((TextView) a.findViewById(R.id.tv_goods_name)).getText().toString());
        // Two grid cells: the post's one image and the add cell.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());

        content.setText("精华液使用心得（重新拍了清晰的图）");
        a.flRightTextLayout.performClick();
        Wait.until("the post to be sent", () -> a.isFinishing());
        JsonObject saved = post("404");
        assertEquals("精华液使用心得（重新拍了清晰的图）", saved.get("content").getAsString());
        // Status 0 again means the edit sent the post back to review; goods and the single image
        // carry over unchanged.
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals("102", saved.get("goods_id").getAsString());
        assertEquals(1, saved.getAsJsonArray("image").size());
    }
}

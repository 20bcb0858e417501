/*
 * Checks the favourites and browsing-history screens for a user registered in each test. The has
 * helper writes records straight into StandInServer's data arrays before login, and the screens
 * then load them. goodsOf reads the same arrays back to prove that a cart add, a removal or a
 * deletion changed the server's data, not only the view. Every load and reload is awaited with
 * Wait.until before the next tap, because the screens replace their list content after each
 * request.
 */
package com.telterex.dealer.team;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.CollectionActivity;
import com.telterex.dealer.ui.activity.personalcenter.FootPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites (view, add to cart, remove) and browsing history (view, delete), for an own user. */
@RunWith(AppTestRunner.class)
public class FavouritesTest {

    @Before
    public void fresh() {
        // Clears click guards and the router context kept in static fields from an earlier test.
        Team.freshClicks();
    }

    /** What a user who favourited or looked at goods has on the server (their goods pages did it). */
    private static void has(String list, String idKey, String id, String uid, String goodsId, String timeKey, Object time) {
        // Builds one record with its own id key, owner and goods, for example collect_id uid+"1"
        // for goods 101. A Number time is stored as a JSON number and anything else as a string,
        // so epoch seconds and date strings keep their JSON types.
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        o.addProperty("user_id", uid);
        o.addProperty("goods_id", goodsId);
        if (time instanceof Number) o.addProperty(timeKey, (Number) time);
        else o.addProperty(timeKey, String.valueOf(time));
        // Appends to the named array of the server's live data, so it must run before the screen
        // loads; a list name the data lacks makes this throw.
        StandInServer.store().data().getAsJsonArray(list).add(o);
    }

    /**
     * Collects goods_id of each record whose user_id equals uid, in array order and with
     * duplicates kept; a record without user_id makes the lookup throw.
     */
    private static List<String> goodsOf(String list, String uid) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : StandInServer.store().data().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(o.get("user_id").getAsString())) out.add(o.get("goods_id").getAsString());
        }
        return out;
    }

    /** My favourites; one goes to the cart, another is removed in edit mode. */
    @Test
    public void favouritesViewAddToCartAndRemove() {
        // Own user, so the two records added next are its only favourites, with record ids uid+"1"
        // (goods 101) and uid+"2" (goods 103).
        JsonObject user = Team.newUser();
        String uid = Team.id(user);
        has("collects", "collect_id", uid + "1", uid, "101", "add_time", "2024-06-01");
        has("collects", "collect_id", uid + "2", uid, "103", "add_time", "2024-06-02");
        Team.logIn(user);
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rows = favourites.findViewById(R.id.rv_collection);
        // The adapter is null until the first answer arrives, so that is checked before looking
        // for rows.
        Wait.until("my favourites", () -> rows.getAdapter() != null && Team.row(rows, "玻尿酸补水面膜") != null);
        assertNotNull(Team.row(rows, "真空保温杯"));

        // Kept so the reloaded list can be told apart from this one below.
        RecyclerView.Adapter<?> shown = rows.getAdapter();
        Team.tap(Team.row(rows, "真空保温杯").findViewById(R.id.iv_add_to_cart));
        Wait.until("the cart", () -> "已加入购物车".equals(Team.toast()));
        // The cart request names the favourite's record id, uid+"2", not the goods id 103.
        assertEquals(uid + "2", StandInServer.store().last("api.User/collect_goods_cart").params.get("id"));
        assertTrue(goodsOf("cart", uid).contains("103"));

        // The screen reloads the list after the cart request, with a new adapter; a selection made
        // before that answer arrives would be made in the old list.
        Wait.until("the reloaded favourites", () -> rows.getAdapter() != shown && Team.row(rows, "真空保温杯") != null);
        // flRightTextLayout switches the screen into edit mode, which the header's changed text
        // confirms.
        Team.tap(favourites.flRightTextLayout);
        assertEquals("完成", favourites.tvHeaderRight.getText().toString());
        // Selects goods 101's row; in edit mode btn_buy then submits the selection for removal.
        Team.tap(Team.row(rows, "玻尿酸补水面膜").findViewById(R.id.iv_edit_choice));
        Team.tap(favourites.findViewById(R.id.btn_buy));
        Wait.until("the removal", () -> Team.row(rows, "玻尿酸补水面膜") == null && Team.row(rows, "真空保温杯") != null);
        // ids carries the one selected record id, uid+"1".
        assertEquals(uid + "1", StandInServer.store().last("api.User/del_goods_collect").params.get("ids"));
        assertFalse(goodsOf("collects", uid).contains("101"));
        assertTrue(goodsOf("collects", uid).contains("103"));

        // Tapping the remaining row opens goods details for goods 103.
        Team.tap(Team.row(rows, "真空保温杯"));
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("103", goods.getStringExtra("GOODS_ID"));
    }

    /** My history by day; a selected entry is deleted and stays gone. */
    @Test
    public void historyViewAndDelete() {
        JsonObject user = Team.newUser();
        String uid = Team.id(user);
        // visittime is epoch seconds; 1716000000 − 1715913600 = 86400, so the two visits fall on
        // consecutive days and two day headings are listed.
        has("visits", "visit_id", uid + "1", uid, "104", "visittime", 1715913600L);
        has("visits", "visit_id", uid + "2", uid, "110", "visittime", 1716000000L);
        Team.logIn(user);
        FootPrintActivity history = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_recyclerview);
        Wait.until("my history", () -> Team.row(rows, "澳洲进口奶粉") != null && Team.row(rows, "有机燕麦片") != null);
        // Day headings appear as rows of their own, separate from the goods rows.
        assertNotNull(Team.row(rows, "2024-05-17"));
        assertNotNull(Team.row(rows, "2024-05-18"));

        Team.tap(history.flRightTextLayout);
        // Selecting one entry updates the selection counter on ckb_quanxuan, checked next.
        Team.tap(Team.row(rows, "澳洲进口奶粉").findViewById(R.id.cb_edit_choice));
        assertEquals("已选择(1)", Team.text(history, R.id.ckb_quanxuan));
        Team.tap(history.findViewById(R.id.shanchu));
        // Waits for both the recorded request and the server array, since the deletion is answered
        // asynchronously.
        Wait.until("the deletion", () -> StandInServer.store().last("api.User/del_visit_log") != null
                && !goodsOf("visits", uid).contains("104"));
        // id carries the visit record id uid+"1", the one for goods 104.
        assertEquals(uid + "1", StandInServer.store().last("api.User/del_visit_log").params.get("id"));
        Wait.until("the reloaded history", () -> Team.row(rows, "有机燕麦片") != null);
        assertNull(Team.row(rows, "澳洲进口奶粉"));

        // A new screen loads from the server again, so the entry must be gone from the data and
        // not only from the old list.
        FootPrintActivity again = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.rv_recyclerview);
        Wait.until("the history again", () -> Team.row(rows2, "有机燕麦片") != null);
        assertNull(Team.row(rows2, "澳洲进口奶粉"));
    }
}

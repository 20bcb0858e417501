/*
 * Drives the address screens for user 1001: the list opened as the order form's picker and as
 * plain management, the add form with its region picker and tags, editing, and the form's own
 * checks. Addresses are created through Seed and later read back from the returned JsonObject and
 * from Seed.find, so the tests expect those objects to reflect what the screens saved. Screens
 * that the list starts are built from the intent it started while the list is paused, and the list
 * is expected to show the change only after it is resumed.
 */
package com.telterex.dealer.orders;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.personalcenter.AddAddressActivity;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.widget.dialog.AddressDailog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddressJobTest {

    /** The order form's address picker lists, sets a default, deletes, and hands the pick back. */
    @Test
    public void pickerListsSetsDefaultDeletesAndReturnsThePickedAddress() {
        Session.logIn("1001");
        Session.pastSplash();
        JsonObject mine = Seed.address("A21测试路9号");
        String id = Seed.str(mine, "address_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        // CLOSED set to CLOSED, together with goods and cart ids and ADDRESS_ID 2001, opens the
        // list as the order form's picker, which returns the tapped address rather than staying
        // open.
        intent.putExtra("CLOSED", "CLOSED");
        intent.putExtra(FillOrderActivity.GOODSID_KEY, "");
        intent.putExtra(FillOrderActivity.CARTIDS_KEY, "");
        intent.putExtra(FillOrderActivity.ADDRESS_ID, "2001");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        Wait.until("the address list", () -> Ui.row(list, "A21测试路9号") != null);

        Ui.tap(Ui.row(list, "A21测试路9号").findViewById(R.id.cb_default));
        // Setting the default is checked in two places: the stored is_default turns 1, and after
        // the reload the row's box is checked.
        Wait.until("the default set", () -> "1".equals(Seed.str(mine, "is_default")));
        Wait.until("the list reloaded", () -> ((CheckBox) Ui.row(list, "A21测试路9号").findViewById(R.id.cb_default)).isChecked());
        // Only one default is kept: address 2001 loses its flag when the new one gains it.
        assertEquals("0", Seed.str(Seed.find("addresses", "address_id", "2001"), "is_default"));

        Ui.tap(Ui.row(list, "A21测试路9号").findViewById(R.id.tv_delete));
        // Deleting asks for confirmation in a dialog; the address goes only after its confirm
        // button is tapped.
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "确定");
        Wait.until("the address gone from the list", () -> Ui.row(list, "A21测试路9号") == null);
        assertNull(Seed.find("addresses", "address_id", id));
        // Once the new default is deleted, 2001 is the default in the store again.
        assertEquals("1", Seed.str(Seed.find("addresses", "address_id", "2001"), "is_default"));

        // Tapping the detailed address in the row at that adapter position picks the address.
        Touch.tap(Touch.row(list, list.getChildAdapterPosition(Ui.row(list, "文三路2号"))).findViewById(R.id.tv_detailed_address));
        assertTrue(screen.isFinishing());
        // The picker finishes with result code 666 and hands back the id, street, name and
        // district of address 2002.
        assertEquals(666, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("2002", picked.getStringExtra("ADDRESS_ID"));
        assertEquals("文三路2号", picked.getStringExtra("ADDRESS"));
        assertEquals("王小明（公司）", picked.getStringExtra("NAME"));
        assertEquals("西湖区", picked.getStringExtra("DISTRICT"));
    }

    /** "新增地址" from the address list: region picker down to the street, a tag, saved and listed. */
    @Test
    public void newAddressWithRegionPickerAndTagIsSavedAndListed() {
        Session.logIn("1001");
        Session.pastSplash();
        ActivityController<AddressActivity> manage = openManagement();
        RecyclerView list = manage.get().findViewById(R.id.rv_address);
        Wait.until("the address list", () -> Ui.row(list, "文三路1号") != null);

        Ui.tap(manage.get().findViewById(R.id.tv_add_address));
        // The add button starts the add screen; it is built from that intent while the list is
        // paused, as if covered by it.
        Intent started = shadowOf(manage.get()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), started.getComponent().getClassName());
        manage.pause();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        RecyclerView tags = add.findViewById(R.id.rv);
        Wait.until("the tags", () -> Ui.row(tags, "家") != null);

        Ui.tap(add.findViewById(R.id.tv_address));
        Wait.until("the region picker", () -> Ui.dialog(AddressDailog.class) != null);
        AddressDailog picker = Ui.dialog(AddressDailog.class);
        RecyclerView regions = picker.findViewById(R.id.rc_address_list);
        // The region picker is walked province, city, district, street, waiting for each level to
        // load before tapping it; it closes itself after the street.
        for (String level : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            Wait.until(level, () -> Ui.row(regions, level) != null);
            Ui.tap(Ui.row(regions, level));
        }
        Wait.until("the picker closed", () -> !picker.isShowing());
        // The chosen region is shown with its levels joined by two spaces.
        assertTrue(((TextView) add.findViewById(R.id.tv_address)).getText().toString().contains("杭州市  西湖区  北山街道"));
        Ui.tap(Ui.row(tags, "家").findViewById(R.id.rb));
        ((EditText) add.findViewById(R.id.et_name)).setText("A22收件人");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("A22新路5号");
        Ui.tap(add.findViewById(R.id.fl_baseheader_right_text));
        Wait.until("the screen closed", add::isFinishing);
        assertEquals("添加成功", Ui.toast());

        JsonObject saved = Seed.find("addresses", "address", "A22新路5号");
        assertNotNull(saved);
        // Saved with the street-level code 330106001 and with tab_id 2 for the tag tapped.
        assertEquals("330106001", Seed.str(saved, "town"));
        assertEquals("2", Seed.str(saved, "tab_id"));
        assertEquals("13912345678", Seed.str(saved, "mobile"));
        // After resuming, the list must show the new address with its name, street and tag in the
        // row.
        manage.resume();
        Wait.until("the new address listed", () -> Ui.row(list, "A22新路5号") != null);
        View row = Ui.row(list, "A22新路5号");
        assertTrue(Ui.shows(row, "A22收件人"));
        assertTrue(Ui.shows(row, "北山街道"));
        assertTrue(Ui.shows(row, "家"));
    }

    /** Editing a listed address pre-fills the form and saves the change. */
    @Test
    public void editingAnAddressPrefillsAndSaves() {
        Session.logIn("1001");
        Session.pastSplash();
        JsonObject mine = Seed.address("A22旧路1号");
        ActivityController<AddressActivity> manage = openManagement();
        RecyclerView list = manage.get().findViewById(R.id.rv_address);
        Wait.until("the address list", () -> Ui.row(list, "A22旧路1号") != null);

        Ui.tap(Ui.row(list, "A22旧路1号").findViewById(R.id.tv_edit));
        // Edit starts the form for this address; the list is paused while the form runs.
        manage.pause();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(manage.get()).getNextStartedActivity()).setup().get();
        EditText street = edit.findViewById(R.id.et_detailed_address);
        // The form fetches the address, so its fields fill in only after the wait.
        Wait.until("the form pre-filled", () -> "A22旧路1号".equals(street.getText().toString()));
        assertEquals("王小明（公司）", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        street.setText("A22改路2号");
        Ui.tap(edit.findViewById(R.id.fl_baseheader_right_text));
        Wait.until("the screen closed", edit::isFinishing);
        // The save wrote back to the same stored object: the new street, and tab_id 3.
        assertEquals("A22改路2号", Seed.str(mine, "address"));
        assertEquals("3", Seed.str(mine, "tab_id"));
        manage.resume();
        Wait.until("the change listed", () -> Ui.row(list, "A22改路2号") != null);
    }

    /** A missing name or phone stops the save with the form's own message; the server refuses a malformed phone. */
    @Test
    public void missingNameOrPhoneShowsTheFormsMessage() {
        Session.logIn("1001");
        Session.pastSplash();
        JsonObject mine = Seed.address("A22校验路3号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        intent.putExtra("Edit", "1");
        intent.putExtra("AddressID", Seed.str(mine, "address_id"));
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.et_name), phone = edit.findViewById(R.id.et_phone);
        Wait.until("the form pre-filled", () -> name.getText().length() > 0);
        // Requests are counted first, so the two local refusals can be shown to send nothing.
        int sent = Seed.store().requests().size();

        name.setText("");
        Ui.tap(edit.findViewById(R.id.fl_baseheader_right_text));
        // No wait is needed: the empty-name check runs on the click and toasts at once.
        assertEquals("（请填入姓名）", Ui.toast());
        name.setText("A22");
        phone.setText("");
        Ui.tap(edit.findViewById(R.id.fl_baseheader_right_text));
        assertEquals("（请填入手机号码）", Ui.toast());
        assertEquals(sent, Seed.store().requests().size());

        // A non-empty phone passes the form's own check, so 12345 reaches the server, which
        // refuses it; the screen stays open and the stored mobile is unchanged.
        phone.setText("12345");
        Ui.tap(edit.findViewById(R.id.fl_baseheader_right_text));
        Wait.until("the refusal", () -> "请输入正确的手机号".equals(Ui.toast()));
        assertFalse(edit.isFinishing());
        assertEquals("13800000001", Seed.str(mine, "mobile"));
    }

    /** The address list as the Mine grid opens it (CLOSED present but null: management). */
    private static ActivityController<AddressActivity> openManagement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        // The cast picks putExtra(String, String), since a bare null would be ambiguous among the
        // overloads; the key is present with a null value, which opens the list for management.
        intent.putExtra("CLOSED", (String) null);
        return Robolectric.buildActivity(AddressActivity.class, intent).setup();
    }
}

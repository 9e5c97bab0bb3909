/*
 * Drives the address screens and the message center against the local stub backend, each test
 * starting from a fresh registration and login made by the @Before method. Screens are built one
 * at a time with Robolectric from the Intents that the previous screen started, and a finished
 * form's result is handed back by hand, so a test goes from a list to the form it opened and back
 * to the list. Server replies arrive through the main looper, so every check that follows a tap
 * waits with Backend.await instead of asserting at once. Assertions compare what the rows show
 * with what the server's store holds for the logged-in user.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.CreateAddressActivity;
import com.eltalio.app.mtakeout.ui.activity.me.ManageAddressActivity;
import com.eltalio.app.mtakeout.ui.activity.me.MessageCenterActivity;
import com.eltalio.app.mtakeout.ui.activity.me.MessageDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.UpdateAddressActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.AddressEndpoints;
import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses (list, default, new, change) and the message center, after the
 * app's own login. The me tab (MeFragment1) is not in the build yet, so its address and message
 * screens are opened with the Intents that MeFragment1 builds.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Static, so it keeps counting across the tests of one run: each login registers a new number,
     * 13813000001 for the first test and 13813000002 for the next, so each test gets its own user.
     */
    private static int nextPhone = 1;

    /**
     * Used as the context of the Intents that open the address and message screens.
     */
    private MainActivity main;
    /**
     * The server-side user, whose stored addresses and read marks the tests compare with the
     * screens.
     */
    private BackendServer.User user;

    @Before
    public void login() throws Exception {
        // Runs before the login, which saves its answers as preferences; the member id read below
        // is therefore the one this login saved.
        PreferenceUtils.clear(null);
        main = Backend.loginToMain(String.format("138130%05d", nextPhone++), "abc123");
        user = Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID")));
    }

    private static void click(View v) {
        // Idling runs whatever the click posted to the main looper; replies from the network still
        // need Backend.await.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, so the wait ends as soon as the newest toast carries
        // this text, or fails after the 20 seconds that Backend.await allows.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row from its current data, so the check
        // does not depend on which rows the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The address list, opened as the me tab's address row does, once it has n rows. */
    private ManageAddressActivity addresses(int n) throws Exception {
        ManageAddressActivity a = Robolectric.buildActivity(ManageAddressActivity.class,
                new Intent(main, ManageAddressActivity.class)).setup().get();
        // A new user already has one address on the server, so callers pass 1 unless they first
        // added more to the store.
        awaitRows(a, n);
        return a;
    }

    private static ListView list(ManageAddressActivity a) {
        return (ListView) a.findViewById(R.id.iv_listview);
    }

    private static void awaitRows(ManageAddressActivity a, int n) throws Exception {
        // The adapter stays null until the first answer arrives, so it is checked before its count
        // is read.
        Backend.await(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == n);
    }

    /** Fills the address form and saves it; gives the form once the server has answered. */
    private static <T extends Activity> T save(Class<T> type, Intent intent, String contact, String phone, String address)
            throws Exception {
        // Each call builds a new form from the given request, so a refused form stays open and a
        // second call starts from empty fields.
        T form = Robolectric.buildActivity(type, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_contact)).setText(contact);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        // Returns right after the tap; the caller waits for the outcome through returnTo or
        // awaitToast.
        click(form.findViewById(R.id.btn_save));
        return form;
    }

    /** What a finished form hands back to the address list. */
    private static void returnTo(ManageAddressActivity a, Intent request, Activity form) throws Exception {
        // Waiting until the form is finishing lets its save request complete before its result is
        // read.
        Backend.await(form::isFinishing);
        ShadowActivity shadow = shadowOf(form);
        // The form was built on its own, so its result code and data are passed to the list
        // through the shadow, as onActivityResult would receive them.
        shadowOf(a).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static boolean isDefault(View row) {
        // The default row's location icon is drawn from R.drawable.choice; any other resource
        // counts as not default.
        return shadowOf(row.findViewById(R.id.iv_location).getBackground()).getCreatedFromResId() == R.drawable.choice;
    }

    @Test
    public void newAddressesAreAddedAndListed() throws Exception {
        ManageAddressActivity a = addresses(1);
        // Row 0 holds the address that the new user already has.
        assertEquals("阳光花园小区物业服务中心", text(row(list(a), 0), R.id.tv_area_name));

        click(a.findViewById(R.id.btn_add_address));
        // Backend.opened waits for the Intent that the add button started and takes it off the
        // queue, so the next click's Intent is the next one read.
        Intent request = Backend.opened(a);
        returnTo(a, request, save(CreateAddressActivity.class, request, "张三", "13800000001", "3栋201"));
        // Waiting for the second row before tapping again keeps the two saves in order.
        awaitRows(a, 2);
        click(a.findViewById(R.id.btn_add_address));
        request = Backend.opened(a);
        returnTo(a, request, save(CreateAddressActivity.class, request, "李四", "13800000002", "5栋502"));
        awaitRows(a, 3);

        // New addresses are appended: the first one saved is row 1 and the second is row 2,
        // matching the order of the store's list.
        View second = row(list(a), 1);
        assertEquals("张三", text(second, R.id.tv_area_title));
        assertEquals("13800000001", text(second, R.id.tv_area_phone));
        assertEquals("3栋201", text(second, R.id.tv_area_name));
        assertEquals("李四", text(row(list(a), 2), R.id.tv_area_title));
        List<Store.CustomerPlace> stored = Backend.server.store.customerPlaces(user);
        assertEquals(3, stored.size());
        assertEquals("5栋502", stored.get(2).place.address);
        // An empty relativeModifier marks a stored address that is not the default; the starting
        // address keeps that role.
        assertEquals("", stored.get(2).relativeModifier);
    }

    @Test
    public void anEmptyFieldIsRefusedByTheForm() throws Exception {
        ManageAddressActivity a = addresses(1);
        click(a.findViewById(R.id.btn_add_address));
        Intent request = Backend.opened(a);
        // An address of a single space is refused like an empty one, with the toast asking for the
        // detailed address.
        CreateAddressActivity form = save(CreateAddressActivity.class, request, "张三", "13800000001", " ");
        awaitToast("请输入详细地址");
        // A second form built from the same request, with the contact left empty, is refused with
        // its own message.
        form = save(CreateAddressActivity.class, request, "", "13800000001", "3栋201");
        awaitToast("请输入联系人");
        assertFalse(form.isFinishing());
        // Neither refusal reached the store: the user still has only the starting address.
        assertEquals(1, Backend.server.store.customerPlaces(user).size());
    }

    @Test
    public void theDefaultMovesToTheTappedAddress() throws Exception {
        // Added straight to the store before the list opens, so the list shows it as row 1 without
        // going through the form.
        Store.DeliveryPlace p = new Store.DeliveryPlace();
        p.contact = "王五";
        p.contactNumber = "13800000003";
        p.address = "7栋101";
        Backend.server.store.addCustomerPlace(user, p);
        ManageAddressActivity a = addresses(2);
        assertTrue(isDefault(row(list(a), 0)));
        assertFalse(isDefault(row(list(a), 1)));

        click(row(list(a), 1).findViewById(R.id.btn_location));
        // Tapping the location mark of row 1 sends the change; the wait ends once the rebuilt row
        // shows the default icon.
        Backend.await(() -> isDefault(row(list(a), 1)));
        assertFalse(isDefault(row(list(a), 0)));
        // Read once here and checked again after the second tap, so its entries follow the store's
        // later changes.
        List<Store.CustomerPlace> stored = Backend.server.store.customerPlaces(user);
        // Exactly one stored address carries 默认收货地址, and the other has an empty modifier.
        assertEquals("", stored.get(0).relativeModifier);
        assertEquals("默认收货地址", stored.get(1).relativeModifier);

        // Tapping row 0 moves the default back, which shows that the move works in both
        // directions.
        click(row(list(a), 0).findViewById(R.id.btn_location));
        Backend.await(() -> isDefault(row(list(a), 0)));
        assertFalse(isDefault(row(list(a), 1)));
        assertEquals("默认收货地址", stored.get(0).relativeModifier);
        assertEquals("", stored.get(1).relativeModifier);
    }

    @Test
    public void anAddressIsChangedFromItsRowOrItsEditMark() throws Exception {
        ManageAddressActivity a = addresses(1);
        ListView list = list(a);
        // A tap on the row itself opens the update form; the edit mark below opens the same form.
        list.performItemClick(row(list, 0), 0, 0);
        Intent request = Backend.opened(a);
        // This form is only read for its prefilled contact, the starting address's; save then
        // builds a second form from the same request.
        UpdateAddressActivity form = Robolectric.buildActivity(UpdateAddressActivity.class, request).setup().get();
        assertEquals("阳光花园物业", ((EditText) form.findViewById(R.id.et_contact)).getText().toString());
        returnTo(a, request, save(UpdateAddressActivity.class, request, "张三", "13800000001", "3栋201"));
        // An update keeps the row in place: the changed address is still row 0.
        Backend.await(() -> text(row(list, 0), R.id.tv_area_name).equals("3栋201"));

        click(row(list, 0).findViewById(R.id.iv_edit));
        request = Backend.opened(a);
        returnTo(a, request, save(UpdateAddressActivity.class, request, "张三", "13800000009", "3栋202"));
        Backend.await(() -> text(row(list, 0), R.id.tv_area_name).equals("3栋202"));
        // The edit made through the edit mark changed the phone as well as the address.
        assertEquals("13800000009", text(row(list, 0), R.id.tv_area_phone));

        Store.CustomerPlace stored = Backend.server.store.customerPlaces(user).get(0);
        assertEquals("张三", stored.place.contact);
        assertEquals("3栋202", stored.place.address);
        // Editing changes the address in place: it stays the only stored address and stays the
        // default.
        assertEquals("默认收货地址", stored.relativeModifier);
        assertEquals(1, Backend.server.store.customerPlaces(user).size());
    }

    /** The message list, opened as the me tab's message row does. */
    private ActivityController<MessageCenterActivity> messages() {
        // Returns the controller rather than the activity, so a test can pause, stop and restart
        // the list as leaving for a detail screen and coming back does.
        return Robolectric.buildActivity(MessageCenterActivity.class, new Intent(main, MessageCenterActivity.class)).setup();
    }

    private static ListView messageList(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    private static boolean unread(ListView list, int position) {
        // A visible red dot marks an unread message.
        return row(list, position).findViewById(R.id.tv_circle_red).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aMessageIsOpenedAndThenShownRead() throws Exception {
        ActivityController<MessageCenterActivity> c = messages();
        MessageCenterActivity center = c.get();
        ListView list = messageList(center);
        // The adapter is set only once the messages have come.
        Backend.await(() -> list.getAdapter() != null);
        // the user's community's message and those for all, newest first; another community's not
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("饭卡申领说明", text(row(list, 0), R.id.tv_title));
        assertEquals("食堂菜单更新", text(row(list, 1), R.id.tv_title));
        assertEquals("系统升级通知", text(row(list, 2), R.id.tv_title));
        // The date is shown as the full timestamp text, seconds included.
        assertEquals("2026-11-25 10:30:00", text(row(list, 1), R.id.tv_date));
        // All three messages start unread for a new user.
        assertTrue(unread(list, 0) && unread(list, 1) && unread(list, 2));

        // Only row 1 is opened, so its read mark can be checked apart from rows 0 and 2.
        list.performItemClick(row(list, 1), 1, 0);
        Intent opened = Backend.opened(center);
        // The list is paused and stopped while the detail is in front, so coming back runs
        // restart, start and resume.
        c.pause().stop();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertTrue(Backend.texts(detail.getWindow().getDecorView()).contains("阳光花园小区食堂下周起新增晚餐窗口。"));
        // The read mark reaches the server asynchronously, so the test waits for it.
        Backend.await(() -> AddressEndpoints.of(Backend.server).hasRead(user.id, 902));
        detail.finish();
        // After the restart the dot of row 1 disappears only once fresh data arrives, hence the
        // wait.
        c.restart().start().resume();
        Backend.await(() -> !unread(list, 1));
        assertTrue(unread(list, 0) && unread(list, 2));
        // Only the opened message was marked; message 901 is still unread on the server.
        assertFalse(AddressEndpoints.of(Backend.server).hasRead(user.id, 901));
    }

    @Test
    public void aRefusedLoadShowsWhyAndCanBeRetried() throws Exception {
        // The real token is kept so that it can be put back before the retry.
        String token = PreferenceUtils.getString("TOKEN");
        // With a token the server rejects, the load is refused and the screen shows the reason as
        // a toast.
        PreferenceUtils.putString("TOKEN", "stale");
        MessageCenterActivity center = messages().get();
        awaitToast("请重新登录");
        View retry = center.findViewById(R.id.ll_home_cxjz);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // No adapter is set when the load fails, so the list stays empty behind the retry view.
        assertNull(messageList(center).getAdapter());

        // Restoring the token before the retry tap lets the second load succeed with the same
        // three messages.
        PreferenceUtils.putString("TOKEN", token);
        click(center.findViewById(R.id.ll_djcoxinjz));
        Backend.await(() -> messageList(center).getAdapter() != null);
        // A successful load hides the retry view again.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(3, messageList(center).getAdapter().getCount());
    }
}

/*
 * Robolectric tests that drive the takeout app's place menu, cart, bundled-dish,
 * order-confirmation and success screens against a stub backend. openPlace logs in, starts
 * PersonplaceActivity with the place's extras and stores it in a field that every helper reads, so
 * each test calls it (or loginToMain) first. Helpers find a day page by its fragment argument,
 * find a row by its shown text and click its buttons, then wait through Backend.await. Robolectric
 * only records the screens a click starts, so the tests take each recorded intent from the shadow,
 * build that activity themselves and hand any result back with receiveResult. Cart state is read
 * from the DBUtil DAOs and payment state from the stub server's store.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.dao.BundleProdOffer;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.news1.activity.PersonpActivity1;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.activity.SuccessActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderDetailActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering meals at a place: the menu by day, the cart with its bundled dishes, the
 * confirmation paid from the balance, and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    /**
     * The password every test user logs in with; only the phone number changes between tests, so
     * each test starts from its own account, cart and balance.
     */
    private static final String PWD = "abc123";
    /** 花园小馆, a restaurant open to all: 热销 (回锅肉, a bundled dish) and 小炒 in its catalog. */
    private static final int PLACE = 102;
    /** 金桥餐厅: only 热销, two bundled dishes (扬州炒饭, 牛肉面). */
    private static final int PLACE2 = 301;
    /**
     * Pager positions of the day pages; the page after tomorrow is addressed with the literal 2.
     */
    private static final int TODAY = 0, TOMORROW = 1;

    /**
     * Set by openPlace or loginToMain at the start of each test; the helpers below read these
     * fields rather than take parameters.
     */
    private MainActivity main;
    private PersonplaceActivity place;

    /** Logs in from the start and opens the place's menu as the home tab's place list does. */
    private void openPlace(String phone) throws Exception {
        // Uses 花园小馆, the place most tests order from.
        openPlace(phone, PLACE);
    }

    private void openPlace(String phone, int placeId) throws Exception {
        // Logging in first matters: the place screen is started from the main activity that this
        // returns.
        main = Backend.loginToMain(phone, PWD);
        Store.Place p = Backend.server.store.place(placeId);
        // The extras mirror the ones the place list puts in its intent, so the screen gets its
        // picture, name tag, address and id the same way it does in the app.
        Intent intent = new Intent(main, PersonplaceActivity.class);
        intent.putExtra("personPicture", p.picture);
        intent.putExtra("personThum", p.thumbnail);
        intent.putExtra("tag", p.tag);
        intent.putExtra("personAdress", p.address);
        intent.putExtra("id", p.id);
        place = Robolectric.buildActivity(PersonplaceActivity.class, intent).setup().get();
        // setup() only creates and resumes the activity; the menu arrives from the backend later,
        // so the method returns only once today's list shows at least one dish.
        Backend.await(() -> names(list(TODAY)).size() > 0);
    }

    private View page(int pos) {
        // the pager hands each day page its position as the argument "id"
        for (Fragment f : place.getSupportFragmentManager().getFragments()) {
            if (f != null && String.valueOf(pos).equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        // Null when the day's page has not been created yet; list and names pass that null on
        // instead of failing.
        return null;
    }

    private ListView list(int pos) {
        View page = page(pos);
        // Each day page holds its own dish list under the same view id, which is why the page is
        // looked up first.
        return page == null ? null : (ListView) page.findViewById(R.id.itemListView);
    }

    /** The dish names that a day's list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // A missing page gives an empty list, so await conditions such as size() > 0 keep waiting
        // instead of throwing.
        if (list != null) {
            // Only the list's attached children are read, so a dish scrolled out of view would not
            // be counted.
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(text(list.getChildAt(i), R.id.tvName));
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row (a direct child of the list) whose view `id` shows `text`. */
    private static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById returns null when a row has no such view, and the instanceof check
            // below then skips that row.
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test at once with the list in the message, instead of passing a
        // null to the caller's click.
        throw new AssertionError("no row " + text + " in " + list);
    }

    private void tap(int pos, String dish, int button) throws Exception {
        // The row is looked up again on every tap, so a list that has been rebuilt since the last
        // tap is still found.
        row(list(pos), R.id.tvName, dish).findViewById(button).performClick();
        Backend.await(() -> true);
    }

    /** Goes to tomorrow's page with the arrow and waits for its first catalog type's dishes. */
    private void tomorrow() throws Exception {
        // The right arrow moves the pager one day forward; the title text changes with it.
        place.findViewById(R.id.iv_right).performClick();
        Backend.await(() -> names(list(TOMORROW)).size() > 0);
    }

    /** Taps a catalog type on a day page and waits until its dishes are listed. */
    private void type(int pos, String type, String firstDish) throws Exception {
        // The catalog types sit in a RecyclerView beside the dish list on each day page.
        RecyclerView types = (RecyclerView) page(pos).findViewById(R.id.typeRecyclerView);
        row(types, R.id.type, type).performClick();
        // Waiting for a known first dish of the type shows that the list was swapped for the new
        // type, since only a size check would already pass on the old contents.
        Backend.await(() -> names(list(pos)).contains(firstDish));
    }

    private List<SimpleProdCustom> cart() {
        // Reads the local cart table directly, one row per dish, with its count, name and day
        // label.
        return DBUtil.getInstance(place).getjcshoppingcartDao().loadAll();
    }

    private List<BundleProdOffer> parts() {
        // Reads the stored part choices of bundled dishes, one row per chosen part and unit.
        return DBUtil.getInstance(place).getBundleProdOfferDao().loadAll();
    }

    private static BackendServer.User user(String phone) {
        // Scans user ids 1 to 999 on the stub server for the matching login name and fails the
        // test if none has it.
        for (int id = 1; id < 1000; id++) {
            BackendServer.User u = Backend.server.userById(id);
            if (u != null && phone.equals(u.loginName)) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Formats today plus offset as yyyy-MM-dd, e.g. offset 1 on the 5th gives the 6th; the
        // order items and part dates are compared against this form.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * The day page's 热销 dish opens the parts screen; picks one candidate a part and confirms; the
     * result goes back to the menu as the app hands it on.
     */
    private void bundle(int pos, String dish, String... candidates) throws Exception {
        row(list(pos), R.id.tvName, dish).findViewById(R.id.iv_give).performClick();
        // Taking the request off the shadow both checks which screen was asked for and gives the
        // intent needed to build it here.
        ShadowActivity.IntentForResult request = shadowOf(place).getNextStartedActivityForResult();
        assertEquals(PersonpActivity1.class.getName(), request.intent.getComponent().getClassName());
        PersonpActivity1 parts = Robolectric.buildActivity(PersonpActivity1.class, request.intent).setup().get();
        ListView slots = (ListView) parts.findViewById(R.id.lv_person1);
        // The parts screen loads its slots from the backend, so clicks wait until at least one
        // slot row exists.
        Backend.await(() -> slots.getChildCount() > 0);
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) parts.findViewById(R.id.iv_back).getParent()));
        // the cover's placeholder is its background, which Glide's load leaves under the white texts
        assertEquals(R.drawable.img_place_cover, shadowOf(parts.findViewById(R.id.ivthum).getBackground()).getCreatedFromResId());
        for (String candidate : candidates) {
            // Each candidate is looked for in every slot's grid, and every cell with that name is
            // clicked, so a name shown in two slots is picked in both.
            for (int i = 0; i < slots.getChildCount(); i++) {
                RecyclerView grid = (RecyclerView) slots.getChildAt(i).findViewById(R.id.rv_productSpec);
                for (int j = 0; j < grid.getChildCount(); j++) {
                    if (candidate.equals(text(grid.getChildAt(j), R.id.tvName))) {
                        grid.getChildAt(j).findViewById(R.id.rl_detail).performClick();
                    }
                }
            }
        }
        // Confirming must finish the screen; only then does it hold a result intent to deliver.
        parts.findViewById(R.id.btn_confirm).performClick();
        assertTrue(parts.isFinishing());
        // Delivers the parts screen's result to the menu's onActivityResult as the system would
        // after finish.
        shadowOf(place).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(parts).getResultIntent());
        Backend.await(() -> true);
    }

    /** Taps 去结算 and confirms the payment on the order screen. */
    private RepastOrderActivity confirm() throws Exception {
        // 去结算 starts the order screen; the intent is taken from the shadow and the screen built
        // from it.
        place.findViewById(R.id.tvSubmit).performClick();
        Intent toOrder = shadowOf(place).getNextStartedActivity();
        RepastOrderActivity order = Robolectric.buildActivity(RepastOrderActivity.class, toOrder).setup().get();
        order.findViewById(R.id.btn_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest shown dialog is the payment confirmation opened by btn_ok, and its confirm
        // button sends the payment.
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        return order;
    }

    @Test
    public void menuShowsThreeDaysWithTypesAndOffers() throws Exception {
        openPlace("13805000001");
        View screen = place.getWindow().getDecorView();
        // The place name comes from the tag extra set in openPlace.
        assertEquals("花园小馆", text(screen, R.id.tv_name));
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) place.findViewById(R.id.iv_back).getParent()));
        assertEquals("今日菜单", text(screen, R.id.tv));
        RecyclerView types = (RecyclerView) page(TODAY).findViewById(R.id.typeRecyclerView);
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            typeNames.add(text(types.getChildAt(i), R.id.type));
        }
        // The type list's order is checked, and the first type, 热销, is the one the day list starts
        // with.
        assertEquals(Arrays.asList("热销", "小炒"), typeNames);
        assertEquals(Arrays.asList("回锅肉"), names(list(TODAY)));
        assertEquals("￥14.00", text(row(list(TODAY), R.id.tvName, "回锅肉"), R.id.tvPrice));
        // iv_give is the bundle entry; it is visible only on dishes that take parts, as 番茄炒蛋 below
        // shows with GONE.
        assertEquals(View.VISIBLE, row(list(TODAY), R.id.tvName, "回锅肉").findViewById(R.id.iv_give).getVisibility());

        tomorrow();
        assertEquals("明日菜单", text(screen, R.id.tv));
        type(TOMORROW, "小炒", "扬州炒饭");
        assertEquals(Arrays.asList("扬州炒饭", "番茄炒蛋"), names(list(TOMORROW)));
        assertEquals(View.GONE, row(list(TOMORROW), R.id.tvName, "番茄炒蛋").findViewById(R.id.iv_give).getVisibility());

        place.findViewById(R.id.iv_right).performClick();
        // The second arrow tap reaches the page after tomorrow, addressed as position 2.
        Backend.await(() -> names(list(2)).size() > 0);
        assertEquals("后日菜单", text(screen, R.id.tv));
        assertEquals(Arrays.asList("回锅肉"), names(list(2)));
        // brought back after the process was ended in the background: the menu shows again
        place = Backend.restored(place);
        Backend.await(() -> names(list(TODAY)).size() > 0);
    }

    @Test
    public void addAndRemoveDishesKeepsTheCartAndItsTotal() throws Exception {
        openPlace("13805000002");
        tomorrow();
        type(TOMORROW, "小炒", "扬州炒饭");
        tap(TOMORROW, "扬州炒饭", R.id.tvAdd);
        tap(TOMORROW, "扬州炒饭", R.id.tvAdd);
        tap(TOMORROW, "番茄炒蛋", R.id.tvAdd);
        assertEquals("2", text(row(list(TOMORROW), R.id.tvName, "扬州炒饭"), R.id.count));
        assertEquals("3", text(place.findViewById(R.id.bottom), R.id.tvCount));
        // Two 扬州炒饭 at 1000 and one 番茄炒蛋 at 800 give 2800, formatted the way the bottom bar formats
        // it.
        assertEquals(CountPriceFormater.format(2 * 1000 + 800), text(place.findViewById(R.id.bottom), R.id.tvCost));
        // Three units but two rows: adding a dish already in the cart raises its count instead of
        // adding a row.
        assertEquals(2, cart().size());

        // the cart sheet lists the rows; its minus and plus change them
        place.findViewById(R.id.bottom).performClick();
        Backend.await(() -> true);
        RecyclerView sheet = (RecyclerView) place.findViewById(R.id.selectRecyclerView);
        // One sheet row per cart row, matching the two rows in the table.
        assertEquals(2, sheet.getChildCount());
        row(sheet, R.id.tvName, "番茄炒蛋").findViewById(R.id.tvAdd).performClick();
        Backend.await(() -> true);
        row(sheet, R.id.tvName, "扬州炒饭").findViewById(R.id.tvMinus).performClick();
        Backend.await(() -> true);
        // One 番茄炒蛋 more and one 扬州炒饭 less: 1000 + 2 × 800 = 2600, and the list row's count follows
        // the sheet's change.
        assertEquals(CountPriceFormater.format(1000 + 2 * 800), text(place.findViewById(R.id.bottom), R.id.tvCost));
        assertEquals("1", text(row(list(TOMORROW), R.id.tvName, "扬州炒饭"), R.id.count));

        // the list's minus takes the last one off: the row leaves the cart table
        tap(TOMORROW, "扬州炒饭", R.id.tvMinus);
        // Going from count 1 to 0 deletes the row rather than keeping it at zero.
        assertEquals(1, cart().size());
        assertEquals("番茄炒蛋", cart().get(0).getName());
        assertEquals(Integer.valueOf(2), cart().get(0).getCount());
        assertEquals("2", text(place.findViewById(R.id.bottom), R.id.tvCount));
    }

    @Test
    public void bundledDishTakesItsChosenPartsIntoTheCart() throws Exception {
        openPlace("13805000003");
        tomorrow();
        bundle(TOMORROW, "回锅肉", "扬州炒饭", "麻婆豆腐");
        bundle(TOMORROW, "回锅肉", "鲜肉包子", "清炒时蔬");
        // Two bundles of the same dish share one cart row with count 2, each unit at 1400.
        assertEquals("2", text(row(list(TOMORROW), R.id.tvName, "回锅肉"), R.id.count));
        assertEquals(CountPriceFormater.format(2 * 1400), text(place.findViewById(R.id.bottom), R.id.tvCost));
        List<String> chosen = new ArrayList<>();
        for (BundleProdOffer p : parts()) {
            assertEquals("明日菜单", p.getType1());
            // Each part row pairs the bundled dish's offer id with the chosen spec id, and carries
            // the day label of the page it was picked on.
            chosen.add(p.getParentProdOfferId() + ":" + p.getProdSpecId());
        }
        // Two units with two parts each give four rows, all under the same parent offer, in the
        // order the table returns them.
        assertEquals(Arrays.asList("1012:2013", "1012:2010", "1012:2005", "1012:2004"), chosen);

        // taking one off takes the parts of its last unit with it
        tap(TOMORROW, "回锅肉", R.id.tvMinus);
        assertEquals(Integer.valueOf(1), cart().get(0).getCount());
        // Of the four part rows, the two left are the first two, so removing a unit drops the
        // parts that were stored last.
        assertEquals(2, parts().size());
        assertEquals("2013", parts().get(0).getProdSpecId());
        assertEquals("2010", parts().get(1).getProdSpecId());
    }

    @Test
    public void bundledDishForTheDayAfterTomorrowDatesItsPartsOnThatDay() throws Exception {
        openPlace("13805000010");
        tomorrow();
        place.findViewById(R.id.iv_right).performClick();
        Backend.await(() -> names(list(2)).size() > 0);
        bundle(2, "回锅肉", "扬州炒饭", "麻婆豆腐");
        assertEquals(2, parts().size());
        for (BundleProdOffer p : parts()) {
            assertEquals("后日菜单", p.getType1());
            // The part's date is the page's day followed by a space and more text; the value
            // itself is the failure message.
            assertTrue(p.getData(), p.getData().startsWith(day(2) + " "));
        }
    }

    @Test
    public void confirmPaysFromTheBalanceAndStoresTheOrder() throws Exception {
        String phone = "13805000004";
        // 金桥餐厅 lists only bundled dishes, so every unit here goes through the parts screen.
        openPlace(phone, PLACE2);
        int before = Backend.server.store.balance(user(phone).id);
        tomorrow();
        bundle(TOMORROW, "扬州炒饭", "清炒时蔬");
        bundle(TOMORROW, "扬州炒饭", "麻婆豆腐");
        bundle(TOMORROW, "牛肉面", "白粥咸菜");
        // Two 扬州炒饭 at 1000 and one 牛肉面 at 1200: 3200 in the store's units, formatted with format2
        // on the order screen.
        int total = 2 * 1000 + 1200;

        place.findViewById(R.id.tvSubmit).performClick();
        Intent toOrder = shadowOf(place).getNextStartedActivity();
        RepastOrderActivity order = Robolectric.buildActivity(RepastOrderActivity.class, toOrder).setup().get();
        assertEquals("金桥餐厅", text(order.getWindow().getDecorView(), R.id.tv_restaurant));
        assertEquals("￥" + CountPriceFormater.format2(total), text(order.getWindow().getDecorView(), R.id.tv_total));
        // Three units of two dishes give two entries on the order screen.
        assertEquals(2, ((ListView) order.findViewById(R.id.list)).getAdapter().getCount());
        order.findViewById(R.id.btn_ok).performClick();
        // a confirm dialog cancelled by the back key lets the order be confirmed again
        ShadowDialog.getLatestDialog().cancel();
        Backend.await(() -> true);
        order.findViewById(R.id.btn_ok).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        // Payment runs against the backend, so the test waits for the success toast before reading
        // the store.
        Backend.await(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));

        List<Store.Order> orders = Backend.server.store.orders(user(phone).id);
        assertEquals(1, orders.size());
        Store.Order stored = orders.get(0);
        assertEquals(total, stored.sum);
        assertEquals(PLACE2, stored.placeId);
        // The balance falls by exactly the order sum, e.g. 10000 before leaves 6800.
        assertEquals(before - total, Backend.server.store.balance(user(phone).id));
        List<String> lines = new ArrayList<>();
        for (Store.OrderItem i : stored.items) {
            // Each item is written as name x count @ date, then + and each part's spec name, so
            // the order, counts, dates and parts are checked in one comparison.
            StringBuilder line = new StringBuilder(i.name + "x" + i.count + "@" + i.applicableDate);
            for (Store.OrderItem part : i.parts) {
                line.append("+").append(part.spec.name);
            }
            lines.add(line.toString());
        }
        String d = "x1@" + day(1);
        // Each bundled unit is stored as its own item with count 1, even when two units are the
        // same dish, because their parts differ.
        assertEquals(Arrays.asList("扬州炒饭" + d + "+清炒时蔬", "扬州炒饭" + d + "+麻婆豆腐", "牛肉面" + d + "+白粥咸菜"), lines);
        // A paid order empties both local tables.
        assertTrue(cart().isEmpty());
        assertTrue(parts().isEmpty());
        // After payment the order screen opens the order's detail, passing the stored order id as
        // a string.
        Intent detail = shadowOf(order).getNextStartedActivity();
        assertEquals(RepastOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(stored.id), detail.getStringExtra("id"));
    }

    @Test
    public void tooLowABalanceIsRefusedWithTheAppsMessage() throws Exception {
        String phone = "13805000005";
        openPlace(phone);
        int before = Backend.server.store.balance(user(phone).id);
        tomorrow();
        // One unit more than the balance covers: with 5000, 5000 / 1400 + 1 = 4 units cost 5600,
        // and (b / 1400 + 1) × 1400 always exceeds b.
        int units = before / 1400 + 1;
        for (int i = 0; i < units; i++) {
            tap(TOMORROW, "回锅肉", R.id.tvAdd);
        }
        RepastOrderActivity order = confirm();
        Backend.await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.server.store.orders(user(phone).id).isEmpty());
        // A refused payment leaves the balance, the stored orders and the cart all as they were.
        assertEquals(before, Backend.server.store.balance(user(phone).id));
        assertEquals(Integer.valueOf(units), cart().get(0).getCount());
        // peek leaves the recorded intent in place; null shows the order screen opened nothing
        // after the refusal.
        assertNull(shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void emptyCartIsNotSubmitted() throws Exception {
        openPlace("13805000006");
        place.findViewById(R.id.tvSubmit).performClick();
        assertEquals("购物车为空请添加商品", ShadowToast.getTextOfLatestToast());
        // The empty cart is caught on the menu screen itself, so no order screen is started.
        assertNull(shadowOf(place).peekNextStartedActivity());
    }

    @Test
    public void todaysMenuTakesOrdersUntil1030() throws Exception {
        openPlace("13805000007");
        Calendar now = Calendar.getInstance();
        // Minutes since midnight against 10:30 = 630: at 10:31, 631 > 630 so today's menu is
        // closed, while 10:30 exactly is still open.
        boolean closed = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > 10 * 60 + 30;
        // The same tap is made either way; only what follows depends on the clock when the test
        // runs.
        tap(TODAY, "回锅肉", R.id.tvAdd);
        if (closed) {
            assertEquals("请在当天10:30前订餐，感谢您的使用", ShadowToast.getTextOfLatestToast());
            assertTrue(cart().isEmpty());
        } else {
            assertEquals(1, cart().size());
            assertEquals("今日菜单", cart().get(0).getType1());
        }
    }

    @Test
    public void anUnchosenPartIsAskedAboutBeforeTheBundleIsTaken() throws Exception {
        openPlace("13805000008");
        tomorrow();
        row(list(TOMORROW), R.id.tvName, "回锅肉").findViewById(R.id.iv_give).performClick();
        ShadowActivity.IntentForResult request = shadowOf(place).getNextStartedActivityForResult();
        PersonpActivity1 parts = Robolectric.buildActivity(PersonpActivity1.class, request.intent).setup().get();
        ListView slots = (ListView) parts.findViewById(R.id.lv_person1);
        // The bundle has two slots, 主食 and 配菜, and this test picks only from the first.
        Backend.await(() -> slots.getChildCount() == 2);
        RecyclerView grid = (RecyclerView) row(slots, R.id.tv_prodType, "主食").findViewById(R.id.rv_productSpec);
        row(grid, R.id.tvName, "鲜肉包子").findViewById(R.id.rl_detail).performClick();

        parts.findViewById(R.id.btn_confirm).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("还有商品未选择，确定选择完毕？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the question and keeps the parts screen open so the missing
        // slot can still be chosen.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Backend.await(() -> !ask.isShowing());
        assertFalse(parts.isFinishing());

        parts.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(parts::isFinishing);
        shadowOf(place).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(parts).getResultIntent());
        Backend.await(() -> true);
        assertEquals(1, cart().size());
        assertEquals(1, parts().size());
        // Only the chosen part is stored; the unchosen slot adds no row.
        assertEquals("2005", parts().get(0).getProdSpecId());
    }

    @Test
    public void chosenPartsStayChosenWhenThePartsScreenComesBack() throws Exception {
        openPlace("13805000011");
        tomorrow();
        row(list(TOMORROW), R.id.tvName, "回锅肉").findViewById(R.id.iv_give).performClick();
        ActivityController<PersonpActivity1> screen = Robolectric.buildActivity(PersonpActivity1.class,
                shadowOf(place).getNextStartedActivityForResult().intent).setup();
        ListView slots = (ListView) screen.get().findViewById(R.id.lv_person1);
        Backend.await(() -> slots.getChildCount() == 2);
        RecyclerView staple = (RecyclerView) row(slots, R.id.tv_prodType, "主食").findViewById(R.id.rv_productSpec);
        row(staple, R.id.tvName, "鲜肉包子").findViewById(R.id.rl_detail).performClick();
        RecyclerView dish = (RecyclerView) row(slots, R.id.tv_prodType, "配菜").findViewById(R.id.rv_productSpec);
        row(dish, R.id.tvName, "清炒时蔬").findViewById(R.id.rl_detail).performClick();

        // the screen is left and resumed: it loads its slots again and keeps the choices
        ListAdapter before = slots.getAdapter();
        // Pausing and resuming through the controller runs onPause and onResume, where the screen
        // reloads its slots.
        screen.pause().resume();
        // Waits for the reload to install a different adapter before confirming.
        Backend.await(() -> slots.getAdapter() != before);
        screen.get().findViewById(R.id.btn_confirm).performClick();
        // Finishing without the unchosen-part question shows both choices survived the reload.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void successScreenShowsTheReservation() throws Exception {
        main = Backend.loginToMain("13805000009", PWD);
        // the Intent that the group meal screen (ColectDcActivity) builds after a reservation
        Intent intent = new Intent(main, SuccessActivity.class);
        // The success screen takes every extra as a string, including the place id, and info as an
        // empty JSON array.
        intent.putExtra("placeid", "101");
        intent.putExtra("todayrq", day(1));
        intent.putExtra("tag", "阳光食堂");
        intent.putExtra("info", "[]");
        intent.putExtra("catalogType", "午餐、晚餐");
        intent.putExtra("issuccess", "success");
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        String texts = Backend.texts(success.getWindow().getDecorView());
        // The texts are joined with line breaks in screen order, so the result title, place tag,
        // date and catalog types must appear in that order.
        assertTrue(texts, texts.contains("订餐成功\n阳光食堂\n" + day(1) + "\n午餐、晚餐\n"));
        // ll_sb stays hidden when issuccess is "success".
        assertEquals(View.GONE, success.findViewById(R.id.ll_sb).getVisibility());
        // tv_jxdc closes the success screen.
        success.findViewById(R.id.tv_jxdc).performClick();
        assertTrue(success.isFinishing());
    }
}

/*
 * Drives the welfare part of the app in Robolectric against a stub backend started afresh for each
 * test: the shop and welfare tabs, goods pages with their local cart, checkout from the balance,
 * shipping and evaluation, and service orders. Helpers read lists straight through their adapters,
 * tap then advance the main looper 50 ms, and open each next screen from the Intent the last one
 * started. The local cart is a database table read through DBUtil. Orders, balances, comments and
 * addresses are read or changed directly in the server's Store, which counts money in cents.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.flshoppingcart;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.ManageAddressActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ChoiceAddressActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.CommodityDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.FLEvaluateActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ServiceDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ServiceOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.StaffCardActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderDetailActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welfare shop: the shop and welfare tabs, goods detail and cart, ordering from the balance, evaluating, services. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    /**
     * Every test user logs in with this password.
     */
    private static final String PWD = "secret1";
    private BackendServer server;

    @Before
    public void start() {
        // A new server for each test, so balances, orders and addresses start over.
        server = Backend.start();
    }

    /**
     * The logged-in user's id, parsed from the MEMBER_ID string the login stores.
     */
    private static int userId() {
        return Integer.parseInt(PreferenceUtils.getString("MEMBER_ID"));
    }

    private BackendServer.User user() {
        return server.userById(userId());
    }

    private int balance() {
        return server.store.balance(userId());
    }

    /** Lets the main looper run its tasks and draw a frame. */
    private static void frame() {
        // Advances the main looper's clock by 50 ms, running tasks that come due in that time as
        // well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(View view) {
        view.performClick();
        frame();
    }

    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen that the activity (or a fragment in it) opens next, set up from the Intent it sent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        // Fails when the started screen is not of the expected class, then sets up a new activity
        // from that same Intent and its extras.
        Intent intent = Backend.opened(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a main screen tab and gives the view of the fragment it shows. */
    private static View tab(MainActivity main, int tabId) throws Exception {
        tap(main.findViewById(tabId));
        // Backend.shownTab gives the view of the fragment the tab now shows.
        return Backend.shownTab(main);
    }

    /** The welfare tab (福利) with its special products loaded. */
    private static ListView welfareTab(MainActivity main) throws Exception {
        ListView list = (ListView) tab(main, R.id.rb_welfare).findViewById(R.id.iv_listview);
        // The adapter is only set once the products have arrived, so the test waits for it.
        Backend.await(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh through getView with no recycled view, so rows off the
            // screen are read too.
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void click(ListView list, int position) {
        // The adapter position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        frame();
    }

    /** The goods cells of the shop grid as "name price". */
    private static List<String> grid(RecyclerView grid) {
        List<String> cells = new ArrayList<>();
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only cells of view type 0 are goods. Each is bound into a new holder, so cells out
            // of sight are read too.
            if (adapter.getItemViewType(i) == 0) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
                adapter.bindViewHolder(holder, i);
                View cell = holder.itemView;
                // The name is shown across two text views, so both are joined before the price.
                cells.add(((TextView) cell.findViewById(R.id.tv_jname)).getText() + ""
                        + ((TextView) cell.findViewById(R.id.tv_jnameh)).getText() + " "
                        + ((TextView) cell.findViewById(R.id.tv_price)).getText());
            }
        }
        return cells;
    }

    /** Opens the goods at that place of the welfare list and adds units of it to the cart there. */
    private static CommodityDetailActivity addToCart(MainActivity main, ListView list, int position, int units) throws Exception {
        // The list click starts the detail page from main; each plus tap adds one unit there, so 0
        // units only opens it.
        click(list, position);
        CommodityDetailActivity detail = open(main, CommodityDetailActivity.class);
        for (int i = 0; i < units; i++) {
            tap(detail.findViewById(R.id.iv_add));
        }
        return detail;
    }

    private List<flshoppingcart> cart() {
        // The welfare cart's own table, one row per good with its count.
        return DBUtil.getInstance(RuntimeEnvironment.getApplication()).getflshoppingcartDao().queryBuilder().list();
    }

    /** The cart's "去结算": the order screen, once it shows the user's address. */
    private static WelfareOrderActivity checkout(CommodityDetailActivity detail) throws Exception {
        tap(detail.findViewById(R.id.tvSubmit));
        WelfareOrderActivity order = open(detail, WelfareOrderActivity.class);
        // The order screen is ready once the address title has text, either the address or the
        // prompt to add one.
        Backend.await(() -> !text(order, R.id.tv_area_title).isEmpty());
        return order;
    }

    /** Confirms the pay dialog that the order screen shows. */
    private static void confirmPay() {
        // The newest dialog must be showing; its confirm button sends the pay.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.common_dialog_confirm));
    }

    /** The order that a pay screen went on to show. */
    private Store.Order paid(Activity payScreen) throws Exception {
        // The pay screen starts the order detail with the order id in the id extra; that id, or 0
        // when missing, is looked up in the store.
        int id = Backend.opened(payScreen).getIntExtra("id", 0);
        return server.store.order(userId(), id);
    }

    /** An order's lines as "name x count", sorted by name. */
    private static String units(Store.Order order) {
        // Sorted, so the result does not depend on the order the store keeps the items in.
        List<String> lines = new ArrayList<>();
        for (Store.OrderItem i : order.items) {
            lines.add(i.name + "x" + i.count);
        }
        Collections.sort(lines);
        return String.join(" ", lines);
    }

    @Test
    public void shopTabShowsTheOffersOfEachCategory() throws Exception {
        MainActivity main = Backend.loginToMain("13810000001", PWD);
        View shop = tab(main, R.id.rb_shop);
        assertEquals("商城", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.gv_weale);
        Backend.await(() -> !grid(list).isEmpty());
        assertEquals(Arrays.asList("五粮佳酿礼盒 ￥298.00"), grid(list));

        ViewGroup types = (ViewGroup) shop.findViewById(R.id.main_bottome_switcher_container);
        // The selected category's button is disabled; at first that is the first one.
        assertFalse(types.getChildAt(0).isEnabled());
        // Tapping the second category replaces the grid, and the wait is for its two cells.
        tap(types.getChildAt(1));
        Backend.await(() -> grid(list).size() == 2);
        // names are cut after six characters onto a second line; the R00001/R00002 prefix picks the unit
        assertEquals(Arrays.asList("R00001散养土鸡 ￥88.00/只", "R00002黑猪五花肉 ￥36.00/斤"), grid(list));
        assertTrue(types.getChildAt(0).isEnabled());
        assertFalse(types.getChildAt(1).isEnabled());

        tap(types.getChildAt(3));
        // The wait also checks the first cell, since the old grid could have two cells as well.
        Backend.await(() -> grid(list).size() == 2 && grid(list).get(0).startsWith("东北大米"));
        assertEquals(Arrays.asList("东北大米10kg ￥79.00", "压榨花生油5L ￥89.00"), grid(list));
    }

    @Test
    public void welfareTabShowsServicesAndTurnsTheProductOrder() throws Exception {
        MainActivity main = Backend.loginToMain("13810000002", PWD);
        ListView list = welfareTab(main);
        assertEquals("福利", text(main, R.id.tv_title));
        // the products offered to the user's company (1), not those of company 2
        assertEquals(Arrays.asList("中秋月饼礼盒", "新鲜水果篮", "进口牛奶整箱"), names(list));

        // Each tap on the price header sets a new adapter, so the test waits for the instance to
        // change; the first tap keeps the loaded order and the second reverses it.
        ListAdapter before = list.getAdapter();
        tap(main.findViewById(R.id.ll_price));
        Backend.await(() -> list.getAdapter() != before);
        ListAdapter second = list.getAdapter();
        assertEquals(Arrays.asList("中秋月饼礼盒", "新鲜水果篮", "进口牛奶整箱"), names(list));
        tap(main.findViewById(R.id.ll_price));
        Backend.await(() -> list.getAdapter() != second);
        assertEquals(Arrays.asList("进口牛奶整箱", "新鲜水果篮", "中秋月饼礼盒"), names(list));

        // The right staff card opens a service page, passing offer and spec ids as int extras.
        tap(main.findViewById(R.id.iv_staffcard_right));
        Intent service = Backend.opened(main);
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(1302, service.getIntExtra("prodOfferId", 0));
        assertEquals(2302, service.getIntExtra("productSpecId", 0));
    }

    @Test
    public void cartIsPaidFromTheBalanceToTheChosenAddress() throws Exception {
        MainActivity main = Backend.loginToMain("13810000003", PWD);
        // A second delivery place is added before the tab loads, so the address list holds two.
        Store.DeliveryPlace office = new Store.DeliveryPlace();
        office.id = server.store.newId();
        office.contact = "王先生";
        office.contactNumber = "13810000003";
        office.address = "阳光花园小区5号楼201";
        server.store.addCustomerPlace(user(), office);
        ListView list = welfareTab(main);

        // Position 2 is the milk, two units; position 1 the fruit, one unit. The fruit page shows
        // its own count of 1 and the cart's 3 units at 237.00.
        CommodityDetailActivity milk = addToCart(main, list, 2, 2);
        assertEquals("进口牛奶整箱", text(milk, R.id.tv_name));
        assertEquals("2", text(milk, R.id.tv_num));
        CommodityDetailActivity fruit = addToCart(main, list, 1, 1);
        assertEquals("1", text(fruit, R.id.tv_num));
        assertEquals("3", text(fruit, R.id.tvCount));
        assertEquals("￥237.00", text(fruit, R.id.tvCost));
        assertEquals(2, cart().size());

        WelfareOrderActivity order = checkout(fruit);
        assertEquals("阳光花园物业", text(order, R.id.tv_area_title));
        assertEquals("￥237.00", text(order, R.id.tv_total));
        assertEquals(2, ((ListView) order.findViewById(R.id.list)).getAdapter().getCount());

        // The address screen is built from the Intent the order screen started; only the first
        // place, the one the order already shows, has its location mark shown.
        tap(order.findViewById(R.id.rl_address));
        Intent choose = shadowOf(order).getNextStartedActivity();
        ChoiceAddressActivity choice = Robolectric.buildActivity(ChoiceAddressActivity.class, choose).setup().get();
        ListView places = (ListView) choice.findViewById(R.id.iv);
        Backend.await(() -> places.getAdapter() != null);
        assertEquals(2, places.getAdapter().getCount());
        assertEquals(View.VISIBLE, places.getAdapter().getView(0, null, places).findViewById(R.id.iv_location).getVisibility());
        assertEquals(View.INVISIBLE, places.getAdapter().getView(1, null, places).findViewById(R.id.iv_location).getVisibility());
        // The menu button leads to address management.
        tap(choice.findViewById(R.id.tv_menu));
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // Picking the second place finishes the screen with a result. Robolectric does not deliver
        // it back on its own, so receiveResult hands it to the order screen, which then shows the
        // office.
        click(places, 1);
        assertTrue(choice.isFinishing());
        shadowOf(order).receiveResult(choose, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("阳光花园小区5号楼201", text(order, R.id.tv_area_name));

        tap(order.findViewById(R.id.btn_ok));
        confirmPay();
        // The order the pay screen went on to show, read from the store.
        Store.Order paid = paid(order);
        awaitToast("付款成功");
        assertEquals("FL", paid.type);
        assertEquals("新鲜水果篮x1 进口牛奶整箱x2", units(paid));
        // 23700 cents is 237.00, taken from the starting 26000 to leave 2300, and the cart table
        // is emptied.
        assertEquals(23700, paid.sum);
        // The order goes to the place picked, not to the first one.
        assertEquals(office.id, paid.deliveryPlaceId);
        assertEquals(26000 - 23700, balance());
        assertTrue(cart().isEmpty());
    }

    /** Taps plus or minus on the cart sheet's row of that goods. */
    private static void sheetTap(CommodityDetailActivity detail, String name, int button) {
        // Each sheet row is bound into a new holder of type 0 and matched on its name; the button
        // is tapped on that bound view, whose listener acts on that row's good.
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.selectRecyclerView);
        RecyclerView.Adapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(holder, i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString())) {
                tap(holder.itemView.findViewById(button));
                return;
            }
        }
        throw new AssertionError(name + " not in the cart sheet");
    }

    @Test
    public void cartSheetChangesCountsAndClosesWhenEmpty() throws Exception {
        MainActivity main = Backend.loginToMain("13810000007", PWD);
        ListView list = welfareTab(main);
        addToCart(main, list, 1, 1);
        // Fruit at position 1, then cakes at position 0, one unit each; the sheet is opened from
        // the cakes page.
        CommodityDetailActivity cakes = addToCart(main, list, 0, 1);
        BottomSheetLayout sheet = (BottomSheetLayout) cakes.findViewById(R.id.bottomSheetLayout);
        tap(cakes.findViewById(R.id.bottom));
        assertTrue(sheet.isSheetShowing());
        assertEquals(2, ((RecyclerView) cakes.findViewById(R.id.selectRecyclerView)).getAdapter().getItemCount());

        // Plus on the cakes gives 2 on the page and 3 in the cart. Minus on the fruit takes it to
        // 0 and removes its row, leaving 2 × 128.00 = 256.00, with the sheet still open.
        sheetTap(cakes, "中秋月饼礼盒", R.id.tvAdd);
        assertEquals("2", text(cakes, R.id.tv_num));
        assertEquals("3", text(cakes, R.id.tvCount));
        sheetTap(cakes, "新鲜水果篮", R.id.tvMinus);
        assertEquals(1, cart().size());
        assertEquals("￥256.00", text(cakes, R.id.tvCost));
        assertTrue(sheet.isSheetShowing());

        // Two minus taps take the cakes to 0: the count badge is hidden, the table is empty and
        // the sheet closes.
        sheetTap(cakes, "中秋月饼礼盒", R.id.tvMinus);
        sheetTap(cakes, "中秋月饼礼盒", R.id.tvMinus);
        assertEquals("0", text(cakes, R.id.tv_num));
        assertEquals(View.GONE, cakes.findViewById(R.id.tvCount).getVisibility());
        assertTrue(cart().isEmpty());
        assertFalse(sheet.isSheetShowing());

        // an empty cart goes nowhere
        tap(cakes.findViewById(R.id.tvSubmit));
        assertNull(shadowOf(cakes).getNextStartedActivity());
        assertEquals("购物车为空请添加商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIsRefusedWithoutBalanceOrAddress() throws Exception {
        MainActivity main = Backend.loginToMain("13810000004", PWD);
        ListView list = welfareTab(main);
        // Three units of the cakes at position 0.
        CommodityDetailActivity cakes = addToCart(main, list, 0, 3);

        // 3 x 128.00 is more than the 260.00 the user has: the app's own check refuses it
        WelfareOrderActivity order = checkout(cakes);
        tap(order.findViewById(R.id.btn_ok));
        confirmPay();
        awaitToast("余额不足，请充值");
        // Refused before anything is sent: no screen is started.
        assertNull(shadowOf(order).getNextStartedActivity());

        // 2 x 128.00 fits, but the address went away after the screen showed it: the server refuses
        tap(cakes.findViewById(R.id.iv_minus));
        // The minus on the detail page still open lowers the cart to 2, and 256.00 fits in 260.00.
        assertEquals("2", text(cakes, R.id.tv_num));
        order = checkout(cakes);
        // The user's places are cleared after the order screen has shown one, so only the server
        // finds none.
        server.store.customerPlaces(user()).clear();
        tap(order.findViewById(R.id.btn_ok));
        confirmPay();
        awaitToast("请选择收货地址");
        assertTrue(server.store.orders(userId()).isEmpty());
        // Nothing was taken: still 26000 cents, and both units stay in the cart.
        assertEquals(26000, balance());
        assertEquals(2, (int) cart().get(0).getCount());

        // no address at all: the app asks for one and shows no pay dialog
        order = checkout(cakes);
        // A new order screen reads the now empty address list and shows the prompt.
        assertEquals("请添加收货地址", text(order, R.id.tv_area_title));
        // The newest dialog before the tap is kept, to show afterwards that the tap opened none.
        Dialog last = ShadowDialog.getLatestDialog();
        tap(order.findViewById(R.id.btn_ok));
        awaitToast("请添加收获地址");
        assertTrue(last == ShadowDialog.getLatestDialog());
    }

    /**
     * Collects this order's comments on specs 2201, 2202 and 2203, in that order, each as
     * spec:text.
     */
    private List<String> comments(int orderId) {
        List<String> list = new ArrayList<>();
        for (int spec : new int[] {2201, 2202, 2203}) {
            for (Store.Comment c : server.store.comments(spec)) {
                if (c.orderId == orderId) {
                    list.add(spec + ":" + c.comment);
                }
            }
        }
        return list;
    }

    /** The order paid in evaluation(). */
    private Store.Order paid;

    /**
     * Orders one each of the welfare tab's first goods, then, once the shop has sent them out,
     * receives them and opens their evaluation from the order's own screen.
     */
    private FLEvaluateActivity evaluation(MainActivity main, ListView list, int goods) throws Exception {
        // The first goods-1 goods go in one unit each, and the last one's page leads to checkout;
        // with goods 2, positions 0 and 1 are ordered.
        for (int i = 0; i < goods - 1; i++) {
            addToCart(main, list, i, 1);
        }
        WelfareOrderActivity order = checkout(addToCart(main, list, goods - 1, 1));
        tap(order.findViewById(R.id.btn_ok));
        confirmPay();
        Intent placed = Backend.opened(order);
        assertEquals(WelfareOrderDetailActivity.class.getName(), placed.getComponent().getClassName());
        // Kept in the field so tests can match comments and status to this order.
        paid = server.store.order(userId(), placed.getIntExtra("id", 0));

        // sent out by the shop's back office: received, then evaluated, from the order's own screen
        assertTrue(server.ship(userId(), paid.id, "中通快递", "ZT7001"));
        WelfareOrderDetailActivity detail = Robolectric.buildActivity(WelfareOrderDetailActivity.class, placed).setup().get();
        TextView button = (TextView) detail.findViewById(R.id.btn_ok);
        // The order screen's single button changes label with the status, so each label is waited
        // for before the tap.
        Backend.await(() -> "确认收货".contentEquals(button.getText()));
        tap(button);
        awaitToast("确认收货成功");
        Backend.await(() -> "我要评价".contentEquals(button.getText()));
        tap(button);
        return open(detail, FLEvaluateActivity.class);
    }

    @Test
    public void evaluatedGoodsShowTheirComments() throws Exception {
        MainActivity main = Backend.loginToMain("13810000005", PWD);
        ListView list = welfareTab(main);
        FLEvaluateActivity evaluate = evaluation(main, list, 2);
        ListView rows = (ListView) evaluate.findViewById(R.id.listview);
        frame();
        // After a frame both rows are laid out as children, so their edit boxes can be typed into.
        assertEquals(2, rows.getChildCount());
        EditText first = (EditText) rows.getChildAt(0).findViewById(R.id.m_assess_edt);
        EditText second = (EditText) rows.getChildAt(1).findViewById(R.id.m_assess_edt);

        // one box left empty: the app asks first, and cancelling sends nothing
        first.setText("包装精美");
        tap(evaluate.findViewById(R.id.btn_ok));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("还有商品未评论，确认要提交评论？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels, and no comment is stored.
        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(comments(paid.id).isEmpty());

        second.setText("水果新鲜");
        tap(evaluate.findViewById(R.id.btn_ok));
        awaitToast("订单已评论");
        assertTrue(evaluate.isFinishing());
        // 1 is the result code the finished screen sets for its caller.
        assertEquals(1, shadowOf(evaluate).getResultCode());
        assertEquals(Arrays.asList("2201:包装精美", "2202:水果新鲜"), comments(paid.id));
        assertEquals("已评论", paid.status);

        // Reopening the fruit's page shows the new comment under it.
        click(list, 1);
        CommodityDetailActivity fruit = open(main, CommodityDetailActivity.class);
        ListView shown = (ListView) fruit.findViewById(R.id.list);
        Backend.await(() -> shown.getAdapter() != null);
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("水果新鲜", ((TextView) shown.getAdapter().getView(0, null, shown).findViewById(R.id.tv_comment)).getText().toString());
    }

    /** On a short screen (as one half taken by the keyboard) the evaluation's rows run below it. */
    @Test
    @Config(qualifiers = "h320dp")
    public void aCommentScrolledOutOfSightIsSentToo() throws Exception {
        MainActivity main = Backend.loginToMain("13810000008", PWD);
        // topped up at the counter: enough for the three goods
        server.store.credit(userId(), server.store.account(userId(), "主账户", null), 10000, 0, "充值");
        FLEvaluateActivity evaluate = evaluation(main, welfareTab(main), 3);
        ListView rows = (ListView) evaluate.findViewById(R.id.listview);
        frame();
        ((EditText) rows.getChildAt(0).findViewById(R.id.m_assess_edt)).setText("包装精美");
        // Scrolling to row 2 on the 320dp screen takes row 0 out of the children. The boxes still
        // shown are then filled, so row 0's text must be kept apart from its view.
        rows.setSelection(2);
        frame();
        assertTrue(rows.getFirstVisiblePosition() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.m_assess_edt)).setText("很好");
        }
        tap(evaluate.findViewById(R.id.btn_ok));
        awaitToast("订单已评论");
        assertEquals(Arrays.asList("2201:包装精美", "2202:很好", "2203:很好"), comments(paid.id));
    }

    /** From the service's detail page: orders it and gives the order detail screen it leads to. */
    private ServiceOrderDetailActivity orderService(ServiceDetailActivity detail) throws Exception {
        // The service page's button opens the order screen, and pay is pressed once the address
        // name has loaded.
        tap(detail.findViewById(R.id.btn_ok));
        ServiceOrderActivity order = open(detail, ServiceOrderActivity.class);
        Backend.await(() -> !text(order, R.id.tv_area_name).isEmpty());
        tap(order.findViewById(R.id.btn_ok));
        confirmPay();
        return open(order, ServiceOrderDetailActivity.class);
    }

    @Test
    public void servicesAreOrderedFromTheBalance() throws Exception {
        MainActivity main = Backend.loginToMain("13810000006", PWD);
        // A comment on spec 2302 is stored first, so the cleaning page has one to show.
        server.store.addComment(user(), 2302, "师傅很专业", 0);
        welfareTab(main);
        tap(main.findViewById(R.id.rl_more));
        StaffCardActivity services = open(main, StaffCardActivity.class);
        ListView lv = (ListView) services.findViewById(R.id.lv);
        Backend.await(() -> lv.getAdapter() != null);
        // Three services are listed; position 1 is the cleaning.
        assertEquals(3, lv.getAdapter().getCount());
        click(lv, 1);
        ServiceDetailActivity cleaning = open(services, ServiceDetailActivity.class);
        Backend.await(() -> !text(cleaning, R.id.tv_name).isEmpty());
        assertEquals("家电清洗服务", text(cleaning, R.id.tv_name));
        assertEquals("￥120.00", text(cleaning, R.id.tv_price));
        ListView comments = (ListView) cleaning.findViewById(R.id.list);
        assertEquals("师傅很专业", ((TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.tv_comment)).getText().toString());

        ServiceOrderDetailActivity done = orderService(cleaning);
        Store.Order paid = server.store.orders(userId()).get(0);
        assertEquals("家电清洗服务x1", units(paid));
        assertEquals("下单成功，工作人员正紧张配货中……", text(done, R.id.tv_name));
        assertEquals(paid.purchaseOrderNumber, text(done, R.id.tv_order_num));
        assertEquals("￥120.00", text(done, R.id.tv_account_total));
        assertEquals("阳光花园小区物业服务中心", text(done, R.id.tv_area_name));
        // 120.00 is taken: 26000 - 12000 cents.
        assertEquals(26000 - 12000, balance());

        // with no address the app asks for one and orders nothing
        List<Store.CustomerPlace> places = new ArrayList<>(server.store.customerPlaces(user()));
        // A copy of the places is kept, the store's list is emptied, and after the refusal the
        // copy is put back.
        server.store.customerPlaces(user()).clear();
        tap(cleaning.findViewById(R.id.btn_ok));
        tap(open(cleaning, ServiceOrderActivity.class).findViewById(R.id.btn_ok));
        confirmPay();
        awaitToast("请选择收货地址");
        // Still only the first order.
        assertEquals(1, server.store.orders(userId()).size());
        server.store.customerPlaces(user()).addAll(places);

        // The left staff card leads to housework, 80.00, leaving 26000 - 12000 - 8000 = 6000.
        tap(main.findViewById(R.id.iv_staffcard_left));
        ServiceDetailActivity housework = open(main, ServiceDetailActivity.class);
        Backend.await(() -> !text(housework, R.id.tv_name).isEmpty());
        orderService(housework);
        assertEquals(2, server.store.orders(userId()).size());
        assertEquals("家政保洁服务x1", units(server.store.orders(userId()).get(1)));
        assertEquals(26000 - 12000 - 8000, balance());

        // 120.00 more than the 60.00 left: refused by the app's check, nothing ordered
        tap(cleaning.findViewById(R.id.btn_ok));
        ServiceOrderActivity again = open(cleaning, ServiceOrderActivity.class);
        Backend.await(() -> !text(again, R.id.tv_area_name).isEmpty());
        tap(again.findViewById(R.id.btn_ok));
        confirmPay();
        awaitToast("余额不足，请充值");
        assertEquals(2, server.store.orders(userId()).size());
        assertEquals(6000, balance());
    }
}

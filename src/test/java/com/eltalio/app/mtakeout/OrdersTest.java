/*
 * Drives the app's order screens under Robolectric against a stub backend server that is started
 * once for the whole class. Each test logs a fresh user in and places orders straight through the
 * backend's HTTP API with that user's token. It then opens the order tab, an order list fragment
 * or a detail activity and checks the rows and texts they render. Tree-walking helpers collect
 * visible texts and find shown views, and reads of the server's store confirm what the screens
 * did. Preferences are cleared before each test, and the main looper keeps running after each one
 * so late responses are handled before the next test starts.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.JCEvaluateActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderDetailActivity;
import com.eltalio.app.mtakeout.model.bean.FLOrderList;
import com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.fragment.OrderNewFragment;
import com.eltalio.app.mtakeout.ui.fragment.OrderNewFragment1;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists (the order tab, shop and member orders) and order details, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Shared by every test in the class, so orders placed by earlier tests stay in its store;
     * tests keep apart by logging in a new user each time.
     */
    private static BackendServer server;
    /**
     * Counter behind the generated phone numbers, so every login() creates a new user; user()
     * looks up the latest one by formatting the same number.
     */
    private static int nextPhone;

    @BeforeClass
    public static void backend() {
        // Started once here rather than per test, so the store only grows during the run.
        server = Backend.start();
    }

    @Before
    public void clear() {
        // Runs before each test so values such as TOKEN and placeId that one test stored do not
        // carry into the next.
        PreferenceUtils.clear(null);
    }

    /** Lets the screens' last requests and page loads come back before the next test starts. */
    @After
    public void settleDown() throws Exception {
        // Each round runs 100 ms of main-looper time and then sleeps 100 ms of real time, so
        // responses arriving on network threads can be posted and then handled; thirty rounds
        // cover about three seconds of each.
        for (int i = 0; i < 30; i++) {
            settle();
            Thread.sleep(100);
        }
    }

    /** Logs a new user in from the start and gives the main screen. */
    private static MainActivity login() throws Exception {
        // The pre-increment makes the first login use 13809000001, the second 13809000002, and so
        // on; user() rebuilds the same string from nextPhone.
        return Backend.loginToMain(String.format("13809%06d", ++nextPhone), "secret1");
    }

    private static String post(String path, FormBody body) throws Exception {
        // The token comes from preferences, so this only acts as the current user after a login
        // has stored TOKEN.
        Request request = new Request.Builder().url(server.baseUrl() + "/openapi/mobile/" + path)
                .addHeader("token", PreferenceUtils.getString("TOKEN")).post(body).build();
        // Runs synchronously on the test thread and returns the raw body; callers parse it as JSON
        // themselves.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Orders meals at a place as the place's order screen does (gotoOrdering); gives the order id. */
    private static int orderMeals(int placeId, int... offers) throws Exception {
        // Builds one unit per offer with ids "u0", "u1" … and a fixed applicable date, plus one
        // "0" per offer joined by "_"; for offers 1001 and 1003 this gives two units and the entry
        // string "0_0".
        StringBuilder units = new StringBuilder("[");
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < offers.length; i++) {
            units.append(i == 0 ? "" : ",").append("{\"id\":\"u").append(i).append("\",\"prodOfferId\":\"")
                    .append(offers[i]).append("\",\"applicableDate\":\"2026-12-14 00:00:00\"}");
            entries.append(i == 0 ? "" : "_").append(0);
        }
        String answer = post("customer/gotoOrdering", new FormBody.Builder()
                .add("gotoOrderList", units + "]").add("deliveryPlaceId", placeId + "")
                .add("paymentMethodId", "1").add("prodCatProdOfferIdList", entries.toString())
                .add("type", "JC").build());
        // The new order's id is read from the gotoOrdering object of the answer.
        return new JSONObject(answer).getJSONObject("gotoOrdering").getInt("id");
    }

    /** Orders welfare goods to the user's default address, as the welfare order screen does. */
    private static int orderWelfare(int offer) throws Exception {
        // Uses the first of the user's customer places as the delivery place.
        JSONObject places = new JSONObject(post("customer/getPlaceSelect", new FormBody.Builder().build()));
        int placeId = places.getJSONArray("customerPlaceList").getJSONObject(0).getJSONObject("place").getInt("id");
        // Unlike meal orders, gotoOrderList here is just the bare offer id and the type is FL
        // instead of JC.
        String answer = post("customer/gotoOrdering", new FormBody.Builder().add("gotoOrderList", offer + "")
                .add("deliveryPlaceId", placeId + "").add("paymentMethodId", "1").add("type", "FL").build());
        return new JSONObject(answer).getJSONObject("gotoOrdering").getInt("id");
    }

    /** The logged-in user in the server's state. */
    private static BackendServer.User user() {
        // Scans user ids from 1 upward with no upper bound until the login name matches the last
        // generated phone, so it must only be called after login().
        for (int id = 1; ; id++) {
            BackendServer.User u = server.userById(id);
            if (u.loginName.equals(String.format("13809%06d", nextPhone))) {
                return u;
            }
        }
    }

    private static Store.Order stored(int orderId) {
        // Orders are looked up under the current user's id, so an order placed by another user is
        // not found here.
        return server.store.order(user().id, orderId);
    }

    private static void settle() {
        // Advances the main looper's clock by 100 ms, running the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void awaitToast(String text) throws Exception {
        // Compares with text.equals, so a missing latest toast (null) never satisfies the wait.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of a list's order rows, one string a row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // Header and footer views count in the adapter, so only the positions between them are
        // read; a list without an adapter gives an empty list.
        for (int i = list.getHeaderViewsCount(); a != null && i < a.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is built fresh with a null convertView, so rows scrolled out of view are
            // read as well.
            rows.add(texts(a.getView(i, null, list)));
        }
        return rows;
    }

    /** The texts of a row that is not on screen, one a line. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only each view's own visibility is checked, so a visible TextView inside a hidden group
        // is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The texts of a recycler's rows as they are laid out on screen. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only the children currently laid out are read, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(Backend.texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // isShown also needs every ancestor to be visible; the search is depth-first and returns
        // the first match it finds.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the order tab and waits for the meal orders page of OrderFragment. */
    private static ListView orderTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_order).performClick();
        Backend.await(() -> {
            settle();
            // find runs inside the wait, so it only returns once a ListView is actually shown.
            return find(main, ListView.class) != null;
        });
        return find(main, ListView.class);
    }

    @Test
    public void orderTabListsMealAndWelfareOrders() throws Exception {
        MainActivity main = login();
        // Two meal orders at different places and one welfare order; the welfare one must not
        // appear in the meal list.
        orderMeals(101, 1001, 1003);
        orderMeals(102, 1006);
        orderWelfare(1104);

        ListView meals = orderTab(main);
        List<String> rows = rows(meals);
        // Rows come newest first: row 0 is the single-dish order at 102, and row 1 is the order at
        // 101, whose two dishes are joined by a comma.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("花园小馆") && rows.get(0).contains("牛肉面")
                && rows.get(0).contains("￥12.00") && rows.get(0).contains("正在配餐"));
        assertTrue(rows.get(1), rows.get(1).contains("阳光食堂") && rows.get(1).contains("红烧肉套餐,番茄炒蛋")
                && rows.get(1).contains("￥23.00"));

        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_news);
        // Page 1 of the pager holds the welfare orders, which are shown in a RecyclerView rather
        // than a ListView.
        pager.setCurrentItem(1);
        Backend.await(() -> {
            settle();
            RecyclerView welfare = find(main, RecyclerView.class);
            return welfare != null && welfare.getChildCount() > 1;
        });
        List<String> welfare = rows(find(main, RecyclerView.class));
        assertTrue(welfare.get(0), welfare.get(0).contains("有机蔬菜礼包") && welfare.get(0).contains("￥68.00")
                && welfare.get(0).contains("待发货"));

        orderWelfare(1105);
        // Reads SwipeRefreshLayout's private listener through reflection and calls onRefresh
        // directly, in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.srl_list))).onRefresh();
        Backend.await(() -> {
            settle();
            List<String> now = rows(find(main, RecyclerView.class));
            // After the refresh the new welfare order is on top and the earlier one is below it.
            return now.size() == 3 && now.get(0).contains("土鸡蛋30枚") && now.get(1).contains("有机蔬菜礼包");
        });
        // Two meal orders and two welfare orders are stored, in the order they were placed.
        assertEquals(4, server.store.orders(user().id).size());
        // Child 1 is the earlier welfare order, which is index 2 in the store's creation order, so
        // the detail intent must carry its id.
        find(main, RecyclerView.class).getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WelfareOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.store.orders(user().id).get(2).id, detail.getIntExtra("id", 0));
    }

    @Test
    public void mealOrdersRefreshAndLoadMorePagesUntilNoneAreLeft() throws Exception {
        MainActivity main = login();
        for (int i = 0; i < 7; i++) {
            orderMeals(101, 1005);
        }
        ListView meals = orderTab(main);
        // Seven orders were placed but only the first page of five is shown.
        assertEquals(5, rows(meals).size());

        orderMeals(102, 1009);
        // A pull-down drag from y 0 to y 600 on the list, all three events with the same
        // timestamp.
        long now = SystemClock.uptimeMillis();
        meals.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        meals.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 600, 0));
        meals.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 600, 0));
        Backend.await(() -> rows(meals).get(0).contains("糖醋排骨"));
        // The refresh reloads only the first page, so the count stays at five while the newest
        // order moves to the top.
        assertEquals(5, rows(meals).size());

        // The last adapter position is the footer, and its first child is the load-more text.
        TextView more = (TextView) ((ViewGroup) meals.getAdapter().getView(meals.getAdapter().getCount() - 1, null, meals)).getChildAt(0);
        more.performClick();
        // Eight orders in total: the second page adds the remaining three.
        Backend.await(() -> rows(meals).size() == 8);
        more.performClick();
        // A third page comes back empty and produces this toast instead of more rows.
        awaitToast("没有更多就餐订单！");
        assertEquals(8, rows(meals).size());
    }

    @Test
    public void orderTabAsksToLogInWithoutToken() throws Exception {
        MainActivity main = login();
        // An empty token makes the order tab show the ll_mdl view instead of the orders.
        PreferenceUtils.putString("TOKEN", "");
        main.findViewById(R.id.rb_order).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mdl).getVisibility());
        main.findViewById(R.id.tv_dl).performClick();
        assertEquals("您还没有登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a meal order from the order tab's list and waits until it shows. */
    private static RepastOrderDetailActivity openMealOrder(MainActivity main, int row) throws Exception {
        ListView meals = orderTab(main);
        // Position 0 is the header view, so order row n sits at adapter position n + 1.
        meals.performItemClick(meals.getAdapter().getView(row + 1, null, meals), row + 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the detail activity is built from it by
        // hand.
        RepastOrderDetailActivity activity = Robolectric.buildActivity(RepastOrderDetailActivity.class, detail).setup().get();
        Backend.await(() -> activity.findViewById(R.id.ll_progressBar).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void mealOrderIsTakenThenCommented() throws Exception {
        MainActivity main = login();
        int id = orderMeals(101, 1001, 1003);
        RepastOrderDetailActivity detail = openMealOrder(main, 0);
        String shown = Backend.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("大厨正在配餐，请稍等……") && shown.contains("红烧肉套餐")
                && shown.contains("番茄炒蛋") && shown.contains("￥23.00") && shown.contains("阳光食堂"));
        detail.findViewById(R.id.rl_restaurant).performClick();
        // The place screen gets the place id and its category names.
        Intent place = Backend.opened(detail);
        assertEquals(101, place.getIntExtra("id", 0));
        assertEquals("[自选餐, 热销, 面点]", place.getStringArrayListExtra("lists").toString());

        TextView button = (TextView) detail.findViewById(R.id.btn_ok);
        assertEquals("确认取餐", button.getText().toString());
        button.performClick();
        // Confirming the pickup goes through an AlertDialog whose positive button sends the
        // request.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("确认取餐成功");
        // The status is checked in the server's store, not only on screen.
        assertEquals("已完成", stored(id).status);
        Backend.await(() -> "我要评价".contentEquals(button.getText()));

        // After pickup the same button opens the evaluation screen.
        button.performClick();
        Intent evaluate = shadowOf(detail).getNextStartedActivity();
        JCEvaluateActivity page = Robolectric.buildActivity(JCEvaluateActivity.class, evaluate).setup().get();
        // Submitting with no text is refused with a toast.
        page.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ViewGroup boxes = (ViewGroup) page.findViewById(R.id.ll_items);
        ((EditText) boxes.getChildAt(1)).setText("肉很香");
        ((EditText) boxes.getChildAt(3)).setText("蛋嫩");
        page.findViewById(R.id.btn_ok).performClick();
        awaitToast("评价成功");
        assertTrue(page.isFinishing());
        assertEquals("已评论", stored(id).status);
        assertEquals("肉很香", last(server.store.comments(2001)).comment);
        assertEquals("蛋嫩", last(server.store.comments(2003)).comment);

        // Returns result code 1 to the detail screen for the evaluation intent, after which it
        // hides its button and shows the commented state.
        shadowOf(detail).receiveResult(evaluate, 1, null);
        Backend.await(() -> button.getVisibility() == View.GONE);
        assertTrue(Backend.texts(detail.getWindow().getDecorView()).contains("已评论"));
    }

    @Test
    public void anotherUsersOrderAndASecondClosingAreRefused() throws Exception {
        // The first user places an order, and the second login replaces the token with a new
        // user's.
        login();
        int theirs = orderMeals(101, 1002);
        login();
        RepastOrderDetailActivity detail = Robolectric.buildActivity(RepastOrderDetailActivity.class,
                new Intent().putExtra("id", theirs + "")).setup().get();
        awaitToast("订单不存在");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_home_cxjz).getVisibility());

        int mine = orderMeals(101, 1003);
        FormBody close = new FormBody.Builder().add("custOrderId", mine + "").build();
        // The first closing answers code 200; a second one on the now completed order is refused.
        assertTrue(post("customer/custOrderClosing", close).contains("\"code\":200"));
        String again = post("customer/custOrderClosing", close);
        assertTrue(again, again.contains("订单已完成，不能确认"));
    }

    /** Orders the shop's goods as the shop's order confirmation does (createOrder); gives its id. */
    private static int shopOrder(int goodsId, int num) throws Exception {
        // The content holds an empty remark and one goods entry with its count; the answer's
        // top-level id is the order id.
        String content = "{\"remark\":\"\",\"goodsArray\":[{\"goodsId\":" + goodsId + ",\"num\":" + num + "}]}";
        String answer = post("home/createOrder", new FormBody.Builder().add("content", content).build());
        return new JSONObject(answer).getInt("id");
    }

    @Test
    public void shopOrdersListAndOpenTheirDetail() throws Exception {
        MainActivity main = login();
        int apples = shopOrder(5001, 2);
        shopOrder(5006, 3);
        main.addFragment(new Fragment(), new OrderNewFragment());
        main.findViewById(R.id.rb_order).performClick();
        Backend.await(() -> {
            settle();
            RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_order);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_order);
        List<String> rows = rows(list);
        // Newest first: row 0 is the three-item order, 3 × 39.90 = 119.70, and its total is shown
        // with one decimal as 119.7.
        assertTrue(rows.get(0), rows.get(0).contains("待支付") && rows.get(0).contains("纯牛奶  ×3  ¥119.70")
                && rows.get(0).contains("总价： ¥ 119.7") && rows.get(0).contains("去支付"));
        assertTrue(rows.get(1), rows.get(1).contains("红富士苹果  ×2  ¥39.80") && rows.get(1).contains("总价： ¥ 39.8"));
        // Paying from row 1 (the apples, 2 × 19.90 = 39.80) starts payment with busiType "2" and
        // that order's id as objId.
        list.getChildAt(1).findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals("2", pay.getStringExtra("busiType"));
        assertEquals(apples + "", pay.getStringExtra("objId"));

        list.getChildAt(1).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> ((TextView) detail.findViewById(R.id.order_status)).getText().length() > 0);
        settle();
        String shown = Backend.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("阳光花园小区") && shown.contains("红富士苹果  ×2  ¥39.80")
                && shown.contains("¥39.8") && shown.contains("待支付") && shown.contains(stored(apples).purchaseOrderNumber));
        // The deal time is hidden for an order that is still unpaid.
        assertFalse(detail.findViewById(R.id.tv_deal_time).isShown());
    }

    @Test
    public void welfareOrderIsReceivedThenEvaluated() throws Exception {
        login();
        int id = orderWelfare(1104);
        // the screen the welfare order screen opens once the order is paid
        Intent intent = new Intent().putExtra("id", id);
        WelfareOrderDetailActivity placed = Robolectric.buildActivity(WelfareOrderDetailActivity.class, intent).setup().get();
        Backend.await(() -> ((TextView) placed.findViewById(R.id.tv_order_num)).getText().length() > 0);
        String shown = Backend.texts(placed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("下单成功，工作人员正紧张配货中……") && shown.contains("有机蔬菜礼包  ×1  ￥68.00")
                && shown.contains("￥68.00"));
        // Before the order is shipped there is no action button.
        assertFalse(placed.findViewById(R.id.btn_ok).isShown());

        // A new activity is built after shipping because the first one loaded the order before it
        // was shipped.
        assertTrue(server.ship(user().id, id, "顺丰速运", "SF1002003004")); // sent out by the shop's back office
        WelfareOrderDetailActivity detail = Robolectric.buildActivity(WelfareOrderDetailActivity.class, intent).setup().get();
        TextView button = (TextView) detail.findViewById(R.id.btn_ok);
        Backend.await(() -> "确认收货".contentEquals(button.getText()));
        // The shipping line shows the carrier and tracking number joined by a colon.
        assertEquals("顺丰速运:SF1002003004", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        button.performClick();
        awaitToast("确认收货成功");
        assertEquals("已完成", stored(id).status);
        Backend.await(() -> "我要评价".contentEquals(button.getText()));
        // The order is already completed, so closing it again through the API is refused.
        String again = post("customer/custOrderClosing", new FormBody.Builder().add("custOrderId", id + "").build());
        assertTrue(again, again.contains("订单已完成，不能确认"));

        button.performClick();
        settle(); // ButterKnife takes taps again only once the looper has run after this one
        Intent evaluate = shadowOf(detail).getNextStartedActivity();
        // An unchecked cast of the serializable extra that holds the order's items.
        List<FLOrderList.CustomerOrderItemsBean> items =
                (List<FLOrderList.CustomerOrderItemsBean>) evaluate.getSerializableExtra("customerOrderItems");
        assertEquals(2104, items.get(0).getProduct().getProductSpec().getId());
        assertEquals(id + "", evaluate.getStringExtra("id"));
    }

    /** Reserves a group meal of a place for a day as the group meal screen does; gives its order id. */
    private static int reserveGroupMeal(int placeId, String meal, LocalDate day) throws Exception {
        // Uses the first menu entry of the first category that has one on that day; getDayOfWeek
        // gives 1 for Monday up to 7 for Sunday.
        for (Store.Category c : server.store.categories(placeId, meal)) {
            for (Store.MenuEntry m : server.store.menuOf(c.id, day.toString(), day.getDayOfWeek().getValue())) {
                String info = "[{\"catalogType\":\"" + meal + "\",\"prodCatProdOfferId\":\"" + m.id
                        + "\",\"theDay\":\"" + day + "\"}]";
                post("customer/applyOrderingNew", new FormBody.Builder().add("placeId", placeId + "").add("info", info).build());
                // The reservation's id is taken as the newest stored order of the user.
                return last(server.store.orders(user().id)).id;
            }
        }
        // Fails the test when no category of that meal has an entry on the day.
        throw new AssertionError("no " + meal + " on " + day);
    }

    private static <T> T last(List<T> list) {
        // Throws if the list is empty.
        return list.get(list.size() - 1);
    }

    @Test
    public void memberOrdersListTheMealsByDay() throws Exception {
        MainActivity main = login();
        // The same offer twice makes a single row with ×2.
        orderMeals(101, 1001, 1001);
        orderMeals(201, 1007);
        LocalDate day = LocalDate.now().plusDays(3);
        reserveGroupMeal(101, "午餐", day);
        int cancelled = reserveGroupMeal(101, "晚餐", day);
        // The dinner reservation is cancelled, so only three rows are expected.
        post("customer/cancelUsage", new FormBody.Builder().add("usageId", cancelled + "").build());
        // Index 2 in creation order is the lunch reservation, after the two meal orders.
        String lunch = last(server.store.orders(user().id).get(2).items).name;

        main.addFragment(new Fragment(), new OrderNewFragment1());
        main.findViewById(R.id.rb_order).performClick();
        Backend.await(() -> {
            settle();
            RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_order);
            return list != null && list.getChildCount() == 3;
        });
        List<String> rows = rows((RecyclerView) main.findViewById(R.id.rv_order));
        // Rows come in order of date: the reserved day first, then orders dated with orderMeals'
        // fixed applicable date.
        assertTrue(rows.get(0), rows.get(0).contains(day.toString()) && rows.get(0).contains(lunch + "  ×1"));
        assertTrue(rows.get(1), rows.get(1).contains("2026-12-14") && rows.get(1).contains("豆浆油条  ×1"));
        assertTrue(rows.get(2), rows.get(2).contains("红烧肉套餐  ×2"));
    }
}

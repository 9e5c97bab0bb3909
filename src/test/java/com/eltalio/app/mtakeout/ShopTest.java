/*
 * Drives the shop screens in Robolectric against a local stub backend, with one newly registered
 * user per test. Each test logs in through Backend.loginToMain. It then fetches mobile/home/index
 * itself with the stored token, so it knows the goods' ids and prices. Screens after the home are
 * opened with Intents built the way the home's goods list builds them. The cart lives in the app's
 * local database and is read back through OperationDBUtil after each step, while placed orders are
 * read from the backend's Store. Clicks are followed by idling the main looper, so work a click
 * posts has run before any assertion.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean.GoodsKindListBean.GoodsBean;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.PaySucceedActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ComfireOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ProductDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ShopCartActivity;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.widget.ShowMenuDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's goods (the home tab's goods list, product detail, cart dialog, shop cart,
 * confirm order), after the app's own login. The screens after the home are opened with the
 * Intents that the home's goods list builds, with goods as mobile/home/index gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Shared by every test of the class: each login takes the next value, so each test registers a
     * new phone number and starts with no orders and an empty history.
     */
    private static int nextPhone = 1;

    private MainActivity main;
    private BackendServer.User user;
    private List<GoodsBean> goods;

    @Before
    public void login() throws Exception {
        // Stored values such as TOKEN and MEMBER_ID are cleared first, so nothing of an earlier
        // test's login carries over.
        PreferenceUtils.clear(null);
        // The counter is padded to five digits: the first login is 13803000001, the next
        // 13803000002.
        main = Backend.loginToMain(String.format("138030%05d", nextPhone++), "abc123");
        // The login stores MEMBER_ID as a string; it is parsed to look the user up in the stub
        // server.
        user = Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID")));
        goods = new ArrayList<>();
        addIndexGoods();
    }

    /** Adds the goods that mobile/home/index gives the user: those of the shop of the user's community. */
    private void addIndexGoods() throws Exception {
        // The index is asked for as a POST with an empty form and the token header. Its goods
        // depend on the user's community, which is why selectAllCountsTheGoodsOutOfSight changes
        // user.company and calls this again to append more shops' goods.
        Request index = new Request.Builder().url(Backend.server.baseUrl() + "/openapi/mobile/home/index")
                .header("token", PreferenceUtils.getString("TOKEN")).post(new FormBody.Builder().build()).build();
        // The call blocks this test thread, and Gson maps the reply into the same NewIndexBean
        // type the app uses.
        NewIndexBean bean = new Gson().fromJson(new OkHttpClient().newCall(index).execute().body().string(), NewIndexBean.class);
        for (NewIndexBean.GoodsKindListBean kind : bean.getGoodsKindList()) {
            goods.addAll(kind.getGoods());
        }
    }

    /**
     * Finds a good by exact name among all goods fetched so far; the first match wins, and an
     * unknown name fails the test with the name as its message.
     */
    private GoodsBean good(String name) {
        for (GoodsBean g : goods) {
            if (g.getName().equals(name)) {
                return g;
            }
        }
        throw new AssertionError(name);
    }

    private static void click(View v) {
        // performClick runs the listener at once, but anything it posts to the main looper only
        // runs on idle().
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A good's detail, opened as a tap on a goods row of the shop home does. */
    private ProductDetailActivity detail(GoodsBean g) throws Exception {
        Intent intent = new Intent(main, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // Both the id and the whole serialized GoodsBean go into the extras.
        bundle.putInt("ID", g.getId());
        bundle.putSerializable("PRODUCT_BEAN", g);
        intent.putExtras(bundle);
        ProductDetailActivity d = open(ProductDetailActivity.class, intent);
        // The name only appears once the page has filled in, so the test waits on it instead of
        // reading at once.
        Backend.await(() -> text(d, R.id.tv_name).equals(g.getName()));
        return d;
    }

    /** Adds the good to the cart on its detail page, confirming the question each time. */
    private ProductDetailActivity addToCart(GoodsBean g, int times) throws Exception {
        ProductDetailActivity d = detail(g);
        for (int i = 0; i < times; i++) {
            click(d.findViewById(R.id.tv_add_cart));
            // Every add asks for confirmation, and the newest dialog's confirm button is tapped;
            // with times 0 the page is only opened.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm));
        }
        return d;
    }

    private List<ProductBean> cart() {
        // A new DBHelper on the main activity reads the same cart table that the screens write.
        return OperationDBUtil.queryProductDB(new DBHelper(main));
    }

    /**
     * Gives the cart's quantity of a good, or 0 when it has no row; a count that drops to zero
     * removes the row, as the dialog tests show.
     */
    private int countOf(String name) {
        for (ProductBean p : cart()) {
            if (p.getName().equals(name)) {
                return p.getNum();
            }
        }
        return 0;
    }

    /**
     * Depth-first walk that collects v and every descendant with that id, in layout order; in a
     * list this yields each row's name view.
     */
    private static void views(View v, int id, List<View> into) {
        if (v.getId() == id) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
    }

    /** The rows of a list whose name view reads name. */
    private static View row(View root, int nameId, String name) {
        // The first name view whose text matches exactly is used. From it the loop climbs parents
        // until one holds a plus button (home list, cart dialog) or a check box (shop cart); that
        // ancestor is taken as the row.
        List<View> names = new ArrayList<>();
        views(root, nameId, names);
        for (View n : names) {
            if (((TextView) n).getText().toString().equals(name)) {
                View r = n;
                while (r.findViewById(R.id.iv_add) == null && r.findViewById(R.id.cb_choice) == null) {
                    r = (View) r.getParent();
                }
                return r;
            }
        }
        throw new AssertionError(name);
    }

    private static CheckBox choice(ShopCartActivity cart, String name) {
        // Idling first lets a pending adapter refresh redraw the cart rows before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        return (CheckBox) row(cart.findViewById(R.id.iv_product), R.id.tv_name, name).findViewById(R.id.cb_choice);
    }

    @Test
    public void productDetailShowsTheGoodAndAddsItToTheCart() throws Exception {
        // Zero adds only opens the detail page of 香蕉.
        ProductDetailActivity d = addToCart(good("香蕉"), 0);
        WebView content = (WebView) d.findViewById(R.id.wv_content);
        // The description reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("海南香蕉，约1kg"));
        assertEquals("¥6.50", text(d, R.id.tv_price));
        // A second detail page is opened only to read the rice price; d is still the banana page.
        assertEquals("¥59.00", text(detail(good("东北大米")), R.id.tv_price));
        assertEquals("购物车（0）", text(d, R.id.tv_shop_cart));

        // Cancelling the confirmation closes the dialog and writes no cart row.
        click(d.findViewById(R.id.tv_add_cart));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.common_dialog_cancel));
        assertFalse(ask.isShowing());
        assertEquals(0, cart().size());

        // Two banana adds and one rice add: the cart button counts units over all goods, 2 + 1 =
        // 3.
        addToCart(good("香蕉"), 2);
        ProductDetailActivity rice = addToCart(good("东北大米"), 1);
        assertEquals("购物车（3）", text(rice, R.id.tv_shop_cart));
        assertEquals(2, countOf("香蕉"));
        assertEquals(1, countOf("东北大米"));
        // The database keeps the price as text without trailing zeros, so 6.50 is stored as 6.5;
        // row 0 is the banana, added first.
        assertEquals("6.5", cart().get(0).getPrice());

        click(rice.findViewById(R.id.tv_shop_cart));
        // Backend.opened gives the Intent the cart button started.
        assertEquals(ShopCartActivity.class.getName(), Backend.opened(rice).getComponent().getClassName());
    }

    @Test
    public void cartDialogChangesCountsAndClosesWhenEmpty() throws Exception {
        addToCart(good("香蕉"), 2);
        addToCart(good("东北大米"), 1);
        // The dialog is built directly on the main activity and reads the cart as the adds left
        // it: banana 2, rice 1.
        ShowMenuDialog dialog = new ShowMenuDialog(main);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The list of cart rows is the first child of the dialog's content view.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);

        // Plus on the banana takes it from 2 to 3; minus on the rice takes it from 1 to 0, which
        // deletes its row, leaving one row both in the database and in the adapter while the
        // dialog stays open.
        click(row(list, R.id.tv_tn, "香蕉").findViewById(R.id.iv_add));
        assertEquals(3, countOf("香蕉"));
        click(row(list, R.id.tv_tn, "东北大米").findViewById(R.id.iv_sub));
        assertEquals(0, countOf("东北大米"));
        assertEquals(1, cart().size());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(dialog.isShowing());

        // Three minus taps take the banana from 3 to 0; once the cart is empty the dialog
        // dismisses itself.
        for (int i = 0; i < 3; i++) {
            click(row(list, R.id.tv_tn, "香蕉").findViewById(R.id.iv_sub));
        }
        assertEquals(0, cart().size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shopCartTotalFollowsTheCheckedGoods() throws Exception {
        addToCart(good("香蕉"), 2);
        ProductDetailActivity d = addToCart(good("东北大米"), 1);
        // The detail page's cart button; the Intent it starts is then used to open the cart
        // screen.
        click(d.findViewById(R.id.tv_shop_cart));
        ShopCartActivity cart = open(ShopCartActivity.class, Backend.opened(d));
        shadowOf(Looper.getMainLooper()).idle();
        String rows = Backend.texts(cart.findViewById(R.id.iv_product));
        // Row texts come joined by line breaks: the shop name heads the list, then each good's
        // name, price as stored (one decimal) and count.
        assertTrue(rows, rows.startsWith("阳光便民店\n") && rows.contains("香蕉\n¥6.5\n×2") && rows.contains("东北大米\n¥59.0\n×1"));

        // With nothing ticked, pay only shows a toast and the screen stays open.
        click(cart.findViewById(R.id.tv_pay));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(cart.isFinishing());

        // Ticking the banana gives 2 × 6.50 = 13.00. Select-all then ticks the rice too, giving
        // 13.00 + 59.00 = 72.00. Both ticks are saved in the rows' click flag.
        click(choice(cart, "香蕉"));
        assertEquals("¥13.00", text(cart, R.id.tv_money));
        click(cart.findViewById(R.id.cb_all));
        assertTrue(choice(cart, "东北大米").isChecked());
        assertEquals("¥72.00", text(cart, R.id.tv_money));
        assertTrue(cart().get(0).isClick() && cart().get(1).isClick());

        // reopened, the cart counts the goods that stay ticked
        ActivityController<ShopCartActivity> again = Robolectric.buildActivity(ShopCartActivity.class,
                new Intent(main, ShopCartActivity.class)).setup();
        // A second cart screen opened from a plain Intent reads the saved ticks, so it shows 72.00
        // without a tap, and its pay button moves on to the confirm screen.
        assertEquals("¥72.00", text(again.get(), R.id.tv_money));
        click(again.get().findViewById(R.id.tv_pay));
        assertEquals(ComfireOrderActivity.class.getName(), Backend.opened(again.get()).getComponent().getClassName());
        // The second screen is destroyed before the first one is used again.
        again.destroy();

        // unchecking one good clears select-all, and that clears every good
        click(choice(cart, "东北大米"));
        // Back on the first screen, unticking the rice clears select-all, and clearing select-all
        // unticks every good, bringing the total to 0.00 and clearing both saved flags.
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        assertFalse(choice(cart, "香蕉").isChecked());
        assertEquals("¥0.00", text(cart, R.id.tv_money));
        assertFalse(cart().get(0).isClick() || cart().get(1).isClick());
    }

    /** Goods of three shops (the user moved between communities): their rows run below the screen. */
    @Test
    public void selectAllCountsTheGoodsOutOfSight() throws Exception {
        // Moving the user to companies 2 and 3 and fetching the index again appends those shops'
        // goods, so good() can find all eight names below.
        user.company = "2";
        addIndexGoods();
        user.company = "3";
        addIndexGoods();
        double sum = 0;
        // Each of the eight goods is added once, and sum uses the prices the index gave, so the
        // expected total doesn't hardcode them.
        for (String name : new String[] {"红富士苹果", "香蕉", "东北大米", "花生油", "纯牛奶", "葡萄", "矿泉水", "挂面"}) {
            addToCart(good(name), 1);
            sum += good(name).getPrice();
        }
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(main, ShopCartActivity.class));
        // The cart screen is laid out at device size, so some of the eight rows are never drawn;
        // select-all must still tick them in the database, which the loop over cart() checks.
        click(cart.findViewById(R.id.cb_all));
        // %.2f rounds the double sum to two places, matching the screen's ¥ amount.
        assertEquals(String.format("¥%.2f", sum), text(cart, R.id.tv_money));
        for (ProductBean p : cart()) {
            assertTrue(p.getName(), p.isClick());
        }
    }

    /** The cart screen with these goods checked, then its pay button: the confirm screen. */
    private ComfireOrderActivity confirm(String... names) throws Exception {
        // Opened from a plain Intent, the cart starts with nothing ticked for this new user, so
        // only the named goods are chosen.
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(main, ShopCartActivity.class));
        for (String name : names) {
            click(choice(cart, name));
        }
        click(cart.findViewById(R.id.tv_pay));
        // The confirm screen is set up from the Intent the pay button started.
        return open(ComfireOrderActivity.class, Backend.opened(cart));
    }

    @Test
    public void confirmOrderStoresTheOrderAndEmptiesItsGoodsFromTheCart() throws Exception {
        addToCart(good("香蕉"), 2);
        addToCart(good("东北大米"), 1);
        addToCart(good("纯牛奶"), 1);
        // The balance is read before ordering to show afterwards that placing the order takes
        // nothing from it.
        int before = Backend.server.store.balance(user.id);
        // Banana and rice are chosen; the milk is left unticked.
        ComfireOrderActivity confirm = confirm("香蕉", "东北大米");
        shadowOf(Looper.getMainLooper()).idle();
        // Total: 2 × 6.50 + 59.00 = 72.00; each row reads name, count and line total.
        assertEquals("¥72.00", text(confirm, R.id.money));
        String rows = Backend.texts(confirm.findViewById(R.id.rv_product));
        assertTrue(rows, rows.contains("香蕉\n×2\n¥13.00") && rows.contains("东北大米\n×1\n¥59.00"));

        ((TextView) confirm.findViewById(R.id.et_remart)).setText("放门口");
        // The Intent this pay starts is kept so the success screen can be opened from it later.
        click(confirm.findViewById(R.id.tv_pay));
        Intent done = Backend.opened(confirm);
        List<Store.Order> orders = Backend.server.store.orders(user.id);
        assertEquals(1, orders.size());
        Store.Order order = orders.get(0);
        assertEquals("SC", order.type);
        assertEquals("待支付", order.status);
        // The store keeps money in cents: 72.00 is 7200, and the item prices are 650 and 5900.
        assertEquals(7200, order.sum);
        assertEquals(2, order.items.size());
        StringBuilder lines = new StringBuilder();
        for (Store.OrderItem i : order.items) {
            lines.append(i.offerId).append(' ').append(i.name).append(' ').append(i.price).append('x').append(i.count).append(';');
        }
        // Each line is offer id, name, unit price in cents and count, in the order the goods were
        // chosen.
        assertEquals("5002 香蕉 650x2;5004 东北大米 5900x1;", lines.toString());
        // The order is placed as 待支付, so the balance is unchanged.
        assertEquals(before, Backend.server.store.balance(user.id));
        // Only the ordered goods leave the cart; the milk stays.
        assertEquals(1, cart().size());
        assertEquals("纯牛奶", cart().get(0).getName());

        PaySucceedActivity paid = open(PaySucceedActivity.class, done);
        click(paid.findViewById(R.id.tv_detail));
        Intent detail = Backend.opened(paid);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order detail screen receives the new order's id as the ID extra.
        assertEquals(order.id, detail.getExtras().getInt("ID"));
        OrderDetailActivity shown = open(OrderDetailActivity.class, detail);
        // The status arrives from the server, so the test waits for it before reading the whole
        // window's text.
        Backend.await(() -> text(shown, R.id.order_status).equals("待支付"));
        shadowOf(Looper.getMainLooper()).idle();
        String all = Backend.texts(shown.getWindow().getDecorView());
        assertTrue(all, all.contains("香蕉") && all.contains("东北大米") && all.contains(order.purchaseOrderNumber));
    }

    @Test
    public void orderWithAnExpiredLoginIsRefused() throws Exception {
        addToCart(good("花生油"), 3);
        ComfireOrderActivity confirm = confirm("花生油");
        // The token is replaced after the confirm screen opened, so only the order request carries
        // the stale value.
        PreferenceUtils.putString("TOKEN", "expired");
        click(confirm.findViewById(R.id.tv_pay));
        // The refusal comes as a toast; the screen stays open and no order is stored.
        Backend.await(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals(0, Backend.server.store.orders(user.id).size());
        // the refused order leaves its goods in the cart, and pay can be pressed again
        assertEquals(3, countOf("花生油"));
        assertTrue(confirm.findViewById(R.id.tv_pay).isEnabled());
    }

    /** The goods list of the home tab (HomeFramentzs), laid out tall enough to show its rows. */
    private View homeGoods() {
        // lv_lvlv is given a size every time it is read.
        return laidOut(R.id.lv_lvlv);
    }

    private View laidOut(int id) {
        View list = main.findViewById(id);
        // An exact 480 by 2000 pixel measure and layout makes the list build row views; without a
        // layout it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private String homeCount(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) row(homeGoods(), R.id.tv_tn, name).findViewById(R.id.et_count);
        // The count view is hidden while the good has none in the cart, which this reports as an
        // empty string.
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void homeGoodsOfAKindGoToTheCartAndItsDialog() throws Exception {
        // The home goods arrive after login, so the test waits for the apple to appear.
        Backend.await(() -> Backend.texts(homeGoods()).contains("红富士苹果"));
        ViewGroup kinds = (ViewGroup) laidOut(R.id.typeRecyclerView);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            // The kind list is laid out too, and the row whose only text is 粮油 is clicked; then
            // the rice shows and the apple is gone.
            if (Backend.texts(kinds.getChildAt(i)).equals("粮油\n")) {
                click(kinds.getChildAt(i));
            }
        }
        Backend.await(() -> Backend.texts(homeGoods()).contains("东北大米"));
        assertFalse(Backend.texts(homeGoods()).contains("红富士苹果"));

        // Two plus taps and one minus on the home row take the database count 0 → 2 → 1, and the
        // row's count view follows.
        click(row(homeGoods(), R.id.tv_tn, "东北大米").findViewById(R.id.iv_add));
        click(row(homeGoods(), R.id.tv_tn, "东北大米").findViewById(R.id.iv_add));
        assertEquals(2, countOf("东北大米"));
        assertEquals("2", homeCount("东北大米"));
        click(row(homeGoods(), R.id.tv_tn, "东北大米").findViewById(R.id.iv_sub));
        assertEquals(1, countOf("东北大米"));
        assertEquals("1", homeCount("东北大米"));

        // The home cart button shows the cart dialog. Changes there update the home row as well:
        // plus gives 2, then two minus taps reach 0, which closes the dialog and hides the count.
        click(main.findViewById(R.id.shopping_cart));
        ShowMenuDialog dialog = (ShowMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        click(row(list, R.id.tv_tn, "东北大米").findViewById(R.id.iv_add));
        assertEquals("2", homeCount("东北大米"));
        click(row(list, R.id.tv_tn, "东北大米").findViewById(R.id.iv_sub));
        click(row(list, R.id.tv_tn, "东北大米").findViewById(R.id.iv_sub));
        assertFalse(dialog.isShowing());
        assertEquals(0, cart().size());
        assertEquals("", homeCount("东北大米"));

        click(main.findViewById(R.id.shopping_cart));
        // With the cart empty the button only shows a toast.
        assertEquals("当前购物车没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeCheckoutOrdersTheCartWithItsTotal() throws Exception {
        Backend.await(() -> Backend.texts(homeGoods()).contains("红富士苹果"));
        // The bottom total starts at 0.00 and follows each plus tap: 2 × 19.90 + 6.50 = 46.30.
        assertEquals("¥0.00", text(main, R.id.tv_money));
        click(row(homeGoods(), R.id.tv_tn, "红富士苹果").findViewById(R.id.iv_add));
        click(row(homeGoods(), R.id.tv_tn, "红富士苹果").findViewById(R.id.iv_add));
        click(row(homeGoods(), R.id.tv_tn, "香蕉").findViewById(R.id.iv_add));
        assertEquals("¥46.30", text(main, R.id.tv_money));

        // The home's pay button starts the confirm screen straight from the home cart.
        click(main.findViewById(R.id.tv_to_pay));
        ComfireOrderActivity confirm = open(ComfireOrderActivity.class, Backend.opened(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥46.30", text(confirm, R.id.money));
        String rows = Backend.texts(confirm.findViewById(R.id.rv_product));
        assertTrue(rows, rows.contains("红富士苹果\n×2\n¥39.80") && rows.contains("香蕉\n×1\n¥6.50"));
        click(confirm.findViewById(R.id.tv_pay));
        Backend.opened(confirm);
        List<Store.Order> orders = Backend.server.store.orders(user.id);
        assertEquals(1, orders.size());
        assertEquals("SC", orders.get(0).type);
        // 46.30 in cents; the items are apple 1990 × 2 and banana 650 × 1, and after ordering the
        // whole cart is emptied.
        assertEquals(4630, orders.get(0).sum);
        StringBuilder lines = new StringBuilder();
        for (Store.OrderItem i : orders.get(0).items) {
            lines.append(i.offerId).append(' ').append(i.price).append('x').append(i.count).append(';');
        }
        assertEquals("5001 1990x2;5002 650x1;", lines.toString());
        assertEquals(0, cart().size());
    }
}

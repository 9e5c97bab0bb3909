/*
 * Each test logs in a fresh user whose seed accounts total 26000 fen, then drives the money
 * screens from the home tab's cards, building each screen from the Intent its card starts. Results
 * are checked on screen and in the backend's Store: orders, balances and account logs. Some steps
 * skip the UI: send and post call customer endpoints over OkHttp, and paidOrder writes paid orders
 * straight into the Store, giving the bill list rows of several kinds. Toasts and dialogs are read
 * through Robolectric shadows, and the pay code is decoded from its bitmap with ZXing.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.AccountRechargeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.BillDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.QRCodeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.SuccessTransferActivity;
import com.eltalio.app.mtakeout.ui.activity.me.TransferActivity;
import com.eltalio.app.mtakeout.ui.activity.me.TransferDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderDetailActivity;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge, bills, transfer and the pay code, each from the home tab's cards after the
 * app's own login. The me tab (MeFragment1) and an unpaid order's pay button open the pay code
 * with the Intents that they build.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Each phone() call advances it, so the logged-in user and any payee get different numbers: 1
     * gives 13812000001, 2 gives 13812000002.
     */
    private static int nextPhone = 1;

    private MainActivity main;
    private BackendServer.User user;
    private Store store;

    @Before
    public void login() throws Exception {
        PreferenceUtils.clear(null);
        main = Backend.loginToMain(phone(), "abc123");
        // The stored MEMBER_ID is used as the server's user id; store is the server's own Store,
        // so tests read balances without going through the app.
        user = Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID")));
        store = Backend.server.store;
    }

    private static String phone() {
        return String.format("138120%05d", nextPhone++);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text that the screen's QR image (iv_qrcode) decodes to. */
    private static String qrCode(Activity a) throws Exception {
        // getPixels with a stride equal to the width fills the array row by row, the layout that
        // RGBLuminanceSource reads.
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; ZXing's decode throws when it
        // finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The home of a community without a canteen of its own (company 3 of the seed), whose cards
     * are 支付, 明细, 转账 and 充值: a community with a canteen gets 订餐 in place of 转账.
     */
    private void homeWithoutCanteen() {
        user.company = "3";
        // Rebuilt after the company changes, so the home is loaded for community 3; later open()
        // calls use this screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tab's card with that name and opens the screen that it starts. */
    private <T extends Activity> T open(String card, Class<T> screen) throws Exception {
        View tab = main.findViewById(R.id.main_fragment_container);
        // The cards are filled from a server answer, so the label is waited for; the click goes to
        // its parent, the tappable card.
        Backend.await(() -> Backend.withText(tab, card) != null);
        ((View) Backend.withText(tab, card).getParent()).performClick();
        Intent intent = Backend.opened(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the started Intent passes on any extras the card put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void rechargeByEitherWayLeavesTheOrderUnpaidAndTheBalanceAsItWas() throws Exception {
        AccountRechargeActivity recharge = open("充值", AccountRechargeActivity.class);
        GridView tiers = (GridView) recharge.findViewById(R.id.gv);
        Backend.await(() -> tiers.getAdapter() != null);
        // 26000 fen of seed balance, shown in yuan.
        assertEquals("￥260.00", text(recharge, R.id.tv_total));
        String shown = Backend.texts(tiers);
        assertTrue(shown, shown.indexOf("30元充值") < shown.indexOf("100元充值") && shown.indexOf("100元充值") < shown.indexOf("200元充值"));

        recharge.findViewById(R.id.btn_recharge).performClick();
        // Tapping recharge with no tier chosen gives this toast instead of an order.
        awaitToast("请选择充值金额");

        recharge.findViewById(R.id.pay_alipay).performClick();
        // With the tiers in order 30, 100 and 200, position 1 is the 100元 tier, so this order is
        // 10000 fen.
        tiers.performItemClick(tiers.getChildAt(1), 1, 0);
        recharge.findViewById(R.id.btn_recharge).performClick();
        awaitToast("待支付");
        assertEquals("￥260.00", text(recharge, R.id.tv_total));

        recharge.findViewById(R.id.pay_wechat).performClick();
        // Position 0 is the 30元 tier, so the second order is 3000 fen; orders are read back in
        // placing order.
        tiers.performItemClick(tiers.getChildAt(0), 0, 0);
        recharge.findViewById(R.id.btn_recharge).performClick();
        Backend.await(() -> store.orders(user.id).size() == 2);

        List<Store.Order> orders = store.orders(user.id);
        assertEquals(10000, orders.get(0).sum);
        assertEquals(3000, orders.get(1).sum);
        for (Store.Order o : orders) {
            assertEquals("CZ", o.type);
            assertEquals("待支付", o.status);
        }
        // Neither way pays, so the balance stays 26000 and no account log is written.
        assertEquals(26000, store.balance(user.id));
        assertTrue(store.accountLogs(user.id).isEmpty());
    }

    /** Types the password into the transfer's dialog and confirms. */
    private static void confirmWith(String pwd) {
        // The latest dialog is the password dialog opened by the commit tap.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(pwd);
        dialog.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void transferMovesMoneyToTheOtherUser() throws Exception {
        String payee = phone();
        Backend.register(payee, "xyz789");
        // Relies on the payee, registered just after the login, having the next user id.
        BackendServer.User other = Backend.server.userById(user.id + 1);
        // Only a community without its own canteen gets the 转账 card.
        homeWithoutCanteen();
        TransferActivity transfer = open("转账", TransferActivity.class);
        Backend.await(() -> "260.00".equals(text(transfer, R.id.tv_total)));

        type(transfer, R.id.et_phone, payee);
        // 12.5 yuan is 1250 fen.
        type(transfer, R.id.et_price, "12.5");
        transfer.findViewById(R.id.commit).performClick();
        confirmWith("abc123");
        Intent next = Backend.opened(transfer);
        assertEquals(SuccessTransferActivity.class.getName(), next.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(SuccessTransferActivity.class, next).setup().get();
        assertEquals("转账成功", text(success, R.id.tv_content));

        // 26000 − 1250 = 24750 for the payer; 26000 + 1250 = 27250 for the payee.
        assertEquals(26000 - 1250, store.balance(user.id));
        assertEquals(26000 + 1250, store.balance(other.id));
        // The payee's 主账户 goes from 5000 to 6250 fen.
        assertEquals(5000 + 1250, store.account(other.id, "主账户", null).amount);

        TransferActivity again = open("转账", TransferActivity.class);
        // A new transfer screen reads the reduced balance: 260.00 − 12.50 = 247.50.
        Backend.await(() -> "247.50".equals(text(again, R.id.tv_total)));
    }

    @Test
    public void transferIsRefusedForAMissingFieldAWrongPasswordOrTooHighAnAmount() throws Exception {
        String payee = phone();
        Backend.register(payee, "xyz789");
        homeWithoutCanteen();
        TransferActivity transfer = open("转账", TransferActivity.class);
        Backend.await(() -> "260.00".equals(text(transfer, R.id.tv_total)));

        transfer.findViewById(R.id.commit).performClick();
        // The phone is checked before the amount, so the empty form reports the phone first.
        awaitToast("收款方手机号码不能为空");
        type(transfer, R.id.et_phone, payee);
        transfer.findViewById(R.id.commit).performClick();
        awaitToast("转账金额不能为空");

        // 300 yuan is more than the 260 yuan balance.
        type(transfer, R.id.et_price, "300");
        transfer.findViewById(R.id.commit).performClick();
        confirmWith("abc123");
        awaitToast("余额不足，请充值！");

        type(transfer, R.id.et_price, "10");
        transfer.findViewById(R.id.commit).performClick();
        confirmWith("wrong1");
        awaitToast("支付密码错误");

        // A number that the test never registered.
        type(transfer, R.id.et_phone, "13812099999");
        transfer.findViewById(R.id.commit).performClick();
        confirmWith("abc123");
        awaitToast("收款方未注册");

        // Idling the main looper runs any pending start, so a null next activity means none of the
        // five attempts opened a screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(transfer).getNextStartedActivity());
        assertEquals(26000, store.balance(user.id));
        assertTrue(store.accountLogs(user.id).isEmpty());
    }

    @Test
    public void payCodeShowsTheAccountAndWhatItPays() throws Exception {
        String login = PreferenceUtils.getString("LOGINNAME");
        // the home tab's card: no extras
        Activity home = open("支付", QRCodeActivity.class);
        // With no extras the code is the login name followed by a single dash.
        assertEquals(login + "-", text(home, R.id.tv_content));
        assertEquals(login + "-", qrCode(home));
        // me tab with a place chosen, and an unpaid order's pay button
        Activity me = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent(main, QRCodeActivity.class).putExtra("busiType", "1")).setup().get();
        // busiType alone appends "-1"; with objId the code becomes login-2-100321.
        assertEquals(login + "-1", text(me, R.id.tv_content));
        Activity order = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent(main, QRCodeActivity.class).putExtra("busiType", "2").putExtra("objId", "100321")).setup().get();
        assertEquals(login + "-2-100321", text(order, R.id.tv_content));
        assertEquals(login + "-2-100321", qrCode(order));
    }

    /** Posts a form to a customer endpoint of the backend with a user's token; gives the answer. */
    private static String post(String token, String name, FormBody body) throws Exception {
        // The endpoint name is appended to the customer path and the user's token goes in the
        // token header.
        Request request = new Request.Builder().url(Backend.server.baseUrl() + "/openapi/mobile/customer/" + name)
                .header("token", token).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static String send(String token, String from, String pwd, String to, int fen) throws Exception {
        return post(token, "transfer", new FormBody.Builder().add("oppositeMobile", to)
                .add("amount", String.valueOf(fen)).add("pwd", Md5Utils.MD51(from + pwd)).build());
    }

    /** An order of the user, paid from the balance as gotoOrdering pays it. */
    private Store.Order paidOrder(String type, int sum) {
        Store.Order o = new Store.Order();
        o.userId = user.id;
        o.type = type;
        // The order is added with status 待发货, as paid orders are.
        o.status = "待发货";
        o.sum = sum;
        store.addOrder(o);
        // Called after addOrder, so the payment refers to the order's id; it takes the sum from
        // the user's balance under the label 消费.
        store.pay(user.id, sum, o.id, "消费");
        return o;
    }

    private static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        // A press near the top dragged down to y = 600 and released, a pull-down gesture on the
        // list.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 600, 0));
    }

    @Test
    public void billsListPaymentsAndTransfersAndOpenTheirDetails() throws Exception {
        String login = PreferenceUtils.getString("LOGINNAME");
        String payee = phone();
        String payeeToken = Backend.register(payee, "xyz789");
        // A transfer of 2000 fen to the payee, done before the two orders are paid.
        send(PreferenceUtils.getString("TOKEN"), login, "abc123", payee, 2000);
        Store.Order meal = paidOrder("JC", 1500);
        Store.Order goods = paidOrder("FL", 1000);

        BillDetailActivity bills = open("明细", BillDetailActivity.class);
        ListView list = (ListView) bills.findViewById(R.id.lv_listview);
        // At least four children are waited for, so the three rows at positions 1 to 3 are laid
        // out before they are tapped.
        Backend.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 3);
        String shown = Backend.texts(list);
        // The goods order, paid last, is listed before the meal; the rows show 10.00, 15.00 and
        // 20.00 taken out.
        assertTrue(shown, shown.indexOf(goods.purchaseOrderNumber + "\n") < shown.indexOf(meal.purchaseOrderNumber)
                && shown.contains("-10.00") && shown.contains("-15.00") && shown.contains("-20.00"));

        // Position 1 is the FL order, which opens the welfare order detail with an int id;
        // position 2, the JC meal, opens the meal detail with its id as a string.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(WelfareOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods.id, detail.getIntExtra("id", 0));
        list.performItemClick(list.getChildAt(2), 2, 0);
        detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(RepastOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(meal.id), detail.getStringExtra("id"));
        list.performItemClick(list.getChildAt(3), 3, 0);
        Activity transfer = Robolectric.buildActivity(TransferDetailActivity.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        assertEquals("转出金额", text(transfer, R.id.tv_type));
        assertEquals("￥20.00", text(transfer, R.id.tv_total));
        // The balance left right after the transfer: 26000 − 2000 = 24000 fen, shown as 240.00.
        assertEquals("￥240.00", text(transfer, R.id.tv_sy));
        assertEquals(payee, text(transfer, R.id.tv_jydx));

        send(payeeToken, payee, "xyz789", login, 500);
        pull(list);
        Backend.await(() -> Backend.texts(list).contains("+5.00"));
        // 26000 − 2000 − 1500 − 1000 + 500 = 22000 fen.
        assertEquals(26000 - 2000 - 1500 - 1000 + 500, store.balance(user.id));
        // The payee's balance: 26000 + 2000 − 500 = 27500 fen.
        assertEquals(26000 + 2000 - 500, store.balance(user.id + 1));
    }
}

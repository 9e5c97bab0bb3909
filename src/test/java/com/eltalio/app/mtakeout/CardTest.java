/*
 * Checks the meal-card screens against the stub backend, with a fresh user logged in before each
 * test. Cards are created either through the page's apply button or by posting the apply request
 * with the user's token, then having CardEndpoints hand the card over as the front desk would.
 * After each tap the test waits on the main looper for the toast, dialog or list change, then
 * compares the rows' status text with the card objects the server keeps. Card lists read from
 * CardEndpoints are checked again after later actions in the app, so they follow the server's
 * state.
 */
package com.eltalio.app.mtakeout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.BillDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.InvalidActivity;
import com.eltalio.app.mtakeout.ui.setup.BdActivity;
import com.eltalio.app.mtakeout.ui.setup.SetUpActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;
import stubs.backend.CardEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meal cards (apply, collect, report lost, delete; the bound and the lost cards' lists),
 * after the app's own login. The card page is opened with the Intent that the me tab's card row
 * (MeFragment1) builds; nothing in the app opens BdActivity, so it is opened with a plain Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    /**
     * Counting across the run gives each login a new number, 13814000001 first; the 138140 prefix
     * keeps these users apart from the 138130 ones of the address tests.
     */
    private static int nextPhone = 1;

    private MainActivity main;
    private BackendServer.User user;
    /**
     * Direct access to the server's cards, used to hand cards over and to read their counts and
     * states.
     */
    private CardEndpoints cards;

    @Before
    public void login() throws Exception {
        PreferenceUtils.clear(null);
        main = Backend.loginToMain(String.format("138140%05d", nextPhone++), "abc123");
        user = Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID")));
        // Bound to the same server that the app talks to.
        cards = CardEndpoints.of(Backend.server);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A card request of the user's as another device of the user's sends it. */
    private static void post(String name, String key, String value) throws Exception {
        // Sends the token saved by the login, so the server takes the request as the logged-in
        // user's.
        Request request = new Request.Builder().url(Backend.server.baseUrl() + "/openapi/mobile/customer/" + name)
                .addHeader("token", PreferenceUtils.getString("TOKEN"))
                .post(new FormBody.Builder().add(key, value).build()).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        // Any answer without code 200 fails the test at once, with the answer as the failure
        // message.
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    /** n cards paid for and given out at the front desk. */
    private List<CardEndpoints.Card> bound(int n) throws Exception {
        // Each round applies with payment method 1 and then has the card handed over, so all n
        // cards end up bound.
        for (int i = 0; i < n; i++) {
            post("applyIdentCardNew", "paymentMethodId", "1");
            cards.handOver(user.id);
        }
        // The list comes from the server, and the tests check it again after actions made in the
        // app.
        return cards.cards(user.id);
    }

    /** The card page, opened as the me tab's card row does, once its list has come. */
    private SetUpActivity cardPage() throws Exception {
        Intent intent = new Intent(main, SetUpActivity.class);
        // The card count saved at login travels with the Intent, as the me tab's row passes it.
        intent.putExtra("identCardCoun", PreferenceUtils.getString("identCardCoun"));
        SetUpActivity page = Robolectric.buildActivity(SetUpActivity.class, intent).setup().get();
        // The adapter is set once the card list arrives, even when that list is empty.
        Backend.await(() -> list(page).getAdapter() != null);
        return page;
    }

    private static ListView list(SetUpActivity page) {
        return (ListView) page.findViewById(R.id.lv_hykimg);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String status(ListView list, int position) {
        // The btn_bd text carries the card's state, such as 已绑定, 未绑定 or 已失效.
        return text(row(list, position), R.id.btn_bd);
    }

    /** Confirms the latest alert dialog, after checking what it asks. */
    private static void confirm(String message) {
        // Only the most recent dialog is checked, so each call must follow the action that opened
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a card, then the first action of the sheet that opens (its text checked). */
    private static void cardAction(ListView list, int position, String action) {
        // Tapping a bound card opens an action sheet whose first action, in tv_gs, depends on the
        // card's state: 挂失 for a bound card, 删除 for a lost one.
        click(row(list, position).findViewById(R.id.rl_ka));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView first = (TextView) sheet.findViewById(R.id.tv_gs);
        assertEquals(action, first.getText().toString());
        click(first);
    }

    private void apply(SetUpActivity page) {
        click(page.findViewById(R.id.rl_sl));
        // The apply tap opens a confirm dialog, and only its confirm button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm));
    }

    @Test
    public void cardsAreAppliedForAndCollected() throws Exception {
        // The balance is kept in fen, so the fee shown as 10.00 takes 1000 from it.
        int balance = Backend.server.store.balance(user.id);
        SetUpActivity page = cardPage();
        assertEquals(0, list(page).getCount());

        apply(page);
        // The first apply's toast is awaited before the second apply, so the two requests run one
        // after the other.
        awaitToast("申领成功");
        apply(page);
        Backend.await(() -> list(page).getCount() == 2);
        assertEquals("未绑定", status(list(page), 1));
        assertEquals("请联系炊事班工作人员领取卡片", text(row(list(page), 1), R.id.tv_csb));
        // Both new cards wait at the front desk; neither is bound yet.
        assertEquals(2, cards.waiting(user.id));
        // Two fees of 1000 fen each: 2000 less than before, matching the two -10.00 bill rows
        // below.
        assertEquals(balance - 2000, Backend.server.store.balance(user.id));
        // the bills (me tab, 消费明细): each fee a row of its own, paid out
        BillDetailActivity bills = Robolectric.buildActivity(BillDetailActivity.class, new Intent(main, BillDetailActivity.class)).setup().get();
        ListView rows = (ListView) bills.findViewById(R.id.lv_listview);
        Backend.await(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 2);
        List<String> fees = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a price view are left out, so only the fee rows are compared.
            if (rows.getChildAt(i).findViewById(R.id.tv_price) != null) {
                fees.add(text(rows.getChildAt(i), R.id.tv_name) + " " + text(rows.getChildAt(i), R.id.tv_price));
            }
        }
        assertEquals(Arrays.asList("饭卡工本费 -10.00", "饭卡工本费 -10.00"), fees);

        // the front desk gives out one of the two: the page shows it bound, and the other waiting
        String serial = cards.handOver(user.id).serialNumber;
        SetUpActivity again = cardPage();
        // A page opened while a card still waits first shows an alert counting the waiting cards,
        // which must be confirmed.
        confirm("您还有1张卡未领取，请去前台领取。");
        assertEquals(2, list(again).getCount());
        assertEquals("已绑定", status(list(again), 0));
        // The serial is shown in two parts: characters 0 to 3 in tv_qsw and characters 4 to 7 in
        // tv_hsw.
        assertEquals(serial.substring(0, 4), text(row(list(again), 0), R.id.tv_qsw));
        assertEquals(serial.substring(4, 8), text(row(list(again), 0), R.id.tv_hsw));
        assertEquals("未绑定", status(list(again), 1));
        // An unbound card opens no action sheet; tapping it shows the collection note as an alert.
        click(row(list(again), 1).findViewById(R.id.rl_ka));
        confirm("请联系炊事班工作人员领取卡片");
    }

    @Test
    public void aBalanceUnderTheFeeIsRefused() throws Exception {
        // Pays away all but 999 fen, one fen under the 1000-fen fee, so the apply must be refused.
        Backend.server.store.pay(user.id, Backend.server.store.balance(user.id) - 999, 0, "test");
        SetUpActivity page = cardPage();
        apply(page);
        awaitToast("余额不足，请充值");
        // A refused apply leaves no card, nothing waiting and the balance untouched.
        assertEquals(0, list(page).getCount());
        assertEquals(0, cards.waiting(user.id));
        assertEquals(999, Backend.server.store.balance(user.id));
    }

    @Test
    public void aCardIsReportedLostThenDeleted() throws Exception {
        List<CardEndpoints.Card> stored = bound(2);
        // Kept to check later that deleting the first card leaves this same object.
        CardEndpoints.Card second = stored.get(1);
        SetUpActivity page = cardPage();
        ListView list = list(page);
        assertEquals(2, list.getCount());

        // A bound card's first action is to report it lost.
        cardAction(list, 0, "挂失");
        confirm("确认挂失？");
        awaitToast("挂失成功");
        Backend.await(() -> status(list, 0).equals("已失效"));
        assertEquals("已绑定", status(list, 1));
        // The store's card object itself changed state, so the app's request reached the server.
        assertEquals("已失效", stored.get(0).status);
        assertEquals("已绑定", second.status);

        // Once lost, the card's first action is delete.
        cardAction(list, 0, "删除");
        confirm("确认删除？");
        awaitToast("删除成功");
        Backend.await(() -> list.getCount() == 1);
        // The remaining row is the second card, recognised by the second half of its serial.
        assertEquals(second.serialNumber.substring(4, 8), text(row(list, 0), R.id.tv_hsw));
        // The list read from the server earlier has shrunk to the second card alone.
        assertEquals(1, stored.size());
        assertEquals(second, stored.get(0));
    }

    @Test
    public void aCardReportedLostElsewhereIsRefusedWithTheServersWord() throws Exception {
        CardEndpoints.Card card = bound(1).get(0);
        SetUpActivity page = cardPage();
        // The card is suspended by a separate request after the page has loaded, so the page still
        // shows it bound when the user reports it.
        post("suspendIdentCard", "cardNum", card.otherIdentifier);
        cardAction(list(page), 0, "挂失");
        confirm("确认挂失？");
        // The refusal's text comes from the server's answer and is shown as a toast.
        awaitToast("该卡已失效");
        assertEquals("已失效", card.status);
    }

    @Test
    public void boundAndLostCardsAreListed() throws Exception {
        List<CardEndpoints.Card> stored = bound(3);
        // Only the middle of the three cards is made lost.
        post("suspendIdentCard", "cardNum", stored.get(1).otherIdentifier);

        BdActivity all = Robolectric.buildActivity(BdActivity.class, new Intent(main, BdActivity.class)).setup().get();
        ListView lv = (ListView) all.findViewById(R.id.lv);
        Backend.await(() -> lv.getAdapter() != null);
        // BdActivity lists every card of the user, the lost one included, in the store's order.
        assertEquals(3, lv.getCount());
        assertEquals("已绑定", text(row(lv, 0), R.id.btn_bd));
        assertEquals("已失效", text(row(lv, 1), R.id.btn_bd));
        assertEquals("已绑定", text(row(lv, 2), R.id.btn_bd));

        SetUpActivity page = cardPage();
        // The page's menu opens the lost cards' list.
        click(page.findViewById(R.id.tv_menu));
        InvalidActivity lost = Robolectric.buildActivity(InvalidActivity.class, Backend.opened(page)).setup().get();
        ListView lostList = (ListView) lost.findViewById(R.id.lv);
        Backend.await(() -> lostList.getAdapter() != null);
        // Only the lost card is listed, recognised by the first four characters of its serial.
        assertEquals(1, lostList.getCount());
        assertEquals(stored.get(1).serialNumber.substring(0, 4), text(row(lostList, 0), R.id.tv_qsw));
        assertEquals("已失效", text(row(lostList, 0), R.id.btn_bd));
    }
}

package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Ordering meals at a place (area E): the menu by day, the cart with its bundled dishes, the
 * confirmation paid from the balance, and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    private static final String PWD = "abc123";
    /** 阳光食堂: 自选餐, 热销 (bundled dishes) and 面点 in its default catalog. */
    private static final int PLACE = 101;
    private static final int TODAY = 0, TOMORROW = 1;

    private MainActivity main;
    private PersonplaceActivity place;

    /** Logs in from the start and opens the place's menu as the home tab's place list does. */
    private void openPlace(String phone) throws Exception {
        main = Backend.loginToMain(phone, PWD);
        Store.Place p = Backend.server.store.place(PLACE);
        Intent intent = new Intent(main, PersonplaceActivity.class);
        intent.putExtra("personPicture", p.picture);
        intent.putExtra("personThum", p.thumbnail);
        intent.putExtra("tag", p.tag);
        intent.putExtra("personAdress", p.address);
        intent.putExtra("id", p.id);
        place = Robolectric.buildActivity(PersonplaceActivity.class, intent).setup().get();
        Backend.await(() -> names(list(TODAY)).size() > 0);
    }

    private View page(int pos) {
        // the pager hands each day page its position as the argument "id"
        for (Fragment f : place.getSupportFragmentManager().getFragments()) {
            if (f != null && String.valueOf(pos).equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        return null;
    }

    private ListView list(int pos) {
        View page = page(pos);
        return page == null ? null : (ListView) page.findViewById(R.id.itemListView);
    }

    /** The dish names that a day's list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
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
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    private void tap(int pos, String dish, int button) throws Exception {
        row(list(pos), R.id.tvName, dish).findViewById(button).performClick();
        Backend.await(() -> true);
    }

    /** Goes to tomorrow's page with the arrow and waits for its first catalog type's dishes. */
    private void tomorrow() throws Exception {
        place.findViewById(R.id.iv_right).performClick();
        Backend.await(() -> names(list(TOMORROW)).size() > 0);
    }

    /** Taps a catalog type on a day page and waits until its dishes are listed. */
    private void type(int pos, String type, String firstDish) throws Exception {
        RecyclerView types = (RecyclerView) page(pos).findViewById(R.id.typeRecyclerView);
        row(types, R.id.type, type).performClick();
        Backend.await(() -> names(list(pos)).contains(firstDish));
    }

    private List<SimpleProdCustom> cart() {
        return DBUtil.getInstance(place).getjcshoppingcartDao().loadAll();
    }

    private List<BundleProdOffer> parts() {
        return DBUtil.getInstance(place).getBundleProdOfferDao().loadAll();
    }

    private static BackendServer.User user(String phone) {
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
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Tomorrow's 热销 dish opens the parts screen; picks one candidate a part and confirms; the
     * result goes back to the menu as the app hands it on.
     */
    private void bundle(String dish, String... candidates) throws Exception {
        row(list(TOMORROW), R.id.tvName, dish).findViewById(R.id.iv_give).performClick();
        ShadowActivity.IntentForResult request = shadowOf(place).getNextStartedActivityForResult();
        assertEquals(PersonpActivity1.class.getName(), request.intent.getComponent().getClassName());
        PersonpActivity1 parts = Robolectric.buildActivity(PersonpActivity1.class, request.intent).setup().get();
        ListView slots = (ListView) parts.findViewById(R.id.lv_person1);
        Backend.await(() -> slots.getChildCount() > 0);
        for (String candidate : candidates) {
            for (int i = 0; i < slots.getChildCount(); i++) {
                RecyclerView grid = (RecyclerView) slots.getChildAt(i).findViewById(R.id.rv_productSpec);
                for (int j = 0; j < grid.getChildCount(); j++) {
                    if (candidate.equals(text(grid.getChildAt(j), R.id.tvName))) {
                        grid.getChildAt(j).findViewById(R.id.rl_detail).performClick();
                    }
                }
            }
        }
        parts.findViewById(R.id.btn_confirm).performClick();
        assertTrue(parts.isFinishing());
        shadowOf(place).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(parts).getResultIntent());
        Backend.await(() -> true);
    }

    /** Taps 去结算 and confirms the payment on the order screen. */
    private RepastOrderActivity confirm() throws Exception {
        place.findViewById(R.id.tvSubmit).performClick();
        Intent toOrder = shadowOf(place).getNextStartedActivity();
        RepastOrderActivity order = Robolectric.buildActivity(RepastOrderActivity.class, toOrder).setup().get();
        order.findViewById(R.id.btn_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        return order;
    }

    @Test
    public void menuShowsThreeDaysWithTypesAndOffers() throws Exception {
        openPlace("13805000001");
        assertEquals("阳光食堂", text(place.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("今日菜单", text(place.getWindow().getDecorView(), R.id.tv));
        RecyclerView types = (RecyclerView) page(TODAY).findViewById(R.id.typeRecyclerView);
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            typeNames.add(text(types.getChildAt(i), R.id.type));
        }
        assertEquals(java.util.Arrays.asList("自选餐", "热销", "面点"), typeNames);
        assertEquals(java.util.Arrays.asList("红烧肉套餐", "宫保鸡丁套餐"), names(list(TODAY)));
        assertEquals("￥15.00", text(row(list(TODAY), R.id.tvName, "红烧肉套餐"), R.id.tvPrice));

        tomorrow();
        assertEquals("明日菜单", text(place.getWindow().getDecorView(), R.id.tv));
        type(TOMORROW, "热销", "番茄炒蛋");
        assertEquals(java.util.Arrays.asList("番茄炒蛋", "清炒时蔬"), names(list(TOMORROW)));
        assertEquals(View.VISIBLE, row(list(TOMORROW), R.id.tvName, "番茄炒蛋").findViewById(R.id.iv_give).getVisibility());

        place.findViewById(R.id.iv_right).performClick();
        Backend.await(() -> names(list(2)).size() > 0);
        assertEquals("后日菜单", text(place.getWindow().getDecorView(), R.id.tv));
    }
}

/*
 * Robolectric tests of the group meal flow, driving the app's activities against a stub backend
 * server that runs in the same JVM. Each test sets the default time zone so the local clock reads
 * a chosen hour, logs a new user in, and then opens the meal, reserve or cancel screens directly
 * with the extras they read. Results are checked both on screen (texts, toasts, enabled buttons,
 * started intents) and in the server's store through reserved(). Every test changes the JVM-wide
 * default zone, so the zone saved before each test is put back after it.
 */
package com.eltalio.app.mtakeout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.dao1.ColectlvDao;
import com.eltalio.app.mtakeout.dao1.GreenDaoManager1;
import com.eltalio.app.mtakeout.news1.activity.ColectActivity;
import com.eltalio.app.mtakeout.news1.activity.ColectDcActivity;
import com.eltalio.app.mtakeout.news1.activity.ColectQxdcActivity;
import com.eltalio.app.mtakeout.news1.activity.ColectQxdcActivityQd;
import com.eltalio.app.mtakeout.news1.activity.QxdcSuccessActivity;
import com.eltalio.app.mtakeout.news1.activity.SuccessActivity;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group meals: a place's menu per meal, reserving days and meals, cancelling them. */
@RunWith(RobolectricTestRunner.class)
public class GroupMealTest {
    /**
     * Place id used for the place bean, the placeId preference, the screens' extras and the local
     * table query, so all of them name the same place.
     */
    private static final int PLACE = 101;
    /**
     * Default zone before the test, restored in restoreZone because localTime and hoursLater
     * replace it for the whole JVM.
     */
    private TimeZone zone;
    private BackendServer server;

    @Before
    public void start() {
        zone = TimeZone.getDefault();
        // Kept so tests can read the server's store directly, such as orders and menu vote counts.
        server = Backend.start();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local clock (app and backend share this JVM) read hour:minute of some day. */
    private static void localTime(int hour, int minute) {
        long now = System.currentTimeMillis();
        // Minutes since midnight in UTC, because epoch millis have no zone; seconds are dropped,
        // so the clock reads hour:minute at the moment of the call and then runs on.
        int minutesNow = (int) ((now / 60000) % (24 * 60));
        // Difference from the target folded into -720..719 minutes so it is a usable GMT offset;
        // e.g. at 14:00 UTC with target 6:00: 360-840=-480, -480%1440=-480, +2160=1680, %1440=240,
        // -720=-480, giving GMT-08:00.
        int offset = ((hour * 60 + minute - minutesNow) % (24 * 60) + 24 * 60 + 12 * 60) % (24 * 60) - 12 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private static String day(int fromToday) {
        // Calendar.getInstance and the formatter both use the default zone, so the date follows
        // the clock set by localTime or hoursLater.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static int userId() {
        // Reads the member id the login stored; Integer.parseInt throws if it is not a number.
        return Integer.parseInt(PreferenceUtils.getString("MEMBER_ID"));
    }

    /** The user's group meal reservations that hold, as "day meal" strings. */
    private List<String> reserved() {
        List<String> list = new ArrayList<>();
        // Only group meal orders ("JT") whose status is "申请使用" count, so cancelled orders drop
        // out; the list keeps the store's order.
        for (Store.Order o : server.store.orders(userId())) {
            if ("JT".equals(o.type) && "申请使用".equals(o.status)) {
                list.add(o.applicableDate + " " + o.catalogType);
            }
        }
        return list;
    }

    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page's view of the meal shown in ColectActivity's pager. */
    private static View page(ColectActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The null checks skip fragments the manager still lists but that are gone or have no
            // view yet; the visible hint picks the pager's current page.
            if (f != null && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no meal page shown");
    }

    /** The place screen as the home tab's "订餐" entry opens it (HomeFramentzs). */
    private static ColectActivity placeMenu() {
        HomeBean1.CustomerPlaceListBean place = new HomeBean1.CustomerPlaceListBean();
        place.setId(PLACE);
        place.setTag("阳光食堂");
        place.setAddress("阳光花园小区3号楼一层");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerPlaceListBean", place);
        // The place id is also written to preferences next to the bundle passed in the intent.
        PreferenceUtils.putString("placeId", PLACE + "");
        // setup() takes the activity through create, start and resume, so the screen starts
        // loading its meal as soon as it is built.
        return Robolectric.buildActivity(ColectActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    @Test
    public void placeMenuAppliesAndCancelsTodaysMeal() throws Exception {
        // 6:00 is before the breakfast cut-off, so today's breakfast can still be ordered.
        localTime(6, 0);
        Backend.loginToMain("13807000001", "abc123");
        ColectActivity menu = placeMenu();
        Backend.await(() -> ((ListView) page(menu).findViewById(R.id.lv_lvlv)).getAdapter() != null);
        View page = page(menu);
        assertEquals("早餐", ((TextView) menu.findViewById(R.id.tv_today)).getText().toString());
        assertTrue(Backend.texts(page), Backend.texts(page).contains("豆浆油条"));
        // one tab a day from today, simple dishes
        RecyclerView days = (RecyclerView) page.findViewById(R.id.typeRecyclerView);
        // Seven day tabs, today first.
        assertEquals(7, days.getAdapter().getItemCount());
        assertTrue(Backend.texts(days).startsWith("本"));

        // The order button books the shown day and meal; afterwards the page swaps which of its
        // two buttons is enabled.
        page.findViewById(R.id.btn_dc).performClick();
        awaitToast("订餐成功");
        assertEquals(Arrays.asList(day(0) + " 早餐"), reserved());
        assertFalse(page.findViewById(R.id.btn_dc).isEnabled());
        assertTrue(page.findViewById(R.id.btn_qxdd).isEnabled());

        page.findViewById(R.id.btn_qxdd).performClick();
        awaitToast("取消成功");
        assertTrue(reserved().isEmpty());
        assertTrue(page.findViewById(R.id.btn_dc).isEnabled());
        // the categories of the place's breakfast stay in the local table
        assertEquals(1, GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder()
                .where(ColectlvDao.Properties.Type.eq(PLACE + ""), ColectlvDao.Properties.Others1.eq("早餐"),
                        ColectlvDao.Properties.Other2.eq(PreferenceUtils.getString("TOKEN"))).list().size());
        // brought back after the process was ended in the background: the meal page shows again
        ColectActivity again = Backend.restored(menu);
        // The restored screen has to load its page again, so the test waits for the list's
        // adapter.
        Backend.await(() -> ((ListView) page(again).findViewById(R.id.lv_lvlv)).getAdapter() != null);
    }

    @Test
    public void lunchShowsCategoriesAndTakesOneLikeEach() throws Exception {
        // from 9:30 the screen opens on lunch
        localTime(10, 0);
        Backend.loginToMain("13807000002", "abc123");
        ColectActivity menu = placeMenu();
        // Read right after setup, so the screen picks the meal title from the local clock before
        // any answer arrives.
        assertEquals("午餐", ((TextView) menu.findViewById(R.id.tv_today)).getText().toString());
        Backend.await(() -> ((ListView) page(menu).findViewById(R.id.lv_lvlv)).getAdapter() != null);
        View page = page(menu);
        RecyclerView types = (RecyclerView) page.findViewById(R.id.typeRecyclerView);
        assertEquals("荤菜\n素菜\n", Backend.texts(types));
        ListView offers = (ListView) page.findViewById(R.id.lv_lvlv);
        assertTrue(Backend.texts(offers).contains("糖醋排骨"));

        // The second category tab replaces the list's offers, so the first row is then a dish of
        // that category.
        types.getChildAt(1).performClick();
        Backend.await(() -> Backend.texts(offers).contains("麻婆豆腐"));
        assertFalse(Backend.texts(offers).contains("糖醋排骨"));
        // Votes are read before the tap so the check works whatever count the store starts with;
        // the second tap must leave it unchanged.
        int votes = server.store.menuEntry(5010).votes;
        offers.getChildAt(0).findViewById(R.id.ll_like).performClick();
        awaitToast("点赞成功");
        assertEquals(votes + 1, server.store.menuEntry(5010).votes);
        offers.getChildAt(0).findViewById(R.id.ll_like).performClick();
        awaitToast("您已经点过赞了");
        assertEquals(votes + 1, server.store.menuEntry(5010).votes);
    }

    @Test
    public void orderingAfterTheCutOffShowsTheAppsMessage() throws Exception {
        // 9:00 is past the breakfast cut-off but before lunch takes over, so the screen still
        // offers breakfast and the order is refused.
        localTime(9, 0);
        Backend.loginToMain("13807000003", "abc123");
        ColectActivity menu = placeMenu();
        Backend.await(() -> ((ListView) page(menu).findViewById(R.id.lv_lvlv)).getAdapter() != null);
        page(menu).findViewById(R.id.btn_dc).performClick();
        awaitToast("请在当天8:30前订早餐，感谢您的使用");
        assertTrue(reserved().isEmpty());
    }

    /** Moves the local clock on by that many hours, as for a screen left open over midnight. */
    private static void hoursLater(int hours) {
        // Adds to the raw offset without folding it back; e.g. GMT-08:00 plus 6 hours gives
        // GMT-02:00, moving the clock from 19:00 to 1:00 the next day.
        int offset = TimeZone.getDefault().getRawOffset() / 60000 + hours * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** Taps a day tab of the meal page and waits for that day's offers. */
    private static void tapDay(View page, int tab) throws Exception {
        ListView offers = (ListView) page.findViewById(R.id.lv_lvlv);
        // The first shown offer is kept by reference, so a reload counts as done once a different
        // object sits in row 0, even if it shows the same dish.
        Object shown = offers.getAdapter().getItem(0);
        ((RecyclerView) page.findViewById(R.id.typeRecyclerView)).getChildAt(tab).performClick();
        Backend.await(() -> offers.getAdapter().getItem(0) != shown);
    }

    @Test
    public void eachDayTabBooksItsOwnDayAndAPastMealIsRefused() throws Exception {
        // from 15:00 the screen opens on dinner
        localTime(19, 0);
        Backend.loginToMain("13807000006", "abc123");
        ColectActivity menu = placeMenu();
        Backend.await(() -> ((ListView) page(menu).findViewById(R.id.lv_lvlv)).getAdapter() != null);
        View page = page(menu);
        assertEquals("晚餐", ((TextView) menu.findViewById(R.id.tv_today)).getText().toString());
        for (int tab = 1; tab <= 2; tab++) {
            tapDay(page, tab);
            page.findViewById(R.id.btn_dc).performClick();
            // Copy of the loop variable, because the lambda can only capture an effectively final
            // value.
            int booked = tab;
            Backend.await(() -> reserved().size() == booked);
        }
        assertEquals(Arrays.asList(day(1) + " 晚餐", day(2) + " 晚餐"), reserved());

        // today's dinner, still on screen after midnight: the server refuses the day it names
        tapDay(page, 0);
        // Taken before the clock moves, because after hoursLater day(0) names the next day.
        String today = day(0);
        hoursLater(6);
        page.findViewById(R.id.btn_dc).performClick();
        awaitToast(today + "的晚餐已过预订时间");
        assertEquals(2, reserved().size());
    }

    /** Waits until the list holds that many rows. */
    private static void awaitRows(RecyclerView list, int count) throws Exception {
        // The adapter is null until the screen's data has loaded, so it is checked before the
        // count.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** A row of the list, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a scroll; the wait lasts until the layout manager has
        // bound that row.
        Backend.await(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The reserve screen as a place's home opens it (ColectActivityf: place id, day, tag). */
    private static ColectDcActivity reserveScreen(String theDay) {
        // Extras as the reserve screen reads them: place id as a string, the day, and the place
        // tag.
        return Robolectric.buildActivity(ColectDcActivity.class, new Intent().putExtra("placeid", "" + PLACE)
                .putExtra("todayrq", theDay).putExtra("tag", "阳光食堂")).setup().get();
    }

    @Test
    public void reserveTwoMealsOfADay() throws Exception {
        localTime(6, 0);
        Backend.loginToMain("13807000004", "abc123");
        // Opened before anything is booked, so it keeps offering breakfast after the other screen
        // books it.
        ColectDcActivity stale = reserveScreen(day(1));
        ColectDcActivity dc = reserveScreen(day(1));
        RecyclerView meals = (RecyclerView) dc.findViewById(R.id.colRv);
        awaitRows(meals, 3);
        assertTrue(Backend.texts(row(meals, 0)).startsWith("早餐\n豆浆油条"));
        assertEquals("晚餐\n鱼香肉丝\n", Backend.texts(row(meals, 2)));
        // nothing chosen: the app's own message, nothing reserved
        dc.findViewById(R.id.tv_dc).performClick();
        // Read right after the click without waiting, so the message must come up during the click
        // itself.
        assertEquals("你还没有选择餐段", ShadowToast.getTextOfLatestToast());
        assertTrue(reserved().isEmpty());

        row(meals, 0).findViewById(R.id.rl_detail).performClick();
        row(meals, 2).findViewById(R.id.rl_detail).performClick();
        dc.findViewById(R.id.tv_dc).performClick();
        // The intent the reserve screen started, which also drives the success screen built next.
        Intent result = Backend.opened(dc);
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Arrays.asList(day(1) + " 早餐", day(1) + " 晚餐"), reserved());
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, result).setup().get();
        assertTrue(Backend.texts(success.getWindow().getDecorView()).contains("早餐、晚餐"));

        // the day now offers only lunch, and a screen opened before is refused the same meal
        RecyclerView left = (RecyclerView) reserveScreen(day(1)).findViewById(R.id.colRv);
        awaitRows(left, 1);
        assertTrue(Backend.texts(row(left, 0)).startsWith("午餐"));
        RecyclerView staleMeals = (RecyclerView) stale.findViewById(R.id.colRv);
        awaitRows(staleMeals, 3);
        row(staleMeals, 0).findViewById(R.id.rl_detail).performClick();
        stale.findViewById(R.id.tv_dc).performClick();
        // The stale screen still sends breakfast; the server's refusal names the day and the meal.
        awaitToast("您已预订" + day(1) + "的早餐");
        assertEquals(2, reserved().size());
    }

    @Test
    public void cancelTheReservedDays() throws Exception {
        localTime(6, 0);
        Backend.loginToMain("13807000005", "abc123");
        for (String theDay : new String[] {day(1), day(2)}) {
            ColectDcActivity dc = reserveScreen(theDay);
            RecyclerView meals = (RecyclerView) dc.findViewById(R.id.colRv);
            awaitRows(meals, 3);
            // Row 1 is lunch, so each day gets a lunch booking.
            row(meals, 1).findViewById(R.id.rl_detail).performClick();
            dc.findViewById(R.id.tv_dc).performClick();
            assertNotNull(Backend.opened(dc));
        }
        assertEquals(Arrays.asList(day(1) + " 午餐", day(2) + " 午餐"), reserved());

        ColectQxdcActivity qx = Robolectric.buildActivity(ColectQxdcActivity.class,
                new Intent().putExtra("placeid", "" + PLACE)).setup().get();
        ExpandableListView list = (ExpandableListView) qx.findViewById(R.id.colRv);
        Backend.await(() -> list.getExpandableListAdapter() != null);
        // One group per reserved day.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(Backend.texts(list).contains(day(1)));
        assertTrue(Backend.texts(list).contains(day(2)));

        qx.findViewById(R.id.tv_dc).performClick();
        Intent toConfirm = Backend.opened(qx);
        // The confirm screen is built from the intent the cancel screen started, so it lists what
        // was chosen there.
        ColectQxdcActivityQd confirm = Robolectric.buildActivity(ColectQxdcActivityQd.class, toConfirm).setup().get();
        ListView rows = (ListView) confirm.findViewById(R.id.lv_qxdc_qd);
        Backend.await(() -> rows.getChildCount() == 2);
        assertEquals(day(1) + "\n午餐\n" + day(2) + "\n午餐\n", Backend.texts(rows));

        confirm.findViewById(R.id.rl_dc).performClick();
        Intent done = Backend.opened(confirm);
        assertEquals(QxdcSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(reserved().isEmpty());
        QxdcSuccessActivity shown = Robolectric.buildActivity(QxdcSuccessActivity.class, done).setup().get();
        assertTrue(Backend.texts(shown.getWindow().getDecorView()).contains("取消订餐成功"));

        // nothing left to cancel: the server refuses and the app shows why
        ColectQxdcActivityQd empty = Robolectric.buildActivity(ColectQxdcActivityQd.class, toConfirm).setup().get();
        empty.findViewById(R.id.rl_dc).performClick();
        awaitToast("没有可以取消的订餐");
    }
}

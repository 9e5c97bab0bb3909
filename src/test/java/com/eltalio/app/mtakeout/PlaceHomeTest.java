/*
 * Checks the place screen ColectActivityf and the place-mode home fragment under Robolectric
 * against a stub backend that is started before each test. Each test logs in with its own phone
 * number and builds the place screen from a place bean put in a bundle. It then waits for the
 * offer list to show a known dish and taps meal types, likes and the day dialog. What the screen
 * shows is compared with the menu entries and vote counts in the server's store. The day helpers
 * work from the device calendar, so the expected days and labels follow today's date.
 */
package com.eltalio.app.mtakeout;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.news1.activity.ColectActivityf;
import com.eltalio.app.mtakeout.news1.activity.ColectDcActivity;
import com.eltalio.app.mtakeout.news1.activity.VoiteActivity;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.fragment.HomeFrament1;
import com.eltalio.app.mtakeout.news1.fragment.HomeFrament2;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.fragment.OrderNewFragment;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place's home: its info, open days, meal catalogs of a day and their offers, likes. */
@RunWith(RobolectricTestRunner.class)
public class PlaceHomeTest {
    /**
     * Each test gets a fresh instance from start().
     */
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.start();
    }

    /**
     * The place screen as the home tab's company canteen row opens it (HomeFramentzs): the place
     * in a bundle, and the member's canteen kept as placeId.
     */
    private static ColectActivityf placeHome(int placeId, String tag) {
        HomeBean1.CustomerPlaceListBean place = new HomeBean1.CustomerPlaceListBean();
        place.setId(placeId);
        place.setTag(tag);
        // The thumbnail and picture names are built from the place id.
        place.setThumbnail("place_" + placeId + "_s");
        place.setPicture("place_" + placeId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerPlaceListBean", place);
        // Always 101 whatever place is opened, so the member's canteen is 101; the vote test
        // relies on this.
        PreferenceUtils.putString("placeId", "101");
        return Robolectric.buildActivity(ColectActivityf.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        // Formats today plus the offset as yyyy-MM-dd, the form the server's menu dates use.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Days from today to next week's Monday. */
    private static int nextMonday() {
        // Calendar counts Sunday = 1 to Saturday = 7; (d + 5) % 7 + 1 turns that into Monday = 1
        // to Sunday = 7, e.g. Wednesday 4 becomes 3 and Sunday 1 becomes 7.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // On Wednesday this gives 5; on a Monday it gives 7, a full week ahead, and never 0.
        return 8 - weekday;
    }

    private static ListView offers(ColectActivityf a) {
        return (ListView) a.findViewById(R.id.lv_lvlv);
    }

    /** The row of the offer list that shows that dish. */
    private static View row(ColectActivityf a, String dish) {
        ListView lv = offers(a);
        // Only laid-out rows are searched; the error message carries the list's full text.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (Backend.texts(lv.getChildAt(i)).contains(dish)) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError(dish + " not shown in\n" + Backend.texts(lv));
    }

    /** The dishes that the offer list shows, in order. */
    private static List<String> dishes(ColectActivityf a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < offers(a).getChildCount(); i++) {
            names.add(((TextView) offers(a).getChildAt(i).findViewById(R.id.tv_tn)).getText().toString());
        }
        return names;
    }

    /** The dishes of a meal at place 101 on a day, as the server's menu has them. */
    private List<String> menu(String meal, int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        List<String> names = new ArrayList<>();
        for (Store.Category cat : server.store.categories(101, meal)) {
            // Uses the same Monday-first weekday number as nextMonday, and lists the dishes of
            // every category of the meal in the server's order.
            for (Store.MenuEntry m : server.store.menuOf(cat.id, day(fromToday), (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)) {
                names.add(server.store.offer(m.offer).name);
            }
        }
        return names;
    }

    /** The meal types shown in the selected type's red. */
    private static String highlighted(ColectActivityf a) {
        RecyclerView types = (RecyclerView) a.findViewById(R.id.typeRecyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView type = (TextView) types.getChildAt(i).findViewById(R.id.type);
            // A type counts as selected only when its text color is exactly #c70000; each selected
            // name ends with a newline.
            if (type.getCurrentTextColor() == Color.parseColor("#c70000")) {
                names.append(type.getText()).append('\n');
            }
        }
        return names.toString();
    }

    private static String likes(ColectActivityf a, String dish) {
        return ((TextView) row(a, dish).findViewById(R.id.tv_assistnum)).getText().toString();
    }

    private static void tapType(ColectActivityf a, int position) throws Exception {
        RecyclerView types = (RecyclerView) a.findViewById(R.id.typeRecyclerView);
        // Waits until the type at that position has been laid out before tapping it.
        Backend.await(() -> types.getChildCount() > position);
        types.getChildAt(position).performClick();
    }

    private static void awaitShown(ColectActivityf a, String dish) throws Exception {
        Backend.await(() -> Backend.texts(offers(a)).contains(dish));
    }

    private int votes(int menuEntry) {
        return server.store.menuEntry(menuEntry).votes;
    }

    /** Picks a day in the day dialog that ll_date opens. */
    private static void pickDay(ColectActivityf a, int position) throws Exception {
        a.findViewById(R.id.ll_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView days = (ListView) dialog.findViewById(R.id.lv_date);
        ListAdapter adapter = days.getAdapter();
        // The position is also passed as the item id; picking a day must close the dialog.
        days.performItemClick(adapter.getView(position, null, days), position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsThePlaceItsMealsAndTheOffersOfTheChosenMeal() throws Exception {
        Backend.loginToMain("13804000001", "abc123");
        ColectActivityf home = placeHome(101, "阳光食堂");
        awaitShown(home, "豆浆油条");
        assertEquals("阳光食堂", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView types = (RecyclerView) home.findViewById(R.id.typeRecyclerView);
        assertEquals("早餐\n午餐\n晚餐\n", Backend.texts(types));
        // The like count shows the entry's stored votes followed by 人.
        assertEquals(votes(5007) + "人", likes(home, "豆浆油条"));

        // lunch's two categories (荤菜, 素菜) both listed
        tapType(home, 1);
        awaitShown(home, "糖醋排骨");
        assertTrue(Backend.texts(offers(home)).contains("麻婆豆腐"));
        assertFalse(Backend.texts(offers(home)).contains("豆浆油条"));

        tapType(home, 2);
        awaitShown(home, "鱼香肉丝");
        assertEquals(votes(5011) + "人", likes(home, "鱼香肉丝"));
        assertFalse(Backend.texts(offers(home)).contains("豆浆油条"));
        assertFalse(Backend.texts(offers(home)).contains("糖醋排骨"));
    }

    @Test
    public void aLikeCountsOnTheServerAndOnScreenOncePerUser() throws Exception {
        Backend.loginToMain("13804000002", "abc123");
        ColectActivityf home = placeHome(101, "阳光食堂");
        awaitShown(home, "豆浆油条");
        int breakfast = votes(5007);
        row(home, "豆浆油条").findViewById(R.id.ll_like).performClick();
        // One like raises the count by one, both on screen and in the store.
        Backend.await(() -> likes(home, "豆浆油条").equals((breakfast + 1) + "人"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(breakfast + 1, votes(5007));

        // dinner highlighted, next Saturday picked: that day's first meal, highlighted, under the day's label
        tapType(home, 2);
        awaitShown(home, "鱼香肉丝");
        // Dialog position equals days from today, so next Saturday is next Monday plus five.
        int saturday = nextMonday() + 5;
        pickDay(home, saturday);
        awaitShown(home, "白粥咸菜");
        assertEquals(menu("早餐", saturday), dishes(home));
        // After a day is picked, the highlight moves back to breakfast.
        Backend.await(() -> highlighted(home).equals("早餐\n"));
        Date picked = new SimpleDateFormat("yyyy-MM-dd").parse(day(saturday));
        // The label is 下 plus the weekday, then the date as MM月dd日 in brackets.
        assertEquals("下" + DateUtils.dateToWeek(picked) + "(" + new SimpleDateFormat("MM月dd日").format(picked) + ")",
                ((TextView) home.findViewById(R.id.tv_date)).getText().toString());
        // dinner of that day: the like reloads that meal of that day, its label stays
        tapType(home, 2);
        awaitShown(home, "鱼香肉丝");
        TextView date = (TextView) home.findViewById(R.id.tv_date);
        String label = date.getText().toString();
        int dinner = votes(5011);
        row(home, "鱼香肉丝").findViewById(R.id.ll_like).performClick();
        Backend.await(() -> votes(5011) == dinner + 1 && likes(home, "鱼香肉丝").equals((dinner + 1) + "人"));
        assertFalse(Backend.texts(offers(home)).contains("白粥咸菜"));
        assertEquals(label, date.getText().toString());

        // the same user again: the server refuses, the count stays
        row(home, "鱼香肉丝").findViewById(R.id.ll_like).performClick();
        Backend.await(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(dinner + 1, votes(5011));
    }

    @Test
    public void theDayPickerChangesTheDayAndReloads() throws Exception {
        Backend.loginToMain("13804000003", "abc123");
        ColectActivityf home = placeHome(101, "阳光食堂");
        awaitShown(home, "豆浆油条");
        int monday = nextMonday();

        home.findViewById(R.id.ll_date).performClick();
        ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_date);
        // The dialog lists today through next Sunday, monday + 7 rows; on a Wednesday that is 5 +
        // 7 = 12.
        assertEquals(monday + 7, days.getAdapter().getCount());
        String label = new SimpleDateFormat("MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd").parse(day(monday)));
        assertTrue(((TextView) days.getAdapter().getView(0, null, days)).getText().toString()
                .startsWith("本" + DateUtils.dateToWeek(new Date())));
        assertEquals("下周一(" + label + ")",
                ((TextView) days.getAdapter().getView(monday, null, days)).getText().toString());
        // Dismissed here because pickDay opens the dialog again.
        ShadowDialog.getLatestDialog().dismiss();

        // next Saturday: the weekend breakfast is on as well
        pickDay(home, monday + 5);
        awaitShown(home, "白粥咸菜");
        assertTrue(Backend.texts(offers(home)).contains("豆浆油条"));
        // next Monday: no weekend breakfast
        pickDay(home, monday);
        Backend.await(() -> !Backend.texts(offers(home)).contains("白粥咸菜"));
        assertTrue(Backend.texts(offers(home)).contains("豆浆油条"));

        // ordering goes on for the chosen day
        home.findViewById(R.id.tv_dc).performClick();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(ColectDcActivity.class.getName(), order.getComponent().getClassName());
        // The ordering screen gets the chosen day and the place id.
        assertEquals(day(monday), order.getStringExtra("todayrq"));
        assertEquals("101", order.getStringExtra("placeid"));
    }

    @Test
    public void aDayWithMealsAfterADayWithoutShowsItsOffers() throws Exception {
        Backend.loginToMain("13804000007", "abc123");
        // Limits entry 5017 to tomorrow only, and the finally block puts its dates back even if an
        // assertion fails.
        Store.MenuEntry lunch = server.store.menuEntry(5017);
        List<String> dates = lunch.dates;
        lunch.dates = Collections.singletonList(day(1));
        try {
            // place 201 has no meals today: neither types nor offers are shown
            ColectActivityf home = placeHome(201, "翠湖食堂");
            RecyclerView types = (RecyclerView) home.findViewById(R.id.typeRecyclerView);
            // Waits until the type list has a layout manager before a day is picked.
            Backend.await(() -> types.getLayoutManager() != null);
            pickDay(home, 1);
            awaitShown(home, "糖醋排骨");
        } finally {
            lunch.dates = dates;
        }
    }

    @Test
    public void voteIsForTheMembersCanteenOnly() throws Exception {
        Backend.loginToMain("13804000004", "abc123");
        ColectActivityf other = placeHome(102, "花园小馆");
        // Place 102 is not the stored placeId 101, so voting is refused with a toast and nothing
        // is started.
        other.findViewById(R.id.ll_tp).performClick();
        assertEquals("你不是该食堂成员，无法进行下周投票", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(other).getNextStartedActivity());

        ColectActivityf own = placeHome(101, "阳光食堂");
        own.findViewById(R.id.ll_tp).performClick();
        assertEquals(VoiteActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownPlaceShowsTheServersRefusal() throws Exception {
        Backend.loginToMain("13804000005", "abc123");
        ColectActivityf home = placeHome(999, "无此餐厅");
        Backend.await(() -> "餐厅不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The offer list never gets an adapter when the server refuses the place.
        assertEquals(null, offers(home).getAdapter());
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    @Test
    public void thePlaceModeHomeShowsThePlaceAndItsDays() throws Exception {
        MainActivity main = Backend.loginToMain("13804000006", "abc123");
        Backend.homeShown(main);
        // the member's canteen, as the home page keeps it
        PreferenceUtils.putString("placeId", "101");
        // the home tab as HomeFrament2's own switch back puts it there
        HomeFrament1 home = new HomeFrament1(main);
        // The fragment is committed into the container, and addFragment is then given it along
        // with an OrderNewFragment.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, home).commit();
        main.addFragment(home, new OrderNewFragment());
        Backend.await(() -> home.getView() != null);
        // iv_change swaps in HomeFrament2; the wait needs it shown, with a view, and with a known
        // dish in its list.
        home.getView().findViewById(R.id.iv_change).performClick();
        Backend.await(() -> shown(main) instanceof HomeFrament2 && shown(main).getView() != null
                && Backend.texts(shown(main).getView().findViewById(R.id.lv_lvlv)).contains("豆浆油条"));
        View place = shown(main).getView();
        assertEquals("阳光食堂", ((TextView) place.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("阳光花园小区3号楼一层", ((TextView) place.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("早餐\n午餐\n晚餐\n", Backend.texts(place.findViewById(R.id.typeRecyclerView)));

        // next Saturday in the day dialog: the weekend breakfast is on as well
        place.findViewById(R.id.ll_date).performClick();
        ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_date);
        // Waits until the dialog's list has rows before picking one.
        Backend.await(() -> days.getAdapter().getCount() > 0);
        int saturday = nextMonday() + 5;
        days.performItemClick(days.getAdapter().getView(saturday, null, days), saturday, saturday);
        Backend.await(() -> Backend.texts(place.findViewById(R.id.lv_lvlv)).contains("白粥咸菜"));
        assertTrue(Backend.texts(place.findViewById(R.id.lv_lvlv)).contains("豆浆油条"));

        // Back returns the container to HomeFrament1.
        place.findViewById(R.id.iv_back).performClick();
        Backend.await(() -> shown(main) instanceof HomeFrament1);
    }
}

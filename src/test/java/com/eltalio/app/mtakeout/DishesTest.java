/*
 * Checks the dish pages under Robolectric against the stub backend, each test starting from a full
 * login through Backend.loginToMain. DishesActivity is opened with a place stored in preferences
 * and that place's type names; the test switches types, opens a dish's detail and checks an
 * unreachable server. RepastDetailActivity is reached through RepastPlaceActivity's day-0 page,
 * where the test fills and empties the cart held in the local jcshoppingcart table. Expected
 * names, descriptions and comments come from the stub's Store, and the test waits for network
 * answers by idling the main looper.
 */
package com.eltalio.app.mtakeout;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.Home;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.DishesActivity;
import com.eltalio.app.mtakeout.ui.activity.home.DishesDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastPlaceActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dish pages: a place's dishes by type, a dish's detail, and a menu dish's detail page
 * with its comments and the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class DishesTest {
    /**
     * Every test logs in with this password for its own phone number, so no test reuses another's
     * account.
     */
    private static final String PWD = "abc123";
    /** 阳光食堂: 自选餐, 热销 and 面点 in its ordering catalog. */
    private static final int PLACE = 101;
    /** 花园小馆: 热销 and 小炒. */
    private static final int PLACE2 = 102;

    /**
     * Kept as a field so that each opened page has a context to build its intents from.
     */
    private MainActivity main;

    /**
     * Logs in from the start, keeps the place as the home page does for the user's canteen, and
     * opens its dishes with the ordering catalog's type names, as getProdCategory gives them.
     */
    private DishesActivity openDishes(String phone, int placeId, String... types) throws Exception {
        // Registers the number and walks from WelcomeActivity to MainActivity, so every page
        // opened below sees a logged-in user.
        main = Backend.loginToMain(phone, PWD);
        Store.Place p = Backend.server.store.place(placeId);
        PreferenceUtils.putString("PLACENAME", p.tag);
        PreferenceUtils.putString("PLACELOGO", p.picture);
        PreferenceUtils.putString("PLACEADDRESS", p.address);
        // These four preferences stand in for what the home page stores when the user's canteen is
        // chosen.
        PreferenceUtils.putString("placeId", String.valueOf(p.id));
        Intent intent = new Intent(main, DishesActivity.class);
        intent.putExtra("lists", new ArrayList<>(Arrays.asList(types)));
        DishesActivity dishes = Robolectric.buildActivity(DishesActivity.class, intent).setup().get();
        // The first type's dishes come from a request, so the test waits until the list has rows.
        Backend.await(() -> names(list(dishes)).size() > 0);
        return dishes;
    }

    /** Taps a view bound with @OnClick; ButterKnife takes the next tap only once the looper ran. */
    private static void tap(android.app.Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // A condition that is true at once makes await idle the main looper exactly once, which is
        // what lets the next tap through.
        Backend.await(() -> true);
    }

    private static ListView list(DishesActivity dishes) {
        return (ListView) dishes.findViewById(R.id.itemListView);
    }

    /**
     * Reads only the rows laid out on screen (getChildCount), not every item in the adapter.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tvName));
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.type))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no type " + text);
    }

    /** Today's dishes of a type of the place, as the server's menu has them. */
    private static List<String> menu(int placeId, String type) {
        List<String> names = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // Calendar counts Sunday as 1 through Saturday as 7; (d + 5) % 7 + 1 turns that into
        // Monday 1 through Sunday 7, e.g. Monday 2 gives 7 % 7 + 1 = 1 and Sunday 1 gives 6 % 7 +
        // 1 = 7.
        int weekday = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // Only the place's "默认" catalog is looked at, and a type's dishes are those on today's
        // menu for its category.
        for (Store.Category cat : Backend.server.store.categories(placeId, "默认")) {
            if (cat.name.equals(type)) {
                for (Store.MenuEntry m : Backend.server.store.menuOf(cat.id, day, weekday)) {
                    names.add(Backend.server.store.offer(m.offer).name);
                }
            }
        }
        return names;
    }

    @Test
    public void dishesByTypeOpenTheDishDetail() throws Exception {
        DishesActivity dishes = openDishes("13806000001", PLACE, "自选餐", "热销", "面点");
        View screen = dishes.getWindow().getDecorView();
        assertEquals("阳光食堂", text(screen, R.id.tv_name));
        assertEquals("今日菜品", text(screen, R.id.tv_title));
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) dishes.findViewById(R.id.iv_back).getParent()));
        assertEquals("自选餐", text(screen, R.id.tv_lvtitle));
        assertEquals(Arrays.asList("红烧肉套餐", "宫保鸡丁套餐"), names(list(dishes)));
        assertEquals(CountPriceFormater.format(1500), text(list(dishes).getChildAt(0), R.id.tvPrice));

        // another type: its dishes replace the list
        RecyclerView types = (RecyclerView) dishes.findViewById(R.id.typeRecyclerView);
        // One type row for each name passed in the extra.
        assertEquals(3, types.getChildCount());
        row(types, "热销").performClick();
        // the list is laid out again, a little taller, while that type's dishes are on their way
        ListView shown = list(dishes);
        shown.layout(shown.getLeft(), shown.getTop(), shown.getRight(), shown.getBottom() + 1);
        Backend.await(() -> names(list(dishes)).contains("番茄炒蛋"));
        assertEquals("热销", text(screen, R.id.tv_lvtitle));
        assertEquals(Arrays.asList("番茄炒蛋", "清炒时蔬"), names(list(dishes)));
        row(types, "面点").performClick();
        Backend.await(() -> names(list(dishes)).contains("鲜肉包子"));
        // The 面点 dishes depend on the day's menu, so they are compared with what the store gives
        // for today instead of a fixed list.
        assertEquals(menu(PLACE, "面点"), names(list(dishes)));

        // a dish opens its detail page
        ListView lv = list(dishes);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The start is asserted without waiting, so the item click opens the detail page directly.
        Intent toDetail = shadowOf(dishes).getNextStartedActivity();
        assertEquals(DishesDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        DishesDetailActivity detail = Robolectric.buildActivity(DishesDetailActivity.class, toDetail).setup().get();
        View d = detail.getWindow().getDecorView();
        assertEquals("鲜肉包子", text(d, R.id.tv_name));
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) detail.findViewById(R.id.iv_back).getParent()));
        assertEquals(Backend.server.store.offer(1005).description, text(d, R.id.tv_des));
        // tap lets the looper run after the click; the back plate finishes the page.
        tap(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anotherPlaceListsItsOwnDishes() throws Exception {
        DishesActivity dishes = openDishes("13806000002", PLACE2, "热销", "小炒");
        assertEquals("花园小馆", text(dishes.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(Arrays.asList("回锅肉"), names(list(dishes)));
        RecyclerView types = (RecyclerView) dishes.findViewById(R.id.typeRecyclerView);
        // a type not had before, asked for while the server cannot be reached, says so
        String customer = ServerApi.CUSTOMERURL;
        // A port that was bound and closed again, so the connection is refused quickly.
        ServerApi.CUSTOMERURL = Backend.unreachable() + "/openapi/mobile/customer/";
        try {
            row(types, "小炒").performClick();
            Backend.await(() -> "联网失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ServerApi.CUSTOMERURL = customer;
        }
        // Tapping the same type again loads its dishes, which shows that the failed request did
        // not mark the type as loaded.
        row(types, "小炒").performClick();
        Backend.await(() -> names(list(dishes)).contains("扬州炒饭"));
        assertEquals(Arrays.asList("扬州炒饭", "番茄炒蛋"), names(list(dishes)));
    }

    @Test
    public void recommendedDishOpensItsDetail() throws Exception {
        main = Backend.loginToMain("13806000003", PWD);
        // a recommended dish as DishesFragment hands it on (the home data's product offer)
        Store.Offer o = Backend.server.store.offer(1003);
        // The bean is built from JSON carrying only the name, description and spec picture, the
        // fields that the detail page shows here.
        Home.ProductOfferBean bean = new Gson().fromJson("{\"name\":\"" + o.name + "\",\"description\":\""
                + o.description + "\",\"productSpec\":{\"picture\":\"" + o.spec.picture + "\"}}", Home.ProductOfferBean.class);
        Intent intent = new Intent(main, DishesDetailActivity.class);
        intent.putExtra("productOfferBean", bean);
        // The "type" extra tells the page to read its dish from the productOfferBean extra.
        intent.putExtra("type", "productOfferBean");
        DishesDetailActivity detail = Robolectric.buildActivity(DishesDetailActivity.class, intent).setup().get();
        View d = detail.getWindow().getDecorView();
        assertEquals("商品详情", text(d, R.id.tv_title));
        assertEquals("番茄炒蛋", text(d, R.id.tv_name));
        assertEquals(o.description, text(d, R.id.tv_des));
    }

    /**
     * Opens a place's menu (RepastPlaceActivity, with the extras of the place list) and the detail
     * page of one of its dishes as the menu's row hands it on.
     */
    private RepastDetailActivity openDetail(String phone, String dish) throws Exception {
        main = Backend.loginToMain(phone, PWD);
        Store.Place p = Backend.server.store.place(PLACE2);
        Intent intent = new Intent(main, RepastPlaceActivity.class);
        intent.putExtra("personPicture", p.picture);
        intent.putExtra("personThum", p.thumbnail);
        intent.putExtra("tag", p.tag);
        intent.putExtra("personAdress", p.address);
        intent.putExtra("id", p.id);
        RepastPlaceActivity place = Robolectric.buildActivity(RepastPlaceActivity.class, intent).setup().get();
        // today's page: the pager hands each day page its position as the argument "id"
        Backend.await(() -> today(place) != null && today(place).findViewById(R.id.itemListView) != null);
        ListView today = (ListView) today(place).findViewById(R.id.itemListView);
        Backend.await(() -> today.getChildCount() > 0);
        RecyclerView types = (RecyclerView) today(place).findViewById(R.id.typeRecyclerView);
        GoodsItem item = null;
        // Types are tried in order until one of them lists the wanted dish; item stays null until
        // then.
        for (int t = 0; item == null && t < types.getChildCount(); t++) {
            String type = text(types.getChildAt(t), R.id.type);
            View typeRow = types.getChildAt(t);
            // An array, because the lambda below must change the time of the last tap; starting at
            // 0 makes the first pass tap at once.
            long[] clicked = {0};
            // the type's dishes have come once the list's rows are of that type; a page load that
            // answers late can put the first type's rows back, so the tap is repeated after a while
            Backend.await(() -> {
                // A list counts as loaded for the type when its first item's type name ends with
                // that type.
                if (today.getAdapter() != null && today.getAdapter().getCount() > 0
                        && ((GoodsItem) today.getAdapter().getItem(0)).typeName.endsWith(type)) {
                    return true;
                }
                // The tap is repeated at most every 2000 ms, since a late page load can bring the
                // first type's rows back.
                if (System.currentTimeMillis() - clicked[0] > 2000) {
                    typeRow.performClick();
                    clicked[0] = System.currentTimeMillis();
                }
                return false;
            });
            // The whole adapter is searched, not just the rows on screen.
            for (int i = 0; i < today.getAdapter().getCount(); i++) {
                GoodsItem g = (GoodsItem) today.getAdapter().getItem(i);
                if (dish.equals(g.name)) {
                    item = g;
                }
            }
        }
        place.toDetail(item);
        Intent toDetail = shadowOf(place).getNextStartedActivity();
        RepastDetailActivity detail = Robolectric.buildActivity(RepastDetailActivity.class, toDetail).setup().get();
        // The comments list gets its adapter only once their request is answered.
        Backend.await(() -> ((ListView) detail.findViewById(R.id.list)).getAdapter() != null);
        return detail;
    }

    private static View today(RepastPlaceActivity place) {
        for (Fragment f : place.getSupportFragmentManager().getFragments()) {
            // The pager gives each day page its position as the string argument "id", so "0" is
            // today.
            if (f != null && "0".equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        return null;
    }

    private List<SimpleProdCustom> cart(RepastDetailActivity detail) {
        // The cart is read straight from the local table, independent of what the screen shows.
        return DBUtil.getInstance(detail).getjcshoppingcartDao().loadAll();
    }

    private static List<String> comments(RepastDetailActivity detail) {
        ListView list = (ListView) detail.findViewById(R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, so every comment is read, the rows
            // out of sight included.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(text(row, R.id.tv_name) + ":" + text(row, R.id.tv_content));
        }
        return texts;
    }

    @Test
    public void dishDetailShowsCommentsAndFillsTheCart() throws Exception {
        RepastDetailActivity detail = openDetail("13806000004", "番茄炒蛋");
        View screen = detail.getWindow().getDecorView();
        assertEquals("番茄炒蛋", text(screen, R.id.tv_name));
        assertEquals(CountPriceFormater.format(800), text(screen, R.id.tv_price));
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) detail.findViewById(R.id.iv_back).getParent()));
        // the comments on the dish's spec, as the server stores them
        List<String> expected = new ArrayList<>();
        for (Store.Comment c : Backend.server.store.comments(2003)) {
            expected.add(c.customerName + ":" + c.comment);
        }
        // Guards against the comparison below passing on two empty lists.
        assertTrue(expected.size() > 0);
        assertEquals(expected, comments(detail));
        assertEquals("0", text(screen, R.id.tv_num));

        tap(detail, R.id.iv_add);
        tap(detail, R.id.iv_add);
        assertEquals("2", text(screen, R.id.tv_num));
        assertEquals("2", text(screen, R.id.tvCount));
        // Two dishes at 800 each give 1600.
        assertEquals(CountPriceFormater.format(1600), text(screen, R.id.tvCost));
        assertEquals(1, cart(detail).size());
        // Repeated adds raise the count on one row instead of adding rows.
        assertEquals(2, (int) cart(detail).get(0).getCount());
        tap(detail, R.id.iv_minus);
        assertEquals("1", text(screen, R.id.tv_num));
        assertEquals(1, (int) cart(detail).get(0).getCount());

        // on to the order screen, with the place handed on
        tap(detail, R.id.tvSubmit);
        Intent toOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(RepastOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        // The place's id and tag go on to the order screen as extras.
        assertEquals(PLACE2, toOrder.getIntExtra("id", 0));
        assertEquals("花园小馆", toOrder.getStringExtra("tag"));
    }

    @Test
    public void cartSheetChangesRowsAndAnEmptyCartIsRefused() throws Exception {
        RepastDetailActivity detail = openDetail("13806000005", "回锅肉");
        View screen = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList(), comments(detail));

        // an empty cart: the minus does nothing, the sheet stays shut and submit is refused
        tap(detail, R.id.iv_minus);
        assertEquals("0", text(screen, R.id.tv_num));
        // The count badge stays hidden while the cart is empty.
        assertEquals(View.GONE, screen.findViewById(R.id.tvCount).getVisibility());
        tap(detail, R.id.tvSubmit);
        assertEquals("购物车为空请添加商品", ShadowToast.getTextOfLatestToast());
        // A null next start means that no screen was opened.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        tap(detail, R.id.iv_add);
        tap(detail, R.id.bottom);
        RecyclerView sheet = (RecyclerView) detail.findViewById(R.id.selectRecyclerView);
        // The sheet is filled after the tap on the bottom bar, so the test waits for its one row.
        Backend.await(() -> sheet.getChildCount() == 1);
        assertEquals("回锅肉", text(sheet.getChildAt(0), R.id.tvName));
        sheet.getChildAt(0).findViewById(R.id.tvAdd).performClick();
        Backend.await(() -> true);
        assertEquals("2", text(screen, R.id.tv_num));
        // Two at 1400 each give 2800; the count and the cost follow the sheet's plus just as they
        // follow the page's own.
        assertEquals(CountPriceFormater.format(2800), text(screen, R.id.tvCost));
        assertEquals(2, (int) cart(detail).get(0).getCount());
        // the sheet's minus takes them off; the last one leaves the cart table
        ((RecyclerView) detail.findViewById(R.id.selectRecyclerView)).getChildAt(0).findViewById(R.id.tvMinus).performClick();
        Backend.await(() -> true);
        ((RecyclerView) detail.findViewById(R.id.selectRecyclerView)).getChildAt(0).findViewById(R.id.tvMinus).performClick();
        Backend.await(() -> true);
        assertEquals("0", text(screen, R.id.tv_num));
        // At zero the row is removed from the table rather than kept with a count of 0.
        assertTrue(cart(detail).isEmpty());
    }
}

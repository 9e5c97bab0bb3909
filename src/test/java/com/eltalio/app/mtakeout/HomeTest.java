package com.eltalio.app.mtakeout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.eltalio.app.mtakeout.news1.activity.ColectActivity;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.CarouselfigureActivity;
import com.eltalio.app.mtakeout.ui.activity.me.QRCodeActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's home tab: places near the user, the card pager, the shop's goods, and taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static int nextPhone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private LocationManager locationManager;
    private Location here;

    /**
     * The device's last known position, which the app reads when it starts (the login grants the
     * permission to read it): at the canteen of community 1 (阳光食堂), where users register.
     */
    @Before
    public void position() {
        PreferenceUtils.clear(null);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(114.3612);
        here.setLatitude(30.5431);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Backend.loginToMain(String.format("13802%06d", ++nextPhone), "secret1");
        // the user's own canteen heads the list once the home data is in
        Backend.await(() -> Backend.texts(list(main)).contains("阳光食堂"));
        return main;
    }

    /** The user of the last login, as the server keeps it. */
    private static BackendServer.User user() {
        for (int id = 1; ; id++) {
            BackendServer.User u = Backend.server.userById(id);
            if (u.loginName.equals(String.format("13802%06d", nextPhone))) {
                return u;
            }
        }
    }

    /** Orders a meal at a place as the place's order screen does (gotoOrdering). */
    private static void orderAt(int placeId, int offer) throws Exception {
        String units = "[{\"id\":\"u0\",\"prodOfferId\":\"" + offer + "\",\"applicableDate\":\"2026-12-14 00:00:00\"}]";
        Request request = new Request.Builder().url(Backend.server.baseUrl() + "/openapi/mobile/customer/gotoOrdering")
                .addHeader("token", PreferenceUtils.getString("TOKEN"))
                .post(new FormBody.Builder().add("gotoOrderList", units).add("deliveryPlaceId", placeId + "")
                        .add("paymentMethodId", "1").add("prodCatProdOfferIdList", "0").add("type", "JC").build())
                .build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    /** A finger drag on the list from one height to another. */
    private static void drag(RecyclerView list, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.lrv_home);
    }

    /** The name of each place row of the home list, in order (the two header rows left out). */
    private static List<String> placeNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(main);
        for (int i = 2; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && row.findViewById(R.id.tv_namedz) != null) {
                names.add(((TextView) row.findViewById(R.id.tv_namedz)).getText().toString());
            }
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of all rows of a list, laid out tall enough to show them. */
    private static String rows(MainActivity main, int listId) {
        View list = main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return Backend.texts(list);
    }

    /**
     * The colour that an image view shows once Glide has put its picture in, as Glide's RGB 565
     * keeps it (native graphics, which draw real pixels).
     */
    private static int shownColour(ImageView view) throws Exception {
        Backend.await(() -> view.getDrawable() != null && view.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        return ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap().getPixel(10, 10) & 0xF8FCF8;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsThePlacesNearTheUserTheCardsAndTheShopGoods() throws Exception {
        MainActivity main = home();
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
        View tab = main.findViewById(R.id.main_fragment_container);
        Backend.await(() -> Backend.texts(tab).contains("红富士苹果"));
        String texts = Backend.texts(tab);
        assertTrue(texts, texts.contains("公司食堂\n阳光食堂\n阳光花园小区3号楼一层\n0m"));
        assertTrue(texts, texts.contains("支付\n订餐\n充值\n明细"));
        assertTrue(texts, texts.contains("阳光便民店\n营业时间：07:00-22:00"));
        // the kinds with goods on sale, and the first kind's goods on sale
        assertEquals("水果\n粮油\n饮品\n", rows(main, R.id.typeRecyclerView));
        String goods = rows(main, R.id.lv_lvlv);
        assertTrue(goods, goods.contains("红富士苹果\n¥19.9 箱") && goods.contains("香蕉\n¥6.5 把"));
        assertFalse(goods, goods.contains("砂糖橘"));
        // the first one's picture is the one the server serves for it
        ImageView picture = (ImageView) ((ViewGroup) main.findViewById(R.id.lv_lvlv)).getChildAt(0).findViewById(R.id.iv_lo);
        assertEquals(BackendServer.pictureColour("goods_5001") & 0xF8FCF8, shownColour(picture));
        // the banner's shown page (the current one, made first): the layout's 160dp high, holding
        // the first slide's served picture
        ViewPager slides = (ViewPager) ((ViewGroup) row(list(main), 0).findViewById(R.id.convenientBanner)).getChildAt(0);
        ImageView slide = (ImageView) slides.getChildAt(0);
        assertEquals(BackendServer.pictureColour("banner_1") & 0xF8FCF8, shownColour(slide));
        assertEquals(Math.round(160 * main.getResources().getDisplayMetrics().density), slide.getHeight());
        // the open restaurants nearest first, then the other communities' canteens; the welfare
        // shop (place 128) and the user's own canteen are not rows of the list
        assertEquals("[花园小馆, 金桥餐厅, 翠湖食堂, 东湖食堂, 滨江食堂]", placeNames(main).toString());
        // another kind shows its own goods
        ViewGroup kinds = (ViewGroup) main.findViewById(R.id.typeRecyclerView);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (Backend.texts(kinds.getChildAt(i)).contains("粮油")) {
                kinds.getChildAt(i).performClick();
            }
        }
        Backend.await(() -> rows(main, R.id.lv_lvlv).contains("东北大米"));
        assertFalse(rows(main, R.id.lv_lvlv).contains("红富士苹果"));

        // brought back after the process was ended in the background: the home shows again
        MainActivity again = Backend.restored(main);
        Backend.await(() -> Backend.texts(again.findViewById(R.id.main_fragment_container)).contains("红富士苹果"));
    }

    /** Another tab picked before the home's answers arrive: they fill the home, shown on return. */
    @Test
    public void leavingTheHomeBeforeItsAnswersKeepsThemForTheReturn() throws Exception {
        home();
        MainActivity main;
        TextView shop;
        // the server answers nothing until the me tab is picked
        synchronized (Backend.server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shop = (TextView) main.findViewById(R.id.tv_name);
            main.findViewById(R.id.rb_me).performClick();
        }
        Backend.await(() -> shop.getText().length() > 0);
        main.findViewById(R.id.rb_home).performClick();
        View tab = main.findViewById(R.id.main_fragment_container);
        Backend.await(() -> Backend.texts(tab).contains("红富士苹果") && placeNames(main).size() == 5);
        assertEquals("阳光便民店", shop.getText().toString());
        assertEquals("[花园小馆, 金桥餐厅, 翠湖食堂, 东湖食堂, 滨江食堂]", placeNames(main).toString());
    }

    /**
     * Without the position permission the app asks for it, and the places are measured from the
     * home's fixed fallback point; once granted, from the device's position.
     */
    @Test
    public void thePositionIsAskedForAndMeasuredFromOnceGranted() throws Exception {
        home();
        // the app started again on a device that has not granted it: no position read or stored
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        PreferenceUtils.putString(PreferenceUtils.LONGITUDE, "");
        PreferenceUtils.putString(PreferenceUtils.LATITUDE, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> placeNames(main).size() == 5);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        TextView nearest = (TextView) row(list(main), 2).findViewById(R.id.tv_distance);
        assertTrue(nearest.getText().toString(), nearest.getText().toString().endsWith("km"));

        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Backend.await(() -> "160m".contentEquals(((TextView) row(list(main), 2).findViewById(R.id.tv_distance)).getText()));
        assertEquals("花园小馆", placeNames(main).get(0));
        assertEquals("114.3612", PreferenceUtils.getString(PreferenceUtils.LONGITUDE));
    }

    @Test
    public void tappingAPlaceOrACardOpensItsScreen() throws Exception {
        MainActivity main = home();
        RecyclerView list = list(main);
        // an open restaurant: the place's own order screen
        row(list, 2).performClick();
        Intent intent = Backend.opened(main);
        assertEquals(PersonplaceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, intent.getIntExtra("id", 0));
        assertEquals("花园小馆", intent.getStringExtra("tag"));
        // a group canteen: its group meals
        row(list, 4).performClick();
        intent = Backend.opened(main);
        assertEquals(ColectActivity.class.getName(), intent.getComponent().getClassName());
        HomeBean1.CustomerPlaceListBean place = (HomeBean1.CustomerPlaceListBean)
                intent.getBundleExtra("bundle").getSerializable("CustomerPlaceListBean");
        assertEquals(201, place.getId());
        // the cards: pay code, and ordering at the user's own canteen
        ViewPager cards = (ViewPager) main.findViewById(R.id.vp_helder_home_lrv);
        ((View) Backend.withText(cards, "支付").getParent()).performClick();
        assertEquals(QRCodeActivity.class.getName(), Backend.opened(main).getComponent().getClassName());
        ((View) Backend.withText(cards, "订餐").getParent()).performClick();
        intent = Backend.opened(main);
        assertEquals(ColectActivity.class.getName(), intent.getComponent().getClassName());
        place = (HomeBean1.CustomerPlaceListBean) intent.getBundleExtra("bundle").getSerializable("CustomerPlaceListBean");
        assertEquals(101, place.getId());
        // a banner slide: its page with the slide's text
        View banner = row(list, 0).findViewById(R.id.convenientBanner);
        ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        intent = Backend.opened(main);
        assertEquals(CarouselfigureActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("description").length() > 0);
    }

    /** Load more asks for the next page; when there is none the list says so and stays as it was. */
    @Test
    public void loadingMorePastTheLastPlaceSaysThereAreNoMore() throws Exception {
        MainActivity main = home();
        RecyclerView list = list(main);
        row(list, list.getAdapter().getItemCount() - 1);
        drag(list, 700, 100);
        Backend.await(() -> Backend.texts(list).contains("更多餐厅接入中，敬请期待"));
        assertEquals(5, placeNames(main).size());
    }

    /**
     * The place the user orders at most has its own row (常用地点) once the list is pulled to
     * refresh; it is no longer a row of the list, and a tap on it opens its order screen.
     */
    @Test
    public void theFavouritePlaceHasItsOwnRowAfterARefresh() throws Exception {
        MainActivity main = home();
        orderAt(102, 1012);
        orderAt(102, 1013);
        orderAt(301, 1006);
        row(list(main), 0);
        drag(list(main), 50, 600);
        Backend.await(() -> placeNames(main).size() == 4);
        assertEquals("[金桥餐厅, 翠湖食堂, 东湖食堂, 滨江食堂]", placeNames(main).toString());
        View favourite = row(list(main), 1).findViewById(R.id.rlv_gsssf);
        assertTrue(Backend.texts(favourite), Backend.texts(favourite).startsWith("花园小馆\n阳光花园小区南门商铺8号\n160m\n"));
        favourite.performClick();
        Intent intent = Backend.opened(main);
        assertEquals(PersonplaceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, intent.getIntExtra("id", 0));
    }

    /**
     * A community with no canteen of its own gets the cards without ordering (no 公司食堂 row); one
     * with no shop is told so by the shop's own message.
     */
    @Test
    public void theHomeFollowsTheUsersCommunity() throws Exception {
        home();
        user().company = "3";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.findViewById(R.id.main_fragment_container);
        Backend.await(() -> Backend.texts(tab).contains("金桥小超市"));
        Backend.await(() -> Backend.texts(tab).contains("支付\n明细\n转账\n充值"));
        assertFalse(Backend.texts(tab).contains("公司食堂"));

        user().company = "4";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab4 = main.findViewById(R.id.main_fragment_container);
        Backend.await(() -> "您所在的小区暂未开通商城".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> Backend.texts(tab4).contains("公司食堂\n滨江食堂"));
    }
}

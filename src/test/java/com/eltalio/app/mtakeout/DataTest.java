/*
 * Runs the shared helpers and the cart tables with no backend involved: price text from amounts in
 * fen, weekday labels from dates, and the generated DAOs over the app's SQLite database. The cart
 * test inserts, queries, updates and deletes rows, then reads them back from the database rather
 * than from objects still in memory.
 */
package com.eltalio.app.mtakeout;

import com.eltalio.app.mtakeout.dao.BundleProdOffer;
import com.eltalio.app.mtakeout.dao.BundleProdOfferDao;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.dao.SimpleProdCustomDao;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shared data rules: fen-to-yuan text, weekday labels, and the cart tables through SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void pricesAndWeekdaysAreShownAsTheScreensCompareThem() throws Exception {
        // Amounts are in fen: format turns 1250 into ￥12.50 with the yuan sign, while format2
        // gives bare two-decimal text, keeping a minus sign and turning 5 into 0.05.
        assertEquals("￥12.50", CountPriceFormater.format(1250));
        assertEquals("0.05", CountPriceFormater.format2(5));
        assertEquals("-12.34", CountPriceFormater.format2(-1234));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // 7 and 13 December 2026 are a Monday and a Sunday, the two ends of one week.
        assertEquals("周一", DateUtils.dateToWeek(day.parse("2026-12-07")));
        assertEquals("周日", DateUtils.dateToWeek(day.parse("2026-12-13")));
    }

    @Test
    public void cartRowsAreFoundByGoodsAndTypeAndSurviveUpdateAndDelete() {
        DBUtil db = DBUtil.getInstance(RuntimeEnvironment.getApplication());
        SimpleProdCustomDao cart = db.getjcshoppingcartDao();
        // The same goods under two types gives two rows that only the type tells apart.
        for (String type : new String[]{"今日菜单", "明日菜单"}) {
            SimpleProdCustom row = new SimpleProdCustom();
            row.setGoodsid(7);
            row.setType(type);
            row.setPrice(1250);
            row.setCount(1);
            row.setType1(type);
            cart.insert(row);
        }
        // Both conditions must hold, so only the 明日菜单 row matches.
        List<SimpleProdCustom> found = cart.queryBuilder().where(SimpleProdCustomDao.Properties.Goodsid.eq(7),
                SimpleProdCustomDao.Properties.Type.eq("明日菜单")).build().list();
        assertEquals(1, found.size());
        // A new object carrying the found id replaces that row on update, with count 3, spec id 9
        // and uuid u1.
        SimpleProdCustom changed = new SimpleProdCustom(found.get(0).getId(), "明日菜单", 7, "饭", 1250, null, 3,
                "明日菜单", "9", "u1");
        cart.update(changed);
        // Deletes the other row by its key, leaving one row in the table.
        cart.deleteByKey(cart.queryBuilder().where(SimpleProdCustomDao.Properties.Type.eq("今日菜单")).build().list().get(0).getId());

        cart.detach(changed); // read the row back from SQLite, not from the session's cache
        // A second getInstance call reaches the same database, which now holds only the updated
        // row.
        List<SimpleProdCustom> all = DBUtil.getInstance(RuntimeEnvironment.getApplication())
                .getjcshoppingcartDao().queryBuilder().build().list();
        assertEquals(1, all.size());
        assertEquals(3, (int) all.get(0).getCount());
        // A different object from changed shows that the row was read back, not taken from the
        // session's cache.
        assertTrue(all.get(0) != changed);
        assertEquals("9", all.get(0).getProdSpecId());
        assertEquals("u1", all.get(0).getUuid());

        BundleProdOffer part = new BundleProdOffer();
        part.setParentUuid("u1");
        part.setParentProdOfferId("7");
        db.getBundleProdOfferDao().insert(part);
        // Insert fills in the generated id.
        assertTrue(part.getId() != null);
        // The parent id was set as the text "7" and is matched here with the number 7.
        assertEquals(1, db.getBundleProdOfferDao().queryBuilder()
                .where(BundleProdOfferDao.Properties.ParentProdOfferId.eq(7)).build().list().size());
        // deleteAll empties the table, so a later query finds nothing.
        db.getBundleProdOfferDao().deleteAll();
        assertEquals(0, db.getBundleProdOfferDao().queryBuilder().build().list().size());
    }
}

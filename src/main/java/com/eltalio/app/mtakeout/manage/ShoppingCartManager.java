/*
 * Static helpers that keep a shopping cart in a local greenDAO database reached through DBUtil.
 * SimpleProdCustom rows hold one product with a count, matched by goods id plus type name; adding
 * increments an existing row or inserts one with count 1, and removing decrements it or deletes it
 * at count 1. BundleProdOffer rows hold the child items of a bundled offer, grouped by parent uuid
 * and by Type1. Each call writes straight to the database with no transaction, so a failure
 * partway leaves earlier writes in place.
 */
package com.eltalio.app.mtakeout.manage;

import android.content.Context;
import android.util.Log;

import com.eltalio.app.mtakeout.dao.BundleProdOffer;
import com.eltalio.app.mtakeout.dao.BundleProdOfferDao;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.dao.SimpleProdCustomDao;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.news1.bean.SonBean;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ShoppingCartManager {

    protected static List<SimpleProdCustom> produstList;

    /**
     * Returns every cart row matching both goods.id and goods.typeName, possibly empty; callers
     * act only on the first match.
     */
    public static List<SimpleProdCustom> selectGoods(GoodsItem goods, Context context) {
        QueryBuilder<SimpleProdCustom> qb = DBUtil.getInstance(context).getjcshoppingcartDao().queryBuilder();
        qb.where(SimpleProdCustomDao.Properties.Goodsid.eq(goods.id),
                SimpleProdCustomDao.Properties.Type.eq(goods.typeName)
        );

        return qb.build().list();
    }


    /**
     * 加入到购物车
     *
     * @param goods
     * @param uuid
     * @param context
     */
    public static void addGoods(GoodsItem goods, String uuid, Context context) {

        List<SimpleProdCustom> produstList = selectGoods(goods, context);
        String prodOfferId = goods.getProdCatProdOfferId() + "";
        // When several rows match, only the first is updated and the rest are left as they are.
        if (produstList.size() > 0) {
            Long id = produstList.get(0).getId();
            int no = produstList.get(0).getCount();

            // A fresh object is filled from goods rather than editing the fetched row, so the
            // update rewrites the row's columns from current goods values, e.g. count 2 becomes 3
            // and name and price are refreshed.
            SimpleProdCustom produstod = new SimpleProdCustom();
            produstod.setId(id);
            produstod.setType(goods.typeName);
            produstod.setGoodsid(goods.id);
            produstod.setName(goods.name);
            // If price is fractional, the int cast truncates toward zero, e.g. 12.9 is stored as
            // 12.
            produstod.setPrice((int) goods.price);
            // The Picture column holds the product offer id as text, not image data.
            produstod.setPicture("" + goods.getProdCatProdOfferId());
            produstod.setCount(no + 1);
            // Type1 takes the uuid argument; removeGood later deletes rows by this value.
            produstod.setType1(uuid);
            produstod.setProdSpecId(goods.productSpecId + "");
            produstod.setUuid(goods.getUuid());

            DBUtil.getInstance(context).getjcshoppingcartDao().update(produstod);
        } else {
            SimpleProdCustom produstod = new SimpleProdCustom();
            produstod.setType(goods.typeName);
            produstod.setGoodsid(goods.id);
            produstod.setName(goods.name);
            produstod.setPrice((int) goods.price);
            produstod.setPicture("" + goods.getProdCatProdOfferId());
            // A new row starts at count 1 with the same field mapping as the update branch.
            produstod.setCount(1);
            produstod.setType1(uuid);
            produstod.setProdSpecId(goods.productSpecId + "");
            produstod.setUuid(goods.getUuid());
            DBUtil.getInstance(context).getjcshoppingcartDao().insert(produstod);
        }
    }

    /**
     * 从购物车移除
     *
     * @param goods
     * @param uuid
     * @param context
     */
    public static void removeGoods(GoodsItem goods, String uuid, Context context) {
        // Same lookup as selectGoods, by goods id and type name.
        QueryBuilder<SimpleProdCustom> qb = DBUtil.getInstance(context).getjcshoppingcartDao().queryBuilder();
        qb.where(SimpleProdCustomDao.Properties.Goodsid.eq(goods.id),
                SimpleProdCustomDao.Properties.Type.eq(goods.typeName)
        );
        List<SimpleProdCustom> produstList = qb.build().list();
        if (produstList.size() > 0) {
            // Count above 1 is decremented, exactly 1 deletes the row, and 0 or less leaves it
            // unchanged, e.g. 3 becomes 2 and 1 removes the row.
            if (produstList.get(0).getCount() > 1) {
                Long id = produstList.get(0).getId();
                int no = produstList.get(0).getCount();

                SimpleProdCustom produstod = new SimpleProdCustom();
                produstod.setId(id);
                produstod.setType(goods.typeName);
                produstod.setGoodsid(goods.id);
                produstod.setName(goods.name);
                produstod.setPrice((int) goods.price);
                produstod.setPicture("" + goods.getProdCatProdOfferId());
                produstod.setCount(no - 1);
                produstod.setType1(uuid);
                produstod.setProdSpecId(goods.productSpecId + "");
                produstod.setUuid(goods.getUuid());
                DBUtil.getInstance(context).getjcshoppingcartDao().update(produstod);
            } else if (produstList.get(0).getCount() == 1) {
                DBUtil.getInstance(context).getjcshoppingcartDao().deleteByKey(produstList.get(0).getId());
            }
        }
    }

    /**
     *购物车加一
     *
     * @param goods
     * @param context
     */
    public static void add(SimpleProdCustom goods, Context context) {
        // Works from a row already read from the cart, whose id must be set for the update to
        // reach that row; every field is copied and only count grows by one.
        Long id = goods.getId();
        int no = goods.getCount();

        SimpleProdCustom produstod = new SimpleProdCustom();
        produstod.setId(id);
        produstod.setType(goods.getType());
        produstod.setGoodsid(goods.getGoodsid());
        produstod.setName(goods.getName());
        produstod.setPrice(goods.getPrice());
        produstod.setPicture(goods.getPicture());
        produstod.setCount(no + 1);
        produstod.setType1(goods.getType1());
        produstod.setProdSpecId(goods.getProdSpecId());
        produstod.setUuid(goods.getUuid());

        DBUtil.getInstance(context).getjcshoppingcartDao().update(produstod);
    }

    /**
     * 购物车减一
     *
     * @param goods
     * @param context
     */
    public static void remove(SimpleProdCustom goods, Context context) {
        // Count 1 deletes the row; any other count, including 0, is decremented, e.g. 0 becomes
        // -1.
        if (goods.getCount() == 1) {
            DBUtil.getInstance(context).getjcshoppingcartDao().deleteByKey(goods.getId());
        } else {
            Long id = goods.getId();
            int no = goods.getCount();

            SimpleProdCustom produstod = new SimpleProdCustom();
            produstod.setId(id);
            produstod.setType(goods.getType());
            produstod.setGoodsid(goods.getGoodsid());
            produstod.setName(goods.getName());
            produstod.setPrice(goods.getPrice());
            produstod.setPicture(goods.getPicture());
            produstod.setCount(no - 1);
            produstod.setType1(goods.getType1());
            produstod.setProdSpecId(goods.getProdSpecId());
            produstod.setUuid(goods.getUuid());

            DBUtil.getInstance(context).getjcshoppingcartDao().update(produstod);
        }
    }

    /**
     * 存储
     *
     * @param context
     * @param list
     * @param uuid
     */
    public static void addProdOffer(Context context, List<SonBean> list, String uuid) {
        // Inserts one row per SonBean in list order without checking existing rows, so calling
        // twice with the same list stores duplicates.
        for (int i = 0; i < list.size(); i++) {
            SonBean sonBean = list.get(i);
            BundleProdOffer bundleProdOffer = new BundleProdOffer();
            // The SonBean id goes into Uuid and the passed uuid (the menu day) into Type1, which
            // deleteProdOffer, removeGood and the order screen match on.
            bundleProdOffer.setUuid(sonBean.getId());
            bundleProdOffer.setType1(uuid);
            bundleProdOffer.setParentProdOfferId(sonBean.getParentOfferId());
            bundleProdOffer.setParentUuid(sonBean.getParentId());
            bundleProdOffer.setProdOfferId(sonBean.getProdOfferId());
            bundleProdOffer.setProdSpecId(sonBean.getProdSpecId());
            // The Data column receives the SonBean's applicable date.
            bundleProdOffer.setData(sonBean.getApplicableDate());

            DBUtil.getInstance(context).getBundleProdOfferDao().insert(bundleProdOffer);
        }
    }

    /**
     * 移除
     *
     * @param context
     * @param prodOfferId
     * @param specPriceId
     */
    public static void deleteProdOffer(Context context, String prodOfferId, String specPriceId) {

        // Matches children by parent offer id and Type1, but only the last match's ParentUuid is
        // used, and remove then deletes every child with that parent uuid regardless of Type1.
        QueryBuilder<BundleProdOffer> qb = DBUtil.getInstance(context).getBundleProdOfferDao().queryBuilder();
        qb.where(BundleProdOfferDao.Properties.ParentProdOfferId.eq(prodOfferId),
                BundleProdOfferDao.Properties.Type1.eq(specPriceId));
        List<BundleProdOffer> prodOfferlist = qb.build().list();
        // Logs the match count under the "muv" tag for debugging.
        Log.d("muv", "deleteProdOffer: " + prodOfferlist.size());
        if (prodOfferlist.size() > 0) {
            remove(context, prodOfferlist.get(prodOfferlist.size() - 1).getParentUuid());
        }
    }

    /**
     * 删除指定父级下的所有子项；遇到没有 id 的记录时清空整张表
     *
     * @param context
     * @param parentprodofferid
     */
    public static void remove(Context context, String parentprodofferid) {

        QueryBuilder<BundleProdOffer> qb = DBUtil.getInstance(context).getBundleProdOfferDao().queryBuilder();
        // Only ParentUuid is matched, so children stored under any Type1 are included.
        qb.where(BundleProdOfferDao.Properties.ParentUuid.eq(parentprodofferid));

        List<BundleProdOffer> list = qb.build().list();
        for (int i = 0; i < list.size(); i++) {
            BundleProdOffer bundleProdOffer1 = list.get(i);
            // Which row delete removes is decided by the entity's key, so of the copied fields
            // only the id matters; Type1 is not copied and does not need to be.
            BundleProdOffer bundleProdOffer = new BundleProdOffer();
            if (bundleProdOffer1.getId() != null) {
                bundleProdOffer.setId(bundleProdOffer1.getId());
                bundleProdOffer.setParentProdOfferId(bundleProdOffer1.getParentProdOfferId());
                bundleProdOffer.setUuid(bundleProdOffer1.getUuid());
                bundleProdOffer.setData(bundleProdOffer1.getData());
                bundleProdOffer.setProdSpecId(bundleProdOffer1.getProdSpecId());
                bundleProdOffer.setName(bundleProdOffer1.getName());
                bundleProdOffer.setProdOfferId(bundleProdOffer1.getProdOfferId());
                bundleProdOffer.setParentUuid(bundleProdOffer1.getParentUuid());
                bundleProdOffer.setType(bundleProdOffer1.getType());
                DBUtil.getInstance(context).getBundleProdOfferDao().delete(bundleProdOffer);
            }
            // Returning early skips nothing, since deleteAll has already removed the rest of the
            // listed rows too.
            if (bundleProdOffer.getId() == null) {
                DBUtil.getInstance(context).getBundleProdOfferDao().deleteAll();
                return;
            }
        }

    }

    /**
     * 删除套餐
     * @param productSpecId
     * @param context
     */
    public static void removeGood(String productSpecId, Context context) {

        // The argument is compared with Type1, which addGoods and addProdOffer fill from their
        // uuid argument, not with the ProdSpecId column.
        QueryBuilder<SimpleProdCustom> qb = DBUtil.getInstance(context).getjcshoppingcartDao().queryBuilder();
        qb.where(SimpleProdCustomDao.Properties.Type1.eq(productSpecId));
        List<SimpleProdCustom> list = qb.build().list();

        QueryBuilder<BundleProdOffer> qb1 = DBUtil.getInstance(context).getBundleProdOfferDao().queryBuilder();
        qb1.where(BundleProdOfferDao.Properties.Type1.eq(productSpecId));
        // Both tables are queried before any delete, so every row matching Type1 in either table
        // is collected first.
        List<BundleProdOffer> list1 = qb1.build().list();

        // Rows are deleted one key at a time, each as its own statement, so an exception midway
        // leaves earlier deletions done and the rest still stored.
        for (int i = 0; i < list.size(); i++) {
            DBUtil.getInstance(context).getjcshoppingcartDao().deleteByKey(list.get(i).getId());
        }
        for (int i = 0; i < list1.size(); i++) {
            DBUtil.getInstance(context).getBundleProdOfferDao().deleteByKey(list1.get(i).getId());
        }


    }

}

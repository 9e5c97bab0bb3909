/*
 * Maps shopping-cart products between ProductBean objects and the "shopCart" table through
 * DBHelper. addShopCartTable writes one row per call. queryProductDB reads every row back and
 * keeps only those whose account equals the "logindtId" preference. The two methods must use the
 * same column names, and the "choice" column carries the boolean click state as 1 or 0.
 */
package com.eltalio.app.mtakeout.utils;

import android.content.ContentValues;
import android.database.Cursor;

import com.eltalio.app.mtakeout.model.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class OperationDBUtil {

    /**
     * 查询购物车里的数据
     */
    public static List<ProductBean> queryProductDB(DBHelper myHelper) {

        // The list stays empty when no row belongs to the logged-in account.
        List<ProductBean> mList=new ArrayList<>();

        Cursor cursor = myHelper.query("shopCart");
        while (cursor.moveToNext()) {
            // Filtering happens in Java on every row of the table, so other accounts' cart rows
            // are read and skipped.
            if(cursor.getString(cursor.getColumnIndex("account")).equals(PreferenceUtils.getString("logindtId"))){
                ProductBean productBean=new ProductBean();
                productBean.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                productBean.setCompany(cursor.getString(cursor.getColumnIndex("company")));
                productBean.setCompanyObj(cursor.getString(cursor.getColumnIndex("companyObj")));
                productBean.setContent(cursor.getString(cursor.getColumnIndex("content")));
                productBean.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                productBean.setGoodsKind(cursor.getString(cursor.getColumnIndex("goodsKind")));
                productBean.setGoodsKindObj(cursor.getString(cursor.getColumnIndex("goodsKindObj")));
                // The product id lives in the "service_id" column, not in a column named "id".
                productBean.setId(cursor.getInt(cursor.getColumnIndex("service_id")));
                productBean.setImg(cursor.getString(cursor.getColumnIndex("img")));
                productBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                productBean.setOriPrice(cursor.getString(cursor.getColumnIndex("oriPrice")));
                productBean.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                productBean.setSeq(cursor.getString(cursor.getColumnIndex("seq")));
                productBean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                productBean.setStatusObj(cursor.getString(cursor.getColumnIndex("statusObj")));
                productBean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                productBean.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                // A stored 1 becomes true, and any other value becomes false.
                productBean.setClick(cursor.getInt(cursor.getColumnIndex("choice"))==1?true:false);
                mList.add(productBean);
            }

        }
        return mList;
    }

    /**
     * 插入数据到购物车表中
     */
    public static void addShopCartTable(DBHelper myHelper, ProductBean productBean) {
        // No existing row is checked, so adding the same product twice inserts two separate rows.
        ContentValues cv = new ContentValues();
        cv.put("service_id", productBean.getId());
        cv.put("account", productBean.getAccount());
        cv.put("company", productBean.getCompany());
        cv.put("name", productBean.getName());
        cv.put("img", productBean.getImg());
        cv.put("content",  productBean.getContent());
        cv.put("price", productBean.getPrice());
        cv.put("status", productBean.getStatus());
        cv.put("statusObj",productBean.getStatusObj());
        // createTime is replaced with the insertion time in milliseconds, stored as a string; the
        // bean's own createTime is not written.
        cv.put("createTime", "" + System.currentTimeMillis());
        cv.put("goodsKind", productBean.getGoodsKind());
        cv.put("seq",productBean.getSeq());
        cv.put("oriPrice",productBean.getOriPrice());
        cv.put("unit",productBean.getUnit());
        cv.put("companyObj",productBean.getCompanyObj());
        cv.put("goodsKindObj",productBean.getGoodsKindObj());
        cv.put("num",productBean.getNum());
        // Stored as 1 or 0 so that queryProductDB can turn it back into the boolean.
        cv.put("choice",productBean.isClick()?1:0);
        myHelper.insert(cv, "shopCart");
    }
}

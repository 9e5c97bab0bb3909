/*
 * Empty type with no state, held as the handler field by GoodsKindObj, GoodsObj, OrderData and
 * ShopOrderObj.
 */
package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

public class Handler {
}

package com.eltalio.app.mtakeout.model.bean.OrderList;

/** One line of Data's detailList; nothing reads its fields. */
public class DetailList {
}

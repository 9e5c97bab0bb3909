package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

/** One entry of OrderDetailBean's data; nothing reads its fields. */
public class Data {
}

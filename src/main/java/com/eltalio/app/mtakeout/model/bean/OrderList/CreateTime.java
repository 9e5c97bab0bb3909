package com.eltalio.app.mtakeout.model.bean.OrderList;

/** Nested object of the order beans; nothing reads its fields. */
public class CreateTime {
}

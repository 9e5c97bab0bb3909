package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

/** Nested object of the order beans; nothing reads its fields. */
public class CompanyObj {
}

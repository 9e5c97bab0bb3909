/*
 * An empty type with no fields; the order beans keep a reference to it as their handler.
 */
package com.eltalio.app.mtakeout.model.bean.OrderList;

public class Handler {
}

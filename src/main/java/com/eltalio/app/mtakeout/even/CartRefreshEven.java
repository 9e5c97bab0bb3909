/*
 * Carries no data; receivers recognise it only by its class.
 */
package com.eltalio.app.mtakeout.even;

public class CartRefreshEven {
}

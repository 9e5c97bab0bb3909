package com.eltalio.app.mtakeout.model.bean;

/** getCustOrderList answer for meal orders ("JC"): the shape of CustOrderList. */
public class RepastOrderList extends CustOrderList {
}

package com.eltalio.app.mtakeout.model.bean;

/** getCustOrderList answer for welfare orders ("FL"): the shape of CustOrderList. */
public class WelfareOrderList extends CustOrderList {
}

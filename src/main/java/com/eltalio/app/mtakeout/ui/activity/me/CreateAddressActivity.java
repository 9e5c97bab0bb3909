package com.eltalio.app.mtakeout.ui.activity.me;

/**
 * 新建收货地址: the address form of UpdateAddressActivity opened with no place, so saving it makes
 * a new delivery place on the server.
 */
public class CreateAddressActivity extends UpdateAddressActivity {
}

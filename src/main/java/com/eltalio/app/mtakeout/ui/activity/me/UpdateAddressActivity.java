/*
 * One form serves both new and existing places. onCreate fills the three fields from the passed
 * place when there is one, and save checks that each field is non-blank before posting them to
 * setDeliveryPlace. The place id is added only when editing, which is the only difference between
 * the two requests. On success the page returns result code 1 and closes.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import okhttp3.FormBody;

/**
 * 编辑收货地址: the contact, phone and address of the delivery place handed in as
 * "customerPlaceListBean", sent to the server (setDeliveryPlace with its partyRolePlaceId). With
 * no place handed in (CreateAddressActivity) the server makes a new one. Result code 1 tells
 * ManageAddressActivity to reload its list.
 */
public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContact;
    private EditText etPhone;
    private EditText etAddress;
    /** The place being changed; null when a new one is made. */
    private PlaceSelect.CustomerPlaceListBean customerPlaceListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        etContact = (EditText) findViewById(R.id.et_contact);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // Null when the extra is absent, which picks the new-place title and leaves the fields
        // empty.
        customerPlaceListBean = (PlaceSelect.CustomerPlaceListBean) getIntent().getSerializableExtra("customerPlaceListBean");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (customerPlaceListBean == null) {
            tvTitle.setText("新建收货地址");
        } else {
            tvTitle.setText("编辑收货地址");
            // When editing, the fields show the place's stored contact, phone and address so the
            // user changes them in place.
            PlaceSelect.CustomerPlaceListBean.PlaceBean place = customerPlaceListBean.getPlace();
            etContact.setText(place.getContact());
            etPhone.setText(place.getContactNumber());
            etAddress.setText(place.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the page without setting a result, so the caller is not asked to reload.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // All three values are trimmed, so a field made only of spaces is treated as empty.
        String contact = etContact.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Fields are checked in the order contact, phone, address. Only the first blank one is
        // reported, and nothing is sent.
        if (contact.equals("")) {
            ToastUtil.showToast("请输入联系人");
            return;
        }
        if (phone.equals("")) {
            ToastUtil.showToast("请输入联系电话");
            return;
        }
        if (address.equals("")) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        FormBody.Builder builder = new FormBody.Builder()
                .add("contact", contact)
                .add("contactNumber", phone)
                .add("address", address);
        // Example: editing a place whose id is 12 adds partyRolePlaceId=12, while a new place
        // sends only the three fields.
        if (customerPlaceListBean != null) {
            builder.add("partyRolePlaceId", String.valueOf(customerPlaceListBean.getId()));
        }
        String url = ServerApi.CUSTOMERURL + "setDeliveryPlace";
        MyOkHttpClient.getInstance().asyncPost(url, builder.build(), PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String string) {
                ToastUtil.showToast("保存成功");
                // Result code 1 is set before finish so the caller receives it on return. Failures
                // set no result and keep the page open.
                setResult(1);
                finish();
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }

            @Override
            public void onError(String string) {
                ToastUtil.onfaire(string);
            }
        });
    }
}

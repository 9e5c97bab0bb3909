/*
 * Lists the customer's delivery addresses and lets the user make one the default, open one for
 * editing, or start a new one. Each onResume calls initView, and so does a child screen that
 * returns result code 1. initView posts getPlaceSelect with the stored token; on code 200 it
 * refills the shared lists field and installs a new adapter. The adapter's callback posts
 * setDeliveryPlace for the tapped row's id, and on success fetches the list again and only
 * notifies the existing adapter. The disconnect and error callbacks and non-200 codes leave the
 * screen unchanged.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.DeliveryPlace;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.ManageAddressAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ManageAddressActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_listview)
	ListView ivListview;
	@BindView(R.id.btn_add_address)
	Button btnAddAddress;
	/**
	 * This is the adapter's backing list. It is cleared and refilled in place, so an adapter
	 * holding it sees new rows once notified.
	 */
	List<PlaceSelect.CustomerPlaceListBean> lists=new ArrayList<>();
	private ManageAddressAdapter manageAddressAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_address);
		ButterKnife.bind(this);
		

	}


	@Override
	protected void onResume() {
		super.onResume();
		// The address list is fetched again every time the screen becomes visible, including after
		// returning from the edit or create screens.
		initView();
	}

	private void initView(){
		tvTitle.setText("管理收货地址");
		FormBody formBody=new FormBody.Builder()
				.add("placeRole","我的收货地址")
				.build();
		String url= ServerApi.CUSTOMERURL+"getPlaceSelect";
		// The string stored under TOKEN in preferences is sent with every request this screen
		// makes.
		MyOkHttpClient.getInstance().asyncPost(url,formBody,PreferenceUtils.getString("TOKEN"),new MyOkHttpClient.UrlCallBack() {
			@Override
			public void onSuccess(String string) {
				Gson gson=new Gson();
				PlaceSelect placeSelect=gson.fromJson(string,PlaceSelect.class);
				// Only code 200 changes the screen; any other code keeps the previous rows and
				// adapter.
				if (placeSelect.getCode()==200){
					List<PlaceSelect.CustomerPlaceListBean> listBeans=placeSelect.getCustomerPlaceList();
					lists.clear();
					lists.addAll(listBeans);

					// A new adapter is built on each successful load, so the callback below is
					// attached to it again every time.
					manageAddressAdapter=new ManageAddressAdapter(ManageAddressActivity.this,lists);
					ivListview.setAdapter(manageAddressAdapter);

					manageAddressAdapter.setCallback(new ManageAddressAdapter.Callback() {
						@Override
						public void click(View v) {
							// The clicked view's tag must be an Integer row position, or the cast
							// fails; for example, tag 2 picks the id of lists.get(2).
							Integer pos=(Integer)v.getTag();
							int addId=lists.get(pos).getId();
							//将改变之后的地址状态信息从新上传到服务器
							FormBody formBody=new FormBody.Builder()
									.add("partyRolePlaceId",String.valueOf(addId))
									.add("modifier","默认收货地址")
									.build();
							String url = ServerApi.CUSTOMERURL+"setDeliveryPlace";
							// The refresh below runs only after the server confirms the default
							// change with code 200, so the list is never reloaded on a failed
							// change.
							MyOkHttpClient.getInstance().asyncPost(url, formBody,PreferenceUtils.getString("TOKEN"),new MyOkHttpClient.UrlCallBack() {
								@Override
								public void onSuccess(String string) {
									Gson gson=new Gson();
									DeliveryPlace deliveryPlace=gson.fromJson(string,DeliveryPlace.class);
									if (deliveryPlace.getCode()==200){

										//当修改好默认地址之后，要立即刷新数据
										FormBody formBody=new FormBody.Builder()
												.add("placeRole","我的收货地址")
												.build();
										String url= ServerApi.CUSTOMERURL+"getPlaceSelect";
										// This repeats initView's query but keeps the current
										// adapter and its callback, refilling lists and calling
										// notifyDataSetChanged instead.
										MyOkHttpClient.getInstance().asyncPost(url,formBody,PreferenceUtils.getString("TOKEN"),new MyOkHttpClient.UrlCallBack() {
											@Override
											public void onSuccess(String string) {
												Gson gson=new Gson();
												PlaceSelect placeSelect=gson.fromJson(string,PlaceSelect.class);
												if (placeSelect.getCode()==200){
													List<PlaceSelect.CustomerPlaceListBean> listBeans=placeSelect.getCustomerPlaceList();
													lists.clear();
													lists.addAll(listBeans);

													manageAddressAdapter.notifyDataSetChanged();

												}
											}

											@Override
											public void onDisNet() {

											}

											@Override
											public void onError(String string) {

											}
										});
									}

								}

								@Override
								public void onDisNet() {

								}

								@Override
								public void onError(String string) {

								}
							});
						}
					});


				}
			}

			@Override
			public void onDisNet() {

			}

			@Override
			public void onError(String string) {

			}
		});
		// The position is read from lists at click time, so it matches the latest refill; each
		// initView call replaces this listener.
		ivListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//当某个item被点击时，将这个具体的item对应的数据传递到编辑地址页面，同时跳转到此页面
				PlaceSelect.CustomerPlaceListBean customerPlaceListBean=lists.get(position);
				Intent intent=new Intent(ManageAddressActivity.this,UpdateAddressActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("customerPlaceListBean",customerPlaceListBean);
				intent.putExtras(bundle);
				// Request code 1 is not checked on return; onActivityResult looks only at the
				// result code.
				startActivityForResult(intent,1);
			}
		});
	}

	@OnClick({R.id.iv_back, R.id.btn_add_address})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_add_address:
				//跳转到创建地址页面
				Intent intent=new Intent(ManageAddressActivity.this,CreateAddressActivity.class);
				startActivityForResult(intent,1);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child screen reports a change by returning 1. Any other result, such as
		// RESULT_CANCELED (0) after a back press, skips the reload here.
		if (resultCode==1){
			initView();
		}
	}
}

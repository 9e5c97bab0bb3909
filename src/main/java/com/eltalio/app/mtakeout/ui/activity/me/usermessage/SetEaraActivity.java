/*
 * Runs the first level of a two-step place picker for the user's placeOfBirth. onCreate loads
 * province_data.json into ParseJsonUtil once and lists ParseJsonUtil.provinceBeanList in lv_shen.
 * Tapping an entry opens SetEara2Activity with the extras position, shen, xianshi and ear. Two
 * shortcuts sit above the list: a saved location string from preferences, posted directly as
 * placeOfBirth, and the current saved value eara, which reopens SetEara2Activity at the matching
 * entry. The static instance lets SetEara2Activity finish this screen once its post succeeds.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.me.MeCenterActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.JsonFileReader;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.ParseJsonUtil;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetEaraActivity extends BaseActivity{
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.lv_shen)
	ListView lv_shen;
	@BindView(R.id.tv_dqwz)
	TextView tv_dqwz;
	@BindView(R.id.tv_yixuan)
	TextView tv_yixuian;
	@BindView(R.id.rl_yixuan)
	RelativeLayout rl_yixuan;
	@BindView(R.id.ll_dw)
	LinearLayout ll_dw;
	private List<String> list;
	/**
	 * Set in onCreate and read by SetEara2Activity to close this screen after a successful update.
	 */
	public static SetEaraActivity instance;
	/**
	 * Holds the saved place value from the eara extra. Later checks depend on where "省" occurs in
	 * it and on its first two characters.
	 */
	private String eara="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_eara);
		ButterKnife.bind(this);
		instance= this;
		tvTitle.setText("选择地区");
		eara = getIntent().getStringExtra("eara");
		String json = JsonFileReader.getJson(this, "province_data.json");


		final String dqweizhi = PreferenceUtils.getString("locationweizhi");
		// The row is shown only for a non-empty value without the substring "null". Otherwise it
		// is hidden and gets no click handler.
		if (dqweizhi != null && dqweizhi.length() > 0 && !(dqweizhi.contains("null"))) {
			ll_dw.setVisibility(View.VISIBLE);
			tv_dqwz.setText(dqweizhi);
			ll_dw.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JSONObject paramsJson = null;
					try {
						paramsJson = new JSONObject();
						// The location string is saved unchanged as placeOfBirth, skipping both
						// list levels.
						paramsJson.put("placeOfBirth", dqweizhi);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					FormBody formBody = new FormBody.Builder()
							.add("info", paramsJson.toString())
							.build();
					String URL = ServerApi.CUSTOMERURL+"updateCustomerInfo";

					MyOkHttpClient.getInstance().asyncPost(URL, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
						@Override
						public void onError(String msg) {
							ToastUtil.onfaire(msg);
						}

						@Override
						public void onSuccess(String response) {
							Users bean = new Gson().fromJson(response, Users.class);
							if (bean.getCode() == 200) {
								if (MeCenterActivity.instence != null) {
									MeCenterActivity.instence.fresh();
								}
								// Unlike SetEara2Activity, only this screen closes here, after
								// MeCenterActivity is refreshed if it exists.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										finish();
									}
								}, 100);
							} else {
								ToastUtil.showToast(bean.getMsg());
							}
						}

						@Override
						public void onDisNet() {
							ToastUtil.netshow();
						}
					});
				}
			});
		}else{
			ll_dw.setVisibility(View.GONE);
		}


		// Parsing runs only when the shared list is null or empty, so later visits reuse it. list
		// then takes its entries in the same order, which keeps list positions equal to the
		// provinceBeanList positions used by the click handlers.
		if (ParseJsonUtil.provinceBeanList == null || ParseJsonUtil.provinceBeanList.size() <= 0) {
			ParseJsonUtil.parseJson(json);
		}
		list= new ArrayList<>();

		list.addAll(ParseJsonUtil.provinceBeanList);

		Log.d("muv", "onCreate------------: " + list.size());
		Log.d("muv", "onCreate00000000000000: " + ParseJsonUtil.provinceBeanList.size());
		// The label shows the top-level part of eara: fixed names for the special cases, otherwise
		// the text up to "省". For example, "广东省广州市" shows "广东省", while for the five listed names
		// "广西省南宁市" shows "广西" without the suffix.
		if (eara != null && !eara.equals("")) {
			rl_yixuan.setVisibility(View.VISIBLE);
			if (eara.contains("钓鱼岛")) {
				tv_yixuian.setText("钓鱼岛");
			} else if (eara.contains("香港")) {
				tv_yixuian.setText("香港");
			} else if (eara.contains("澳门")) {
				tv_yixuian.setText("澳门");
			} else if (eara.contains("北京")) {
				tv_yixuian.setText("北京市");
			} else if (eara.contains("上海")) {
				tv_yixuian.setText("上海市");
			} else if (eara.contains("天津")) {
				tv_yixuian.setText("天津市");
			} else if (eara.contains("重庆")) {
				tv_yixuian.setText("重庆市");
			} else {
				if (eara.contains("广西") || eara.contains("新疆") || eara.contains("西藏") || eara.contains("宁夏") || eara.contains("内蒙古")) {
					tv_yixuian.setText(eara.substring(0, eara.indexOf("省")));
				} else {
					tv_yixuian.setText(eara.substring(0, eara.indexOf("省") + 1));
				}
			}
			// The three branches below differ only in how they rebuild the list entry from eara
			// before searching list for its index.
			if (eara.contains("香港") || eara.contains("澳门")) {
				rl_yixuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// po2 stays 0 when no entry matches, and a later match replaces an earlier
						// one. The first two characters of eara, such as "香港", must equal the
						// entry exactly.
						int po2 = 0;
						for (int i = 0; i < list.size(); i++) {
							String ss = list.get(i);
							if (ss.equals(eara.substring(0, 2))) {
								po2 = i;
							}
						}

						String s = ParseJsonUtil.provinceBeanList.get(po2);
						Intent intent = new Intent(SetEaraActivity.this, SetEara2Activity.class);
						// "shi" tells SetEara2Activity to show the lower-level part of eara. It is
						// sent only when eara contains the chosen entry's name.
						if (eara != null && !eara.equals("") && eara.contains(s)) {
							intent.putExtra("xianshi", "shi");
						} else {
							intent.putExtra("xianshi", "fou");
						}
						intent.putExtra("ear", eara);
						intent.putExtra("shen", s);
						intent.putExtra("position", "" + po2);
						startActivity(intent);
					}
				});
			} else if (eara.contains("北京") || eara.contains("上海") || eara.contains("天津") || eara.contains("重庆")) {
				rl_yixuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int po2 = 0;
						for (int i = 0; i < list.size(); i++) {
							String ss = list.get(i);
							// Here the entry is the first two characters plus "市", so "北京市东城区"
							// gives "北京市".
							if (ss.equals(eara.substring(0, 2) + "市")) {
								po2 = i;
							}
						}

						String s = ParseJsonUtil.provinceBeanList.get(po2);
						Intent intent = new Intent(SetEaraActivity.this, SetEara2Activity.class);
						if (eara != null && !eara.equals("") && eara.contains(s)) {
							intent.putExtra("xianshi", "shi");
						} else {
							intent.putExtra("xianshi", "fou");
						}
						intent.putExtra("ear", eara);
						intent.putExtra("shen", s);
						intent.putExtra("position", "" + po2);
						startActivity(intent);
					}
				});
			} else {
				rl_yixuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int po2 = 0;
						for (int i = 0; i < list.size(); i++) {
							String ss = list.get(i);
							// The same cut at "省" as in the label above is used, so the entry
							// found matches the text the label shows.
							if (eara.contains("广西") || eara.contains("新疆") || eara.contains("西藏") || eara.contains("宁夏") || eara.contains("内蒙古")) {
								if (ss.equals(eara.substring(0, eara.indexOf("省")))) {
									po2 = i;
								}
							} else {
								if (ss.equals(eara.substring(0, eara.indexOf("省") + 1))) {
									po2 = i;
								}
							}


						}

						String s = ParseJsonUtil.provinceBeanList.get(po2);
						Intent intent = new Intent(SetEaraActivity.this, SetEara2Activity.class);
						if (eara != null && !eara.equals("") && eara.contains(s)) {
							intent.putExtra("xianshi", "shi");
						} else {
							intent.putExtra("xianshi", "fou");
						}
						intent.putExtra("ear", eara);
						intent.putExtra("shen", s);
						intent.putExtra("position", "" + po2);
						startActivity(intent);
					}
				});
			}
		}else{
			rl_yixuan.setVisibility(View.GONE);
		}



		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_shen.setAdapter(new ArrayAdapter(this,android.R.layout.simple_list_item_1,list));
		lv_shen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes provinceBeanList directly, relying on list holding the same
				// entries in the same order.
				String s = ParseJsonUtil.provinceBeanList.get(position);
				Intent intent = new Intent(SetEaraActivity.this, SetEara2Activity.class);
				if (eara != null && !eara.equals("") && eara.contains(s)) {
					intent.putExtra("xianshi", "shi");
				} else {
					intent.putExtra("xianshi", "fou");
				}
				intent.putExtra("ear", eara);
				intent.putExtra("shen", s);
				// position is sent as a String because SetEara2Activity parses it back with
				// Integer.parseInt to pick its sub-list from ParseJsonUtil.cityList.
				intent.putExtra("position", "" + position);
				startActivity(intent);
			}
		});

	}
}

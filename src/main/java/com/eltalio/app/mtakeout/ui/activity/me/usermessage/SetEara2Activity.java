/*
 * Shows the second level of a two-step place picker and posts the tapped choice to the server as
 * placeOfBirth. onCreate reads the extras that SetEaraActivity sets (position, shen, xianshi,
 * ear). It fills the list either with the single shen value or with ParseJsonUtil.cityList at
 * position, and wires item clicks to an async form post. On a 200 reply it refreshes
 * MeCenterActivity, finishes SetEaraActivity through its static instance and closes itself, so
 * both picker screens leave together.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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

public class SetEara2Activity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.lv_shi)
	ListView lv_shi;
	@BindView(R.id.rl_guangdong)
	RelativeLayout rl_guangdong;
	@BindView(R.id.tv_yixuan)
	TextView tv_yixuan;

	/**
	 * Rows shown in lv_shi. The click handler reads the tapped row from this list by adapter
	 * position, so the two must stay in the same order.
	 */
	private List<String> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_eara2);
		ButterKnife.bind(this);
		tvTitle.setText("选择地区");
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		list= new ArrayList<>();
		String position = getIntent().getStringExtra("position");
		final String city = getIntent().getStringExtra("shen");
		String xianshi = getIntent().getStringExtra("xianshi");
		String ear = getIntent().getStringExtra("ear");
		// SetEaraActivity sends "shi" only when shen occurs inside ear, so the current-choice row
		// appears just for the entry the user already has.
		if(xianshi.equals("shi")){
			rl_guangdong.setVisibility(View.VISIBLE);
			if (ear.contains("钓鱼岛")) {
				tv_yixuan.setText("钓鱼岛");
			} else {
				// Cuts the shen prefix from ear to leave the lower level. With city "广西" and ear
				// "广西省南宁市", the cut gives "省南宁市", and the next step drops everything through "省"
				// to show "南宁市".
				String substring = ear.substring(ear.indexOf(city) + city.length(), ear.length());
				if (substring.contains("省")) {
					substring = substring.substring(substring.indexOf("省") + 1, substring.length());
				}
				tv_yixuan.setText(substring);
			}
		}else{
			rl_guangdong.setVisibility(View.GONE);
		}
        // These values get no sub-list: the only row is the value itself, and position is not
        // parsed.
        if("北京市".equals(city)||"上海市".equals(city)||"天津市".equals(city)||"重庆市".equals(city)||"澳门".equals(city)
                ||"香港".equals(city)||"钓鱼岛".equals(city)){
            list.add(city);
        }else{
            list.addAll(ParseJsonUtil.cityList.get(Integer.parseInt(position)));
        }

		lv_shi.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,list));
		lv_shi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JSONObject paramsJson = null;
				try {
					paramsJson = new JSONObject();
					// For these five names, a "省" is placed between the name and the row, so "广西"
					// plus "南宁市" is saved as "广西省南宁市". SetEaraActivity expects this form when it
					// cuts the saved value at "省".
					if(city.equals("广西")||city.equals("新疆")||city.equals("西藏")||city.equals("宁夏")||city.equals("内蒙古")){
						paramsJson.put("placeOfBirth",city+"省"+list.get(position));
					}else if(city.equals("香港")||city.equals("澳门")||city.contains("台湾省")){
						paramsJson.put("placeOfBirth",city);
					}else{
						paramsJson.put("placeOfBirth",city+list.get(position));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The JSON object travels as a single form field named info, and the TOKEN
				// preference is passed to asyncPost alongside it.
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
							if(SetEaraActivity.instance!=null){
								SetEaraActivity.instance.finish();
							}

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
	}
}

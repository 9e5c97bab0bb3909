/*
 * Shows the details of one service order. onCreate inflates the layout, binds the views, then
 * initView reads name, price, picture, id and a JSON string result from the launching Intent.
 * initView parses result into an Ordering and fills the views only when its code is 200. The
 * order's status name then picks the icon, the headline text and whether the date and ok button
 * are shown. onClick receives clicks from the back icon, goods row and ok button, but only the
 * back icon has an action, which closes the screen.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Ordering;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.google.gson.Gson;

public class ServiceOrderDetailActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.iv_location)
	ImageView ivLocation;
	@BindView(R.id.tv_area_title)
	TextView tvAreaTitle;
	@BindView(R.id.tv_area_phone)
	TextView tvAreaPhone;
	@BindView(R.id.tv_area_name)
	TextView tvAreaName;
	@BindView(R.id.iv_restaurant)
	ImageView ivRestaurant;
	@BindView(R.id.tv_restaurant)
	TextView tvRestaurant;
	@BindView(R.id.rl_restaurant)
	RelativeLayout rlRestaurant;
	@BindView(R.id.iv_goods_logo)
	ImageView ivGoodsLogo;
	@BindView(R.id.tv_goods_name)
	TextView tvGoodsName;
	@BindView(R.id.tv_x)
	TextView tvX;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.rl_goods)
	RelativeLayout rlGoods;
	@BindView(R.id.tv_account_total)
	TextView tvAccountTotal;
	@BindView(R.id.tv_account_surplus)
	TextView tvAccountSurplus;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.tv_order_num)
	TextView tvOrderNum;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.tv_order_time_num)
	TextView tvOrderTimeNum;
	@BindView(R.id.btn_ok)
	Button btnOk;
	@BindView(R.id.activity_order_detail)
	LinearLayout activityOrderDetail;
	/**
	 * These fields are filled from the Intent and the parsed order inside initView and are not
	 * read elsewhere in this class.
	 */
	String name;
	String picture;
	String price;
	String date;
	String statusName;
	/**
	 * Defaults to 0 when the Intent carries no id extra.
	 */
	int id;
	 String result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_order_detail);
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		// initView runs after binding because it writes straight into the bound views.
		initView();
	}
	private void initView() {
        tvTitle.setText("订单详情");
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        picture = getIntent().getStringExtra("picture");
        id = getIntent().getIntExtra("id",0);
        result = getIntent().getStringExtra("result");
        // The whole order comes from the JSON in the result extra; no request is made here.
        Ordering ordering = new Gson().fromJson(result, Ordering.class);
        // For any other code no view is filled, and the screen keeps the layout's defaults apart
        // from the title.
        if (ordering.getCode() == 200) {
            statusName = ordering.getGotoOrdering().getStatus().getName();
            date = ordering.getGotoOrdering().getOrderDate();
            tvAreaPhone.setText(ordering.getGotoOrdering().getCustomer().getLoginName());
            tvAreaName.setText(ordering.getPartyRolePlace().getAddress());
            // The intent's picture goes into the goods image; ivLogo keeps the status drawable
            // set by the branches below.
            Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGoodsLogo);
            // The headline set here is replaced in every status branch below, so the Intent name
            // never stays visible in tvName.
            tvName.setText(name);
            tvPrice.setText(price);
            // The account total comes from the parsed order amount and is formatted by
            // CountPriceFormater, while tvPrice shows the Intent's price string as it is.
            tvAccountTotal.setText(CountPriceFormater.format(ordering.getAmount().getAmount()));
            tvOrderNum.setText(ordering.getGotoOrdering().getPurchaseOrderNumber());
            // The order date also appears in tvDate for the two statuses that keep that view
            // visible.
            tvOrderTimeNum.setText(ordering.getGotoOrdering().getOrderDate());
            // Comparing from the literal side means a null status name matches no branch and ends
            // in the final else. The first two statuses hide both the date and the ok button.
            if ("待审核".equals(statusName)) {
                ivLogo.setImageResource(R.drawable.check);
                tvName.setText("申请已提交，您的资料正在审核中……");
                tvDate.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
            } else if ("待发货".equals(statusName)) {
                ivLogo.setImageResource(R.drawable.sale);
                tvName.setText("下单成功，工作人员正紧张配货中……");
                tvDate.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
            } else if ("待收货".equals(statusName)) {
                ivLogo.setImageResource(R.drawable.wait);
                tvName.setText("待收货");
                tvDate.setText(date);
                btnOk.setText("确认收货");
            } else if ("订单已完成".equals(statusName)) {
                ivLogo.setImageResource(R.drawable.order_complete);
                tvName.setText("订单已完成");
                tvDate.setText(date);
                btnOk.setText("确认收货");
            } else {
                ivLogo.setImageResource(R.drawable.time);
                tvName.setText(statusName);
                tvDate.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
            }
        }
	}
	/**
	 * All three click-bound ids arrive here through the debounced listeners.
	 */
	@OnClick({R.id.iv_back, R.id.rl_goods, R.id.btn_ok})
	public void onClick(View view) {
		// Only the back icon has a case; clicks on the goods row or the ok button match no case
		// and do nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}
}

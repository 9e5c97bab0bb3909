/*
 * Fills grid cells from PersonLvBean.ProductOfferBean entries, each showing the product spec
 * thumbnail, the offer name and a price formatted by CountPriceFormater. A cell's child views are
 * looked up once, when it is inflated, and the holder is kept as the view's tag for reuse.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.bean.PersonLvBean;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

public class WelfareGvAdapter extends BaseAdapter {

	private List<PersonLvBean.ProductOfferBean> list;
	private Context context;
	private LayoutInflater inflater;

	public WelfareGvAdapter(List<PersonLvBean.ProductOfferBean> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null, because its size is read directly.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyViewHolder viewHolder = null;
		if (convertView == null) {
			//获得布局
			convertView = inflater.inflate(R.layout.item_gv_weale, null);
			//获得ViewHolder对象
			viewHolder = new MyViewHolder();
			//获得布局里面的各个元素的id
			viewHolder.iv_jt = (ImageView) convertView.findViewById(R.id.iv_jt);
			viewHolder.tv_jname = (TextView) convertView.findViewById(R.id.tv_jname);
			viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);

			// The tag is what lets a recycled cell skip the findViewById lookups on later calls.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyViewHolder) convertView.getTag();
		}
		//数据的显示
		PersonLvBean.ProductOfferBean bean = list.get(position);
		// The whole chain must be non-null. A missing product spec throws NullPointerException and
		// the cell is not shown.
		Glide.with(MyApplication.getContext()).load(bean.getProductSpec().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_jt);
		// The amount comes through getTransientData().getPrice(), so both must be set. The raw
		// amount goes to CountPriceFormater.format before display.
		viewHolder.tv_price.setText(CountPriceFormater.format(bean.getTransientData().getPrice().getAmount()));
		viewHolder.tv_jname.setText(bean.getName());

		//把填充好数据的convertView返回
		return convertView;
	}

	class MyViewHolder {
		ImageView iv_jt;
		TextView tv_jname;
		TextView tv_price;
	}
}

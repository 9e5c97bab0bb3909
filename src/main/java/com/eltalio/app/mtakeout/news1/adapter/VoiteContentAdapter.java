/*
 * Supplies rows for a list of VoiteContentBean.ListBean vote entries, each with a Glide thumbnail,
 * an underlined name and a total vote count. The rows use the view-holder pattern. A new row is
 * inflated, its child views are looked up, and its image is sized from the screen width once; the
 * holder is then stored as the row's tag. Recycled rows reuse the holder and only get fresh data.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.activity.VoiteActivity;
import com.eltalio.app.mtakeout.news1.bean.VoiteContentBean;
import com.eltalio.app.mtakeout.news1.mview.RoundAngleImageViewzj;

import java.util.List;

public class VoiteContentAdapter extends BaseAdapter {
	private List<VoiteContentBean.ListBean> list;
	/**
	 * Typed as VoiteActivity rather than Context because getView reads display metrics through its
	 * window manager.
	 */
	private VoiteActivity context;
	private LayoutInflater inflater;
	public VoiteContentAdapter(List<VoiteContentBean.ListBean> list, VoiteActivity context){
		this.list=list;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// The list must not be null, because the size is read with no guard.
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
		ViewHolder viewHolder = null;
		if (convertView==null) {
			viewHolder = new ViewHolder();
			//1.引入布局
			convertView=inflater.inflate(R.layout.voite_content_items, null);
			viewHolder.iv = (RoundAngleImageViewzj) convertView.findViewById(R.id.iv_cd);
			viewHolder.tvcpname = (TextView) convertView.findViewById(R.id.tv_cpname);
			viewHolder.tvvote = (TextView) convertView.findViewById(R.id.tv_votenums);
			viewHolder.rlwxc = (RelativeLayout) convertView.findViewById(R.id.rl_wxc);
			viewHolder.lllll = (LinearLayout) convertView.findViewById(R.id.lllll);
			//2.获取当前控件的属性
			//获取屏幕属性
			DisplayMetrics dm = new DisplayMetrics();
			// The physical screen width in pixels drives the thumbnail size below.
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeigh = dm.heightPixels;
			ViewGroup.LayoutParams params = viewHolder.iv.getLayoutParams();


			// Fits four images across after 40px is taken off, with the height at three quarters
			// of the width. For example, 1080px wide gives (1080-40)/4 = 260, then 260/4 = 65, and
			// 65*3 = 195. Integer division drops any remainder at each step.
			params.width=(screenWidth-40)/4;
			params.height=(int)(params.width/4)*3;
			viewHolder.iv.setLayoutParams(params);
			// Sizing happens only here, when a row is first inflated, so a recycled row keeps the
			// size it was given then.
			convertView.setTag(viewHolder);
		}else{
			viewHolder= (ViewHolder) convertView.getTag();
		}
		//3.数据的显示

		Glide.with(MyApplication.getContext()).load(list.get(position).getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv);
		// Glide is given the application context, so the load follows the application's lifecycle
		// instead of the activity's, and DiskCacheStrategy.ALL caches the image on disk.
		viewHolder.tvcpname.setText(list.get(position).getName());
		viewHolder.tvvote.setText("总票数:"+list.get(position).getVotes());
		// setFlags replaces the paint's whole flag set, which also clears anti-aliasing. The next
		// line turns anti-aliasing back on, so these two lines must stay in this order.
		viewHolder.tvcpname.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
		viewHolder.tvcpname.getPaint().setAntiAlias(true);
		return convertView;
	}

	class ViewHolder{
		RoundAngleImageViewzj iv;
		TextView tvcpname;
		TextView tvvote;
		RelativeLayout rlwxc;
		LinearLayout lllll;
	}
}

package com.eltalio.app.mtakeout.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Message;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;

/**
 * Shows the user's messages sorted by their own ordering, with a reload panel shown after a failed
 * first load and a refresh each time the screen comes back into view.
 */
public class MessageCenterActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.listview)
	ListView listview;
	@BindView(R.id.ll_progressBar)
	LinearLayout ll_progressBar;
	@BindView(R.id.iv_load)
	GifView iv_load;
	/**
	 * Starts at 1 and is raised by loadMore, but no request sends it, so every call fetches the
	 * same set.
	 */
	private int pages;
	private List<Message.MessgaeBean> listMessgae;
	private MyAdapter adapter;
	@BindView(R.id.ll_djcoxinjz)
	LinearLayout ll_djcoxinjz;

	@BindView(R.id.ll_home_cxjz)
	LinearLayout llhomecxjz;

	@BindView(R.id.tv_home_cxjz)
	TextView tvhomecxjz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		ButterKnife.bind(this);
		iv_load.setMovieResource(R.raw.kitty);
		pages = 1;
		tvTitle.setText("消息中心");
		listMessgae = new ArrayList<>();
		// The first load runs with the progress panel visible; both its failure paths hide the
		// panel and show the reload panel.
		initView();
        /*
        * 点击重新加载数据
        * */
		ll_djcoxinjz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping reload shows the progress panel again and hides the reload panel before
				// retrying the first load.
				ll_progressBar.setVisibility(View.VISIBLE);
				llhomecxjz.setVisibility(View.GONE);
				initView();
			}
		});
	}

	private void initView() {
		FormBody formBody = new FormBody.Builder()
				.build();
		String url = ServerApi.CUSTOMERURL + "getMessageCenter";
		MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
			@Override
			public void onSuccess(String string) {
				ll_progressBar.setVisibility(View.GONE);
				llhomecxjz.setVisibility(View.GONE);
				// The first load parses through JieXi.getMessage, while reFresh and loadMore parse
				// with Gson directly; the two paths should accept the same JSON.
				Message message = JieXi.getMessage(string);
				if (message.getCode() == 200) {
					List<Message.MessgaeBean> listMessage = message.getMessgae();
					listMessgae.clear();
					listMessgae.addAll(listMessage);
					// The list is sorted using MessgaeBean's own compareTo, so the order on screen
					// is whatever that comparison defines.
					Collections.sort(listMessgae);

					adapter = new MyAdapter(listMessgae);
					listview.setAdapter(adapter);

					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The id is passed as a string extra, next to the full message bean in
							// a bundle under the key "messge".
							int messageId = listMessgae.get(position).getId();
							Bundle bundle = new Bundle();
							bundle.putSerializable("messge", (Serializable) listMessgae.get(position));
							Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
							intent.putExtra("bundle", bundle);
							intent.putExtra("messageId", messageId + "");
							startActivity(intent);
						}
					});
				}
			}

			@Override
			public void onDisNet() {
				ll_progressBar.setVisibility(View.GONE);
				llhomecxjz.setVisibility(View.VISIBLE);
				ToastUtil.netshow();
			}

			@Override
			public void onError(String string) {
				ll_progressBar.setVisibility(View.GONE);
				llhomecxjz.setVisibility(View.VISIBLE);
				ToastUtil.onfaire(string);
			}
		});

	}

	/**
	 * 当退出详情再进来时，用来重新刷新数据
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back from the detail screen refetches the list so read status changes show, for
		// example to clear the red dot.
		reFresh();
	}

	private void reFresh() {
		FormBody formBody = new FormBody.Builder()
				.build();
		String url = ServerApi.CUSTOMERURL + "getMessageCenter";
		MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
			@Override
			public void onSuccess(String string) {
				Gson gson = new Gson();
				Message message = gson.fromJson(string, Message.class);
				if (message.getCode() == 200) {
					List<Message.MessgaeBean> listMessage = message.getMessgae();
					listMessgae.clear();
					listMessgae.addAll(listMessage);
					Collections.sort(listMessgae);

					// reFresh assumes the first load has already set the adapter; if that load
					// failed, adapter is still null here.
					adapter.notifyDataSetChanged();
				}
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

	private void loadMore() {
		pages++;
		FormBody formBody = new FormBody.Builder()
				.build();
		String url = ServerApi.CUSTOMERURL + "getMessageCenter";
		MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
			@Override
			public void onSuccess(String string) {
				Gson gson = new Gson();
				Message message = gson.fromJson(string, Message.class);
				if (message.getCode() == 200) {
					List<Message.MessgaeBean> listMessage = message.getMessgae();
					// Appends without clearing, so identical pages would repeat entries; the sort
					// below then merges them into the existing order.
					listMessgae.addAll(listMessage);
					Collections.sort(listMessgae);

					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onDisNet() {
				// The page counter is rolled back on failure so the next attempt asks for the same
				// page again.
				pages--;
				ToastUtil.netshow();
			}

			@Override
			public void onError(String string) {
				pages--;
				ToastUtil.onfaire(string);
			}
		});
	}


	@OnClick(R.id.iv_back)
	public void onClick() {
		finish();
	}


	class ViewHolder {
		TextView tvTitle;
		TextView tvDate;
		TextView tvContent;
		TextView tv_circle_red;
	}

	private class MyAdapter extends BaseAdapter {

		List<Message.MessgaeBean> messages;

		public MyAdapter(List<Message.MessgaeBean> messages) {
			this.messages = messages;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId hold no data; the click listener reads listMessgae by position
			// instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// The row is inflated without a parent, so layout params set on the row's root
				// element are not applied.
				convertView = getLayoutInflater().inflate(R.layout.listview_item_message, null);
				viewHolder = new ViewHolder();
				viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
				viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
				viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
				viewHolder.tv_circle_red = convertView.findViewById(R.id.tv_circle_red);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Message.MessgaeBean messgaeBean = messages.get(position);
			viewHolder.tvTitle.setText(messgaeBean.getTitle());
			// The issue date is used when present and non-empty; otherwise the interaction date is
			// shown.
			if (messgaeBean.getIssueDate() != null && (!messgaeBean.getIssueDate().equals("")))
				viewHolder.tvDate.setText(messgaeBean.getIssueDate());
			else viewHolder.tvDate.setText(messgaeBean.getInteractionDate());
			viewHolder.tvContent.setText(messgaeBean.getContent());
			// Any status other than "已阅" (read) shows the red unread dot; a null status would
			// throw here.
			if (messgaeBean.getNotiStatus().equals("已阅"))
				viewHolder.tv_circle_red.setVisibility(View.GONE);
			else
				viewHolder.tv_circle_red.setVisibility(View.VISIBLE);
			return convertView;
		}
	}
}

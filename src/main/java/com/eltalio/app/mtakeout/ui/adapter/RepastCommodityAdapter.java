/*
 * Lists comments in a ListView, one item_repast_comment row each. The name, date and text are
 * copied from the bean on every bind, so recycled rows never keep an older comment.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CommentList;

import java.util.List;

/**
 * The comments on a dish in RepastDetailActivity: who wrote it, when, and what.
 */
public class RepastCommodityAdapter extends BaseAdapter {
    private List<CommentList.ProdSpecCommentListBean> list;
    private LayoutInflater mInflater;

    public RepastCommodityAdapter(Context context, List<CommentList.ProdSpecCommentListBean> list) {
        this.list = list;
        // Only the inflater is kept from the context, not the context itself.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as no comments.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_repast_comment, parent, false);
        }
        // The date is shown exactly as the bean gives it; nothing here formats it.
        CommentList.ProdSpecCommentListBean c = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(c.getCustomerName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(c.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(c.getComment());
        return convertView;
    }
}

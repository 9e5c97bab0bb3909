/*
 * Fills a comment ListView from a list of CommentList.ProdSpecCommentListBean or of a subtype.
 * CommodityAdapter passes ServiceDetailPage beans through this same code, so both screens share
 * the layout and the fields read.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CommentList;

import java.util.List;

/**
 * The comments on a welfare offer (CommodityDetailActivity) or service: who wrote each, when, and the
 * text.
 */
public class WelfareCommodityAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets lists of subclasses in without copying. Items are only read from it, never
     * added.
     */
    private List<? extends CommentList.ProdSpecCommentListBean> list;

    public WelfareCommodityAdapter(Context context, List<? extends CommentList.ProdSpecCommentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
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
            // With a null root, the root layout's own size attributes are not applied when the row
            // is inflated.
            convertView = View.inflate(context, R.layout.listview_item_comment, null);
        }
        CommentList.ProdSpecCommentListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCustomerName());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(bean.getComment());
        return convertView;
    }
}

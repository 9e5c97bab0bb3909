/*
 * Feeds the card ListView from a list of IdentCardListBean held by reference. It splits each
 * card's serial number over two fields and picks the status button's background from the status
 * text.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.setup.IdentCardBean;

import java.util.List;

/**
 * The user's meal cards as the card page draws them (item_hyk_lv): the serial number's first
 * and second four digits and the card's status.
 */
public class IdentCardAdapter extends BaseAdapter {
    private List<IdentCardBean.IdentCardListBean> list;
    private Context context;

    public IdentCardAdapter(List<IdentCardBean.IdentCardListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The row is inflated against the parent without being attached, so the layout's own size
        // parameters apply. A recycled row is reused as it is, and all its fields are set again
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hyk_lv, viewGroup, false);
        }
        // The serial number must have at least eight characters, since the first field shows
        // characters 0 to 3 and the second 4 to 7. So 12345678 shows as 1234 and 5678, and a
        // shorter number throws StringIndexOutOfBoundsException.
        IdentCardBean.IdentCardListBean card = list.get(i);
        // getTransientData() and its status must be non-null, as status.equals is called on the
        // status below.
        String status = card.getTransientData().getStatus();
        ((TextView) convertView.findViewById(R.id.tv_qsw)).setText(card.getSerialNumber().substring(0, 4));
        ((TextView) convertView.findViewById(R.id.tv_hsw)).setText(card.getSerialNumber().substring(4, 8));
        TextView tvStatus = (TextView) convertView.findViewById(R.id.btn_bd);
        tvStatus.setText(status);
        // Only the exact status 已绑定 gets bg_btn_back; any other value, 已失效 included, gets
        // bg_btn_back_nor.
        tvStatus.setBackgroundResource(status.equals("已绑定") ? R.drawable.bg_btn_back : R.drawable.bg_btn_back_nor);
        return convertView;
    }
}

/*
 * Feeds SetUpActivity's card list view with one row per CardBean. getView reuses rows through a
 * ViewHolder kept in the row's tag, shows the serial number split into two four-character halves,
 * and styles the status button from the status label. For the unbound label it hides the number
 * and shows a hint instead. Tapping a row passes the card's status, serial number and other
 * identifier to SetUpActivity.share.
 */
package com.eltalio.app.mtakeout.ui.setup;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;

import java.util.List;

public class HykAdapter extends BaseAdapter {

    private List<CardBean> list;
    private LayoutInflater inflater;
    private SetUpActivity context;
    /**
     * Reassigned on every getView call, so it only describes the row being bound at that moment.
     */
    ViewHolder holder = null;

    public HykAdapter(List<CardBean> list, SetUpActivity context) {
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hyk_lv, null);
            holder = new ViewHolder();
            holder.tv_qsw = (TextView) convertView.findViewById(R.id.tv_qsw);
            holder.tv_hsw = (TextView) convertView.findViewById(R.id.tv_hsw);
            holder.btn_bd = (TextView) convertView.findViewById(R.id.btn_bd);
            holder.rl_ka = (RelativeLayout) convertView.findViewById(R.id.rl_ka);
            holder.tv_csb = (TextView) convertView.findViewById(R.id.tv_csb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CardBean cardBean = list.get(i);
        String serialNumber = cardBean.getSerialNumber();
        // Serial "12345678" shows "1234" and "5678"; anything past the eighth character is not
        // shown, and a shorter serial makes substring throw.
        String qs = serialNumber.substring(0, 4);
        holder.tv_qsw.setText(qs);
        String hsw = serialNumber.substring(4, 8);
        holder.tv_hsw.setText(hsw);
        holder.btn_bd.setText(cardBean.getStatue());
        if (cardBean.getStatue().equals("已绑定")) {
            holder.btn_bd.setBackgroundResource(R.drawable.bg_btn_back);
        } else if (cardBean.getStatue().equals("已失效")) {
            holder.btn_bd.setBackgroundResource(R.drawable.bg_btn_back_nor);
        }
        // This check is separate from the one above, so for the unbound label it sets the
        // background itself.
        if (cardBean.getStatue().equals("未绑定")) {
            holder.btn_bd.setBackgroundResource(R.drawable.bg_btn_back_nor);
            holder.tv_hsw.setVisibility(View.GONE);
            holder.tv_csb.setTextColor(Color.parseColor("#7c7c7c"));
            holder.tv_csb.setText("请联系炊事班工作人员领取卡片");
            holder.tv_qsw.setVisibility(View.GONE);
            holder.tv_csb.setVisibility(View.VISIBLE);
        } else {
            // Restoring visibility is needed because a recycled row may come from an unbound card
            // with its number hidden.
            holder.tv_hsw.setVisibility(View.VISIBLE);
            holder.tv_qsw.setVisibility(View.VISIBLE);
            holder.tv_csb.setVisibility(View.GONE);
        }

        // The listener is set again on each bind so a recycled row reports its current card, not
        // the one it showed before.
        holder.rl_ka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.share(cardBean.getStatue(), cardBean.getSerialNumber(), cardBean.getOtherIdentifier());
            }
        });

        return convertView;
    }


    class ViewHolder {
        TextView tv_qsw;
        TextView tv_hsw;
        TextView btn_bd;
        RelativeLayout rl_ka;
        TextView tv_csb;
    }

}

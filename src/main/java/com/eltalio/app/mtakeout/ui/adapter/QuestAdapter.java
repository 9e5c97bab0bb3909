/*
 * Lists frequently asked questions in a ListView, each row showing a numbered question above its
 * answer. getView reuses the view holder from the tag when a row is recycled and otherwise
 * inflates the row from the activity's inflater.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.QuestList;

import java.util.List;

public class QuestAdapter extends BaseAdapter {
    Activity context;
    List<QuestList.FreqAskedQuestListBean> freqAskedQuestList;

    public QuestAdapter(Activity context, List<QuestList.FreqAskedQuestListBean> freqAskedQuestList) {
        this.context = context;
        this.freqAskedQuestList = freqAskedQuestList;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so a null list fails here.
        return freqAskedQuestList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.listview_item_quest, null);
            holder = new ViewHolder();
            holder.tvQuest = (TextView) convertView.findViewById(R.id.tv_quest);
            holder.tvAns = (TextView) convertView.findViewById(R.id.tv_ans);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QuestList.FreqAskedQuestListBean freqAskedQuestListBean = freqAskedQuestList.get(position);
        // Numbering starts at 1 from the position: position 0 with question Q shows 1.Q, with no
        // space after the dot.
        holder.tvQuest.setText((position+1) + "." + freqAskedQuestListBean.getQuestion());
        holder.tvAns.setText(freqAskedQuestListBean.getContent());
        return convertView;
    }

    class ViewHolder{
        TextView tvQuest, tvAns;
    }
}

package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Evaluate;

import java.util.List;

/**
 * One row per ordered item on the evaluation screen (FLEvaluateActivity): the item's picture and a
 * box for its comment, which is kept on the item as it is typed, so the screen reads every item's
 * comment, the rows out of sight included.
 */
public class EvaluateAdapter extends BaseAdapter {
    private Context context;
    private List<Evaluate> list;

    public EvaluateAdapter(Context context, List<Evaluate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        Evaluate evaluate = list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_item_evaluate, null);
            final View row = convertView;
            // The row's tag is the position of the item it shows, which the typed text goes to.
            ((EditText) row.findViewById(R.id.m_assess_edt)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    list.get((Integer) row.getTag()).setComment(s.toString());
                }
            });
        }
        convertView.setTag(position);
        ((EditText) convertView.findViewById(R.id.m_assess_edt)).setText(evaluate.getComment());
        Glide.with(MyApplication.getContext()).load(evaluate.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) convertView.findViewById(R.id.iv_logo));
        return convertView;
    }
}

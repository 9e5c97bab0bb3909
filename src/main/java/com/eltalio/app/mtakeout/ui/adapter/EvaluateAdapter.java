package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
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
 * box for its comment, which the screen reads back from the rows.
 */
public class EvaluateAdapter extends BaseAdapter {
    private Context context;
    private List<Evaluate> list;
    /**
     * Text typed per position, saved when a row's view leaves that position.
     */
    private final SparseArray<String> typed = new SparseArray<>();

    public EvaluateAdapter(Context context, List<Evaluate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null.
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
        }
        // The typed comment is kept per item when a row is reused; an item not yet typed in starts from its comment.
        EditText edt = (EditText) convertView.findViewById(R.id.m_assess_edt);
        // The tag is the position the view showed last and is null only on a freshly inflated
        // view. A view leaving position 2 for position 9 stores its text under 2 first.
        if (convertView.getTag() != null) {
            typed.put((Integer) convertView.getTag(), edt.getText().toString());
        }
        // Retagged before filling, so the next reuse saves this text under this position.
        convertView.setTag(position);
        String text = typed.get(position);
        // Text still in rows that were never reused stays only in the EditText until read from the
        // row.
        edt.setText(text != null ? text : evaluate.getComment());
        Glide.with(MyApplication.getContext()).load(evaluate.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) convertView.findViewById(R.id.iv_logo));
        return convertView;
    }
}

/*
 * Lists the rows of the meal cart as a RecyclerView and passes each minus or plus tap back to
 * RepastDetailActivity, which owns the cart list. The adapter only reads the list it was given.
 * Each holder keeps the SimpleProdCustom it was last bound to, so a tap reaches the row the user
 * sees.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.ui.activity.home.RepastDetailActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

/**
 * Rows of the cart sheet of RepastDetailActivity: name, line price and count of each cart row, with
 * minus and plus that go back to the activity's remove and add.
 */
public class JCDetailSelectAdapter extends RecyclerView.Adapter<JCDetailSelectAdapter.ViewHolder> {
    private RepastDetailActivity activity;
    private List<SimpleProdCustom> dataList;

    public JCDetailSelectAdapter(RepastDetailActivity activity, List<SimpleProdCustom> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty sheet rather than an exception.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * One listener serves both buttons, and the view id decides which activity method runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleProdCustom item;
        private TextView tvName, tvCost, tvCount;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvCost = (TextView) view.findViewById(R.id.tvCost);
            tvCount = (TextView) view.findViewById(R.id.count);
            view.findViewById(R.id.tvMinus).setOnClickListener(this);
            view.findViewById(R.id.tvAdd).setOnClickListener(this);
        }

        /**
         * The line price is the unit price times the count: a price of 8 and a count of 2 pass 16
         * to the formatter. The figures change on screen only when the row is bound again after
         * the activity updates the cart.
         */
        void bindData(SimpleProdCustom item) {
            this.item = item;
            tvName.setText(item.getName());
            tvCost.setText(CountPriceFormater.format(item.getPrice() * item.getCount()));
            tvCount.setText(String.valueOf(item.getCount()));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvAdd) {
                activity.add(item);
            } else {
                // Any click that is not on tvAdd comes from tvMinus, the only other view given
                // this listener.
                activity.remove(item);
            }
        }
    }
}

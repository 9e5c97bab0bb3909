/*
 * Lists the entries of a cancel-order preparation response in a RecyclerView for
 * ColectQxdcActivity, one row per DataBean showing its day text. Tapping a row calls the
 * activity's onTypeClick with two empty strings and hides that row's ivcacle image; bindData only
 * remembers the row's bean.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.activity.ColectQxdcActivity;
import com.eltalio.app.mtakeout.news1.bean.PrepareCancelOrderBean;

import java.util.List;

public class RecyAdapterQxdcf extends RecyclerView.Adapter {
    private List<PrepareCancelOrderBean.DataBean> list;
    private ColectQxdcActivity context;
    public int selectTypeId;
    public RecyAdapterQxdcf(List<PrepareCancelOrderBean.DataBean> list, ColectQxdcActivity context, int selectTypeId) {
        this.list=list;
        this.context=context;
        this.selectTypeId=selectTypeId;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView's layout params
        // apply while the RecyclerView still adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.items_colectqxdclv,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrepareCancelOrderBean.DataBean dataBean = list.get(position);
        ViewHolder viewHolder1=(ViewHolder)holder;
        // The day text is set here before bindData, so bindData only has to keep the bean.
        viewHolder1.name.setText(dataBean.getTheDay());
        viewHolder1.bindData(dataBean,position);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PrepareCancelOrderBean.DataBean item;

        TextView name;
        ImageView ivcacle;
        RelativeLayout rlld;
        public ViewHolder(View view) {
            super(view);
            name=(TextView)view.findViewById(R.id.tvName);
            ivcacle=(ImageView)view.findViewById(R.id.iv_cacle);
            rlld=(RelativeLayout)view.findViewById(R.id.rl_detail);
            rlld.setOnClickListener(this);

        }

        public void bindData(final PrepareCancelOrderBean.DataBean item, int position) {
            this.item=item;
        }

        /**
         * Every row sends the same two empty strings, and only the tapped row's marker is hidden;
         * other rows keep theirs until rebound.
         */
        @Override
        public void onClick(View v) {
            context.onTypeClick("","");
            ivcacle.setVisibility(View.GONE);

        }
    }

    /**
     * Callback shape for position-based clicks and long clicks, held by setOnitemclicklistener.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
        void onItemLongClick(int pos);

    }
    private OnItemClickListener onitemclicklistener;
    public void setOnitemclicklistener(OnItemClickListener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }



}

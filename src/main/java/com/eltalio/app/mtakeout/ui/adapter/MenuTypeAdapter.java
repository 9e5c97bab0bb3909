/*
 * Shows goods categories as a RecyclerView list, highlighting each category whose isChoice flag is
 * set with a white background and red text. Tapping a row hands its position and that category's
 * goods list to the registered listener, which is optional. Highlighting follows only the beans'
 * isChoice values, so a change to them appears once the list is rebound, for example through
 * setDataList.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.model.bean.TypeItem;

import java.util.List;

public class MenuTypeAdapter extends RecyclerView.Adapter<MenuTypeAdapter.ViewHolder> {

    /**
     * Public and may be null; getItemCount treats null as empty.
     */
    public List<NewIndexBean.GoodsKindListBean> dataList;
    private Context context;
    private OnOperationClickListeren onOperationClickListeren;
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.type)
        TextView type;
        View view;
        private TypeItem item;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public MenuTypeAdapter(Context context, List<NewIndexBean.GoodsKindListBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflated against the parent but not attached, so the row gets the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final NewIndexBean.GoodsKindListBean result = dataList.get(position);
        holder.type.setText(result.getName());

        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of the category it showed before.
        if(result.isChoice()){
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.type.setTextColor(context.getResources().getColor(R.color.red_btn_bg_color));
        }else{
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.type.setTextColor(context.getResources().getColor(R.color.textBlack));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onOperationClickListeren != null){
                    // Looks the category up again at tap time, using the position captured when
                    // the row was bound.
                    onOperationClickListeren.onItemClick(position,dataList.get(position).getGoods());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(dataList == null)
            return 0;
        else
            return dataList.size();

    }

    public void setDataList(List<NewIndexBean.GoodsKindListBean> datas){
        // Both logs call size(), so a null argument throws here before the list is replaced.
        Log.e("SHAN","datas。size = " + datas.size());
        this.dataList = datas;
        Log.e("SHAN","dataList。size = " + dataList.size());
        notifyDataSetChanged();
    }

    public void setOnOperationClickListeren(OnOperationClickListeren onOperationClickListeren){
        this.onOperationClickListeren = onOperationClickListeren;
    }

    public interface OnOperationClickListeren{
        /**
         * position is the tapped row's adapter index; goodsBeans is that category's list as
         * returned by getGoods.
         */
        void onItemClick(int position,List<NewIndexBean.GoodsKindListBean.GoodsBean> goodsBeans);
    }
}

/*
 * Shows RecyclerTypes rows, each with a name and a second text, in a RecyclerView and lets the
 * user toggle a mark on a row by tapping it. onBindViewHolder gives each holder its item and
 * position. The holder's click handler flips that position's slot in the shared currid array
 * between -1 and the item's id, shows or hides the mark icon to match, and reports the new slot
 * value with the position to ColectDcActivity.onTypeClick. Because currid belongs to the adapter
 * and not to a holder, the toggled state is kept per position, whichever holder is showing that
 * row.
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
import com.eltalio.app.mtakeout.news1.activity.ColectDcActivity;
import com.eltalio.app.mtakeout.news1.bean.RecyclerTypes;

import java.util.List;

public class RecyAdapterf extends RecyclerView.Adapter {
    private List<RecyclerTypes> list;
    private ColectDcActivity context;
    public int selectTypeId;
    /**
     * Rewritten on every bind, so it holds the prodOfferType of the row bound most recently, not
     * of a tapped row.
     */
    public String seltType="";
    /**
     * Selected id per row position, with -1 meaning not selected; its four slots cover positions 0
     * to 3, which onClick indexes by the bound position.
     */
    private int[] currid = new int[]{-1,-1,-1,-1};

    public RecyAdapterf(List<RecyclerTypes> list, ColectDcActivity context, int selectTypeId) {
        this.list = list;
        this.context = context;
        this.selectTypeId = selectTypeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching, since RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.items_colectdclv, parent, false);
        final RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        TextView tv_cd;
        ImageView ivcacle;
        RelativeLayout rlld;
        private RecyclerTypes item;
        private int position;
        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvName);
            ivcacle = (ImageView) view.findViewById(R.id.iv_cacle);
            rlld = (RelativeLayout) view.findViewById(R.id.rl_detail);
            tv_cd = (TextView) view.findViewById(R.id.tv_cd);
            rlld.setOnClickListener(this);
        }

        public void bindData(RecyclerTypes item, int position) {
            this.item = item;
            // The saved position picks the currid slot in onClick, so bindData must run before the
            // row can be tapped.
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // toggle the selection of this row
            if (currid[position] == item.getId()){
                ivcacle.setVisibility(View.GONE);
                // Example: item id 7 at position 2; the first tap stores 7 in currid[2] and shows
                // the icon, and the second tap finds 7, hides the icon and resets the slot to -1.
                currid[position] = -1;
            }else {
                ivcacle.setVisibility(View.VISIBLE);
                currid[position] = item.getId();
            }

            // Passes -1 after a deselect, otherwise the item's id, together with the row position.
            context.onTypeClick(currid[position],position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerTypes bean = list.get(position);
        seltType = list.get(position).getProdOfferType();
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.name.setText(bean.getZcType());
        viewHolder.tv_cd.setText(bean.getCm());
        // Hands over the adapter position that onClick later uses to index currid.
        viewHolder.bindData(bean,position);
    }

    @Override
    public int getItemCount() {

        return list.size();
    }
    private OnItemClickListener onitemclicklistener;
    public void setOnitemclicklistener(OnItemClickListener onItemClickListener){
        this.onitemclicklistener=onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}

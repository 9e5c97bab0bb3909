/*
 * Shows a RecyclerView grid of PersonrvType choices inside PersonpActivity1, each cell with the
 * item's name, picture and id plus a 人 suffix. A tap reports the item's id and seltType to the
 * activity's onTypeClicked2 and shows that cell's ivcacle marker. On bind, the marker is visible
 * only on the cell whose id equals selectTypeId.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.activity.PersonpActivity1;
import com.eltalio.app.mtakeout.news1.bean.PersonrvType;

import java.util.List;

public class RecyAdapter  extends RecyclerView.Adapter{
    /**
     * Public and empty unless the owner sets it; it is passed unchanged with every click.
     */
    public String seltType="";
    private List<PersonrvType> list;
    private PersonpActivity1 context;
    /**
     * Starts at -1 so no cell is marked until the owner sets an id and rebinds.
     */
    public int selectTypeId;
    public RecyAdapter(List<PersonrvType> list, PersonpActivity1 context) {
        this.list=list;
        this.context=context;
        selectTypeId=-1;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView's layout params
        // apply while the RecyclerView still adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.items_person1gv,parent,false);

        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonrvType type=list.get(position);
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.bindData(type);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PersonrvType item;

        ImageView imageView;
        TextView name;
        TextView content;
        ImageView ivcacle;
        RelativeLayout rlld;

        public ViewHolder(View view) {
            super(view);
            imageView=(ImageView)view.findViewById(R.id.img);
            name=(TextView)view.findViewById(R.id.tvName);
            content=(TextView)view.findViewById(R.id.tv_peoplenum);
            ivcacle=(ImageView)view.findViewById(R.id.iv_cacle);
            rlld=(RelativeLayout)view.findViewById(R.id.rl_detail);
            rlld.setOnClickListener(this);

        }

        public void bindData(final PersonrvType item) {
            this.item=item;
            content.setText(item.getId()+"人");
            name.setText(item.getBean().getName());
            Glide.with(MyApplication.getContext())
                    .load(item.getBean().getPicture())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            // The marker is set on both branches so a recycled cell never keeps another row's
            // mark.
            if (item.getId() ==selectTypeId) {
                ivcacle.setVisibility(View.VISIBLE);
            }else {
                ivcacle.setVisibility(View.GONE);
            }

        }

        /**
         * Only the tapped cell's marker is shown here; other cells keep theirs until they are
         * bound again, for example after the owner updates selectTypeId and notifies the adapter.
         */
        @Override
        public void onClick(View v) {
            context.onTypeClicked2(item.getId(),seltType);
            ivcacle.setVisibility(View.VISIBLE);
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
    private boolean enabled;




}

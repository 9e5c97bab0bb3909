/*
 * Shows the candidate product specs of bundled offers as a RecyclerView grid in PersonpActivity1.
 * onBindViewHolder unwraps each CandidateProdSpecListType1 into its spec bean and offer type.
 * bindData then either shows the spec's name, thumbnail, id with a 人 suffix and selection marker,
 * or, for the 敬请期待 placeholder, hides the detail layout and shows ivqjqqd. A tap hands the spec
 * id, the row's offer type and the adapter itself to the activity's onTypeClicked3 and toggles
 * that cell's marker.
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
import com.eltalio.app.mtakeout.news1.bean.BundledProdOfferAndCandidateProdSpecB;
import com.eltalio.app.mtakeout.news1.bean.CandidateProdSpecListType1;

import java.util.List;

public class RecyAdapter1  extends RecyclerView.Adapter {
    public String seltType="";
    private List<CandidateProdSpecListType1> list;
    private PersonpActivity1 context;
    /**
     * Id of the spec whose marker is shown when bound; set through the constructor and public so
     * the owner can change it before rebinding.
     */
    public int selectTypeId;
    public RecyAdapter1(List<CandidateProdSpecListType1> list, PersonpActivity1 context, int selectTypeId) {
        this.list=list;
        this.context=context;
        this.selectTypeId=selectTypeId;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_person1gv,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CandidateProdSpecListType1 candidateProdSpecListType = list.get(position);
        BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean itembean = candidateProdSpecListType.getList();
        // seltType is adapter-wide and is overwritten on every bind; each holder keeps its own
        // row's offer type so a click sends the clicked row's type.
        seltType = candidateProdSpecListType.getProdOfferType();
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.offerType = candidateProdSpecListType.getProdOfferType();
        viewHolder.bindData(itembean,position);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean item;
        private String offerType;

        ImageView imageView;
        TextView name;
        TextView content;
        ImageView ivcacle;
        ImageView ivqjqqd;
        RelativeLayout rlld;
        /**
         * Id this holder last toggled on, or -1; bindData does not reset it, so it carries over
         * when the holder is reused for another row.
         */
        private int currid=-1;

        public ViewHolder(View view) {
            super(view);
            imageView=(ImageView)view.findViewById(R.id.img);
            name=(TextView)view.findViewById(R.id.tvName);
            content=(TextView)view.findViewById(R.id.tv_peoplenum);
            ivcacle=(ImageView)view.findViewById(R.id.iv_cacle);
            rlld=(RelativeLayout)view.findViewById(R.id.rl_detail);
            ivqjqqd=(ImageView)view.findViewById(R.id.iv_jqqd);
            rlld.setOnClickListener(this);

        }

        public void bindData(final BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean item, int position) {
            this.item=item;
            content.setText(item.getId()+"人");
            // getName must not be null. The placeholder branch only swaps the two views'
            // visibility, so name, image and marker keep whatever the recycled holder last showed.
            if (item.getName().equals("敬请期待")){
                rlld.setVisibility(View.GONE);
                ivqjqqd.setVisibility(View.VISIBLE);
            }else {
                rlld.setVisibility(View.VISIBLE);
                ivqjqqd.setVisibility(View.GONE);
                name.setText(item.getName());
                String thumbnail = item.getThumbnail();
                Glide.with(MyApplication.getContext())
                        .load(thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                int id = item.getId();
                // Marker visibility is set on both branches so a recycled holder drops a mark left
                // from its earlier row.
                if (item.getId() ==selectTypeId) {

                    ivcacle.setVisibility(View.VISIBLE);
                }else {
                    ivcacle.setVisibility(View.GONE);
                }
            }

        }


        @Override
        public void onClick(View v) {

            // The adapter-wide seltType is set back to this row's type before the call, since
            // binds of later rows may have overwritten it.
            seltType = offerType;
            context.onTypeClicked3(item.getId(),seltType,RecyAdapter1.this);




            // Toggle per holder: the first tap on a spec shows the marker and stores its id, and a
            // second tap on the same spec hides it and resets currid to -1. Other cells are not
            // changed here.
            if (currid ==item.getId()) {
                ivcacle.setVisibility(View.GONE);
                currid=-1;
            }else {
                ivcacle.setVisibility(View.VISIBLE);
                currid=item.getId();
            }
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
    private int selid;




}

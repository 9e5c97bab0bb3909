/*
 * Renders one row per bundled product offer: the offer's name goes in a header text view and its
 * candidate specifications go in a nested two-column RecyclerView grid. getView wraps each
 * specification, together with the offer's name, in a CandidateProdSpecListType1 item and hands
 * the items to a fresh RecyAdapter1. It also passes that adapter the selection id kept at the same
 * index in selectid. The owning PersonpActivity1 is the inflater's context and is passed on to
 * each nested adapter.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.activity.PersonpActivity1;
import com.eltalio.app.mtakeout.news1.bean.BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean;
import com.eltalio.app.mtakeout.news1.bean.CandidateProdSpecListType1;

import java.util.ArrayList;
import java.util.List;

public class BundledProdOfferAndCandidateProdSpecAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Runs parallel to list: entry i goes to the nested adapter of row i, so it needs at least as
     * many entries as list.
     */
    private List<Integer> selectid;
    private List<ProductOfferListBean>  list;
    private PersonpActivity1 context;
    public BundledProdOfferAndCandidateProdSpecAdapter(List<ProductOfferListBean> list, PersonpActivity1 context, List<Integer> selectid) {
        this.list=list;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.selectid=selectid;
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
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.bundledprodofferandcandidateprodspec_adpter_item,null);
            viewHolder.tvType=(TextView)convertView.findViewById(R.id.tv_prodType);
            viewHolder.rvproductSpec = (RecyclerView)convertView.findViewById(R.id.rv_productSpec);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        ProductOfferListBean productOfferListBean=list.get(i);
        viewHolder.tvType.setText(productOfferListBean.getName());
        List<ProductOfferListBean.CandidateProdSpecListBean>  candidateProdSpecList=productOfferListBean.getCandidateProdSpecList();
        //少于两个规格时，补一个"敬请期待"占位
        if (candidateProdSpecList.size()<2){
            ProductOfferListBean.CandidateProdSpecListBean candidateProdSpecListBean=new ProductOfferListBean.CandidateProdSpecListBean();
            candidateProdSpecListBean.setName("敬请期待");
            candidateProdSpecList.add(candidateProdSpecListBean);
        }
        List<CandidateProdSpecListType1> listType1=new ArrayList<>();
        for (int j=0;j<candidateProdSpecList.size();j++){
            listType1.add(new CandidateProdSpecListType1(productOfferListBean.getName(),candidateProdSpecList.get(j)));
        }
        // A new adapter and layout manager are built on every bind, so a recycled row never keeps
        // the previous offer's specs.
        RecyAdapter1 recyAdapter=new RecyAdapter1(listType1,context,selectid.get(i));
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,2);
        viewHolder.rvproductSpec.setLayoutManager(gridLayoutManager);
        viewHolder.rvproductSpec.setAdapter(recyAdapter);
        return convertView;
    }
    class ViewHolder{
        private RecyclerView rvproductSpec;
        private TextView tvType;
    }
}

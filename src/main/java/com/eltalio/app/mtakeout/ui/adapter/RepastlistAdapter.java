/*
 * A RecyclerView adapter for the customer's order list, built on BaseLoadMoreAdapter. getItemCount
 * reports one more position than there are orders. onCreateItemViewHolder inflates item_rv_repast
 * through UIUtils. onBindItemViewHolder fills only NewsListHolder instances, showing the place
 * tag, all offering names, the status, the charge, the date and a logo taken from the first
 * offering.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CustOrderList;
import com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.UIUtils;

import java.util.List;

public class RepastlistAdapter extends BaseLoadMoreAdapter {
  private List<CustOrderList.GetCustOrderListBean> mList;

  public RepastlistAdapter(List<CustOrderList.GetCustOrderListBean> mList) {
    this.mList = mList;
  }
  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

    View view = UIUtils.inflate(R.layout.item_rv_repast);
    return new NewsListHolder(view);
  }

  @Override
  public int getItemCount() {
    // With 10 orders this returns 11. Position 10 has no matching order, so binding it as a
    // NewsListHolder would make mList.get throw.
    return mList.size()+1;
  }

  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders of other types pass through untouched.
    if(holder instanceof NewsListHolder){
      NewsListHolder newsHolder = (NewsListHolder) holder;
      final CustOrderList.GetCustOrderListBean getCustOrderListBean = mList.get(position);
      // The tag field is read directly, and the address is not used as a fallback.
      newsHolder.tvName.setText(getCustOrderListBean.getTransientData().getPlace().tag);
      StringBuffer sb = new StringBuffer();
      // Every offering name is appended, with no picture filter, and the trailing comma is kept.
      // For example, two offerings show as "Rice,Soup,".
      for (CustOrderList.GetCustOrderListBean.TransientDataBeanXXXXXXXXXXXXXXXXX.ProductOfferingListBean productOfferingListBean: getCustOrderListBean.getTransientData().getProductOfferingList()) {
        sb.append(productOfferingListBean.getName());
        sb.append(",");
      }
      newsHolder.tvDetail.setText(sb.toString());
      // The status is shown as given, without mapping.
      newsHolder.tvState.setText(getCustOrderListBean.getStatus());
      newsHolder.tvPrice.setText(CountPriceFormater.format(getCustOrderListBean.getTransientData().getCharge().getAmount()));
      newsHolder.tvDate.setText(getCustOrderListBean.getOrderDate());
      // The logo comes from the first offering; an order with no offerings has no logo url.
      Glide.with(MyApplication.getContext()).load(getCustOrderListBean.getTransientData().getProductOfferingList().isEmpty() ? null
              : getCustOrderListBean.getTransientData().getProductOfferingList().get(0).getProductSpec().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(newsHolder.ivLogo);
      }
    }

  /**
   * Looks up the row's views once per holder so that rebinding only sets data.
   */
  class NewsListHolder extends RecyclerView.ViewHolder {
    TextView tvName,tvState,tvDetail,tvPrice,tvDate;
    ImageView ivLogo,ivMore;
    public NewsListHolder(View itemView) {
      super(itemView);
      tvName= (TextView) itemView.findViewById(R.id.tv_name);
      tvState= (TextView) itemView.findViewById(R.id.tv_state);
      tvDetail= (TextView) itemView.findViewById(R.id.tv_detail);
      tvPrice= (TextView) itemView.findViewById(R.id.tv_price);
      tvDate= (TextView) itemView.findViewById(R.id.tv_date);
      ivLogo= (ImageView) itemView.findViewById(R.id.iv_logo);
      ivMore= (ImageView) itemView.findViewById(R.id.iv_more);
    }
  }

  }

/*
 * Binds customer orders to rows of a load-more list: each order becomes one row with a fixed
 * title, its status, the names of its product offerings, the formatted charge amount, the order
 * date and the first offering's thumbnail. Positions 0 to size-1 map straight into the order list,
 * and the one extra last position is the footer that BaseLoadMoreAdapter creates and binds.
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

public class WelfarelistAdapter extends BaseLoadMoreAdapter {

    private List<CustOrderList.GetCustOrderListBean> mList;

    /**
     * Keeps the caller's list reference, so rows added to or cleared from that list elsewhere show
     * up after the next notify call.
     */
    public WelfarelistAdapter(List<CustOrderList.GetCustOrderListBean> list) {
        mList = list;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = UIUtils.inflate(R.layout.item_rv_repast);
        NewsListHolder holder = new NewsListHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the load-more footer; three orders give a count of 4, with position 3
        // the footer.
        return mList.size() + 1;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter calls this for the footer too, so the type check skips it and keeps
        // position from indexing past the list.
        if (holder instanceof NewsListHolder) {
            final NewsListHolder h = (NewsListHolder) holder;
            CustOrderList.GetCustOrderListBean data = mList.get(position);

            h.tvName.setText("精选服务");
            h.tvState.setText(data.getStatus());

            // Every name is followed by a comma, so offerings A and B show as "A,B,".
            StringBuffer sb = new StringBuffer();
            for (CustOrderList.GetCustOrderListBean.TransientDataBeanXXXXXXXXXXXXXXXXX.ProductOfferingListBean b : data.getTransientData().getProductOfferingList()) {
                sb.append(b.getName());
                sb.append(",");
            }
            h.tvDetail.setText(sb.toString());
            h.tvPrice.setText(CountPriceFormater.format(data.getTransientData().getCharge().getAmount()));
            h.tvDate.setText(data.getOrderDate());

            // Takes the thumbnail of the first offering only; an empty offering list yields no url.
            String url = data.getTransientData().getProductOfferingList().isEmpty() ? null
                    : data.getTransientData().getProductOfferingList().get(0).getProductSpec().getThumbnail();
            // Loading through the application context ties the request to the application's
            // lifecycle rather than an activity's, and every disk cache variant is kept.
            Glide.with(MyApplication.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(h.ivLogo);
        }
    }

    class NewsListHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvState, tvDetail, tvPrice, tvDate;
        ImageView ivLogo, ivMore;

        public NewsListHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
        }
    }
}

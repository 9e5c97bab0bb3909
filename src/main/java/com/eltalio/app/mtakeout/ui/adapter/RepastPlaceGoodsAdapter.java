/*
 * Lists the goods of a place screen. Each row takes its count from the activity's current
 * selection and sends minus, plus and detail taps to that activity. getView inflates item_goods
 * when the context's class is exactly RepastPlaceActivity and item_goods2 for any subclass. Each
 * row's ItemViewHolder keeps the GoodsItem it last bound, so onClick passes the current item to
 * removeGoods, addGoods or toDetail. bindData overwrites the item's count every time a row is
 * shown.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.ui.activity.home.RepastPlaceActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RepastPlaceGoodsAdapter  extends BaseAdapter {

    /**
     * Reassigned on every getView call, so this field refers only to the row bound most recently.
     */
    public ItemViewHolder holder=null;
    private NumberFormat nf;
    private ArrayList<GoodsItem> dataList;
    private LayoutInflater mInflater;
    private RepastPlaceActivity mContext;
    public Callback mCallback;

    public RepastPlaceGoodsAdapter(ArrayList<GoodsItem> dataList,
                                   RepastPlaceActivity mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);//最多2为小数
        mInflater = LayoutInflater.from(mContext);
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they are not stable across changes to the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        if (convertView == null ) {

            // The class names are compared as strings, so a subclass of RepastPlaceActivity does
            // not match and gets the item_goods2 layout.
            if (mContext.getClass().toString().equals(RepastPlaceActivity.class.toString())) {
                convertView = mInflater.inflate(R.layout.item_goods, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.item_goods2, parent, false);
            }
            // Listeners are attached once, when the holder is built. Because bindData replaces
            // item, taps on a recycled row act on the goods it shows now.
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ItemViewHolder) convertView.getTag();
        }
        GoodsItem g = dataList.get(position);
        holder.bindData(g);
        return convertView;
    }

    class ItemViewHolder implements View.OnClickListener {
        public TextView name, tvMinus, tvCount, tvAdd, price;
        private GoodsItem item;
        public ImageView img;
        private RelativeLayout rlDetail;
        private RatingBar ratingBar;

        public ItemViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.tvName);
            price = (TextView) itemView.findViewById(R.id.tvPrice);
            tvCount = (TextView) itemView.findViewById(R.id.count);
            tvMinus = (TextView) itemView.findViewById(R.id.tvMinus);
            tvAdd = (TextView) itemView.findViewById(R.id.tvAdd);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            img = ((ImageView) itemView.findViewById(R.id.img));//菜品图
            rlDetail = itemView.findViewById(R.id.rl_detail);


            tvMinus.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
            rlDetail.setOnClickListener(this);


        }


        public void bindData(GoodsItem g) {

            item = g;
            name.setText(g.name);
            String pungencydegree = g.pungencydegree;
            // A missing pungency degree shows as a 0 rating. A non-numeric string would make
            // parseFloat throw NumberFormatException.
            if (pungencydegree == null) pungencydegree = "0";
            ratingBar.setRating(Float.parseFloat(pungencydegree));
            // The count comes from the first selection record the activity returns, or 0 if there
            // is none. This keeps rows in step with the stored selection after add or remove.
            List<SimpleProdCustom> simpleProdCustoms = mContext.selectGoods(g);

            if (simpleProdCustoms.size()>0){
                g.count=simpleProdCustoms.get(0).getCount();
            }else {
                g.count=0;
            }
            Glide.with(MyApplication.getContext()).load(g.thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
            tvCount.setText(String.valueOf(g.count));
            // The cast drops the fraction before formatting, so a price of 12.9 is passed in as
            // 12.
            price.setText(CountPriceFormater.format((int) g.price));
        }

        @Override
        public void onClick(View v) {
            // A view with any other id falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.tvMinus:
                        mContext.removeGoods(item);

                    break;
                case R.id.tvAdd:
                        mContext.addGoods(item);

                    break;
                case R.id.rl_detail:
                    mContext.toDetail(item);
                    break;
            }


        }
    }


    public interface Callback {
        void click(View v);
    }
}

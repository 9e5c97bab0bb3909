/*
 * Feeds GoodsItem rows to a list through a BaseAdapter, showing each product's name, rating,
 * thumbnail, price and stored count. getView reuses row views through a tag-held ItemViewHolder
 * and calls bindData. bindData asks the owning PersonplaceActivity for the SimpleProdCustom
 * records of the item and copies the first record's count into the item, or 0 when there are none.
 * The row layout is chosen once per new view by comparing the context's class with
 * RepastPlaceActivity. Since the item's count field is overwritten on every bind, the displayed
 * count always comes from the activity's records rather than from earlier in-memory values.
 */
package com.eltalio.app.mtakeout.news1.adapter;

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
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.ui.activity.home.RepastPlaceActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RepastPlaceGoodsAdapter1 extends BaseAdapter {
    private ArrayList<GoodsItem> dataList;
    private PersonplaceActivity mContext;
    private NumberFormat nf;
    private LayoutInflater mInflater;
    /**
     * Holds whichever holder getView used last; each row's own holder is kept in its view tag.
     */
    public ItemViewHolder holder = null;
    public Callback mCallback;

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    // 回调接口
    public interface Callback {
        public void click(View v);
    }

    public RepastPlaceGoodsAdapter1(ArrayList<GoodsItem> dataList, PersonplaceActivity context) {
        super();
        this.dataList = dataList;
        this.mContext = context;
        // Currency formatter limited to at most two fraction digits.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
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
        // Row position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Compares exact class names, so only a context whose runtime class is
            // RepastPlaceActivity itself gets item_goods; any other class, a subclass included,
            // gets item_goods2.
            if(mContext.getClass().toString().equals(RepastPlaceActivity.class.toString())){
                convertView=mInflater.inflate(R.layout.item_goods,parent,false);
            }else{
                convertView=mInflater.inflate(R.layout.item_goods2,parent,false);
            }
            holder = new ItemViewHolder(convertView);
            // The tag lets a recycled view skip inflation and lookups in the else branch below.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        GoodsItem item = dataList.get(position);
        holder.bindData(item);

        return convertView;
    }

    class ItemViewHolder implements View.OnClickListener {
        public TextView name, price, tvCount;

        public TextView tvMinus, tvAdd;
        private RatingBar ratingBar;
        public ImageView img;

        private RelativeLayout rlDetail;
        private GoodsItem item;

        public ItemViewHolder(View view) {
            super();
            name = (TextView) view.findViewById(R.id.tvName);
            price = (TextView) view.findViewById(R.id.tvPrice);
            tvCount = (TextView) view.findViewById(R.id.count);
            tvMinus = (TextView) view.findViewById(R.id.tvMinus);
            tvAdd = (TextView) view.findViewById(R.id.tvAdd);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            img = (ImageView) view.findViewById(R.id.img);
            rlDetail= (RelativeLayout) view.findViewById(R.id.rl_detail);

            tvMinus.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
        }

        public void bindData(GoodsItem mgoodItem) {
            this.item = mgoodItem;
            name.setText(item.name);
            String imgurl = item.thumbnail;
            String myWidth = item.pungencydegree;
            // A missing degree is treated as "0", giving an empty rating; a non-numeric string
            // would make parseFloat throw NumberFormatException.
            if (myWidth == null) {
                myWidth = "0";
            }
            ratingBar.setRating(Float.parseFloat(myWidth));
            // Only the first stored record counts; for example, records with counts 3 and 5 make
            // the row show 3.
            List<SimpleProdCustom> dblist = mContext.selectGoods(item);
            if (dblist.size() > 0) {
                item.count = dblist.get(0).getCount();
            } else {
                item.count = 0;
            }
            // Loads through the application context and caches on disk, so the request is not
            // bound to the activity's lifecycle.
            Glide.with(MyApplication.getContext()).load(imgurl).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
            tvCount.setText(String.valueOf(item.count));
            // The int cast drops any fraction before formatting, so a price of 12.9 is formatted
            // as 12.
            price.setText(CountPriceFormater.format((int) item.price));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMinus:
                    break;
                case R.id.tvAdd:
                    break;
                default:
                    break;
            }

        }
    }
}

/*
 * Lists menu dishes for one menu day in a ListView and turns row taps into cart changes on the
 * hosting PersonplaceActivity. getView recycles a row through its ViewHolder and reads the item's
 * current cart quantity back from the activity's selectGoods. bindData then fills price, sales
 * count, image and a discount label chosen by the adapter's type. Clicks on add, minus, the give
 * area and the detail area go to addGoods, removeGoods or addadapter, and ordering items whose
 * typeName starts with 今日菜单 is refused after 10:30 by the device clock. Items whose typeName
 * equals a menu-day prefix plus the R.string.rexiao text open PersonpActivity1 for a result
 * instead of being added directly.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.news1.activity.PersonpActivity1;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.fragment.PersonPlacelvrvf;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PerslvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Adapter-wide slot for the holder created or fetched in the latest getView call; bindData
     * loads the image into this field's imageView, which at that point is the holder just bound.
     */
    ViewHolder holder=null;
    private List<GoodsItem> list;
    /**
     * Menu-day key passed along to addGoods, removeGoods and PersonpActivity1; bindData matches it
     * against 今日菜单, 明日菜单 and 后日菜单 to pick the discount label.
     */
    private String type;
    private PersonPlacelvrvf fragment;
    /**
     * context must be a PersonplaceActivity, because getView, onClick and addadapter cast it and
     * any other Context throws ClassCastException.
     */
    public PerslvAdapter(List<GoodsItem> list,Context context,PersonPlacelvrvf fragment,String type) {
        this.context=context;
        this.list=list;
        this.fragment=fragment;
        this.type=type;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag; a recycled row reuses its tag's holder and its already
        // attached listeners.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.items_lvperson,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        GoodsItem goodsItem = list.get(position);
        // The give area shows only for the three special typeNames, a menu-day prefix followed by
        // the R.string.rexiao text; every other item hides it, which also resets rows recycled
        // from a special item.
        if (goodsItem.typeName.equals("今日菜单"+UIUtils.getString(R.string.rexiao))){
            holder.ivgive.setVisibility(View.VISIBLE);
        }else  if (goodsItem.typeName.equals("明日菜单"+UIUtils.getString(R.string.rexiao))){
            holder.ivgive.setVisibility(View.VISIBLE);
        }else  if (goodsItem.typeName.equals("后日菜单"+UIUtils.getString(R.string.rexiao))){
            holder.ivgive.setVisibility(View.VISIBLE);
        }else {
            holder.ivgive.setVisibility(View.GONE);
        }

        holder.content.setText(goodsItem.getSold()+"份");
       // The quantity shown comes from the first matching record returned by the activity and is
       // written back to goodsItem.count on every bind, so the model follows the activity's
       // selection; no match gives a count of 0.
       List<SimpleProdCustom> simpleProdCustoms=((PersonplaceActivity)context).selectGoods(goodsItem);
       if (simpleProdCustoms.size()>0){
           SimpleProdCustom simpleProdCustom=simpleProdCustoms.get(0);
           String type1 = simpleProdCustom.getType1();
           int count = simpleProdCustom.getCount();
           goodsItem.count=count;
       }else {
           goodsItem.count=0;
       }

        holder.count.setText(String.valueOf(goodsItem.count));
        holder.name.setText(goodsItem.name);
        // bindData runs last and sets the holder's item, so clicks on this row act on goodsItem.
        holder.bindData(goodsItem);
        return convertView ;
    }
    /**
     * Caches one row's views and handles its four click targets; item is replaced on each bind, so
     * a click acts on the dish the row currently shows.
     */
    class ViewHolder implements View.OnClickListener{
        private GoodsItem item;
        ImageView imageView;
        TextView name;
        TextView content;
        TextView voitnum;
        LinearLayout ivgive;

        TextView tvdiscount;

        TextView tvMinus;
        TextView count;
        TextView tvadd;
        RelativeLayout rldetail;
        public ViewHolder(View view) {
            imageView=(ImageView)view.findViewById(R.id.img);
            name=(TextView)view.findViewById(R.id.tvName);
            content=(TextView)view.findViewById(R.id.tv_peoplenum);
            voitnum=(TextView)view.findViewById(R.id.tvPrice);
            ivgive=(LinearLayout)view.findViewById(R.id.iv_give);

            tvdiscount=(TextView)view.findViewById(R.id.tv_discount);

            tvMinus=(TextView)view.findViewById(R.id.tvMinus);
            count=(TextView)view.findViewById(R.id.count);
            tvadd=(TextView)view.findViewById(R.id.tvAdd);
            rldetail=(RelativeLayout)view.findViewById(R.id.rl_detail);
            tvadd.setOnClickListener(this);
            tvMinus.setOnClickListener(this);
            ivgive.setOnClickListener(this);
            rldetail.setOnClickListener(this);

        }

        public void bindData(final GoodsItem item) {
            this.item=item;
            // Price is cast to int before formatting, so any fractional part is dropped, e.g. 12.9
            // is formatted as 12.
            voitnum.setText(CountPriceFormater.format(((int) item.price)));
            String sold1=item.getSold();
            content.setText(sold1 +"份");
            Glide.with(MyApplication.getContext())
                    .load(item.thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);

            // Only special items get a discount label: 明日菜单 shows 八折, 后日菜单 shows 九折 and 今日菜单 none.
            // A type outside these three leaves the label's visibility as the recycled row had it.
            if (!item.typeName.equals("今日菜单"+UIUtils.getString(R.string.rexiao))
                    && !item.getType().equals("明日菜单"+UIUtils.getString(R.string.rexiao))
                    && !item.getType().equals("后日菜单"+UIUtils.getString(R.string.rexiao))){
                tvdiscount.setVisibility(View.GONE);
            }else {
                switch (type){
                    case "今日菜单":
                        tvdiscount.setVisibility(View.GONE);
                        break;
                    case "明日菜单":
                        tvdiscount.setVisibility(View.VISIBLE);
                        tvdiscount.setText("八折");
                        break;
                    case "后日菜单":
                        tvdiscount.setVisibility(View.VISIBLE);
                        tvdiscount.setText("九折");
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            PersonplaceActivity activity=(PersonplaceActivity) context;
            switch (v.getId()) {
                case R.id.tvAdd:
                    // typeName must have at least four characters, or substring throws
                    // StringIndexOutOfBoundsException.
                    if (item.typeName.substring(0,4).equals("今日菜单")){
                        Date date1=Calendar.getInstance().getTime();
                        // The cutoff is read from the device clock as HH:mm: an hour over 10, or
                        // hour 10 with minutes over 30, is refused with a toast. For example 09:59
                        // and 10:30 still add the dish, while 10:31 and 11:00 do not.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        String format1 = simpleDateFormat.format(date1);
                        String shi=format1.substring(0, 2);
                        String fen= format1.substring(format1.length()-2,format1.length());
                        if (Integer.parseInt(shi)>10){
                            ToastUtil.showToast("请在当天10:30前订餐，感谢您的使用");
                        }else if(Integer.parseInt(shi)==10&&Integer.parseInt(fen)>30){
                            ToastUtil.showToast("请在当天10:30前订餐，感谢您的使用");
                        }else {
                            activity.addGoods(item,type);
                        }

                    }else {
                        activity.addGoods(item,type);
                    }

                    break;
                // Removal has no time check, so a today's-menu dish can still be taken out after
                // the cutoff.
                case R.id.tvMinus:
                    activity.removeGoods(item,type);
                    break;

                // The give area is visible only on special items, so this path normally leads to
                // addadapter's PersonpActivity1 launch or, after the cutoff, its toast.
                case R.id.iv_give:
                    addadapter(activity,item,context);
                    break;
                // Tapping the detail area does nothing for ordinary items; only the three special
                // typeNames are routed to addadapter.
                case R.id.rl_detail:
                    if (item.typeName.equals("今日菜单"+UIUtils.getString(R.string.rexiao))){
                        addadapter(activity,item,context);
                    }else  if (item.typeName.equals("明日菜单"+UIUtils.getString(R.string.rexiao))){
                        addadapter(activity,item,context);
                    }else  if (item.typeName.equals("后日菜单"+UIUtils.getString(R.string.rexiao))){
                        addadapter(activity,item,context);
                    }
                    break;
            }
        }


    }

    /**
     * Decides between adding an item directly and opening PersonpActivity1. Today's-menu items are
     * first checked against the 10:30 cutoff; then ordinary items go to addGoods, while special
     * items start PersonpActivity1 with the serialized item, its id as a string and the adapter's
     * type, using request code 0 so the result comes back to the activity's onActivityResult.
     */
    public void addadapter(PersonplaceActivity activity,GoodsItem item,Context context){
            if (item.typeName.substring(0,4).equals("今日菜单")){
                // today's menu can only be ordered before 10:30
                Date date1=Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String format1 = simpleDateFormat.format(date1);
                String shi=format1.substring(0, 2);
                String fen= format1.substring(format1.length()-2,format1.length());
                if (Integer.parseInt(shi)>10){
                    ToastUtil.showToast("请在当天10:30前订餐，感谢您的使用");
                }else if(Integer.parseInt(shi)==10&&Integer.parseInt(fen)>30){
                    ToastUtil.showToast("请在当天10:30前订餐，感谢您的使用");
                }else {
                    item.getUuid();
                    if (!item.typeName.equals("今日菜单"+UIUtils.getString(R.string.rexiao))
                            && !item.typeName.equals("明日菜单"+UIUtils.getString(R.string.rexiao))
                            && !item.typeName.equals("后日菜单"+UIUtils.getString(R.string.rexiao))){
                        activity.addGoods(item,type);
                    }else {
                        Intent intent  =new Intent(context,PersonpActivity1.class);
                        Bundle bundle =new Bundle();
                        bundle.putSerializable("item",item);
                        intent.putExtras(bundle);
                        intent.putExtra("id",item.id+"");
                        intent.putExtra("type",type);
                        ((PersonplaceActivity)context). startActivityForResult(intent,0);
                    }
                }
            }else if (!item.typeName.equals("今日菜单"+UIUtils.getString(R.string.rexiao))
                    && !item.typeName.equals("明日菜单"+UIUtils.getString(R.string.rexiao))
                    && !item.typeName.equals("后日菜单"+UIUtils.getString(R.string.rexiao))){
                activity.addGoods(item,type);
            }else {
                // Same launch as in the today's-menu branch, reached by special items of other
                // menu days, which have no time limit.
                Intent intent  =new Intent(context,PersonpActivity1.class);
                Bundle bundle =new Bundle();
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                intent.putExtra("id",item.id+"");
                intent.putExtra("type",type);
                ((PersonplaceActivity)context). startActivityForResult(intent,0);
            }
    }
}

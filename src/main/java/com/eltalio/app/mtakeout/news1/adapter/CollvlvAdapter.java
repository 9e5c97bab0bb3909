/*
 * Lists product offers inside a LvLvFragment, one row per ProductOfferBeanType, showing the
 * offer's name, thumbnail and vote count with a like area. Tapping the like area posts a vote for
 * the offer to the server with the stored token. On a 200 response it calls the fragment's
 * updatelistview with the row's product type and spec type; other outcomes surface as toasts. The
 * row context is taken from the parent view group on each bind.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ProductOfferBeanType;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.LvLvFragment;
import com.eltalio.app.mtakeout.news1.bean.ColectLvBean;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为集中营里的lv设置的适配器
 */
public class CollvlvAdapter extends BaseAdapter {
    private List<ProductOfferBeanType> list;
    private Context context;
    /**
     * Shared by every getView call and overwritten each time, so it only holds the holder of the
     * row being bound at that moment.
     */
    ViewHolder holder=null;
    private LvLvFragment lvLvFragment;

    public CollvlvAdapter(List<ProductOfferBeanType> list, LvLvFragment lvLvFragment) {
           this.list=list;
           this.lvLvFragment = lvLvFragment;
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
    public View getView( int position, View convertView, ViewGroup viewGroup) {
        context=viewGroup.getContext();
        if (convertView==null){
            holder=new ViewHolder();
            convertView =LayoutInflater.from(context).inflate(R.layout.items_lvcolectsimple1, null);
            holder.imageView= (ImageView)convertView .findViewById(R.id.iv_lo);
            holder.name=(TextView) convertView .findViewById(R.id.tv_tn);
            holder.content=(TextView)convertView .findViewById(R.id.tv_peoplenum1);
            holder.voitnum = (TextView)convertView.findViewById(R.id.tv_assistnum);
            holder.lllike = (LinearLayout)convertView.findViewById(R.id.ll_like);
            holder.ivsisst = (ImageView)convertView.findViewById(R.id.iv_sisst);
            holder.tvsisst = (TextView)convertView.findViewById(R.id.tv_sisst);
            convertView.setTag(holder);

        }else {
            holder=(ViewHolder) convertView.getTag();
        }

        ColectLvBean.ProductOfferBean productOfferBean = list.get(position).getProductOfferBean();
        holder.content.setVisibility(View.GONE);
        // The vote count arrives as a string and goes through Integer.parseInt, so a null or
        // non-numeric value throws NumberFormatException; "12" shows as "12人".
        String num = productOfferBean.getTransientData().getVotes();
        holder.voitnum.setText(Integer.parseInt(num)+"人");
        holder.name.setText(productOfferBean.getName());
        String thumbnial = productOfferBean.getProductSpec().getThumbnail();
        Glide.with(MyApplication.getContext()).load(thumbnial).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        // Captured as final so the click callback below can pass this row's values to
        // updatelistview after a successful vote.
        final String type = list.get(position).getType(); //产品的类型
        final String prodSpecType = list.get(position).getTypecp(); //产品规格类型


        // The listener is installed only when the like label reads "点赞", and this class never
        // changes that label, so the check depends on the layout's text. Setting the listener
        // again on every bind replaces the one a recycled row had for its earlier offer.
        if(holder.tvsisst.getText().toString().equals("点赞")){
            holder.lllike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request body carries only prodCatProdOfferId from the offer's transient
                    // data, and the token saved under "TOKEN" is passed along with the post.
                    final FormBody body = new FormBody.Builder()

                            .add("prodCatProdOfferId", productOfferBean.getTransientData().getProdCatProdOfferId()+"")
                            .build();
                    String url = ServerApi.CUSTOMERURL+"voteProdCatProdOffer";
                    MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String s) {
                            // The error body is expected to be JSON with code and msg, and only
                            // msg is shown. A body that is not such JSON is only printed as a
                            // stack trace, with no toast.
                            try {
                                JSONObject result = new JSONObject(s);
                                String code = result.getString("code");
                                String msg =result.getString("msg");
                                ToastUtil.showToast(msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onSuccess(String s) {

                            try {
                                JSONObject result = new JSONObject(s);
                                int code = result.getInt("code");
                                String msg =result.getString("msg");

                                // Code 200 counts as success: the user sees a confirmation and the
                                // fragment is told which type and spec type to refresh. Any other
                                // code shows the server's msg.
                                if(code==200){
                                    ToastUtil.showToast("点赞成功");
                                    lvLvFragment.updatelistview(type,prodSpecType );

                                }else {
                                    ToastUtil.showToast(msg);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onDisNet() {
                            ToastUtil.showToast( "连接网络失败，请检查网络");

                        }
                    });
                }
            });
        }

        return convertView;
    }
    class ViewHolder{
    ImageView imageView;
    TextView name;
    TextView content;
    TextView voitnum;

    LinearLayout lllike;
    ImageView ivsisst;
    TextView tvsisst;
    public void bindleview(){

    }

}


}

/*
 * Lists product offers of type ProductOfferBeanTypef in rows of items_lvcolectsimple2, showing
 * each offer's name, comment, thumbnail and vote count. Each row has a like area that posts a vote
 * to the server. The adapter can be built for a ColectActivityf or for a HomeFrament2. After a
 * successful vote, only the ColectActivityf form calls back into the host, via onTypeClicked with
 * the type currently selected in that activity's typeAdapter. Rows are recycled through a
 * ViewHolder kept as the view's tag.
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
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.ColectActivityf;
import com.eltalio.app.mtakeout.news1.bean.OffersByCatTypeBean;
import com.eltalio.app.mtakeout.news1.bean.ProductOfferBeanTypef;
import com.eltalio.app.mtakeout.news1.fragment.HomeFrament2;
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
public class CollvlvAdapterf extends BaseAdapter {
    private List<ProductOfferBeanTypef> list;
    private Context context;
    /**
     * Reassigned on every getView call, so it refers to the row being bound at that moment, not to
     * any fixed row.
     */
    ViewHolder holder=null;
    /**
     * Set only by the ColectActivityf constructor and null otherwise; the success callback checks
     * it before use.
     */
    private ColectActivityf lvLvFragment;
    private HomeFrament2 frament2;

    /**
     * Used from ColectActivityf; after a successful vote that activity reloads the chosen meal's
     * list for the chosen day.
     */
    public CollvlvAdapterf(List<ProductOfferBeanTypef> list, ColectActivityf lvLvFragment) {
           this.list=list;
           this.lvLvFragment = lvLvFragment;
    }

    /**
     * With this constructor lvLvFragment stays null, so a successful vote shows the confirmation
     * toast but calls nothing on the hosting screen.
     */
    public CollvlvAdapterf(List<ProductOfferBeanTypef> list1, HomeFrament2 homeFrament2) {

        this.list=list1;
        this.frament2 = homeFrament2;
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
            convertView =LayoutInflater.from(context).inflate(R.layout.items_lvcolectsimple2, null);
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

        OffersByCatTypeBean.ProdOfferMapBean.JdcsBean productOfferBean = list.get(position).getProductOfferBean();
            holder.content.setText(productOfferBean.getComment());
        // The vote count comes from getOo() as a string and is parsed with Integer.parseInt, so it
        // must hold a plain integer; "7" shows as "7人".
        String num = productOfferBean.getOo();
        holder.voitnum.setText(Integer.parseInt(num)+"人");
        holder.name.setText(productOfferBean.getName());
        String thumbnial = productOfferBean.getThumbnail();
        Glide.with(MyApplication.getContext()).load(thumbnial).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        final String type = list.get(position).getType(); //产品的类型
        final String prodSpecType = list.get(position).getTypecp(); //产品规格类型


        // The listener is attached only while the like label reads "点赞", and this class never
        // changes that label. Attaching it on each bind replaces the listener a recycled row had,
        // so a click votes for the offer now shown.
        if(holder.tvsisst.getText().toString().equals("点赞")){
            holder.lllike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The form sends the offer's prodCatProdOfferId as text, and the post carries
                    // the token stored under "TOKEN".
                    final FormBody body = new FormBody.Builder()

                            .add("prodCatProdOfferId", productOfferBean.getProdCatProdOfferId()+"")
                            .build();
                    String url = ServerApi.CUSTOMERURL+"voteProdCatProdOffer";
                    MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String s) {
                            // On error the body is parsed as JSON and its msg is shown. A body
                            // that is not valid JSON or lacks those keys only prints a stack
                            // trace.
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

                                // Only code 200 counts as success; any other code shows the
                                // server's msg and leaves the list as it is.
                                if(code==200){
                                    ToastUtil.showToast("点赞成功");
                                    // Null when the adapter came from the HomeFrament2
                                    // constructor. Otherwise the activity handles its currently
                                    // selected type id again through onTypeClicked.
                                    if(lvLvFragment!=null){
                                        lvLvFragment.onTypeClicked(lvLvFragment.typeAdapter.selectTypeId);
                                    }

                                }else {
                                    ToastUtil.showToast(msg);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onDisNet() {
                            // A lost connection is reported through ToastUtil.netshow() rather
                            // than a text given here.
                            ToastUtil.netshow();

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

    }


}

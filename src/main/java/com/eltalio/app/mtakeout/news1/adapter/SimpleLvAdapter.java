/*
 * Lists product offers, each row showing a picture, name, status text and vote count, with a like
 * area that sends a vote for that offer to the server. getView builds or reuses a ViewHolder and
 * fills it from the SimpleBean.ProductOfferBean wrapped in each SimpProductOfferBeanType. It sets
 * a fresh click listener on every bind, so the listener captures the current row's offer, type and
 * typecp. A tap posts the offer's prodCatProdOfferId with the stored token through MyOkHttpClient.
 * When the reply has code "200" it shows a toast and asks LvLvFragment.updatelistview to reload
 * with the row's type and typecp; otherwise it shows the server's message.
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
import com.eltalio.app.mtakeout.news1.activity.LvLvFragment;
import com.eltalio.app.mtakeout.news1.bean.SimpProductOfferBeanType;
import com.eltalio.app.mtakeout.news1.bean.SimpleBean;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleLvAdapter extends BaseAdapter {
    private List<SimpProductOfferBeanType> list;
    /**
     * Taken from the parent view in each getView call, because the constructor receives no
     * context.
     */
    private Context context;
    private LvLvFragment lvLvFragment;

    public SimpleLvAdapter(List<SimpProductOfferBeanType> list, LvLvFragment fragment) {
        this.list = list;
        this.lvLvFragment = fragment;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike the other adapters there is no null check.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        context = viewGroup.getContext();
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null root means layout params declared on the row's root element
            // are not applied, and the ListView's defaults are used.
            view = LayoutInflater.from(context).inflate(R.layout.items_lvcolectsimple1, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_lo);
            viewHolder.name = (TextView) view.findViewById(R.id.tv_tn);
            viewHolder.content = (TextView) view.findViewById(R.id.tv_peoplenum1);
            viewHolder.voitnum = (TextView) view.findViewById(R.id.tv_assistnum);
            viewHolder.lllike = (LinearLayout) view.findViewById(R.id.ll_like);
            viewHolder.ivsisst = (ImageView) view.findViewById(R.id.iv_sisst);
            viewHolder.tvsisst = (TextView) view.findViewById(R.id.tv_sisst);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Assumes the wrapped offer, its transient data and its product spec are all non-null, or
        // binding throws.
        final SimpleBean.ProductOfferBean productOfferBean = list.get(i).getProductOfferBean();
        int votes = productOfferBean.getTransientData().getVotes();
        viewHolder.content.setText(productOfferBean.getStatus());
        // Example: 12 votes are shown as "12人".
        viewHolder.voitnum.setText(votes + "人");
        viewHolder.name.setText(productOfferBean.getName());
        Glide.with(MyApplication.getContext()).load(productOfferBean.getProductSpec().getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.imageView);
        // Copied into finals so the click listener below sends this row's values even after the
        // view is recycled.
        final String type = list.get(i).getType();
        final String typecp = list.get(i).getTypecp();
        //点赞事件
        viewHolder.lllike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a one-field form; appending "" turns the numeric id into its string form.
                FormBody formBody1 = new FormBody.Builder()
                        .add("prodCatProdOfferId", productOfferBean.getTransientData().getProdCatProdOfferId() + "")
                        .build();
                String url = ServerApi.CUSTOMERURL + "voteProdCatProdOffer";
                // The token is read from preferences at click time, so a token updated later is
                // still picked up.
                MyOkHttpClient.getInstance().asyncPost(url, formBody1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String msg) {
                        // Error bodies are read as JSON with "code" and "msg"; a body that is not
                        // JSON or lacks either key ends in the catch and shows no toast.
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            String code1 = jsonObject.getString("code");
                            String msg1 = jsonObject.getString("msg");
                            ToastUtil.showToast(msg1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // The code is compared as a string, so only the exact text "200"
                            // counts as success.
                            if (code.equals("200")) {
                                ToastUtil.showToast("点赞成功");
                                // Reloads through the fragment so the list shows the updated vote
                                // counts.
                                lvLvFragment.updatelistview(type, typecp);

                            } else {
                                ToastUtil.showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDisNet() {
                    }
                });

            }
        });
        return view;
    }

    class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView content;
        TextView voitnum;
        LinearLayout lllike;
        ImageView ivsisst;
        TextView tvsisst;
    }
}

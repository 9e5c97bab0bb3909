/*
 * Shows a horizontal gallery of product offers fetched from getProdCatProdOffers for the place id
 * stored in preferences. Each card has a vote button. The button posts the offer's id to
 * voteProdOffers, and on code 200 it marks the offer as voted and redraws the list. The fragment
 * and its adapter share the same productOffer list, and both the button callback and the
 * item-click callback look up offers in it by position. An item click opens VoteDetailActivity
 * with the offer passed as a Serializable extra.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.ProdOffer;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.home.VoteDetailActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

public class VoteFragment extends Fragment {

    /**
     * ButterKnife.bind fills this in onCreateView, and the binder's unbinder sets it back to null.
     */
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView recyclerView;

    private View toastView;
    private List<Integer> mDatas;
    /**
     * The same list object is handed to the adapter, so a change made to an offer here shows on
     * the next bind.
     */
    private List<ProdOffer.ProductOfferBean> productOffer;
    private GalleryAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_hlistview, container, false);
        // Binding has to happen before recyclerView is used in the lines below.
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The request is asynchronous, so the gallery stays empty until a successful response sets
        // the adapter.
        initDatas();

        return view;
    }

    private void initDatas() {
        FormBody formbody = new FormBody.Builder()
                .add("name", "我要投票")
                .add("placeId", PreferenceUtils.getString("placeId"))
                .build();
        String url = ServerApi.CUSTOMERURL + "getProdCatProdOffers";
        MyOkHttpClient.getInstance().asyncPost(url, formbody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                // If the fragment has been detached before the response arrives, the response is
                // dropped without touching any views.
                if (getActivity() == null) return;
                ProdOffer prodOffer = new Gson().fromJson(responseStr, ProdOffer.class);
                // Only code 200 builds the adapter; other codes, and network or server failures,
                // leave the gallery empty without any message.
                if (prodOffer.getCode() == 200) {
                    productOffer = prodOffer.getProductOffer();
                    mAdapter = new GalleryAdapter(getActivity(), productOffer);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.buttonSetOnclick(new GalleryAdapter.ButtonInterface() {
                        @Override
                        public void onclick(View view, final int position) {
                            // The offer is captured here so the vote response marks the same
                            // object that was clicked.
                            final ProdOffer.ProductOfferBean productOfferBean = productOffer.get(position);
                            FormBody formbody = new FormBody.Builder()
                                    .add("name", "我要投票")
                                    .add("prodOfferingId", String.valueOf(productOfferBean.getId()))
                                    .build();
                            String url = ServerApi.CUSTOMERURL + "voteProdOffers";
                            MyOkHttpClient.getInstance().asyncPost(url, formbody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                                @Override
                                public void onSuccess(String responseStr) {
                                    if (getActivity() == null) return;
                                    Base base = new Gson().fromJson(responseStr, Base.class);
                                    if (base.getCode() == 200) {
                                        // The voted flag is set on the shared offer object, and
                                        // notifyDataSetChanged rebinds every card, so this one
                                        // shows the voted text with its button no longer
                                        // clickable.
                                        productOfferBean.getTransientData().setVoted(true);
                                        ToastUtil.initToast(getActivity(), "感谢您的关注，饭堂已经收到您的配餐建议啦！");
                                        mAdapter.notifyDataSetChanged();
                                    } else ToastUtil.initToast(getActivity(), base.getMsg());
                                }

                                @Override
                                public void onDisNet() {

                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }
                    });


                    // 点击Item
                    mAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ProdOffer.ProductOfferBean productOfferBean = productOffer.get(position);
                            Intent intent = new Intent(getActivity(), VoteDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("productOfferBean", productOfferBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes made through the
     * fragment's productOffer show up after notifyDataSetChanged.
     */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<ProdOffer.ProductOfferBean> mDatas;
        private GalleryAdapter.ButtonInterface buttonInterface;


        public GalleryAdapter(Context context, List<ProdOffer.ProductOfferBean> mDatas) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
        }

        private GalleryAdapter.OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(GalleryAdapter.OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;


        }

        // 使用接口的方式返回Item中按钮的点击事件
        public void buttonSetOnclick(GalleryAdapter.ButtonInterface buttonInterface) {
            this.buttonInterface = buttonInterface;
        }

        // 自定义的Button点击事件
        public interface ButtonInterface {
            public void onclick(View view, int position);
        }

        // 自定义的Item点击事件
        public interface OnItemClickLitener {
            void onItemClick(View view, int position);

        }

        @Override
        public int getItemCount() {
            // The list given to the constructor must not be null, because its size is read
            // directly here.
            return mDatas.size();
        }

        @Override
        public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The item is inflated without being attached, because RecyclerView adds the holder's
            // view to the list itself.
            View view = mInflater.inflate(R.layout.horizontal_list_item, viewGroup,
                    false);
            GalleryAdapter.ViewHolder viewHolder = new GalleryAdapter.ViewHolder(view);

            // Child views are looked up once per holder and then reused on every bind of that
            // holder.
            viewHolder.mImg = (ImageView) view
                    .findViewById(R.id.img_list_item);
            viewHolder.mTxt = (TextView) view
                    .findViewById(R.id.text_list_item);
            viewHolder.mBtn = (Button) view
                    .findViewById(R.id.btn_ok);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final GalleryAdapter.ViewHolder viewHolder, final int position) {
            ProdOffer.ProductOfferBean productOfferBean = mDatas.get(position);
            // Images are loaded with the application context, so the load is not tied to this
            // fragment's lifecycle, and DiskCacheStrategy.ALL keeps both the source and the
            // resized image on disk.
            Glide.with(MyApplication.getContext()).load(productOfferBean.getProductSpec().getThumbnail()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(viewHolder.mImg);
            viewHolder.mTxt.setText(productOfferBean.getName());
            // setOnClickListener makes the view clickable, so it goes before setClickable
            viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onclick(view, position);
                    }
                }
            });
            // Holders are recycled, so both branches set the text and clickability; otherwise a
            // reused card could keep another offer's voted state.
            if (productOfferBean.getTransientData().isVoted()) {
                viewHolder.mBtn.setText("成功投票");
                viewHolder.mBtn.setClickable(false);
            } else {
                viewHolder.mBtn.setText("想吃");
                viewHolder.mBtn.setClickable(true);
            }
            // 如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than taken from the
                        // bind call, so it matches the holder's current place in the layout.
                        int pos = viewHolder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    }
                });

            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            TextView mTxt;
            Button mBtn;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }


    }
}

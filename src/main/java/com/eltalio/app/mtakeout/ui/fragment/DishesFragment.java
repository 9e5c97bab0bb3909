/*
 * Shows a horizontal list of Home.ProductOfferBean items received as the serializable productOffer
 * argument. Each row shows a Glide thumbnail, the name and a 查看 button. onAttach reads the
 * argument, onCreateView binds the views with ButterKnife and sets a horizontal
 * LinearLayoutManager, and initDatas attaches GalleryAdapter. A tapped item opens
 * DishesDetailActivity with that bean and type productOfferBean.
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
import com.eltalio.app.mtakeout.model.bean.Home;
import com.eltalio.app.mtakeout.ui.activity.home.DishesDetailActivity;

import java.util.List;

/**
 * Description : 水平recycleview推荐菜式  首页
 */
public class DishesFragment extends Fragment {
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView recyclerView;

    private GalleryAdapter mAdapter;
    private List<Home.ProductOfferBean> productOffer;
    private Home home;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onAttach, which runs before onCreateView, so the list is in place when
            // initDatas uses it; without a productOffer argument it stays null.
            productOffer = (List<Home.ProductOfferBean>) bundle.getSerializable("productOffer");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_hlistview, container, false);
        // Must come before any use of recyclerView, because the field is assigned only by this
        // binding.
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        initDatas();
        return view;

    }


    //数据初始化
    private void initDatas() {
        // productOffer must be non-null here. An empty list leaves the RecyclerView without an
        // adapter, so nothing is shown.
        if (productOffer.size() > 0) {
            mAdapter = new GalleryAdapter(getActivity(), productOffer);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter holds this same list object, so the position it reports indexes
                    // the right bean here.
                    Home.ProductOfferBean productOfferBean = productOffer.get(position);
                    Intent intent = new Intent(getActivity(), DishesDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productOfferBean", productOfferBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", "productOfferBean");
                    startActivity(intent);
                }
            });
        }

    }


    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<Home.ProductOfferBean> mDatas;

        /**
         * Keeps the list passed in, not a copy, so it shares entries and order with the fragment.
         */
        public GalleryAdapter(Context context, List<Home.ProductOfferBean> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            TextView mTxt;
            Button mBtn;

            public ViewHolder(View v) {
                super(v);
                // Gives the row an empty click handler; onBindViewHolder replaces it whenever an
                // item listener is set.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The child views are looked up once per holder here, so onBindViewHolder only fills
            // them.
            View view = mInflater.inflate(R.layout.horizontal_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mImg = (ImageView) view.findViewById(R.id.img_list_item);
            viewHolder.mTxt = (TextView) view.findViewById(R.id.text_list_item);
            viewHolder.mBtn = (Button) view.findViewById(R.id.btn_ok);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            Home.ProductOfferBean productOfferBean = mDatas.get(position);
            // getProductSpec() must be non-null. The image is loaded with the application context
            // and cached on disk under DiskCacheStrategy.ALL.
            Glide
                    .with(MyApplication.getContext())
                    .load(productOfferBean.getProductSpec().getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);
            viewHolder.mTxt.setText(productOfferBean.getName());
            viewHolder.mBtn.setText("查看");
            // The listener must be set before rows are bound; rows bound earlier keep the empty
            // handler. The click reports getLayoutPosition, read at click time rather than at bind
            // time.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    }
                });
            }
        }

        /**
         * Callback for row clicks; position is the holder's layout position when the click
         * happens.
         */
        public interface OnItemClickLitener {
            void onItemClick(View view, int position);
        }

        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }
    }
}

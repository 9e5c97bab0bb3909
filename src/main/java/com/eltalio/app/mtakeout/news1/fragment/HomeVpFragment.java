/*
 * Fills one page of up to four labelled tiles, choosing icons and labels by the page index given
 * to the constructor, and reports a tap on a tile by calling gvOnClic on the HomeFramentzs with
 * that tile's label. onCreateView inflates the layout once, fills the image and text slots from
 * parallel icon and label arrays, and attaches click listeners to the containers ll1 to ll4. The
 * inflated view is cached in mRootView, so later calls reuse it and skip this setup, first
 * detaching it from any earlier parent.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.adapter.HomegvCardAdapter;
import com.eltalio.app.mtakeout.news1.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

public class HomeVpFragment extends Fragment {
    private View mRootView;
    private GridView gv;
    private HomegvCardAdapter gvAdapter;
    private List<CardBean> cardBeanList;
    private ImageView iv;
    private TextView name;
    private ImageView iv2;
    private TextView name2;
    private ImageView iv3;
    private TextView name3;
    private ImageView iv1;
    private TextView name1;
    /**
     * Receives every tile tap; gvOnClic gets the tapped tile's label string, not an index.
     */
    private HomeFramentzs homeFramentzs;
    /**
     * Selects the tile set: 0 shows the first four entries of imgr and cdname, 1 the last two, and
     * any other value the four entries of imgr1 and cdname1.
     */
    private int pages;
    LinearLayout ll4;
    LinearLayout ll3;
    LinearLayout ll2;
    LinearLayout ll1;

    public HomeVpFragment(HomeFramentzs homeFramentzs,int pages) {
        this.homeFramentzs=homeFramentzs;
        this.pages=pages;
    }

    /**
     * imgr and cdname are parallel: index i gives the icon and the label of the same tile, so both
     * arrays must keep the same order and length.
     */
    private int[] imgr = new int[]{R.drawable.iqc,R.drawable.idc,
            R.drawable.icz,R.drawable.imx,R.drawable.izz,R.drawable.itp};
    private String [] cdname=new String[]{"支付","订餐","充值","明细","转账","投票"};

    /**
     * A second parallel pair in a different order, used for every page index other than 0 and 1.
     */
    private int[] imgr1 = new int[]{R.drawable.iqc,R.drawable.imx,
            R.drawable.izz,R.drawable.icz};
    private String [] cdname1=new String[]{"支付","明细","转账","充值"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and wires the views, so the branch on pages runs once per
        // fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_hone_vp, container, false);
           iv=(ImageView) mRootView.findViewById(R.id.iv_card);
            name=(TextView) mRootView.findViewById(R.id.tv_cname);
            iv2=(ImageView) mRootView.findViewById(R.id.iv_card2);
            name2=(TextView) mRootView.findViewById(R.id.tv_cname2);
            iv3=(ImageView) mRootView.findViewById(R.id.iv_card3);
            name3=(TextView) mRootView.findViewById(R.id.tv_cname3);
            iv1=(ImageView) mRootView.findViewById(R.id.iv_card1);
            name1=(TextView) mRootView.findViewById(R.id.tv_cname1);
            ll4=(LinearLayout)mRootView.findViewById(R.id.ll4);
            ll3=(LinearLayout)mRootView.findViewById(R.id.ll3);
            ll2=(LinearLayout)mRootView.findViewById(R.id.ll2);
            ll1=(LinearLayout)mRootView.findViewById(R.id.ll1);
            cardBeanList = new ArrayList<>();
            cardBeanList.clear();
            // Slots pair by position: iv and name show entry 0 and ll1 reports entry 0, iv1 and
            // name1 show entry 1 and ll2 reports entry 1, and so on, so a tap on ll2 here calls
            // gvOnClic with cdname[1].
            if (pages == 0) {
                iv.setImageResource(imgr[0]);
                name.setText(cdname[0]);
                iv1.setImageResource(imgr[1]);
                name1.setText(cdname[1]);
                iv2.setImageResource(imgr[2]);
                name2.setText(cdname[2]);
                iv3.setImageResource(imgr[3]);
                name3.setText(cdname[3]);

                ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[0]);
                    }
                });
                ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[1]);
                    }
                });
                ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[2]);
                    }
                });
                ll4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[3]);
                    }
                });
            }else if(pages == 1){

                // Page 1 fills only the first two slots, from cdname[4] and cdname[5]; ll3 and ll4
                // get no listener, and iv2, iv3, name2 and name3 keep what the layout defines.
                ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[4]);
                    }
                });
                ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname[5]);
                    }
                });

                iv.setImageResource(imgr[4]);
                name.setText(cdname[4]);
                iv1.setImageResource(imgr[5]);
                name1.setText(cdname[5]);
            }else {

                // Every page index other than 0 or 1, negatives included, lands here and uses
                // imgr1 and cdname1.
                ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname1[0]);
                    }
                });
                ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname1[1]);
                    }
                });
                ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname1[2]);
                    }
                });
                ll4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeFramentzs.gvOnClic(cdname1[3]);
                    }
                });
                iv.setImageResource(imgr1[0]);
                name.setText(cdname1[0]);
                iv1.setImageResource(imgr1[1]);
                name1.setText(cdname1[1]);
                iv2.setImageResource(imgr1[2]);
                name2.setText(cdname1[2]);
                iv3.setImageResource(imgr1[3]);
                name3.setText(cdname1[3]);
            }
        }
        // A cached root can still be attached to the container from an earlier call; Android
        // allows a view only one parent, so it is removed before being returned to be attached
        // again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }
}

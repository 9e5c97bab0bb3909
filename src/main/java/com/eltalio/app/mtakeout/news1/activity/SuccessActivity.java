/*
 * Shows the outcome of an order, as a success panel or a failure panel, from strings passed in the
 * starting Intent. onCreate binds the views, reads the extras, closes a still open
 * ColectDcActivity through its static instance, and picks the panel by the issuccess extra. In
 * onClick, iv_back and tv_jxdc both close the screen.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

public class SuccessActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ztl)
    View ztl;
    @BindView(R.id.tv_dc_statue)
    TextView tv_dc_statue;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_cp_name)
    TextView tv_cp_name;
    @BindView(R.id.ll_dc_cg)
    LinearLayout ll_dc_cg;
    @BindView(R.id.tv_jxdc)
    TextView tv_jxdc;
    @BindView(R.id.ll_sb)
    LinearLayout ll_sb;
    @BindView(R.id.tv_xx)
    TextView tv_xx;
    @BindView(R.id.tv_cz)
    TextView tv_cz;
    private String placeid;
    private String todayrq;
    private String tag, info, catalogType;
    private String issuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; every bound field used below is null before this call.
        ButterKnife.bind(this);

        placeid = getIntent().getStringExtra("placeid");
        todayrq = getIntent().getStringExtra("todayrq");
        tag = getIntent().getStringExtra("tag");
        info = getIntent().getStringExtra("info");
        catalogType = getIntent().getStringExtra("catalogType");
        issuccess = getIntent().getStringExtra("issuccess");
        // ColectDcActivity exposes a static instance; finishing it here closes that screen, so
        // back from this one does not return to it.
        if (ColectDcActivity.instance != null) {
            ColectDcActivity.instance.finish();
        }

        // ztl is shown only on API 19 (KITKAT) and later and collapsed below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ztl.setVisibility(View.VISIBLE);
        } else {
            ztl.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(this);
        tv_jxdc.setOnClickListener(this);
        tv_cz.setOnClickListener(this);

        // Only the exact extra value "success" selects the success panel, filled with tag, todayrq
        // and catalogType; any other value shows the failure panel with a fixed message and button
        // label.
        if (issuccess.equals("success")) {
            //订餐成功
            tv_dc_statue.setText("订餐成功");
            ll_dc_cg.setVisibility(View.VISIBLE);
            tv_st.setText(tag);
            tv_data.setText(todayrq);
            tv_cp_name.setText(catalogType);
            ll_sb.setVisibility(View.GONE);
        } else {
            //订餐失败
            tv_dc_statue.setText("未能订餐");
            ll_dc_cg.setVisibility(View.GONE);
            ll_sb.setVisibility(View.VISIBLE);
            tv_xx.setText("您的账户余额不足，请充值后订餐");
            tv_cz.setText("前去充值");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jxdc:
                finish();
                break;
            case R.id.tv_cz:
                if (tv_cz.getText().toString().equals("前去充值")) {
                }
                break;

        }
    }
}

/*
 * Shows one account-log entry passed in the Intent under "dataBean": its direction label, amount,
 * resulting balance, counterpart login name, comment and trade date. onCreate binds the views,
 * reads the extra and fills the views in initView, and the back view finishes the screen.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.AccountLog;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

public class TransferDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_jydx)
    TextView tvJydx;
    @BindView(R.id.tv_jydh)
    TextView tvJydh;
    @BindView(R.id.tv_jydsj)
    TextView tvJydsj;
    private AccountLog.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
        ButterKnife.bind(this);
        tvTitle.setText("转账明细");

        // The extra must be present and be an AccountLog.DataBean, because initView reads it
        // directly.
        dataBean = (AccountLog.DataBean) getIntent().getSerializableExtra("dataBean");

        initView();
    }

    private void initView() {

        // A digest other than these two direction strings leaves tvType with its layout text.
        if ("转入".equals(dataBean.getDigest())) {
            tvType.setText("转入金额");
        } else if ("转出".equals(dataBean.getDigest())) {
            tvType.setText("转出金额");
        }
        // Both the amount and the balance go through CountPriceFormater.format2 and get the ￥
        // prefix.
        tvTotal.setText("￥" + CountPriceFormater.format2(dataBean.getAmount().getAmount()));
        tvSy.setText("￥" + CountPriceFormater.format2(dataBean.getBalance().getAmount()));
        // Requires the nested opposite account and its party role to be present in the entry.
        tvJydx.setText(dataBean.getOppositeAccount().getPartyRole().getLoginName());
        tvJydh.setText(dataBean.getComment());
        tvJydsj.setText(dataBean.getTradeDate());
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

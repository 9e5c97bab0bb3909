/*
 * Shows the payment-success screen. onCreate binds the views and keeps the integer extra "ID" from
 * the launching intent. onViewClicked either closes the screen or, for the detail text, closes it
 * and opens OrderDetailActivity with that same "ID".
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

public class PaySucceedActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without extras, id keeps its default of 0, and the detail link then passes that 0
            // on.
            id = b.getInt("ID");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                // finish only marks this activity to close, so the rest of this case still runs
                // and starts the detail screen.
                finish();
                Intent intent1 = new Intent(PaySucceedActivity.this, OrderDetailActivity.class);
                Bundle b = new Bundle();
                b.putInt("ID", id);
                intent1.putExtras(b);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}

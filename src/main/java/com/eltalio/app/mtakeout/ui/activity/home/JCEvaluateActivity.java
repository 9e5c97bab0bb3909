/*
 * Builds one name label and one comment box per ordered item. On submit, each non-empty comment
 * that is not yet saved is posted as its own addProdSpecComment request. Replies of one submit are
 * counted down in pending, and the round number ties each reply to the submit that sent it, so
 * only the newest round can close the page. Items the server accepted are kept in saved and left
 * out of later submits, so a retry resends only the rest.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.model.bean.JCOrderList1;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就餐评价: one comment box per item of a finished meal order ("customerOrderItems", order "id").
 * Each filled box is sent (addProdSpecComment); when all are taken it gives result 1 back.
 */
public class JCEvaluateActivity extends BaseActivity {
    /**
     * Kept in intent order, so boxes.get(i) is the comment box for items.get(i); submit relies on
     * this matching index.
     */
    private List<JCOrderList1.CustomerOrderItemsBean> items;
    private final List<EditText> boxes = new ArrayList<>();
    private String id;
    /**
     * Replies still awaited from the latest submit; it is reset each time submit sends.
     */
    private int pending;
    /**
     * Counts submits; a reply whose captured round no longer matches came from an earlier submit.
     */
    private int round;
    /**
     * Indexes of items the server has accepted, from any round.
     */
    private final List<Integer> saved = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_evaluate);
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        items = (List<JCOrderList1.CustomerOrderItemsBean>) getIntent().getSerializableExtra("customerOrderItems");
        LinearLayout llItems = (LinearLayout) findViewById(R.id.ll_items);
        for (JCOrderList1.CustomerOrderItemsBean item : items) {
            TextView name = new TextView(this);
            name.setText(item.getName());
            EditText box = new EditText(this);
            box.setHint("说说这道菜吧");
            llItems.addView(name);
            llItems.addView(box);
            boxes.add(box);
        }
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        List<FormBody> comments = new ArrayList<>();
        final List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String comment = boxes.get(i).getText().toString().trim();
            // Example: with three items, item 0 saved earlier and box 1 blank, only index 2 is
            // sent.
            if (!TextUtils.isEmpty(comment) && !saved.contains(i)) {
                indexes.add(i);
                comments.add(new FormBody.Builder()
                        .add("productSpecId", String.valueOf(items.get(i).getId()))
                        .add("comment", comment)
                        .add("orderId", id)
                        .build());
            }
        }
        if (comments.isEmpty()) {
            ToastUtil.showToast("请填写评价内容");
            return;
        }
        pending = comments.size();
        String url = ServerApi.CUSTOMERURL + "addProdSpecComment";
        // Incremented before the loop, so every callback of this submit captures the same round
        // value.
        final int r = ++round;
        for (int k = 0; k < comments.size(); k++) {
            FormBody body = comments.get(k);
            final int index = indexes.get(k);
            MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onSuccess(String json) {
                    saved.add(index);
                    // The round is checked first, so a late reply from an earlier submit records
                    // its item in saved but leaves this round's count alone. For example, when two
                    // comments are sent, the second success brings pending to 0 and finishes with
                    // result 1.
                    if (r == round && --pending == 0) {
                        ToastUtil.showToast("评价成功");
                        setResult(1);
                        finish();
                    }
                }

                @Override
                public void onError(String json) {
                    // pending is not lowered here, so the page stays open. The failed item stays
                    // out of saved, and the next submit sends it again.
                    try {
                        ToastUtil.showToast(new JSONObject(json).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });
        }
    }
}

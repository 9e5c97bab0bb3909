/*
 * Lets a customer write a comment for each product of a welfare order and post those comments to
 * the server. onCreate reads the order id, and initView turns the order items from the intent into
 * one Evaluate row each, shown through EvaluateAdapter. The confirm button calls ok, which asks
 * for confirmation when a row has no text, and then evaluate, which sends one request per new
 * comment. Spec ids that were posted are kept in saved, so a later press sends only comments not
 * yet stored.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Comment;
import com.eltalio.app.mtakeout.model.bean.Evaluate;
import com.eltalio.app.mtakeout.model.bean.FLOrderList;
import com.eltalio.app.mtakeout.model.bean.ListComment;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.EvaluateAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 福利社商品评价页面
 */

public class FLEvaluateActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView list;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * One Evaluate per order item, in the same order as flcustomerOrderItems; ok and evaluate read
     * each row's comment from here.
     */
    private List<Evaluate> lists = new ArrayList<>();
    private List<ListComment> commentList = new ArrayList<>();
    /**
     * Spec ids whose comment post got a reply; nothing here removes them, so they last for the
     * life of the activity.
     */
    private final List<String> saved = new ArrayList<>();
    private List<FLOrderList.CustomerOrderItemsBean> flcustomerOrderItems;
    private String id;
    private boolean empty;          //有评论内容未输入时为true

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        initView();

    }

    private void initView() {
        tvTitle.setText("商品评价");

        // An unchecked cast of the extra. If it is missing, the list gets no adapter and lists
        // stays empty, so confirm then sends nothing.
        flcustomerOrderItems = (List<FLOrderList.CustomerOrderItemsBean>) getIntent().getSerializableExtra("customerOrderItems");

        if (flcustomerOrderItems == null) {
            return;
        }
        for (int i = 0; i < flcustomerOrderItems.size(); i++) {
            String img = flcustomerOrderItems.get(i).getProduct().getProductSpec().getThumbnail();
            // Each row starts with the product thumbnail and a null comment, which ok counts as
            // not yet written.
            Evaluate evaluate = new Evaluate(img, null);
            lists.add(evaluate);
        }

        list.setAdapter(new EvaluateAdapter(this, lists));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    // The keyboard is hidden as soon as a finger starts dragging the list; fling
                    // and idle states are ignored.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        HideKeyBoard();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void HideKeyBoard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass to the input method manager.
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.btn_ok, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void ok() {
        empty = false;
        // Every item is checked, the rows scrolled out of sight included: each keeps its comment.
        for (int i = 0; i < lists.size(); i++) {
            String s = lists.get(i).getComment();
            // TextUtils.isEmpty is true for null and for zero-length text, so untouched rows and
            // cleared fields count alike.
            if (TextUtils.isEmpty(s)) {
                empty = true;
            }
        }

        // Only the dialog's positive button goes on to evaluate; the negative button just closes
        // the dialog, and nothing is sent.
        if (empty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("还有商品未评论，确认要提交评论？");
            builder.setTitle("提示");

            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    evaluate();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else {
            evaluate();
        }

    }

    /**
     * 评论
     */
    private void evaluate() {
        // Example: three rows where rows 0 and 2 have text and row 2's spec id is already in saved
        // leave only row 0's comment in commentList. If every comment is empty or saved, the list
        // is empty and no request goes out.
        commentList.clear();
        // Item i of lists is the row for flcustomerOrderItems[i].
        for (int i = 0; i < lists.size(); i++) {
            String comment = lists.get(i).getComment();
            //规格id
            String productId = String.valueOf(flcustomerOrderItems.get(i).getProduct().getProductSpec().getId());

            //存储有评论内容的id和评论内容
            if (!TextUtils.isEmpty(comment) && !saved.contains(productId)) {
                ListComment mComment = new ListComment(comment, productId);
                // commentList is cleared at the start of each submit, and comments already saved
                // are not posted again.
                commentList.add(mComment);
            }
        }

        //网络请求
        for (int i = 0; i < commentList.size(); i++) {
            String comment = commentList.get(i).getComment();
            //规格id
            final String productSpecId = commentList.get(i).getProductSpecId();

            //判断是否为最后一个
            if (productSpecId.equals(String.valueOf(commentList.get(commentList.size() - 1).getProductSpecId()))) {

                FormBody body = new FormBody.Builder()
                        .add("productSpecId", productSpecId)
                        .add("comment", comment)
                        .add("orderId", id)
                        .build();
                String url = ServerApi.CUSTOMERURL + "addProdSpecComment";
                // The post is asynchronous and carries the stored TOKEN, so the loop sends every
                // request without waiting for a reply.
                MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onDisNet() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The spec id is recorded before the reply is parsed, so a later press
                        // skips it even when the code is not 200.
                        saved.add(productSpecId);
                        Comment fl_comment = new Gson().fromJson(result, Comment.class);
                        if (fl_comment.getCode() == 200) {
                            // Only a reply with code 200 and order status 已评论 closes the screen,
                            // returning result code 1 to the caller.
                            if ("已评论".equals(fl_comment.getCustomerOrder().getStatus())) {
                                ToastUtil.showToast("订单已评论");
                                Intent intent = new Intent();
                                setResult(1, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
            } else {
                FormBody body = new FormBody.Builder()
                        .add("productSpecId", productSpecId)
                        .add("comment", comment)
                        .add("orderId", id)
                        .build();
                String url = ServerApi.CUSTOMERURL + "addProdSpecComment";
                MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onDisNet() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The other requests only record their spec id as saved; their reply body
                        // is not read.
                        saved.add(productSpecId);
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
            }
        }
    }
}

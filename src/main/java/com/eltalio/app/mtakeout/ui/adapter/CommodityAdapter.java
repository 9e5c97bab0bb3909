package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;

import com.eltalio.app.mtakeout.model.bean.ServiceDetailPage;

import java.util.List;

/**
 * The comments on a service (ServiceDetailActivity), shown as those on a welfare offer.
 */
public class CommodityAdapter extends WelfareCommodityAdapter {

    /**
     * super takes a List of anything extending CommentList's comment bean, so ServiceDetailPage's
     * bean must stay such a subtype for this to compile.
     */
    public CommodityAdapter(Context context, List<ServiceDetailPage.ProdSpecCommentListBean> list) {
        super(context, list);
    }
}

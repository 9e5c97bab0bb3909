package com.eltalio.app.mtakeout.ui.activity.home;

import android.content.Intent;

import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;

/**
 * A place's menu as RepastPlaceGoodsAdapter drives it: the PersonplaceActivity screen, whose goods
 * rows add and remove an item under the item's own menu day and open its detail page.
 */
public class RepastPlaceActivity extends PersonplaceActivity {

    /**
     * The menu day comes from the item itself (getType), so the goods rows need not pass it.
     */
    public void addGoods(GoodsItem item) {
        addGoods(item, item.getType());
    }

    public void removeGoods(GoodsItem item) {
        removeGoods(item, item.getType());
    }

    /** Opens the dish's detail page (RepastDetailActivity) with the place it is served at. */
    public void toDetail(GoodsItem item) {
        Intent intent = new Intent();
        // Named by string, so this class needs no compile-time reference to the detail screen.
        intent.setClassName(this, "com.eltalio.app.mtakeout.ui.activity.home.RepastDetailActivity");
        intent.putExtra("goodsItem", item);
        intent.putExtra("tag", getIntent().getStringExtra("tag"));
        intent.putExtra("picture", getIntent().getStringExtra("personThum"));
        intent.putExtra("address", getIntent().getStringExtra("personAdress"));
        // Missing place id arrives as 0.
        intent.putExtra("id", getIntent().getIntExtra("id", 0));
        startActivity(intent);
    }
}

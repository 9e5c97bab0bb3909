package com.eltalio.app.mtakeout.ui.adapter;

import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapter1;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The dish type menu of DishesActivity: TypeAdapter1's list, whose taps go to the activity's
 * onTypeClicked.
 */
public class TypeAdapter extends TypeAdapter1 {

    /**
     * Passes straight through; taps reach activity.onTypeClicked, which does nothing unless the
     * activity overrides it.
     */
    public TypeAdapter(BaseActivity activity, ArrayList<TypeItem> dataList) {
        super(activity, dataList);
    }
}

package com.eltalio.app.mtakeout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.adapter.ShopCartAdapter;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;

/**
 * The cart dialog of the home shop: the goods of the local cart with their counts; plus and minus
 * change the cart, and the dialog closes when the last good leaves it.
 */
public class ShowMenuDialog extends Dialog {

    public ShowMenuDialog(Context context) {
        super(context);
        // The adapter gets this same helper, so plus and minus write to the database the list was
        // read from.
        DBHelper dbHelper = new DBHelper(context);
        ListView list = new ListView(context);
        list.setBackgroundResource(R.color.white);
        // The cart is read only once, when the dialog is built.
        ShopCartAdapter adapter = new ShopCartAdapter(OperationDBUtil.queryProductDB(dbHelper), dbHelper);
        adapter.setOnOperationClickListener(new ShopCartAdapter.OnOperationClickListener() {
            // Add and sub need nothing from the dialog; only a cart that becomes empty makes it
            // close.
            @Override
            public void onAddClick(View v) {
            }

            @Override
            public void onDialogDismiss() {
                dismiss();
            }

            @Override
            public void onSubClick() {
            }
        });
        list.setAdapter(adapter);
        setContentView(list);
    }
}

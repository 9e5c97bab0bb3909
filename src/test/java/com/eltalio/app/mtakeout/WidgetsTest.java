package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.eltalio.app.mtakeout.ui.view.CommonDialog;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared views' rules that the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * The order, bill and canteen lists read their row as data.get(position - 1), and page on
     * onLoadMore: a page is asked for once, until the caller's stopLoadMore().
     */
    @Test
    public void waterDropListKeepsTheHeaderRowAndLoadsEachPageOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterDropListView list = new WaterDropListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        // Position 0 is the list's own header, so the first data row sits at 1; the screens read
        // data.get(position - 1).
        assertEquals("a", list.getItemAtPosition(1));

        // A one-element array lets the anonymous listener count, since the locals it captures must
        // be effectively final.
        final int[] loads = {0};
        list.setWaterDropListViewListener(new WaterDropListView.IWaterDropListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        list.setPullLoadEnable(true);
        // At 480x2000 all three rows and the list's end are on screen, so an idle scroll state
        // reaches the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A second idle before stopLoadMore() must not ask for the same page again.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, loads[0]);
        // stopLoadMore() re-arms paging, so the next idle asks for one more page.
        list.stopLoadMore();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, loads[0]);
    }

    /** Declining the pay dialog closes it and unlocks the pay button; confirming keeps it open. */
    @Test
    public void commonDialogButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = new CommonDialog(activity);
        final String[] heard = {""};
        dialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                heard[0] += "confirm ";
            }

            @Override
            public void faseCnfirm() {
                heard[0] += "decline ";
            }
        });
        dialog.show();
        // Confirm only reports; the dialog stays up.
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.common_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The word order shows each button was heard once, confirm before decline.
        assertEquals("confirm decline ", heard[0]);
    }
}

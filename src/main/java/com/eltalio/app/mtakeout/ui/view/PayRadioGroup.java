package com.eltalio.app.mtakeout.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A group of PayRadioPurified options of which at most one is checked (none at first).
 */
public class PayRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(PayRadioGroup group, int checkedId);
    }

    /**
     * -1 is also View.NO_ID, the id of a view that has none.
     */
    private int checkedId = -1;
    private OnCheckedChangeListener listener;

    public PayRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The id of the checked option, -1 when none is checked. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /** Checks the option with that id and tells the listener. */
    public void check(int id) {
        // The last checked id is not compared, so checking the same id again calls the listener
        // again. The group does not update the options' look; the listener does that through
        // setChangeImg.
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}

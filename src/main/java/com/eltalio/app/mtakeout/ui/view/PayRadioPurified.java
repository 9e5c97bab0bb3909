package com.eltalio.app.mtakeout.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;

/**
 * One way to pay inside a PayRadioGroup: a logo and a title (attributes payLogo, payTitle).
 * A tap checks it in its group; the checked one is shown selected.
 */
public class PayRadioPurified extends LinearLayout {

    private final ImageView logo;
    private final TextView title;

    public PayRadioPurified(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logo = new ImageView(context);
        title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRadioPurified);
        logo.setImageDrawable(a.getDrawable(R.styleable.PayRadioPurified_payLogo));
        title.setText(a.getString(R.styleable.PayRadioPurified_payTitle));
        a.recycle();
        // 24 is in pixels, not dp, so the gap changes with screen density.
        title.setPadding(24, 0, 0, 0);
        addView(logo);
        addView(title);
        // This view must be a direct child of a PayRadioGroup, or the cast fails on the first tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayRadioGroup) getParent()).check(getId());
            }
        });
    }

    public String getTextTitle() {
        return title.getText().toString();
    }

    public void setDrawableLogo(Drawable drawable) {
        logo.setImageDrawable(drawable);
    }

    /** Shows this option selected when it is the checked one of its group. */
    public void setChangeImg(int checkedId) {
        // Tapping doesn't select this option by itself; it shows as selected only when the group's
        // checked id is passed back here.
        setSelected(checkedId == getId());
    }
}

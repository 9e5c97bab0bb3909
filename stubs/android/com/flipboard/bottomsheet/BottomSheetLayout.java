/*
 * Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (the bottomsheet library is not
 * served here), written from the project's callers: only the members they call.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout around a page's content that shows a sheet view at its bottom, over a dimmed page; a
 * tap on the dimmed part closes the sheet.
 */
public class BottomSheetLayout extends FrameLayout {
    private View mSheetView;
    private View mDimView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }

    /** Shows the given view as the sheet, in place of any sheet already shown. */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        mDimView = new View(getContext());
        mDimView.setBackgroundColor(0x80000000);
        mDimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(mDimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams lp = new LayoutParams(given != null ? given.width : LayoutParams.MATCH_PARENT,
                given != null ? given.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mSheetView = sheetView;
        addView(sheetView, lp);
    }

    /** Closes the sheet, if one is shown. */
    public void dismissSheet() {
        if (mSheetView != null) {
            removeView(mSheetView);
            mSheetView = null;
        }
        if (mDimView != null) {
            removeView(mDimView);
            mDimView = null;
        }
    }
}

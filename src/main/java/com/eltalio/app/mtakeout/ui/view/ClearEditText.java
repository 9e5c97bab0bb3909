package com.eltalio.app.mtakeout.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.eltalio.app.mtakeout.R;

/**
 * EditText with a clear icon at the right end. The icon is shown only while the field has focus
 * and is not empty; tapping it clears the text. The right compound drawable from the layout is
 * used as the icon if there is one, otherwise R.drawable.ic_edit_clear.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; the order is left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_clear);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's bounds as they are, so without intrinsic
            // bounds the icon would draw at zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }
        hasFocus = isFocused();
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before init() has run.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only while the icon is shown, and only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the icon's width just left of the right padding, over the full
            // height of the field.
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Clearing goes through onTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the icon only while focused with text, keeping the other compound drawables.
     */
    private void updateClearIcon() {
        boolean visible = hasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable wanted = visible ? mClearDrawable : null;
        // Compared by identity, so typing more text doesn't set the same drawables again.
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }
}

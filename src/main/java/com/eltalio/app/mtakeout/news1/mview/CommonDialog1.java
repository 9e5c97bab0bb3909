package com.eltalio.app.mtakeout.news1.mview;

import android.content.Context;

import com.eltalio.app.mtakeout.ui.view.CommonDialog;

/**
 * CommonDialog under the name the shop and card pages use, also with the button texts, title
 * and message given by the caller (an empty title is left out). Its listener only hears confirm.
 */
public class CommonDialog1 extends CommonDialog {

    public interface ClickListenerInterface {
        void doConfirm();
    }

    public CommonDialog1(Context context) {
        super(context);
    }

    public CommonDialog1(Context context, String confirm, String cancel, String title, String content) {
        super(context, confirm, cancel, title, content);
    }

    /**
     * Wraps the one-method listener in CommonDialog's two-method interface.
     */
    public void setClicklistener(final ClickListenerInterface clickListenerInterface) {
        setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Called with no null check, so a listener must be set before confirm can be
                // pressed.
                clickListenerInterface.doConfirm();
            }

            // Left empty, so a listener set through this class never hears cancel.
            @Override
            public void faseCnfirm() {
            }
        });
    }
}

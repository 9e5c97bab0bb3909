/*
 * Builds a two-button confirmation dialog whose four texts come either from string resources or
 * from a subclass, and forwards the button taps to one optional listener. The layout is inflated
 * and wired in the constructor, so all views exist before show(). The listener field is read only
 * at click time, so setClicklistener may be called before or after the dialog is shown.
 */
package com.eltalio.app.mtakeout.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;

/**
 * Confirmation dialog with a title, a message, a cancel and a confirm button. By default it asks
 * to confirm a payment from the balance. The cancel button closes it and calls faseCnfirm();
 * confirm calls doConfirm() and leaves closing to the caller.
 */
public class CommonDialog extends Dialog {

    public interface ClickListenerInterface {
        void doConfirm();

        void faseCnfirm();
    }

    private ClickListenerInterface clickListenerInterface;

    public CommonDialog(Context context) {
        // Passes the four resource strings in the order confirm, cancel, title, content, which is
        // the parameter order of the protected constructor.
        this(context, context.getString(R.string.common_dialog_confirm),
                context.getString(R.string.common_dialog_cancel),
                context.getString(R.string.common_dialog_title),
                context.getString(R.string.common_dialog_content));
    }

    protected CommonDialog(Context context, String confirm, String cancel, String title, String content) {
        super(context);
        // Must run before setContentView; Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        TextView tvTitle = (TextView) findViewById(R.id.common_dialog_title);
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely (GONE takes no space), so the
        // message moves up.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.common_dialog_content)).setText(content);
        Button btnCancel = (Button) findViewById(R.id.common_dialog_cancel);
        btnCancel.setText(cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback already sees
                // it closed.
                dismiss();
                if (clickListenerInterface != null) {
                    clickListenerInterface.faseCnfirm();
                }
            }
        });
        Button btnConfirm = (Button) findViewById(R.id.common_dialog_confirm);
        btnConfirm.setText(confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}

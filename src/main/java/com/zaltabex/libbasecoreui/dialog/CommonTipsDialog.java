/*
 * A two-button message dialog. The constructor fixes the three texts, the setters store listeners,
 * and onCreate binds both into the dialog_common_tips layout. Each click reads its listener field
 * when the click happens, so a listener set after show() still runs.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.ll.l_lib.R;

/**
 * A message with two buttons. Either button closes the dialog, then runs its listener (if set).
 */
public class CommonTipsDialog extends Dialog {
    public interface OnTipsClickListener {
        void onClick();
    }

    /**
     * These are read only in onCreate, so the texts cannot change after construction.
     */
    private final String content;
    private final String cancelText;
    private final String confirmText;
    /**
     * A null listener is allowed: its button then only closes the dialog.
     */
    private OnTipsClickListener cancelListener;
    private OnTipsClickListener confirmListener;

    public CommonTipsDialog(Context context, String content, String cancelText, String confirmText) {
        super(context);
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setCancelListener(OnTipsClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(OnTipsClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvTipsContent)).setText(content);
        TextView tvCancel = findViewById(R.id.tvTipsCancel);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that opens a screen
            // does so with this dialog already closing.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick();
            }
        });
        TextView tvConfirm = findViewById(R.id.tvTipsConfirm);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick();
            }
        });
    }
}

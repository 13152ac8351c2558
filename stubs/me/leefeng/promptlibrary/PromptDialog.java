/*
 * Replacement for PromptDialog (me.leefeng.promptlibrary), which no Maven registry serves.
 * Only what the app calls: showError(String) shows the message as a toast and in a small dialog
 * that the user closes.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class PromptDialog {
    private final Activity mActivity;
    private AlertDialog mDialog;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showError(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
        // One dialog at a time: a new error replaces the one still showing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

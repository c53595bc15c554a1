/*
 * Click listener that closes the CustomDialog passed in at construction; the activity reference is
 * stored, but the click handler uses only the dialog.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class CancelDialogListener implements View.OnClickListener
{
    final FinancingDetailsPersonActivity activity;
    final CustomDialog dialog;

    CancelDialogListener(FinancingDetailsPersonActivity activity, CustomDialog customdialog)
    {
        this.activity = activity;
        this.dialog = customdialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}

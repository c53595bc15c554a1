/*
 * Click listener that dismisses the specific Dialog given at construction, so it closes that
 * dialog regardless of what the activity's own dialog field holds.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class PersonDialogDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonActivity activity;
    final Dialog dialog;

    PersonDialogDismissListener(FinancingDetailsPersonActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}

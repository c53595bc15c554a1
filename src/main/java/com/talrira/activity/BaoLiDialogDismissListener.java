/*
 * Click handler that dismisses the Dialog passed at construction, not the activity's dialog field;
 * the stored activity reference is never read here.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class BaoLiDialogDismissListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;
    final Dialog dialog;

    BaoLiDialogDismissListener(FinancingDetailsEnterpriseBaoLiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

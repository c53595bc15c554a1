/*
 * Click handler that dismisses the CustomDialog given at construction. The BaoLi activity
 * reference is stored but not used, so each popup needs its own listener instance.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class InvestPopupDismissListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;
    final CustomDialog dialog;

    InvestPopupDismissListener(FinancingDetailsEnterpriseBaoLiActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

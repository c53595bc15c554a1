/*
 * Click handler that dismisses the dialog stored in the activity's dialog field and keeps nothing
 * but the activity reference.
 */
package com.talrira.activity;

import android.view.View;

class BaoLiCancelListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiCancelListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}

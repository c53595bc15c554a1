/*
 * Click handler that dismisses whatever dialog the activity's dialog field refers to at the moment
 * of the click.
 */
package com.talrira.activity;

import android.view.View;

class BaoLiDismissListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiDismissListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}

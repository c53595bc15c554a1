/*
 * Click handler that closes the activity's current dialog by dismissing its dialog field, and
 * holds no state besides the activity.
 */
package com.talrira.activity;

import android.view.View;

class BaoLiCloseListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiCloseListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}

/*
 * Click handler for the confirming button that, like the other handlers, only dismisses the
 * activity's current dialog.
 */
package com.talrira.activity;

import android.view.View;

class BaoLiOkListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiOkListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}

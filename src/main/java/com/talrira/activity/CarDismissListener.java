/*
 * Click handler that dismisses whatever dialog the Car activity's infoDialog field refers to when
 * clicked.
 */
package com.talrira.activity;

import android.view.View;

class CarDismissListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseCarActivity activity;

    CarDismissListener(FinancingDetailsEnterpriseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.infoDialog.dismiss();
    }
}

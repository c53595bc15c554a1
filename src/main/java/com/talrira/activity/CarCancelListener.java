/*
 * Click handler that dismisses the Car activity's infoDialog and keeps no state besides the
 * activity reference.
 */
package com.talrira.activity;

import android.view.View;

class CarCancelListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseCarActivity activity;

    CarCancelListener(FinancingDetailsEnterpriseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.infoDialog.dismiss();
    }
}
